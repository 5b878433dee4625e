/*
 * Binds the views of the item_training_select_tech layout to typed fields so callers reach its
 * thirteen child views without repeated lookups. Callers start from either inflate method, or from
 * bind when the view already exists, and both inflate paths end in bind. bind looks up every child
 * id under the root and hands the results, with the root, to the private constructor. Once an
 * instance exists, every public field holds a non-null view, getRoot returns the LinearLayout that
 * contains them, and no field changes afterwards.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemTrainingSelectTechBinding implements ViewBinding {
  /**
   * The root that was inflated or bound; bind casts it to LinearLayout, so a root of any other
   * class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is the child view that bind found under the root by its matching R.id,
   * typed as the class it has in the layout; all are final and set once.
   */
  @NonNull
  public final View itemTstBottomLine;

  @NonNull
  public final LinearLayout itemTstGroupLayout;

  @NonNull
  public final ImageView itemTstIvCheckbox;

  @NonNull
  public final ImageView itemTstIvGroupArrow;

  @NonNull
  public final ImageView itemTstIvGroupCheck;

  @NonNull
  public final ImageView itemTstIvPic;

  @NonNull
  public final LinearLayout itemTstLayoutItem;

  @NonNull
  public final View itemTstTopLine;

  @NonNull
  public final View itemTstTopLine05;

  @NonNull
  public final TextView itemTstTvCity;

  @NonNull
  public final TextView itemTstTvGroupName;

  @NonNull
  public final TextView itemTstTvName;

  @NonNull
  public final TextView itemTstTvTag;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ItemTrainingSelectTechBinding(@NonNull LinearLayout rootView,
      @NonNull View itemTstBottomLine, @NonNull LinearLayout itemTstGroupLayout,
      @NonNull ImageView itemTstIvCheckbox, @NonNull ImageView itemTstIvGroupArrow,
      @NonNull ImageView itemTstIvGroupCheck, @NonNull ImageView itemTstIvPic,
      @NonNull LinearLayout itemTstLayoutItem, @NonNull View itemTstTopLine,
      @NonNull View itemTstTopLine05, @NonNull TextView itemTstTvCity,
      @NonNull TextView itemTstTvGroupName, @NonNull TextView itemTstTvName,
      @NonNull TextView itemTstTvTag) {
    this.rootView = rootView;
    this.itemTstBottomLine = itemTstBottomLine;
    this.itemTstGroupLayout = itemTstGroupLayout;
    this.itemTstIvCheckbox = itemTstIvCheckbox;
    this.itemTstIvGroupArrow = itemTstIvGroupArrow;
    this.itemTstIvGroupCheck = itemTstIvGroupCheck;
    this.itemTstIvPic = itemTstIvPic;
    this.itemTstLayoutItem = itemTstLayoutItem;
    this.itemTstTopLine = itemTstTopLine;
    this.itemTstTopLine05 = itemTstTopLine05;
    this.itemTstTvCity = itemTstTvCity;
    this.itemTstTvGroupName = itemTstTvGroupName;
    this.itemTstTvName = itemTstTvName;
    this.itemTstTvTag = itemTstTvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingSelectTechBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, LayoutInflater does not build layout
    // params for the root, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingSelectTechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so here the parent only
    // supplies layout params. Attaching happens through addView below, which means bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_training_select_tech, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingSelectTechBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found. The labeled block sends every failure to the single error path after it.
    missingId: {
      id = R.id.item_tst_bottom_line;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the local's type on assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      View itemTstBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTstBottomLine == null) {
        break missingId;
      }

      id = R.id.item_tst_group_layout;
      LinearLayout itemTstGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTstGroupLayout == null) {
        break missingId;
      }

      id = R.id.item_tst_iv_checkbox;
      ImageView itemTstIvCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemTstIvCheckbox == null) {
        break missingId;
      }

      id = R.id.item_tst_iv_group_arrow;
      ImageView itemTstIvGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemTstIvGroupArrow == null) {
        break missingId;
      }

      id = R.id.item_tst_iv_group_check;
      ImageView itemTstIvGroupCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemTstIvGroupCheck == null) {
        break missingId;
      }

      id = R.id.item_tst_iv_pic;
      ImageView itemTstIvPic = ViewBindings.findChildViewById(rootView, id);
      if (itemTstIvPic == null) {
        break missingId;
      }

      id = R.id.item_tst_layout_item;
      LinearLayout itemTstLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (itemTstLayoutItem == null) {
        break missingId;
      }

      id = R.id.item_tst_top_line;
      View itemTstTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTstTopLine == null) {
        break missingId;
      }

      id = R.id.item_tst_top_line_05;
      View itemTstTopLine05 = ViewBindings.findChildViewById(rootView, id);
      if (itemTstTopLine05 == null) {
        break missingId;
      }

      id = R.id.item_tst_tv_city;
      TextView itemTstTvCity = ViewBindings.findChildViewById(rootView, id);
      if (itemTstTvCity == null) {
        break missingId;
      }

      id = R.id.item_tst_tv_group_name;
      TextView itemTstTvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemTstTvGroupName == null) {
        break missingId;
      }

      id = R.id.item_tst_tv_name;
      TextView itemTstTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTstTvName == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss: if both item_tst_tv_name and
      // item_tst_tv_tag were absent, only item_tst_tv_name would be reported.
      id = R.id.item_tst_tv_tag;
      TextView itemTstTvTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTstTvTag == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the LinearLayout cast is the last check
      // and throws ClassCastException if the root is another kind of view.
      return new ItemTrainingSelectTechBinding((LinearLayout) rootView, itemTstBottomLine,
          itemTstGroupLayout, itemTstIvCheckbox, itemTstIvGroupArrow, itemTstIvGroupCheck,
          itemTstIvPic, itemTstLayoutItem, itemTstTopLine, itemTstTopLine05, itemTstTvCity,
          itemTstTvGroupName, itemTstTvName, itemTstTvTag);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing tag view reports "Missing required view with ID: <package>:id/item_tst_tv_tag".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
