/*
 * Wraps the view tree of the activity_technician_manager layout and exposes 21 of its descendants
 * as typed, non-null fields. Callers either inflate the layout through inflate, which then hands
 * the new root to bind, or pass an existing root straight to bind. bind looks up every view by id
 * in a fixed order and stops at the first one that is absent or of the wrong class. Only when all
 * lookups succeed does it call the private constructor. Holding an instance therefore guarantees
 * every field refers to a view inside the root returned by getRoot.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.android.view.RefreshListView;

public final class ActivityTechnicianManagerBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind casts the passed root to LinearLayout, so a
   * layout whose top element is another class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled only from a successful lookup in bind, so none of them is
   * null, and being final they stay tied to this root for the binding's lifetime.
   */
  @NonNull
  public final View meTitleMystatusbarBg;

  @NonNull
  public final ImageView myTechBtnChangePreview;

  @NonNull
  public final ImageView myTechBtnInvite;

  @NonNull
  public final ImageView myTechBtnMap;

  @NonNull
  public final RelativeLayout myTechBtnMaterial;

  @NonNull
  public final ImageView myTechBtnSearch;

  @NonNull
  public final FrameLayout myTechCityBtnSearch;

  @NonNull
  public final LinearLayout myTechCityListLayout;

  @NonNull
  public final RecyclerView myTechCityRecyclerview;

  @NonNull
  public final TextView myTechCitySearchBtnCancel;

  @NonNull
  public final EditText myTechCitySearchEtInput;

  @NonNull
  public final ImageView myTechImgMaterial;

  @NonNull
  public final LinearLayout myTechImgNoData;

  @NonNull
  public final ImageView myTechListBackTop;

  /**
   * The lookup in bind assigns to this project-specific list class, so a view with this id of any
   * other class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RefreshListView myTechListview;

  @NonNull
  public final TextView myTechTabAll;

  @NonNull
  public final TextView myTechTabOnline;

  @NonNull
  public final TextView myTechTabPause;

  @NonNull
  public final RecyclerView myTechTopTagRecyclerview;

  @NonNull
  public final TextView myTechTvCity;

  @NonNull
  public final TextView myTechTxtMaterial;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee
   * of every field tied to a completed lookup pass.
   */
  private ActivityTechnicianManagerBinding(@NonNull LinearLayout rootView,
      @NonNull View meTitleMystatusbarBg, @NonNull ImageView myTechBtnChangePreview,
      @NonNull ImageView myTechBtnInvite, @NonNull ImageView myTechBtnMap,
      @NonNull RelativeLayout myTechBtnMaterial, @NonNull ImageView myTechBtnSearch,
      @NonNull FrameLayout myTechCityBtnSearch, @NonNull LinearLayout myTechCityListLayout,
      @NonNull RecyclerView myTechCityRecyclerview, @NonNull TextView myTechCitySearchBtnCancel,
      @NonNull EditText myTechCitySearchEtInput, @NonNull ImageView myTechImgMaterial,
      @NonNull LinearLayout myTechImgNoData, @NonNull ImageView myTechListBackTop,
      @NonNull RefreshListView myTechListview, @NonNull TextView myTechTabAll,
      @NonNull TextView myTechTabOnline, @NonNull TextView myTechTabPause,
      @NonNull RecyclerView myTechTopTagRecyclerview, @NonNull TextView myTechTvCity,
      @NonNull TextView myTechTxtMaterial) {
    this.rootView = rootView;
    this.meTitleMystatusbarBg = meTitleMystatusbarBg;
    this.myTechBtnChangePreview = myTechBtnChangePreview;
    this.myTechBtnInvite = myTechBtnInvite;
    this.myTechBtnMap = myTechBtnMap;
    this.myTechBtnMaterial = myTechBtnMaterial;
    this.myTechBtnSearch = myTechBtnSearch;
    this.myTechCityBtnSearch = myTechCityBtnSearch;
    this.myTechCityListLayout = myTechCityListLayout;
    this.myTechCityRecyclerview = myTechCityRecyclerview;
    this.myTechCitySearchBtnCancel = myTechCitySearchBtnCancel;
    this.myTechCitySearchEtInput = myTechCitySearchEtInput;
    this.myTechImgMaterial = myTechImgMaterial;
    this.myTechImgNoData = myTechImgNoData;
    this.myTechListBackTop = myTechListBackTop;
    this.myTechListview = myTechListview;
    this.myTechTabAll = myTechTabAll;
    this.myTechTabOnline = myTechTabOnline;
    this.myTechTabPause = myTechTabPause;
    this.myTechTopTagRecyclerview = myTechTopTagRecyclerview;
    this.myTechTvCity = myTechTvCity;
    this.myTechTxtMaterial = myTechTxtMaterial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the same LinearLayout instance that bind received, for use with setContentView or
    // as a child view.
    return rootView;
  }

  @NonNull
  public static ActivityTechnicianManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ parameters are not resolved
    // against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static ActivityTechnicianManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so inflate returns the layout's own root rather than
    // parent; a non-null parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.activity_technician_manager, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the returned root pointing at the inflated layout
      // while still placing it in parent when asked.
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout that lacks an expected id fails at inflate
    // time with the same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Requires rootView to be the LinearLayout root of this layout; returns a fully populated
   * binding or throws, never a partial one.
   */
  @NonNull
  public static ActivityTechnicianManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // still holding the id whose lookup just failed.
    missingId: {
      id = R.id.me_title_mystatusbar_bg;
      View meTitleMystatusbarBg = ViewBindings.findChildViewById(rootView, id);
      if (meTitleMystatusbarBg == null) {
        // Lookups stop at the first absence, so only one missing view is reported per failure even
        // if several are absent.
        break missingId;
      }

      id = R.id.my_tech_btn_change_preview;
      ImageView myTechBtnChangePreview = ViewBindings.findChildViewById(rootView, id);
      if (myTechBtnChangePreview == null) {
        break missingId;
      }

      id = R.id.my_tech_btn_invite;
      ImageView myTechBtnInvite = ViewBindings.findChildViewById(rootView, id);
      if (myTechBtnInvite == null) {
        break missingId;
      }

      id = R.id.my_tech_btn_map;
      ImageView myTechBtnMap = ViewBindings.findChildViewById(rootView, id);
      if (myTechBtnMap == null) {
        break missingId;
      }

      id = R.id.my_tech_btn_material;
      RelativeLayout myTechBtnMaterial = ViewBindings.findChildViewById(rootView, id);
      if (myTechBtnMaterial == null) {
        break missingId;
      }

      id = R.id.my_tech_btn_search;
      ImageView myTechBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (myTechBtnSearch == null) {
        break missingId;
      }

      id = R.id.my_tech_city_btn_search;
      FrameLayout myTechCityBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (myTechCityBtnSearch == null) {
        break missingId;
      }

      id = R.id.my_tech_city_list_layout;
      LinearLayout myTechCityListLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTechCityListLayout == null) {
        break missingId;
      }

      id = R.id.my_tech_city_recyclerview;
      RecyclerView myTechCityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myTechCityRecyclerview == null) {
        break missingId;
      }

      id = R.id.my_tech_city_search_btn_cancel;
      TextView myTechCitySearchBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (myTechCitySearchBtnCancel == null) {
        break missingId;
      }

      id = R.id.my_tech_city_search_et_input;
      EditText myTechCitySearchEtInput = ViewBindings.findChildViewById(rootView, id);
      if (myTechCitySearchEtInput == null) {
        break missingId;
      }

      id = R.id.my_tech_img_material;
      ImageView myTechImgMaterial = ViewBindings.findChildViewById(rootView, id);
      if (myTechImgMaterial == null) {
        break missingId;
      }

      id = R.id.my_tech_img_no_data;
      LinearLayout myTechImgNoData = ViewBindings.findChildViewById(rootView, id);
      if (myTechImgNoData == null) {
        break missingId;
      }

      id = R.id.my_tech_list_back_top;
      ImageView myTechListBackTop = ViewBindings.findChildViewById(rootView, id);
      if (myTechListBackTop == null) {
        break missingId;
      }

      id = R.id.my_tech_listview;
      RefreshListView myTechListview = ViewBindings.findChildViewById(rootView, id);
      if (myTechListview == null) {
        break missingId;
      }

      id = R.id.my_tech_tab_all;
      TextView myTechTabAll = ViewBindings.findChildViewById(rootView, id);
      if (myTechTabAll == null) {
        break missingId;
      }

      id = R.id.my_tech_tab_online;
      TextView myTechTabOnline = ViewBindings.findChildViewById(rootView, id);
      if (myTechTabOnline == null) {
        break missingId;
      }

      id = R.id.my_tech_tab_pause;
      TextView myTechTabPause = ViewBindings.findChildViewById(rootView, id);
      if (myTechTabPause == null) {
        break missingId;
      }

      id = R.id.my_tech_top_tag_recyclerview;
      RecyclerView myTechTopTagRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myTechTopTagRecyclerview == null) {
        break missingId;
      }

      id = R.id.my_tech_tv_city;
      TextView myTechTvCity = ViewBindings.findChildViewById(rootView, id);
      if (myTechTvCity == null) {
        break missingId;
      }

      id = R.id.my_tech_txt_material;
      TextView myTechTxtMaterial = ViewBindings.findChildViewById(rootView, id);
      if (myTechTxtMaterial == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the cast throws ClassCastException if the root
      // view is not a LinearLayout.
      return new ActivityTechnicianManagerBinding((LinearLayout) rootView, meTitleMystatusbarBg,
          myTechBtnChangePreview, myTechBtnInvite, myTechBtnMap, myTechBtnMaterial,
          myTechBtnSearch, myTechCityBtnSearch, myTechCityListLayout, myTechCityRecyclerview,
          myTechCitySearchBtnCancel, myTechCitySearchEtInput, myTechImgMaterial,
          myTechImgNoData, myTechListBackTop, myTechListview, myTechTabAll, myTechTabOnline,
          myTechTabPause, myTechTopTagRecyclerview, myTechTvCity, myTechTxtMaterial);
    }
    // getResourceName yields the full package:type/entry form; for example, a missing
    // my_tech_tab_pause view produces a message ending in id/my_tech_tab_pause, prefixed by the
    // app's package.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown so a layout that lacks a required id fails immediately at
    // binding time instead of later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
