/*
 * Binds the dialog_price_select_sku layout: a LinearLayout root and ten required child views,
 * among them a MultipleTextViewGroup and a MyMaxHeightScrollView from com.android.view. inflate
 * always inflates detached, adds the view to the given parent when asked, and then delegates to
 * bind. bind resolves each child by ID in declaration order. It either returns a fully populated
 * instance or throws a NullPointerException naming the first ID absent from the tree. All fields
 * are final and set once in the private constructor.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MultipleTextViewGroup;
import com.android.view.MyMaxHeightScrollView;

/**
 * a {@link ViewBinding} for {@code dialog_price_select_sku.xml}.
 *
 * <p> The instance for this binding class can be obtained with {@link #inflate(LayoutInflater)}.
 */
public final class DialogPriceSelectSkuBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogPriceAddCartBtnClose;

  @NonNull
  public final Button dialogPriceAddCartBtnConfig;

  @NonNull
  public final ImageView dialogPriceAddCartIvPic;

  /**
   * Declared as the MultipleTextViewGroup type from com.android.view; the lookup assigns the found
   * view to this type, so a view with a matching ID but another class throws ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final MultipleTextViewGroup dialogPriceAddCartMtvgSku;

  /**
   * Declared as MyMaxHeightScrollView; bind only checks that a view with this ID exists below the
   * root and fits this type.
   */
  @NonNull
  public final MyMaxHeightScrollView dialogPriceAddCartScrollview;

  @NonNull
  public final TextView dialogPriceAddCartSkuHint;

  @NonNull
  public final TextView dialogPriceAddCartTvName;

  @NonNull
  public final TextView dialogPriceAddCartTvPrice;

  @NonNull
  public final TextView dialogPriceAddCartTvPriceUnit;

  @NonNull
  public final TextView dialogPriceAddCartTvSkuName;

  /**
   * Private, so the only way in is bind, which guarantees that none of the ten arguments is null.
   */
  private DialogPriceSelectSkuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogPriceAddCartBtnClose, @NonNull Button dialogPriceAddCartBtnConfig,
      @NonNull ImageView dialogPriceAddCartIvPic,
      @NonNull MultipleTextViewGroup dialogPriceAddCartMtvgSku,
      @NonNull MyMaxHeightScrollView dialogPriceAddCartScrollview,
      @NonNull TextView dialogPriceAddCartSkuHint, @NonNull TextView dialogPriceAddCartTvName,
      @NonNull TextView dialogPriceAddCartTvPrice, @NonNull TextView dialogPriceAddCartTvPriceUnit,
      @NonNull TextView dialogPriceAddCartTvSkuName) {
    this.rootView = rootView;
    this.dialogPriceAddCartBtnClose = dialogPriceAddCartBtnClose;
    this.dialogPriceAddCartBtnConfig = dialogPriceAddCartBtnConfig;
    this.dialogPriceAddCartIvPic = dialogPriceAddCartIvPic;
    this.dialogPriceAddCartMtvgSku = dialogPriceAddCartMtvgSku;
    this.dialogPriceAddCartScrollview = dialogPriceAddCartScrollview;
    this.dialogPriceAddCartSkuHint = dialogPriceAddCartSkuHint;
    this.dialogPriceAddCartTvName = dialogPriceAddCartTvName;
    this.dialogPriceAddCartTvPrice = dialogPriceAddCartTvPrice;
    this.dialogPriceAddCartTvPriceUnit = dialogPriceAddCartTvPriceUnit;
    this.dialogPriceAddCartTvSkuName = dialogPriceAddCartTvSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; a dialog showing this layout would use this view.
    return rootView;
  }

  @NonNull
  public static DialogPriceSelectSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so the root's XML layout parameters
    // are dropped and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceSelectSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-wired to false so that inflate returns the layout root itself; when
    // parent is non-null it only supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_price_select_sku, parent, false);
    // Attaches manually afterwards; attachToParent true with a null parent makes this call throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all ten children under rootView in field order and only then constructs the binding;
   * the first null lookup aborts the whole bind.
   */
  @NonNull
  public static DialogPriceSelectSkuBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path below can report which lookup failed.
    int id;
    // Breaking out of this block skips every later lookup; for example, if
    // dialog_price_add_cart_tv_price is missing, the price-unit and sku-name lookups never run and
    // id names the price view.
    missingId: {
      id = R.id.dialog_price_add_cart_btn_close;
      ImageView dialogPriceAddCartBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceAddCartBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_price_add_cart_btn_config;
      Button dialogPriceAddCartBtnConfig = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceAddCartBtnConfig == null) {
        break missingId;
      }

      id = R.id.dialog_price_add_cart_iv_pic;
      ImageView dialogPriceAddCartIvPic = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceAddCartIvPic == null) {
        break missingId;
      }

      id = R.id.dialog_price_add_cart_mtvg_sku;
      MultipleTextViewGroup dialogPriceAddCartMtvgSku = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceAddCartMtvgSku == null) {
        break missingId;
      }

      id = R.id.dialog_price_add_cart_scrollview;
      MyMaxHeightScrollView dialogPriceAddCartScrollview = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceAddCartScrollview == null) {
        break missingId;
      }

      id = R.id.dialog_price_add_cart_sku_hint;
      TextView dialogPriceAddCartSkuHint = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceAddCartSkuHint == null) {
        break missingId;
      }

      id = R.id.dialog_price_add_cart_tv_name;
      TextView dialogPriceAddCartTvName = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceAddCartTvName == null) {
        break missingId;
      }

      id = R.id.dialog_price_add_cart_tv_price;
      TextView dialogPriceAddCartTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceAddCartTvPrice == null) {
        break missingId;
      }

      id = R.id.dialog_price_add_cart_tv_price_unit;
      TextView dialogPriceAddCartTvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceAddCartTvPriceUnit == null) {
        break missingId;
      }

      id = R.id.dialog_price_add_cart_tv_sku_name;
      TextView dialogPriceAddCartTvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (dialogPriceAddCartTvSkuName == null) {
        break missingId;
      }

      // Unchecked cast, performed only after all lookups succeed; a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new DialogPriceSelectSkuBinding((LinearLayout) rootView, dialogPriceAddCartBtnClose,
          dialogPriceAddCartBtnConfig, dialogPriceAddCartIvPic, dialogPriceAddCartMtvgSku,
          dialogPriceAddCartScrollview, dialogPriceAddCartSkuHint, dialogPriceAddCartTvName,
          dialogPriceAddCartTvPrice, dialogPriceAddCartTvPriceUnit, dialogPriceAddCartTvSkuName);
    }
    // Reached only via a break, with id holding the missing view's ID; getResourceName expands it
    // to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
