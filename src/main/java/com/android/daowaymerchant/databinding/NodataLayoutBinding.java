/*
 * Binds the nodata_layout layout: a LinearLayout root holding an ImageView and a TextView. inflate
 * calls bind, which looks up the two children by id and throws naming the first one missing.
 * noDataLayout is the root itself rather than a separate child, so it equals getRoot.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class NodataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView noDataIvImg;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTvMsg;

  private NodataLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView noDataIvImg,
      @NonNull LinearLayout noDataLayout, @NonNull TextView noDataTvMsg) {
    this.rootView = rootView;
    this.noDataIvImg = noDataIvImg;
    this.noDataLayout = noDataLayout;
    this.noDataTvMsg = noDataTvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nodata_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodataLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in `id`, so the error can name it.
    int id;
    missingId: {
      id = R.id.no_data_iv_img;
      ImageView noDataIvImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataIvImg == null) {
        break missingId;
      }

      // Cast only, with no lookup, so this step never breaks out; a root that is not a
      // LinearLayout throws ClassCastException here, before no_data_tv_msg is searched.
      LinearLayout noDataLayout = (LinearLayout) rootView;

      id = R.id.no_data_tv_msg;
      TextView noDataTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (noDataTvMsg == null) {
        break missingId;
      }

      return new NodataLayoutBinding((LinearLayout) rootView, noDataIvImg, noDataLayout,
          noDataTvMsg);
    }
    // id is R.id.no_data_iv_img or R.id.no_data_tv_msg, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
