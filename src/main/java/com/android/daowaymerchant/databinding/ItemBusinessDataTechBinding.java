/*
 * Binds the item_business_data_tech layout to an object holding typed references to its views: an
 * item layout, a picture, a location, a name, and six numbered key/value pairs of text views. Both
 * inflate overloads end in bind. bind looks up all sixteen child ids in a fixed order and builds
 * the instance through the private constructor only when each one was found. If any id is missing,
 * bind leaves its labeled block and throws a NullPointerException that names the first id it could
 * not find. getRoot returns the FrameLayout that was passed to bind.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * After construction the references never change, because every view field is final and assigned
 * exactly once from the private constructor.
 */
public final class ItemBusinessDataTechBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The key and value fields come in pairs numbered 1 to 6; bind fills each of the twelve from its
   * own id and gives no field a default.
   */
  @NonNull
  public final LinearLayout itemBusinessDataItemLayout;

  @NonNull
  public final ImageView itemBusinessDataIvPic;

  @NonNull
  public final TextView itemBusinessDataTvKey1;

  @NonNull
  public final TextView itemBusinessDataTvKey2;

  @NonNull
  public final TextView itemBusinessDataTvKey3;

  @NonNull
  public final TextView itemBusinessDataTvKey4;

  @NonNull
  public final TextView itemBusinessDataTvKey5;

  @NonNull
  public final TextView itemBusinessDataTvKey6;

  @NonNull
  public final TextView itemBusinessDataTvLoc;

  @NonNull
  public final TextView itemBusinessDataTvName;

  @NonNull
  public final TextView itemBusinessDataTvValue1;

  @NonNull
  public final TextView itemBusinessDataTvValue2;

  @NonNull
  public final TextView itemBusinessDataTvValue3;

  @NonNull
  public final TextView itemBusinessDataTvValue4;

  @NonNull
  public final TextView itemBusinessDataTvValue5;

  @NonNull
  public final TextView itemBusinessDataTvValue6;

  /**
   * Reached only from bind, after each of the sixteen views has been checked for null. The
   * argument order must match the order bind passes them in, and since nearly all of them are
   * TextViews, the compiler cannot catch two swapped arguments.
   */
  private ItemBusinessDataTechBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemBusinessDataItemLayout, @NonNull ImageView itemBusinessDataIvPic,
      @NonNull TextView itemBusinessDataTvKey1, @NonNull TextView itemBusinessDataTvKey2,
      @NonNull TextView itemBusinessDataTvKey3, @NonNull TextView itemBusinessDataTvKey4,
      @NonNull TextView itemBusinessDataTvKey5, @NonNull TextView itemBusinessDataTvKey6,
      @NonNull TextView itemBusinessDataTvLoc, @NonNull TextView itemBusinessDataTvName,
      @NonNull TextView itemBusinessDataTvValue1, @NonNull TextView itemBusinessDataTvValue2,
      @NonNull TextView itemBusinessDataTvValue3, @NonNull TextView itemBusinessDataTvValue4,
      @NonNull TextView itemBusinessDataTvValue5, @NonNull TextView itemBusinessDataTvValue6) {
    this.rootView = rootView;
    this.itemBusinessDataItemLayout = itemBusinessDataItemLayout;
    this.itemBusinessDataIvPic = itemBusinessDataIvPic;
    this.itemBusinessDataTvKey1 = itemBusinessDataTvKey1;
    this.itemBusinessDataTvKey2 = itemBusinessDataTvKey2;
    this.itemBusinessDataTvKey3 = itemBusinessDataTvKey3;
    this.itemBusinessDataTvKey4 = itemBusinessDataTvKey4;
    this.itemBusinessDataTvKey5 = itemBusinessDataTvKey5;
    this.itemBusinessDataTvKey6 = itemBusinessDataTvKey6;
    this.itemBusinessDataTvLoc = itemBusinessDataTvLoc;
    this.itemBusinessDataTvName = itemBusinessDataTvName;
    this.itemBusinessDataTvValue1 = itemBusinessDataTvValue1;
    this.itemBusinessDataTvValue2 = itemBusinessDataTvValue2;
    this.itemBusinessDataTvValue3 = itemBusinessDataTvValue3;
    this.itemBusinessDataTvValue4 = itemBusinessDataTvValue4;
    this.itemBusinessDataTvValue5 = itemBusinessDataTvValue5;
    this.itemBusinessDataTvValue6 = itemBusinessDataTvValue6;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    // Always returns the same root that was given to bind, never a new lookup.
    return rootView;
  }

  @NonNull
  public static ItemBusinessDataTechBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root comes back unattached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessDataTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when the caller asks for attachment, the addView below does
    // it. This way the root has parent-built layout parameters in both cases.
    View root = inflater.inflate(R.layout.item_business_data_tech, parent, false);
    // With attachToParent true the parent must be non-null, or addView cannot be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attachment, so a failing lookup happens after the view may
    // already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemBusinessDataTechBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path after the block knows which view
    // was missing.
    int id;
    // Every break jumps to the error path after this block; only a run in which every lookup
    // succeeds reaches the return.
    missingId: {
      id = R.id.item_business_data_item_layout;
      LinearLayout itemBusinessDataItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataItemLayout == null) {
        break missingId;
      }

      id = R.id.item_business_data_iv_pic;
      ImageView itemBusinessDataIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataIvPic == null) {
        break missingId;
      }

      // The six key views are looked up in turn from 1 to 6, then loc and name, then values 1 to
      // 6. If key_4 and value_2 were both absent, the message would name key_4, because it is
      // reached first.
      id = R.id.item_business_data_tv_key_1;
      TextView itemBusinessDataTvKey1 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvKey1 == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_key_2;
      TextView itemBusinessDataTvKey2 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvKey2 == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_key_3;
      TextView itemBusinessDataTvKey3 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvKey3 == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_key_4;
      TextView itemBusinessDataTvKey4 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvKey4 == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_key_5;
      TextView itemBusinessDataTvKey5 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvKey5 == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_key_6;
      TextView itemBusinessDataTvKey6 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvKey6 == null) {
        break missingId;
      }

      // The location view is required like every other view here; a layout without it cannot be
      // bound at all.
      id = R.id.item_business_data_tv_loc;
      TextView itemBusinessDataTvLoc = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvLoc == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_name;
      TextView itemBusinessDataTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvName == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_value_1;
      TextView itemBusinessDataTvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvValue1 == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_value_2;
      TextView itemBusinessDataTvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvValue2 == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_value_3;
      TextView itemBusinessDataTvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvValue3 == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_value_4;
      TextView itemBusinessDataTvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvValue4 == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_value_5;
      TextView itemBusinessDataTvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvValue5 == null) {
        break missingId;
      }

      id = R.id.item_business_data_tv_value_6;
      TextView itemBusinessDataTvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessDataTvValue6 == null) {
        break missingId;
      }

      // The root view itself is not checked by id; it is cast, so the layout's top element must be
      // a FrameLayout or a ClassCastException is thrown here instead of the NullPointerException.
      return new ItemBusinessDataTechBinding((FrameLayout) rootView, itemBusinessDataItemLayout,
          itemBusinessDataIvPic, itemBusinessDataTvKey1, itemBusinessDataTvKey2,
          itemBusinessDataTvKey3, itemBusinessDataTvKey4, itemBusinessDataTvKey5,
          itemBusinessDataTvKey6, itemBusinessDataTvLoc, itemBusinessDataTvName,
          itemBusinessDataTvValue1, itemBusinessDataTvValue2, itemBusinessDataTvValue3,
          itemBusinessDataTvValue4, itemBusinessDataTvValue5, itemBusinessDataTvValue6);
    }
    // Builds the message from the resource name of the last id tried, which is the first one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
