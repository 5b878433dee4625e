/*
 * Binds the view_prompt_dialog layout: a FrameLayout root with a confirm TextView, a message
 * TextView and a MyBoldTextView title. inflate produces the root and passes it to bind. bind looks
 * up the three children in that order and either returns a binding or throws, naming the first id
 * not found.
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
import com.android.view.MyBoldTextView;

public final class ViewPromptDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView promptConfirm;

  @NonNull
  public final TextView promptMessage;

  @NonNull
  public final MyBoldTextView promptTitle;

  /**
   * Only bind calls this, after all three lookups succeed, so every field is non-null.
   */
  private ViewPromptDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView promptConfirm,
      @NonNull TextView promptMessage, @NonNull MyBoldTextView promptTitle) {
    this.rootView = rootView;
    this.promptConfirm = promptConfirm;
    this.promptMessage = promptMessage;
    this.promptTitle = promptTitle;
  }

@NonNull
@Override
public FrameLayout getRoot() {
      return rootView;
}

  public static ViewPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

  /**
   * The single-argument overload passes null and false here. A caller that asks to attach must
   * supply a non-null parent, because the inflater never attaches and addView is called directly.
   */
  public static ViewPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_prompt_dialog, parent, false);
    if (attachToParent) {
            parent.addView(root);
    }
        return bind(root);
    }

  /**
   * Lookup order decides which id the exception reports. With both prompt_message and prompt_title
   * absent, the block breaks at prompt_message, so only that name appears.
   */
  @NonNull
  public static ViewPromptDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
        id = R.id.prompt_confirm;
      TextView promptConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promptConfirm == null) {
        break missingId;
      }

        id = R.id.prompt_message;
      TextView promptMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promptMessage == null) {
        break missingId;
      }

        id = R.id.prompt_title;
      MyBoldTextView promptTitle = (MyBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout and the title a MyBoldTextView, or the casts throw
      // ClassCastException rather than the missing-id exception.
      return new ViewPromptDialogBinding((FrameLayout) rootView, promptConfirm, promptMessage,
          promptTitle);
        }
        // getResourceName turns the id left by the break into its full package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
