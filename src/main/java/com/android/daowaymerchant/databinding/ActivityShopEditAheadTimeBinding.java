package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * Wraps the shop edit ahead time layout, exposing its back image, the EditText for the value, the
 * save button and the title bar. The two inflate methods and bind form a single path in which bind
 * does all the lookups and the constructor runs only after every lookup succeeds. Unlike most
 * sibling bindings, the lookups start with the back image and end with the title bar. That order
 * decides which id is reported when several views are missing.
 */
public final class ActivityShopEditAheadTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aheadTimeBack;

  @NonNull
  public final EditText aheadTimeEt;

  @NonNull
  public final Button aheadTimeSave;

  @NonNull
  public final RelativeLayout appTitleLayout;

  private ActivityShopEditAheadTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aheadTimeBack, @NonNull EditText aheadTimeEt,
      @NonNull Button aheadTimeSave, @NonNull RelativeLayout appTitleLayout) {
    this.rootView = rootView;
    this.aheadTimeBack = aheadTimeBack;
    this.aheadTimeEt = aheadTimeEt;
    this.aheadTimeSave = aheadTimeSave;
    this.appTitleLayout = appTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopEditAheadTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopEditAheadTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the inflated root that bind needs to
    // search and cast.
    View root = inflater.inflate(R.layout.activity_shop_edit_ahead_time, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopEditAheadTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order; for example, with both ahead_time_back and app_title_layout
      // absent, the exception names ahead_time_back.
      id = R.id.ahead_time_back;
      ImageView aheadTimeBack = ViewBindings.findChildViewById(rootView, id);
      if (aheadTimeBack == null) {
        break missingId;
      }

      id = R.id.ahead_time_et;
      EditText aheadTimeEt = ViewBindings.findChildViewById(rootView, id);
      if (aheadTimeEt == null) {
        break missingId;
      }

      id = R.id.ahead_time_save;
      Button aheadTimeSave = ViewBindings.findChildViewById(rootView, id);
      if (aheadTimeSave == null) {
        break missingId;
      }

      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout.
      return new ActivityShopEditAheadTimeBinding((LinearLayout) rootView, aheadTimeBack,
          aheadTimeEt, aheadTimeSave, appTitleLayout);
    }
    // Only breaks reach this line, so id names the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
