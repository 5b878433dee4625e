/*
 * Gives typed access to the views of one inflated row whose root is a FrameLayout holding an image
 * view and a text view. Both inflate overloads end in bind, which looks up each child by id and
 * either builds the immutable holder or throws, naming the first absent child.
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

public final class ItemLoginSubUserLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView lsuItemIvCheckbox;

  @NonNull
  public final TextView lsuItemTvName;

  private ItemLoginSubUserLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView lsuItemIvCheckbox, @NonNull TextView lsuItemTvName) {
    this.rootView = rootView;
    this.lsuItemIvCheckbox = lsuItemIvCheckbox;
    this.lsuItemTvName = lsuItemTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginSubUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginSubUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater apply parent's layout params to the root without attaching
    // it; attaching happens below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_login_sub_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginSubUserLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lsu_item_iv_checkbox;
      ImageView lsuItemIvCheckbox = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in declaration order, so with both children absent the message names the
      // checkbox id.
      if (lsuItemIvCheckbox == null) {
        break missingId;
      }

      id = R.id.lsu_item_tv_name;
      TextView lsuItemTvName = ViewBindings.findChildViewById(rootView, id);
      if (lsuItemTvName == null) {
        break missingId;
      }

      return new ItemLoginSubUserLayoutBinding((FrameLayout) rootView, lsuItemIvCheckbox,
          lsuItemTvName);
    }
    // Reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
