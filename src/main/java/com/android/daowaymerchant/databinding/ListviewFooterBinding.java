/*
 * Binds the listview_footer layout to three typed, final views. inflate builds the tree from the
 * layout resource and passes the root to bind. bind looks up each view by id and constructs the
 * holder only when all three exist, otherwise it throws naming the first missing id.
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

public final class ListviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout that is a child of the root; it is found by id like the other views.
   */
  @NonNull
  public final LinearLayout listviewFooterBtn;

  @NonNull
  public final ImageView listviewFooterProgressbar;

  @NonNull
  public final TextView listviewFooterTextview;

  /**
   * Reached only from bind after all three lookups return views, so no field is null.
   */
  private ListviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listviewFooterBtn, @NonNull ImageView listviewFooterProgressbar,
      @NonNull TextView listviewFooterTextview) {
    this.rootView = rootView;
    this.listviewFooterBtn = listviewFooterBtn;
    this.listviewFooterProgressbar = listviewFooterProgressbar;
    this.listviewFooterTextview = listviewFooterTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params; attachToRoot false makes the call return
    // the footer's own root, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.listview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The first null lookup breaks out. If the progress view is missing, the text view lookup
    // never runs and the progress id is reported.
    missingId: {
      id = R.id.listview_footer_btn;
      LinearLayout listviewFooterBtn = ViewBindings.findChildViewById(rootView, id);
      if (listviewFooterBtn == null) {
        break missingId;
      }

      id = R.id.listview_footer_progressbar;
      ImageView listviewFooterProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (listviewFooterProgressbar == null) {
        break missingId;
      }

      id = R.id.listview_footer_textview;
      TextView listviewFooterTextview = ViewBindings.findChildViewById(rootView, id);
      if (listviewFooterTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListviewFooterBinding((LinearLayout) rootView, listviewFooterBtn,
          listviewFooterProgressbar, listviewFooterTextview);
    }
    // id holds the failed lookup's value; getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
