/*
 * Binds the four required views of R.layout.activity_my_demand to final fields: a RelativeLayout,
 * an ImageView, a LinearLayout and an XRecyclerView. Both inflate calls end in bind, which looks
 * up each id under the given root in a fixed order. It then either constructs the binding or
 * throws, naming the first absent id.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityMyDemandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView myDemandBtnBack;

  @NonNull
  public final LinearLayout myDemandNoDataLayout;

  @NonNull
  public final XRecyclerView myDemandRecyclerview;

  private ActivityMyDemandBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView myDemandBtnBack,
      @NonNull LinearLayout myDemandNoDataLayout, @NonNull XRecyclerView myDemandRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.myDemandBtnBack = myDemandBtnBack;
    this.myDemandNoDataLayout = myDemandNoDataLayout;
    this.myDemandRecyclerview = myDemandRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and addView below does the attaching, so a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDemandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The app_title_layout id is also looked up by the price-detail binding, but each lookup is
      // confined to its own rootView's tree, so the shared id does not clash.
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.my_demand_btn_back;
      ImageView myDemandBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (myDemandBtnBack == null) {
        break missingId;
      }

      id = R.id.my_demand_no_data_layout;
      LinearLayout myDemandNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (myDemandNoDataLayout == null) {
        break missingId;
      }

      id = R.id.my_demand_recyclerview;
      XRecyclerView myDemandRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myDemandRecyclerview == null) {
        break missingId;
      }

      // Instances come only from here because the constructor is private, so every binding has
      // passed all four null checks.
      return new ActivityMyDemandBinding((LinearLayout) rootView, appTitleLayout, myDemandBtnBack,
          myDemandNoDataLayout, myDemandRecyclerview);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // tells callers which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
