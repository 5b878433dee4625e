/*
 * Wraps the views of the activity_media_album_preview layout, including a MyViewPager, behind
 * typed fields. Either inflate overload builds the tree and hands its root to bind. bind looks up
 * the four children in a fixed order and throws with the resource name of the first one that is
 * absent. The constructor runs only after all lookups succeed, so no field is ever null.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.simpletouchimageview.MyViewPager;

public final class ActivityMediaAlbumPreviewBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, and bind casts the view it receives to that type, so the
   * layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton photoBigPicBtnBack;

  @NonNull
  public final TextView photoBigPicTitle;

  @NonNull
  public final MyViewPager photoBigPicViewpager;

  /**
   * This field is typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View photoBigStatusBar;

  private ActivityMediaAlbumPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton photoBigPicBtnBack, @NonNull TextView photoBigPicTitle,
      @NonNull MyViewPager photoBigPicViewpager, @NonNull View photoBigStatusBar) {
    this.rootView = rootView;
    this.photoBigPicBtnBack = photoBigPicBtnBack;
    this.photoBigPicTitle = photoBigPicTitle;
    this.photoBigPicViewpager = photoBigPicViewpager;
    this.photoBigStatusBar = photoBigStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, which leaves the root detached and without
   * container layout params.
   */
  @NonNull
  public static ActivityMediaAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaAlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and the addView below attaches when asked,
    // so parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_media_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaAlbumPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw with id holding the failed lookup. For instance,
    // a missing photo_big_pic_viewpager after the first two lookups succeed yields a message with
    // that name.
    missingId: {
      id = R.id.photo_big_pic_btn_back;
      ImageButton photoBigPicBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (photoBigPicBtnBack == null) {
        break missingId;
      }

      id = R.id.photo_big_pic_title;
      TextView photoBigPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoBigPicTitle == null) {
        break missingId;
      }

      id = R.id.photo_big_pic_viewpager;
      MyViewPager photoBigPicViewpager = ViewBindings.findChildViewById(rootView, id);
      if (photoBigPicViewpager == null) {
        break missingId;
      }

      id = R.id.photo_big_status_bar;
      View photoBigStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (photoBigStatusBar == null) {
        break missingId;
      }

      return new ActivityMediaAlbumPreviewBinding((FrameLayout) rootView, photoBigPicBtnBack,
          photoBigPicTitle, photoBigPicViewpager, photoBigStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
