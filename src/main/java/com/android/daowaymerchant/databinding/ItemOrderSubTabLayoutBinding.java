/*
 * Binds the item_order_sub_tab_layout layout, a FrameLayout root holding one required TextView, to
 * a typed holder. inflate builds the tree and optionally adds it to a parent, then bind looks up
 * the single child and throws if it is absent.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemOrderSubTabLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView iostTvName;

  private ItemOrderSubTabLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView iostTvName) {
    this.rootView = rootView;
    this.iostTvName = iostTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSubTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSubTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root itself; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_order_sub_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSubTabLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // With one child, the only way to leave this block is a failed iost_tv_name lookup, so id
    // always holds that id afterwards.
    missingId: {
      id = R.id.iost_tv_name;
      TextView iostTvName = ViewBindings.findChildViewById(rootView, id);
      if (iostTvName == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemOrderSubTabLayoutBinding((FrameLayout) rootView, iostTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
