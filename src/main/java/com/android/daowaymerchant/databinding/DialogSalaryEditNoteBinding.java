/*
 * Binds the dialog_salary_edit_note layout: a LinearLayout root with a close ImageView, a Button,
 * an EditText and two TextViews. inflate builds the view tree and calls bind. bind resolves the
 * five children by id one after another and passes them to the private constructor, which nothing
 * else calls. If a child is missing, bind throws a NullPointerException carrying the resource name
 * of the first absent id. For example, when cm_btn_publish is absent the message names that id and
 * the later ids are never checked.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class DialogSalaryEditNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cmBtnClose;

  @NonNull
  public final Button cmBtnPublish;

  @NonNull
  public final EditText cmEtInput;

  @NonNull
  public final TextView cmTvCount;

  @NonNull
  public final TextView cmTvTitle;

  private DialogSalaryEditNoteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cmBtnClose, @NonNull Button cmBtnPublish, @NonNull EditText cmEtInput,
      @NonNull TextView cmTvCount, @NonNull TextView cmTvTitle) {
    this.rootView = rootView;
    this.cmBtnClose = cmBtnClose;
    this.cmBtnPublish = cmBtnPublish;
    this.cmEtInput = cmEtInput;
    this.cmTvCount = cmTvCount;
    this.cmTvTitle = cmTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalaryEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalaryEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, so the inflater only borrows parent for layout params
    // and addView attaches afterwards. attachToParent true with a null parent therefore fails on
    // addView.
    View root = inflater.inflate(R.layout.dialog_salary_edit_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalaryEditNoteBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the search, so id names the earliest
      // missing view.
      id = R.id.cm_btn_close;
      ImageView cmBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (cmBtnClose == null) {
        break missingId;
      }

      id = R.id.cm_btn_publish;
      Button cmBtnPublish = ViewBindings.findChildViewById(rootView, id);
      if (cmBtnPublish == null) {
        break missingId;
      }

      id = R.id.cm_et_input;
      EditText cmEtInput = ViewBindings.findChildViewById(rootView, id);
      if (cmEtInput == null) {
        break missingId;
      }

      id = R.id.cm_tv_count;
      TextView cmTvCount = ViewBindings.findChildViewById(rootView, id);
      if (cmTvCount == null) {
        break missingId;
      }

      id = R.id.cm_tv_title;
      TextView cmTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cmTvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new DialogSalaryEditNoteBinding((LinearLayout) rootView, cmBtnClose, cmBtnPublish,
          cmEtInput, cmTvCount, cmTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
