/*
 * Binds the item_twd_layout views to eight public final fields under a LinearLayout root. Both
 * inflate methods inflate the layout and pass its root to bind. bind finds each child id in turn
 * and either builds the instance or throws, naming the first id it could not find. After
 * construction every field is non-null and never reassigned.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemTwdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemTwdBottomLine;

  @NonNull
  public final View itemTwdCenterLine;

  @NonNull
  public final LinearLayout itemTwdItemLayout;

  @NonNull
  public final View itemTwdTopLine;

  @NonNull
  public final TextView itemTwdTvBill;

  @NonNull
  public final TextView itemTwdTvName;

  @NonNull
  public final TextView itemTwdTvOrderId;

  @NonNull
  public final TextView itemTwdTvTime;

  /**
   * Only bind calls this, after every view has been found, so no argument reaches it as null.
   */
  private ItemTwdLayoutBinding(@NonNull LinearLayout rootView, @NonNull View itemTwdBottomLine,
      @NonNull View itemTwdCenterLine, @NonNull LinearLayout itemTwdItemLayout,
      @NonNull View itemTwdTopLine, @NonNull TextView itemTwdTvBill, @NonNull TextView itemTwdTvName,
      @NonNull TextView itemTwdTvOrderId, @NonNull TextView itemTwdTvTime) {
    this.rootView = rootView;
    this.itemTwdBottomLine = itemTwdBottomLine;
    this.itemTwdCenterLine = itemTwdCenterLine;
    this.itemTwdItemLayout = itemTwdItemLayout;
    this.itemTwdTopLine = itemTwdTopLine;
    this.itemTwdTvBill = itemTwdTvBill;
    this.itemTwdTvName = itemTwdTvName;
    this.itemTwdTvOrderId = itemTwdTvOrderId;
    this.itemTwdTvTime = itemTwdTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached view whose root has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the layout's own view, not the parent;
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_twd_layout, parent, false);
    // A true flag with a null parent fails at addView, so callers who attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwdLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label marks the block that each failed lookup breaks out of; id keeps the value of the
    // last lookup tried, which is the missing one.
    missingId: {
      id = R.id.item_twd_bottom_line;
      // Matches only descendants of rootView; a view of the wrong class under this id throws
      // ClassCastException at this assignment.
      View itemTwdBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTwdBottomLine == null) {
        break missingId;
      }

      id = R.id.item_twd_center_line;
      View itemTwdCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTwdCenterLine == null) {
        break missingId;
      }

      id = R.id.item_twd_item_layout;
      LinearLayout itemTwdItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTwdItemLayout == null) {
        break missingId;
      }

      id = R.id.item_twd_top_line;
      View itemTwdTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTwdTopLine == null) {
        break missingId;
      }

      id = R.id.item_twd_tv_bill;
      TextView itemTwdTvBill = ViewBindings.findChildViewById(rootView, id);
      if (itemTwdTvBill == null) {
        break missingId;
      }

      id = R.id.item_twd_tv_name;
      TextView itemTwdTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTwdTvName == null) {
        break missingId;
      }

      id = R.id.item_twd_tv_order_id;
      TextView itemTwdTvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (itemTwdTvOrderId == null) {
        break missingId;
      }

      id = R.id.item_twd_tv_time;
      TextView itemTwdTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTwdTvTime == null) {
        break missingId;
      }

      // Runs only when all eight views were found; the root cast comes after the lookups, so a
      // wrong root class surfaces only once every child is present.
      return new ItemTwdLayoutBinding((LinearLayout) rootView, itemTwdBottomLine, itemTwdCenterLine,
          itemTwdItemLayout, itemTwdTopLine, itemTwdTvBill, itemTwdTvName, itemTwdTvOrderId,
          itemTwdTvTime);
    }
    // For example, a missing order id view gives "Missing required view with ID:
    // <package>:id/item_twd_tv_order_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
