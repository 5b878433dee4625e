/*
 * Binds the price wheel layout, whose root is a RelativeLayout, to five required views: a title
 * bar, a back image, a finish button, a WheelView and the tilteShow text. inflate creates the tree
 * and hands it to bind, which resolves each id in order. bind builds the instance only when all
 * five exist and otherwise throws a NullPointerException naming the first missing one.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

import kankan.wheel.widget.WheelView;

public final class ActivityPriceWheelBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of sibling bindings, this root is cast to RelativeLayout in
   * bind, so the layout's top element must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView priceBtnBack;

  @NonNull
  public final Button priceBtnFinish;

  @NonNull
  public final WheelView priceWheelPrice;

  @NonNull
  public final TextView tilteShow;

  /**
   * Private; bind is the only caller and invokes it only after every lookup has returned a view.
   */
  private ActivityPriceWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView priceBtnBack,
      @NonNull Button priceBtnFinish, @NonNull WheelView priceWheelPrice,
      @NonNull TextView tilteShow) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.priceBtnBack = priceBtnBack;
    this.priceBtnFinish = priceBtnFinish;
    this.priceWheelPrice = priceWheelPrice;
    this.tilteShow = tilteShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned root is the inflated layout rather than parent;
    // addView below does the attaching, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_price_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceWheelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each lookup, a break leaves it on the id that failed; the
    // value feeds the message after the block.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.price_btn_back;
      ImageView priceBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (priceBtnBack == null) {
        break missingId;
      }

      id = R.id.price_btn_finish;
      Button priceBtnFinish = ViewBindings.findChildViewById(rootView, id);
      if (priceBtnFinish == null) {
        break missingId;
      }

      // The result is assigned to a WheelView, so a view of another class under price_wheel_price
      // fails here with a ClassCastException instead of a null check.
      id = R.id.price_wheel_price;
      WheelView priceWheelPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceWheelPrice == null) {
        break missingId;
      }

      id = R.id.tilte_show;
      TextView tilteShow = ViewBindings.findChildViewById(rootView, id);
      if (tilteShow == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root cast is the last step that can still
      // fail.
      return new ActivityPriceWheelBinding((RelativeLayout) rootView, appTitleLayout, priceBtnBack,
          priceBtnFinish, priceWheelPrice, tilteShow);
    }
    // Example: if tilte_show is missing, id equals R.id.tilte_show here and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
