/*
 * Binds item_life_photo_list_pic, a LinearLayout root with seven required children: two
 * ImageViews, a FrameLayout, a RelativeLayout and three TextViews. The inflate overloads build the
 * tree and pass its root to bind. bind resolves the seven ids in a fixed order and returns a
 * binding only if all are found; otherwise it throws, naming the first missing id. Fields are
 * final, so the references cannot be reassigned after construction.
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

/**
 * getRoot returns the LinearLayout root, while each public field exposes one child found by id.
 */
public final class ItemLifePhotoListPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lifePhotoIvPic;

  @NonNull
  public final ImageView lifePhotoIvPlay;

  @NonNull
  public final FrameLayout lifePhotoPicLayout;

  /**
   * Typed as RelativeLayout; the generic lookup in bind fails with ClassCastException if the view
   * under that id is another class.
   */
  @NonNull
  public final RelativeLayout lifePhotoStatusLayout;

  @NonNull
  public final TextView lifePhotoTvStatus;

  @NonNull
  public final TextView lifePhotoTvStatusNew;

  @NonNull
  public final TextView lifePhotoTvTopRecommend;

  /**
   * Private; only bind calls it, after checking all seven views for null.
   */
  private ItemLifePhotoListPicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lifePhotoIvPic, @NonNull ImageView lifePhotoIvPlay,
      @NonNull FrameLayout lifePhotoPicLayout, @NonNull RelativeLayout lifePhotoStatusLayout,
      @NonNull TextView lifePhotoTvStatus, @NonNull TextView lifePhotoTvStatusNew,
      @NonNull TextView lifePhotoTvTopRecommend) {
    this.rootView = rootView;
    this.lifePhotoIvPic = lifePhotoIvPic;
    this.lifePhotoIvPlay = lifePhotoIvPlay;
    this.lifePhotoPicLayout = lifePhotoPicLayout;
    this.lifePhotoStatusLayout = lifePhotoStatusLayout;
    this.lifePhotoTvStatus = lifePhotoTvStatus;
    this.lifePhotoTvStatusNew = lifePhotoTvStatusNew;
    this.lifePhotoTvTopRecommend = lifePhotoTvTopRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifePhotoListPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view stays unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifePhotoListPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the layout root rather than parent. A true
    // attachToParent then adds the root through parent.addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.item_life_photo_list_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifePhotoListPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is iv_pic, iv_play, pic_layout, status_layout, tv_status, tv_status_new,
    // tv_top_recommend. For example, if life_photo_tv_status_new is the only missing view, the
    // first five lookups pass and id holds R.id.life_photo_tv_status_new at the break.
    missingId: {
      id = R.id.life_photo_iv_pic;
      ImageView lifePhotoIvPic = ViewBindings.findChildViewById(rootView, id);
      if (lifePhotoIvPic == null) {
        break missingId;
      }

      id = R.id.life_photo_iv_play;
      ImageView lifePhotoIvPlay = ViewBindings.findChildViewById(rootView, id);
      if (lifePhotoIvPlay == null) {
        break missingId;
      }

      id = R.id.life_photo_pic_layout;
      FrameLayout lifePhotoPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (lifePhotoPicLayout == null) {
        break missingId;
      }

      id = R.id.life_photo_status_layout;
      RelativeLayout lifePhotoStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (lifePhotoStatusLayout == null) {
        break missingId;
      }

      id = R.id.life_photo_tv_status;
      TextView lifePhotoTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (lifePhotoTvStatus == null) {
        break missingId;
      }

      id = R.id.life_photo_tv_status_new;
      TextView lifePhotoTvStatusNew = ViewBindings.findChildViewById(rootView, id);
      if (lifePhotoTvStatusNew == null) {
        break missingId;
      }

      id = R.id.life_photo_tv_top_recommend;
      TextView lifePhotoTvTopRecommend = ViewBindings.findChildViewById(rootView, id);
      if (lifePhotoTvTopRecommend == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ItemLifePhotoListPicBinding((LinearLayout) rootView, lifePhotoIvPic,
          lifePhotoIvPlay, lifePhotoPicLayout, lifePhotoStatusLayout, lifePhotoTvStatus,
          lifePhotoTvStatusNew, lifePhotoTvTopRecommend);
    }
    // getResourceName converts the id left by the break into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
