/*
 * Binds the two required views of the activity_pause_service layout, an exit button and a message
 * text, to final fields. inflate creates the tree and calls bind, which finds both children by id
 * and constructs the binding, or throws when either is absent.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityPauseServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button psBtnExit;

  @NonNull
  public final TextView psTvMsg;

  private ActivityPauseServiceBinding(@NonNull LinearLayout rootView, @NonNull Button psBtnExit,
      @NonNull TextView psTvMsg) {
    this.rootView = rootView;
    this.psBtnExit = psBtnExit;
    this.psTvMsg = psTvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPauseServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPauseServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while the returned view
    // stays the layout's own root. Attachment, if asked for, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_pause_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPauseServiceBinding bind(@NonNull View rootView) {
    int id;
    // ps_btn_exit is checked before ps_tv_msg, so if both are missing the error names ps_btn_exit.
    missingId: {
      id = R.id.ps_btn_exit;
      Button psBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (psBtnExit == null) {
        break missingId;
      }

      id = R.id.ps_tv_msg;
      TextView psTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (psTvMsg == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ActivityPauseServiceBinding((LinearLayout) rootView, psBtnExit, psTvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
