/*
 * Holds typed references to the twelve required child views of a quick-price row with a
 * LinearLayout root: four plain Views, six TextViews, one LinearLayout and one MyImageView. Calls
 * flow from either inflate overload into bind. bind looks up the twelve ids in the order the
 * fields are declared and builds the holder only when all are found. The picture view is typed as
 * the project's MyImageView, so the layout must declare that class or a subclass for its id.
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
import com.android.view.MyImageView;

public final class LayoutItemQuickPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemQuickPriceBottomLine;

  @NonNull
  public final TextView itemQuickPriceBtnAppend;

  /**
   * Declared as MyImageView rather than ImageView, so callers get that class's own methods without
   * casting; the lookup in bind enforces the class.
   */
  @NonNull
  public final MyImageView itemQuickPriceIvPic;

  @NonNull
  public final LinearLayout itemQuickPriceLayout;

  @NonNull
  public final View itemQuickPriceLine1;

  @NonNull
  public final View itemQuickPriceLine2;

  @NonNull
  public final View itemQuickPriceTopLine;

  @NonNull
  public final TextView itemQuickPriceTvName;

  @NonNull
  public final TextView itemQuickPriceTvPrice;

  @NonNull
  public final TextView itemQuickPriceTvPriceUnit;

  @NonNull
  public final TextView itemQuickPriceTvTags;

  @NonNull
  public final TextView itemQuickPriceTvTopTag;

  /**
   * Private; bind is the only caller and passes views it has already null-checked, in exactly this
   * parameter order.
   */
  private LayoutItemQuickPriceBinding(@NonNull LinearLayout rootView,
      @NonNull View itemQuickPriceBottomLine, @NonNull TextView itemQuickPriceBtnAppend,
      @NonNull MyImageView itemQuickPriceIvPic, @NonNull LinearLayout itemQuickPriceLayout,
      @NonNull View itemQuickPriceLine1, @NonNull View itemQuickPriceLine2,
      @NonNull View itemQuickPriceTopLine, @NonNull TextView itemQuickPriceTvName,
      @NonNull TextView itemQuickPriceTvPrice, @NonNull TextView itemQuickPriceTvPriceUnit,
      @NonNull TextView itemQuickPriceTvTags, @NonNull TextView itemQuickPriceTvTopTag) {
    this.rootView = rootView;
    this.itemQuickPriceBottomLine = itemQuickPriceBottomLine;
    this.itemQuickPriceBtnAppend = itemQuickPriceBtnAppend;
    this.itemQuickPriceIvPic = itemQuickPriceIvPic;
    this.itemQuickPriceLayout = itemQuickPriceLayout;
    this.itemQuickPriceLine1 = itemQuickPriceLine1;
    this.itemQuickPriceLine2 = itemQuickPriceLine2;
    this.itemQuickPriceTopLine = itemQuickPriceTopLine;
    this.itemQuickPriceTvName = itemQuickPriceTvName;
    this.itemQuickPriceTvPrice = itemQuickPriceTvPrice;
    this.itemQuickPriceTvPriceUnit = itemQuickPriceTvPriceUnit;
    this.itemQuickPriceTvTags = itemQuickPriceTvTags;
    this.itemQuickPriceTvTopTag = itemQuickPriceTvTopTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemQuickPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent returns the unattached root, and the caller is responsible for
    // placing it in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemQuickPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the inflater returns the row
    // itself; true here would make the inflater return the parent, and bind would receive that
    // instead of the row.
    View root = inflater.inflate(R.layout.layout_item_quick_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemQuickPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Example: with only item_quick_price_tv_price missing, the eight lookups before it succeed,
    // the ninth sets id to tv_price and breaks out, and the message reads Missing required view
    // with ID: followed by that id's full resource name.
    missingId: {
      id = R.id.item_quick_price_bottom_line;
      View itemQuickPriceBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (itemQuickPriceBottomLine == null) {
        break missingId;
      }

      id = R.id.item_quick_price_btn_append;
      TextView itemQuickPriceBtnAppend = ViewBindings.findChildViewById(rootView, id);
      if (itemQuickPriceBtnAppend == null) {
        break missingId;
      }

      id = R.id.item_quick_price_iv_pic;
      // If a view with this id exists but is not a MyImageView, the assignment fails with a
      // ClassCastException rather than the missing-view error.
      MyImageView itemQuickPriceIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemQuickPriceIvPic == null) {
        break missingId;
      }

      id = R.id.item_quick_price_layout;
      LinearLayout itemQuickPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemQuickPriceLayout == null) {
        break missingId;
      }

      id = R.id.item_quick_price_line1;
      // The two numbered lines and the top and bottom lines are typed only as View, so their
      // lookups accept any view class.
      View itemQuickPriceLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itemQuickPriceLine1 == null) {
        break missingId;
      }

      id = R.id.item_quick_price_line2;
      View itemQuickPriceLine2 = ViewBindings.findChildViewById(rootView, id);
      if (itemQuickPriceLine2 == null) {
        break missingId;
      }

      id = R.id.item_quick_price_top_line;
      View itemQuickPriceTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemQuickPriceTopLine == null) {
        break missingId;
      }

      id = R.id.item_quick_price_tv_name;
      TextView itemQuickPriceTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemQuickPriceTvName == null) {
        break missingId;
      }

      id = R.id.item_quick_price_tv_price;
      TextView itemQuickPriceTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemQuickPriceTvPrice == null) {
        break missingId;
      }

      id = R.id.item_quick_price_tv_price_unit;
      TextView itemQuickPriceTvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemQuickPriceTvPriceUnit == null) {
        break missingId;
      }

      id = R.id.item_quick_price_tv_tags;
      TextView itemQuickPriceTvTags = ViewBindings.findChildViewById(rootView, id);
      if (itemQuickPriceTvTags == null) {
        break missingId;
      }

      id = R.id.item_quick_price_tv_top_tag;
      TextView itemQuickPriceTvTopTag = ViewBindings.findChildViewById(rootView, id);
      if (itemQuickPriceTvTopTag == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the cast requires the row's root element to
      // be a LinearLayout.
      return new LayoutItemQuickPriceBinding((LinearLayout) rootView, itemQuickPriceBottomLine,
          itemQuickPriceBtnAppend, itemQuickPriceIvPic, itemQuickPriceLayout, itemQuickPriceLine1,
          itemQuickPriceLine2, itemQuickPriceTopLine, itemQuickPriceTvName, itemQuickPriceTvPrice,
          itemQuickPriceTvPriceUnit, itemQuickPriceTvTags, itemQuickPriceTvTopTag);
    }
    // id still holds the value set just before the failed lookup, so the name reported is that
    // view's, not the last id in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
