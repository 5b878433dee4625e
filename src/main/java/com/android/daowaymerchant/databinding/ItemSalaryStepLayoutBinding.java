/*
 * Binds the item_salary_step_layout layout, whose root is an ASLinearLayout from the
 * autoscalinglayout library, to a holder with that root and seven typed child views. Inflation
 * always ends in bind, which checks each child id in turn. It either returns a binding with every
 * field set or throws, naming the first absent id. Because the constructor is private, bind is the
 * only way to get one.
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

import me.dreamheart.autoscalinglayout.ASLinearLayout;

public final class ItemSalaryStepLayoutBinding implements ViewBinding {
  /**
   * Typed as ASLinearLayout so that getRoot returns that class. bind casts to it, so a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final ASLinearLayout rootView;

  @NonNull
  public final ImageView salaryInfoIvArrow;

  @NonNull
  public final ImageView salaryInfoIvStep;

  @NonNull
  public final View salaryInfoStepTopLine;

  @NonNull
  public final TextView salaryInfoTvStepBtn;

  @NonNull
  public final TextView salaryInfoTvStepDesc;

  @NonNull
  public final TextView salaryInfoTvStepText;

  @NonNull
  public final TextView salaryInfoTvStepTime;

  private ItemSalaryStepLayoutBinding(@NonNull ASLinearLayout rootView,
      @NonNull ImageView salaryInfoIvArrow, @NonNull ImageView salaryInfoIvStep,
      @NonNull View salaryInfoStepTopLine, @NonNull TextView salaryInfoTvStepBtn,
      @NonNull TextView salaryInfoTvStepDesc, @NonNull TextView salaryInfoTvStepText,
      @NonNull TextView salaryInfoTvStepTime) {
    this.rootView = rootView;
    this.salaryInfoIvArrow = salaryInfoIvArrow;
    this.salaryInfoIvStep = salaryInfoIvStep;
    this.salaryInfoStepTopLine = salaryInfoStepTopLine;
    this.salaryInfoTvStepBtn = salaryInfoTvStepBtn;
    this.salaryInfoTvStepDesc = salaryInfoTvStepDesc;
    this.salaryInfoTvStepText = salaryInfoTvStepText;
    this.salaryInfoTvStepTime = salaryInfoTvStepTime;
  }

  @Override
  @NonNull
  public ASLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalaryStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root with addView, so parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static ItemSalaryStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_salary_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven lookups run in field order and the first null stops them, so at most one missing id
   * is reported per call.
   */
  @NonNull
  public static ItemSalaryStepLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.salary_info_iv_arrow;
      ImageView salaryInfoIvArrow = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoIvArrow == null) {
        break missingId;
      }

      id = R.id.salary_info_iv_step;
      ImageView salaryInfoIvStep = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoIvStep == null) {
        break missingId;
      }

      id = R.id.salary_info_step_top_line;
      // Declared as a plain View, so this id is accepted on any widget type.
      View salaryInfoStepTopLine = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoStepTopLine == null) {
        break missingId;
      }

      id = R.id.salary_info_tv_step_btn;
      TextView salaryInfoTvStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTvStepBtn == null) {
        break missingId;
      }

      id = R.id.salary_info_tv_step_desc;
      TextView salaryInfoTvStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTvStepDesc == null) {
        break missingId;
      }

      id = R.id.salary_info_tv_step_text;
      TextView salaryInfoTvStepText = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTvStepText == null) {
        break missingId;
      }

      id = R.id.salary_info_tv_step_time;
      TextView salaryInfoTvStepTime = ViewBindings.findChildViewById(rootView, id);
      if (salaryInfoTvStepTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast to ASLinearLayout is the last check
      // left, and it applies to the root alone.
      return new ItemSalaryStepLayoutBinding((ASLinearLayout) rootView, salaryInfoIvArrow,
          salaryInfoIvStep, salaryInfoStepTopLine, salaryInfoTvStepBtn, salaryInfoTvStepDesc,
          salaryInfoTvStepText, salaryInfoTvStepTime);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
