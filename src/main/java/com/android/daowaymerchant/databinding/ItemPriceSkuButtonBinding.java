/*
 * Binds the item_price_sku_button layout, whose RelativeLayout root holds two TextViews,
 * ips_btn_append and ips_btn_import. inflate builds the view tree and passes it to bind, which
 * resolves both children by id and either returns a binding with both set or throws a
 * NullPointerException naming the first missing id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemPriceSkuButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ipsBtnAppend;

  @NonNull
  public final TextView ipsBtnImport;

  /**
   * Only bind calls this, and only after both lookups have succeeded.
   */
  private ItemPriceSkuButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ipsBtnAppend, @NonNull TextView ipsBtnImport) {
    this.rootView = rootView;
    this.ipsBtnAppend = ipsBtnAppend;
    this.ipsBtnImport = ipsBtnImport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceSkuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceSkuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation rather than by the inflater; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_sku_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceSkuButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Append is checked before import, so when both are absent the exception names
      // ips_btn_append.
      id = R.id.ips_btn_append;
      TextView ipsBtnAppend = ViewBindings.findChildViewById(rootView, id);
      if (ipsBtnAppend == null) {
        break missingId;
      }

      id = R.id.ips_btn_import;
      TextView ipsBtnImport = ViewBindings.findChildViewById(rootView, id);
      if (ipsBtnImport == null) {
        break missingId;
      }

      // Requires the bound root to be a RelativeLayout, otherwise the cast throws
      // ClassCastException.
      return new ItemPriceSkuButtonBinding((RelativeLayout) rootView, ipsBtnAppend, ipsBtnImport);
    }
    // Reached only after a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
