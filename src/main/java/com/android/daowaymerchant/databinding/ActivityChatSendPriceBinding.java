/*
 * Binds the views of the activity_chat_send_price layout: a LinearLayout root holding a title
 * frame, back and search icons, a search box with a clear icon, a no-data panel and a
 * RecyclerView. Both inflate methods build the tree and pass its root to bind, and bind can also
 * be called on a tree that already exists. bind either returns a binding whose final fields point
 * at all seven views or throws naming the first id it could not find.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityChatSendPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appTitleLayout;

  @NonNull
  public final ImageView sendPriceBtnBack;

  @NonNull
  public final ImageView sendPriceBtnSearch;

  @NonNull
  public final ImageView sendPriceEditIvClear;

  @NonNull
  public final EditText sendPriceEditSearch;

  @NonNull
  public final LinearLayout sendPriceLayoutNoData;

  @NonNull
  public final RecyclerView sendPriceRecyclerview;

  private ActivityChatSendPriceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appTitleLayout, @NonNull ImageView sendPriceBtnBack,
      @NonNull ImageView sendPriceBtnSearch, @NonNull ImageView sendPriceEditIvClear,
      @NonNull EditText sendPriceEditSearch, @NonNull LinearLayout sendPriceLayoutNoData,
      @NonNull RecyclerView sendPriceRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.sendPriceBtnBack = sendPriceBtnBack;
    this.sendPriceBtnSearch = sendPriceBtnSearch;
    this.sendPriceEditIvClear = sendPriceEditIvClear;
    this.sendPriceEditSearch = sendPriceEditSearch;
    this.sendPriceLayoutNoData = sendPriceLayoutNoData;
    this.sendPriceRecyclerview = sendPriceRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSendPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build the root's layout params. The root
   * is added by hand, and only when attachToParent is true, which then requires a non-null parent
   * or addView fails.
   */
  @NonNull
  public static ActivityChatSendPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_send_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSendPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the return and falls through to the throw with id still set to the failed
    // lookup. Lookups run in this order, so if both the back and search icons were absent, the
    // error would name send_price_btn_back.
    missingId: {
      id = R.id.app_title_layout;
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.send_price_btn_back;
      ImageView sendPriceBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (sendPriceBtnBack == null) {
        break missingId;
      }

      id = R.id.send_price_btn_search;
      ImageView sendPriceBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (sendPriceBtnSearch == null) {
        break missingId;
      }

      id = R.id.send_price_edit_iv_clear;
      ImageView sendPriceEditIvClear = ViewBindings.findChildViewById(rootView, id);
      if (sendPriceEditIvClear == null) {
        break missingId;
      }

      id = R.id.send_price_edit_search;
      EditText sendPriceEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (sendPriceEditSearch == null) {
        break missingId;
      }

      id = R.id.send_price_layout_no_data;
      LinearLayout sendPriceLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (sendPriceLayoutNoData == null) {
        break missingId;
      }

      id = R.id.send_price_recyclerview;
      RecyclerView sendPriceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sendPriceRecyclerview == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityChatSendPriceBinding((LinearLayout) rootView, appTitleLayout,
          sendPriceBtnBack, sendPriceBtnSearch, sendPriceEditIvClear, sendPriceEditSearch,
          sendPriceLayoutNoData, sendPriceRecyclerview);
    }
    // getResourceName gives the full package:type/name form of the id, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
