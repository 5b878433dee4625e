/*
 * Builds the price gallery screen's view tree, or wraps an existing one, and exposes its thirteen
 * required child views as final fields so callers skip repeated id lookups. Both inflate overloads
 * create the tree and pass it to bind. bind looks up every id in a fixed order and calls the
 * private constructor only when all are found. A missing view stops binding with a
 * NullPointerException naming the first absent id, so a finished instance never holds a null
 * field.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityPriceGalleryBinding implements ViewBinding {
  /**
   * The root of the tree given to bind; bind casts it to LinearLayout, so the layout's top element
   * must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView pgBtnBack;

  @NonNull
  public final LinearLayout pgBtnCategory1;

  @NonNull
  public final LinearLayout pgBtnCategory2;

  @NonNull
  public final Button pgBtnSubmit;

  @NonNull
  public final View pgCategoryLine;

  @NonNull
  public final RecyclerView pgCategoryRecyclerview1;

  @NonNull
  public final RecyclerView pgCategoryRecyclerview2;

  @NonNull
  public final ImageView pgIvCategoryArrow1;

  @NonNull
  public final ImageView pgIvCategoryArrow2;

  /**
   * Typed as XRecyclerView, unlike the two category lists, so the view found for pg_recyclerview
   * must be that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final XRecyclerView pgRecyclerview;

  @NonNull
  public final TextView pgTvCategory1;

  @NonNull
  public final TextView pgTvCategory2;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private ActivityPriceGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView pgBtnBack,
      @NonNull LinearLayout pgBtnCategory1, @NonNull LinearLayout pgBtnCategory2,
      @NonNull Button pgBtnSubmit, @NonNull View pgCategoryLine,
      @NonNull RecyclerView pgCategoryRecyclerview1, @NonNull RecyclerView pgCategoryRecyclerview2,
      @NonNull ImageView pgIvCategoryArrow1, @NonNull ImageView pgIvCategoryArrow2,
      @NonNull XRecyclerView pgRecyclerview, @NonNull TextView pgTvCategory1,
      @NonNull TextView pgTvCategory2) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.pgBtnBack = pgBtnBack;
    this.pgBtnCategory1 = pgBtnCategory1;
    this.pgBtnCategory2 = pgBtnCategory2;
    this.pgBtnSubmit = pgBtnSubmit;
    this.pgCategoryLine = pgCategoryLine;
    this.pgCategoryRecyclerview1 = pgCategoryRecyclerview1;
    this.pgCategoryRecyclerview2 = pgCategoryRecyclerview2;
    this.pgIvCategoryArrow1 = pgIvCategoryArrow1;
    this.pgIvCategoryArrow2 = pgIvCategoryArrow2;
    this.pgRecyclerview = pgRecyclerview;
    this.pgTvCategory1 = pgTvCategory1;
    this.pgTvCategory2 = pgTvCategory2;
  }

  /**
   * Narrows the View return type of ViewBinding to the LinearLayout root that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets default layout params and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build fitting layout params for the root, but never
    // attaches here; an attaching inflate returns the parent rather than the new root, and bind
    // needs the new root.
    View root = inflater.inflate(R.layout.activity_price_gallery, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // first view not found; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // Example: if the layout lacks pg_btn_back, id still holds R.id.pg_btn_back at the break,
      // the remaining eleven lookups are skipped, and the message names that resource.
      id = R.id.pg_btn_back;
      ImageView pgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (pgBtnBack == null) {
        break missingId;
      }

      id = R.id.pg_btn_category_1;
      LinearLayout pgBtnCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (pgBtnCategory1 == null) {
        break missingId;
      }

      id = R.id.pg_btn_category_2;
      LinearLayout pgBtnCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (pgBtnCategory2 == null) {
        break missingId;
      }

      id = R.id.pg_btn_submit;
      Button pgBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (pgBtnSubmit == null) {
        break missingId;
      }

      id = R.id.pg_category_line;
      View pgCategoryLine = ViewBindings.findChildViewById(rootView, id);
      if (pgCategoryLine == null) {
        break missingId;
      }

      id = R.id.pg_category_recyclerview_1;
      RecyclerView pgCategoryRecyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (pgCategoryRecyclerview1 == null) {
        break missingId;
      }

      id = R.id.pg_category_recyclerview_2;
      RecyclerView pgCategoryRecyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (pgCategoryRecyclerview2 == null) {
        break missingId;
      }

      id = R.id.pg_iv_category_arrow_1;
      ImageView pgIvCategoryArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (pgIvCategoryArrow1 == null) {
        break missingId;
      }

      id = R.id.pg_iv_category_arrow_2;
      ImageView pgIvCategoryArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (pgIvCategoryArrow2 == null) {
        break missingId;
      }

      id = R.id.pg_recyclerview;
      XRecyclerView pgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pgRecyclerview == null) {
        break missingId;
      }

      id = R.id.pg_tv_category_1;
      TextView pgTvCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (pgTvCategory1 == null) {
        break missingId;
      }

      id = R.id.pg_tv_category_2;
      TextView pgTvCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (pgTvCategory2 == null) {
        break missingId;
      }

      // All thirteen children were found at this point, but a root that is not a LinearLayout
      // still fails here with a ClassCastException.
      return new ActivityPriceGalleryBinding((LinearLayout) rootView, appTitleLayout, pgBtnBack,
          pgBtnCategory1, pgBtnCategory2, pgBtnSubmit, pgCategoryLine, pgCategoryRecyclerview1,
          pgCategoryRecyclerview2, pgIvCategoryArrow1, pgIvCategoryArrow2, pgRecyclerview,
          pgTvCategory1, pgTvCategory2);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of both inflate overloads, so a mismatch between layout
    // and binding fails at inflation rather than on later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
