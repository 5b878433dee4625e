/*
 * Holds typed references to the salary info screen's views: the title bar, the header fields, a
 * record list and its no-data text, and a PullableScrollView. Instances come only from bind,
 * either on an existing tree or through inflate, which builds R.layout.activity_salary_info first.
 * bind looks up twenty-one required child views by id in a fixed order. It throws a
 * NullPointerException naming the first one that is absent. The binding only finds views. It sets
 * no adapter, text or visibility, so all of that is left to the caller.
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
import com.android.view.pullableview.PullableScrollView;

public final class ActivitySalaryInfoBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind obtains it by casting its argument, so the
   * layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView salaryInfoBtnBack;

  @NonNull
  public final ImageView salaryInfoBtnNote;

  @NonNull
  public final ImageView salaryInfoBtnReset;

  /**
   * Only found here; no adapter or layout manager is set, so the caller must supply both before
   * the list shows rows.
   */
  @NonNull
  public final RecyclerView salaryInfoListAccountRecord;

  @NonNull
  public final LinearLayout salaryInfoOrderItemLayout;

  /**
   * Found alongside the record list, but bind sets no visibility on either, so the caller decides
   * which one is shown.
   */
  @NonNull
  public final TextView salaryInfoOrderRecordNodata;

  /**
   * Typed as the project's PullableScrollView, so the view under salary_info_scrollview must be
   * that class or a subclass, not a plain ScrollView.
   */
  @NonNull
  public final PullableScrollView salaryInfoScrollview;

  @NonNull
  public final LinearLayout salaryInfoStepLayout;

  @NonNull
  public final ImageView salaryInfoTechIvLevel;

  @NonNull
  public final ImageView salaryInfoTechIvPic;

  /**
   * Typed as TextView by this binding, so the view declared under salary_info_tech_iv_team_leader
   * must be a TextView or subclass, and callers use TextView methods on it.
   */
  @NonNull
  public final TextView salaryInfoTechIvTeamLeader;

  @NonNull
  public final LinearLayout salaryInfoTechNameLayout;

  @NonNull
  public final TextView salaryInfoTechTvLeaveTag;

  @NonNull
  public final TextView salaryInfoTechTvName;

  @NonNull
  public final TextView salaryInfoTechTvNote;

  @NonNull
  public final TextView salaryInfoTvBill;

  @NonNull
  public final TextView salaryInfoTvSetBill;

  @NonNull
  public final TextView salaryInfoTvStatus;

  @NonNull
  public final TextView salaryInfoTvTitleBill;

  @NonNull
  public final TextView salaryInfoTvTitleStatus;

  /**
   * Private and filled only by bind. Many neighbouring parameters share a type, for example the
   * nine TextViews at the end. Swapping two of those arguments in bind would still compile and
   * would silently bind the wrong views.
   */
  private ActivitySalaryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView salaryInfoBtnBack,
      @NonNull ImageView salaryInfoBtnNote, @NonNull ImageView salaryInfoBtnReset,
      @NonNull RecyclerView salaryInfoListAccountRecord,
      @NonNull LinearLayout salaryInfoOrderItemLayout,
      @NonNull TextView salaryInfoOrderRecordNodata,
      @NonNull PullableScrollView salaryInfoScrollview, @NonNull LinearLayout salaryInfoStepLayout,
      @NonNull ImageView salaryInfoTechIvLevel, @NonNull ImageView salaryInfoTechIvPic,
      @NonNull TextView salaryInfoTechIvTeamLeader,
      @NonNull LinearLayout salaryInfoTechNameLayout, @NonNull TextView salaryInfoTechTvLeaveTag,
      @NonNull TextView salaryInfoTechTvName, @NonNull TextView salaryInfoTechTvNote,
      @NonNull TextView salaryInfoTvBill, @NonNull TextView salaryInfoTvSetBill,
      @NonNull TextView salaryInfoTvStatus, @NonNull TextView salaryInfoTvTitleBill,
      @NonNull TextView salaryInfoTvTitleStatus) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.salaryInfoBtnBack = salaryInfoBtnBack;
    this.salaryInfoBtnNote = salaryInfoBtnNote;
    this.salaryInfoBtnReset = salaryInfoBtnReset;
    this.salaryInfoListAccountRecord = salaryInfoListAccountRecord;
    this.salaryInfoOrderItemLayout = salaryInfoOrderItemLayout;
    this.salaryInfoOrderRecordNodata = salaryInfoOrderRecordNodata;
    this.salaryInfoScrollview = salaryInfoScrollview;
    this.salaryInfoStepLayout = salaryInfoStepLayout;
    this.salaryInfoTechIvLevel = salaryInfoTechIvLevel;
    this.salaryInfoTechIvPic = salaryInfoTechIvPic;
    this.salaryInfoTechIvTeamLeader = salaryInfoTechIvTeamLeader;
    this.salaryInfoTechNameLayout = salaryInfoTechNameLayout;
    this.salaryInfoTechTvLeaveTag = salaryInfoTechTvLeaveTag;
    this.salaryInfoTechTvName = salaryInfoTechTvName;
    this.salaryInfoTechTvNote = salaryInfoTechTvNote;
    this.salaryInfoTvBill = salaryInfoTvBill;
    this.salaryInfoTvSetBill = salaryInfoTvSetBill;
    this.salaryInfoTvStatus = salaryInfoTvStatus;
    this.salaryInfoTvTitleBill = salaryInfoTvTitleBill;
    this.salaryInfoTvTitleStatus = salaryInfoTvTitleStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from a container;
   * the caller must add getRoot to a window or view.
   */
  @NonNull
  public static ActivitySalaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySalaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root itself; the parent, if any,
    // only supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_salary_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each result goes into a typed local, so a view found under an id but of an unrelated class
   * fails with ClassCastException rather than a NullPointerException.
   */
  @NonNull
  public static ActivitySalaryInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.salary_info_btn_back;
      ImageView salaryInfoBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoBtnBack == null) {
        break missingId;
      }

      id = R.id.salary_info_btn_note;
      ImageView salaryInfoBtnNote = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoBtnNote == null) {
        break missingId;
      }

      id = R.id.salary_info_btn_reset;
      ImageView salaryInfoBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoBtnReset == null) {
        break missingId;
      }

      // Needs the androidx RecyclerView class; a view under this id of another list class is
      // rejected by the typed assignment.
      id = R.id.salary_info_list_account_record;
      RecyclerView salaryInfoListAccountRecord = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoListAccountRecord == null) {
        break missingId;
      }

      id = R.id.salary_info_order_item_layout;
      LinearLayout salaryInfoOrderItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoOrderItemLayout == null) {
        break missingId;
      }

      id = R.id.salary_info_order_record_nodata;
      TextView salaryInfoOrderRecordNodata = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoOrderRecordNodata == null) {
        break missingId;
      }

      id = R.id.salary_info_scrollview;
      // Same lookup as the others; the generic result is cast to PullableScrollView on assignment,
      // which is where a mismatched class would fail.
      PullableScrollView salaryInfoScrollview = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoScrollview == null) {
        break missingId;
      }

      id = R.id.salary_info_step_layout;
      LinearLayout salaryInfoStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoStepLayout == null) {
        break missingId;
      }

      id = R.id.salary_info_tech_iv_level;
      ImageView salaryInfoTechIvLevel = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTechIvLevel == null) {
        break missingId;
      }

      id = R.id.salary_info_tech_iv_pic;
      ImageView salaryInfoTechIvPic = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTechIvPic == null) {
        break missingId;
      }

      id = R.id.salary_info_tech_iv_team_leader;
      // If this id is the first one missing, id holds salary_info_tech_iv_team_leader when the
      // block is left, and the eight lookups after it never run.
      TextView salaryInfoTechIvTeamLeader = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTechIvTeamLeader == null) {
        break missingId;
      }

      id = R.id.salary_info_tech_name_layout;
      LinearLayout salaryInfoTechNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTechNameLayout == null) {
        break missingId;
      }

      id = R.id.salary_info_tech_tv_leave_tag;
      TextView salaryInfoTechTvLeaveTag = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTechTvLeaveTag == null) {
        break missingId;
      }

      id = R.id.salary_info_tech_tv_name;
      TextView salaryInfoTechTvName = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTechTvName == null) {
        break missingId;
      }

      id = R.id.salary_info_tech_tv_note;
      TextView salaryInfoTechTvNote = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTechTvNote == null) {
        break missingId;
      }

      id = R.id.salary_info_tv_bill;
      TextView salaryInfoTvBill = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTvBill == null) {
        break missingId;
      }

      id = R.id.salary_info_tv_set_bill;
      TextView salaryInfoTvSetBill = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTvSetBill == null) {
        break missingId;
      }

      id = R.id.salary_info_tv_status;
      TextView salaryInfoTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTvStatus == null) {
        break missingId;
      }

      id = R.id.salary_info_tv_title_bill;
      TextView salaryInfoTvTitleBill = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTvTitleBill == null) {
        break missingId;
      }

      id = R.id.salary_info_tv_title_status;
      TextView salaryInfoTvTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTvTitleStatus == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the cast of rootView happens
      // here, so a root of another class fails after every child was found.
      return new ActivitySalaryInfoBinding((LinearLayout) rootView, appTitleLayout,
          salaryInfoBtnBack, salaryInfoBtnNote, salaryInfoBtnReset, salaryInfoListAccountRecord,
          salaryInfoOrderItemLayout, salaryInfoOrderRecordNodata, salaryInfoScrollview,
          salaryInfoStepLayout, salaryInfoTechIvLevel, salaryInfoTechIvPic,
          salaryInfoTechIvTeamLeader, salaryInfoTechNameLayout, salaryInfoTechTvLeaveTag,
          salaryInfoTechTvName, salaryInfoTechTvNote, salaryInfoTvBill, salaryInfoTvSetBill,
          salaryInfoTvStatus, salaryInfoTvTitleBill, salaryInfoTvTitleStatus);
    }
    // Resolves the last id tried into package:type/entry form, so the message ends in
    // id/salary_info_tv_bill when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
