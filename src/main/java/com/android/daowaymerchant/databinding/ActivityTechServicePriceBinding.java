/*
 * Binds the activity_tech_service_price layout to typed fields, all children of a LinearLayout
 * root: two RecyclerViews, three LinearLayouts, a FrameLayout, an ImageView and a RelativeLayout.
 * Either inflate overload creates the tree and forwards the root to bind. bind resolves the eight
 * children by ID in a fixed sequence and builds the instance through the private constructor.
 * Nothing is mutable after that, so the fields point at the views that were present when bind ran.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityTechServicePriceBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; typed LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView serviceItemBtnBack;

  @NonNull
  public final LinearLayout serviceItemContent;

  @NonNull
  public final RecyclerView serviceItemListview;

  @NonNull
  public final LinearLayout serviceItemNodataBg;

  @NonNull
  public final FrameLayout serviceItemShopLayout;

  @NonNull
  public final RecyclerView serviceItemShopRecyclerview;

  @NonNull
  public final LinearLayout serviceNodataBg;

  /**
   * Receives views that bind has already checked, so every field is non-null once an instance
   * exists.
   */
  private ActivityTechServicePriceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView serviceItemBtnBack,
      @NonNull LinearLayout serviceItemContent, @NonNull RecyclerView serviceItemListview,
      @NonNull LinearLayout serviceItemNodataBg, @NonNull FrameLayout serviceItemShopLayout,
      @NonNull RecyclerView serviceItemShopRecyclerview, @NonNull LinearLayout serviceNodataBg) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.serviceItemBtnBack = serviceItemBtnBack;
    this.serviceItemContent = serviceItemContent;
    this.serviceItemListview = serviceItemListview;
    this.serviceItemNodataBg = serviceItemNodataBg;
    this.serviceItemShopLayout = serviceItemShopLayout;
    this.serviceItemShopRecyclerview = serviceItemShopRecyclerview;
    this.serviceNodataBg = serviceNodataBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechServicePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechServicePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is passed as false even when the caller asks for it, because inflating with true
    // would return parent instead of the new root. The parent still supplies LayoutParams for the
    // XML attributes.
    View root = inflater.inflate(R.layout.activity_tech_service_price, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; parent cannot be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechServicePriceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id is reassigned before each lookup, so on any break it names exactly the view that was not
    // found.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.service_item_btn_back;
      ImageView serviceItemBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemBtnBack == null) {
        break missingId;
      }

      id = R.id.service_item_content;
      LinearLayout serviceItemContent = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemContent == null) {
        break missingId;
      }

      id = R.id.service_item_listview;
      RecyclerView serviceItemListview = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemListview == null) {
        break missingId;
      }

      id = R.id.service_item_nodata_bg;
      LinearLayout serviceItemNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemNodataBg == null) {
        break missingId;
      }

      id = R.id.service_item_shop_layout;
      FrameLayout serviceItemShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemShopLayout == null) {
        break missingId;
      }

      id = R.id.service_item_shop_recyclerview;
      RecyclerView serviceItemShopRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemShopRecyclerview == null) {
        break missingId;
      }

      // Last of eight lookups. For example, if only service_nodata_bg is missing, the seven
      // earlier lookups succeed and id ends as R.id.service_nodata_bg.
      id = R.id.service_nodata_bg;
      LinearLayout serviceNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (serviceNodataBg == null) {
        break missingId;
      }

      return new ActivityTechServicePriceBinding((LinearLayout) rootView, appTitleLayout,
          serviceItemBtnBack, serviceItemContent, serviceItemListview, serviceItemNodataBg,
          serviceItemShopLayout, serviceItemShopRecyclerview, serviceNodataBg);
    }
    // Converts the int ID to its full resource name, such as package:id/service_nodata_bg, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
