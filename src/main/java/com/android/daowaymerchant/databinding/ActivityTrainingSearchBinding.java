/*
 * Binds the activity_training_search layout's root and seven children to final fields. inflate
 * builds the tree and passes its root to bind. bind finds each id in order and throws on the first
 * that is missing, so the constructor only ever receives non-null views. A third-party list widget
 * is looked up and stored the same way as the platform widgets.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityTrainingSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here app_title_layout is a FrameLayout, while the other bindings in this package type it as
   * RelativeLayout. The field type must match this layout's XML, because the assignment in bind
   * casts to it.
   */
  @NonNull
  public final FrameLayout appTitleLayout;

  @NonNull
  public final ImageView ttsBtnBack;

  @NonNull
  public final Button ttsBtnSearch;

  @NonNull
  public final ImageView ttsEditIvClear;

  @NonNull
  public final EditText ttsEditSearch;

  @NonNull
  public final LinearLayout ttsLayoutNoData;

  /**
   * XRecyclerView comes from the com.jcodecraeer.xrecyclerview library; bind needs nothing special
   * for it beyond the id lookup.
   */
  @NonNull
  public final XRecyclerView ttsRecyclerview;

  /**
   * Private, so every instance has passed bind's null checks on all seven children.
   */
  private ActivityTrainingSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appTitleLayout, @NonNull ImageView ttsBtnBack,
      @NonNull Button ttsBtnSearch, @NonNull ImageView ttsEditIvClear,
      @NonNull EditText ttsEditSearch, @NonNull LinearLayout ttsLayoutNoData,
      @NonNull XRecyclerView ttsRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.ttsBtnBack = ttsBtnBack;
    this.ttsBtnSearch = ttsBtnSearch;
    this.ttsEditIvClear = ttsEditIvClear;
    this.ttsEditSearch = ttsEditSearch;
    this.ttsLayoutNoData = ttsLayoutNoData;
    this.ttsRecyclerview = ttsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_training_search, parent, false);
    // With a true flag, parent must be non-null or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters: with several views missing, only the first here is named.
    missingId: {
      id = R.id.app_title_layout;
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.tts_btn_back;
      ImageView ttsBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ttsBtnBack == null) {
        break missingId;
      }

      id = R.id.tts_btn_search;
      Button ttsBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (ttsBtnSearch == null) {
        break missingId;
      }

      id = R.id.tts_edit_iv_clear;
      ImageView ttsEditIvClear = ViewBindings.findChildViewById(rootView, id);
      if (ttsEditIvClear == null) {
        break missingId;
      }

      id = R.id.tts_edit_search;
      EditText ttsEditSearch = ViewBindings.findChildViewById(rootView, id);
      if (ttsEditSearch == null) {
        break missingId;
      }

      id = R.id.tts_layout_no_data;
      LinearLayout ttsLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (ttsLayoutNoData == null) {
        break missingId;
      }

      id = R.id.tts_recyclerview;
      XRecyclerView ttsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ttsRecyclerview == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityTrainingSearchBinding((LinearLayout) rootView, appTitleLayout, ttsBtnBack,
          ttsBtnSearch, ttsEditIvClear, ttsEditSearch, ttsLayoutNoData, ttsRecyclerview);
    }
    // For example, a missing tts_recyclerview yields a message ending in id/tts_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
