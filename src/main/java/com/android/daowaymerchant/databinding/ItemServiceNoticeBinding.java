/*
 * Binds the item_service_notice layout: a LinearLayout root with one LinearLayout child and two
 * TextViews, all reached through final fields. inflate creates the views and hands them to bind,
 * which resolves the three children by ID before building the object.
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

public final class ItemServiceNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemNoticeBtnItem;

  @NonNull
  public final TextView itemNoticeTime;

  @NonNull
  public final TextView itemNoticeTitle;

  private ItemServiceNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemNoticeBtnItem, @NonNull TextView itemNoticeTime,
      @NonNull TextView itemNoticeTitle) {
    this.rootView = rootView;
    this.itemNoticeBtnItem = itemNoticeBtnItem;
    this.itemNoticeTime = itemNoticeTime;
    this.itemNoticeTitle = itemNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the explicit addView call rather than by the inflater. Passing
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_service_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks to the code after this block, leaving id set to the missing view's ID
    // for the message.
    missingId: {
      id = R.id.item_notice_btn_item;
      LinearLayout itemNoticeBtnItem = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeBtnItem == null) {
        break missingId;
      }

      id = R.id.item_notice_time;
      TextView itemNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeTime == null) {
        break missingId;
      }

      id = R.id.item_notice_title;
      TextView itemNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeTitle == null) {
        break missingId;
      }

      // Both the cast and the construction happen only when all three children exist; a root that
      // is not a LinearLayout throws ClassCastException here.
      return new ItemServiceNoticeBinding((LinearLayout) rootView, itemNoticeBtnItem,
          itemNoticeTime, itemNoticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
