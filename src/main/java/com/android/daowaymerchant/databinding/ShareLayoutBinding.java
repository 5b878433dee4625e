/*
 * Binds the share_layout layout, a LinearLayout root holding one ImageButton and three TextViews.
 * The inflate overloads produce the view tree and delegate to bind. bind verifies each child in
 * order and builds the binding, or throws for the first id it cannot find. A caller typically
 * attaches click handling to these four public fields after binding.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton while the other three controls are TextViews. A view with this id of
   * another class makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton shareBtnClose;

  @NonNull
  public final TextView shareBtnPyq;

  @NonNull
  public final TextView shareBtnQq;

  @NonNull
  public final TextView shareBtnWx;

  private ShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton shareBtnClose,
      @NonNull TextView shareBtnPyq, @NonNull TextView shareBtnQq, @NonNull TextView shareBtnWx) {
    this.rootView = rootView;
    this.shareBtnClose = shareBtnClose;
    this.shareBtnPyq = shareBtnPyq;
    this.shareBtnQq = shareBtnQq;
    this.shareBtnWx = shareBtnWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that only attachToParent decides whether the view is
    // added. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it carries the id that failed.
    int id;
    missingId: {
      id = R.id.share_btn_close;
      ImageButton shareBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnClose == null) {
        break missingId;
      }

      id = R.id.share_btn_pyq;
      TextView shareBtnPyq = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnPyq == null) {
        break missingId;
      }

      // Example: if share_btn_pyq is found but share_btn_qq is not, the break leaves id at
      // R.id.share_btn_qq, and share_btn_wx is never checked.
      id = R.id.share_btn_qq;
      TextView shareBtnQq = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnQq == null) {
        break missingId;
      }

      id = R.id.share_btn_wx;
      TextView shareBtnWx = ViewBindings.findChildViewById(rootView, id);
      if (shareBtnWx == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new ShareLayoutBinding((LinearLayout) rootView, shareBtnClose, shareBtnPyq, shareBtnQq,
          shareBtnWx);
    }
    // Reports the missing view by resource name instead of by raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
