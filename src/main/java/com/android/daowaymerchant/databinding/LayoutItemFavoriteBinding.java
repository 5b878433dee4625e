/*
 * Binds the two children of the layout_item_favorite layout, one image view and one text view,
 * under a LinearLayout root. inflate builds the tree and calls bind, which finds both children by
 * ID and fails with the name of the first one absent.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MyImageView;

public final class LayoutItemFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView favoriteIcon;

  @NonNull
  public final TextView favoriteNick;

  private LayoutItemFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView favoriteIcon, @NonNull TextView favoriteNick) {
    this.rootView = rootView;
    this.favoriteIcon = favoriteIcon;
    this.favoriteNick = favoriteNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFavoriteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Only two lookups occur. If favorite_icon is missing, favorite_nick is never checked and the
    // message names favorite_icon.
    missingId: {
      id = R.id.favorite_icon;
      MyImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favorite_nick;
      TextView favoriteNick = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNick == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutItemFavoriteBinding((LinearLayout) rootView, favoriteIcon, favoriteNick);
    }
    // id holds whichever of the two IDs failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
