/*
 * Binds the item_quick_price_tags_text layout, a FrameLayout root holding one TextView. Either
 * inflate overload inflates the layout and calls bind, which looks up
 * item_quick_price_tags_text_tv among the root's descendants and returns a binding, or throws a
 * NullPointerException when it is not found.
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

public final class ItemQuickPriceTagsTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemQuickPriceTagsTextTv;

  /**
   * Private, so instances exist only after bind has found the TextView.
   */
  private ItemQuickPriceTagsTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemQuickPriceTagsTextTv) {
    this.rootView = rootView;
    this.itemQuickPriceTagsTextTv = itemQuickPriceTagsTextTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickPriceTagsTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickPriceTagsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterwards, which means a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_quick_price_tags_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickPriceTagsTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Shares its id with ItemQuickPriceTagsText1Binding, so the two classes differ only in the
      // layout they inflate.
      id = R.id.item_quick_price_tags_text_tv;
      TextView itemQuickPriceTagsTextTv = ViewBindings.findChildViewById(rootView, id);
      if (itemQuickPriceTagsTextTv == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
      return new ItemQuickPriceTagsTextBinding((FrameLayout) rootView, itemQuickPriceTagsTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
