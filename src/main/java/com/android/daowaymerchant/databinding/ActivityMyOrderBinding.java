/*
 * Binds the views of the activity_my_order layout to typed final fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up twenty views by ID in a fixed order and fails on the first one that is absent, so a
 * successfully built instance holds every view. The instance keeps no other state, and getRoot
 * returns the top-level LinearLayout whose hierarchy the lookups searched.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityMyOrderBinding implements ViewBinding {
  /**
   * The same object the caller passed to bind, narrowed to LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View meTitleMystatusbarBg;

  @NonNull
  public final ImageView myOrderBtnCreateOrder;

  @NonNull
  public final ImageView myOrderBtnNotice;

  @NonNull
  public final ImageView myOrderBtnRadar;

  @NonNull
  public final Button myOrderBtnRefresh;

  @NonNull
  public final ImageView myOrderBtnSearch;

  /**
   * Declared as a LinearLayout container rather than an image view, so the layout element with
   * this ID must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout myOrderImgNoOrder;

  @NonNull
  public final LinearLayout myOrderLayoutConnectionErrorBg;

  /**
   * Uses the XRecyclerView class from the xrecyclerview library, while the sub list below is a
   * plain RecyclerView, so the two lists take different adapter and listener setup.
   */
  @NonNull
  public final XRecyclerView myOrderListOrders;

  @NonNull
  public final RecyclerView myOrderOngoingSubRecyclerview;

  @NonNull
  public final TextView myOrderOngoingSubTvSortby;

  @NonNull
  public final TextView myOrderTabwidgetAllText;

  @NonNull
  public final TextView myOrderTabwidgetCompletedText;

  @NonNull
  public final TextView myOrderTabwidgetRadarText;

  @NonNull
  public final TextView myOrderTabwidgetTextNewOrderMsg;

  @NonNull
  public final TextView myOrderTabwidgetTextUnderwayMsg;

  @NonNull
  public final TextView myOrderTabwidgetUnderwayText;

  @NonNull
  public final TextView myOrderTabwidgetUntreatedText;

  @NonNull
  public final TextView myOrderTitle;

  @NonNull
  public final TextView myOrderTvNoOrder;

  private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull View meTitleMystatusbarBg,
      @NonNull ImageView myOrderBtnCreateOrder, @NonNull ImageView myOrderBtnNotice,
      @NonNull ImageView myOrderBtnRadar, @NonNull Button myOrderBtnRefresh,
      @NonNull ImageView myOrderBtnSearch, @NonNull LinearLayout myOrderImgNoOrder,
      @NonNull LinearLayout myOrderLayoutConnectionErrorBg, @NonNull XRecyclerView myOrderListOrders,
      @NonNull RecyclerView myOrderOngoingSubRecyclerview, @NonNull TextView myOrderOngoingSubTvSortby,
      @NonNull TextView myOrderTabwidgetAllText, @NonNull TextView myOrderTabwidgetCompletedText,
      @NonNull TextView myOrderTabwidgetRadarText, @NonNull TextView myOrderTabwidgetTextNewOrderMsg,
      @NonNull TextView myOrderTabwidgetTextUnderwayMsg,
      @NonNull TextView myOrderTabwidgetUnderwayText, @NonNull TextView myOrderTabwidgetUntreatedText,
      @NonNull TextView myOrderTitle, @NonNull TextView myOrderTvNoOrder) {
    this.rootView = rootView;
    this.meTitleMystatusbarBg = meTitleMystatusbarBg;
    this.myOrderBtnCreateOrder = myOrderBtnCreateOrder;
    this.myOrderBtnNotice = myOrderBtnNotice;
    this.myOrderBtnRadar = myOrderBtnRadar;
    this.myOrderBtnRefresh = myOrderBtnRefresh;
    this.myOrderBtnSearch = myOrderBtnSearch;
    this.myOrderImgNoOrder = myOrderImgNoOrder;
    this.myOrderLayoutConnectionErrorBg = myOrderLayoutConnectionErrorBg;
    this.myOrderListOrders = myOrderListOrders;
    this.myOrderOngoingSubRecyclerview = myOrderOngoingSubRecyclerview;
    this.myOrderOngoingSubTvSortby = myOrderOngoingSubTvSortby;
    this.myOrderTabwidgetAllText = myOrderTabwidgetAllText;
    this.myOrderTabwidgetCompletedText = myOrderTabwidgetCompletedText;
    this.myOrderTabwidgetRadarText = myOrderTabwidgetRadarText;
    this.myOrderTabwidgetTextNewOrderMsg = myOrderTabwidgetTextNewOrderMsg;
    this.myOrderTabwidgetTextUnderwayMsg = myOrderTabwidgetTextUnderwayMsg;
    this.myOrderTabwidgetUnderwayText = myOrderTabwidgetUnderwayText;
    this.myOrderTabwidgetUntreatedText = myOrderTabwidgetUntreatedText;
    this.myOrderTitle = myOrderTitle;
    this.myOrderTvNoOrder = myOrderTvNoOrder;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods on
   * the root without casting it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root have no container to resolve against,
   * and the caller must attach getRoot() to a view tree itself.
   */
  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation; when attachToParent is true
   * it must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always told not to attach, because attaching there would make inflate return
    // the parent instead of the inflated layout that bind needs.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout without a required view throws only after it has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy matches activity_my_order, whether it came from inflate or
   * from an existing activity or fragment.
   */
  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so when a lookup returns null and breaks
    // out of the labeled block, id still names the view that was not found and the code after the
    // block can report it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the first absent view
      // is reported even if several are missing.
      id = R.id.me_title_mystatusbar_bg;
      // The generic result of findChildViewById is cast to the declared type on assignment, so a
      // view with the right ID but an incompatible class throws ClassCastException instead of
      // taking the break.
      View meTitleMystatusbarBg = ViewBindings.findChildViewById(rootView, id);
      if (meTitleMystatusbarBg == null) {
        break missingId;
      }

      id = R.id.my_order_btn_create_order;
      ImageView myOrderBtnCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (myOrderBtnCreateOrder == null) {
        break missingId;
      }

      id = R.id.my_order_btn_notice;
      ImageView myOrderBtnNotice = ViewBindings.findChildViewById(rootView, id);
      if (myOrderBtnNotice == null) {
        break missingId;
      }

      // Worked case: if the layout lacks my_order_btn_radar, the first three lookups succeed, this
      // fourth one returns null, id keeps R.id.my_order_btn_radar, and the exception message ends
      // with that resource's name.
      id = R.id.my_order_btn_radar;
      ImageView myOrderBtnRadar = ViewBindings.findChildViewById(rootView, id);
      if (myOrderBtnRadar == null) {
        break missingId;
      }

      id = R.id.my_order_btn_refresh;
      Button myOrderBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (myOrderBtnRefresh == null) {
        break missingId;
      }

      id = R.id.my_order_btn_search;
      ImageView myOrderBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (myOrderBtnSearch == null) {
        break missingId;
      }

      id = R.id.my_order_img_no_order;
      LinearLayout myOrderImgNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (myOrderImgNoOrder == null) {
        break missingId;
      }

      id = R.id.my_order_layout_connection_error_bg;
      LinearLayout myOrderLayoutConnectionErrorBg = ViewBindings.findChildViewById(rootView, id);
      if (myOrderLayoutConnectionErrorBg == null) {
        break missingId;
      }

      id = R.id.my_order_list_orders;
      XRecyclerView myOrderListOrders = ViewBindings.findChildViewById(rootView, id);
      if (myOrderListOrders == null) {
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

      id = R.id.my_order_tabwidget_all_text;
      TextView myOrderTabwidgetAllText = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidgetAllText == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_completed_text;
      TextView myOrderTabwidgetCompletedText = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidgetCompletedText == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_radar_text;
      TextView myOrderTabwidgetRadarText = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidgetRadarText == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_text_new_order_msg;
      TextView myOrderTabwidgetTextNewOrderMsg = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidgetTextNewOrderMsg == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_text_underway_msg;
      TextView myOrderTabwidgetTextUnderwayMsg = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidgetTextUnderwayMsg == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_underway_text;
      TextView myOrderTabwidgetUnderwayText = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidgetUnderwayText == null) {
        break missingId;
      }

      id = R.id.my_order_tabwidget_untreated_text;
      TextView myOrderTabwidgetUntreatedText = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTabwidgetUntreatedText == null) {
        break missingId;
      }

      id = R.id.my_order_title;
      TextView myOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTitle == null) {
        break missingId;
      }

      id = R.id.my_order_tv_no_order;
      TextView myOrderTvNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (myOrderTvNoOrder == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, and the cast here fails if the root is not
      // a LinearLayout.
      return new ActivityMyOrderBinding((LinearLayout) rootView, meTitleMystatusbarBg,
          myOrderBtnCreateOrder, myOrderBtnNotice, myOrderBtnRadar, myOrderBtnRefresh,
          myOrderBtnSearch, myOrderImgNoOrder, myOrderLayoutConnectionErrorBg, myOrderListOrders,
          myOrderOngoingSubRecyclerview, myOrderOngoingSubTvSortby, myOrderTabwidgetAllText,
          myOrderTabwidgetCompletedText, myOrderTabwidgetRadarText, myOrderTabwidgetTextNewOrderMsg,
          myOrderTabwidgetTextUnderwayMsg, myOrderTabwidgetUnderwayText, myOrderTabwidgetUntreatedText,
          myOrderTitle, myOrderTvNoOrder);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the layout element instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked exception at bind time, not as a null field that
    // would fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
