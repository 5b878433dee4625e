/*
 * Wraps the views of the activity_modify_order_price layout, among them an EditText and a Button,
 * behind typed fields. inflate builds the tree and passes its root to bind. bind looks up six
 * children in a fixed order and stops at the first one absent, throwing a NullPointerException
 * whose message carries that view's resource name. A binding is created only when every lookup
 * succeeds, so callers can use each field without null checks. It holds view references and no
 * other state.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityModifyOrderPriceBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the given view to LinearLayout, so a layout whose top
   * element is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The password and tech-info bindings also look up app_title_layout, and each binding resolves
   * it within its own tree.
   */
  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView modifyOrderBtnBack;

  @NonNull
  public final Button modifyOrderBtnSubmit;

  @NonNull
  public final EditText modifyOrderEtPrice;

  @NonNull
  public final TextView modifyOrderTvCount;

  @NonNull
  public final TextView modifyOrderTvTotal;

  private ActivityModifyOrderPriceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView modifyOrderBtnBack,
      @NonNull Button modifyOrderBtnSubmit, @NonNull EditText modifyOrderEtPrice,
      @NonNull TextView modifyOrderTvCount, @NonNull TextView modifyOrderTvTotal) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.modifyOrderBtnBack = modifyOrderBtnBack;
    this.modifyOrderBtnSubmit = modifyOrderBtnSubmit;
    this.modifyOrderEtPrice = modifyOrderEtPrice;
    this.modifyOrderTvCount = modifyOrderTvCount;
    this.modifyOrderTvTotal = modifyOrderTvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no layout params from a container and no attaching.
   */
  @NonNull
  public static ActivityModifyOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so inflate returns the layout's root rather than
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_order_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyOrderPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run top to bottom. If app_title_layout and modify_order_btn_back are present but
    // modify_order_btn_submit is absent, the break leaves id at modify_order_btn_submit and the
    // throw reports it.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.modify_order_btn_back;
      ImageView modifyOrderBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (modifyOrderBtnBack == null) {
        break missingId;
      }

      id = R.id.modify_order_btn_submit;
      Button modifyOrderBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (modifyOrderBtnSubmit == null) {
        break missingId;
      }

      id = R.id.modify_order_et_price;
      EditText modifyOrderEtPrice = ViewBindings.findChildViewById(rootView, id);
      if (modifyOrderEtPrice == null) {
        break missingId;
      }

      id = R.id.modify_order_tv_count;
      TextView modifyOrderTvCount = ViewBindings.findChildViewById(rootView, id);
      if (modifyOrderTvCount == null) {
        break missingId;
      }

      id = R.id.modify_order_tv_total;
      TextView modifyOrderTvTotal = ViewBindings.findChildViewById(rootView, id);
      if (modifyOrderTvTotal == null) {
        break missingId;
      }

      return new ActivityModifyOrderPriceBinding((LinearLayout) rootView, appTitleLayout,
          modifyOrderBtnBack, modifyOrderBtnSubmit, modifyOrderEtPrice, modifyOrderTvCount,
          modifyOrderTvTotal);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
