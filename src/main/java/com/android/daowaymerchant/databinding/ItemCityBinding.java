/*
 * Binds the item_city layout to an object holding its FrameLayout root and the single TextView
 * with id item_city_tv_name. inflate passes the inflated root to bind, which builds the object
 * only when that TextView is found, and otherwise throws a NullPointerException naming the id.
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

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemCityTvName;

  /**
   * Private, so an instance exists only after bind has found the name view.
   */
  private ItemCityBinding(@NonNull FrameLayout rootView, @NonNull TextView itemCityTvName) {
    this.rootView = rootView;
    this.itemCityTvName = itemCityTvName;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root gets layout parameters from the parent while the add
    // step stays with the attachToParent check below.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot reach a working addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the layout's only required child, so it is the only id the error message can ever
      // name.
      id = R.id.item_city_tv_name;
      TextView itemCityTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemCityTvName == null) {
        break missingId;
      }

      // The root element of the layout must be a FrameLayout for this cast to succeed.
      return new ItemCityBinding((FrameLayout) rootView, itemCityTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
