/*
 * Binds the activity_login_sub_service layout. The inflate overloads create the view tree and pass
 * its root to bind, which looks up the title layout, the confirm Button and the RecyclerView by id
 * and wraps them with the root. If any of the three views is missing, bind stops with a
 * NullPointerException that names its id, so a returned instance never holds a null view.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityLoginSubServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appTitleLayout;

  @NonNull
  public final Button lssBtnConfirm;

  @NonNull
  public final RecyclerView lssRecyclerview;

  /**
   * Reached only from bind, after each of the three views has been checked for null; the fields
   * are final and never change afterward.
   */
  private ActivityLoginSubServiceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appTitleLayout, @NonNull Button lssBtnConfirm,
      @NonNull RecyclerView lssRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.lssBtnConfirm = lssBtnConfirm;
    this.lssRecyclerview = lssRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginSubServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSubServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view twice; the explicit addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_sub_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSubServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order of lookups decides which id the error names when more than one view is absent.
    missingId: {
      id = R.id.app_title_layout;
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.lss_btn_confirm;
      Button lssBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lssBtnConfirm == null) {
        break missingId;
      }

      id = R.id.lss_recyclerview;
      RecyclerView lssRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lssRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise bind throws
      // ClassCastException instead of the missing-view error.
      return new ActivityLoginSubServiceBinding((LinearLayout) rootView, appTitleLayout,
          lssBtnConfirm, lssRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
