/*
 * Binds the layout_binding_card layout, a LinearLayout root with a single TextView, to a typed
 * field. Both inflate methods end in bind, which finds the text view by id or throws a
 * NullPointerException naming that id.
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

public final class LayoutBindingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindingCardTxt;

  /**
   * Private; only bind creates instances, after finding the text view.
   */
  private LayoutBindingCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindingCardTxt) {
    this.rootView = rootView;
    this.bindingCardTxt = bindingCardTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBindingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; addView attaches the
    // view when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_binding_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindingCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // There is only one lookup, so any failure here reports binding_card_txt.
      id = R.id.binding_card_txt;
      TextView bindingCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (bindingCardTxt == null) {
        break missingId;
      }

      // Reached when the text view exists; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new LayoutBindingCardBinding((LinearLayout) rootView, bindingCardTxt);
    }
    // The message reads "Missing required view with ID: <package>:id/binding_card_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
