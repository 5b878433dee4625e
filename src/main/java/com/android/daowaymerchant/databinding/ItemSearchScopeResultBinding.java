/*
 * Binds item_search_scope_result, a layout with a LinearLayout root, to a holder with seven typed
 * children: six TextViews and one plain View. Both inflate overloads pass the inflated root to
 * bind, which resolves each child id in field order. It returns a fully filled binding or throws,
 * naming the first absent id. The constructor is private and the fields are final, so each binding
 * stays tied to the views of one inflated root.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemSearchScopeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so the widget carrying this id must be a TextView or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TextView itemSearchScopeBtnDelete;

  @NonNull
  public final View itemSearchScopeTopLine;

  @NonNull
  public final TextView itemSearchScopeTvName;

  @NonNull
  public final TextView itemSearchScopeTvType;

  /**
   * Bound from item_search_scope_tv_type_1; the field name drops the underscore before the digit,
   * so search for the id form when tracing it into the layout.
   */
  @NonNull
  public final TextView itemSearchScopeTvType1;

  @NonNull
  public final TextView itemSearchScopeTvUnit;

  @NonNull
  public final TextView itemSearchScopeTvValue;

  private ItemSearchScopeResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSearchScopeBtnDelete, @NonNull View itemSearchScopeTopLine,
      @NonNull TextView itemSearchScopeTvName, @NonNull TextView itemSearchScopeTvType,
      @NonNull TextView itemSearchScopeTvType1, @NonNull TextView itemSearchScopeTvUnit,
      @NonNull TextView itemSearchScopeTvValue) {
    this.rootView = rootView;
    this.itemSearchScopeBtnDelete = itemSearchScopeBtnDelete;
    this.itemSearchScopeTopLine = itemSearchScopeTopLine;
    this.itemSearchScopeTvName = itemSearchScopeTvName;
    this.itemSearchScopeTvType = itemSearchScopeTvType;
    this.itemSearchScopeTvType1 = itemSearchScopeTvType1;
    this.itemSearchScopeTvUnit = itemSearchScopeTvUnit;
    this.itemSearchScopeTvValue = itemSearchScopeTvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchScopeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only shapes the root's LayoutParams, because the inflater is told not to
   * attach. attachToParent then adds the root with addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemSearchScopeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_scope_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView, and the first null breaks out with id still set. If the
   * layout lacks both item_search_scope_tv_name and item_search_scope_tv_value, the message names
   * item_search_scope_tv_name.
   */
  @NonNull
  public static ItemSearchScopeResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.item_search_scope_btn_delete;
      TextView itemSearchScopeBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchScopeBtnDelete == null) {
        break missingId;
      }

      id = R.id.item_search_scope_top_line;
      View itemSearchScopeTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchScopeTopLine == null) {
        break missingId;
      }

      id = R.id.item_search_scope_tv_name;
      TextView itemSearchScopeTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchScopeTvName == null) {
        break missingId;
      }

      id = R.id.item_search_scope_tv_type;
      TextView itemSearchScopeTvType = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchScopeTvType == null) {
        break missingId;
      }

      id = R.id.item_search_scope_tv_type_1;
      TextView itemSearchScopeTvType1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchScopeTvType1 == null) {
        break missingId;
      }

      id = R.id.item_search_scope_tv_unit;
      TextView itemSearchScopeTvUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchScopeTvUnit == null) {
        break missingId;
      }

      id = R.id.item_search_scope_tv_value;
      TextView itemSearchScopeTvValue = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchScopeTvValue == null) {
        break missingId;
      }

      // All seven children were found, so the cast of the root to LinearLayout is the only way
      // this call can still fail.
      return new ItemSearchScopeResultBinding((LinearLayout) rootView, itemSearchScopeBtnDelete,
          itemSearchScopeTopLine, itemSearchScopeTvName, itemSearchScopeTvType,
          itemSearchScopeTvType1, itemSearchScopeTvUnit, itemSearchScopeTvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
