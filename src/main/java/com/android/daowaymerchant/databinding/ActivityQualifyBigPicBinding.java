/*
 * Binds the activity_qualify_big_pic layout to five typed fields: a title layout, an ImageButton,
 * a Button, a TextView and a MyViewPager. Inflation always ends in bind, which looks the children
 * up in declaration order. It builds the binding only if all five are present; otherwise it throws
 * a NullPointerException naming the first missing id.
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

public final class ActivityQualifyBigPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  /**
   * An ImageButton rather than the plain ImageView used for the back controls in the other
   * bindings here, so the view under qualify_big_pic_btn_back must be an ImageButton or a subclass
   * of it.
   */
  @NonNull
  public final ImageButton qualifyBigPicBtnBack;

  @NonNull
  public final Button qualifyBigPicBtnModify;

  @NonNull
  public final TextView qualifyBigPicText;

  /**
   * Typed as MyViewPager, so the view with id qualify_big_pic_viewpager must be of that class for
   * the lookup to succeed without a ClassCastException.
   */
  @NonNull
  public final MyViewPager qualifyBigPicViewpager;

  private ActivityQualifyBigPicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageButton qualifyBigPicBtnBack,
      @NonNull Button qualifyBigPicBtnModify, @NonNull TextView qualifyBigPicText,
      @NonNull MyViewPager qualifyBigPicViewpager) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.qualifyBigPicBtnBack = qualifyBigPicBtnBack;
    this.qualifyBigPicBtnModify = qualifyBigPicBtnModify;
    this.qualifyBigPicText = qualifyBigPicText;
    this.qualifyBigPicViewpager = qualifyBigPicViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualifyBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other bindings: parent supplies layout params only, the inflater never
   * attaches, and attachToParent set to true requires a non-null parent for addView.
   */
  @NonNull
  public static ActivityQualifyBigPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qualify_big_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualifyBigPicBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, so of the
    // five views the first one absent in lookup order is the one reported.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.qualify_big_pic_btn_back;
      ImageButton qualifyBigPicBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBigPicBtnBack == null) {
        break missingId;
      }

      id = R.id.qualify_big_pic_btn_modify;
      Button qualifyBigPicBtnModify = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBigPicBtnModify == null) {
        break missingId;
      }

      id = R.id.qualify_big_pic_text;
      TextView qualifyBigPicText = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBigPicText == null) {
        break missingId;
      }

      id = R.id.qualify_big_pic_viewpager;
      MyViewPager qualifyBigPicViewpager = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBigPicViewpager == null) {
        break missingId;
      }

      // Reached only when all five views have been found; the root must also be a LinearLayout, or
      // this cast throws a ClassCastException.
      return new ActivityQualifyBigPicBinding((LinearLayout) rootView, appTitleLayout,
          qualifyBigPicBtnBack, qualifyBigPicBtnModify, qualifyBigPicText, qualifyBigPicViewpager);
    }
    // Converts the failed id to its resource name, so the exception names the view as written in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
