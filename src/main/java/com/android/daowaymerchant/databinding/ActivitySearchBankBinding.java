/*
 * Holds typed references to the bank search screen's views. These are the title bar, a search box
 * with clear and search buttons, a result list, and two no-data views. Instances come only from
 * bind, either on an existing tree or through inflate, which builds R.layout.activity_search_bank
 * first. bind looks up ten required child views in a fixed order and throws a NullPointerException
 * naming the first one absent. No listeners, adapter or visibility are set here, so the caller
 * wires those up.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivitySearchBankBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  /**
   * Looked up by cm_account_nodata_tv, an id outside this screen's sb_ group, yet still required:
   * if the layout lacks it, bind throws.
   */
  @NonNull
  public final TextView cmAccountNodataTv;

  @NonNull
  public final ImageView sbBtnBack;

  @NonNull
  public final Button sbBtnSearch;

  @NonNull
  public final EditText sbEtInput;

  @NonNull
  public final ImageView sbIvClear;

  @NonNull
  public final LinearLayout sbNodataBg;

  @NonNull
  public final RecyclerView sbRecyclerview;

  @NonNull
  public final LinearLayout sbSearchLayout;

  @NonNull
  public final TextView sbTvTitle;

  /**
   * Private and called only from bind with non-null views. Several neighbouring parameters share a
   * type, so arguments swapped in that call would compile and bind the wrong views.
   */
  private ActivitySearchBankBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull TextView cmAccountNodataTv,
      @NonNull ImageView sbBtnBack, @NonNull Button sbBtnSearch, @NonNull EditText sbEtInput,
      @NonNull ImageView sbIvClear, @NonNull LinearLayout sbNodataBg,
      @NonNull RecyclerView sbRecyclerview, @NonNull LinearLayout sbSearchLayout,
      @NonNull TextView sbTvTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.cmAccountNodataTv = cmAccountNodataTv;
    this.sbBtnBack = sbBtnBack;
    this.sbBtnSearch = sbBtnSearch;
    this.sbEtInput = sbEtInput;
    this.sbIvClear = sbIvClear;
    this.sbNodataBg = sbNodataBg;
    this.sbRecyclerview = sbRecyclerview;
    this.sbSearchLayout = sbSearchLayout;
    this.sbTvTitle = sbTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither given container layout params nor attached; the
   * caller places getRoot itself.
   */
  @NonNull
  public static ActivitySearchBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; attaching, when asked,
    // happens through addView below.
    View root = inflater.inflate(R.layout.activity_search_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Typed locals cast each lookup result, so a view of an unrelated class under a listed id fails
   * with ClassCastException.
   */
  @NonNull
  public static ActivitySearchBankBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // If app_title_layout is found but this id is not, id keeps cm_account_nodata_tv and the
      // message names it, with none of the sb_ lookups tried.
      id = R.id.cm_account_nodata_tv;
      TextView cmAccountNodataTv = ViewBindings.findChildViewById(rootView, id);
      if (cmAccountNodataTv == null) {
        break missingId;
      }

      id = R.id.sb_btn_back;
      ImageView sbBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (sbBtnBack == null) {
        break missingId;
      }

      id = R.id.sb_btn_search;
      Button sbBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (sbBtnSearch == null) {
        break missingId;
      }

      id = R.id.sb_et_input;
      EditText sbEtInput = ViewBindings.findChildViewById(rootView, id);
      if (sbEtInput == null) {
        break missingId;
      }

      id = R.id.sb_iv_clear;
      ImageView sbIvClear = ViewBindings.findChildViewById(rootView, id);
      if (sbIvClear == null) {
        break missingId;
      }

      id = R.id.sb_nodata_bg;
      LinearLayout sbNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (sbNodataBg == null) {
        break missingId;
      }

      id = R.id.sb_recyclerview;
      RecyclerView sbRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sbRecyclerview == null) {
        break missingId;
      }

      id = R.id.sb_search_layout;
      LinearLayout sbSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (sbSearchLayout == null) {
        break missingId;
      }

      id = R.id.sb_tv_title;
      TextView sbTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbTvTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed, and only then is rootView cast, so a
      // non-LinearLayout root fails here.
      return new ActivitySearchBankBinding((LinearLayout) rootView, appTitleLayout,
          cmAccountNodataTv, sbBtnBack, sbBtnSearch, sbEtInput, sbIvClear, sbNodataBg, sbRecyclerview,
          sbSearchLayout, sbTvTitle);
    }
    // getResourceName yields the package:type/entry form, so a missing search field gives a
    // message ending in id/sb_et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
