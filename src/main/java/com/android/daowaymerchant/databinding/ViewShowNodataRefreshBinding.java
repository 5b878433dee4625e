/*
 * Binds the view_show_nodata_refresh layout, whose top element is a RelativeLayout, without any
 * child lookups. bind casts the root and stores that same object in both getRoot's field and
 * layoutNoDataLinearlayout. The inflate overloads produce the root and delegate to bind as usual.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.daowaymerchant.R;

/**
 * Both fields always refer to one view, so changes made through layoutNoDataLinearlayout also
 * change getRoot's view.
 */
public final class ViewShowNodataRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutNoDataLinearlayout;

  private ViewShowNodataRefreshBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutNoDataLinearlayout) {
    this.rootView = rootView;
    this.layoutNoDataLinearlayout = layoutNoDataLinearlayout;
  }

@NonNull
@Override
public RelativeLayout getRoot() {
      return rootView;
}

  public static ViewShowNodataRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

  /**
   * Inflates without attaching so parent only supplies layout params. A true attachToParent then
   * calls addView on parent, which must be non-null.
   */
  public static ViewShowNodataRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_show_nodata_refresh, parent, false);
    if (attachToParent) {
            parent.addView(root);
    }
        return bind(root);
    }

  @NonNull
  public static ViewShowNodataRefreshBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the message rootView, since no child lookup would
    // otherwise touch it before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a RelativeLayout. With no lookups, the
    // missing-id exception used by the other bindings cannot occur.
    RelativeLayout rootView1 = (RelativeLayout) rootView;

    // The root layout doubles as the no-data layout.
    return new ViewShowNodataRefreshBinding((RelativeLayout) rootView, rootView1);
    }
}
