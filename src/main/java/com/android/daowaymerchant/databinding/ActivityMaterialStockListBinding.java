/*
 * Binds R.layout.activity_material_stock_list, whose root must be a LinearLayout, to four typed
 * child references. inflate builds the tree and hands it to bind, which checks each id in turn and
 * either builds the binding or throws, naming the first absent id. Callers read the public fields
 * after inflate or bind returns; nothing here changes them later.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityMaterialStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView back;

  /**
   * Typed as the library's XRecyclerView; the view at msl_recyclerview must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XRecyclerView mslRecyclerview;

  @NonNull
  public final TextView mslTxtStock;

  private ActivityMaterialStockListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView back,
      @NonNull XRecyclerView mslRecyclerview, @NonNull TextView mslTxtStock) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.back = back;
    this.mslRecyclerview = mslRecyclerview;
    this.mslTxtStock = mslTxtStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are resolved against it; attaching is
    // done below by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_material_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialStockListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so when several ids are absent the message names app_title_layout ahead of
      // back, msl_recyclerview and msl_txt_stock.
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.msl_recyclerview;
      XRecyclerView mslRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mslRecyclerview == null) {
        break missingId;
      }

      id = R.id.msl_txt_stock;
      TextView mslTxtStock = ViewBindings.findChildViewById(rootView, id);
      if (mslTxtStock == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a root of another type throws ClassCastException here,
      // after all four lookups have succeeded.
      return new ActivityMaterialStockListBinding((LinearLayout) rootView, appTitleLayout, back,
          mslRecyclerview, mslTxtStock);
    }
    // id still holds the failing lookup's value, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
