/*
 * Maps the activity_recruitment_technician layout onto typed final fields for direct access. The
 * inflate overloads create the layout and pass its root to bind. bind resolves 23 required
 * children by ID in a fixed order and calls the private constructor only once each is non-null.
 * The first missing child ends bind with a NullPointerException carrying that child's resource
 * name. getRoot returns the top view as a LinearLayout, the type bind casts it to.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityRecruitmentTechnicianBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot; bind's cast means the layout's
   * top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and set only by the constructor, so a built binding always refers
   * to the views found when bind ran.
   */
  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView recruitTechBtnBack;

  /**
   * Typed as Button, so the view with ID recruit_tech_btn_check must be a Button or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final Button recruitTechBtnCheck;

  @NonNull
  public final FrameLayout recruitTechCityBtnSearch;

  @NonNull
  public final TextView recruitTechCitySearchBtnCancel;

  @NonNull
  public final EditText recruitTechCitySearchEtInput;

  @NonNull
  public final FrameLayout recruitTechCitySearchLayout;

  @NonNull
  public final LinearLayout recruitTechLayoutNoData;

  /**
   * Declared as XRecyclerView from the com.jcodecraeer.xrecyclerview package, not RecyclerView, so
   * the layout must use that class for this ID.
   */
  @NonNull
  public final XRecyclerView recruitTechRecyclerview;

  /**
   * Four RelativeLayouts with IDs ending _1 to _4, followed by four TextViews with matching
   * suffixes.
   */
  @NonNull
  public final RelativeLayout recruitTechTabBtn1;

  @NonNull
  public final RelativeLayout recruitTechTabBtn2;

  @NonNull
  public final RelativeLayout recruitTechTabBtn3;

  @NonNull
  public final RelativeLayout recruitTechTabBtn4;

  @NonNull
  public final TextView recruitTechTabTv1;

  @NonNull
  public final TextView recruitTechTabTv2;

  @NonNull
  public final TextView recruitTechTabTv3;

  @NonNull
  public final TextView recruitTechTabTv4;

  @NonNull
  public final LinearLayout recruitTechTagBtnLayout;

  @NonNull
  public final TextView recruitTechTagBtnReset;

  @NonNull
  public final TextView recruitTechTagBtnSet;

  @NonNull
  public final LinearLayout recruitTechTagContentLayout;

  /**
   * A plain RecyclerView, unlike the XRecyclerView field above.
   */
  @NonNull
  public final RecyclerView recruitTechTagGridview;

  @NonNull
  public final TextView recruitTechTvTitle;

  /**
   * Parameters follow field order and bind passes them positionally, so reordering two parameters
   * of the same type would compile yet swap which view each field holds.
   */
  private ActivityRecruitmentTechnicianBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView recruitTechBtnBack,
      @NonNull Button recruitTechBtnCheck, @NonNull FrameLayout recruitTechCityBtnSearch,
      @NonNull TextView recruitTechCitySearchBtnCancel,
      @NonNull EditText recruitTechCitySearchEtInput,
      @NonNull FrameLayout recruitTechCitySearchLayout,
      @NonNull LinearLayout recruitTechLayoutNoData,
      @NonNull XRecyclerView recruitTechRecyclerview, @NonNull RelativeLayout recruitTechTabBtn1,
      @NonNull RelativeLayout recruitTechTabBtn2, @NonNull RelativeLayout recruitTechTabBtn3,
      @NonNull RelativeLayout recruitTechTabBtn4, @NonNull TextView recruitTechTabTv1,
      @NonNull TextView recruitTechTabTv2, @NonNull TextView recruitTechTabTv3,
      @NonNull TextView recruitTechTabTv4, @NonNull LinearLayout recruitTechTagBtnLayout,
      @NonNull TextView recruitTechTagBtnReset, @NonNull TextView recruitTechTagBtnSet,
      @NonNull LinearLayout recruitTechTagContentLayout,
      @NonNull RecyclerView recruitTechTagGridview, @NonNull TextView recruitTechTvTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.recruitTechBtnBack = recruitTechBtnBack;
    this.recruitTechBtnCheck = recruitTechBtnCheck;
    this.recruitTechCityBtnSearch = recruitTechCityBtnSearch;
    this.recruitTechCitySearchBtnCancel = recruitTechCitySearchBtnCancel;
    this.recruitTechCitySearchEtInput = recruitTechCitySearchEtInput;
    this.recruitTechCitySearchLayout = recruitTechCitySearchLayout;
    this.recruitTechLayoutNoData = recruitTechLayoutNoData;
    this.recruitTechRecyclerview = recruitTechRecyclerview;
    this.recruitTechTabBtn1 = recruitTechTabBtn1;
    this.recruitTechTabBtn2 = recruitTechTabBtn2;
    this.recruitTechTabBtn3 = recruitTechTabBtn3;
    this.recruitTechTabBtn4 = recruitTechTabBtn4;
    this.recruitTechTabTv1 = recruitTechTabTv1;
    this.recruitTechTabTv2 = recruitTechTabTv2;
    this.recruitTechTabTv3 = recruitTechTabTv3;
    this.recruitTechTabTv4 = recruitTechTabTv4;
    this.recruitTechTagBtnLayout = recruitTechTagBtnLayout;
    this.recruitTechTagBtnReset = recruitTechTagBtnReset;
    this.recruitTechTagBtnSet = recruitTechTagBtnSet;
    this.recruitTechTagContentLayout = recruitTechTagContentLayout;
    this.recruitTechTagGridview = recruitTechTagGridview;
    this.recruitTechTvTitle = recruitTechTvTitle;
  }

  /**
   * Always the same LinearLayout instance passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout attributes on the top view are not applied until the caller
   * adds it to a container.
   */
  @NonNull
  public static ActivityRecruitmentTechnicianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since that parent is then used to
   * add the view.
   */
  @NonNull
  public static ActivityRecruitmentTechnicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own top view, which bind needs, yet
    // still lets a non-null parent supply its layout parameters.
    View root = inflater.inflate(R.layout.activity_recruitment_technician, parent, false);
    // Attaching is done by hand after inflation so the returned view stays the layout root rather
    // than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works for a view inflated by other means, as long as it is this layout's LinearLayout top
   * view.
   */
  @NonNull
  public static ActivityRecruitmentTechnicianBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out of the block and its ID is reported.
    int id;
    // Breaking out of this block skips the return, leaving id at the lookup that failed. Example:
    // if everything through recruit_tech_recyclerview is found but recruit_tech_tab_btn_1 is
    // absent, id equals R.id.recruit_tech_tab_btn_1 and the exception names that resource.
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById returns null for a missing ID; the non-null result is cast to the
      // variable's declared type.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // id is updated before each search, so the reported ID always matches the search that
      // failed.
      id = R.id.recruit_tech_btn_back;
      ImageView recruitTechBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechBtnBack == null) {
        break missingId;
      }

      id = R.id.recruit_tech_btn_check;
      Button recruitTechBtnCheck = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechBtnCheck == null) {
        break missingId;
      }

      id = R.id.recruit_tech_city_btn_search;
      FrameLayout recruitTechCityBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechCityBtnSearch == null) {
        break missingId;
      }

      id = R.id.recruit_tech_city_search_btn_cancel;
      TextView recruitTechCitySearchBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechCitySearchBtnCancel == null) {
        break missingId;
      }

      id = R.id.recruit_tech_city_search_et_input;
      EditText recruitTechCitySearchEtInput = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechCitySearchEtInput == null) {
        break missingId;
      }

      id = R.id.recruit_tech_city_search_layout;
      FrameLayout recruitTechCitySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechCitySearchLayout == null) {
        break missingId;
      }

      id = R.id.recruit_tech_layout_no_data;
      LinearLayout recruitTechLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechLayoutNoData == null) {
        break missingId;
      }

      id = R.id.recruit_tech_recyclerview;
      XRecyclerView recruitTechRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechRecyclerview == null) {
        break missingId;
      }

      // The four tab containers are checked before the four tab TextViews, so a layout missing one
      // of each reports the container.
      id = R.id.recruit_tech_tab_btn_1;
      RelativeLayout recruitTechTabBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechTabBtn1 == null) {
        break missingId;
      }

      id = R.id.recruit_tech_tab_btn_2;
      RelativeLayout recruitTechTabBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechTabBtn2 == null) {
        break missingId;
      }

      id = R.id.recruit_tech_tab_btn_3;
      RelativeLayout recruitTechTabBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechTabBtn3 == null) {
        break missingId;
      }

      id = R.id.recruit_tech_tab_btn_4;
      RelativeLayout recruitTechTabBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechTabBtn4 == null) {
        break missingId;
      }

      id = R.id.recruit_tech_tab_tv_1;
      TextView recruitTechTabTv1 = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechTabTv1 == null) {
        break missingId;
      }

      id = R.id.recruit_tech_tab_tv_2;
      TextView recruitTechTabTv2 = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechTabTv2 == null) {
        break missingId;
      }

      id = R.id.recruit_tech_tab_tv_3;
      TextView recruitTechTabTv3 = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechTabTv3 == null) {
        break missingId;
      }

      id = R.id.recruit_tech_tab_tv_4;
      TextView recruitTechTabTv4 = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechTabTv4 == null) {
        break missingId;
      }

      id = R.id.recruit_tech_tag_btn_layout;
      LinearLayout recruitTechTagBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechTagBtnLayout == null) {
        break missingId;
      }

      id = R.id.recruit_tech_tag_btn_reset;
      TextView recruitTechTagBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechTagBtnReset == null) {
        break missingId;
      }

      id = R.id.recruit_tech_tag_btn_set;
      TextView recruitTechTagBtnSet = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechTagBtnSet == null) {
        break missingId;
      }

      id = R.id.recruit_tech_tag_content_layout;
      LinearLayout recruitTechTagContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechTagContentLayout == null) {
        break missingId;
      }

      id = R.id.recruit_tech_tag_gridview;
      RecyclerView recruitTechTagGridview = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechTagGridview == null) {
        break missingId;
      }

      // Last of the 23 lookups; only after it does construction happen.
      id = R.id.recruit_tech_tv_title;
      TextView recruitTechTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (recruitTechTvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after all lookups pass, so a root of another type
      // that has every ID fails here with ClassCastException.
      return new ActivityRecruitmentTechnicianBinding((LinearLayout) rootView, appTitleLayout,
          recruitTechBtnBack, recruitTechBtnCheck, recruitTechCityBtnSearch,
          recruitTechCitySearchBtnCancel, recruitTechCitySearchEtInput, recruitTechCitySearchLayout,
          recruitTechLayoutNoData, recruitTechRecyclerview, recruitTechTabBtn1, recruitTechTabBtn2,
          recruitTechTabBtn3, recruitTechTabBtn4, recruitTechTabTv1, recruitTechTabTv2,
          recruitTechTabTv3, recruitTechTabTv4, recruitTechTagBtnLayout, recruitTechTagBtnReset,
          recruitTechTagBtnSet, recruitTechTagContentLayout, recruitTechTagGridview,
          recruitTechTvTitle);
    }
    // getResourceName converts the numeric ID into a package:type/entry name, so the message
    // points to the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalling failure by exception means no binding with absent views ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
