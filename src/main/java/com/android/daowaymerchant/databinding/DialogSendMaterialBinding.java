/*
 * Binds the dialog_send_material layout: a LinearLayout root with a button row, cancel and ok
 * TextViews, a close ImageView, an EditText and three more TextViews. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves the children by id in field order
 * and builds the holder through the private constructor. layoutAlertDialog is not looked up but is
 * the root itself, so it and getRoot return the same view. A missing child stops bind with a
 * NullPointerException naming its id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class DialogSendMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout3;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  /**
   * Holds the same LinearLayout as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout layoutAlertDialog;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView sellerQuantity;

  @NonNull
  public final EditText smEdit;

  @NonNull
  public final TextView techName;

  @NonNull
  public final TextView techQuantity;

  private DialogSendMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout3, @NonNull TextView cancel, @NonNull ImageView close,
      @NonNull LinearLayout layoutAlertDialog, @NonNull TextView ok,
      @NonNull TextView sellerQuantity, @NonNull EditText smEdit, @NonNull TextView techName,
      @NonNull TextView techQuantity) {
    this.rootView = rootView;
    this.buttonLayout3 = buttonLayout3;
    this.cancel = cancel;
    this.close = close;
    this.layoutAlertDialog = layoutAlertDialog;
    this.ok = ok;
    this.sellerQuantity = sellerQuantity;
    this.smEdit = smEdit;
    this.techName = techName;
    this.techQuantity = techQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that a given parent only supplies layout params. attachToParent is
    // applied through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_send_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMaterialBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Seven children are looked up, from buttonLayout_3 through tech_quantity, and the first
      // null breaks out with id set to it.
      id = R.id.buttonLayout_3;
      LinearLayout buttonLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout3 == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // This field needs no lookup and id is not changed, because the root itself is used. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutAlertDialog = (LinearLayout) rootView;

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.seller_quantity;
      TextView sellerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (sellerQuantity == null) {
        break missingId;
      }

      id = R.id.sm_edit;
      EditText smEdit = ViewBindings.findChildViewById(rootView, id);
      if (smEdit == null) {
        break missingId;
      }

      id = R.id.tech_name;
      TextView techName = ViewBindings.findChildViewById(rootView, id);
      if (techName == null) {
        break missingId;
      }

      id = R.id.tech_quantity;
      TextView techQuantity = ViewBindings.findChildViewById(rootView, id);
      if (techQuantity == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutAlertDialog, both after the
      // same cast.
      return new DialogSendMaterialBinding((LinearLayout) rootView, buttonLayout3, cancel, close,
          layoutAlertDialog, ok, sellerQuantity, smEdit, techName, techQuantity);
    }
    // Runs only after a break. For example, when sm_edit is missing the five earlier lookups have
    // passed and the message names sm_edit's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
