/*
 * Binds the dialog_service_pic layout: a RelativeLayout root with three Buttons, a Gallery, two
 * TextViews and a plain View. inflate creates the view tree, and bind resolves all seven children
 * by id in field order before handing them to the private constructor. The first child that cannot
 * be found ends bind with a NullPointerException naming its id, so a returned binding has every
 * field set. The class only holds references and configures none of the views.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class DialogServicePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button servicePicBtnAlbum;

  @NonNull
  public final Button servicePicBtnCamera;

  @NonNull
  public final Button servicePicBtnCancel;

  @NonNull
  public final Gallery servicePicGalleryHistory;

  @NonNull
  public final TextView servicePicTextAdd;

  @NonNull
  public final TextView servicePicTextPage;

  /**
   * Typed as a plain View, so any view class with this id in the layout can fill it.
   */
  @NonNull
  public final View servicePicViewLine;

  private DialogServicePicBinding(@NonNull RelativeLayout rootView,
      @NonNull Button servicePicBtnAlbum, @NonNull Button servicePicBtnCamera,
      @NonNull Button servicePicBtnCancel, @NonNull Gallery servicePicGalleryHistory,
      @NonNull TextView servicePicTextAdd, @NonNull TextView servicePicTextPage,
      @NonNull View servicePicViewLine) {
    this.rootView = rootView;
    this.servicePicBtnAlbum = servicePicBtnAlbum;
    this.servicePicBtnCamera = servicePicBtnCamera;
    this.servicePicBtnCancel = servicePicBtnCancel;
    this.servicePicGalleryHistory = servicePicGalleryHistory;
    this.servicePicTextAdd = servicePicTextAdd;
    this.servicePicTextPage = servicePicTextPage;
    this.servicePicViewLine = servicePicViewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServicePicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container from which to build layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServicePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView instead of the inflater's own flag, so a true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_service_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServicePicBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // The buttons are checked first, then the gallery, the texts and the line, so a missing
      // album button stops bind before any other lookup.
      id = R.id.service_pic_btn_album;
      Button servicePicBtnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (servicePicBtnAlbum == null) {
        break missingId;
      }

      id = R.id.service_pic_btn_camera;
      Button servicePicBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (servicePicBtnCamera == null) {
        break missingId;
      }

      id = R.id.service_pic_btn_cancel;
      Button servicePicBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (servicePicBtnCancel == null) {
        break missingId;
      }

      id = R.id.service_pic_gallery_history;
      Gallery servicePicGalleryHistory = ViewBindings.findChildViewById(rootView, id);
      if (servicePicGalleryHistory == null) {
        break missingId;
      }

      id = R.id.service_pic_text_add;
      TextView servicePicTextAdd = ViewBindings.findChildViewById(rootView, id);
      if (servicePicTextAdd == null) {
        break missingId;
      }

      id = R.id.service_pic_text_page;
      TextView servicePicTextPage = ViewBindings.findChildViewById(rootView, id);
      if (servicePicTextPage == null) {
        break missingId;
      }

      id = R.id.service_pic_view_line;
      // findChildViewById returns null when no descendant matches, so even this untyped lookup can
      // fail and break.
      View servicePicViewLine = ViewBindings.findChildViewById(rootView, id);
      if (servicePicViewLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogServicePicBinding((RelativeLayout) rootView, servicePicBtnAlbum,
          servicePicBtnCamera, servicePicBtnCancel, servicePicGalleryHistory, servicePicTextAdd,
          servicePicTextPage, servicePicViewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
