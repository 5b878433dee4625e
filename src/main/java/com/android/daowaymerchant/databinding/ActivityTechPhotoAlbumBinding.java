/*
 * Gives typed access to the fifteen views of the activity_tech_photo_album layout: a title bar,
 * back and my-pic images, three tab texts, an upload button, a ScrollView, a RecyclerView, an
 * upload layout with a progress bar and texts, and the tpa image. Creating a binding always runs
 * through bind. bind finds the children in a fixed order and stops at the first one that is
 * missing, so a binding either has every field set or is never built. The fields are final and
 * public, and callers read and change the views through them after inflation.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityTechPhotoAlbumBinding implements ViewBinding {
  /**
   * Private root whose type is fixed by the cast in bind. A layout whose root is not a
   * LinearLayout makes bind fail, even when every child is present.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This id has the same name as in the other screens, but here it is declared as a FrameLayout,
   * so each binding depends on the view type its own layout file uses for that id.
   */
  @NonNull
  public final FrameLayout appTitleLayout;

  @NonNull
  public final ImageView photoAlbumBtnBack;

  @NonNull
  public final ImageView photoAlbumBtnMyPic;

  @NonNull
  public final TextView photoAlbumBtnTab1;

  @NonNull
  public final TextView photoAlbumBtnTab2;

  @NonNull
  public final TextView photoAlbumBtnTab3;

  @NonNull
  public final Button photoAlbumBtnUploadPhoto;

  @NonNull
  public final ScrollView photoAlbumNodataLayout;

  /**
   * Only the view reference is held here. An adapter or layout manager has to be attached
   * elsewhere before the list shows anything.
   */
  @NonNull
  public final RecyclerView photoAlbumRecyclerview;

  @NonNull
  public final TextView photoAlbumUploadTvSm;

  @NonNull
  public final ImageView tpaIvPic;

  @NonNull
  public final LinearLayout tvpUploadLayout;

  @NonNull
  public final ProgressBar tvpUploadProgressBar;

  @NonNull
  public final TextView tvpUploadText;

  /**
   * Private, and called only from the success path of bind with fifteen non-null children; the
   * argument order must match the field list exactly.
   */
  private ActivityTechPhotoAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appTitleLayout, @NonNull ImageView photoAlbumBtnBack,
      @NonNull ImageView photoAlbumBtnMyPic, @NonNull TextView photoAlbumBtnTab1,
      @NonNull TextView photoAlbumBtnTab2, @NonNull TextView photoAlbumBtnTab3,
      @NonNull Button photoAlbumBtnUploadPhoto, @NonNull ScrollView photoAlbumNodataLayout,
      @NonNull RecyclerView photoAlbumRecyclerview, @NonNull TextView photoAlbumUploadTvSm,
      @NonNull ImageView tpaIvPic, @NonNull LinearLayout tvpUploadLayout,
      @NonNull ProgressBar tvpUploadProgressBar, @NonNull TextView tvpUploadText) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.photoAlbumBtnBack = photoAlbumBtnBack;
    this.photoAlbumBtnMyPic = photoAlbumBtnMyPic;
    this.photoAlbumBtnTab1 = photoAlbumBtnTab1;
    this.photoAlbumBtnTab2 = photoAlbumBtnTab2;
    this.photoAlbumBtnTab3 = photoAlbumBtnTab3;
    this.photoAlbumBtnUploadPhoto = photoAlbumBtnUploadPhoto;
    this.photoAlbumNodataLayout = photoAlbumNodataLayout;
    this.photoAlbumRecyclerview = photoAlbumRecyclerview;
    this.photoAlbumUploadTvSm = photoAlbumUploadTvSm;
    this.tpaIvPic = tpaIvPic;
    this.tvpUploadLayout = tvpUploadLayout;
    this.tvpUploadProgressBar = tvpUploadProgressBar;
    this.tvpUploadText = tvpUploadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the returned root is detached and has no container
   * layout params.
   */
  @NonNull
  public static ActivityTechPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only to derive layout params and never attaches the view itself.
   * Attaching is done by addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityTechPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tech_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that was already inflated. The lookups search below rootView, so rootView itself
   * is not matched against any child id.
   */
  @NonNull
  public static ActivityTechPhotoAlbumBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookup result is cast to the type of the local variable on assignment, so a view with
      // this id but a different class throws ClassCastException rather than breaking out.
      id = R.id.app_title_layout;
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.photo_album_btn_back;
      ImageView photoAlbumBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumBtnBack == null) {
        break missingId;
      }

      id = R.id.photo_album_btn_my_pic;
      ImageView photoAlbumBtnMyPic = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumBtnMyPic == null) {
        break missingId;
      }

      id = R.id.photo_album_btn_tab_1;
      TextView photoAlbumBtnTab1 = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumBtnTab1 == null) {
        break missingId;
      }

      id = R.id.photo_album_btn_tab_2;
      TextView photoAlbumBtnTab2 = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumBtnTab2 == null) {
        break missingId;
      }

      id = R.id.photo_album_btn_tab_3;
      TextView photoAlbumBtnTab3 = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumBtnTab3 == null) {
        break missingId;
      }

      id = R.id.photo_album_btn_upload_photo;
      Button photoAlbumBtnUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumBtnUploadPhoto == null) {
        break missingId;
      }

      id = R.id.photo_album_nodata_layout;
      ScrollView photoAlbumNodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumNodataLayout == null) {
        break missingId;
      }

      id = R.id.photo_album_recyclerview;
      RecyclerView photoAlbumRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumRecyclerview == null) {
        break missingId;
      }

      id = R.id.photo_album_upload_tv_sm;
      TextView photoAlbumUploadTvSm = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbumUploadTvSm == null) {
        break missingId;
      }

      id = R.id.tpa_iv_pic;
      ImageView tpaIvPic = ViewBindings.findChildViewById(rootView, id);
      if (tpaIvPic == null) {
        break missingId;
      }

      id = R.id.tvp_upload_layout;
      LinearLayout tvpUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvpUploadLayout == null) {
        break missingId;
      }

      id = R.id.tvp_upload_progress_bar;
      ProgressBar tvpUploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvpUploadProgressBar == null) {
        break missingId;
      }

      // Last check; if the lookups get past this point, every child is known to be non-null.
      id = R.id.tvp_upload_text;
      TextView tvpUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvpUploadText == null) {
        break missingId;
      }

      return new ActivityTechPhotoAlbumBinding((LinearLayout) rootView, appTitleLayout,
          photoAlbumBtnBack, photoAlbumBtnMyPic, photoAlbumBtnTab1, photoAlbumBtnTab2,
          photoAlbumBtnTab3, photoAlbumBtnUploadPhoto, photoAlbumNodataLayout,
          photoAlbumRecyclerview, photoAlbumUploadTvSm, tpaIvPic, tvpUploadLayout,
          tvpUploadProgressBar, tvpUploadText);
    }
    // id still holds the failed lookup. For example, a missing photo_album_nodata_layout produces
    // a message ending in that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
