/*
 * Gives the shop city setting screen typed access to its title bar, back image, save text view and
 * RecyclerView. The layout is inflated by either inflate method or handed in already inflated, and
 * in each case bind finds the four views under the root by id. The object is built only after all
 * four lookups succeed. Otherwise bind throws a NullPointerException that names the first id it
 * could not find, so callers never receive a binding with null fields.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityShopCitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView scsBtnBack;

  @NonNull
  public final TextView scsBtnSaveCity;

  @NonNull
  public final RecyclerView scsRecyclerview;

  private ActivityShopCitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView scsBtnBack,
      @NonNull TextView scsBtnSaveCity, @NonNull RecyclerView scsRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.scsBtnBack = scsBtnBack;
    this.scsBtnSaveCity = scsBtnSaveCity;
    this.scsRecyclerview = scsRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopCitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopCitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the value returned is the inflated root and not the
    // parent; attaching, if asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_shop_city_setting, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopCitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.scs_btn_back;
      ImageView scsBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (scsBtnBack == null) {
        break missingId;
      }

      // The save control is looked up as a TextView, so the layout must declare a TextView or a
      // subclass under this id.
      id = R.id.scs_btn_save_city;
      TextView scsBtnSaveCity = ViewBindings.findChildViewById(rootView, id);
      if (scsBtnSaveCity == null) {
        break missingId;
      }

      id = R.id.scs_recyclerview;
      RecyclerView scsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (scsRecyclerview == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new ActivityShopCitySettingBinding((LinearLayout) rootView, appTitleLayout,
          scsBtnBack, scsBtnSaveCity, scsRecyclerview);
    }
    // Because id is declared outside the labeled block, it is still in scope here and names the
    // view that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
