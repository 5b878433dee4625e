/*
 * Binds the views of the shop apply log layout to typed fields so calling code can reach them
 * without its own id lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind, and both paths end in bind. bind looks up each
 * of the four child views by id and calls the private constructor only when every one is found.
 * The fields are final and set once, so a binding either holds all four views or is never created.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.RefreshListView;

public final class ActivityShopApplyLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView applyLogBtnBack;

  @NonNull
  public final LinearLayout applyLogNoDataLayout;

  @NonNull
  public final RefreshListView applyLogRecyclerview;

  private ActivityShopApplyLogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView applyLogBtnBack,
      @NonNull LinearLayout applyLogNoDataLayout, @NonNull RefreshListView applyLogRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.applyLogBtnBack = applyLogBtnBack;
    this.applyLogNoDataLayout = applyLogNoDataLayout;
    this.applyLogRecyclerview = applyLogRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopApplyLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopApplyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params; attaching is
    // done below so that bind still gets the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_shop_apply_log, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopApplyLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.apply_log_btn_back;
      ImageView applyLogBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (applyLogBtnBack == null) {
        break missingId;
      }

      id = R.id.apply_log_no_data_layout;
      LinearLayout applyLogNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLogNoDataLayout == null) {
        break missingId;
      }

      id = R.id.apply_log_recyclerview;
      RefreshListView applyLogRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (applyLogRecyclerview == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivityShopApplyLogBinding((LinearLayout) rootView, appTitleLayout,
          applyLogBtnBack, applyLogNoDataLayout, applyLogRecyclerview);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null, and its
    // full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
