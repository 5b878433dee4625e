/*
 * Inflates the activity_order_express layout and binds its root LinearLayout and seven required
 * children to final fields. These are three ImageViews, three TextViews, a RelativeLayout and a
 * MyFlexibleListView. Callers start from either inflate overload or from bind on a view they
 * already have. bind checks each id in turn and creates the holder only when all seven are
 * present; otherwise it throws with the resource name of the first id not found. Fields never
 * change after construction, so a caller can keep the binding for as long as the view tree lives.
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
import com.android.view.MyFlexibleListView;

public final class ActivityOrderExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView orderExpressBack;

  @NonNull
  public final ImageView orderExpressIvIcon;

  @NonNull
  public final MyFlexibleListView orderExpressListview;

  @NonNull
  public final TextView orderExpressTvName;

  @NonNull
  public final TextView orderExpressTvOrdernum;

  @NonNull
  public final TextView orderExpressTvStatus;

  private ActivityOrderExpressBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView orderExpressBack,
      @NonNull ImageView orderExpressIvIcon, @NonNull MyFlexibleListView orderExpressListview,
      @NonNull TextView orderExpressTvName, @NonNull TextView orderExpressTvOrdernum,
      @NonNull TextView orderExpressTvStatus) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.orderExpressBack = orderExpressBack;
    this.orderExpressIvIcon = orderExpressIvIcon;
    this.orderExpressListview = orderExpressListview;
    this.orderExpressTvName = orderExpressTvName;
    this.orderExpressTvOrdernum = orderExpressTvOrdernum;
    this.orderExpressTvStatus = orderExpressTvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root has no parent layout params and is returned detached,
    // ready to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent argument only shapes the root's layout params,
    // and the manual addView below does the attaching, which fails with a NullPointerException
    // when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_order_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderExpressBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // Seven lookups run from app_title_layout down to order_express_tv_status. If
    // order_express_iv_icon and order_express_tv_name are both missing, the block exits at the
    // icon, so only that id reaches the message.
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById searches the views below rootView and skips rootView itself, so an id on
      // the root is never matched.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.order_express_back;
      ImageView orderExpressBack = ViewBindings.findChildViewById(rootView, id);
      if (orderExpressBack == null) {
        break missingId;
      }

      id = R.id.order_express_iv_icon;
      ImageView orderExpressIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderExpressIvIcon == null) {
        break missingId;
      }

      id = R.id.order_express_listview;
      // The lookup is generic and the assignment casts to MyFlexibleListView. A view with this id
      // but a different class throws ClassCastException here rather than reaching the missing-id
      // message.
      MyFlexibleListView orderExpressListview = ViewBindings.findChildViewById(rootView, id);
      if (orderExpressListview == null) {
        break missingId;
      }

      id = R.id.order_express_tv_name;
      TextView orderExpressTvName = ViewBindings.findChildViewById(rootView, id);
      if (orderExpressTvName == null) {
        break missingId;
      }

      id = R.id.order_express_tv_ordernum;
      TextView orderExpressTvOrdernum = ViewBindings.findChildViewById(rootView, id);
      if (orderExpressTvOrdernum == null) {
        break missingId;
      }

      id = R.id.order_express_tv_status;
      TextView orderExpressTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderExpressTvStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another class fails
      // here even when every child exists.
      return new ActivityOrderExpressBinding((LinearLayout) rootView, appTitleLayout,
          orderExpressBack, orderExpressIvIcon, orderExpressListview, orderExpressTvName,
          orderExpressTvOrdernum, orderExpressTvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
