/*
 * Gives typed access to the activity_tech_photo_big_image layout: a title bar, a title and a
 * status text, back and modify image buttons, rephoto and submit buttons, a bottom layout, and a
 * MyViewPager. Inflation and binding happen in one pass. The inflate overloads pass the layout's
 * root to bind, which confirms each required child exists before the private constructor keeps
 * them in final public fields. A missing child stops creation with an exception that names its id,
 * so callers never receive a partly filled binding.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityTechPhotoBigImageBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which gives the LinearLayout type instead of a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final LinearLayout photoBigPicBottomLayout;

  @NonNull
  public final ImageButton photoBigPicBtnBack;

  @NonNull
  public final ImageButton photoBigPicBtnModify;

  @NonNull
  public final Button photoBigPicBtnRephoto;

  @NonNull
  public final Button photoBigPicBtnSubmit;

  @NonNull
  public final TextView photoBigPicTitle;

  @NonNull
  public final TextView photoBigPicTvStatus;

  /**
   * Its declared class comes straight from the layout. bind assigns the lookup result to a local
   * variable of this type, so a different widget with this id fails with a cast error.
   */
  @NonNull
  public final MyViewPager photoBigPicViewpager;

  /**
   * Private, so every instance comes from bind with all nine children already checked for null.
   */
  private ActivityTechPhotoBigImageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull LinearLayout photoBigPicBottomLayout,
      @NonNull ImageButton photoBigPicBtnBack, @NonNull ImageButton photoBigPicBtnModify,
      @NonNull Button photoBigPicBtnRephoto, @NonNull Button photoBigPicBtnSubmit,
      @NonNull TextView photoBigPicTitle, @NonNull TextView photoBigPicTvStatus,
      @NonNull MyViewPager photoBigPicViewpager) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.photoBigPicBottomLayout = photoBigPicBottomLayout;
    this.photoBigPicBtnBack = photoBigPicBtnBack;
    this.photoBigPicBtnModify = photoBigPicBtnModify;
    this.photoBigPicBtnRephoto = photoBigPicBtnRephoto;
    this.photoBigPicBtnSubmit = photoBigPicBtnSubmit;
    this.photoBigPicTitle = photoBigPicTitle;
    this.photoBigPicTvStatus = photoBigPicTvStatus;
    this.photoBigPicViewpager = photoBigPicViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the result is never
   * attached to any container.
   */
  @NonNull
  public static ActivityTechPhotoBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechPhotoBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, the inflater would return the parent and bind
    // would search the wrong tree. Attaching is instead done explicitly below.
    View root = inflater.inflate(R.layout.activity_tech_photo_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayout only after every child is found, so a wrong root type is
   * reported after the child checks, not before.
   */
  @NonNull
  public static ActivityTechPhotoBigImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // The checks run in declaration order. If both this view and the back button are missing,
      // only this id appears in the error.
      id = R.id.photo_big_pic_bottom_layout;
      LinearLayout photoBigPicBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoBigPicBottomLayout == null) {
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

      id = R.id.photo_big_pic_btn_rephoto;
      Button photoBigPicBtnRephoto = ViewBindings.findChildViewById(rootView, id);
      if (photoBigPicBtnRephoto == null) {
        break missingId;
      }

      id = R.id.photo_big_pic_btn_submit;
      Button photoBigPicBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (photoBigPicBtnSubmit == null) {
        break missingId;
      }

      id = R.id.photo_big_pic_title;
      TextView photoBigPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoBigPicTitle == null) {
        break missingId;
      }

      id = R.id.photo_big_pic_tv_status;
      TextView photoBigPicTvStatus = ViewBindings.findChildViewById(rootView, id);
      if (photoBigPicTvStatus == null) {
        break missingId;
      }

      id = R.id.photo_big_pic_viewpager;
      MyViewPager photoBigPicViewpager = ViewBindings.findChildViewById(rootView, id);
      if (photoBigPicViewpager == null) {
        break missingId;
      }

      return new ActivityTechPhotoBigImageBinding((LinearLayout) rootView, appTitleLayout,
          photoBigPicBottomLayout, photoBigPicBtnBack, photoBigPicBtnModify, photoBigPicBtnRephoto,
          photoBigPicBtnSubmit, photoBigPicTitle, photoBigPicTvStatus, photoBigPicViewpager);
    }
    // Turns the id left over from the failed step into its resource name; the exception is a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
