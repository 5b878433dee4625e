/*
 * Inflates the activity_order_search layout and binds its root LinearLayout and nineteen required
 * children to final fields. The children include two list views, a RecyclerView and an
 * XRecyclerView, along with image buttons, a Button, two LinearLayout containers and many
 * TextViews. Both inflate overloads pass the new tree to bind. bind looks up all nineteen ids in a
 * fixed order and builds the holder only if every one is found; the first missing id is turned
 * into its resource name and thrown. Because the constructor is private and every field is final,
 * a holder always refers to one complete view tree.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityOrderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  /**
   * These two children use my_order_ongoing_sub ids, but bind still requires them inside this
   * layout; if either is absent, bind throws even though the other eighteen children exist.
   */
  @NonNull
  public final RecyclerView myOrderOngoingSubRecyclerview;

  @NonNull
  public final TextView myOrderOngoingSubTvSortby;

  @NonNull
  public final ImageView orderSearchBtnBack;

  @NonNull
  public final ImageView orderSearchBtnCopy;

  @NonNull
  public final Button orderSearchBtnRefresh;

  @NonNull
  public final ImageView orderSearchBtnSearch;

  /**
   * Typed as LinearLayout, so code using this field gets a container and can show or hide
   * everything inside it at once.
   */
  @NonNull
  public final LinearLayout orderSearchImgNoOrder;

  @NonNull
  public final LinearLayout orderSearchLayoutConnectionErrorBg;

  /**
   * Held as the library's XRecyclerView rather than the plain RecyclerView, so callers can use
   * that class's own methods without casting.
   */
  @NonNull
  public final XRecyclerView orderSearchListOrders;

  /**
   * Seven TextViews from here to orderSearchTabwidgetUntreatedText share the tabwidget prefix.
   * Each is bound separately, and none is optional.
   */
  @NonNull
  public final TextView orderSearchTabwidgetAllText;

  @NonNull
  public final TextView orderSearchTabwidgetCompletedText;

  @NonNull
  public final TextView orderSearchTabwidgetRadarText;

  @NonNull
  public final TextView orderSearchTabwidgetTextNewOrderMsg;

  @NonNull
  public final TextView orderSearchTabwidgetTextUnderwayMsg;

  @NonNull
  public final TextView orderSearchTabwidgetUnderwayText;

  @NonNull
  public final TextView orderSearchTabwidgetUntreatedText;

  @NonNull
  public final TextView orderSearchTitle;

  @NonNull
  public final TextView orderSearchTvNoOrder;

  /**
   * Most parameters share the TextView type, so the compiler cannot catch two arguments passed in
   * swapped positions. The order here must match the call in bind exactly.
   */
  private ActivityOrderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout,
      @NonNull RecyclerView myOrderOngoingSubRecyclerview,
      @NonNull TextView myOrderOngoingSubTvSortby, @NonNull ImageView orderSearchBtnBack,
      @NonNull ImageView orderSearchBtnCopy, @NonNull Button orderSearchBtnRefresh,
      @NonNull ImageView orderSearchBtnSearch, @NonNull LinearLayout orderSearchImgNoOrder,
      @NonNull LinearLayout orderSearchLayoutConnectionErrorBg,
      @NonNull XRecyclerView orderSearchListOrders, @NonNull TextView orderSearchTabwidgetAllText,
      @NonNull TextView orderSearchTabwidgetCompletedText,
      @NonNull TextView orderSearchTabwidgetRadarText,
      @NonNull TextView orderSearchTabwidgetTextNewOrderMsg,
      @NonNull TextView orderSearchTabwidgetTextUnderwayMsg,
      @NonNull TextView orderSearchTabwidgetUnderwayText,
      @NonNull TextView orderSearchTabwidgetUntreatedText, @NonNull TextView orderSearchTitle,
      @NonNull TextView orderSearchTvNoOrder) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.myOrderOngoingSubRecyclerview = myOrderOngoingSubRecyclerview;
    this.myOrderOngoingSubTvSortby = myOrderOngoingSubTvSortby;
    this.orderSearchBtnBack = orderSearchBtnBack;
    this.orderSearchBtnCopy = orderSearchBtnCopy;
    this.orderSearchBtnRefresh = orderSearchBtnRefresh;
    this.orderSearchBtnSearch = orderSearchBtnSearch;
    this.orderSearchImgNoOrder = orderSearchImgNoOrder;
    this.orderSearchLayoutConnectionErrorBg = orderSearchLayoutConnectionErrorBg;
    this.orderSearchListOrders = orderSearchListOrders;
    this.orderSearchTabwidgetAllText = orderSearchTabwidgetAllText;
    this.orderSearchTabwidgetCompletedText = orderSearchTabwidgetCompletedText;
    this.orderSearchTabwidgetRadarText = orderSearchTabwidgetRadarText;
    this.orderSearchTabwidgetTextNewOrderMsg = orderSearchTabwidgetTextNewOrderMsg;
    this.orderSearchTabwidgetTextUnderwayMsg = orderSearchTabwidgetTextUnderwayMsg;
    this.orderSearchTabwidgetUnderwayText = orderSearchTabwidgetUnderwayText;
    this.orderSearchTabwidgetUntreatedText = orderSearchTabwidgetUntreatedText;
    this.orderSearchTitle = orderSearchTitle;
    this.orderSearchTvNoOrder = orderSearchTvNoOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has default layout params and is not attached; the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case. The parent only shapes layout params, and the attach
    // happens below through addView, which throws a NullPointerException when attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.activity_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    // The nineteen lookups run from app_title_layout to order_search_tv_no_order and stop at the
    // first miss. If order_search_btn_copy and order_search_title are both missing, only
    // order_search_btn_copy is reported, and the title's absence shows up only after the copy
    // button is restored.
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches, which sends control to the throw.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.my_order_ongoing_sub_recyclerview;
      RecyclerView myOrderOngoingSubRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myOrderOngoingSubRecyclerview == null) {
        break missingId;
      }

      id = R.id.my_order_ongoing_sub_tv_sortby;
      TextView myOrderOngoingSubTvSortby = ViewBindings.findChildViewById(rootView, id);
      if (myOrderOngoingSubTvSortby == null) {
        break missingId;
      }

      id = R.id.order_search_btn_back;
      ImageView orderSearchBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchBtnBack == null) {
        break missingId;
      }

      id = R.id.order_search_btn_copy;
      ImageView orderSearchBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchBtnCopy == null) {
        break missingId;
      }

      id = R.id.order_search_btn_refresh;
      // Assigned as a Button, while the other three btn fields are ImageViews. A view with this id
      // of another class throws ClassCastException here rather than the missing-id message.
      Button orderSearchBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchBtnRefresh == null) {
        break missingId;
      }

      id = R.id.order_search_btn_search;
      ImageView orderSearchBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchBtnSearch == null) {
        break missingId;
      }

      id = R.id.order_search_img_no_order;
      LinearLayout orderSearchImgNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchImgNoOrder == null) {
        break missingId;
      }

      id = R.id.order_search_layout_connection_error_bg;
      LinearLayout orderSearchLayoutConnectionErrorBg = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchLayoutConnectionErrorBg == null) {
        break missingId;
      }

      id = R.id.order_search_list_orders;
      // The cast to XRecyclerView needs the layout element itself to be that class; a plain
      // RecyclerView under this id throws ClassCastException.
      XRecyclerView orderSearchListOrders = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchListOrders == null) {
        break missingId;
      }

      id = R.id.order_search_tabwidget_all_text;
      TextView orderSearchTabwidgetAllText = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchTabwidgetAllText == null) {
        break missingId;
      }

      id = R.id.order_search_tabwidget_completed_text;
      TextView orderSearchTabwidgetCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchTabwidgetCompletedText == null) {
        break missingId;
      }

      id = R.id.order_search_tabwidget_radar_text;
      TextView orderSearchTabwidgetRadarText = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchTabwidgetRadarText == null) {
        break missingId;
      }

      id = R.id.order_search_tabwidget_text_new_order_msg;
      TextView orderSearchTabwidgetTextNewOrderMsg = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchTabwidgetTextNewOrderMsg == null) {
        break missingId;
      }

      id = R.id.order_search_tabwidget_text_underway_msg;
      TextView orderSearchTabwidgetTextUnderwayMsg = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchTabwidgetTextUnderwayMsg == null) {
        break missingId;
      }

      id = R.id.order_search_tabwidget_underway_text;
      TextView orderSearchTabwidgetUnderwayText = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchTabwidgetUnderwayText == null) {
        break missingId;
      }

      id = R.id.order_search_tabwidget_untreated_text;
      TextView orderSearchTabwidgetUntreatedText = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchTabwidgetUntreatedText == null) {
        break missingId;
      }

      id = R.id.order_search_title;
      TextView orderSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchTitle == null) {
        break missingId;
      }

      id = R.id.order_search_tv_no_order;
      TextView orderSearchTvNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchTvNoOrder == null) {
        break missingId;
      }

      // Arguments are positional, and eleven of them are TextViews. Swapping
      // orderSearchTabwidgetTextNewOrderMsg and orderSearchTabwidgetTextUnderwayMsg would compile
      // but leave each field pointing at the other's view.
      return new ActivityOrderSearchBinding((LinearLayout) rootView, appTitleLayout,
          myOrderOngoingSubRecyclerview, myOrderOngoingSubTvSortby, orderSearchBtnBack,
          orderSearchBtnCopy, orderSearchBtnRefresh, orderSearchBtnSearch, orderSearchImgNoOrder,
          orderSearchLayoutConnectionErrorBg, orderSearchListOrders, orderSearchTabwidgetAllText,
          orderSearchTabwidgetCompletedText, orderSearchTabwidgetRadarText,
          orderSearchTabwidgetTextNewOrderMsg, orderSearchTabwidgetTextUnderwayMsg,
          orderSearchTabwidgetUnderwayText, orderSearchTabwidgetUntreatedText, orderSearchTitle,
          orderSearchTvNoOrder);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the exception says
    // which of the nineteen views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
