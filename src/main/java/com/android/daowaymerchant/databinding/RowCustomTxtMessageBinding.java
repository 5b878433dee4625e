/*
 * Binds the row_custom_txt_message layout, whose LinearLayout root must contain one text view,
 * item_chat_custom_text_msg. With only one required view, bind needs no labeled block: it checks
 * once and either throws or builds the binding.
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

public final class RowCustomTxtMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemChatCustomTextMsg;

  private RowCustomTxtMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemChatCustomTextMsg) {
    this.rootView = rootView;
    this.itemChatCustomTextMsg = itemChatCustomTextMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomTxtMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomTxtMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the layout params; it is added to only when attachToParent is
    // true and must then be non-null.
    View root = inflater.inflate(R.layout.row_custom_txt_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomTxtMessageBinding bind(@NonNull View rootView) {
    int id = R.id.item_chat_custom_text_msg;
    TextView itemChatCustomTextMsg = ViewBindings.findChildViewById(rootView, id);
    // A null result means the layout lacks this id; the exception carries its full resource name.
    if (itemChatCustomTextMsg == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the given root is not a LinearLayout.
    return new RowCustomTxtMessageBinding((LinearLayout) rootView, itemChatCustomTextMsg);
  }
}
