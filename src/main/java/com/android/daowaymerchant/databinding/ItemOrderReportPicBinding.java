/*
 * Wraps one inflated item_order_report_pic layout: a LinearLayout root holding a FrameLayout and
 * three ImageViews. inflate builds the tree and passes it to bind, and bind must find all four
 * children before it calls the constructor. Otherwise bind throws a NullPointerException naming
 * the first child it could not find.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemOrderReportPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout iorItemLayout;

  @NonNull
  public final ImageView iorIvDelete;

  @NonNull
  public final ImageView iorIvPic;

  @NonNull
  public final ImageView iorIvPlay;

  private ItemOrderReportPicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout iorItemLayout, @NonNull ImageView iorIvDelete,
      @NonNull ImageView iorIvPic, @NonNull ImageView iorIvPlay) {
    this.rootView = rootView;
    this.iorItemLayout = iorItemLayout;
    this.iorIvDelete = iorIvDelete;
    this.iorIvPic = iorIvPic;
    this.iorIvPlay = iorIvPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderReportPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderReportPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind receives the layout root. Attaching happens
    // afterward, only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_report_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderReportPicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup. If, say, ior_iv_play were absent, the three earlier
      // lookups succeed and the break carries that id to the error message.
      id = R.id.ior_item_layout;
      FrameLayout iorItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (iorItemLayout == null) {
        break missingId;
      }

      id = R.id.ior_iv_delete;
      ImageView iorIvDelete = ViewBindings.findChildViewById(rootView, id);
      if (iorIvDelete == null) {
        break missingId;
      }

      id = R.id.ior_iv_pic;
      ImageView iorIvPic = ViewBindings.findChildViewById(rootView, id);
      if (iorIvPic == null) {
        break missingId;
      }

      id = R.id.ior_iv_play;
      ImageView iorIvPlay = ViewBindings.findChildViewById(rootView, id);
      if (iorIvPlay == null) {
        break missingId;
      }

      // Only reached with all four children non-null. The root must be a LinearLayout for the cast
      // to succeed.
      return new ItemOrderReportPicBinding((LinearLayout) rootView, iorItemLayout, iorIvDelete,
          iorIvPic, iorIvPlay);
    }
    // Converts the id left by the break into a resource name such as package:id/ior_iv_play for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
