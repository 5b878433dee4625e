/*
 * Holds typed references to the views of the activity_tech_training layout, so callers avoid
 * repeated id lookups. Callers get an instance from inflate, which builds the layout and hands its
 * root to bind, or from bind directly with a root that is already inflated. bind resolves each
 * required id under that root and throws with the resource name of the first id it cannot find.
 * Because the constructor is private and only bind calls it, every field of a returned instance is
 * set. The root stays private and is reached through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.CenterDrawableTextView;
import com.android.view.Tab;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityTechTrainingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView ttBtnBack;

  @NonNull
  public final ImageView ttBtnCreate;

  @NonNull
  public final CenterDrawableTextView ttFilterCity;

  @NonNull
  public final LinearLayout ttFilterLayout;

  @NonNull
  public final CenterDrawableTextView ttFilterStatus;

  @NonNull
  public final CenterDrawableTextView ttFilterTime;

  @NonNull
  public final RecyclerView ttFilterTimeRecyclerview;

  @NonNull
  public final LinearLayout ttLayoutNoData;

  @NonNull
  public final TextView ttLayoutTvNodata;

  /**
   * Typed as XRecyclerView, unlike ttFilterTimeRecyclerview, so code using it can call that
   * class's own methods without a cast.
   */
  @NonNull
  public final XRecyclerView ttRecyclerview;

  @NonNull
  public final LinearLayout ttTabBtn1;

  @NonNull
  public final LinearLayout ttTabBtn2;

  @NonNull
  public final Tab ttTabLayout;

  @NonNull
  public final TextView ttTvTitle;

  /**
   * Private, so instances come only from bind after every view has been found; this constructor
   * just stores the references and does no checking.
   */
  private ActivityTechTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView ttBtnBack,
      @NonNull ImageView ttBtnCreate, @NonNull CenterDrawableTextView ttFilterCity,
      @NonNull LinearLayout ttFilterLayout, @NonNull CenterDrawableTextView ttFilterStatus,
      @NonNull CenterDrawableTextView ttFilterTime,
      @NonNull RecyclerView ttFilterTimeRecyclerview, @NonNull LinearLayout ttLayoutNoData,
      @NonNull TextView ttLayoutTvNodata, @NonNull XRecyclerView ttRecyclerview,
      @NonNull LinearLayout ttTabBtn1, @NonNull LinearLayout ttTabBtn2, @NonNull Tab ttTabLayout,
      @NonNull TextView ttTvTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.ttBtnBack = ttBtnBack;
    this.ttBtnCreate = ttBtnCreate;
    this.ttFilterCity = ttFilterCity;
    this.ttFilterLayout = ttFilterLayout;
    this.ttFilterStatus = ttFilterStatus;
    this.ttFilterTime = ttFilterTime;
    this.ttFilterTimeRecyclerview = ttFilterTimeRecyclerview;
    this.ttLayoutNoData = ttLayoutNoData;
    this.ttLayoutTvNodata = ttLayoutTvNodata;
    this.ttRecyclerview = ttRecyclerview;
    this.ttTabBtn1 = ttTabBtn1;
    this.ttTabBtn2 = ttTabBtn2;
    this.ttTabLayout = ttTabLayout;
    this.ttTvTitle = ttTvTitle;
  }

  /**
   * Returns the same view object that bind received, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root's layout_ attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityTechTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params are resolved for it, but with attachToRoot
   * false so that inflate returns the layout root rather than parent, which is what bind must
   * search. Attaching is then done by hand, so parent must not be null when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityTechTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tech_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechTrainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id still names the view that was missing. The lookups run in this fixed order,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.tt_btn_back;
      ImageView ttBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ttBtnBack == null) {
        break missingId;
      }

      id = R.id.tt_btn_create;
      ImageView ttBtnCreate = ViewBindings.findChildViewById(rootView, id);
      if (ttBtnCreate == null) {
        break missingId;
      }

      id = R.id.tt_filter_city;
      CenterDrawableTextView ttFilterCity = ViewBindings.findChildViewById(rootView, id);
      if (ttFilterCity == null) {
        break missingId;
      }

      id = R.id.tt_filter_layout;
      LinearLayout ttFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (ttFilterLayout == null) {
        break missingId;
      }

      id = R.id.tt_filter_status;
      CenterDrawableTextView ttFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (ttFilterStatus == null) {
        break missingId;
      }

      id = R.id.tt_filter_time;
      CenterDrawableTextView ttFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (ttFilterTime == null) {
        break missingId;
      }

      id = R.id.tt_filter_time_recyclerview;
      RecyclerView ttFilterTimeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ttFilterTimeRecyclerview == null) {
        break missingId;
      }

      id = R.id.tt_layout_no_data;
      LinearLayout ttLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (ttLayoutNoData == null) {
        break missingId;
      }

      id = R.id.tt_layout_tv_nodata;
      TextView ttLayoutTvNodata = ViewBindings.findChildViewById(rootView, id);
      if (ttLayoutTvNodata == null) {
        break missingId;
      }

      id = R.id.tt_recyclerview;
      XRecyclerView ttRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ttRecyclerview == null) {
        break missingId;
      }

      id = R.id.tt_tab_btn_1;
      LinearLayout ttTabBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ttTabBtn1 == null) {
        break missingId;
      }

      id = R.id.tt_tab_btn_2;
      LinearLayout ttTabBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ttTabBtn2 == null) {
        break missingId;
      }

      id = R.id.tt_tab_layout;
      Tab ttTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ttTabLayout == null) {
        break missingId;
      }

      id = R.id.tt_tv_title;
      TextView ttTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttTvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityTechTrainingBinding((LinearLayout) rootView, appTitleLayout, ttBtnBack,
          ttBtnCreate, ttFilterCity, ttFilterLayout, ttFilterStatus, ttFilterTime,
          ttFilterTimeRecyclerview, ttLayoutNoData, ttLayoutTvNodata, ttRecyclerview, ttTabBtn1,
          ttTabBtn2, ttTabLayout, ttTvTitle);
    }
    // getResourceName turns the int id into its full resource name for the message. For example,
    // if tt_btn_create is absent, the first two checks pass, the third breaks out, and the message
    // ends with the name of R.id.tt_btn_create.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout without a required id fails at bind
    // time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
