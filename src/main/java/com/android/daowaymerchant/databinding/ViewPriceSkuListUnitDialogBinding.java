/*
 * Binds the view_price_sku_list_unit_dialog layout to typed references: a FrameLayout root holding
 * two LinearLayouts, one WheelView, and close and confirm controls. Both inflate overloads inflate
 * the layout and hand the root to bind. bind resolves each child by id and builds the binding only
 * when all five are found. Otherwise it throws, naming the first id it could not find. Callers
 * then read the public final fields or getRoot.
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

import kankan.wheel.widget.WheelView;

public final class ViewPriceSkuListUnitDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is the layout's top element, which
   * bind casts to FrameLayout.
   */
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

  /**
   * Private so that bind is the only way to create a binding; bind null-checks every child first,
   * so no field is ever null.
   */
  private ViewPriceSkuListUnitDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout olsRootview, @NonNull LinearLayout olsWhellviewLayout,
      @NonNull WheelView priceDialogWheel1, @NonNull ImageView priceUnitDialogBtnClose,
      @NonNull TextView priceUnitDialogBtnConfirm) {
    this.rootView = rootView;
    this.olsRootview = olsRootview;
    this.olsWhellviewLayout = olsWhellviewLayout;
    this.priceDialogWheel1 = priceDialogWheel1;
    this.priceUnitDialogBtnClose = priceUnitDialogBtnClose;
    this.priceUnitDialogBtnConfirm = priceUnitDialogBtnConfirm;
  }

@NonNull
@Override
public FrameLayout getRoot() {
      return rootView;
}

  public static ViewPriceSkuListUnitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

  /**
   * Always inflates with attachToParent false, so parent only supplies layout params, then adds
   * root by hand. A true attachToParent with a null parent therefore fails at addView.
   */
  public static ViewPriceSkuListUnitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_price_sku_list_unit_dialog, parent, false);
    if (attachToParent) {
            parent.addView(root);
    }
        return bind(root);
    }

  @NonNull
  public static ViewPriceSkuListUnitDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
        id = R.id.ols_rootview;
      LinearLayout olsRootview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (olsRootview == null) {
        break missingId;
      }

        id = R.id.ols_whellview_layout;
      LinearLayout olsWhellviewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (olsWhellviewLayout == null) {
        break missingId;
      }

        id = R.id.price_dialog_wheel_1;
      WheelView priceDialogWheel1 = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (priceDialogWheel1 == null) {
        break missingId;
      }

        id = R.id.price_unit_dialog_btn_close;
      ImageView priceUnitDialogBtnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (priceUnitDialogBtnClose == null) {
        break missingId;
      }

        id = R.id.price_unit_dialog_btn_confirm;
      TextView priceUnitDialogBtnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceUnitDialogBtnConfirm == null) {
        break missingId;
      }

      // rootView itself must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewPriceSkuListUnitDialogBinding((FrameLayout) rootView, olsRootview,
          olsWhellviewLayout, priceDialogWheel1, priceUnitDialogBtnClose, priceUnitDialogBtnConfirm
          );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
