/*
 * Binds the layout_order_acr_pic_item layout to four typed children under a FrameLayout root: a
 * RecyclerView and three TextViews. inflate creates the view tree and passes it to bind. bind
 * finds each child in order and either builds the binding or throws, naming the first id that is
 * absent.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class LayoutOrderAcrPicItemBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the reference is stored. Nothing here gives the RecyclerView an adapter or a layout
   * manager, so it shows no items until the caller sets both.
   */
  @NonNull
  public final RecyclerView itemAopRecyclerview;

  @NonNull
  public final TextView itemAopTvDesc;

  /**
   * Declared as a TextView, so the view with this id must be a TextView, or a subclass of it, for
   * the assignment to hold.
   */
  @NonNull
  public final TextView itemOapBtnDelete;

  @NonNull
  public final TextView itemOapTvTime;

  private LayoutOrderAcrPicItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView itemAopRecyclerview, @NonNull TextView itemAopTvDesc,
      @NonNull TextView itemOapBtnDelete, @NonNull TextView itemOapTvTime) {
    this.rootView = rootView;
    this.itemAopRecyclerview = itemAopRecyclerview;
    this.itemAopTvDesc = itemAopTvDesc;
    this.itemOapBtnDelete = itemOapBtnDelete;
    this.itemOapTvTime = itemOapTvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderAcrPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderAcrPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The explicit addView attaches the root, and it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_acr_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderAcrPicItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // The RecyclerView is checked first, then the description, the delete view and the time. If
    // the RecyclerView and the time view are both missing, only item_aop_recyclerview is reported.
    missingId: {
      id = R.id.item_aop_recyclerview;
      RecyclerView itemAopRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemAopRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_aop_tv_desc;
      TextView itemAopTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemAopTvDesc == null) {
        break missingId;
      }

      id = R.id.item_oap_btn_delete;
      TextView itemOapBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemOapBtnDelete == null) {
        break missingId;
      }

      id = R.id.item_oap_tv_time;
      TextView itemOapTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemOapTvTime == null) {
        break missingId;
      }

      return new LayoutOrderAcrPicItemBinding((FrameLayout) rootView, itemAopRecyclerview,
          itemAopTvDesc, itemOapBtnDelete, itemOapTvTime);
    }
    // Converts the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
