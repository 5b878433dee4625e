/*
 * Binds the item_waitlist_order_sm_layout views, a FrameLayout root with three children, to final
 * fields. Inflating goes through bind, which looks up each child by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MyBoldTextView;

public final class ItemWaitlistOrderSmLayoutBinding implements ViewBinding {
  /**
   * Unlike most of these bindings, the root here is a FrameLayout, so getRoot and the cast in bind
   * use that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout iwosItemLayout;

  @NonNull
  public final TextView iwosTvDesc;

  /**
   * Typed as MyBoldTextView, so the view under iwos_tv_title must be of that class or a subclass.
   */
  @NonNull
  public final MyBoldTextView iwosTvTitle;

  private ItemWaitlistOrderSmLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout iwosItemLayout, @NonNull TextView iwosTvDesc,
      @NonNull MyBoldTextView iwosTvTitle) {
    this.rootView = rootView;
    this.iwosItemLayout = iwosItemLayout;
    this.iwosTvDesc = iwosTvDesc;
    this.iwosTvTitle = iwosTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitlistOrderSmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitlistOrderSmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind receives this layout's root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.item_waitlist_order_sm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitlistOrderSmLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried, and a break sends control to the error path with that value.
    missingId: {
      id = R.id.iwos_item_layout;
      LinearLayout iwosItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (iwosItemLayout == null) {
        break missingId;
      }

      id = R.id.iwos_tv_desc;
      TextView iwosTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (iwosTvDesc == null) {
        break missingId;
      }

      id = R.id.iwos_tv_title;
      // The assignment casts the found view to MyBoldTextView; a plain TextView under this id
      // throws ClassCastException instead of the missing-view exception.
      MyBoldTextView iwosTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (iwosTvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found.
      return new ItemWaitlistOrderSmLayoutBinding((FrameLayout) rootView, iwosItemLayout, iwosTvDesc,
          iwosTvTitle);
    }
    // For example, "Missing required view with ID: <package>:id/iwos_tv_desc" when the description
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
