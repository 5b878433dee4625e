/*
 * Binds the item_photo_album_list_pic layout, a LinearLayout root, to typed references for seven
 * child views: an image inside a FrameLayout, a RelativeLayout, and four TextViews. Either inflate
 * overload builds the tree and hands the root to bind. bind checks the ids in a fixed order and
 * constructs the holder only when all seven are found; otherwise it throws, naming the first
 * absent one. Each instance is tied to the one tree it was bound from.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemPhotoAlbumListPicBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete LinearLayout type; bind casts the incoming root to
   * this class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every other public field are final and never null after construction, since bind
   * constructs only after all lookups have passed.
   */
  @NonNull
  public final ImageView photoAlbumIvPic;

  @NonNull
  public final FrameLayout photoAlbumPicLayout;

  @NonNull
  public final RelativeLayout photoAlbumStatusLayout;

  @NonNull
  public final TextView photoAlbumTvSimilarity;

  @NonNull
  public final TextView photoAlbumTvStatus;

  @NonNull
  public final TextView photoAlbumTvStatusNew;

  @NonNull
  public final TextView photoAlbumTvTopSimilarity;

  /**
   * Private, so the only way to create an instance is through bind, which guarantees every
   * argument was found.
   */
  private ItemPhotoAlbumListPicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photoAlbumIvPic, @NonNull FrameLayout photoAlbumPicLayout,
      @NonNull RelativeLayout photoAlbumStatusLayout, @NonNull TextView photoAlbumTvSimilarity,
      @NonNull TextView photoAlbumTvStatus, @NonNull TextView photoAlbumTvStatusNew,
      @NonNull TextView photoAlbumTvTopSimilarity) {
    this.rootView = rootView;
    this.photoAlbumIvPic = photoAlbumIvPic;
    this.photoAlbumPicLayout = photoAlbumPicLayout;
    this.photoAlbumStatusLayout = photoAlbumStatusLayout;
    this.photoAlbumTvSimilarity = photoAlbumTvSimilarity;
    this.photoAlbumTvStatus = photoAlbumTvStatus;
    this.photoAlbumTvStatusNew = photoAlbumTvStatusNew;
    this.photoAlbumTvTopSimilarity = photoAlbumTvTopSimilarity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoAlbumListPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the layout file are not applied
    // against any container, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAlbumListPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToRoot stays false so that bind always
    // gets the inflated root, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_photo_album_list_pic, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAlbumListPicBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // The break leaves id at the value of the failed lookup. For example, if the first three views
    // exist but photo_album_tv_similarity does not, that id reaches the exception and the
    // remaining three are not checked.
    missingId: {
      id = R.id.photo_album_iv_pic;
      // The generic lookup result is cast to ImageView on assignment, so a view of another class
      // under this id throws ClassCastException instead of the missing-view message.
      ImageView photoAlbumIvPic = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumIvPic == null) {
        break missingId;
      }

      id = R.id.photo_album_pic_layout;
      FrameLayout photoAlbumPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumPicLayout == null) {
        break missingId;
      }

      id = R.id.photo_album_status_layout;
      RelativeLayout photoAlbumStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumStatusLayout == null) {
        break missingId;
      }

      id = R.id.photo_album_tv_similarity;
      TextView photoAlbumTvSimilarity = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumTvSimilarity == null) {
        break missingId;
      }

      id = R.id.photo_album_tv_status;
      TextView photoAlbumTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumTvStatus == null) {
        break missingId;
      }

      id = R.id.photo_album_tv_status_new;
      TextView photoAlbumTvStatusNew = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumTvStatusNew == null) {
        break missingId;
      }

      id = R.id.photo_album_tv_top_similarity;
      TextView photoAlbumTvTopSimilarity = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumTvTopSimilarity == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemPhotoAlbumListPicBinding((LinearLayout) rootView, photoAlbumIvPic,
          photoAlbumPicLayout, photoAlbumStatusLayout, photoAlbumTvSimilarity, photoAlbumTvStatus,
          photoAlbumTvStatusNew, photoAlbumTvTopSimilarity);
    }
    // Resolves the failing id to its full package:id/entry name so the thrown message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
