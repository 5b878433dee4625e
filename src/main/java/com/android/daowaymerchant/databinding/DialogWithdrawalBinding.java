/*
 * Binds the dialog_withdrawal layout, exposing its LinearLayout root, a money text view and two
 * buttons. bind, which both inflate overloads call, takes the root as dialogWithdrawalLayout and
 * looks up the other three views by id. It throws naming the first view not found, and otherwise
 * returns the finished holder.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class DialogWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, so changes made through this field show up on getRoot's view
   * too.
   */
  @NonNull
  public final LinearLayout dialogWithdrawalLayout;

  @NonNull
  public final TextView tvWithdrawalDialogMoney;

  @NonNull
  public final Button withdrawalRedBtn;

  @NonNull
  public final Button withdrawalWhiteBtn;

  private DialogWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogWithdrawalLayout, @NonNull TextView tvWithdrawalDialogMoney,
      @NonNull Button withdrawalRedBtn, @NonNull Button withdrawalWhiteBtn) {
    this.rootView = rootView;
    this.dialogWithdrawalLayout = dialogWithdrawalLayout;
    this.tvWithdrawalDialogMoney = tvWithdrawalDialogMoney;
    this.withdrawalRedBtn = withdrawalRedBtn;
    this.withdrawalWhiteBtn = withdrawalWhiteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The root is added to parent afterwards only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The cast happens before any id is set, so a root that is not a LinearLayout fails here
      // with ClassCastException before any child is searched.
      LinearLayout dialogWithdrawalLayout = (LinearLayout) rootView;

      // From here each lookup sets id first, so a layout missing both the red and the white button
      // reports only withdrawal_red_btn.
      id = R.id.tv_withdrawal_dialog_money;
      TextView tvWithdrawalDialogMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalDialogMoney == null) {
        break missingId;
      }

      id = R.id.withdrawal_red_btn;
      Button withdrawalRedBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalRedBtn == null) {
        break missingId;
      }

      id = R.id.withdrawal_white_btn;
      Button withdrawalWhiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalWhiteBtn == null) {
        break missingId;
      }

      return new DialogWithdrawalBinding((LinearLayout) rootView, dialogWithdrawalLayout,
          tvWithdrawalDialogMoney, withdrawalRedBtn, withdrawalWhiteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
