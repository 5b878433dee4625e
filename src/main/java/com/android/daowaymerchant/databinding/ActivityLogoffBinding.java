/*
 * Binds the activity_logoff layout. inflate creates the view tree and hands its root to bind,
 * which finds the title layout, the back ImageView, the submit Button and the phone TextView by
 * id. Those four views are wrapped with the LinearLayout root in an instance whose fields are all
 * non-null and final. The first view found missing ends bind with a NullPointerException naming
 * its id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityLogoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other bindings in this package, app_title_layout is a RelativeLayout here, so this
   * layout must use that class or a subclass under the id.
   */
  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView logoffBtnBack;

  @NonNull
  public final Button logoffBtnSubmit;

  @NonNull
  public final TextView logoffTvPhone;

  private ActivityLogoffBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView logoffBtnBack,
      @NonNull Button logoffBtnSubmit, @NonNull TextView logoffTvPhone) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.logoffBtnBack = logoffBtnBack;
    this.logoffBtnSubmit = logoffBtnSubmit;
    this.logoffTvPhone = logoffTvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the explicit addView below does any attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoffBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      // findChildViewById returns whatever View has this id and the assignment casts it; a
      // FrameLayout under this id would throw ClassCastException, not the missing-view error.
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.logoff_btn_back;
      ImageView logoffBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (logoffBtnBack == null) {
        break missingId;
      }

      id = R.id.logoff_btn_submit;
      Button logoffBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (logoffBtnSubmit == null) {
        break missingId;
      }

      id = R.id.logoff_tv_phone;
      TextView logoffTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (logoffTvPhone == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityLogoffBinding((LinearLayout) rootView, appTitleLayout, logoffBtnBack,
          logoffBtnSubmit, logoffTvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
