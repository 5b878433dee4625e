/*
 * Binds the activity_invite_tech_log layout, whose views are a title layout, a back image and an
 * XRecyclerView. inflate creates the tree and bind finds the three views by id, throwing a
 * NullPointerException that names the first one it cannot find.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityInviteTechLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView inviteLogBtnBack;

  /**
   * Typed as the library's XRecyclerView, so bind's assignment fails with ClassCastException if
   * the view with this id is a different class.
   */
  @NonNull
  public final XRecyclerView inviteLogRecyclerview;

  private ActivityInviteTechLogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView inviteLogBtnBack,
      @NonNull XRecyclerView inviteLogRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.inviteLogBtnBack = inviteLogBtnBack;
    this.inviteLogRecyclerview = inviteLogRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteTechLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must place getRoot() in a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteTechLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_tech_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteTechLogBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the error.
    int id;
    // Searches run in order app_title_layout, invite_log_btn_back, invite_log_recyclerview; a null
    // result breaks out with id still set to that lookup, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.invite_log_btn_back;
      ImageView inviteLogBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (inviteLogBtnBack == null) {
        break missingId;
      }

      id = R.id.invite_log_recyclerview;
      XRecyclerView inviteLogRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (inviteLogRecyclerview == null) {
        break missingId;
      }

      return new ActivityInviteTechLogBinding((LinearLayout) rootView, appTitleLayout,
          inviteLogBtnBack, inviteLogRecyclerview);
    }
    // Example: a layout without invite_log_recyclerview passes the first two searches and ends
    // here with a message ending id/invite_log_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
