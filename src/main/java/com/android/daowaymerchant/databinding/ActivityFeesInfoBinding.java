/*
 * Binds the activity_fees_info layout to final fields: a LinearLayout root with a title
 * RelativeLayout, a back ImageView, a confirm TextView and a RecyclerView. inflate builds the tree
 * and passes its root to bind. bind finds the four children in order and creates an instance only
 * when all of them exist; otherwise it throws a NullPointerException naming the first id not
 * found.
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

public final class ActivityFeesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView feesInfoBtnBack;

  /**
   * Typed as TextView, so the view under fees_info_btn_confirm may be any TextView subclass,
   * Button included.
   */
  @NonNull
  public final TextView feesInfoBtnConfirm;

  /**
   * This is the androidx RecyclerView, unlike the XRecyclerView in the feedback list binding.
   */
  @NonNull
  public final RecyclerView feesInfoRecyclerview;

  private ActivityFeesInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView feesInfoBtnBack,
      @NonNull TextView feesInfoBtnConfirm, @NonNull RecyclerView feesInfoRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.feesInfoBtnBack = feesInfoBtnBack;
    this.feesInfoBtnConfirm = feesInfoBtnConfirm;
    this.feesInfoRecyclerview = feesInfoRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root suitable layout params but
    // still returns the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_fees_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeesInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so when a null result breaks out of this block, id
    // names the failing view. For example, if fees_info_recyclerview is absent, the message names
    // it after the first three succeed.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.fees_info_btn_back;
      ImageView feesInfoBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (feesInfoBtnBack == null) {
        break missingId;
      }

      id = R.id.fees_info_btn_confirm;
      TextView feesInfoBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (feesInfoBtnConfirm == null) {
        break missingId;
      }

      id = R.id.fees_info_recyclerview;
      RecyclerView feesInfoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (feesInfoRecyclerview == null) {
        break missingId;
      }

      return new ActivityFeesInfoBinding((LinearLayout) rootView, appTitleLayout, feesInfoBtnBack,
          feesInfoBtnConfirm, feesInfoRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
