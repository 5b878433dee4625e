/*
 * Binds the activity_client_send_message layout, giving typed references to its title bar, back
 * image, text input, send button and one further text view. The inflate methods create the layout
 * and hand its root to bind, while bind finds the five child views in a fixed order. It either
 * returns a binding holding all five or throws naming the first id it could not find.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityClientSendMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView sendMessageBack;

  /**
   * The binding holds only the EditText reference, so any text read through it is whatever the
   * view shows at that moment.
   */
  @NonNull
  public final EditText sendMessageEt;

  @NonNull
  public final Button sendMessageSend;

  @NonNull
  public final TextView sendMessageTextNum;

  private ActivityClientSendMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView sendMessageBack,
      @NonNull EditText sendMessageEt, @NonNull Button sendMessageSend,
      @NonNull TextView sendMessageTextNum) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.sendMessageBack = sendMessageBack;
    this.sendMessageEt = sendMessageEt;
    this.sendMessageSend = sendMessageSend;
    this.sendMessageTextNum = sendMessageTextNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, which bind needs; the root
    // is then added to parent only when asked.
    View root = inflater.inflate(R.layout.activity_client_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientSendMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order; the first null leaves the block with id still holding that
    // lookup's id, which is what the exception reports.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.sendMessage_back;
      ImageView sendMessageBack = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBack == null) {
        break missingId;
      }

      id = R.id.sendMessage_et;
      EditText sendMessageEt = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageEt == null) {
        break missingId;
      }

      id = R.id.sendMessage_send;
      Button sendMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageSend == null) {
        break missingId;
      }

      id = R.id.sendMessage_text_num;
      TextView sendMessageTextNum = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageTextNum == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast requires the layout's
      // top-level element to be a LinearLayout.
      return new ActivityClientSendMessageBinding((LinearLayout) rootView, appTitleLayout,
          sendMessageBack, sendMessageEt, sendMessageSend, sendMessageTextNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a binding with an empty reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
