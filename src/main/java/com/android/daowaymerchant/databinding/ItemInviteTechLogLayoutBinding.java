/*
 * Binds item_invite_tech_log_layout, a LinearLayout root with eight required children: a nested
 * LinearLayout, an ImageView, a plain View and five TextViews. Both inflate overloads create the
 * tree and call bind. bind checks all eight ids in a fixed order and breaks out at the first one
 * missing. It reports that id by resource name in a NullPointerException, so a binding exists only
 * when every child was found.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemInviteTechLogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested under the root LinearLayout; the root itself is reached only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout itemItlCategoryLayout;

  @NonNull
  public final ImageView itemItlIvPic;

  /**
   * Declared as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View itemItlTopLine;

  @NonNull
  public final TextView itemItlTvCategoryName;

  @NonNull
  public final TextView itemItlTvCategoryTitle;

  @NonNull
  public final TextView itemItlTvName;

  @NonNull
  public final TextView itemItlTvStatus;

  @NonNull
  public final TextView itemItlTvTime;

  /**
   * Private; bind is the only caller, and it passes views already checked for null, so all eight
   * fields are non-null.
   */
  private ItemInviteTechLogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemItlCategoryLayout, @NonNull ImageView itemItlIvPic,
      @NonNull View itemItlTopLine, @NonNull TextView itemItlTvCategoryName,
      @NonNull TextView itemItlTvCategoryTitle, @NonNull TextView itemItlTvName,
      @NonNull TextView itemItlTvStatus, @NonNull TextView itemItlTvTime) {
    this.rootView = rootView;
    this.itemItlCategoryLayout = itemItlCategoryLayout;
    this.itemItlIvPic = itemItlIvPic;
    this.itemItlTopLine = itemItlTopLine;
    this.itemItlTvCategoryName = itemItlTvCategoryName;
    this.itemItlTvCategoryTitle = itemItlTvCategoryTitle;
    this.itemItlTvName = itemItlTvName;
    this.itemItlTvStatus = itemItlTvStatus;
    this.itemItlTvTime = itemItlTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteTechLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteTechLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind gets the layout's LinearLayout root. If attachToParent is
    // true, the root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_tech_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteTechLogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run from item_itl_category_layout to item_itl_tv_time, and later ids are not checked
    // once one fails. For example, if both item_itl_tv_name and item_itl_tv_time are missing, id
    // stops at R.id.item_itl_tv_name and only that is reported.
    missingId: {
      id = R.id.item_itl_category_layout;
      LinearLayout itemItlCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemItlCategoryLayout == null) {
        break missingId;
      }

      id = R.id.item_itl_iv_pic;
      ImageView itemItlIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemItlIvPic == null) {
        break missingId;
      }

      id = R.id.item_itl_top_line;
      View itemItlTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemItlTopLine == null) {
        break missingId;
      }

      id = R.id.item_itl_tv_category_name;
      TextView itemItlTvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (itemItlTvCategoryName == null) {
        break missingId;
      }

      id = R.id.item_itl_tv_category_title;
      TextView itemItlTvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemItlTvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.item_itl_tv_name;
      TextView itemItlTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemItlTvName == null) {
        break missingId;
      }

      id = R.id.item_itl_tv_status;
      TextView itemItlTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemItlTvStatus == null) {
        break missingId;
      }

      id = R.id.item_itl_tv_time;
      TextView itemItlTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemItlTvTime == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the bound view has another type.
      return new ItemInviteTechLogLayoutBinding((LinearLayout) rootView, itemItlCategoryLayout,
          itemItlIvPic, itemItlTopLine, itemItlTvCategoryName, itemItlTvCategoryTitle, itemItlTvName,
          itemItlTvStatus, itemItlTvTime);
    }
    // Turns the numeric id into a readable resource name for the message; it runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
