/*
 * Binds the create training layout, which exposes three child views: the title bar, a back
 * ImageView and a save Button. inflate creates the tree and passes it to bind. bind resolves the
 * three IDs in order and throws NullPointerException naming the first one absent; otherwise it
 * builds the binding with the root cast to LinearLayout.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityCreateTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView ctBtnBack;

  @NonNull
  public final Button ctBtnSave;

  /**
   * Private, so the only way to get an instance is through bind after all three lookups succeed.
   */
  private ActivityCreateTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView ctBtnBack,
      @NonNull Button ctBtnSave) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.ctBtnBack = ctBtnBack;
    this.ctBtnSave = ctBtnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, because attachToRoot is false here; attaching
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_create_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTrainingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.ct_btn_back;
      ImageView ctBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ctBtnBack == null) {
        break missingId;
      }

      id = R.id.ct_btn_save;
      Button ctBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (ctBtnSave == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups, so a root of another type
      // throws ClassCastException.
      return new ActivityCreateTrainingBinding((LinearLayout) rootView, appTitleLayout, ctBtnBack,
          ctBtnSave);
    }
    // For example, if ct_btn_save is missing, the first two lookups pass and id is left at
    // R.id.ct_btn_save, so the message ends in id/ct_btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
