/*
 * Binds the item_quick_price_tags_text_1 layout, a FrameLayout root around a single TextView.
 * inflate passes the inflated root to bind, which finds item_quick_price_tags_text_tv below the
 * root and wraps both views, or throws a NullPointerException if that view is absent.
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

public final class ItemQuickPriceTagsText1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemQuickPriceTagsTextTv;

  /**
   * Only bind reaches this, after the single lookup has returned a view.
   */
  private ItemQuickPriceTagsText1Binding(@NonNull FrameLayout rootView,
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
  public static ItemQuickPriceTagsText1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickPriceTagsText1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when requested, and
    // then the parent must not be null.
    View root = inflater.inflate(R.layout.item_quick_price_tags_text_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickPriceTagsText1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same id and field name appear in ItemQuickPriceTagsTextBinding; what differs between
      // the two classes is the layout resource inflated above.
      id = R.id.item_quick_price_tags_text_tv;
      TextView itemQuickPriceTagsTextTv = ViewBindings.findChildViewById(rootView, id);
      if (itemQuickPriceTagsTextTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root being bound is not a FrameLayout.
      return new ItemQuickPriceTagsText1Binding((FrameLayout) rootView, itemQuickPriceTagsTextTv);
    }
    // Runs only when the lookup returned null, and converts that id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
