/*
 * Binds the activity_ship_fee_modify layout: a title bar with a back image and a save button, plus
 * three numbered rows each made of a CheckBox, an EditText and a LinearLayout. Both inflate
 * overloads build the tree and bind resolves the twelve child views, so a returned instance always
 * holds all of them and a LinearLayout root. The numbered fields are independent references;
 * nothing in this class links checkbox 1 to input 1 or keeps their states in step.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityShipFeeModifyBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the row layouts below are LinearLayouts too, and this one differs
   * only in being the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView shipFeeBtnBack;

  @NonNull
  public final Button shipFeeBtnSave;

  @NonNull
  public final CheckBox shipFeeCheckbox1;

  @NonNull
  public final CheckBox shipFeeCheckbox2;

  @NonNull
  public final CheckBox shipFeeCheckbox3;

  @NonNull
  public final EditText shipFeeInputEt1;

  @NonNull
  public final EditText shipFeeInputEt2;

  @NonNull
  public final EditText shipFeeInputEt3;

  @NonNull
  public final LinearLayout shipFeeInputLayout1;

  @NonNull
  public final LinearLayout shipFeeInputLayout2;

  @NonNull
  public final LinearLayout shipFeeInputLayout3;

  /**
   * Reachable only from bind, so every instance is built from views that were all found.
   */
  private ActivityShipFeeModifyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView shipFeeBtnBack,
      @NonNull Button shipFeeBtnSave, @NonNull CheckBox shipFeeCheckbox1,
      @NonNull CheckBox shipFeeCheckbox2, @NonNull CheckBox shipFeeCheckbox3,
      @NonNull EditText shipFeeInputEt1, @NonNull EditText shipFeeInputEt2,
      @NonNull EditText shipFeeInputEt3, @NonNull LinearLayout shipFeeInputLayout1,
      @NonNull LinearLayout shipFeeInputLayout2, @NonNull LinearLayout shipFeeInputLayout3) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.shipFeeBtnBack = shipFeeBtnBack;
    this.shipFeeBtnSave = shipFeeBtnSave;
    this.shipFeeCheckbox1 = shipFeeCheckbox1;
    this.shipFeeCheckbox2 = shipFeeCheckbox2;
    this.shipFeeCheckbox3 = shipFeeCheckbox3;
    this.shipFeeInputEt1 = shipFeeInputEt1;
    this.shipFeeInputEt2 = shipFeeInputEt2;
    this.shipFeeInputEt3 = shipFeeInputEt3;
    this.shipFeeInputLayout1 = shipFeeInputLayout1;
    this.shipFeeInputLayout2 = shipFeeInputLayout2;
    this.shipFeeInputLayout3 = shipFeeInputLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, typed as LinearLayout so callers skip a cast.
    return rootView;
  }

  @NonNull
  public static ActivityShipFeeModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShipFeeModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; adding it is done by addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ship_fee_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShipFeeModifyBinding bind(@NonNull View rootView) {
    // Left holding the last ID tried, which after a break is the one that was not found.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById searches below rootView and returns null for an absent ID; a view of an
      // unrelated class under this ID throws ClassCastException at the assignment instead.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.ship_fee_btn_back;
      ImageView shipFeeBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (shipFeeBtnBack == null) {
        break missingId;
      }

      id = R.id.ship_fee_btn_save;
      Button shipFeeBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (shipFeeBtnSave == null) {
        break missingId;
      }

      id = R.id.ship_fee_checkbox1;
      // Any view whose class extends CheckBox satisfies this lookup; only a missing ID or an
      // unrelated class stops it.
      CheckBox shipFeeCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (shipFeeCheckbox1 == null) {
        break missingId;
      }

      id = R.id.ship_fee_checkbox2;
      CheckBox shipFeeCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (shipFeeCheckbox2 == null) {
        break missingId;
      }

      id = R.id.ship_fee_checkbox3;
      CheckBox shipFeeCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (shipFeeCheckbox3 == null) {
        break missingId;
      }

      id = R.id.ship_fee_input_et1;
      EditText shipFeeInputEt1 = ViewBindings.findChildViewById(rootView, id);
      if (shipFeeInputEt1 == null) {
        break missingId;
      }

      id = R.id.ship_fee_input_et2;
      EditText shipFeeInputEt2 = ViewBindings.findChildViewById(rootView, id);
      if (shipFeeInputEt2 == null) {
        break missingId;
      }

      id = R.id.ship_fee_input_et3;
      EditText shipFeeInputEt3 = ViewBindings.findChildViewById(rootView, id);
      if (shipFeeInputEt3 == null) {
        break missingId;
      }

      // The row containers come after the edit texts only because lookups follow alphabetical ID
      // order, input_et before input_layout, which decides which name a failure reports.
      id = R.id.ship_fee_input_layout1;
      LinearLayout shipFeeInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shipFeeInputLayout1 == null) {
        break missingId;
      }

      id = R.id.ship_fee_input_layout2;
      LinearLayout shipFeeInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shipFeeInputLayout2 == null) {
        break missingId;
      }

      id = R.id.ship_fee_input_layout3;
      LinearLayout shipFeeInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (shipFeeInputLayout3 == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityShipFeeModifyBinding((LinearLayout) rootView, appTitleLayout, shipFeeBtnBack,
          shipFeeBtnSave, shipFeeCheckbox1, shipFeeCheckbox2, shipFeeCheckbox3, shipFeeInputEt1,
          shipFeeInputEt2, shipFeeInputEt3, shipFeeInputLayout1, shipFeeInputLayout2,
          shipFeeInputLayout3);
    }
    // Example: with ship_fee_input_et2 absent, seven lookups pass, the eighth breaks, and id stays
    // at R.id.ship_fee_input_et2 for the message; later views such as the row layouts are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
