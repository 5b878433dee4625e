/*
 * Binds the activity_training_addr_append layout's root and six named children to final fields
 * through one route. inflate builds the tree, bind resolves each id in turn, and the private
 * constructor stores the results. A lookup that returns null ends bind with an exception naming
 * that id, so a returned binding always has every field set.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityTrainingAddrAppendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView myAddressBtnBack;

  @NonNull
  public final EditText myAddressEtInput;

  @NonNull
  public final ImageView myAddressIvInputClear;

  /**
   * This class gives the RecyclerView no layout manager or adapter; the caller must set both
   * before it shows items.
   */
  @NonNull
  public final RecyclerView myAddressSearchRecyclerview;

  @NonNull
  public final TextView myAddressTvSelectCity;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ActivityTrainingAddrAppendBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView myAddressBtnBack,
      @NonNull EditText myAddressEtInput, @NonNull ImageView myAddressIvInputClear,
      @NonNull RecyclerView myAddressSearchRecyclerview, @NonNull TextView myAddressTvSelectCity) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.myAddressBtnBack = myAddressBtnBack;
    this.myAddressEtInput = myAddressEtInput;
    this.myAddressIvInputClear = myAddressIvInputClear;
    this.myAddressSearchRecyclerview = myAddressSearchRecyclerview;
    this.myAddressTvSelectCity = myAddressTvSelectCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingAddrAppendBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingAddrAppendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching, when asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_training_addr_append, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingAddrAppendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in field order, and the first absent one is the one reported.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.my_address_btn_back;
      ImageView myAddressBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (myAddressBtnBack == null) {
        break missingId;
      }

      id = R.id.my_address_et_input;
      EditText myAddressEtInput = ViewBindings.findChildViewById(rootView, id);
      if (myAddressEtInput == null) {
        break missingId;
      }

      id = R.id.my_address_iv_input_clear;
      ImageView myAddressIvInputClear = ViewBindings.findChildViewById(rootView, id);
      if (myAddressIvInputClear == null) {
        break missingId;
      }

      id = R.id.my_address_search_recyclerview;
      // The generic result is cast to RecyclerView on assignment, so a different view class under
      // this id fails with ClassCastException.
      RecyclerView myAddressSearchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myAddressSearchRecyclerview == null) {
        break missingId;
      }

      id = R.id.my_address_tv_select_city;
      TextView myAddressTvSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (myAddressTvSelectCity == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new ActivityTrainingAddrAppendBinding((LinearLayout) rootView, appTitleLayout,
          myAddressBtnBack, myAddressEtInput, myAddressIvInputClear, myAddressSearchRecyclerview,
          myAddressTvSelectCity);
    }
    // id is the one that failed; for example, if only the city TextView is absent, the message
    // ends with id/my_address_tv_select_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
