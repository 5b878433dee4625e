/*
 * Binds the create order layout by holding eight child views as public final fields: a title bar,
 * two ImageViews, a LinearLayout, a RecyclerView and three TextViews. inflate creates the tree and
 * hands it to bind. bind resolves the IDs in the order listed and throws NullPointerException at
 * the first one that is absent. Otherwise it passes the views, with the root cast to LinearLayout,
 * to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityCreateOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView createOrderBtnBack;

  @NonNull
  public final ImageView createOrderBtnSm;

  /**
   * Typed as a LinearLayout rather than a Button; the two submit texts are the separate TextView
   * fields below.
   */
  @NonNull
  public final LinearLayout createOrderBtnSubmit;

  /**
   * No adapter or layout manager is attached here; the screen code has to set both before any rows
   * appear.
   */
  @NonNull
  public final RecyclerView createOrderRecyclerview;

  @NonNull
  public final TextView createOrderTvSubmit;

  @NonNull
  public final TextView createOrderTvSubmitDesc;

  /**
   * Its ID, my_order_title, lacks the create_order prefix used by the other IDs, but bind requires
   * it just the same.
   */
  @NonNull
  public final TextView myOrderTitle;

  /**
   * Takes views that bind has already resolved. Three parameters are TextViews, so the call in
   * bind must keep this order to land each view in its own field.
   */
  private ActivityCreateOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView createOrderBtnBack,
      @NonNull ImageView createOrderBtnSm, @NonNull LinearLayout createOrderBtnSubmit,
      @NonNull RecyclerView createOrderRecyclerview, @NonNull TextView createOrderTvSubmit,
      @NonNull TextView createOrderTvSubmitDesc, @NonNull TextView myOrderTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.createOrderBtnBack = createOrderBtnBack;
    this.createOrderBtnSm = createOrderBtnSm;
    this.createOrderBtnSubmit = createOrderBtnSubmit;
    this.createOrderRecyclerview = createOrderRecyclerview;
    this.createOrderTvSubmit = createOrderTvSubmit;
    this.createOrderTvSubmitDesc = createOrderTvSubmitDesc;
    this.myOrderTitle = myOrderTitle;
  }

  /**
   * Returns the LinearLayout root that was cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; when attachToParent is true, the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_create_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.create_order_btn_back;
      ImageView createOrderBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (createOrderBtnBack == null) {
        break missingId;
      }

      id = R.id.create_order_btn_sm;
      ImageView createOrderBtnSm = ViewBindings.findChildViewById(rootView, id);
      if (createOrderBtnSm == null) {
        break missingId;
      }

      id = R.id.create_order_btn_submit;
      LinearLayout createOrderBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (createOrderBtnSubmit == null) {
        break missingId;
      }

      id = R.id.create_order_recyclerview;
      RecyclerView createOrderRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (createOrderRecyclerview == null) {
        break missingId;
      }

      id = R.id.create_order_tv_submit;
      TextView createOrderTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (createOrderTvSubmit == null) {
        break missingId;
      }

      id = R.id.create_order_tv_submit_desc;
      TextView createOrderTvSubmitDesc = ViewBindings.findChildViewById(rootView, id);
      if (createOrderTvSubmitDesc == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all eight IDs were found.
      id = R.id.my_order_title;
      TextView myOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTitle == null) {
        break missingId;
      }

      return new ActivityCreateOrderBinding((LinearLayout) rootView, appTitleLayout,
          createOrderBtnBack, createOrderBtnSm, createOrderBtnSubmit, createOrderRecyclerview,
          createOrderTvSubmit, createOrderTvSubmitDesc, myOrderTitle);
    }
    // For example, if create_order_tv_submit_desc is missing, the six lookups before it pass, id
    // stays at that ID, and the message ends in id/create_order_tv_submit_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
