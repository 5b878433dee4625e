/*
 * Binds the nine views of the dialog_order_modify_channel_layout layout: one ImageView, six
 * TextViews and two FrameLayouts. The inflate overloads create the tree and hand it to bind, which
 * finds every child by id and builds the binding only when none is missing. The fields are public
 * and final, so callers read the views directly for as long as they hold the binding. getRoot
 * returns the FrameLayout at the top of the tree.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class DialogOrderModifyChannelLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as FrameLayout, the same type the cast in bind requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogOmcBtnClose;

  @NonNull
  public final TextView dialogOmcBtnFollowupStaff;

  @NonNull
  public final TextView dialogOmcBtnRecordingStaff;

  @NonNull
  public final TextView dialogOmcBtnThirdChannel;

  @NonNull
  public final FrameLayout dialogOmcRecordingStaffLayout;

  @NonNull
  public final FrameLayout dialogOmcThirdChannelLayout;

  @NonNull
  public final TextView dialogOmcTvFollowupStaff;

  @NonNull
  public final TextView dialogOmcTvRecordingStaff;

  @NonNull
  public final TextView dialogOmcTvThirdChannel;

  /**
   * Takes the ten views in the same order as the field declarations, and bind passes them by
   * position. Several parameters share the TextView type, so swapping two of them here or in the
   * call below would still compile but bind the wrong views.
   */
  private DialogOrderModifyChannelLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dialogOmcBtnClose, @NonNull TextView dialogOmcBtnFollowupStaff,
      @NonNull TextView dialogOmcBtnRecordingStaff, @NonNull TextView dialogOmcBtnThirdChannel,
      @NonNull FrameLayout dialogOmcRecordingStaffLayout,
      @NonNull FrameLayout dialogOmcThirdChannelLayout,
      @NonNull TextView dialogOmcTvFollowupStaff, @NonNull TextView dialogOmcTvRecordingStaff,
      @NonNull TextView dialogOmcTvThirdChannel) {
    this.rootView = rootView;
    this.dialogOmcBtnClose = dialogOmcBtnClose;
    this.dialogOmcBtnFollowupStaff = dialogOmcBtnFollowupStaff;
    this.dialogOmcBtnRecordingStaff = dialogOmcBtnRecordingStaff;
    this.dialogOmcBtnThirdChannel = dialogOmcBtnThirdChannel;
    this.dialogOmcRecordingStaffLayout = dialogOmcRecordingStaffLayout;
    this.dialogOmcThirdChannelLayout = dialogOmcThirdChannelLayout;
    this.dialogOmcTvFollowupStaff = dialogOmcTvFollowupStaff;
    this.dialogOmcTvRecordingStaff = dialogOmcTvRecordingStaff;
    this.dialogOmcTvThirdChannel = dialogOmcTvThirdChannel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderModifyChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root is detached and inflated without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderModifyChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachToParent true adds the root afterwards through
    // addView and so requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_order_modify_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderModifyChannelLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nine lookups in declaration order, each one a possible exit. With
    // dialog_omc_tv_recording_staff absent, the eighth check breaks with id equal to
    // R.id.dialog_omc_tv_recording_staff, and the third-channel text is never searched.
    missingId: {
      id = R.id.dialog_omc_btn_close;
      ImageView dialogOmcBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogOmcBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_omc_btn_followup_staff;
      TextView dialogOmcBtnFollowupStaff = ViewBindings.findChildViewById(rootView, id);
      if (dialogOmcBtnFollowupStaff == null) {
        break missingId;
      }

      id = R.id.dialog_omc_btn_recording_staff;
      TextView dialogOmcBtnRecordingStaff = ViewBindings.findChildViewById(rootView, id);
      if (dialogOmcBtnRecordingStaff == null) {
        break missingId;
      }

      id = R.id.dialog_omc_btn_third_channel;
      TextView dialogOmcBtnThirdChannel = ViewBindings.findChildViewById(rootView, id);
      if (dialogOmcBtnThirdChannel == null) {
        break missingId;
      }

      id = R.id.dialog_omc_recording_staff_layout;
      // Uses the same generic lookup as the TextViews; the declared FrameLayout type decides the
      // cast, so if the layout puts another view type under this id the assignment throws
      // ClassCastException rather than giving null.
      FrameLayout dialogOmcRecordingStaffLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogOmcRecordingStaffLayout == null) {
        break missingId;
      }

      id = R.id.dialog_omc_third_channel_layout;
      FrameLayout dialogOmcThirdChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogOmcThirdChannelLayout == null) {
        break missingId;
      }

      id = R.id.dialog_omc_tv_followup_staff;
      TextView dialogOmcTvFollowupStaff = ViewBindings.findChildViewById(rootView, id);
      if (dialogOmcTvFollowupStaff == null) {
        break missingId;
      }

      id = R.id.dialog_omc_tv_recording_staff;
      TextView dialogOmcTvRecordingStaff = ViewBindings.findChildViewById(rootView, id);
      if (dialogOmcTvRecordingStaff == null) {
        break missingId;
      }

      id = R.id.dialog_omc_tv_third_channel;
      TextView dialogOmcTvThirdChannel = ViewBindings.findChildViewById(rootView, id);
      if (dialogOmcTvThirdChannel == null) {
        break missingId;
      }

      // Built only when all nine children were found; the root cast throws ClassCastException if
      // the layout's top view is not a FrameLayout.
      return new DialogOrderModifyChannelLayoutBinding((FrameLayout) rootView, dialogOmcBtnClose,
          dialogOmcBtnFollowupStaff, dialogOmcBtnRecordingStaff, dialogOmcBtnThirdChannel,
          dialogOmcRecordingStaffLayout, dialogOmcThirdChannelLayout, dialogOmcTvFollowupStaff,
          dialogOmcTvRecordingStaff, dialogOmcTvThirdChannel);
    }
    // The name is looked up only for the failed id, so a successful bind does no resource-name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
