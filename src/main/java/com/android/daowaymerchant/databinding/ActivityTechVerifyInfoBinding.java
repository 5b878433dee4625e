/*
 * Maps the activity_tech_verify_info layout to typed fields: a title bar, a submit button, two
 * EditText fields and five image views, the back control among them. Callers get an instance from
 * inflate, which inflates the layout and calls bind on its root, or from bind with a root they
 * already have. bind checks nine ids in order and throws as soon as one is missing, so a returned
 * binding has every field non-null.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityTechVerifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView tviBtnBack;

  @NonNull
  public final Button tviBtnSubmit;

  @NonNull
  public final EditText tviEtIdcard;

  @NonNull
  public final EditText tviEtUserName;

  @NonNull
  public final ImageView tviIdcardIvClear;

  @NonNull
  public final ImageView tviIvIdcard1;

  @NonNull
  public final ImageView tviIvIdcard2;

  @NonNull
  public final ImageView tviUserNameIvClear;

  /**
   * Only bind calls this, after all nine lookups have returned non-null views.
   */
  private ActivityTechVerifyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView tviBtnBack,
      @NonNull Button tviBtnSubmit, @NonNull EditText tviEtIdcard, @NonNull EditText tviEtUserName,
      @NonNull ImageView tviIdcardIvClear, @NonNull ImageView tviIvIdcard1,
      @NonNull ImageView tviIvIdcard2, @NonNull ImageView tviUserNameIvClear) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.tviBtnBack = tviBtnBack;
    this.tviBtnSubmit = tviBtnSubmit;
    this.tviEtIdcard = tviEtIdcard;
    this.tviEtUserName = tviEtUserName;
    this.tviIdcardIvClear = tviIdcardIvClear;
    this.tviIvIdcard1 = tviIvIdcard1;
    this.tviIvIdcard2 = tviIvIdcard2;
    this.tviUserNameIvClear = tviUserNameIvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the layout root is left detached, and its layout params are
   * not resolved against any container.
   */
  @NonNull
  public static ActivityTechVerifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so that inflate returns the layout's own root. Passing true
   * would return parent instead, and bind would then search the wrong view. parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityTechVerifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tech_verify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechVerifyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, and a break leaves it at the failing one, so the
    // message after the block names exactly that view.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.tvi_btn_back;
      ImageView tviBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tviBtnBack == null) {
        break missingId;
      }

      id = R.id.tvi_btn_submit;
      Button tviBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tviBtnSubmit == null) {
        break missingId;
      }

      id = R.id.tvi_et_idcard;
      EditText tviEtIdcard = ViewBindings.findChildViewById(rootView, id);
      if (tviEtIdcard == null) {
        break missingId;
      }

      id = R.id.tvi_et_user_name;
      EditText tviEtUserName = ViewBindings.findChildViewById(rootView, id);
      if (tviEtUserName == null) {
        break missingId;
      }

      id = R.id.tvi_idcard_iv_clear;
      ImageView tviIdcardIvClear = ViewBindings.findChildViewById(rootView, id);
      if (tviIdcardIvClear == null) {
        break missingId;
      }

      // tvi_iv_idcard_1 and tvi_iv_idcard_2 are separate ids checked one after the other; if
      // either one is missing, binding stops.
      id = R.id.tvi_iv_idcard_1;
      ImageView tviIvIdcard1 = ViewBindings.findChildViewById(rootView, id);
      if (tviIvIdcard1 == null) {
        break missingId;
      }

      id = R.id.tvi_iv_idcard_2;
      ImageView tviIvIdcard2 = ViewBindings.findChildViewById(rootView, id);
      if (tviIvIdcard2 == null) {
        break missingId;
      }

      id = R.id.tvi_user_name_iv_clear;
      ImageView tviUserNameIvClear = ViewBindings.findChildViewById(rootView, id);
      if (tviUserNameIvClear == null) {
        break missingId;
      }

      // The root itself is never looked up by id, only cast. The cast throws ClassCastException
      // unless the layout's top element is a LinearLayout.
      return new ActivityTechVerifyInfoBinding((LinearLayout) rootView, appTitleLayout, tviBtnBack,
          tviBtnSubmit, tviEtIdcard, tviEtUserName, tviIdcardIvClear, tviIvIdcard1, tviIvIdcard2,
          tviUserNameIvClear);
    }
    // getResourceName gives the full resource name of the failed id. If the id has no name, it
    // throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
