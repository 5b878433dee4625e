/*
 * Binds the views of the layout_item_cop_top layout to eleven typed fields: text views, three
 * EditText inputs and three image views. Both inflate overloads create the tree and hand its root
 * to bind. bind finds every child by ID in a fixed sequence and, if all are present, passes them
 * to the private constructor. A missing child ends the sequence with a NullPointerException naming
 * its ID.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * The root is a LinearLayout and the children are exposed as public final fields, so callers can
 * read them directly but cannot replace them.
 */
public final class LayoutItemCopTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createOrderBtnRecognition;

  /**
   * Typed as EditText, so callers can read and change its input without a cast; the same holds for
   * the other two EditText fields.
   */
  @NonNull
  public final EditText createOrderEtContent;

  @NonNull
  public final EditText createOrderEtHouseNum;

  @NonNull
  public final EditText createOrderEtPhone;

  @NonNull
  public final ImageView createOrderIvContentClear;

  @NonNull
  public final ImageView createOrderIvHouseClear;

  @NonNull
  public final ImageView createOrderIvPhoneClear;

  @NonNull
  public final TextView createOrderTvAddress;

  @NonNull
  public final TextView createOrderTvChannel;

  @NonNull
  public final TextView createOrderTvStaff;

  @NonNull
  public final TextView createOrderTvTime;

  private LayoutItemCopTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createOrderBtnRecognition, @NonNull EditText createOrderEtContent,
      @NonNull EditText createOrderEtHouseNum, @NonNull EditText createOrderEtPhone,
      @NonNull ImageView createOrderIvContentClear, @NonNull ImageView createOrderIvHouseClear,
      @NonNull ImageView createOrderIvPhoneClear, @NonNull TextView createOrderTvAddress,
      @NonNull TextView createOrderTvChannel, @NonNull TextView createOrderTvStaff,
      @NonNull TextView createOrderTvTime) {
    this.rootView = rootView;
    this.createOrderBtnRecognition = createOrderBtnRecognition;
    this.createOrderEtContent = createOrderEtContent;
    this.createOrderEtHouseNum = createOrderEtHouseNum;
    this.createOrderEtPhone = createOrderEtPhone;
    this.createOrderIvContentClear = createOrderIvContentClear;
    this.createOrderIvHouseClear = createOrderIvHouseClear;
    this.createOrderIvPhoneClear = createOrderIvPhoneClear;
    this.createOrderTvAddress = createOrderTvAddress;
    this.createOrderTvChannel = createOrderTvChannel;
    this.createOrderTvStaff = createOrderTvStaff;
    this.createOrderTvTime = createOrderTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCopTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCopTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while false keeps the returned view as the layout's
    // root. That root is what bind searches and casts.
    View root = inflater.inflate(R.layout.layout_item_cop_top, parent, false);
    // Adding happens here instead of inside inflate, and calling it with a null parent while
    // asking to attach throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCopTopBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // If any lookup returns null, control skips the return statement. The exception after this
    // block then uses the last assigned id.
    missingId: {
      id = R.id.create_order_btn_recognition;
      TextView createOrderBtnRecognition = ViewBindings.findChildViewById(rootView, id);
      if (createOrderBtnRecognition == null) {
        break missingId;
      }

      id = R.id.create_order_et_content;
      // findChildViewById is generic, so the declared type decides the cast. A view with this ID
      // that is not an EditText throws ClassCastException at this assignment instead of returning
      // null.
      EditText createOrderEtContent = ViewBindings.findChildViewById(rootView, id);
      if (createOrderEtContent == null) {
        break missingId;
      }

      id = R.id.create_order_et_house_num;
      EditText createOrderEtHouseNum = ViewBindings.findChildViewById(rootView, id);
      if (createOrderEtHouseNum == null) {
        break missingId;
      }

      id = R.id.create_order_et_phone;
      EditText createOrderEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (createOrderEtPhone == null) {
        break missingId;
      }

      id = R.id.create_order_iv_content_clear;
      ImageView createOrderIvContentClear = ViewBindings.findChildViewById(rootView, id);
      if (createOrderIvContentClear == null) {
        break missingId;
      }

      id = R.id.create_order_iv_house_clear;
      ImageView createOrderIvHouseClear = ViewBindings.findChildViewById(rootView, id);
      if (createOrderIvHouseClear == null) {
        break missingId;
      }

      id = R.id.create_order_iv_phone_clear;
      ImageView createOrderIvPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (createOrderIvPhoneClear == null) {
        break missingId;
      }

      id = R.id.create_order_tv_address;
      TextView createOrderTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (createOrderTvAddress == null) {
        break missingId;
      }

      id = R.id.create_order_tv_channel;
      TextView createOrderTvChannel = ViewBindings.findChildViewById(rootView, id);
      if (createOrderTvChannel == null) {
        break missingId;
      }

      id = R.id.create_order_tv_staff;
      TextView createOrderTvStaff = ViewBindings.findChildViewById(rootView, id);
      if (createOrderTvStaff == null) {
        break missingId;
      }

      id = R.id.create_order_tv_time;
      TextView createOrderTvTime = ViewBindings.findChildViewById(rootView, id);
      if (createOrderTvTime == null) {
        break missingId;
      }

      // The eleven references are passed in declaration order. Reordering arguments of the same
      // type, such as the EditText or ImageView groups, would still compile but bind the wrong
      // views.
      return new LayoutItemCopTopBinding((LinearLayout) rootView, createOrderBtnRecognition,
          createOrderEtContent, createOrderEtHouseNum, createOrderEtPhone,
          createOrderIvContentClear, createOrderIvHouseClear, createOrderIvPhoneClear,
          createOrderTvAddress, createOrderTvChannel, createOrderTvStaff, createOrderTvTime);
    }
    // Example: if create_order_et_phone is missing, the first three lookups succeed and id equals
    // R.id.create_order_et_phone. Its package:type/entry name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
