/*
 * Binds the SKU price list layout to four required child views: a title bar, a back image, a save
 * button and a list. inflate creates the tree and bind resolves each id in order. Any missing view
 * raises a NullPointerException naming it, so every field of a returned instance is set.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityPriceSkuListBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView pslBtnBack;

  @NonNull
  public final Button pslBtnSave;

  @NonNull
  public final RecyclerView pslRecyclerview;

  /**
   * Called only from bind once all four lookups have returned non-null views.
   */
  private ActivityPriceSkuListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView pslBtnBack,
      @NonNull Button pslBtnSave, @NonNull RecyclerView pslRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.pslBtnBack = pslBtnBack;
    this.pslBtnSave = pslBtnSave;
    this.pslRecyclerview = pslRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceSkuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceSkuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so root is the layout's own
    // root; parent serves only for layout params, and addView below attaches when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_price_sku_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceSkuListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the missing view for the
    // message below.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // Example: with psl_btn_back absent, binding stops here, psl_btn_save and psl_recyclerview
      // are never searched, and the exception names psl_btn_back.
      id = R.id.psl_btn_back;
      ImageView pslBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (pslBtnBack == null) {
        break missingId;
      }

      id = R.id.psl_btn_save;
      Button pslBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (pslBtnSave == null) {
        break missingId;
      }

      id = R.id.psl_recyclerview;
      RecyclerView pslRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pslRecyclerview == null) {
        break missingId;
      }

      return new ActivityPriceSkuListBinding((LinearLayout) rootView, appTitleLayout, pslBtnBack,
          pslBtnSave, pslRecyclerview);
    }
    // Runs only after a break; the resource name gives the exception a readable id instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
