/*
 * Binds the shop invitation log layout's title bar, back image, RefreshListView list and no-data
 * layout to final fields. Inflating through either inflate method, or passing in an inflated view,
 * always leads to bind, which resolves each id in turn. The private constructor is called only
 * after all four lookups return views. Otherwise bind throws for the first missing id, so every
 * binding that is returned holds all four views.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.RefreshListView;

public final class ActivityShopInvitetionLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView invitetionBtnBack;

  @NonNull
  public final RefreshListView invitetionLogListview;

  @NonNull
  public final LinearLayout myShopInvitetionLogNoDataLayout;

  private ActivityShopInvitetionLogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView invitetionBtnBack,
      @NonNull RefreshListView invitetionLogListview,
      @NonNull LinearLayout myShopInvitetionLogNoDataLayout) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.invitetionBtnBack = invitetionBtnBack;
    this.invitetionLogListview = invitetionLogListview;
    this.myShopInvitetionLogNoDataLayout = myShopInvitetionLogNoDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopInvitetionLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopInvitetionLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the inflater returns the layout root; if true were passed, it would return
    // the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_shop_invitetion_log, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopInvitetionLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.invitetion_btn_back;
      ImageView invitetionBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (invitetionBtnBack == null) {
        break missingId;
      }

      // The list is looked up before the no-data layout; if both are missing, the message names
      // invitetion_log_listview.
      id = R.id.invitetion_log_listview;
      RefreshListView invitetionLogListview = ViewBindings.findChildViewById(rootView, id);
      if (invitetionLogListview == null) {
        break missingId;
      }

      id = R.id.my_shop_invitetion_log_no_data_layout;
      LinearLayout myShopInvitetionLogNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (myShopInvitetionLogNoDataLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivityShopInvitetionLogBinding((LinearLayout) rootView, appTitleLayout,
          invitetionBtnBack, invitetionLogListview, myShopInvitetionLogNoDataLayout);
    }
    // id keeps the value assigned just before the failed lookup, and getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
