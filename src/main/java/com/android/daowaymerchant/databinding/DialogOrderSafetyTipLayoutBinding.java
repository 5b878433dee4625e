/*
 * Holds typed references to the nine named child views of the dialog_order_safety_tip_layout tree,
 * under a FrameLayout root. Both inflate overloads inflate the layout and pass it to bind. bind
 * resolves each child by ID in declaration order and throws a NullPointerException naming the
 * first ID it cannot find, so any returned instance has every field set. All fields are final and
 * assigned once in the private constructor.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * a {@link ViewBinding} for {@code dialog_order_safety_tip_layout.xml}.
 *
 * <p> The instance for this binding class can be obtained with {@link #inflate(LayoutInflater)}.
 */
public final class DialogOrderSafetyTipLayoutBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so bind's final cast requires the layout's top element to be a
   * FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dostBtnClose;

  @NonNull
  public final Button dostBtnConfirm;

  @NonNull
  public final ImageView dostIvTopImg;

  /**
   * Typed as the androidx.core NestedScrollView; the lookup searches every depth below the root,
   * so views nested inside this scroll view are still found.
   */
  @NonNull
  public final NestedScrollView dostScrollview;

  @NonNull
  public final TextView dostTvHistoryLog;

  @NonNull
  public final TextView dostTvReason;

  @NonNull
  public final TextView dostTvRecommend1;

  @NonNull
  public final TextView dostTvRecommend2;

  @NonNull
  public final TextView dostTvRecommend3;

  /**
   * Private; reached only from bind once all nine lookups have returned non-null views.
   */
  private DialogOrderSafetyTipLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dostBtnClose, @NonNull Button dostBtnConfirm,
      @NonNull ImageView dostIvTopImg, @NonNull NestedScrollView dostScrollview,
      @NonNull TextView dostTvHistoryLog, @NonNull TextView dostTvReason,
      @NonNull TextView dostTvRecommend1, @NonNull TextView dostTvRecommend2,
      @NonNull TextView dostTvRecommend3) {
    this.rootView = rootView;
    this.dostBtnClose = dostBtnClose;
    this.dostBtnConfirm = dostBtnConfirm;
    this.dostIvTopImg = dostIvTopImg;
    this.dostScrollview = dostScrollview;
    this.dostTvHistoryLog = dostTvHistoryLog;
    this.dostTvReason = dostTvReason;
    this.dostTvRecommend1 = dostTvRecommend1;
    this.dostTvRecommend2 = dostTvRecommend2;
    this.dostTvRecommend3 = dostTvRecommend3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSafetyTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view comes back detached and its root layout parameters from
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSafetyTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens separately below, so the
    // value passed to bind is always the inflated root, not parent.
    View root = inflater.inflate(R.layout.dialog_order_safety_tip_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSafetyTipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks to the exception after the block, leaving id set to the
    // failed lookup; for example, a missing dost_tv_reason means the three recommend lookups never
    // run.
    missingId: {
      id = R.id.dost_btn_close;
      ImageView dostBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dostBtnClose == null) {
        break missingId;
      }

      id = R.id.dost_btn_confirm;
      Button dostBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dostBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dost_iv_top_img;
      ImageView dostIvTopImg = ViewBindings.findChildViewById(rootView, id);
      if (dostIvTopImg == null) {
        break missingId;
      }

      id = R.id.dost_scrollview;
      NestedScrollView dostScrollview = ViewBindings.findChildViewById(rootView, id);
      if (dostScrollview == null) {
        break missingId;
      }

      id = R.id.dost_tv_history_log;
      TextView dostTvHistoryLog = ViewBindings.findChildViewById(rootView, id);
      if (dostTvHistoryLog == null) {
        break missingId;
      }

      id = R.id.dost_tv_reason;
      TextView dostTvReason = ViewBindings.findChildViewById(rootView, id);
      if (dostTvReason == null) {
        break missingId;
      }

      id = R.id.dost_tv_recommend_1;
      TextView dostTvRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (dostTvRecommend1 == null) {
        break missingId;
      }

      id = R.id.dost_tv_recommend_2;
      TextView dostTvRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (dostTvRecommend2 == null) {
        break missingId;
      }

      id = R.id.dost_tv_recommend_3;
      TextView dostTvRecommend3 = ViewBindings.findChildViewById(rootView, id);
      if (dostTvRecommend3 == null) {
        break missingId;
      }

      // Unchecked cast: a root of another type throws ClassCastException, but only after every
      // child was found.
      return new DialogOrderSafetyTipLayoutBinding((FrameLayout) rootView, dostBtnClose,
          dostBtnConfirm, dostIvTopImg, dostScrollview, dostTvHistoryLog, dostTvReason,
          dostTvRecommend1, dostTvRecommend2, dostTvRecommend3);
    }
    // Converts the failing ID to its full resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
