/*
 * Binds the activity_publish_category layout to four typed fields: a title layout, a back
 * ImageView, a save Button and a RecyclerView. Both inflate methods inflate the layout and pass
 * the root to bind. bind requires every child id to be present and throws a NullPointerException
 * naming the first one missing.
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

public final class ActivityPublishCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView publishCategoryBtnBack;

  @NonNull
  public final Button publishCategoryBtnSave;

  /**
   * Bound as a RecyclerView, which shows no items until the caller gives it an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView publishCategoryGridCategory;

  private ActivityPublishCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView publishCategoryBtnBack,
      @NonNull Button publishCategoryBtnSave,
      @NonNull RecyclerView publishCategoryGridCategory) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.publishCategoryBtnBack = publishCategoryBtnBack;
    this.publishCategoryBtnSave = publishCategoryBtnSave;
    this.publishCategoryGridCategory = publishCategoryGridCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params and never attaches here; addView below
    // does that when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order title layout, back, save, grid, and id is updated before each one,
    // so a break leaves id naming the first absent view.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.publish_category_btn_back;
      ImageView publishCategoryBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (publishCategoryBtnBack == null) {
        break missingId;
      }

      id = R.id.publish_category_btn_save;
      Button publishCategoryBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (publishCategoryBtnSave == null) {
        break missingId;
      }

      id = R.id.publish_category_grid_category;
      RecyclerView publishCategoryGridCategory = ViewBindings.findChildViewById(rootView, id);
      if (publishCategoryGridCategory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a different root type fails with a
      // ClassCastException even when all four children exist.
      return new ActivityPublishCategoryBinding((LinearLayout) rootView, appTitleLayout,
          publishCategoryBtnBack, publishCategoryBtnSave, publishCategoryGridCategory);
    }
    // Turns the failed id into its resource name, so the exception message names the view as
    // written in the layout rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
