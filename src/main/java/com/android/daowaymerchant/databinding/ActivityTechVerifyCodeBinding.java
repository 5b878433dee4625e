/*
 * Binds the views of the activity_tech_verify_code layout to typed final fields: a LinearLayout
 * root holding a title bar, a back image, two buttons, one EditText and three text views. inflate
 * builds the layout and passes its root to bind. bind looks up each of the eight required ids in
 * order and either constructs the binding or throws, naming the first id it could not find.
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

public final class ActivityTechVerifyCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView tvcBtnBack;

  @NonNull
  public final Button tvcBtnGetCode;

  @NonNull
  public final Button tvcBtnSubmit;

  @NonNull
  public final EditText tvcEtInput;

  @NonNull
  public final TextView tvcTvPhone;

  @NonNull
  public final TextView tvcTvSm;

  @NonNull
  public final TextView tvcTvTitle;

  /**
   * Called only from bind, which passes the eight views it found; nothing is copied or checked
   * here.
   */
  private ActivityTechVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView tvcBtnBack,
      @NonNull Button tvcBtnGetCode, @NonNull Button tvcBtnSubmit, @NonNull EditText tvcEtInput,
      @NonNull TextView tvcTvPhone, @NonNull TextView tvcTvSm, @NonNull TextView tvcTvTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.tvcBtnBack = tvcBtnBack;
    this.tvcBtnGetCode = tvcBtnGetCode;
    this.tvcBtnSubmit = tvcBtnSubmit;
    this.tvcEtInput = tvcEtInput;
    this.tvcTvPhone = tvcTvPhone;
    this.tvcTvSm = tvcTvSm;
    this.tvcTvTitle = tvcTvTitle;
  }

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
  public static ActivityTechVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the returned view is the layout root that bind expects. The
   * manual addView then honours attachToParent, which requires a non-null parent.
   */
  @NonNull
  public static ActivityTechVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tech_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechVerifyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block while id still holds the id just searched, and that
    // is the id the message below reports.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.tvc_btn_back;
      ImageView tvcBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvcBtnBack == null) {
        break missingId;
      }

      id = R.id.tvc_btn_get_code;
      Button tvcBtnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvcBtnGetCode == null) {
        break missingId;
      }

      id = R.id.tvc_btn_submit;
      Button tvcBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvcBtnSubmit == null) {
        break missingId;
      }

      id = R.id.tvc_et_input;
      EditText tvcEtInput = ViewBindings.findChildViewById(rootView, id);
      if (tvcEtInput == null) {
        break missingId;
      }

      id = R.id.tvc_tv_phone;
      TextView tvcTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvcTvPhone == null) {
        break missingId;
      }

      id = R.id.tvc_tv_sm;
      TextView tvcTvSm = ViewBindings.findChildViewById(rootView, id);
      if (tvcTvSm == null) {
        break missingId;
      }

      id = R.id.tvc_tv_title;
      TextView tvcTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvcTvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityTechVerifyCodeBinding((LinearLayout) rootView, appTitleLayout, tvcBtnBack,
          tvcBtnGetCode, tvcBtnSubmit, tvcEtInput, tvcTvPhone, tvcTvSm, tvcTvTitle);
    }
    // For example, if tvc_et_input is absent, the checks for the first four ids pass, the fifth
    // breaks out, and the thrown message carries the resource name of R.id.tvc_et_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
