/*
 * Gives typed access to one row whose root is a FrameLayout holding two plain Views, an image view
 * and three text views. bind looks them up by id in a fixed order and either builds the immutable
 * holder or throws a NullPointerException naming the first missing id; both inflate overloads end
 * in bind, so a holder obtained either way has every field set.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemOrderExpressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any view class under this id; callers needing a
   * subtype must cast themselves.
   */
  @NonNull
  public final View itemOrderExpressLineDown;

  @NonNull
  public final View itemOrderExpressLineUp;

  @NonNull
  public final ImageView itemOrderExpressPoint;

  @NonNull
  public final TextView itemOrderExpressTvTime;

  @NonNull
  public final TextView itemOrderExpressTvTitle;

  @NonNull
  public final TextView itemOrderExpressTvTitleStatus;

  /**
   * Parameters line up with bind's return statement, and the three TextView parameters are
   * interchangeable to the compiler, so only their order keeps time, title and status apart.
   */
  private ItemOrderExpressBinding(@NonNull FrameLayout rootView,
      @NonNull View itemOrderExpressLineDown, @NonNull View itemOrderExpressLineUp,
      @NonNull ImageView itemOrderExpressPoint, @NonNull TextView itemOrderExpressTvTime,
      @NonNull TextView itemOrderExpressTvTitle, @NonNull TextView itemOrderExpressTvTitleStatus) {
    this.rootView = rootView;
    this.itemOrderExpressLineDown = itemOrderExpressLineDown;
    this.itemOrderExpressLineUp = itemOrderExpressLineUp;
    this.itemOrderExpressPoint = itemOrderExpressPoint;
    this.itemOrderExpressTvTime = itemOrderExpressTvTime;
    this.itemOrderExpressTvTitle = itemOrderExpressTvTitle;
    this.itemOrderExpressTvTitleStatus = itemOrderExpressTvTitleStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left detached; the caller must add it to a parent
    // to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderExpressBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_order_express_line_down;
      View itemOrderExpressLineDown = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderExpressLineDown == null) {
        break missingId;
      }

      id = R.id.item_order_express_line_up;
      View itemOrderExpressLineUp = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderExpressLineUp == null) {
        break missingId;
      }

      id = R.id.item_order_express_point;
      // Cast to ImageView at assignment, so another class under this id throws ClassCastException
      // before the null check.
      ImageView itemOrderExpressPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderExpressPoint == null) {
        break missingId;
      }

      id = R.id.item_order_express_tv_time;
      TextView itemOrderExpressTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderExpressTvTime == null) {
        break missingId;
      }

      id = R.id.item_order_express_tv_title;
      TextView itemOrderExpressTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderExpressTvTitle == null) {
        break missingId;
      }

      id = R.id.item_order_express_tv_title_status;
      TextView itemOrderExpressTvTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderExpressTvTitleStatus == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root cast fails with ClassCastException
      // if the root is not a FrameLayout.
      return new ItemOrderExpressBinding((FrameLayout) rootView, itemOrderExpressLineDown,
          itemOrderExpressLineUp, itemOrderExpressPoint, itemOrderExpressTvTime,
          itemOrderExpressTvTitle, itemOrderExpressTvTitleStatus);
    }
    // If line_up and tv_title were both missing, the line_up check breaks first, so the message
    // names item_order_express_line_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
