/*
 * Binds the item_audit_log_layout layout to typed fields: two plain views and four TextViews under
 * a LinearLayout root. inflate inflates the layout and passes the root to bind. bind requires all
 * six views, resolving them in order and throwing a NullPointerException naming the first one
 * missing. A returned binding therefore never holds a null field, and each field stays fixed to
 * the tree it was built from.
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

public final class ItemAuditLogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class at ial_top_line satisfies the lookup; bind checks only
   * that it exists.
   */
  @NonNull
  public final View ialTopLine;

  /**
   * Also a plain View, found by its own id, ial_top_line_10, and checked separately from
   * ial_top_line.
   */
  @NonNull
  public final View ialTopLine10;

  /**
   * The four TextView fields must really be TextViews, since the lookup result is assigned to that
   * type; another class at the id throws a ClassCastException.
   */
  @NonNull
  public final TextView ialTvCreateTime;

  @NonNull
  public final TextView ialTvModifyTime;

  @NonNull
  public final TextView ialTvNote;

  @NonNull
  public final TextView ialTvStatus;

  /**
   * Private; instances are made only in bind, once all six lookups have succeeded.
   */
  private ItemAuditLogLayoutBinding(@NonNull LinearLayout rootView, @NonNull View ialTopLine,
      @NonNull View ialTopLine10, @NonNull TextView ialTvCreateTime,
      @NonNull TextView ialTvModifyTime, @NonNull TextView ialTvNote, @NonNull TextView ialTvStatus) {
    this.rootView = rootView;
    this.ialTopLine = ialTopLine;
    this.ialTopLine10 = ialTopLine10;
    this.ialTvCreateTime = ialTvCreateTime;
    this.ialTvModifyTime = ialTvModifyTime;
    this.ialTvNote = ialTvNote;
    this.ialTvStatus = ialTvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value, which bind expects; attaching,
    // if asked for, is done next.
    View root = inflater.inflate(R.layout.item_audit_log_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditLogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Six ordered lookups, each breaking out on null. Example: with only ial_tv_note missing, the
    // first four pass, id becomes R.id.ial_tv_note, and the exception names it; ial_tv_status is
    // not looked up.
    missingId: {
      id = R.id.ial_top_line;
      View ialTopLine = ViewBindings.findChildViewById(rootView, id);
      if (ialTopLine == null) {
        break missingId;
      }

      id = R.id.ial_top_line_10;
      View ialTopLine10 = ViewBindings.findChildViewById(rootView, id);
      if (ialTopLine10 == null) {
        break missingId;
      }

      id = R.id.ial_tv_create_time;
      TextView ialTvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (ialTvCreateTime == null) {
        break missingId;
      }

      id = R.id.ial_tv_modify_time;
      TextView ialTvModifyTime = ViewBindings.findChildViewById(rootView, id);
      if (ialTvModifyTime == null) {
        break missingId;
      }

      id = R.id.ial_tv_note;
      TextView ialTvNote = ViewBindings.findChildViewById(rootView, id);
      if (ialTvNote == null) {
        break missingId;
      }

      id = R.id.ial_tv_status;
      TextView ialTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (ialTvStatus == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires a LinearLayout root.
      return new ItemAuditLogLayoutBinding((LinearLayout) rootView, ialTopLine, ialTopLine10,
          ialTvCreateTime, ialTvModifyTime, ialTvNote, ialTvStatus);
    }
    // getResourceName gives the readable name for id, which still holds the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
