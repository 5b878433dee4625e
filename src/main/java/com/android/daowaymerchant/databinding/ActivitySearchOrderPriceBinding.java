/*
 * Binds the views of the activity_search_order_price layout to typed fields whose root is a
 * LinearLayout. Both inflate overloads end in bind, and callers holding an already inflated view
 * can call bind directly. bind looks up the eight required ids under the root in a fixed order and
 * builds an instance only when all of them are found. As a result, every public field of a
 * constructed instance refers to a real view, and a layout lacking any id fails before an instance
 * exists.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivitySearchOrderPriceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appTitleLayout;

  @NonNull
  public final LinearLayout layoutSopSearchNodataBg;

  @NonNull
  public final LinearLayout sopBottomLayout;

  @NonNull
  public final ImageView sopBtnBack;

  @NonNull
  public final Button sopBtnSubmit;

  @NonNull
  public final ImageView sopEditIvClear;

  @NonNull
  public final EditText sopEtSearch;

  @NonNull
  public final RecyclerView sopRecyclerview;

  private ActivitySearchOrderPriceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appTitleLayout, @NonNull LinearLayout layoutSopSearchNodataBg,
      @NonNull LinearLayout sopBottomLayout, @NonNull ImageView sopBtnBack,
      @NonNull Button sopBtnSubmit, @NonNull ImageView sopEditIvClear, @NonNull EditText sopEtSearch,
      @NonNull RecyclerView sopRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.layoutSopSearchNodataBg = layoutSopSearchNodataBg;
    this.sopBottomLayout = sopBottomLayout;
    this.sopBtnBack = sopBtnBack;
    this.sopBtnSubmit = sopBtnSubmit;
    this.sopEditIvClear = sopEditIvClear;
    this.sopEtSearch = sopEtSearch;
    this.sopRecyclerview = sopRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have nothing to be resolved against,
    // and the view is left detached for the caller to place, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout parameters
    // for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_search_order_price, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchOrderPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing resource,
    // so construction is skipped and the error path below runs.
    missingId: {
      id = R.id.app_title_layout;
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.layout_sop_search_nodata_bg;
      LinearLayout layoutSopSearchNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutSopSearchNodataBg == null) {
        break missingId;
      }

      id = R.id.sop_bottom_layout;
      LinearLayout sopBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sopBottomLayout == null) {
        break missingId;
      }

      id = R.id.sop_btn_back;
      ImageView sopBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (sopBtnBack == null) {
        break missingId;
      }

      id = R.id.sop_btn_submit;
      Button sopBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (sopBtnSubmit == null) {
        break missingId;
      }

      id = R.id.sop_edit_iv_clear;
      ImageView sopEditIvClear = ViewBindings.findChildViewById(rootView, id);
      if (sopEditIvClear == null) {
        break missingId;
      }

      id = R.id.sop_et_search;
      EditText sopEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (sopEtSearch == null) {
        break missingId;
      }

      id = R.id.sop_recyclerview;
      RecyclerView sopRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sopRecyclerview == null) {
        break missingId;
      }

      // If the bound view is not a LinearLayout, this cast throws ClassCastException even when all
      // eight children were found.
      return new ActivitySearchOrderPriceBinding((LinearLayout) rootView, appTitleLayout,
          layoutSopSearchNodataBg, sopBottomLayout, sopBtnBack, sopBtnSubmit, sopEditIvClear,
          sopEtSearch, sopRecyclerview);
    }
    // For example, if sop_btn_submit is absent, the first four lookups succeed and the fifth
    // breaks out. The message then ends with that id's full resource name, in
    // package:id/sop_btn_submit form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
