/*
 * Binds the six child views of view_price_list_unit_dialog to final fields, including one
 * WheelView and an EditText. Either inflate overload inflates the layout without attaching it,
 * adds it to parent only if asked, and then calls bind. bind looks the ids up one after another
 * and returns a binding only if every view exists. Otherwise it throws a NullPointerException
 * naming the first missing id, and a root that is not a FrameLayout makes the final cast throw.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

import kankan.wheel.widget.WheelView;

public final class ViewPriceListUnitDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout olsRootview;

  @NonNull
  public final LinearLayout olsWhellviewLayout;

  @NonNull
  public final WheelView priceDialogWheel1;

  @NonNull
  public final ImageView priceUnitDialogBtnClose;

  @NonNull
  public final TextView priceUnitDialogBtnConfirm;

  @NonNull
  public final EditText priceUnitDialogEtBill;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private ViewPriceListUnitDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout olsRootview, @NonNull LinearLayout olsWhellviewLayout,
      @NonNull WheelView priceDialogWheel1, @NonNull ImageView priceUnitDialogBtnClose,
      @NonNull TextView priceUnitDialogBtnConfirm, @NonNull EditText priceUnitDialogEtBill) {
    this.rootView = rootView;
    this.olsRootview = olsRootview;
    this.olsWhellviewLayout = olsWhellviewLayout;
    this.priceDialogWheel1 = priceDialogWheel1;
    this.priceUnitDialogBtnClose = priceUnitDialogBtnClose;
    this.priceUnitDialogBtnConfirm = priceUnitDialogBtnConfirm;
    this.priceUnitDialogEtBill = priceUnitDialogEtBill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceListUnitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceListUnitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent.
    // Attaching is done by addView instead, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_price_list_unit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceListUnitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, with no price_unit_dialog_et_bill in the tree, the first five lookups succeed
      // and id is set to R.id.price_unit_dialog_et_bill. The break then leaves the block, and the
      // exception names that id.
      id = R.id.ols_rootview;
      LinearLayout olsRootview = ViewBindings.findChildViewById(rootView, id);
      if (olsRootview == null) {
        break missingId;
      }

      id = R.id.ols_whellview_layout;
      LinearLayout olsWhellviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (olsWhellviewLayout == null) {
        break missingId;
      }

      id = R.id.price_dialog_wheel_1;
      WheelView priceDialogWheel1 = ViewBindings.findChildViewById(rootView, id);
      if (priceDialogWheel1 == null) {
        break missingId;
      }

      id = R.id.price_unit_dialog_btn_close;
      ImageView priceUnitDialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitDialogBtnClose == null) {
        break missingId;
      }

      id = R.id.price_unit_dialog_btn_confirm;
      TextView priceUnitDialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitDialogBtnConfirm == null) {
        break missingId;
      }

      id = R.id.price_unit_dialog_et_bill;
      // findChildViewById returns null rather than throwing when the id is absent, and that null
      // is what triggers the break.
      EditText priceUnitDialogEtBill = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitDialogEtBill == null) {
        break missingId;
      }

      return new ViewPriceListUnitDialogBinding((FrameLayout) rootView, olsRootview,
          olsWhellviewLayout, priceDialogWheel1, priceUnitDialogBtnClose, priceUnitDialogBtnConfirm,
          priceUnitDialogEtBill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
