/*
 * Gives typed access to a menu row whose root is a LinearLayout containing a FrameLayout, a plain
 * View and two text views. Inflation and binding both end in bind, which resolves the four
 * children by id in a fixed order and returns one holder whose fields never change afterwards; any
 * absent child aborts with a NullPointerException naming its resource.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemMeMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout meMenuItemLayout;

  @NonNull
  public final View meMenuItemLine;

  @NonNull
  public final TextView meMenuTvDesc;

  @NonNull
  public final TextView meMenuTvName;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked every
   * argument for null.
   */
  private ItemMeMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout meMenuItemLayout, @NonNull View meMenuItemLine,
      @NonNull TextView meMenuTvDesc, @NonNull TextView meMenuTvName) {
    this.rootView = rootView;
    this.meMenuItemLayout = meMenuItemLayout;
    this.meMenuItemLine = meMenuItemLine;
    this.meMenuTvDesc = meMenuTvDesc;
    this.meMenuTvName = meMenuTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_me_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeMenuLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.me_menu_item_layout;
      FrameLayout meMenuItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (meMenuItemLayout == null) {
        break missingId;
      }

      id = R.id.me_menu_item_line;
      // Typed as plain View, so any view class under this id satisfies the lookup.
      View meMenuItemLine = ViewBindings.findChildViewById(rootView, id);
      if (meMenuItemLine == null) {
        break missingId;
      }

      id = R.id.me_menu_tv_desc;
      TextView meMenuTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (meMenuTvDesc == null) {
        break missingId;
      }

      id = R.id.me_menu_tv_name;
      TextView meMenuTvName = ViewBindings.findChildViewById(rootView, id);
      if (meMenuTvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even after all
      // children were found.
      return new ItemMeMenuLayoutBinding((LinearLayout) rootView, meMenuItemLayout, meMenuItemLine,
          meMenuTvDesc, meMenuTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
