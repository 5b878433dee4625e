/*
 * Wraps the layout_item_cop_bottom layout, a LinearLayout root with one required EditText, so
 * callers can reach that field directly. Both inflate methods end in bind, which returns a holder
 * when the EditText is found and otherwise throws.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class LayoutItemCopBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText createOrderEtNote;

  private LayoutItemCopBottomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText createOrderEtNote) {
    this.rootView = rootView;
    this.createOrderEtNote = createOrderEtNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCopBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCopBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with attachToParent true the root is added to parent afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_item_cop_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCopBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure always names create_order_et_note in the
      // NullPointerException message; a root that is not a LinearLayout fails the cast below.
      id = R.id.create_order_et_note;
      EditText createOrderEtNote = ViewBindings.findChildViewById(rootView, id);
      if (createOrderEtNote == null) {
        break missingId;
      }

      return new LayoutItemCopBottomBinding((LinearLayout) rootView, createOrderEtNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
