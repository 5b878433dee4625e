/*
 * Binds the view_service_select_order_type_dialog layout: a FrameLayout root with close and
 * confirm controls, a LinearLayout, and three numbered sets of views. Each set holds a
 * FrameLayout, an ImageView and two TextViews. Both inflate overloads inflate the layout and pass
 * the root to bind. bind resolves all fifteen children in a fixed order and builds the binding
 * only when each is found. Otherwise it throws, naming the first missing id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ViewServiceSelectOrderTypeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The close and confirm ids are the ahead_hours_dialog ones that
   * ViewServiceAheadHoursDialogBinding also uses. Ids are resolved only under the root handed to
   * bind, so both layouts can reuse them.
   */
  @NonNull
  public final ImageView aheadHoursDialogBtnClose;

  @NonNull
  public final TextView aheadHoursDialogBtnConfirm;

  @NonNull
  public final LinearLayout olsRootview;

  /**
   * Suffixes 1 to 3 pair the IvGou, Layout, TvDesc and TvTitle fields into sets, matching the id
   * suffixes _1 to _3 used in bind.
   */
  @NonNull
  public final ImageView olsSetIvGou1;

  @NonNull
  public final ImageView olsSetIvGou2;

  @NonNull
  public final ImageView olsSetIvGou3;

  /**
   * Typed FrameLayout like the root; bind casts the view found under ols_set_layout_1 to
   * FrameLayout, so another view class there throws ClassCastException.
   */
  @NonNull
  public final FrameLayout olsSetLayout1;

  @NonNull
  public final FrameLayout olsSetLayout2;

  @NonNull
  public final FrameLayout olsSetLayout3;

  @NonNull
  public final TextView olsSetTvDesc1;

  @NonNull
  public final TextView olsSetTvDesc2;

  @NonNull
  public final TextView olsSetTvDesc3;

  @NonNull
  public final TextView olsSetTvTitle1;

  @NonNull
  public final TextView olsSetTvTitle2;

  @NonNull
  public final TextView olsSetTvTitle3;

  /**
   * Private, so only bind creates instances, and only after all fifteen lookups succeed; no public
   * field can be null. Many parameters share a type, so a swapped argument in bind would still
   * compile.
   */
  private ViewServiceSelectOrderTypeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView aheadHoursDialogBtnClose, @NonNull TextView aheadHoursDialogBtnConfirm,
      @NonNull LinearLayout olsRootview, @NonNull ImageView olsSetIvGou1,
      @NonNull ImageView olsSetIvGou2, @NonNull ImageView olsSetIvGou3,
      @NonNull FrameLayout olsSetLayout1, @NonNull FrameLayout olsSetLayout2,
      @NonNull FrameLayout olsSetLayout3, @NonNull TextView olsSetTvDesc1,
      @NonNull TextView olsSetTvDesc2, @NonNull TextView olsSetTvDesc3,
      @NonNull TextView olsSetTvTitle1, @NonNull TextView olsSetTvTitle2,
      @NonNull TextView olsSetTvTitle3) {
    this.rootView = rootView;
    this.aheadHoursDialogBtnClose = aheadHoursDialogBtnClose;
    this.aheadHoursDialogBtnConfirm = aheadHoursDialogBtnConfirm;
    this.olsRootview = olsRootview;
    this.olsSetIvGou1 = olsSetIvGou1;
    this.olsSetIvGou2 = olsSetIvGou2;
    this.olsSetIvGou3 = olsSetIvGou3;
    this.olsSetLayout1 = olsSetLayout1;
    this.olsSetLayout2 = olsSetLayout2;
    this.olsSetLayout3 = olsSetLayout3;
    this.olsSetTvDesc1 = olsSetTvDesc1;
    this.olsSetTvDesc2 = olsSetTvDesc2;
    this.olsSetTvDesc3 = olsSetTvDesc3;
    this.olsSetTvTitle1 = olsSetTvTitle1;
    this.olsSetTvTitle2 = olsSetTvTitle2;
    this.olsSetTvTitle3 = olsSetTvTitle3;
  }

@NonNull
@Override
public FrameLayout getRoot() {
      return rootView;
}

  public static ViewServiceSelectOrderTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

  /**
   * Inflates without attaching so parent only supplies layout params, then calls addView itself. A
   * true attachToParent therefore needs a non-null parent.
   */
  public static ViewServiceSelectOrderTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_service_select_order_type_dialog, parent, false);
    if (attachToParent) {
            parent.addView(root);
    }
        return bind(root);
    }

  @NonNull
  public static ViewServiceSelectOrderTypeDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
        id = R.id.ahead_hours_dialog_btn_close;
      ImageView aheadHoursDialogBtnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aheadHoursDialogBtnClose == null) {
        break missingId;
      }

        id = R.id.ahead_hours_dialog_btn_confirm;
      TextView aheadHoursDialogBtnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aheadHoursDialogBtnConfirm == null) {
        break missingId;
      }

        id = R.id.ols_rootview;
      LinearLayout olsRootview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (olsRootview == null) {
        break missingId;
      }

        // Lookups run grouped by kind, not by set: all icons, then all layouts, then descriptions,
        // then titles. For example, if the whole second set is absent, the order close, confirm,
        // ols_rootview, gou_1, gou_2 stops at ols_set_iv_gou_2. That id is reported, not
        // ols_set_layout_2.
        id = R.id.ols_set_iv_gou_1;
      ImageView olsSetIvGou1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (olsSetIvGou1 == null) {
        break missingId;
      }

        id = R.id.ols_set_iv_gou_2;
      ImageView olsSetIvGou2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (olsSetIvGou2 == null) {
        break missingId;
      }

        id = R.id.ols_set_iv_gou_3;
      ImageView olsSetIvGou3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (olsSetIvGou3 == null) {
        break missingId;
      }

        id = R.id.ols_set_layout_1;
      FrameLayout olsSetLayout1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (olsSetLayout1 == null) {
        break missingId;
      }

        id = R.id.ols_set_layout_2;
      FrameLayout olsSetLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (olsSetLayout2 == null) {
        break missingId;
      }

        id = R.id.ols_set_layout_3;
      FrameLayout olsSetLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (olsSetLayout3 == null) {
        break missingId;
      }

        id = R.id.ols_set_tv_desc_1;
      TextView olsSetTvDesc1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (olsSetTvDesc1 == null) {
        break missingId;
      }

        id = R.id.ols_set_tv_desc_2;
      TextView olsSetTvDesc2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (olsSetTvDesc2 == null) {
        break missingId;
      }

        id = R.id.ols_set_tv_desc_3;
      TextView olsSetTvDesc3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (olsSetTvDesc3 == null) {
        break missingId;
      }

        id = R.id.ols_set_tv_title_1;
      TextView olsSetTvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (olsSetTvTitle1 == null) {
        break missingId;
      }

        id = R.id.ols_set_tv_title_2;
      TextView olsSetTvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (olsSetTvTitle2 == null) {
        break missingId;
      }

        id = R.id.ols_set_tv_title_3;
      TextView olsSetTvTitle3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (olsSetTvTitle3 == null) {
        break missingId;
      }

      // Argument order here must line up with the constructor's parameter list, set by set,
      // because the compiler cannot tell same-typed views apart. The root must be a FrameLayout
      // for the cast.
      return new ViewServiceSelectOrderTypeDialogBinding((FrameLayout) rootView,
          aheadHoursDialogBtnClose, aheadHoursDialogBtnConfirm, olsRootview, olsSetIvGou1,
          olsSetIvGou2, olsSetIvGou3, olsSetLayout1, olsSetLayout2, olsSetLayout3, olsSetTvDesc1,
          olsSetTvDesc2, olsSetTvDesc3, olsSetTvTitle1, olsSetTvTitle2, olsSetTvTitle3);
        }
        // getResourceName gives the full package:type/entry name of the id that triggered the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
