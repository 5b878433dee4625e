/*
 * Binds the six child views of view_price_list_category_dialog to final fields: two LinearLayouts,
 * an ImageView, a TextView and two WheelViews. inflate creates the tree unattached, adds it to
 * parent only when asked, and passes it to bind. bind resolves the ids in a fixed order and
 * constructs the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id. The fields are final and set once, so the object is a fixed view
 * holder for that one tree.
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

public final class ViewPriceListCategoryDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout olsRootview;

  @NonNull
  public final LinearLayout olsWhellviewLayout;

  @NonNull
  public final ImageView priceCategoryDialogBtnClose;

  @NonNull
  public final TextView priceCategoryDialogBtnConfirm;

  @NonNull
  public final WheelView priceDialogWheel1;

  @NonNull
  public final WheelView priceDialogWheel2;

  /**
   * Private; bind is the only caller and has checked every argument for null before calling it.
   */
  private ViewPriceListCategoryDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout olsRootview, @NonNull LinearLayout olsWhellviewLayout,
      @NonNull ImageView priceCategoryDialogBtnClose,
      @NonNull TextView priceCategoryDialogBtnConfirm, @NonNull WheelView priceDialogWheel1,
      @NonNull WheelView priceDialogWheel2) {
    this.rootView = rootView;
    this.olsRootview = olsRootview;
    this.olsWhellviewLayout = olsWhellviewLayout;
    this.priceCategoryDialogBtnClose = priceCategoryDialogBtnClose;
    this.priceCategoryDialogBtnConfirm = priceCategoryDialogBtnConfirm;
    this.priceDialogWheel1 = priceDialogWheel1;
    this.priceDialogWheel2 = priceDialogWheel2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceListCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceListCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, but not when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_price_list_category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceListCategoryDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order the fields are declared. If price_dialog_wheel_2 is absent, the
    // first five succeed, id holds R.id.price_dialog_wheel_2 at the break, and the exception names
    // it.
    missingId: {
      // ols_rootview and ols_whellview_layout are also looked up by other bindings. Each bind
      // searches only under its own rootView, so the shared ids do not clash.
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

      id = R.id.price_category_dialog_btn_close;
      ImageView priceCategoryDialogBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (priceCategoryDialogBtnClose == null) {
        break missingId;
      }

      id = R.id.price_category_dialog_btn_confirm;
      TextView priceCategoryDialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (priceCategoryDialogBtnConfirm == null) {
        break missingId;
      }

      id = R.id.price_dialog_wheel_1;
      WheelView priceDialogWheel1 = ViewBindings.findChildViewById(rootView, id);
      if (priceDialogWheel1 == null) {
        break missingId;
      }

      id = R.id.price_dialog_wheel_2;
      WheelView priceDialogWheel2 = ViewBindings.findChildViewById(rootView, id);
      if (priceDialogWheel2 == null) {
        break missingId;
      }

      return new ViewPriceListCategoryDialogBinding((FrameLayout) rootView, olsRootview,
          olsWhellviewLayout, priceCategoryDialogBtnClose, priceCategoryDialogBtnConfirm,
          priceDialogWheel1, priceDialogWheel2);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
