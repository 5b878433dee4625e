/*
 * Binds the layout for appending a quick price: three RecyclerViews, a shade view, close and back
 * images, a text view and the title bar. inflate produces the view tree from
 * R.layout.activity_append_quick_price and passes it to bind, which finds the eight required
 * children by id in a fixed order. A binding is returned only when all eight exist; otherwise a
 * NullPointerException names the first missing id.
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

public final class ActivityAppendQuickPriceBinding implements ViewBinding {
  /**
   * The root view given to bind, which must be a LinearLayout for the cast there to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView categoryAllCategoryClose;

  @NonNull
  public final RecyclerView categoryAllCategoryRecyclerview;

  /**
   * Typed only as View, so widget-specific methods need a cast before they can be used.
   */
  @NonNull
  public final View categoryAllCategoryShade;

  @NonNull
  public final TextView categoryAllCategoryTv;

  @NonNull
  public final ImageView categoryBack;

  @NonNull
  public final RecyclerView categoryRefreshListview;

  @NonNull
  public final RecyclerView categoryTabLeftRecyclerview;

  /**
   * Private constructor; bind calls it once every lookup has succeeded.
   */
  private ActivityAppendQuickPriceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView categoryAllCategoryClose,
      @NonNull RecyclerView categoryAllCategoryRecyclerview, @NonNull View categoryAllCategoryShade,
      @NonNull TextView categoryAllCategoryTv, @NonNull ImageView categoryBack,
      @NonNull RecyclerView categoryRefreshListview,
      @NonNull RecyclerView categoryTabLeftRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.categoryAllCategoryClose = categoryAllCategoryClose;
    this.categoryAllCategoryRecyclerview = categoryAllCategoryRecyclerview;
    this.categoryAllCategoryShade = categoryAllCategoryShade;
    this.categoryAllCategoryTv = categoryAllCategoryTv;
    this.categoryBack = categoryBack;
    this.categoryRefreshListview = categoryRefreshListview;
    this.categoryTabLeftRecyclerview = categoryTabLeftRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppendQuickPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attaching never happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppendQuickPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView adds the root to
    // parent before bind runs.
    View root = inflater.inflate(R.layout.activity_append_quick_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppendQuickPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the eight lookups sets id first, and a null view breaks out of the block; the later
    // assignments then never run, so id names the failing view. For example, if category_back is
    // absent, the first five lookups succeed, the sixth breaks, and the error reports
    // category_back.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.category_all_category_close;
      ImageView categoryAllCategoryClose = ViewBindings.findChildViewById(rootView, id);
      if (categoryAllCategoryClose == null) {
        break missingId;
      }

      id = R.id.category_all_category_recyclerview;
      RecyclerView categoryAllCategoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (categoryAllCategoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.category_all_category_shade;
      // A plain View lookup accepts any view type under this id.
      View categoryAllCategoryShade = ViewBindings.findChildViewById(rootView, id);
      if (categoryAllCategoryShade == null) {
        break missingId;
      }

      id = R.id.category_all_category_tv;
      TextView categoryAllCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryAllCategoryTv == null) {
        break missingId;
      }

      id = R.id.category_back;
      ImageView categoryBack = ViewBindings.findChildViewById(rootView, id);
      if (categoryBack == null) {
        break missingId;
      }

      id = R.id.category_refresh_listview;
      RecyclerView categoryRefreshListview = ViewBindings.findChildViewById(rootView, id);
      if (categoryRefreshListview == null) {
        break missingId;
      }

      id = R.id.category_tab_left_recyclerview;
      RecyclerView categoryTabLeftRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabLeftRecyclerview == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as two of the three RecyclerViews, would still compile but bind the wrong views.
      return new ActivityAppendQuickPriceBinding((LinearLayout) rootView, appTitleLayout,
          categoryAllCategoryClose, categoryAllCategoryRecyclerview, categoryAllCategoryShade,
          categoryAllCategoryTv, categoryBack, categoryRefreshListview, categoryTabLeftRecyclerview);
    }
    // Only evaluated after a break; it converts the int id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
