/*
 * Binds the layout_mani_assess_result_item layout to six typed children under an ASFrameLayout
 * root: three LinearLayout containers, an ImageView and two TextViews. Both inflate overloads
 * inflate the layout and funnel it into bind. bind resolves each id in a fixed order and builds
 * the binding only if every one is present. Otherwise it throws with the resource name of the
 * first id that is missing.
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

import me.dreamheart.autoscalinglayout.ASFrameLayout;

public final class LayoutManiAssessResultItemBinding implements ViewBinding {
  /**
   * bind casts the root to ASFrameLayout, so the layout's root element must be of that type, or
   * binding throws ClassCastException.
   */
  @NonNull
  private final ASFrameLayout rootView;

  /**
   * Three LinearLayout fields map to mar_item_layout, mar_item_layout_1 and mar_item_layout_2. The
   * field names drop the underscore before each digit.
   */
  @NonNull
  public final LinearLayout marItemLayout;

  @NonNull
  public final LinearLayout marItemLayout1;

  @NonNull
  public final LinearLayout marItemLayout2;

  @NonNull
  public final ImageView marIvLoc;

  @NonNull
  public final TextView marTvCity;

  @NonNull
  public final TextView marTvTime;

  private LayoutManiAssessResultItemBinding(@NonNull ASFrameLayout rootView,
      @NonNull LinearLayout marItemLayout, @NonNull LinearLayout marItemLayout1,
      @NonNull LinearLayout marItemLayout2, @NonNull ImageView marIvLoc, @NonNull TextView marTvCity,
      @NonNull TextView marTvTime) {
    this.rootView = rootView;
    this.marItemLayout = marItemLayout;
    this.marItemLayout1 = marItemLayout1;
    this.marItemLayout2 = marItemLayout2;
    this.marIvLoc = marIvLoc;
    this.marTvCity = marTvCity;
    this.marTvTime = marTvTime;
  }

  @Override
  @NonNull
  public ASFrameLayout getRoot() {
    // Returns the ASFrameLayout passed to bind. Every child field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static LayoutManiAssessResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManiAssessResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent builds matching layout params without attaching the root.
    // addView attaches it afterwards and throws NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mani_assess_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManiAssessResultItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Search order: the three layouts, then the location image, city and time. Example: if
    // mar_item_layout_2 and mar_tv_time are both absent, the break at the third lookup leaves id
    // at R.id.mar_item_layout_2, which becomes the only id reported.
    missingId: {
      id = R.id.mar_item_layout;
      LinearLayout marItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (marItemLayout == null) {
        break missingId;
      }

      id = R.id.mar_item_layout_1;
      LinearLayout marItemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (marItemLayout1 == null) {
        break missingId;
      }

      id = R.id.mar_item_layout_2;
      LinearLayout marItemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (marItemLayout2 == null) {
        break missingId;
      }

      id = R.id.mar_iv_loc;
      ImageView marIvLoc = ViewBindings.findChildViewById(rootView, id);
      if (marIvLoc == null) {
        break missingId;
      }

      id = R.id.mar_tv_city;
      TextView marTvCity = ViewBindings.findChildViewById(rootView, id);
      if (marTvCity == null) {
        break missingId;
      }

      id = R.id.mar_tv_time;
      TextView marTvTime = ViewBindings.findChildViewById(rootView, id);
      if (marTvTime == null) {
        break missingId;
      }

      return new LayoutManiAssessResultItemBinding((ASFrameLayout) rootView, marItemLayout,
          marItemLayout1, marItemLayout2, marIvLoc, marTvCity, marTvTime);
    }
    // The message gives the full package:type/entry name, so a missing container and a missing
    // text view can be told apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
