/*
 * Gives typed access to a note row with a LinearLayout root, one remark TextView and a
 * RecyclerView, both required. The inflate overloads create the view and pass it to bind. bind
 * checks the text view first and then the list, and throws a NullPointerException carrying the
 * resource name of the first id it cannot find.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class LayoutItemOrderNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderDetailsItemTextRemark;

  @NonNull
  public final RecyclerView orderDetailsRemarkItemImgRecyclerview;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private LayoutItemOrderNoteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderDetailsItemTextRemark,
      @NonNull RecyclerView orderDetailsRemarkItemImgRecyclerview) {
    this.rootView = rootView;
    this.orderDetailsItemTextRemark = orderDetailsItemTextRemark;
    this.orderDetailsRemarkItemImgRecyclerview = orderDetailsRemarkItemImgRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrderNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false here, so the root, not the
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.layout_item_order_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrderNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.order_details_item_text_remark;
      TextView orderDetailsItemTextRemark = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemTextRemark == null) {
        break missingId;
      }

      // Reached only after the remark text view was found; if both views are absent, the error
      // names the text view's id.
      id = R.id.order_details_remark_item_img_recyclerview;
      RecyclerView orderDetailsRemarkItemImgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsRemarkItemImgRecyclerview == null) {
        break missingId;
      }

      // The cast requires the root element of layout_item_order_note to be a LinearLayout.
      return new LayoutItemOrderNoteBinding((LinearLayout) rootView, orderDetailsItemTextRemark,
          orderDetailsRemarkItemImgRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
