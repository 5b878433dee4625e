/*
 * Turns the activity_edit_tech_desc layout into a holder of seven child views: a title bar, a back
 * image, a description container, a text input, a save button and two text views. inflate creates
 * the view tree and passes it to bind. bind checks each id in turn and only then calls the private
 * constructor, so a returned instance never has an empty field. When a required view is absent, no
 * object is built and a NullPointerException naming the first missing id is thrown instead.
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

/**
 * A view binding class for the layout {@code res/layout/activity_edit_tech_desc.xml}. Use the
 * static factory methods to create new instances of this class.
 */
public final class ActivityEditTechDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView modifyMeBtnBack;

  @NonNull
  public final LinearLayout modifyMeDescLayout;

  /**
   * The input field. Reading or changing its text is left to the caller; this class only hands
   * over the reference.
   */
  @NonNull
  public final EditText modifyMeEtDesc;

  @NonNull
  public final Button modifyMeTitleBtnSave;

  @NonNull
  public final TextView modifyMeTvSm;

  @NonNull
  public final TextView modifyMeTvTitle;

  private ActivityEditTechDescBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityEditTechDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off. The root is then returned unattached, with
    // no LayoutParams derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTechDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's LayoutParams, while
    // inflate still returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_edit_tech_desc, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTechDescBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break skips the constructor call and lands after the block with id still set to the
    // failed lookup. For example, if modify_me_et_desc and modify_me_tv_sm are both missing, the
    // break at modify_me_et_desc fires first and that id is reported.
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

      // rootView must be a LinearLayout here, or the cast throws ClassCastException even though
      // every child was found.
      return new ActivityEditTechDescBinding((LinearLayout) rootView, appTitleLayout,
          modifyMeBtnBack, modifyMeDescLayout, modifyMeEtDesc, modifyMeTitleBtnSave, modifyMeTvSm,
          modifyMeTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
