/*
 * Binds the views of the activity_see_big_image layout, whose root is a LinearLayout. The fields
 * cover a title RelativeLayout, back and more ImageButtons, a modify Button, a TextView and a
 * MyViewPager. The inflate overloads create the view tree and hand it to bind. bind resolves the
 * six ids in order and constructs the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ActivitySeeBigImageBinding implements ViewBinding {
  /**
   * Private so the root is only reached through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageButton qualifyBigPicBtnBack;

  @NonNull
  public final Button qualifyBigPicBtnModify;

  @NonNull
  public final ImageButton qualifyBigPicBtnMore;

  @NonNull
  public final TextView qualifyBigPicText;

  @NonNull
  public final MyViewPager qualifyBigPicViewpager;

  /**
   * Called only from bind once all six views are found, so no field is ever null.
   */
  private ActivitySeeBigImageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageButton qualifyBigPicBtnBack,
      @NonNull Button qualifyBigPicBtnModify, @NonNull ImageButton qualifyBigPicBtnMore,
      @NonNull TextView qualifyBigPicText, @NonNull MyViewPager qualifyBigPicViewpager) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.qualifyBigPicBtnBack = qualifyBigPicBtnBack;
    this.qualifyBigPicBtnModify = qualifyBigPicBtnModify;
    this.qualifyBigPicBtnMore = qualifyBigPicBtnMore;
    this.qualifyBigPicText = qualifyBigPicText;
    this.qualifyBigPicViewpager = qualifyBigPicViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent only shapes the root's layout parameters when it is
    // non-null.
    View root = inflater.inflate(R.layout.activity_see_big_image, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeBigImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips construction and leaves id set to the lookup that
    // failed.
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

      id = R.id.qualify_big_pic_btn_more;
      ImageButton qualifyBigPicBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBigPicBtnMore == null) {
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

      // The cast requires the bound view to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new ActivitySeeBigImageBinding((LinearLayout) rootView, appTitleLayout,
          qualifyBigPicBtnBack, qualifyBigPicBtnModify, qualifyBigPicBtnMore, qualifyBigPicText,
          qualifyBigPicViewpager);
    }
    // For example, if qualify_big_pic_btn_more is absent, lookups stop at the fourth id and the
    // message ends with its name in package:id/qualify_big_pic_btn_more form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
