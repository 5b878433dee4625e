/*
 * Binds the account record item layout, whose root is an ASLinearLayout and whose children include
 * a TimeText, an icon, a plain View used as a line, and five text views. The inflate overloads
 * create the root and pass it to bind. bind resolves all eight children and then builds the holder
 * through the private constructor. The holder adds no behaviour: callers fill the views through
 * the public fields and place getRoot in their list or container.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.lf.view.tools.TimeText;

import me.dreamheart.autoscalinglayout.ASLinearLayout;

/**
 * Every field points into the same inflated root and stays valid for as long as that root view is
 * in use.
 */
public final class LayoutItemAccountRecordBinding implements ViewBinding {
  @NonNull
  private final ASLinearLayout rootView;

  @NonNull
  public final TextView bill;

  @NonNull
  public final TimeText createtime;

  @NonNull
  public final ImageView icon;

  /**
   * Declared as a plain View, so any view type found under R.id.line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView payId;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView transferType;

  private LayoutItemAccountRecordBinding(@NonNull ASLinearLayout rootView, @NonNull TextView bill,
      @NonNull TimeText createtime, @NonNull ImageView icon, @NonNull View line,
      @NonNull TextView name, @NonNull TextView payId, @NonNull TextView title,
      @NonNull TextView transferType) {
    this.rootView = rootView;
    this.bill = bill;
    this.createtime = createtime;
    this.icon = icon;
    this.line = line;
    this.name = name;
    this.payId = payId;
    this.title = title;
    this.transferType = transferType;
  }

  /**
   * The return type is the ASLinearLayout, so callers get that layout's own methods without a
   * cast.
   */
  @Override
  @NonNull
  public ASLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAccountRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent, so attachToParent is false and addView
    // is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAccountRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so the ASLinearLayout root is what reaches bind.
    View root = inflater.inflate(R.layout.layout_item_account_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAccountRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment casts the found view to the declared type. A view of the wrong type under
    // one of these ids throws ClassCastException at that step, before the null check.
    missingId: {
      id = R.id.bill;
      TextView bill = ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      // The view under createtime must be a TimeText; a plain TextView there would fail the cast.
      id = R.id.createtime;
      TimeText createtime = ViewBindings.findChildViewById(rootView, id);
      if (createtime == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.payId;
      TextView payId = ViewBindings.findChildViewById(rootView, id);
      if (payId == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transferType;
      TextView transferType = ViewBindings.findChildViewById(rootView, id);
      if (transferType == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. If the root is not an
      // ASLinearLayout, this cast throws ClassCastException instead.
      return new LayoutItemAccountRecordBinding((ASLinearLayout) rootView, bill, createtime, icon,
          line, name, payId, title, transferType);
    }
    // Only the earliest missing id in lookup order is reported. For example, if icon and title are
    // both absent, the message names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
