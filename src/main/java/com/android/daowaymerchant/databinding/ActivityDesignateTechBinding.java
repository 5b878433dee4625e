/*
 * Binds the activity_designate_tech layout, whose root is a DrawerLayout, to typed final
 * references for its drawer_ views (age, activity, distance and gender texts, age inputs with
 * clear icons, two RecyclerViews, reset and confirm buttons), its dt_ list, search, settlement and
 * title views, and a map view. inflate inflates the layout and passes the root to bind. bind
 * resolves each view by id in a fixed order, stops at the first one missing and throws with that
 * id's resource name. Since the constructor is private and bind checks every lookup, every field
 * of a built instance is non-null. drawerLayout is the root itself, not a looked-up child.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.baidu.mapapi.map.MapView;

public final class ActivityDesignateTechBinding implements ViewBinding {
  /**
   * Returned through getRoot; it is the same object as the public drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each drawer_ field's type must match the widget the layout declares for that id.
   * findChildViewById casts unchecked, so a mismatch surfaces as a ClassCastException inside bind
   * rather than at compile time.
   */
  @NonNull
  public final TextView drawerBtnAge1;

  @NonNull
  public final TextView drawerBtnAge2;

  @NonNull
  public final TextView drawerBtnAge3;

  @NonNull
  public final Button drawerBtnConfim;

  @NonNull
  public final Button drawerBtnReset;

  @NonNull
  public final EditText drawerEtAgeMax;

  @NonNull
  public final EditText drawerEtAgeMin;

  @NonNull
  public final RecyclerView drawerFilterRecyclerview;

  /**
   * Typed as a plain View, so only View members such as visibility are reachable without a cast.
   */
  @NonNull
  public final View drawerFilterTagsLine;

  @NonNull
  public final RecyclerView drawerFilterTagsRecyclerview;

  @NonNull
  public final ImageView drawerIvAgeMaxClear;

  @NonNull
  public final ImageView drawerIvAgeMinClear;

  /**
   * Not found by id: bind casts the root and stores it here, so this field and getRoot return the
   * same instance, and drawer calls such as opening or closing go through either one.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView drawerTvActiveMonth;

  @NonNull
  public final TextView drawerTvActiveToday;

  @NonNull
  public final TextView drawerTvActiveWeek;

  @NonNull
  public final TextView drawerTvDistance10;

  @NonNull
  public final TextView drawerTvDistance3;

  @NonNull
  public final TextView drawerTvDistance5;

  @NonNull
  public final TextView drawerTvGenderMan;

  @NonNull
  public final TextView drawerTvGenderWoman;

  @NonNull
  public final ImageView dtBtnBack;

  @NonNull
  public final Button dtBtnConfirm;

  @NonNull
  public final Button dtBtnConfirm2;

  @NonNull
  public final TextView dtBtnModifySettlement;

  @NonNull
  public final ImageView dtBtnTitleFilter;

  @NonNull
  public final ImageView dtBtnTitleMode;

  /**
   * Both status bar fields are plain Views, so through these references only View properties such
   * as layout params or visibility can be changed.
   */
  @NonNull
  public final View dtDrawerStatusBar;

  @NonNull
  public final FrameLayout dtMapLayout;

  @NonNull
  public final LinearLayout dtNodataBg;

  @NonNull
  public final RecyclerView dtRecyclerview;

  @NonNull
  public final LinearLayout dtRightBtnLayout;

  @NonNull
  public final TextView dtSearchBtnCancel;

  @NonNull
  public final TextView dtSearchBtnCheck;

  @NonNull
  public final TextView dtSearchBtnCheckType;

  @NonNull
  public final EditText dtSearchEtInput;

  @NonNull
  public final LinearLayout dtSearchNodataBg;

  @NonNull
  public final LinearLayout dtSettlementLayout;

  @NonNull
  public final View dtShadeView;

  @NonNull
  public final View dtStatusBar;

  @NonNull
  public final TextView dtTvSettlementBill;

  @NonNull
  public final TextView dtTvSm;

  /**
   * The map SDK's MapView. This class only holds the reference and forwards no lifecycle calls to
   * it, so the screen that owns the binding has to drive the map view's lifecycle.
   */
  @NonNull
  public final MapView tmrMapview;

  /**
   * Private so that only bind creates an instance, after every argument has passed its null check.
   * The argument order must match the call in bind: many neighbouring parameters share a type,
   * such as the runs of TextViews, so a swapped pair would still compile.
   */
  private ActivityDesignateTechBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView drawerBtnAge1, @NonNull TextView drawerBtnAge2,
      @NonNull TextView drawerBtnAge3, @NonNull Button drawerBtnConfim,
      @NonNull Button drawerBtnReset, @NonNull EditText drawerEtAgeMax,
      @NonNull EditText drawerEtAgeMin, @NonNull RecyclerView drawerFilterRecyclerview,
      @NonNull View drawerFilterTagsLine, @NonNull RecyclerView drawerFilterTagsRecyclerview,
      @NonNull ImageView drawerIvAgeMaxClear, @NonNull ImageView drawerIvAgeMinClear,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView drawerTvActiveMonth,
      @NonNull TextView drawerTvActiveToday, @NonNull TextView drawerTvActiveWeek,
      @NonNull TextView drawerTvDistance10, @NonNull TextView drawerTvDistance3,
      @NonNull TextView drawerTvDistance5, @NonNull TextView drawerTvGenderMan,
      @NonNull TextView drawerTvGenderWoman, @NonNull ImageView dtBtnBack,
      @NonNull Button dtBtnConfirm, @NonNull Button dtBtnConfirm2,
      @NonNull TextView dtBtnModifySettlement, @NonNull ImageView dtBtnTitleFilter,
      @NonNull ImageView dtBtnTitleMode, @NonNull View dtDrawerStatusBar,
      @NonNull FrameLayout dtMapLayout, @NonNull LinearLayout dtNodataBg,
      @NonNull RecyclerView dtRecyclerview, @NonNull LinearLayout dtRightBtnLayout,
      @NonNull TextView dtSearchBtnCancel, @NonNull TextView dtSearchBtnCheck,
      @NonNull TextView dtSearchBtnCheckType, @NonNull EditText dtSearchEtInput,
      @NonNull LinearLayout dtSearchNodataBg, @NonNull LinearLayout dtSettlementLayout,
      @NonNull View dtShadeView, @NonNull View dtStatusBar, @NonNull TextView dtTvSettlementBill,
      @NonNull TextView dtTvSm, @NonNull MapView tmrMapview) {
    // The binding keeps strong references to every view. Holding it longer than the view tree
    // keeps the whole tree alive, map view included.
    this.rootView = rootView;
    this.drawerBtnAge1 = drawerBtnAge1;
    this.drawerBtnAge2 = drawerBtnAge2;
    this.drawerBtnAge3 = drawerBtnAge3;
    this.drawerBtnConfim = drawerBtnConfim;
    this.drawerBtnReset = drawerBtnReset;
    this.drawerEtAgeMax = drawerEtAgeMax;
    this.drawerEtAgeMin = drawerEtAgeMin;
    this.drawerFilterRecyclerview = drawerFilterRecyclerview;
    this.drawerFilterTagsLine = drawerFilterTagsLine;
    this.drawerFilterTagsRecyclerview = drawerFilterTagsRecyclerview;
    this.drawerIvAgeMaxClear = drawerIvAgeMaxClear;
    this.drawerIvAgeMinClear = drawerIvAgeMinClear;
    this.drawerLayout = drawerLayout;
    this.drawerTvActiveMonth = drawerTvActiveMonth;
    this.drawerTvActiveToday = drawerTvActiveToday;
    this.drawerTvActiveWeek = drawerTvActiveWeek;
    this.drawerTvDistance10 = drawerTvDistance10;
    this.drawerTvDistance3 = drawerTvDistance3;
    this.drawerTvDistance5 = drawerTvDistance5;
    this.drawerTvGenderMan = drawerTvGenderMan;
    this.drawerTvGenderWoman = drawerTvGenderWoman;
    this.dtBtnBack = dtBtnBack;
    this.dtBtnConfirm = dtBtnConfirm;
    this.dtBtnConfirm2 = dtBtnConfirm2;
    this.dtBtnModifySettlement = dtBtnModifySettlement;
    this.dtBtnTitleFilter = dtBtnTitleFilter;
    this.dtBtnTitleMode = dtBtnTitleMode;
    this.dtDrawerStatusBar = dtDrawerStatusBar;
    this.dtMapLayout = dtMapLayout;
    this.dtNodataBg = dtNodataBg;
    this.dtRecyclerview = dtRecyclerview;
    this.dtRightBtnLayout = dtRightBtnLayout;
    this.dtSearchBtnCancel = dtSearchBtnCancel;
    this.dtSearchBtnCheck = dtSearchBtnCheck;
    this.dtSearchBtnCheckType = dtSearchBtnCheckType;
    this.dtSearchEtInput = dtSearchEtInput;
    this.dtSearchNodataBg = dtSearchNodataBg;
    this.dtSettlementLayout = dtSettlementLayout;
    this.dtShadeView = dtShadeView;
    this.dtStatusBar = dtStatusBar;
    this.dtTvSettlementBill = dtTvSettlementBill;
    this.dtTvSm = dtTvSm;
    this.tmrMapview = tmrMapview;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers can pass it to
   * setContentView or call drawer methods without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignateTechBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout_ attributes are not turned into
    // layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignateTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the inflated DrawerLayout that bind
    // casts; a true flag would return the parent instead. A non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_designate_tech, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so the two
    // arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in a fixed order inside the labeled block, and each failed lookup breaks out
   * with id still set to that view's id. Only the first missing view is reported, so after it is
   * added the next run may report another. Lookups use ViewBindings.findChildViewById, which
   * searches the root's children and their descendants but never matches the root itself.
   */
  @NonNull
  public static ActivityDesignateTechBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break.
    int id;
    missingId: {
      id = R.id.drawer_btn_age_1;
      TextView drawerBtnAge1 = ViewBindings.findChildViewById(rootView, id);
      if (drawerBtnAge1 == null) {
        break missingId;
      }

      id = R.id.drawer_btn_age_2;
      TextView drawerBtnAge2 = ViewBindings.findChildViewById(rootView, id);
      if (drawerBtnAge2 == null) {
        break missingId;
      }

      id = R.id.drawer_btn_age_3;
      TextView drawerBtnAge3 = ViewBindings.findChildViewById(rootView, id);
      if (drawerBtnAge3 == null) {
        break missingId;
      }

      id = R.id.drawer_btn_confim;
      Button drawerBtnConfim = ViewBindings.findChildViewById(rootView, id);
      if (drawerBtnConfim == null) {
        break missingId;
      }

      id = R.id.drawer_btn_reset;
      Button drawerBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (drawerBtnReset == null) {
        break missingId;
      }

      id = R.id.drawer_et_age_max;
      EditText drawerEtAgeMax = ViewBindings.findChildViewById(rootView, id);
      if (drawerEtAgeMax == null) {
        break missingId;
      }

      id = R.id.drawer_et_age_min;
      EditText drawerEtAgeMin = ViewBindings.findChildViewById(rootView, id);
      if (drawerEtAgeMin == null) {
        break missingId;
      }

      id = R.id.drawer_filter_recyclerview;
      RecyclerView drawerFilterRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (drawerFilterRecyclerview == null) {
        break missingId;
      }

      // Requested as a plain View, so no widget type is checked; any view with this id satisfies
      // the lookup.
      id = R.id.drawer_filter_tags_line;
      View drawerFilterTagsLine = ViewBindings.findChildViewById(rootView, id);
      if (drawerFilterTagsLine == null) {
        break missingId;
      }

      id = R.id.drawer_filter_tags_recyclerview;
      RecyclerView drawerFilterTagsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (drawerFilterTagsRecyclerview == null) {
        break missingId;
      }

      id = R.id.drawer_iv_age_max_clear;
      ImageView drawerIvAgeMaxClear = ViewBindings.findChildViewById(rootView, id);
      if (drawerIvAgeMaxClear == null) {
        break missingId;
      }

      id = R.id.drawer_iv_age_min_clear;
      ImageView drawerIvAgeMinClear = ViewBindings.findChildViewById(rootView, id);
      if (drawerIvAgeMinClear == null) {
        break missingId;
      }

      // The root is the DrawerLayout itself, and findChildViewById never matches the root, so it
      // is cast instead of looked up. If the layout root is another type, a ClassCastException is
      // thrown here, before any of the later lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_tv_active_month;
      TextView drawerTvActiveMonth = ViewBindings.findChildViewById(rootView, id);
      if (drawerTvActiveMonth == null) {
        break missingId;
      }

      id = R.id.drawer_tv_active_today;
      TextView drawerTvActiveToday = ViewBindings.findChildViewById(rootView, id);
      if (drawerTvActiveToday == null) {
        break missingId;
      }

      id = R.id.drawer_tv_active_week;
      TextView drawerTvActiveWeek = ViewBindings.findChildViewById(rootView, id);
      if (drawerTvActiveWeek == null) {
        break missingId;
      }

      id = R.id.drawer_tv_distance_10;
      TextView drawerTvDistance10 = ViewBindings.findChildViewById(rootView, id);
      if (drawerTvDistance10 == null) {
        break missingId;
      }

      id = R.id.drawer_tv_distance_3;
      TextView drawerTvDistance3 = ViewBindings.findChildViewById(rootView, id);
      if (drawerTvDistance3 == null) {
        break missingId;
      }

      id = R.id.drawer_tv_distance_5;
      TextView drawerTvDistance5 = ViewBindings.findChildViewById(rootView, id);
      if (drawerTvDistance5 == null) {
        break missingId;
      }

      id = R.id.drawer_tv_gender_man;
      TextView drawerTvGenderMan = ViewBindings.findChildViewById(rootView, id);
      if (drawerTvGenderMan == null) {
        break missingId;
      }

      id = R.id.drawer_tv_gender_woman;
      TextView drawerTvGenderWoman = ViewBindings.findChildViewById(rootView, id);
      if (drawerTvGenderWoman == null) {
        break missingId;
      }

      id = R.id.dt_btn_back;
      ImageView dtBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (dtBtnBack == null) {
        break missingId;
      }

      id = R.id.dt_btn_confirm;
      Button dtBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dtBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dt_btn_confirm2;
      Button dtBtnConfirm2 = ViewBindings.findChildViewById(rootView, id);
      if (dtBtnConfirm2 == null) {
        break missingId;
      }

      id = R.id.dt_btn_modify_settlement;
      TextView dtBtnModifySettlement = ViewBindings.findChildViewById(rootView, id);
      if (dtBtnModifySettlement == null) {
        break missingId;
      }

      id = R.id.dt_btn_title_filter;
      ImageView dtBtnTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (dtBtnTitleFilter == null) {
        break missingId;
      }

      id = R.id.dt_btn_title_mode;
      ImageView dtBtnTitleMode = ViewBindings.findChildViewById(rootView, id);
      if (dtBtnTitleMode == null) {
        break missingId;
      }

      id = R.id.dt_drawer_status_bar;
      View dtDrawerStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dtDrawerStatusBar == null) {
        break missingId;
      }

      id = R.id.dt_map_layout;
      FrameLayout dtMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (dtMapLayout == null) {
        break missingId;
      }

      id = R.id.dt_nodata_bg;
      LinearLayout dtNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (dtNodataBg == null) {
        break missingId;
      }

      id = R.id.dt_recyclerview;
      RecyclerView dtRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dtRecyclerview == null) {
        break missingId;
      }

      id = R.id.dt_right_btn_layout;
      LinearLayout dtRightBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (dtRightBtnLayout == null) {
        break missingId;
      }

      id = R.id.dt_search_btn_cancel;
      TextView dtSearchBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dtSearchBtnCancel == null) {
        break missingId;
      }

      id = R.id.dt_search_btn_check;
      TextView dtSearchBtnCheck = ViewBindings.findChildViewById(rootView, id);
      if (dtSearchBtnCheck == null) {
        break missingId;
      }

      id = R.id.dt_search_btn_check_type;
      TextView dtSearchBtnCheckType = ViewBindings.findChildViewById(rootView, id);
      if (dtSearchBtnCheckType == null) {
        break missingId;
      }

      id = R.id.dt_search_et_input;
      EditText dtSearchEtInput = ViewBindings.findChildViewById(rootView, id);
      if (dtSearchEtInput == null) {
        break missingId;
      }

      id = R.id.dt_search_nodata_bg;
      LinearLayout dtSearchNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (dtSearchNodataBg == null) {
        break missingId;
      }

      id = R.id.dt_settlement_layout;
      LinearLayout dtSettlementLayout = ViewBindings.findChildViewById(rootView, id);
      if (dtSettlementLayout == null) {
        break missingId;
      }

      id = R.id.dt_shade_view;
      View dtShadeView = ViewBindings.findChildViewById(rootView, id);
      if (dtShadeView == null) {
        break missingId;
      }

      id = R.id.dt_status_bar;
      View dtStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dtStatusBar == null) {
        break missingId;
      }

      id = R.id.dt_tv_settlement_bill;
      TextView dtTvSettlementBill = ViewBindings.findChildViewById(rootView, id);
      if (dtTvSettlementBill == null) {
        break missingId;
      }

      id = R.id.dt_tv_sm;
      TextView dtTvSm = ViewBindings.findChildViewById(rootView, id);
      if (dtTvSm == null) {
        break missingId;
      }

      // The last lookup. If only tmr_mapview were absent from the layout, every earlier lookup
      // would succeed, id would end as R.id.tmr_mapview, and the message would name tmr_mapview.
      id = R.id.tmr_mapview;
      MapView tmrMapview = ViewBindings.findChildViewById(rootView, id);
      if (tmrMapview == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as drawerLayout; both are the same cast object.
      return new ActivityDesignateTechBinding((DrawerLayout) rootView, drawerBtnAge1,
          drawerBtnAge2, drawerBtnAge3, drawerBtnConfim, drawerBtnReset, drawerEtAgeMax,
          drawerEtAgeMin, drawerFilterRecyclerview, drawerFilterTagsLine,
          drawerFilterTagsRecyclerview, drawerIvAgeMaxClear, drawerIvAgeMinClear, drawerLayout,
          drawerTvActiveMonth, drawerTvActiveToday, drawerTvActiveWeek, drawerTvDistance10,
          drawerTvDistance3, drawerTvDistance5, drawerTvGenderMan, drawerTvGenderWoman, dtBtnBack,
          dtBtnConfirm, dtBtnConfirm2, dtBtnModifySettlement, dtBtnTitleFilter, dtBtnTitleMode,
          dtDrawerStatusBar, dtMapLayout, dtNodataBg, dtRecyclerview, dtRightBtnLayout,
          dtSearchBtnCancel, dtSearchBtnCheck, dtSearchBtnCheckType, dtSearchEtInput,
          dtSearchNodataBg, dtSettlementLayout, dtShadeView, dtStatusBar, dtTvSettlementBill,
          dtTvSm, tmrMapview);
    }
    // Converts the int id into its package:type/name form, for example
    // com.android.daowaymerchant:id/dt_tv_sm when dt_tv_sm is missing, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers get no compile-time prompt to
    // handle a missing view; it propagates out of inflate or bind as is.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
