/*
 * Binds the activity_comment_order layout, giving typed references to its title bar, a back image,
 * a submit button, a second image, a text input and a text view. inflate creates the layout
 * unattached, adds it to a parent if asked, and passes the root to bind. bind finds the six child
 * views in declaration order and either builds the binding or throws naming the first absent id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityCommentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  /**
   * Found under R.id.comment_order_btn_back2; the field name follows that id exactly.
   */
  @NonNull
  public final ImageView commentOrderBtnBack2;

  @NonNull
  public final Button commentOrderBtnSubmit2;

  @NonNull
  public final ImageView commentServiceClean;

  @NonNull
  public final EditText commentServiceEt;

  @NonNull
  public final TextView commentServiceNum;

  /**
   * Arguments are positional, so their order must match the call in bind.
   */
  private ActivityCommentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView commentOrderBtnBack2,
      @NonNull Button commentOrderBtnSubmit2, @NonNull ImageView commentServiceClean,
      @NonNull EditText commentServiceEt, @NonNull TextView commentServiceNum) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.commentOrderBtnBack2 = commentOrderBtnBack2;
    this.commentOrderBtnSubmit2 = commentOrderBtnSubmit2;
    this.commentServiceClean = commentServiceClean;
    this.commentServiceEt = commentServiceEt;
    this.commentServiceNum = commentServiceNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the returned view is the layout root rather than parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.activity_comment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The id of each lookup is stored before the search, so a null result breaks out with the
    // right id for the message.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.comment_order_btn_back2;
      ImageView commentOrderBtnBack2 = ViewBindings.findChildViewById(rootView, id);
      if (commentOrderBtnBack2 == null) {
        break missingId;
      }

      id = R.id.comment_order_btn_submit2;
      Button commentOrderBtnSubmit2 = ViewBindings.findChildViewById(rootView, id);
      if (commentOrderBtnSubmit2 == null) {
        break missingId;
      }

      id = R.id.comment_service_clean;
      ImageView commentServiceClean = ViewBindings.findChildViewById(rootView, id);
      if (commentServiceClean == null) {
        break missingId;
      }

      // Example: if comment_service_et were absent, the four earlier lookups pass, id becomes
      // R.id.comment_service_et, and the exception names it without checking comment_service_num.
      id = R.id.comment_service_et;
      EditText commentServiceEt = ViewBindings.findChildViewById(rootView, id);
      if (commentServiceEt == null) {
        break missingId;
      }

      id = R.id.comment_service_num;
      TextView commentServiceNum = ViewBindings.findChildViewById(rootView, id);
      if (commentServiceNum == null) {
        break missingId;
      }

      // Reached only when all six lookups found views; the cast expects the layout's top-level
      // element to be a LinearLayout.
      return new ActivityCommentOrderBinding((LinearLayout) rootView, appTitleLayout,
          commentOrderBtnBack2, commentOrderBtnSubmit2, commentServiceClean, commentServiceEt,
          commentServiceNum);
    }
    // Converts the stored numeric id to its resource name so the exception message reads as
    // "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
