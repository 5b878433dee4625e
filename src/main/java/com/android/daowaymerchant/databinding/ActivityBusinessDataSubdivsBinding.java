/*
 * Binds the activity_business_data_subdivs layout to typed fields. The inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind looks up five child views by
 * id and stores them, with the root LinearLayout, in final fields. Because construction happens
 * only after every lookup succeeds, each field of a returned binding is non-null. A layout missing
 * any of the ids makes bind throw rather than return a partial binding.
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

public final class ActivityBusinessDataSubdivsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView businessDataBtnBack;

  @NonNull
  public final RecyclerView businessDataRecyclerview;

  @NonNull
  public final TextView businessDataTvDate;

  @NonNull
  public final TextView businessDataTvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already found.
   */
  private ActivityBusinessDataSubdivsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView businessDataBtnBack,
      @NonNull RecyclerView businessDataRecyclerview, @NonNull TextView businessDataTvDate,
      @NonNull TextView businessDataTvTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.businessDataBtnBack = businessDataBtnBack;
    this.businessDataRecyclerview = businessDataRecyclerview;
    this.businessDataTvDate = businessDataTvDate;
    this.businessDataTvTitle = businessDataTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessDataSubdivsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container; false leaves the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessDataSubdivsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so it returns the
    // layout root itself rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_business_data_subdivs, parent, false);
    if (attachToParent) {
      // Adding the view here gives the attach effect after inflation; with attachToParent true and
      // a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessDataSubdivsBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so on any break out of the labeled block id holds the
    // first view not found, in lookup order.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById looks among rootView's descendants; a view with this id that is not a
      // RelativeLayout makes the assignment throw ClassCastException instead of reaching the
      // missing-id path.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.business_data_btn_back;
      ImageView businessDataBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (businessDataBtnBack == null) {
        break missingId;
      }

      id = R.id.business_data_recyclerview;
      RecyclerView businessDataRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (businessDataRecyclerview == null) {
        break missingId;
      }

      id = R.id.business_data_tv_date;
      TextView businessDataTvDate = ViewBindings.findChildViewById(rootView, id);
      if (businessDataTvDate == null) {
        break missingId;
      }

      id = R.id.business_data_tv_title;
      TextView businessDataTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessDataTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new ActivityBusinessDataSubdivsBinding((LinearLayout) rootView, appTitleLayout,
          businessDataBtnBack, businessDataRecyclerview, businessDataTvDate, businessDataTvTitle);
    }
    // Example: app_title_layout found but business_data_btn_back absent leaves id at
    // R.id.business_data_btn_back, and getResourceName yields a name of the form
    // package:id/business_data_btn_back for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
