/*
 * Binds the views of the fragment_myservicelist layout to typed fields, so callers reach them
 * without repeated id lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up eleven required child views in a fixed order and builds the instance through
 * the private constructor. Every field is final and set once there, so a binding stays tied to the
 * one view tree it was built from. If any required view is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled binding.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.mobeta.android.dslv.DragSortListView;

public final class FragmentMyservicelistBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, and its
   * LinearLayout type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  /**
   * The lookup result is assigned straight to DragSortListView, so a view of another class at this
   * id makes bind fail with a ClassCastException rather than a null check.
   */
  @NonNull
  public final DragSortListView appendSubserviceListview;

  @NonNull
  public final LinearLayout appendSubserviceTabLayout;

  @NonNull
  public final TextView btnModel;

  @NonNull
  public final TextView btnModel2;

  @NonNull
  public final TextView btnPrice;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout layoutServiceNodataBg;

  /**
   * Declared as plain View, so any view class at this id satisfies the lookup; only its presence
   * is required.
   */
  @NonNull
  public final View meTitleMystatusbarBg;

  @NonNull
  public final Button serviceBtnRefresh;

  @NonNull
  public final LinearLayout serviceLayoutConnectionErrorBg;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentMyservicelistBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull DragSortListView appendSubserviceListview,
      @NonNull LinearLayout appendSubserviceTabLayout, @NonNull TextView btnModel,
      @NonNull TextView btnModel2, @NonNull TextView btnPrice, @NonNull Button btnSubmit,
      @NonNull RelativeLayout layoutServiceNodataBg, @NonNull View meTitleMystatusbarBg,
      @NonNull Button serviceBtnRefresh, @NonNull LinearLayout serviceLayoutConnectionErrorBg) {
    this.rootView = rootView;
    this.add = add;
    this.appendSubserviceListview = appendSubserviceListview;
    this.appendSubserviceTabLayout = appendSubserviceTabLayout;
    this.btnModel = btnModel;
    this.btnModel2 = btnModel2;
    this.btnPrice = btnPrice;
    this.btnSubmit = btnSubmit;
    this.layoutServiceNodataBg = layoutServiceNodataBg;
    this.meTitleMystatusbarBg = meTitleMystatusbarBg;
    this.serviceBtnRefresh = serviceBtnRefresh;
    this.serviceLayoutConnectionErrorBg = serviceLayoutConnectionErrorBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyservicelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyservicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent, which is what bind needs. parent still supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_myservicelist, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyservicelistBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Labeled block: each lookup breaks out on null and skips the return, so control falls through
    // to the throw with id still set to the missing view. Example: if btn_price is absent, add
    // through btn_model_2 are found, id becomes R.id.btn_price, the check breaks out, and the
    // message names that resource; the later views are never looked up.
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.append_subservice_listview;
      DragSortListView appendSubserviceListview = ViewBindings.findChildViewById(rootView, id);
      if (appendSubserviceListview == null) {
        break missingId;
      }

      id = R.id.append_subservice_tab_layout;
      LinearLayout appendSubserviceTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (appendSubserviceTabLayout == null) {
        break missingId;
      }

      id = R.id.btn_model;
      TextView btnModel = ViewBindings.findChildViewById(rootView, id);
      if (btnModel == null) {
        break missingId;
      }

      id = R.id.btn_model_2;
      TextView btnModel2 = ViewBindings.findChildViewById(rootView, id);
      if (btnModel2 == null) {
        break missingId;
      }

      id = R.id.btn_price;
      TextView btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout_service_nodata_bg;
      RelativeLayout layoutServiceNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceNodataBg == null) {
        break missingId;
      }

      id = R.id.me_title_mystatusbar_bg;
      View meTitleMystatusbarBg = ViewBindings.findChildViewById(rootView, id);
      if (meTitleMystatusbarBg == null) {
        break missingId;
      }

      id = R.id.service_btn_refresh;
      Button serviceBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (serviceBtnRefresh == null) {
        break missingId;
      }

      id = R.id.service_layout_connection_error_bg;
      LinearLayout serviceLayoutConnectionErrorBg = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayoutConnectionErrorBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout's root to be
      // a LinearLayout, and a ClassCastException is thrown otherwise.
      return new FragmentMyservicelistBinding((LinearLayout) rootView, add, appendSubserviceListview,
          appendSubserviceTabLayout, btnModel, btnModel2, btnPrice, btnSubmit,
          layoutServiceNodataBg, meTitleMystatusbarBg, serviceBtnRefresh,
          serviceLayoutConnectionErrorBg);
    }
    // getResourceName turns the numeric id into its full resource name, so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
