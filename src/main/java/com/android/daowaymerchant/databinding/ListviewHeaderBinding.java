/*
 * Holds typed references to the views of the listview_header layout: a LinearLayout root with two
 * ImageViews and two TextViews. Both inflate overloads end in bind. bind looks up each child by id
 * and either returns a fully populated instance or throws, naming the first absent id. Once
 * construction succeeds, every public field is non-null.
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

public final class ListviewHeaderBinding implements ViewBinding {
  /**
   * The layout's root, cast in bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivListviewHeaderArrow;

  @NonNull
  public final ImageView pbProgress;

  @NonNull
  public final TextView tvLastUpdateTime;

  @NonNull
  public final TextView tvRefreshState;

  private ListviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivListviewHeaderArrow, @NonNull ImageView pbProgress,
      @NonNull TextView tvLastUpdateTime, @NonNull TextView tvRefreshState) {
    this.rootView = rootView;
    this.ivListviewHeaderArrow = ivListviewHeaderArrow;
    this.pbProgress = pbProgress;
    this.tvLastUpdateTime = tvLastUpdateTime;
    this.tvRefreshState = tvRefreshState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while leaving attachment to the next
    // step; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in `id`, so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_listview_header_arrow;
      ImageView ivListviewHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivListviewHeaderArrow == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ImageView pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_last_update_time;
      TextView tvLastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_refresh_state;
      TextView tvRefreshState = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshState == null) {
        break missingId;
      }

      // All four lookups have passed by this point; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ListviewHeaderBinding((LinearLayout) rootView, ivListviewHeaderArrow, pbProgress,
          tvLastUpdateTime, tvRefreshState);
    }
    // Reached only via break, with id holding the first lookup that failed; for example, if
    // pb_progress is absent the arrow was found and id equals R.id.pb_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
