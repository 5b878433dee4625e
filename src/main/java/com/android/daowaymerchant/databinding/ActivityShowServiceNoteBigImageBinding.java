/*
 * Binds the activity_show_service_note_big_image layout, whose root is a FrameLayout, to typed
 * references for six child views, including a MyViewPager and a plain View. inflate ends in bind,
 * and bind returns a binding only after finding every id. Otherwise it throws with the name of the
 * first id that is missing. The binding only holds references and acts on none of them.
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

public final class ActivityShowServiceNoteBigImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton qualifyBigPicBtnBack;

  @NonNull
  public final ImageButton qualifyBigPicBtnModify;

  /**
   * Bound as a plain View rather than a widget subclass, so any view type that carries this id
   * satisfies the lookup.
   */
  @NonNull
  public final View qualifyBigPicStatusbar;

  @NonNull
  public final TextView qualifyBigPicText;

  @NonNull
  public final TextView qualifyBigPicTvNote;

  /**
   * Typed as MyViewPager from the simpletouchimageview package; the layout must declare that class
   * under this id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyViewPager qualifyBigPicViewpager;

  private ActivityShowServiceNoteBigImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton qualifyBigPicBtnBack, @NonNull ImageButton qualifyBigPicBtnModify,
      @NonNull View qualifyBigPicStatusbar, @NonNull TextView qualifyBigPicText,
      @NonNull TextView qualifyBigPicTvNote, @NonNull MyViewPager qualifyBigPicViewpager) {
    this.rootView = rootView;
    this.qualifyBigPicBtnBack = qualifyBigPicBtnBack;
    this.qualifyBigPicBtnModify = qualifyBigPicBtnModify;
    this.qualifyBigPicStatusbar = qualifyBigPicStatusbar;
    this.qualifyBigPicText = qualifyBigPicText;
    this.qualifyBigPicTvNote = qualifyBigPicTvNote;
    this.qualifyBigPicViewpager = qualifyBigPicViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowServiceNoteBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowServiceNoteBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; when a parent is given, it only shapes the root's layout parameters, and
    // addView does any attaching.
    View root = inflater.inflate(R.layout.activity_show_service_note_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowServiceNoteBigImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Six ordered checks follow; on a failure, id keeps the id being checked, which the code
      // after the block turns into a name.
      id = R.id.qualify_big_pic_btn_back;
      ImageButton qualifyBigPicBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBigPicBtnBack == null) {
        break missingId;
      }

      id = R.id.qualify_big_pic_btn_modify;
      ImageButton qualifyBigPicBtnModify = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBigPicBtnModify == null) {
        break missingId;
      }

      id = R.id.qualify_big_pic_statusbar;
      View qualifyBigPicStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBigPicStatusbar == null) {
        break missingId;
      }

      id = R.id.qualify_big_pic_text;
      TextView qualifyBigPicText = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBigPicText == null) {
        break missingId;
      }

      id = R.id.qualify_big_pic_tv_note;
      TextView qualifyBigPicTvNote = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBigPicTvNote == null) {
        break missingId;
      }

      id = R.id.qualify_big_pic_viewpager;
      MyViewPager qualifyBigPicViewpager = ViewBindings.findChildViewById(rootView, id);
      if (qualifyBigPicViewpager == null) {
        break missingId;
      }

      // Because of the FrameLayout cast, a root of another type fails here even when all six
      // children are present.
      return new ActivityShowServiceNoteBigImageBinding((FrameLayout) rootView, qualifyBigPicBtnBack,
          qualifyBigPicBtnModify, qualifyBigPicStatusbar, qualifyBigPicText, qualifyBigPicTvNote,
          qualifyBigPicViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so there is no null return for callers to test.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
