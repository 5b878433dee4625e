/*
 * Binds the activity_invite_technicians layout to eleven typed views plus its LinearLayout root.
 * Both inflate overloads end in bind, which searches for each view by id in turn and calls the
 * private constructor only after every search has found something; the first search that returns
 * null ends the lookups and raises a NullPointerException naming that id. The constructor just
 * stores the references in final public fields, so callers read views through the binding rather
 * than searching by id again.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityInviteTechniciansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView inviteTechBtnBack;

  /**
   * The declared types mix TextView, Button, FrameLayout and ImageView for ids containing btn;
   * bind's assignments fail with ClassCastException if the layout's view is not of the declared
   * class.
   */
  @NonNull
  public final TextView inviteTechBtnCopy;

  @NonNull
  public final Button inviteTechBtnInvite;

  @NonNull
  public final FrameLayout inviteTechBtnSetImGreeting;

  @NonNull
  public final ImageView inviteTechBtnShareLog;

  @NonNull
  public final Button inviteTechBtnShareTech;

  @NonNull
  public final ImageView inviteTechBtnSm;

  @NonNull
  public final EditText inviteTechEtPhone;

  @NonNull
  public final ImageView inviteTechIvBonus;

  @NonNull
  public final TextView inviteTechTvCode;

  /**
   * Takes views that bind has already checked for null and performs no checks itself; being
   * private, it is reachable only through bind.
   */
  private ActivityInviteTechniciansBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView inviteTechBtnBack,
      @NonNull TextView inviteTechBtnCopy, @NonNull Button inviteTechBtnInvite,
      @NonNull FrameLayout inviteTechBtnSetImGreeting, @NonNull ImageView inviteTechBtnShareLog,
      @NonNull Button inviteTechBtnShareTech, @NonNull ImageView inviteTechBtnSm,
      @NonNull EditText inviteTechEtPhone, @NonNull ImageView inviteTechIvBonus,
      @NonNull TextView inviteTechTvCode) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.inviteTechBtnBack = inviteTechBtnBack;
    this.inviteTechBtnCopy = inviteTechBtnCopy;
    this.inviteTechBtnInvite = inviteTechBtnInvite;
    this.inviteTechBtnSetImGreeting = inviteTechBtnSetImGreeting;
    this.inviteTechBtnShareLog = inviteTechBtnShareLog;
    this.inviteTechBtnShareTech = inviteTechBtnShareTech;
    this.inviteTechBtnSm = inviteTechBtnSm;
    this.inviteTechEtPhone = inviteTechEtPhone;
    this.inviteTechIvBonus = inviteTechIvBonus;
    this.inviteTechTvCode = inviteTechTvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteTechniciansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteTechniciansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters; attaching happens below through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_technicians, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteTechniciansBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the error.
    int id;
    // id is updated before every search so that, after a break, it identifies the lookup that
    // failed; the remaining searches are skipped.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.invite_tech_btn_back;
      ImageView inviteTechBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (inviteTechBtnBack == null) {
        break missingId;
      }

      id = R.id.invite_tech_btn_copy;
      TextView inviteTechBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (inviteTechBtnCopy == null) {
        break missingId;
      }

      id = R.id.invite_tech_btn_invite;
      Button inviteTechBtnInvite = ViewBindings.findChildViewById(rootView, id);
      if (inviteTechBtnInvite == null) {
        break missingId;
      }

      // Example: if the first four views exist but invite_tech_btn_set_im_greeting does not, this
      // search returns null and the thrown message ends with id/invite_tech_btn_set_im_greeting; a
      // view with that id that is not a FrameLayout raises ClassCastException instead.
      id = R.id.invite_tech_btn_set_im_greeting;
      FrameLayout inviteTechBtnSetImGreeting = ViewBindings.findChildViewById(rootView, id);
      if (inviteTechBtnSetImGreeting == null) {
        break missingId;
      }

      id = R.id.invite_tech_btn_share_log;
      ImageView inviteTechBtnShareLog = ViewBindings.findChildViewById(rootView, id);
      if (inviteTechBtnShareLog == null) {
        break missingId;
      }

      id = R.id.invite_tech_btn_share_tech;
      Button inviteTechBtnShareTech = ViewBindings.findChildViewById(rootView, id);
      if (inviteTechBtnShareTech == null) {
        break missingId;
      }

      id = R.id.invite_tech_btn_sm;
      ImageView inviteTechBtnSm = ViewBindings.findChildViewById(rootView, id);
      if (inviteTechBtnSm == null) {
        break missingId;
      }

      id = R.id.invite_tech_et_phone;
      EditText inviteTechEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (inviteTechEtPhone == null) {
        break missingId;
      }

      id = R.id.invite_tech_iv_bonus;
      ImageView inviteTechIvBonus = ViewBindings.findChildViewById(rootView, id);
      if (inviteTechIvBonus == null) {
        break missingId;
      }

      id = R.id.invite_tech_tv_code;
      TextView inviteTechTvCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteTechTvCode == null) {
        break missingId;
      }

      // Reached only when all eleven searches succeed; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityInviteTechniciansBinding((LinearLayout) rootView, appTitleLayout,
          inviteTechBtnBack, inviteTechBtnCopy, inviteTechBtnInvite, inviteTechBtnSetImGreeting,
          inviteTechBtnShareLog, inviteTechBtnShareTech, inviteTechBtnSm, inviteTechEtPhone,
          inviteTechIvBonus, inviteTechTvCode);
    }
    // Resolves the failed id to its package:id/name string; an id unknown to the resources would
    // raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
