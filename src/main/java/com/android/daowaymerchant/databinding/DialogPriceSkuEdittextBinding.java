/*
 * Binds dialog_price_sku_edittext, a LinearLayout root with two required children: a
 * MyFlexibleListView and a TextView. inflate feeds bind, which finds both by ID and throws a
 * NullPointerException naming the first one missing.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MyFlexibleListView;

/**
 * a {@link ViewBinding} for {@code dialog_price_sku_edittext.xml}.
 *
 * <p> The instance for this binding class can be obtained with {@link #inflate(LayoutInflater)}.
 */
public final class DialogPriceSkuEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyFlexibleListView dialogEditListview;

  /**
   * DialogOrderReturnLayoutBinding has a LinearLayout field with this same ID name, but here it is
   * a TextView; each binding assigns the found view to its own field type, so the two layouts are
   * checked independently.
   */
  @NonNull
  public final TextView dialogEditSpinner;

  private DialogPriceSkuEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull MyFlexibleListView dialogEditListview, @NonNull TextView dialogEditSpinner) {
    this.rootView = rootView;
    this.dialogEditListview = dialogEditListview;
    this.dialogEditSpinner = dialogEditSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceSkuEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceSkuEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attachToParent decides separately whether the root is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_price_sku_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is listview, then spinner, so if both are absent the message names
   * dialog_edit_listview.
   */
  @NonNull
  public static DialogPriceSkuEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_edit_listview;
      MyFlexibleListView dialogEditListview = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditListview == null) {
        break missingId;
      }

      id = R.id.dialog_edit_spinner;
      TextView dialogEditSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditSpinner == null) {
        break missingId;
      }

      // Unchecked cast to LinearLayout, done only after both children were found; any other root
      // type throws ClassCastException.
      return new DialogPriceSkuEdittextBinding((LinearLayout) rootView, dialogEditListview,
          dialogEditSpinner);
    }
    // Expands the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
