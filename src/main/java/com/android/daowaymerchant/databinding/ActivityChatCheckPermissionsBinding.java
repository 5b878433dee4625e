/*
 * Binds the activity_chat_check_permissions layout: inflate builds the view tree and passes its
 * root to bind, which finds two child views by id and stores them with the root LinearLayout. An
 * instance is created only after both are found, so its fields are non-null. Otherwise bind throws
 * NullPointerException naming the missing id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityChatCheckPermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView ccpBtnBack;

  /**
   * Private; only bind constructs instances, and only with views already found.
   */
  private ActivityChatCheckPermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView ccpBtnBack) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.ccpBtnBack = ccpBtnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatCheckPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatCheckPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root. Attaching by hand below
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_chat_check_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatCheckPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.ccp_btn_back;
      ImageView ccpBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ccpBtnBack == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityChatCheckPermissionsBinding((LinearLayout) rootView, appTitleLayout,
          ccpBtnBack);
    }
    // Example: with app_title_layout present and ccp_btn_back absent, the message ends with a name
    // of the form package:id/ccp_btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
