/*
 * Holds typed references to the views of the activity_trade_message layout so callers need no
 * repeated id lookups. The one-argument inflate calls the three-argument inflate, which builds the
 * view tree and hands its root to bind. bind looks up twelve child ids in a fixed order. It then
 * either passes them all to the private constructor or throws on the first one that is absent.
 * After construction every field is final and non-null, and getRoot returns the same LinearLayout
 * that bind received.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.daowaymerchant.R;

public final class ActivityTradeMessageBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final LinearLayout chatRecordTabwidgetLayout;

  @NonNull
  public final TextView chatRecordTabwidgetText;

  @NonNull
  public final LinearLayout searchEditBtnSearch;

  @NonNull
  public final EditText searchEditSearch;

  @NonNull
  public final LinearLayout tradeCollectTabwidgetLayout;

  @NonNull
  public final TextView tradeCollectTabwidgetText;

  @NonNull
  public final ImageView tradeMessageBtnBack;

  @NonNull
  public final TextView tradeMessageBtnCancelSearch;

  @NonNull
  public final ImageView tradeMessageBtnSearch;

  @NonNull
  public final LinearLayout tradeMessageSearchLayout;

  /**
   * Found like every other child; nothing in this class sets an adapter, so the caller must attach
   * one before any page shows.
   */
  @NonNull
  public final ViewPager tradeMessageViewpager;

  private ActivityTradeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull LinearLayout chatRecordTabwidgetLayout,
      @NonNull TextView chatRecordTabwidgetText, @NonNull LinearLayout searchEditBtnSearch,
      @NonNull EditText searchEditSearch, @NonNull LinearLayout tradeCollectTabwidgetLayout,
      @NonNull TextView tradeCollectTabwidgetText, @NonNull ImageView tradeMessageBtnBack,
      @NonNull TextView tradeMessageBtnCancelSearch, @NonNull ImageView tradeMessageBtnSearch,
      @NonNull LinearLayout tradeMessageSearchLayout, @NonNull ViewPager tradeMessageViewpager) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.chatRecordTabwidgetLayout = chatRecordTabwidgetLayout;
    this.chatRecordTabwidgetText = chatRecordTabwidgetText;
    this.searchEditBtnSearch = searchEditBtnSearch;
    this.searchEditSearch = searchEditSearch;
    this.tradeCollectTabwidgetLayout = tradeCollectTabwidgetLayout;
    this.tradeCollectTabwidgetText = tradeCollectTabwidgetText;
    this.tradeMessageBtnBack = tradeMessageBtnBack;
    this.tradeMessageBtnCancelSearch = tradeMessageBtnCancelSearch;
    this.tradeMessageBtnSearch = tradeMessageBtnSearch;
    this.tradeMessageSearchLayout = tradeMessageSearchLayout;
    this.tradeMessageViewpager = tradeMessageViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater builds no LayoutParams for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build LayoutParams for the root, and the manual addView below does the
    // attaching, so root is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_trade_message, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation can succeed and this call still fail, because bind is where a missing view is
    // detected.
    return bind(root);
  }

  @NonNull
  public static ActivityTradeMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the first in this order is
    // named in the exception.
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; if
      // the view with this id is another class, a ClassCastException is thrown here instead of the
      // missing-view error.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.chat_record_tabwidget_layout;
      LinearLayout chatRecordTabwidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatRecordTabwidgetLayout == null) {
        break missingId;
      }

      id = R.id.chat_record_tabwidget_text;
      TextView chatRecordTabwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (chatRecordTabwidgetText == null) {
        break missingId;
      }

      id = R.id.search_edit_btn_search;
      LinearLayout searchEditBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchEditBtnSearch == null) {
        break missingId;
      }

      id = R.id.search_edit_search;
      EditText searchEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchEditSearch == null) {
        break missingId;
      }

      id = R.id.trade_collect_tabwidget_layout;
      LinearLayout tradeCollectTabwidgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeCollectTabwidgetLayout == null) {
        break missingId;
      }

      id = R.id.trade_collect_tabwidget_text;
      TextView tradeCollectTabwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (tradeCollectTabwidgetText == null) {
        break missingId;
      }

      id = R.id.trade_message_btn_back;
      ImageView tradeMessageBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tradeMessageBtnBack == null) {
        break missingId;
      }

      id = R.id.trade_message_btn_cancel_search;
      TextView tradeMessageBtnCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tradeMessageBtnCancelSearch == null) {
        break missingId;
      }

      id = R.id.trade_message_btn_search;
      ImageView tradeMessageBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (tradeMessageBtnSearch == null) {
        break missingId;
      }

      id = R.id.trade_message_search_layout;
      LinearLayout tradeMessageSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeMessageSearchLayout == null) {
        break missingId;
      }

      id = R.id.trade_message_viewpager;
      ViewPager tradeMessageViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tradeMessageViewpager == null) {
        break missingId;
      }

      // Every child has been checked non-null by this point; the cast still requires the layout's
      // root element to be a LinearLayout.
      return new ActivityTradeMessageBinding((LinearLayout) rootView, appTitleLayout,
          chatRecordTabwidgetLayout, chatRecordTabwidgetText, searchEditBtnSearch, searchEditSearch,
          tradeCollectTabwidgetLayout, tradeCollectTabwidgetText, tradeMessageBtnBack,
          tradeMessageBtnCancelSearch, tradeMessageBtnSearch, tradeMessageSearchLayout,
          tradeMessageViewpager);
    }
    // Reached only through a break, so id still holds the id that was not found. getResourceName
    // gives the package:type/entry form, for example a name ending in id/trade_message_viewpager
    // when only the ViewPager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of inflate and bind need no try
    // block but fail at runtime if the layout and these fields disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
