/*
 * Binds the about screen layout to typed view fields: inflate builds the view tree from
 * R.layout.activity_about, and bind resolves eight required child views by id and wraps them
 * together with the root. Any missing id stops binding with a NullPointerException that names the
 * resource. A caller therefore either gets every field non-null or gets no object at all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutBack;

  @NonNull
  public final LinearLayout aboutBtnServiceLine;

  @NonNull
  public final LinearLayout aboutBtnTel;

  @NonNull
  public final TextView aboutTvIp;

  @NonNull
  public final TextView aboutTvTel010;

  @NonNull
  public final TextView aboutTvTel400;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final TextView tvVersionNumber;

  /**
   * Private; instances come only from bind, which has checked every argument for null first.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView aboutBack,
      @NonNull LinearLayout aboutBtnServiceLine, @NonNull LinearLayout aboutBtnTel,
      @NonNull TextView aboutTvIp, @NonNull TextView aboutTvTel010, @NonNull TextView aboutTvTel400,
      @NonNull RelativeLayout appTitleLayout, @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.aboutBack = aboutBack;
    this.aboutBtnServiceLine = aboutBtnServiceLine;
    this.aboutBtnTel = aboutBtnTel;
    this.aboutTvIp = aboutTvIp;
    this.aboutTvTel010 = aboutTvTel010;
    this.aboutTvTel400 = aboutTvTel400;
    this.appTitleLayout = appTitleLayout;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand: the inflater is told not to attach, but the parent is
    // still passed so that the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was
    // just looked up, so the code after the block reports exactly the first view that was not
    // found. Reaching the return means all eight views were found.
    missingId: {
      id = R.id.about_back;
      ImageView aboutBack = ViewBindings.findChildViewById(rootView, id);
      if (aboutBack == null) {
        break missingId;
      }

      id = R.id.about_btn_service_line;
      LinearLayout aboutBtnServiceLine = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtnServiceLine == null) {
        break missingId;
      }

      id = R.id.about_btn_tel;
      LinearLayout aboutBtnTel = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtnTel == null) {
        break missingId;
      }

      id = R.id.about_tv_ip;
      TextView aboutTvIp = ViewBindings.findChildViewById(rootView, id);
      if (aboutTvIp == null) {
        break missingId;
      }

      id = R.id.about_tv_tel_010;
      TextView aboutTvTel010 = ViewBindings.findChildViewById(rootView, id);
      if (aboutTvTel010 == null) {
        break missingId;
      }

      id = R.id.about_tv_tel_400;
      TextView aboutTvTel400 = ViewBindings.findChildViewById(rootView, id);
      if (aboutTvTel400 == null) {
        break missingId;
      }

      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, aboutBack, aboutBtnServiceLine,
          aboutBtnTel, aboutTvIp, aboutTvTel010, aboutTvTel400, appTitleLayout, tvVersionNumber);
    }
    // getResourceName turns the numeric id into its full name, in the form
    // com.android.daowaymerchant:id/about_tv_ip, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
