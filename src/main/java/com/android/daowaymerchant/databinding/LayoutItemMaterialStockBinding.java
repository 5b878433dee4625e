/*
 * Binds the views of the layout_item_material_stock layout to typed fields. The layout root is
 * bound twice: through getRoot and as item. inflate creates the tree and calls bind. bind finds
 * five children by ID, takes item directly from the root, and either constructs the object or
 * throws naming the first missing ID.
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
import com.lf.view.tools.TimeText;

/**
 * The root LinearLayout and the item field reference the same view object.
 */
public final class LayoutItemMaterialStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimeText createtime;

  @NonNull
  public final TextView currentQuantity;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final View line;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView title;

  private LayoutItemMaterialStockBinding(@NonNull LinearLayout rootView,
      @NonNull TimeText createtime, @NonNull TextView currentQuantity, @NonNull LinearLayout item,
      @NonNull View line, @NonNull TextView quantity, @NonNull TextView title) {
    this.rootView = rootView;
    this.createtime = createtime;
    this.currentQuantity = currentQuantity;
    this.item = item;
    this.line = line;
    this.quantity = quantity;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMaterialStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMaterialStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_material_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMaterialStockBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.createtime;
      TimeText createtime = ViewBindings.findChildViewById(rootView, id);
      if (createtime == null) {
        break missingId;
      }

      // currentQuantity is looked up before item is taken. A missing currentQuantity is therefore
      // reported before the root's type is ever checked by the cast below.
      id = R.id.currentQuantity;
      TextView currentQuantity = ViewBindings.findChildViewById(rootView, id);
      if (currentQuantity == null) {
        break missingId;
      }

      // The root layout itself is the "item" view.
      LinearLayout item = (LinearLayout) rootView;

      // By this point the root has already been cast to LinearLayout. A root of another type
      // throws there, before line, quantity or title are checked.
      id = R.id.line;
      // Bound as a plain View, so any view class with this ID is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // item is the same object as the cast root, so the constructor receives rootView twice.
      return new LayoutItemMaterialStockBinding((LinearLayout) rootView, createtime, currentQuantity,
          item, line, quantity, title);
    }
    // Example: if line is absent, createtime and currentQuantity resolve, item is taken from the
    // root, and the break leaves id equal to R.id.line. That name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
