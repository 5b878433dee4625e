/*
 * Binds the activity_comment layout: title bar, back image, a no-comment container, a
 * RefreshListView list, five tab containers and ten tab text views whose ids carry two indices,
 * from 1_1 to 5_2. Instances come from the inflate methods, which create the layout and pass its
 * root on, or from bind on an existing view. bind checks all nineteen child ids in one fixed
 * order. It returns a fully filled binding or throws on the first id it cannot find, so every
 * public field is non-null once an instance exists.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.RefreshListView;

public final class ActivityCommentBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind fills it by casting its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView commentBtnBack;

  @NonNull
  public final LinearLayout commentLayoutNoComment;

  /**
   * Typed as RefreshListView from com.android.view, so the layout must declare that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RefreshListView commentListComment;

  @NonNull
  public final LinearLayout commentTabBtn1;

  @NonNull
  public final LinearLayout commentTabBtn2;

  @NonNull
  public final LinearLayout commentTabBtn3;

  @NonNull
  public final LinearLayout commentTabBtn4;

  @NonNull
  public final LinearLayout commentTabBtn5;

  /**
   * Field names drop the underscores of the ids, so commentTabTv11 is found under
   * R.id.comment_tab_tv_1_1; renaming an id means renaming the field, the parameter and the lookup
   * together.
   */
  @NonNull
  public final TextView commentTabTv11;

  @NonNull
  public final TextView commentTabTv12;

  @NonNull
  public final TextView commentTabTv21;

  @NonNull
  public final TextView commentTabTv22;

  @NonNull
  public final TextView commentTabTv31;

  @NonNull
  public final TextView commentTabTv32;

  @NonNull
  public final TextView commentTabTv41;

  @NonNull
  public final TextView commentTabTv42;

  @NonNull
  public final TextView commentTabTv51;

  @NonNull
  public final TextView commentTabTv52;

  /**
   * Takes twenty positional arguments, ten of them TextViews in a row, so reordering parameters
   * here without changing the call in bind would silently swap views with no compile error.
   */
  private ActivityCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView commentBtnBack,
      @NonNull LinearLayout commentLayoutNoComment, @NonNull RefreshListView commentListComment,
      @NonNull LinearLayout commentTabBtn1, @NonNull LinearLayout commentTabBtn2,
      @NonNull LinearLayout commentTabBtn3, @NonNull LinearLayout commentTabBtn4,
      @NonNull LinearLayout commentTabBtn5, @NonNull TextView commentTabTv11,
      @NonNull TextView commentTabTv12, @NonNull TextView commentTabTv21,
      @NonNull TextView commentTabTv22, @NonNull TextView commentTabTv31,
      @NonNull TextView commentTabTv32, @NonNull TextView commentTabTv41,
      @NonNull TextView commentTabTv42, @NonNull TextView commentTabTv51,
      @NonNull TextView commentTabTv52) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.commentBtnBack = commentBtnBack;
    this.commentLayoutNoComment = commentLayoutNoComment;
    this.commentListComment = commentListComment;
    this.commentTabBtn1 = commentTabBtn1;
    this.commentTabBtn2 = commentTabBtn2;
    this.commentTabBtn3 = commentTabBtn3;
    this.commentTabBtn4 = commentTabBtn4;
    this.commentTabBtn5 = commentTabBtn5;
    this.commentTabTv11 = commentTabTv11;
    this.commentTabTv12 = commentTabTv12;
    this.commentTabTv21 = commentTabTv21;
    this.commentTabTv22 = commentTabTv22;
    this.commentTabTv31 = commentTabTv31;
    this.commentTabTv32 = commentTabTv32;
    this.commentTabTv41 = commentTabTv41;
    this.commentTabTv42 = commentTabTv42;
    this.commentTabTv51 = commentTabTv51;
    this.commentTabTv52 = commentTabTv52;
  }

  /**
   * Returns the layout root, never the parent passed to inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater because attaching there would make inflate
    // return the parent; the root is added manually afterwards instead.
    View root = inflater.inflate(R.layout.activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the top-level view of activity_comment, a LinearLayout holding all
   * nineteen ids beneath it.
   */
  @NonNull
  public static ActivityCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every null check breaks out of this block, so control reaches the exception only through a
    // failed lookup, and id then holds the id of that lookup.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.comment_btn_back;
      ImageView commentBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (commentBtnBack == null) {
        break missingId;
      }

      id = R.id.comment_layout_no_comment;
      LinearLayout commentLayoutNoComment = ViewBindings.findChildViewById(rootView, id);
      if (commentLayoutNoComment == null) {
        break missingId;
      }

      id = R.id.comment_list_comment;
      RefreshListView commentListComment = ViewBindings.findChildViewById(rootView, id);
      if (commentListComment == null) {
        break missingId;
      }

      id = R.id.comment_tab_btn_1;
      LinearLayout commentTabBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabBtn1 == null) {
        break missingId;
      }

      id = R.id.comment_tab_btn_2;
      LinearLayout commentTabBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabBtn2 == null) {
        break missingId;
      }

      id = R.id.comment_tab_btn_3;
      LinearLayout commentTabBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabBtn3 == null) {
        break missingId;
      }

      id = R.id.comment_tab_btn_4;
      LinearLayout commentTabBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabBtn4 == null) {
        break missingId;
      }

      id = R.id.comment_tab_btn_5;
      LinearLayout commentTabBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabBtn5 == null) {
        break missingId;
      }

      id = R.id.comment_tab_tv_1_1;
      TextView commentTabTv11 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabTv11 == null) {
        break missingId;
      }

      // Example: if only comment_tab_tv_1_2 were absent, the eight lookups before it and
      // comment_tab_tv_1_1 succeed, id becomes R.id.comment_tab_tv_1_2, and the exception reports
      // that name while the eight later tab texts are never searched.
      id = R.id.comment_tab_tv_1_2;
      TextView commentTabTv12 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabTv12 == null) {
        break missingId;
      }

      id = R.id.comment_tab_tv_2_1;
      TextView commentTabTv21 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabTv21 == null) {
        break missingId;
      }

      id = R.id.comment_tab_tv_2_2;
      TextView commentTabTv22 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabTv22 == null) {
        break missingId;
      }

      id = R.id.comment_tab_tv_3_1;
      TextView commentTabTv31 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabTv31 == null) {
        break missingId;
      }

      id = R.id.comment_tab_tv_3_2;
      TextView commentTabTv32 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabTv32 == null) {
        break missingId;
      }

      id = R.id.comment_tab_tv_4_1;
      TextView commentTabTv41 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabTv41 == null) {
        break missingId;
      }

      id = R.id.comment_tab_tv_4_2;
      TextView commentTabTv42 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabTv42 == null) {
        break missingId;
      }

      id = R.id.comment_tab_tv_5_1;
      TextView commentTabTv51 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabTv51 == null) {
        break missingId;
      }

      id = R.id.comment_tab_tv_5_2;
      TextView commentTabTv52 = ViewBindings.findChildViewById(rootView, id);
      if (commentTabTv52 == null) {
        break missingId;
      }

      // All nineteen references are non-null here; the root cast is the last check and throws
      // ClassCastException if the top-level view is not a LinearLayout.
      return new ActivityCommentBinding((LinearLayout) rootView, appTitleLayout, commentBtnBack,
          commentLayoutNoComment, commentListComment, commentTabBtn1, commentTabBtn2,
          commentTabBtn3, commentTabBtn4, commentTabBtn5, commentTabTv11, commentTabTv12,
          commentTabTv21, commentTabTv22, commentTabTv31, commentTabTv32, commentTabTv41,
          commentTabTv42, commentTabTv51, commentTabTv52);
    }
    // getResourceName needs the id to exist in the app's resources, which holds because id comes
    // from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
