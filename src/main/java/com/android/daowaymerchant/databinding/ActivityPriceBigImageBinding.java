/*
 * Binds the activity_price_big_image layout to typed final fields: a title bar with back and
 * modify image buttons, a title text and a MyViewPager. inflate produces the view tree and calls
 * bind, which finds the five required children by id and builds the binding through the private
 * constructor. If one is absent, bind throws a NullPointerException naming it instead of
 * returning.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.simpletouchimageview.MyViewPager;

public final class ActivityPriceBigImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageButton photoBigPicBtnBack;

  @NonNull
  public final ImageButton photoBigPicBtnModify;

  @NonNull
  public final TextView photoBigPicTitle;

  /**
   * A MyViewPager from com.android.view.simpletouchimageview; this class stores it and sets no
   * adapter.
   */
  @NonNull
  public final MyViewPager photoBigPicViewpager;

  private ActivityPriceBigImageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageButton photoBigPicBtnBack,
      @NonNull ImageButton photoBigPicBtnModify, @NonNull TextView photoBigPicTitle,
      @NonNull MyViewPager photoBigPicViewpager) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.photoBigPicBtnBack = photoBigPicBtnBack;
    this.photoBigPicBtnModify = photoBigPicBtnModify;
    this.photoBigPicTitle = photoBigPicTitle;
    this.photoBigPicViewpager = photoBigPicViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself, which bind then casts to
    // LinearLayout; adding to the parent is done separately below.
    View root = inflater.inflate(R.layout.activity_price_big_image, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceBigImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, so if both photo_big_pic_btn_back and photo_big_pic_title are
    // missing, the error names photo_big_pic_btn_back.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.photo_big_pic_btn_back;
      ImageButton photoBigPicBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (photoBigPicBtnBack == null) {
        break missingId;
      }

      id = R.id.photo_big_pic_btn_modify;
      ImageButton photoBigPicBtnModify = ViewBindings.findChildViewById(rootView, id);
      if (photoBigPicBtnModify == null) {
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

      return new ActivityPriceBigImageBinding((LinearLayout) rootView, appTitleLayout,
          photoBigPicBtnBack, photoBigPicBtnModify, photoBigPicTitle, photoBigPicViewpager);
    }
    // The exception message carries the resource's full name, so the missing view can be
    // identified without mapping the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
