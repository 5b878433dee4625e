/*
 * Holds typed references to the twenty-seven child views of R.layout.activity_me, whose root must
 * be a RelativeLayout. inflate creates the tree, optionally adds it to a parent, and then calls
 * bind. bind checks each id in declared order and passes every found view to the private
 * constructor, which stores them in public final fields. A layout missing any one of these ids
 * makes bind throw, so no binding can be built for a layout variant that drops a view. The fields
 * mix plain View, ImageView, TextView, LinearLayout, RelativeLayout and two pull-to-refresh types,
 * and each layout entry must match its field's type.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.pullableview.PullToRefreshLayout;
import com.android.view.pullableview.PullableScrollView;

public final class ActivityMeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; it is the same object bind received, cast to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView meBtnLogout;

  @NonNull
  public final ImageView meBtnPreview;

  /**
   * Held as a plain View, so any view class at me_nav_bar_bg satisfies the lookup, but callers get
   * only View methods without a further cast.
   */
  @NonNull
  public final View meNavBarBg;

  /**
   * Declared as LinearLayout, so bind requires a LinearLayout or subclass at
   * me_recyclerview_batch_1; the same holds for the batch 2 and batch 3 fields below.
   */
  @NonNull
  public final LinearLayout meRecyclerviewBatch1;

  @NonNull
  public final LinearLayout meRecyclerviewBatch2;

  @NonNull
  public final LinearLayout meRecyclerviewBatch3;

  /**
   * Typed to PullToRefreshLayout; the assignment in bind throws ClassCastException if the layout
   * puts another class at me_refresh_view.
   */
  @NonNull
  public final PullToRefreshLayout meRefreshView;

  @NonNull
  public final RelativeLayout meShopBannerLayout;

  @NonNull
  public final LinearLayout meShopBtnBusinessData;

  @NonNull
  public final ImageView meShopBtnShare;

  @NonNull
  public final TextView meShopBusinessDataTvName;

  @NonNull
  public final ImageView meShopIvBanner;

  @NonNull
  public final ImageView meShopIvBannerShade;

  @NonNull
  public final ImageView meShopIvPic;

  @NonNull
  public final TextView meShopTvAllScore;

  @NonNull
  public final TextView meShopTvCollectionNum;

  @NonNull
  public final TextView meShopTvTime;

  @NonNull
  public final TextView meShopTvTitle;

  @NonNull
  public final TextView meShopTvTodayOrderBill;

  @NonNull
  public final TextView meShopTvTodayOrderNum;

  @NonNull
  public final TextView meShopTvTodayReturnBill;

  @NonNull
  public final TextView meShopTvTodayReturnNum;

  @NonNull
  public final View meTitleMystatusbarBg;

  @NonNull
  public final TextView myShopBtnShopStatusText;

  /**
   * Bound from my_shop_btn_shop_status_text_1, an id separate from my_shop_btn_shop_status_text;
   * both must exist for bind to succeed.
   */
  @NonNull
  public final TextView myShopBtnShopStatusText1;

  @NonNull
  public final TextView myShopBtnShopStatusTextMsg;

  /**
   * Typed to PullableScrollView and looked up last, so its id is named in the error only when
   * every earlier id was found.
   */
  @NonNull
  public final PullableScrollView orderOwnerScrollview;

  /**
   * Private; only bind calls it, after checking all twenty-seven views for null. Arguments are
   * matched by position, so swapping two adjacent TextView arguments would compile and silently
   * store each view in the wrong field.
   */
  private ActivityMeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView meBtnLogout,
      @NonNull ImageView meBtnPreview, @NonNull View meNavBarBg,
      @NonNull LinearLayout meRecyclerviewBatch1, @NonNull LinearLayout meRecyclerviewBatch2,
      @NonNull LinearLayout meRecyclerviewBatch3, @NonNull PullToRefreshLayout meRefreshView,
      @NonNull RelativeLayout meShopBannerLayout, @NonNull LinearLayout meShopBtnBusinessData,
      @NonNull ImageView meShopBtnShare, @NonNull TextView meShopBusinessDataTvName,
      @NonNull ImageView meShopIvBanner, @NonNull ImageView meShopIvBannerShade,
      @NonNull ImageView meShopIvPic, @NonNull TextView meShopTvAllScore,
      @NonNull TextView meShopTvCollectionNum, @NonNull TextView meShopTvTime,
      @NonNull TextView meShopTvTitle, @NonNull TextView meShopTvTodayOrderBill,
      @NonNull TextView meShopTvTodayOrderNum, @NonNull TextView meShopTvTodayReturnBill,
      @NonNull TextView meShopTvTodayReturnNum, @NonNull View meTitleMystatusbarBg,
      @NonNull TextView myShopBtnShopStatusText, @NonNull TextView myShopBtnShopStatusText1,
      @NonNull TextView myShopBtnShopStatusTextMsg, @NonNull PullableScrollView orderOwnerScrollview) {
    this.rootView = rootView;
    this.meBtnLogout = meBtnLogout;
    this.meBtnPreview = meBtnPreview;
    this.meNavBarBg = meNavBarBg;
    this.meRecyclerviewBatch1 = meRecyclerviewBatch1;
    this.meRecyclerviewBatch2 = meRecyclerviewBatch2;
    this.meRecyclerviewBatch3 = meRecyclerviewBatch3;
    this.meRefreshView = meRefreshView;
    this.meShopBannerLayout = meShopBannerLayout;
    this.meShopBtnBusinessData = meShopBtnBusinessData;
    this.meShopBtnShare = meShopBtnShare;
    this.meShopBusinessDataTvName = meShopBusinessDataTvName;
    this.meShopIvBanner = meShopIvBanner;
    this.meShopIvBannerShade = meShopIvBannerShade;
    this.meShopIvPic = meShopIvPic;
    this.meShopTvAllScore = meShopTvAllScore;
    this.meShopTvCollectionNum = meShopTvCollectionNum;
    this.meShopTvTime = meShopTvTime;
    this.meShopTvTitle = meShopTvTitle;
    this.meShopTvTodayOrderBill = meShopTvTodayOrderBill;
    this.meShopTvTodayOrderNum = meShopTvTodayOrderNum;
    this.meShopTvTodayReturnBill = meShopTvTodayReturnBill;
    this.meShopTvTodayReturnNum = meShopTvTodayReturnNum;
    this.meTitleMystatusbarBg = meTitleMystatusbarBg;
    this.myShopBtnShopStatusText = myShopBtnShopStatusText;
    this.myShopBtnShopStatusText1 = myShopBtnShopStatusText1;
    this.myShopBtnShopStatusTextMsg = myShopBtnShopStatusTextMsg;
    this.orderOwnerScrollview = orderOwnerScrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is returned detached and
    // its layout params are not generated for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching; the parent only supplies layout params,
    // and addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_me, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception comes with the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides the reported id: with both me_shop_iv_pic and order_owner_scrollview
      // absent, the block exits at me_shop_iv_pic, fourteenth in line, and the scroll view is
      // never searched.
      id = R.id.me_btn_logout;
      ImageView meBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (meBtnLogout == null) {
        break missingId;
      }

      id = R.id.me_btn_preview;
      ImageView meBtnPreview = ViewBindings.findChildViewById(rootView, id);
      if (meBtnPreview == null) {
        break missingId;
      }

      id = R.id.me_nav_bar_bg;
      // Any View subclass passes this lookup, because the local is typed View.
      View meNavBarBg = ViewBindings.findChildViewById(rootView, id);
      if (meNavBarBg == null) {
        break missingId;
      }

      id = R.id.me_recyclerview_batch_1;
      LinearLayout meRecyclerviewBatch1 = ViewBindings.findChildViewById(rootView, id);
      if (meRecyclerviewBatch1 == null) {
        break missingId;
      }

      id = R.id.me_recyclerview_batch_2;
      LinearLayout meRecyclerviewBatch2 = ViewBindings.findChildViewById(rootView, id);
      if (meRecyclerviewBatch2 == null) {
        break missingId;
      }

      id = R.id.me_recyclerview_batch_3;
      LinearLayout meRecyclerviewBatch3 = ViewBindings.findChildViewById(rootView, id);
      if (meRecyclerviewBatch3 == null) {
        break missingId;
      }

      id = R.id.me_refresh_view;
      // findChildViewById is generic, so the cast to PullToRefreshLayout happens on this
      // assignment; a view of the wrong class fails here with ClassCastException before the null
      // check runs.
      PullToRefreshLayout meRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (meRefreshView == null) {
        break missingId;
      }

      id = R.id.me_shop_banner_layout;
      RelativeLayout meShopBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (meShopBannerLayout == null) {
        break missingId;
      }

      id = R.id.me_shop_btn_business_data;
      LinearLayout meShopBtnBusinessData = ViewBindings.findChildViewById(rootView, id);
      if (meShopBtnBusinessData == null) {
        break missingId;
      }

      id = R.id.me_shop_btn_share;
      ImageView meShopBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (meShopBtnShare == null) {
        break missingId;
      }

      id = R.id.me_shop_business_data_tv_name;
      TextView meShopBusinessDataTvName = ViewBindings.findChildViewById(rootView, id);
      if (meShopBusinessDataTvName == null) {
        break missingId;
      }

      id = R.id.me_shop_iv_banner;
      ImageView meShopIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (meShopIvBanner == null) {
        break missingId;
      }

      id = R.id.me_shop_iv_banner_shade;
      ImageView meShopIvBannerShade = ViewBindings.findChildViewById(rootView, id);
      if (meShopIvBannerShade == null) {
        break missingId;
      }

      id = R.id.me_shop_iv_pic;
      ImageView meShopIvPic = ViewBindings.findChildViewById(rootView, id);
      if (meShopIvPic == null) {
        break missingId;
      }

      id = R.id.me_shop_tv_all_score;
      TextView meShopTvAllScore = ViewBindings.findChildViewById(rootView, id);
      if (meShopTvAllScore == null) {
        break missingId;
      }

      id = R.id.me_shop_tv_collection_num;
      TextView meShopTvCollectionNum = ViewBindings.findChildViewById(rootView, id);
      if (meShopTvCollectionNum == null) {
        break missingId;
      }

      id = R.id.me_shop_tv_time;
      TextView meShopTvTime = ViewBindings.findChildViewById(rootView, id);
      if (meShopTvTime == null) {
        break missingId;
      }

      id = R.id.me_shop_tv_title;
      TextView meShopTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (meShopTvTitle == null) {
        break missingId;
      }

      id = R.id.me_shop_tv_today_order_bill;
      TextView meShopTvTodayOrderBill = ViewBindings.findChildViewById(rootView, id);
      if (meShopTvTodayOrderBill == null) {
        break missingId;
      }

      id = R.id.me_shop_tv_today_order_num;
      TextView meShopTvTodayOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (meShopTvTodayOrderNum == null) {
        break missingId;
      }

      id = R.id.me_shop_tv_today_return_bill;
      TextView meShopTvTodayReturnBill = ViewBindings.findChildViewById(rootView, id);
      if (meShopTvTodayReturnBill == null) {
        break missingId;
      }

      id = R.id.me_shop_tv_today_return_num;
      TextView meShopTvTodayReturnNum = ViewBindings.findChildViewById(rootView, id);
      if (meShopTvTodayReturnNum == null) {
        break missingId;
      }

      id = R.id.me_title_mystatusbar_bg;
      View meTitleMystatusbarBg = ViewBindings.findChildViewById(rootView, id);
      if (meTitleMystatusbarBg == null) {
        break missingId;
      }

      id = R.id.my_shop_btn_shop_status_text;
      TextView myShopBtnShopStatusText = ViewBindings.findChildViewById(rootView, id);
      if (myShopBtnShopStatusText == null) {
        break missingId;
      }

      // Looked up separately from the id above; finding one of the pair does not satisfy the
      // other.
      id = R.id.my_shop_btn_shop_status_text_1;
      TextView myShopBtnShopStatusText1 = ViewBindings.findChildViewById(rootView, id);
      if (myShopBtnShopStatusText1 == null) {
        break missingId;
      }

      id = R.id.my_shop_btn_shop_status_text_msg;
      TextView myShopBtnShopStatusTextMsg = ViewBindings.findChildViewById(rootView, id);
      if (myShopBtnShopStatusTextMsg == null) {
        break missingId;
      }

      id = R.id.order_owner_scrollview;
      PullableScrollView orderOwnerScrollview = ViewBindings.findChildViewById(rootView, id);
      if (orderOwnerScrollview == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; a root of another type throws
      // ClassCastException only after all twenty-seven lookups succeed.
      return new ActivityMeBinding((RelativeLayout) rootView, meBtnLogout, meBtnPreview, meNavBarBg,
          meRecyclerviewBatch1, meRecyclerviewBatch2, meRecyclerviewBatch3, meRefreshView,
          meShopBannerLayout, meShopBtnBusinessData, meShopBtnShare, meShopBusinessDataTvName,
          meShopIvBanner, meShopIvBannerShade, meShopIvPic, meShopTvAllScore, meShopTvCollectionNum,
          meShopTvTime, meShopTvTitle, meShopTvTodayOrderBill, meShopTvTodayOrderNum,
          meShopTvTodayReturnBill, meShopTvTodayReturnNum, meTitleMystatusbarBg,
          myShopBtnShopStatusText, myShopBtnShopStatusText1, myShopBtnShopStatusTextMsg,
          orderOwnerScrollview);
    }
    // id holds the id whose lookup failed; getResourceName gives its full package:type/entry name,
    // such as one ending in id/me_refresh_view, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so it reaches the callers of inflate or bind unless they catch it; no
    // binding object is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
