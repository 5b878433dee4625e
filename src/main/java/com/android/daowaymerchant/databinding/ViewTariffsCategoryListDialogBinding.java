/*
 * Gives typed access to the views of the view_tariffs_category_list_dialog layout. Both inflate
 * overloads create the view tree and hand it to bind, which looks up each required child by ID and
 * builds the binding only when all four are found, so every public field is non-null once an
 * instance exists. bind can also be called directly on a tree inflated elsewhere.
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

public final class ViewTariffsCategoryListDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout tclItemLayout;

  @NonNull
  public final FrameLayout tclLayout;

  @NonNull
  public final FrameLayout tclNameLayout;

  @NonNull
  public final TextView tclTvName;

  private ViewTariffsCategoryListDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout tclItemLayout, @NonNull FrameLayout tclLayout,
      @NonNull FrameLayout tclNameLayout, @NonNull TextView tclTvName) {
    this.rootView = rootView;
    this.tclItemLayout = tclItemLayout;
    this.tclLayout = tclLayout;
    this.tclNameLayout = tclNameLayout;
    this.tclTvName = tclTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTariffsCategoryListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTariffsCategoryListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the layout's own root and not the parent;
    // attaching is done by hand below, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_tariffs_category_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTariffsCategoryListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching; a null result breaks out of the labeled
    // block and skips construction, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.tcl_item_layout;
      LinearLayout tclItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (tclItemLayout == null) {
        break missingId;
      }

      id = R.id.tcl_layout;
      FrameLayout tclLayout = ViewBindings.findChildViewById(rootView, id);
      if (tclLayout == null) {
        break missingId;
      }

      id = R.id.tcl_name_layout;
      FrameLayout tclNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tclNameLayout == null) {
        break missingId;
      }

      id = R.id.tcl_tv_name;
      TextView tclTvName = ViewBindings.findChildViewById(rootView, id);
      if (tclTvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new ViewTariffsCategoryListDialogBinding((FrameLayout) rootView, tclItemLayout,
          tclLayout, tclNameLayout, tclTvName);
    }
    // Converts the ID to its resource name so the NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
