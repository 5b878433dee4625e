/*
 * Provides typed access to the activity_price_description_edit layout: a title bar with a back
 * image and a save button, plus a RecyclerView. inflate builds the tree and passes its root to
 * bind. bind requires all four children to exist before calling the private constructor, and
 * otherwise throws a NullPointerException naming the first one missing.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityPriceDescriptionEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView priceDescBtnBack;

  @NonNull
  public final Button priceDescBtnSave;

  /**
   * Only the RecyclerView itself is held; its adapter and layout manager are not set in this
   * class.
   */
  @NonNull
  public final RecyclerView priceDescRecyclerview;

  private ActivityPriceDescriptionEditBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView priceDescBtnBack,
      @NonNull Button priceDescBtnSave, @NonNull RecyclerView priceDescRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.priceDescBtnBack = priceDescBtnBack;
    this.priceDescBtnSave = priceDescBtnSave;
    this.priceDescRecyclerview = priceDescRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceDescriptionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceDescriptionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root even when a parent is given,
    // which is what bind expects; the parent only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_price_description_edit, parent, false);
    // parent cannot be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceDescriptionEditBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the constructor and falls through to the throw, with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.price_desc_btn_back;
      ImageView priceDescBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (priceDescBtnBack == null) {
        break missingId;
      }

      id = R.id.price_desc_btn_save;
      Button priceDescBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (priceDescBtnSave == null) {
        break missingId;
      }

      id = R.id.price_desc_recyclerview;
      RecyclerView priceDescRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (priceDescRecyclerview == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if bind is given a root that is not a LinearLayout.
      return new ActivityPriceDescriptionEditBinding((LinearLayout) rootView, appTitleLayout,
          priceDescBtnBack, priceDescBtnSave, priceDescRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
