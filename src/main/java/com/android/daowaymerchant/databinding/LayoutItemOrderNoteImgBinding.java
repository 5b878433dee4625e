/*
 * Binds a FrameLayout row that holds an ImageView and a second required view typed only as View.
 * The inflate overloads and bind form one path: inflate the layout, optionally add it to a parent,
 * then look up both ids in order. If either id is missing, bind throws a NullPointerException
 * naming the first one it could not find.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class LayoutItemOrderNoteImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemOrderNoteImgIv;

  /**
   * Kept as View, so whatever class the layout uses for this id is accepted without a narrower
   * cast.
   */
  @NonNull
  public final View itemOrderNoteVideoLayout;

  private LayoutItemOrderNoteImgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemOrderNoteImgIv, @NonNull View itemOrderNoteVideoLayout) {
    this.rootView = rootView;
    this.itemOrderNoteImgIv = itemOrderNoteImgIv;
    this.itemOrderNoteVideoLayout = itemOrderNoteVideoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderNoteImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderNoteImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that bind receives the returned root and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_item_order_note_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderNoteImgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.item_order_note_img_iv;
      ImageView itemOrderNoteImgIv = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNoteImgIv == null) {
        break missingId;
      }

      id = R.id.item_order_note_video_layout;
      View itemOrderNoteVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNoteVideoLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a layout with another root class passes both lookups and
      // then fails here with a ClassCastException.
      return new LayoutItemOrderNoteImgBinding((FrameLayout) rootView, itemOrderNoteImgIv,
          itemOrderNoteVideoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
