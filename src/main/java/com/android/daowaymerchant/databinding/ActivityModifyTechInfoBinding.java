/*
 * Wraps the views of the activity_modify_tech_info layout behind typed fields, including a nested
 * LinearLayout, an EditText and a Button. inflate builds the tree and hands its root to bind,
 * which looks up seven children in a fixed order. The first absent child ends the search and is
 * reported by resource name in a NullPointerException. Only a complete set of views reaches the
 * constructor, so callers never see a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityModifyTechInfoBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView modifyMeBtnBack;

  /**
   * This container and modify_me_et_desc are both looked up from the root, so the EditText is
   * found whether or not it sits inside this layout.
   */
  @NonNull
  public final LinearLayout modifyMeDescLayout;

  @NonNull
  public final EditText modifyMeEtDesc;

  @NonNull
  public final Button modifyMeTitleBtnSave;

  @NonNull
  public final TextView modifyMeTvSm;

  @NonNull
  public final TextView modifyMeTvTitle;

  private ActivityModifyTechInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView modifyMeBtnBack,
      @NonNull LinearLayout modifyMeDescLayout, @NonNull EditText modifyMeEtDesc,
      @NonNull Button modifyMeTitleBtnSave, @NonNull TextView modifyMeTvSm,
      @NonNull TextView modifyMeTvTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.modifyMeBtnBack = modifyMeBtnBack;
    this.modifyMeDescLayout = modifyMeDescLayout;
    this.modifyMeEtDesc = modifyMeEtDesc;
    this.modifyMeTitleBtnSave = modifyMeTitleBtnSave;
    this.modifyMeTvSm = modifyMeTvSm;
    this.modifyMeTvTitle = modifyMeTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching.
   */
  @NonNull
  public static ActivityModifyTechInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyTechInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root even when parent is given. The
    // addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_modify_tech_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyTechInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The break leaves id at the failed lookup. If the first three views are present and
    // modify_me_et_desc is absent, the exception names modify_me_et_desc and the remaining three
    // lookups are skipped.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.modify_me_btn_back;
      ImageView modifyMeBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (modifyMeBtnBack == null) {
        break missingId;
      }

      id = R.id.modify_me_desc_layout;
      LinearLayout modifyMeDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyMeDescLayout == null) {
        break missingId;
      }

      id = R.id.modify_me_et_desc;
      EditText modifyMeEtDesc = ViewBindings.findChildViewById(rootView, id);
      if (modifyMeEtDesc == null) {
        break missingId;
      }

      id = R.id.modify_me_title_btn_save;
      Button modifyMeTitleBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (modifyMeTitleBtnSave == null) {
        break missingId;
      }

      id = R.id.modify_me_tv_sm;
      TextView modifyMeTvSm = ViewBindings.findChildViewById(rootView, id);
      if (modifyMeTvSm == null) {
        break missingId;
      }

      id = R.id.modify_me_tv_title;
      TextView modifyMeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyMeTvTitle == null) {
        break missingId;
      }

      return new ActivityModifyTechInfoBinding((LinearLayout) rootView, appTitleLayout,
          modifyMeBtnBack, modifyMeDescLayout, modifyMeEtDesc, modifyMeTitleBtnSave, modifyMeTvSm,
          modifyMeTvTitle);
    }
    // Runs only after a break and converts the stored id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
