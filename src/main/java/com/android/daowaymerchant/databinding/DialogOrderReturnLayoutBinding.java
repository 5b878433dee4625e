/*
 * Wraps an inflated dialog_order_return_layout view tree in an object holding typed references to
 * its LinearLayout root and twenty-one named child views. Callers obtain an instance from either
 * inflate overload or from bind on an existing view. Both inflate paths end in bind, which looks
 * up every child by resource ID in a fixed order. bind either returns a binding with every field
 * set or throws a NullPointerException naming the first ID it could not find. All references are
 * final, so once built the binding always points at the same views, and getRoot returns the same
 * layout on every call.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MyFlexibleListView;

/**
 * a {@link ViewBinding} for {@code dialog_order_return_layout.xml}.
 *
 * <p> The instance for this binding class can be obtained with {@link #inflate(LayoutInflater)}.
 */
public final class DialogOrderReturnLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; bind casts the
   * view it is given to LinearLayout, so this holds whatever object was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is non-null once the binding exists, because bind refuses to construct the
   * object if any lookup returns null.
   */
  @NonNull
  public final Button dialogBtnCancel;

  @NonNull
  public final Button dialogBtnConfirm;

  @NonNull
  public final EditText dialogEditContent;

  /**
   * Typed as MyFlexibleListView from com.android.view; the lookup assigns the found view to this
   * type, so a view with this ID but an incompatible class fails with ClassCastException rather
   * than taking the missing-ID path.
   */
  @NonNull
  public final MyFlexibleListView dialogEditListview;

  @NonNull
  public final TextView dialogEditSelectedContent;

  @NonNull
  public final LinearLayout dialogEditSpinner;

  @NonNull
  public final ImageView dialogOrderReturnBtnCancel;

  @NonNull
  public final EditText dialogOrderReturnEtInputBill;

  /**
   * The four numbered LinearLayout containers are each required; bind stops at the first one
   * absent from the layout.
   */
  @NonNull
  public final LinearLayout dialogOrderReturnLayout1;

  @NonNull
  public final LinearLayout dialogOrderReturnLayout2;

  @NonNull
  public final LinearLayout dialogOrderReturnLayout3;

  @NonNull
  public final LinearLayout dialogOrderReturnLayout4;

  /**
   * Only tv_1, tv_2 and tv_4 are looked up among the numbered TextViews, so there is no field for
   * a third one.
   */
  @NonNull
  public final TextView dialogOrderReturnTv1;

  @NonNull
  public final TextView dialogOrderReturnTv2;

  @NonNull
  public final TextView dialogOrderReturnTv4;

  @NonNull
  public final TextView dialogOrderReturnTvActual;

  @NonNull
  public final TextView dialogOrderReturnTvExpected;

  @NonNull
  public final TextView dialogOrderReturnTvTitle1;

  @NonNull
  public final TextView dialogOrderReturnTvTitle2;

  @NonNull
  public final TextView dialogOrderReturnTvTitle3;

  @NonNull
  public final TextView dialogOrderReturnTvTitle4;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter;
   * each reference is stored as given.
   */
  private DialogOrderReturnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBtnCancel, @NonNull Button dialogBtnConfirm,
      @NonNull EditText dialogEditContent, @NonNull MyFlexibleListView dialogEditListview,
      @NonNull TextView dialogEditSelectedContent, @NonNull LinearLayout dialogEditSpinner,
      @NonNull ImageView dialogOrderReturnBtnCancel,
      @NonNull EditText dialogOrderReturnEtInputBill,
      @NonNull LinearLayout dialogOrderReturnLayout1,
      @NonNull LinearLayout dialogOrderReturnLayout2,
      @NonNull LinearLayout dialogOrderReturnLayout3,
      @NonNull LinearLayout dialogOrderReturnLayout4, @NonNull TextView dialogOrderReturnTv1,
      @NonNull TextView dialogOrderReturnTv2, @NonNull TextView dialogOrderReturnTv4,
      @NonNull TextView dialogOrderReturnTvActual, @NonNull TextView dialogOrderReturnTvExpected,
      @NonNull TextView dialogOrderReturnTvTitle1, @NonNull TextView dialogOrderReturnTvTitle2,
      @NonNull TextView dialogOrderReturnTvTitle3, @NonNull TextView dialogOrderReturnTvTitle4) {
    this.rootView = rootView;
    this.dialogBtnCancel = dialogBtnCancel;
    this.dialogBtnConfirm = dialogBtnConfirm;
    this.dialogEditContent = dialogEditContent;
    this.dialogEditListview = dialogEditListview;
    this.dialogEditSelectedContent = dialogEditSelectedContent;
    this.dialogEditSpinner = dialogEditSpinner;
    this.dialogOrderReturnBtnCancel = dialogOrderReturnBtnCancel;
    this.dialogOrderReturnEtInputBill = dialogOrderReturnEtInputBill;
    this.dialogOrderReturnLayout1 = dialogOrderReturnLayout1;
    this.dialogOrderReturnLayout2 = dialogOrderReturnLayout2;
    this.dialogOrderReturnLayout3 = dialogOrderReturnLayout3;
    this.dialogOrderReturnLayout4 = dialogOrderReturnLayout4;
    this.dialogOrderReturnTv1 = dialogOrderReturnTv1;
    this.dialogOrderReturnTv2 = dialogOrderReturnTv2;
    this.dialogOrderReturnTv4 = dialogOrderReturnTv4;
    this.dialogOrderReturnTvActual = dialogOrderReturnTvActual;
    this.dialogOrderReturnTvExpected = dialogOrderReturnTvExpected;
    this.dialogOrderReturnTvTitle1 = dialogOrderReturnTvTitle1;
    this.dialogOrderReturnTvTitle2 = dialogOrderReturnTvTitle2;
    this.dialogOrderReturnTvTitle3 = dialogOrderReturnTvTitle3;
    this.dialogOrderReturnTvTitle4 = dialogOrderReturnTvTitle4;
  }

  /**
   * Returns the view handed to bind, whether it came from inflate or from a direct bind call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, the root's layout parameters from
   * XML are not resolved against a container, and the view stays detached.
   */
  @NonNull
  public static DialogOrderReturnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderReturnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true, so inflate returns the
    // layout root rather than the parent; parent serves only to build layout parameters.
    View root = inflater.inflate(R.layout.dialog_order_return_layout, parent, false);
    // attachToParent true requires a non-null parent, since parent is dereferenced here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required child and, only if all twenty-one are
   * found, casts rootView to LinearLayout and builds the binding.
   */
  @NonNull
  public static DialogOrderReturnLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Any lookup returning null breaks to the error path after the block, skipping the remaining
    // lookups and the constructor. Example: if dialog_edit_content is absent, id holds
    // R.id.dialog_edit_content at the break, and the lookups from dialog_edit_listview onward
    // never run.
    missingId: {
      id = R.id.dialog_btn_cancel;
      Button dialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_btn_confirm;
      Button dialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_edit_content;
      EditText dialogEditContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditContent == null) {
        break missingId;
      }

      id = R.id.dialog_edit_listview;
      MyFlexibleListView dialogEditListview = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditListview == null) {
        break missingId;
      }

      id = R.id.dialog_edit_selected_content;
      TextView dialogEditSelectedContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditSelectedContent == null) {
        break missingId;
      }

      id = R.id.dialog_edit_spinner;
      LinearLayout dialogEditSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditSpinner == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_btn_cancel;
      ImageView dialogOrderReturnBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_et_input_bill;
      EditText dialogOrderReturnEtInputBill = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnEtInputBill == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_layout_1;
      LinearLayout dialogOrderReturnLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnLayout1 == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_layout_2;
      LinearLayout dialogOrderReturnLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnLayout2 == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_layout_3;
      LinearLayout dialogOrderReturnLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnLayout3 == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_layout_4;
      LinearLayout dialogOrderReturnLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnLayout4 == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_tv_1;
      TextView dialogOrderReturnTv1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnTv1 == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_tv_2;
      TextView dialogOrderReturnTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnTv2 == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_tv_4;
      TextView dialogOrderReturnTv4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnTv4 == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_tv_actual;
      TextView dialogOrderReturnTvActual = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnTvActual == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_tv_expected;
      TextView dialogOrderReturnTvExpected = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnTvExpected == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_tv_title_1;
      TextView dialogOrderReturnTvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnTvTitle1 == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_tv_title_2;
      TextView dialogOrderReturnTvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnTvTitle2 == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_tv_title_3;
      TextView dialogOrderReturnTvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnTvTitle3 == null) {
        break missingId;
      }

      id = R.id.dialog_order_return_tv_title_4;
      TextView dialogOrderReturnTvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderReturnTvTitle4 == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException here, only
      // after every child lookup has passed. Arguments follow the constructor's order, which
      // matches the field declarations.
      return new DialogOrderReturnLayoutBinding((LinearLayout) rootView, dialogBtnCancel,
          dialogBtnConfirm, dialogEditContent, dialogEditListview, dialogEditSelectedContent,
          dialogEditSpinner, dialogOrderReturnBtnCancel, dialogOrderReturnEtInputBill,
          dialogOrderReturnLayout1, dialogOrderReturnLayout2, dialogOrderReturnLayout3,
          dialogOrderReturnLayout4, dialogOrderReturnTv1, dialogOrderReturnTv2,
          dialogOrderReturnTv4, dialogOrderReturnTvActual, dialogOrderReturnTvExpected,
          dialogOrderReturnTvTitle1, dialogOrderReturnTvTitle2, dialogOrderReturnTvTitle3,
          dialogOrderReturnTvTitle4);
    }
    // Reached only through a break; getResourceName turns the failing ID into its full
    // package:type/entry name for the message, and throws Resources.NotFoundException if
    // rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers learn only the first missing ID in lookup order, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
