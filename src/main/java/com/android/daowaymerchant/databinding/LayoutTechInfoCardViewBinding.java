/*
 * Binds the layout_tech_info_card_view layout to thirteen typed, final view fields. They include
 * ImageViews, two nested LinearLayouts, a MultipleTextViewGroup and several TextViews. inflate
 * builds the view tree from the layout resource and hands the root to bind. bind finds each
 * descendant by id in declaration order. It returns a filled holder only when every view exists
 * and otherwise throws with the first missing id's resource name. Callers use the public fields to
 * fill the card and getRoot to attach it.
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
import com.android.view.MultipleTextViewGroup;

public final class LayoutTechInfoCardViewBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemTechCardIvPic;

  @NonNull
  public final LinearLayout itemTechCardRzLayout;

  /**
   * The view under item_tech_card_tag_mtvg must be a MultipleTextViewGroup; the assignment in bind
   * casts it and throws ClassCastException otherwise.
   */
  @NonNull
  public final MultipleTextViewGroup itemTechCardTagMtvg;

  @NonNull
  public final TextView itemTechCardTvActive;

  @NonNull
  public final TextView itemTechCardTvDesc;

  @NonNull
  public final TextView itemTechCardTvDistance;

  @NonNull
  public final TextView itemTechCardTvName;

  /**
   * These three text views have separate ids and are looked up one by one, each required.
   */
  @NonNull
  public final TextView itemTechCardTvRz1;

  @NonNull
  public final TextView itemTechCardTvRz2;

  @NonNull
  public final TextView itemTechCardTvRz3;

  @NonNull
  public final TextView itemTechCardTvTime;

  @NonNull
  public final ImageView itemTechIvBao;

  @NonNull
  public final LinearLayout itemTechTimeLayout;

  /**
   * Parameters follow the same order as the lookups in bind, its only caller, which passes them
   * only once all thirteen are non-null.
   */
  private LayoutTechInfoCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemTechCardIvPic, @NonNull LinearLayout itemTechCardRzLayout,
      @NonNull MultipleTextViewGroup itemTechCardTagMtvg, @NonNull TextView itemTechCardTvActive,
      @NonNull TextView itemTechCardTvDesc, @NonNull TextView itemTechCardTvDistance,
      @NonNull TextView itemTechCardTvName, @NonNull TextView itemTechCardTvRz1,
      @NonNull TextView itemTechCardTvRz2, @NonNull TextView itemTechCardTvRz3,
      @NonNull TextView itemTechCardTvTime, @NonNull ImageView itemTechIvBao,
      @NonNull LinearLayout itemTechTimeLayout) {
    this.rootView = rootView;
    this.itemTechCardIvPic = itemTechCardIvPic;
    this.itemTechCardRzLayout = itemTechCardRzLayout;
    this.itemTechCardTagMtvg = itemTechCardTagMtvg;
    this.itemTechCardTvActive = itemTechCardTvActive;
    this.itemTechCardTvDesc = itemTechCardTvDesc;
    this.itemTechCardTvDistance = itemTechCardTvDistance;
    this.itemTechCardTvName = itemTechCardTvName;
    this.itemTechCardTvRz1 = itemTechCardTvRz1;
    this.itemTechCardTvRz2 = itemTechCardTvRz2;
    this.itemTechCardTvRz3 = itemTechCardTvRz3;
    this.itemTechCardTvTime = itemTechCardTvTime;
    this.itemTechIvBao = itemTechIvBao;
    this.itemTechTimeLayout = itemTechTimeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTechInfoCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTechInfoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params, with attachToRoot false so it returns
    // the card's own root for bind; addView then attaches it when asked. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tech_info_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTechInfoCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Lookups stop at the first null and jump to the throw. For example, if item_tech_card_tv_rz_2
    // is absent, the eight lookups before it succeed, the four after it are skipped, and that id
    // is named in the exception.
    missingId: {
      id = R.id.item_tech_card_iv_pic;
      ImageView itemTechCardIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemTechCardIvPic == null) {
        break missingId;
      }

      id = R.id.item_tech_card_rz_layout;
      LinearLayout itemTechCardRzLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTechCardRzLayout == null) {
        break missingId;
      }

      id = R.id.item_tech_card_tag_mtvg;
      // findChildViewById is generic, so this assignment inserts the cast; a view of another type
      // under this id fails here with ClassCastException.
      MultipleTextViewGroup itemTechCardTagMtvg = ViewBindings.findChildViewById(rootView, id);
      if (itemTechCardTagMtvg == null) {
        break missingId;
      }

      id = R.id.item_tech_card_tv_active;
      TextView itemTechCardTvActive = ViewBindings.findChildViewById(rootView, id);
      if (itemTechCardTvActive == null) {
        break missingId;
      }

      id = R.id.item_tech_card_tv_desc;
      TextView itemTechCardTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemTechCardTvDesc == null) {
        break missingId;
      }

      id = R.id.item_tech_card_tv_distance;
      TextView itemTechCardTvDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemTechCardTvDistance == null) {
        break missingId;
      }

      id = R.id.item_tech_card_tv_name;
      TextView itemTechCardTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTechCardTvName == null) {
        break missingId;
      }

      id = R.id.item_tech_card_tv_rz_1;
      TextView itemTechCardTvRz1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTechCardTvRz1 == null) {
        break missingId;
      }

      id = R.id.item_tech_card_tv_rz_2;
      TextView itemTechCardTvRz2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTechCardTvRz2 == null) {
        break missingId;
      }

      id = R.id.item_tech_card_tv_rz_3;
      TextView itemTechCardTvRz3 = ViewBindings.findChildViewById(rootView, id);
      if (itemTechCardTvRz3 == null) {
        break missingId;
      }

      id = R.id.item_tech_card_tv_time;
      TextView itemTechCardTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTechCardTvTime == null) {
        break missingId;
      }

      id = R.id.item_tech_iv_bao;
      ImageView itemTechIvBao = ViewBindings.findChildViewById(rootView, id);
      if (itemTechIvBao == null) {
        break missingId;
      }

      id = R.id.item_tech_time_layout;
      LinearLayout itemTechTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTechTimeLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout,
      // even with every child found.
      return new LayoutTechInfoCardViewBinding((LinearLayout) rootView, itemTechCardIvPic,
          itemTechCardRzLayout, itemTechCardTagMtvg, itemTechCardTvActive, itemTechCardTvDesc,
          itemTechCardTvDistance, itemTechCardTvName, itemTechCardTvRz1, itemTechCardTvRz2,
          itemTechCardTvRz3, itemTechCardTvTime, itemTechIvBao, itemTechTimeLayout);
    }
    // Only a break reaches here, so id is the failed lookup's id; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
