/*
 * Wraps the activity_express_list layout by finding four required children under a LinearLayout
 * root: a title bar, a CityPinnedHeaderListView, a CityBladeView and a close image. Both inflate
 * overloads hand the new tree to bind, which reaches the private constructor only after all four
 * ids resolve. A missing id produces a NullPointerException naming that resource.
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
import com.android.view.CityBladeView;
import com.android.view.CityPinnedHeaderListView;

/**
 * A view binding class for the layout {@code res/layout/activity_express_list.xml}. Use the static
 * factory methods to create new instances of this class.
 */
public final class ActivityExpressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final CityPinnedHeaderListView cityListDisplay;

  @NonNull
  public final CityBladeView cityListMyletterlistview;

  @NonNull
  public final ImageView cityPopupBtnClose;

  private ActivityExpressListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull CityPinnedHeaderListView cityListDisplay,
      @NonNull CityBladeView cityListMyletterlistview, @NonNull ImageView cityPopupBtnClose) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.cityListDisplay = cityListDisplay;
    this.cityListMyletterlistview = cityListMyletterlistview;
    this.cityPopupBtnClose = cityPopupBtnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned. The parent, when given, supplies
    // only LayoutParams here.
    View root = inflater.inflate(R.layout.activity_express_list, parent, false);
    if (attachToParent) {
      // addView runs on parent directly, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On a break, id still holds the lookup that returned null, and the statements after the block
    // turn it into the error message.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.city_list_display;
      // findChildViewById is generic, so the view found under this id must be a
      // CityPinnedHeaderListView, or this assignment throws ClassCastException rather than
      // reporting a missing view.
      CityPinnedHeaderListView cityListDisplay = ViewBindings.findChildViewById(rootView, id);
      if (cityListDisplay == null) {
        break missingId;
      }

      id = R.id.city_list_myletterlistview;
      CityBladeView cityListMyletterlistview = ViewBindings.findChildViewById(rootView, id);
      if (cityListMyletterlistview == null) {
        break missingId;
      }

      id = R.id.city_popup_btn_close;
      ImageView cityPopupBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (cityPopupBtnClose == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout for this
      // cast.
      return new ActivityExpressListBinding((LinearLayout) rootView, appTitleLayout, cityListDisplay,
          cityListMyletterlistview, cityPopupBtnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
