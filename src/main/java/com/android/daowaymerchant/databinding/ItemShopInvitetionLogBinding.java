/*
 * Binds the item_shop_invitetion_log layout to seven typed fields under a FrameLayout root: an
 * ImageView, a plain View and five TextViews. Both inflate overloads hand the inflated root to
 * bind. Bind checks each id in the order the fields are declared and creates the binding only when
 * all are present. A missing view raises a NullPointerException naming the first id that failed.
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

public final class ItemShopInvitetionLogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires it to be a FrameLayout because it casts the given root to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemInvitetionIvPic;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View itemInvitetionLine;

  @NonNull
  public final TextView itemInvitetionTvBill;

  @NonNull
  public final TextView itemInvitetionTvName;

  @NonNull
  public final TextView itemInvitetionTvTag1;

  @NonNull
  public final TextView itemInvitetionTvTag2;

  @NonNull
  public final TextView itemInvitetionTvTime;

  /**
   * Private, so every instance comes from bind, with all seven views checked non-null first.
   */
  private ItemShopInvitetionLogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemInvitetionIvPic, @NonNull View itemInvitetionLine,
      @NonNull TextView itemInvitetionTvBill, @NonNull TextView itemInvitetionTvName,
      @NonNull TextView itemInvitetionTvTag1, @NonNull TextView itemInvitetionTvTag2,
      @NonNull TextView itemInvitetionTvTime) {
    this.rootView = rootView;
    this.itemInvitetionIvPic = itemInvitetionIvPic;
    this.itemInvitetionLine = itemInvitetionLine;
    this.itemInvitetionTvBill = itemInvitetionTvBill;
    this.itemInvitetionTvName = itemInvitetionTvName;
    this.itemInvitetionTvTag1 = itemInvitetionTvTag1;
    this.itemInvitetionTvTag2 = itemInvitetionTvTag2;
    this.itemInvitetionTvTime = itemInvitetionTvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopInvitetionLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopInvitetionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens after inflation so the
    // returned root is the row and not the parent. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_shop_invitetion_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopInvitetionLogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The image is checked first. If it and any later view are both missing, only
      // item_invitetion_iv_pic is reported, since the block is left at the first failure.
      id = R.id.item_invitetion_iv_pic;
      ImageView itemInvitetionIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitetionIvPic == null) {
        break missingId;
      }

      id = R.id.item_invitetion_line;
      // The variable is typed View, so this step fails only when no view has the id, never on
      // type.
      View itemInvitetionLine = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitetionLine == null) {
        break missingId;
      }

      id = R.id.item_invitetion_tv_bill;
      TextView itemInvitetionTvBill = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitetionTvBill == null) {
        break missingId;
      }

      id = R.id.item_invitetion_tv_name;
      TextView itemInvitetionTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitetionTvName == null) {
        break missingId;
      }

      id = R.id.item_invitetion_tv_tag_1;
      TextView itemInvitetionTvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitetionTvTag1 == null) {
        break missingId;
      }

      id = R.id.item_invitetion_tv_tag_2;
      TextView itemInvitetionTvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitetionTvTag2 == null) {
        break missingId;
      }

      id = R.id.item_invitetion_tv_time;
      TextView itemInvitetionTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemInvitetionTvTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new ItemShopInvitetionLogBinding((FrameLayout) rootView, itemInvitetionIvPic,
          itemInvitetionLine, itemInvitetionTvBill, itemInvitetionTvName, itemInvitetionTvTag1,
          itemInvitetionTvTag2, itemInvitetionTvTime);
    }
    // id still holds the value set just before the failing lookup. getResourceName converts it to
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
