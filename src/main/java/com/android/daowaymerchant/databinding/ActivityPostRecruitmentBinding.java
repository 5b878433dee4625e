/*
 * Exposes the fourteen required views of the activity_post_recruitment layout as typed final
 * fields. These include three action buttons, a city RecyclerView, a MyEditText input and a
 * MyFlexibleListView. inflate creates the tree from the layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks each view up by id in a fixed order and reaches the
 * private constructor only once all of them are found; the first miss ends the method with a
 * NullPointerException naming that id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.android.view.MyEditText;
import com.android.view.MyFlexibleListView;

public final class ActivityPostRecruitmentBinding implements ViewBinding {
  /**
   * The layout's root, the view under which every lookup in bind searches; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView postRecruitBtnBack;

  @NonNull
  public final Button postRecruitBtnPublish;

  @NonNull
  public final Button postRecruitBtnStop;

  @NonNull
  public final Button postRecruitBtnUpdate;

  @NonNull
  public final RecyclerView postRecruitCityRecyclerView;

  @NonNull
  public final MyEditText postRecruitEtInput;

  @NonNull
  public final FrameLayout postRecruitLayout1;

  @NonNull
  public final LinearLayout postRecruitLayout2;

  @NonNull
  public final MyFlexibleListView postRecruitListview;

  @NonNull
  public final TextView postRecruitTvCity2;

  @NonNull
  public final TextView postRecruitTvDesc;

  @NonNull
  public final TextView postRecruitTvJob2;

  @NonNull
  public final TextView postRecruitTvSelector;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPostRecruitmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView postRecruitBtnBack,
      @NonNull Button postRecruitBtnPublish, @NonNull Button postRecruitBtnStop,
      @NonNull Button postRecruitBtnUpdate, @NonNull RecyclerView postRecruitCityRecyclerView,
      @NonNull MyEditText postRecruitEtInput, @NonNull FrameLayout postRecruitLayout1,
      @NonNull LinearLayout postRecruitLayout2, @NonNull MyFlexibleListView postRecruitListview,
      @NonNull TextView postRecruitTvCity2, @NonNull TextView postRecruitTvDesc,
      @NonNull TextView postRecruitTvJob2, @NonNull TextView postRecruitTvSelector) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.postRecruitBtnBack = postRecruitBtnBack;
    this.postRecruitBtnPublish = postRecruitBtnPublish;
    this.postRecruitBtnStop = postRecruitBtnStop;
    this.postRecruitBtnUpdate = postRecruitBtnUpdate;
    this.postRecruitCityRecyclerView = postRecruitCityRecyclerView;
    this.postRecruitEtInput = postRecruitEtInput;
    this.postRecruitLayout1 = postRecruitLayout1;
    this.postRecruitLayout2 = postRecruitLayout2;
    this.postRecruitListview = postRecruitListview;
    this.postRecruitTvCity2 = postRecruitTvCity2;
    this.postRecruitTvDesc = postRecruitTvDesc;
    this.postRecruitTvJob2 = postRecruitTvJob2;
    this.postRecruitTvSelector = postRecruitTvSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostRecruitmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: it inflates with no parent and no attachment, so no parent shapes the
    // root's layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostRecruitmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the view passed to bind is always the layout's own root
    // and not the parent. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_post_recruitment, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostRecruitmentBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in the listed order, and id is updated before each one, so on a break
    // it holds exactly the id that came back null.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.post_recruit_btn_back;
      ImageView postRecruitBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (postRecruitBtnBack == null) {
        break missingId;
      }

      id = R.id.post_recruit_btn_publish;
      Button postRecruitBtnPublish = ViewBindings.findChildViewById(rootView, id);
      if (postRecruitBtnPublish == null) {
        break missingId;
      }

      id = R.id.post_recruit_btn_stop;
      Button postRecruitBtnStop = ViewBindings.findChildViewById(rootView, id);
      if (postRecruitBtnStop == null) {
        break missingId;
      }

      id = R.id.post_recruit_btn_update;
      Button postRecruitBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (postRecruitBtnUpdate == null) {
        break missingId;
      }

      id = R.id.post_recruit_city_recyclerView;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches, which is what triggers the break.
      RecyclerView postRecruitCityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postRecruitCityRecyclerView == null) {
        break missingId;
      }

      id = R.id.post_recruit_et_input;
      MyEditText postRecruitEtInput = ViewBindings.findChildViewById(rootView, id);
      if (postRecruitEtInput == null) {
        break missingId;
      }

      id = R.id.post_recruit_layout_1;
      // The result is assigned to a FrameLayout. If the view found under post_recruit_layout_1 is
      // of an unrelated type, this assignment throws ClassCastException rather than taking the
      // null branch.
      FrameLayout postRecruitLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (postRecruitLayout1 == null) {
        break missingId;
      }

      id = R.id.post_recruit_layout_2;
      LinearLayout postRecruitLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (postRecruitLayout2 == null) {
        break missingId;
      }

      id = R.id.post_recruit_listview;
      MyFlexibleListView postRecruitListview = ViewBindings.findChildViewById(rootView, id);
      if (postRecruitListview == null) {
        break missingId;
      }

      id = R.id.post_recruit_tv_city_2;
      TextView postRecruitTvCity2 = ViewBindings.findChildViewById(rootView, id);
      if (postRecruitTvCity2 == null) {
        break missingId;
      }

      id = R.id.post_recruit_tv_desc;
      TextView postRecruitTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (postRecruitTvDesc == null) {
        break missingId;
      }

      id = R.id.post_recruit_tv_job_2;
      TextView postRecruitTvJob2 = ViewBindings.findChildViewById(rootView, id);
      if (postRecruitTvJob2 == null) {
        break missingId;
      }

      id = R.id.post_recruit_tv_selector;
      TextView postRecruitTvSelector = ViewBindings.findChildViewById(rootView, id);
      if (postRecruitTvSelector == null) {
        break missingId;
      }

      // All fourteen children are known to be non-null here; the cast of rootView still requires a
      // LinearLayout root, or a ClassCastException is thrown.
      return new ActivityPostRecruitmentBinding((LinearLayout) rootView, appTitleLayout,
          postRecruitBtnBack, postRecruitBtnPublish, postRecruitBtnStop, postRecruitBtnUpdate,
          postRecruitCityRecyclerView, postRecruitEtInput, postRecruitLayout1, postRecruitLayout2,
          postRecruitListview, postRecruitTvCity2, postRecruitTvDesc, postRecruitTvJob2,
          postRecruitTvSelector);
    }
    // Worked case: if every view through post_recruit_tv_city_2 is found but post_recruit_tv_desc
    // is not, id equals R.id.post_recruit_tv_desc and the message ends in id/post_recruit_tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
