/*
 * Binds the item_bank_search_result_text layout, a FrameLayout root with a LinearLayout, a
 * TextView and a plain View, to typed fields. inflate inflates the layout and passes its root to
 * bind. bind looks up the three views in order and throws a NullPointerException naming the first
 * missing one, so a returned binding is always complete.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemBankSearchResultTextBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so getRoot returns the layout root without further casts; bind enforces
   * this type with its cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemBankSearchLayout;

  @NonNull
  public final TextView itemBankSearchTextTv;

  /**
   * A plain View, so only its presence at item_bank_search_top_line is required, not any
   * particular class.
   */
  @NonNull
  public final View itemBankSearchTopLine;

  /**
   * Private; only bind calls it, with views already checked for null.
   */
  private ItemBankSearchResultTextBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemBankSearchLayout, @NonNull TextView itemBankSearchTextTv,
      @NonNull View itemBankSearchTopLine) {
    this.rootView = rootView;
    this.itemBankSearchLayout = itemBankSearchLayout;
    this.itemBankSearchTextTv = itemBankSearchTextTv;
    this.itemBankSearchTopLine = itemBankSearchTopLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankSearchResultTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params come from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankSearchResultTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; parent, if any, only supplies layout
    // params at this step.
    View root = inflater.inflate(R.layout.item_bank_search_result_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankSearchResultTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Order is item_bank_search_layout, item_bank_search_text_tv, item_bank_search_top_line. If
    // the text view is missing, id is R.id.item_bank_search_text_tv when the block is left, and
    // that is the name reported.
    missingId: {
      id = R.id.item_bank_search_layout;
      LinearLayout itemBankSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBankSearchLayout == null) {
        break missingId;
      }

      id = R.id.item_bank_search_text_tv;
      TextView itemBankSearchTextTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBankSearchTextTv == null) {
        break missingId;
      }

      id = R.id.item_bank_search_top_line;
      View itemBankSearchTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemBankSearchTopLine == null) {
        break missingId;
      }

      // The FrameLayout cast throws a ClassCastException if the layout's root is of another type.
      return new ItemBankSearchResultTextBinding((FrameLayout) rootView, itemBankSearchLayout,
          itemBankSearchTextTv, itemBankSearchTopLine);
    }
    // Only reached through a break, so id names a view that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
