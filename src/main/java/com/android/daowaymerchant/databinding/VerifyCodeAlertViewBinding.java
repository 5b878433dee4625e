/*
 * Binds the verify_code_alert_view layout, a LinearLayout root with a single required TextView.
 * inflate builds the tree and passes it to bind, which returns the binding or throws if that one
 * child is absent.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class VerifyCodeAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView butConfirm;

  private VerifyCodeAlertViewBinding(@NonNull LinearLayout rootView, @NonNull TextView butConfirm) {
    this.rootView = rootView;
    this.butConfirm = butConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent used only for layout params. It must be non-null if attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.verify_code_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeAlertViewBinding bind(@NonNull View rootView) {
    // Only one lookup happens, so any failure always reports but_confirm.
    int id;
    missingId: {
      id = R.id.but_confirm;
      // A view with this id that is not a TextView fails here with ClassCastException, not with
      // the missing-view error.
      TextView butConfirm = ViewBindings.findChildViewById(rootView, id);
      if (butConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new VerifyCodeAlertViewBinding((LinearLayout) rootView, butConfirm);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
