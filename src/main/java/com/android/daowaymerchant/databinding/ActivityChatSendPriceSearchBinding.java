/*
 * Binds the views of the activity_chat_send_price_search layout to typed fields, using the same
 * seven ids and view types as ActivityChatSendPriceBinding, so this layout must define each of
 * them too. inflate builds the tree from the layout and hands the root to bind. bind looks up
 * every child by id in a fixed order and returns a binding only when all were found; otherwise it
 * throws with the name of the first missing id.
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

public final class ActivityChatSendPriceSearchBinding implements ViewBinding {
  /**
   * Root LinearLayout that bind received; getRoot returns this same instance.
   */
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

  private ActivityChatSendPriceSearchBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is left
   * detached.
   */
  @NonNull
  public static ActivityChatSendPriceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSendPriceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated with attachToParent false and added by hand afterwards, a null
    // parent is fine unless attachToParent is true, in which case addView throws.
    View root = inflater.inflate(R.layout.activity_chat_send_price_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSendPriceSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById is generic, so the found view is cast to FrameLayout on assignment. A
      // view with this id of another class fails with ClassCastException instead of reaching the
      // null check.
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

      // Reached only when all seven lookups returned views; the root itself must be a LinearLayout
      // for this cast.
      return new ActivityChatSendPriceSearchBinding((LinearLayout) rootView, appTitleLayout,
          sendPriceBtnBack, sendPriceBtnSearch, sendPriceEditIvClear, sendPriceEditSearch,
          sendPriceLayoutNoData, sendPriceRecyclerview);
    }
    // id holds the lookup that broke out of the block, turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
