/*
 * Wraps the three text views of the activity_me_ok_withdrawal_pop layout behind typed fields.
 * Inflating builds the tree and passes its root to bind, which looks up each child in order and
 * throws naming the first one absent. The constructor runs only when all three exist.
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

public final class ActivityMeOkWithdrawalPopBinding implements ViewBinding {
  /**
   * getRoot hands back this view, and bind casts its argument to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myWithdrawalAllText;

  @NonNull
  public final TextView myWithdrawalOneText;

  @NonNull
  public final TextView myWithdrawalThreeText;

  private ActivityMeOkWithdrawalPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myWithdrawalAllText, @NonNull TextView myWithdrawalOneText,
      @NonNull TextView myWithdrawalThreeText) {
    this.rootView = rootView;
    this.myWithdrawalAllText = myWithdrawalAllText;
    this.myWithdrawalOneText = myWithdrawalOneText;
    this.myWithdrawalThreeText = myWithdrawalThreeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeOkWithdrawalPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeOkWithdrawalPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params and returns the
    // layout's root. The addView below then attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_me_ok_withdrawal_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeOkWithdrawalPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a break, id still holds the failed lookup. If my_withdrawal_all_text and
    // my_withdrawal_one_text are found but my_withdrawal_three_text is not, the exception reports
    // my_withdrawal_three_text.
    missingId: {
      id = R.id.my_withdrawal_all_text;
      TextView myWithdrawalAllText = ViewBindings.findChildViewById(rootView, id);
      if (myWithdrawalAllText == null) {
        break missingId;
      }

      id = R.id.my_withdrawal_one_text;
      TextView myWithdrawalOneText = ViewBindings.findChildViewById(rootView, id);
      if (myWithdrawalOneText == null) {
        break missingId;
      }

      id = R.id.my_withdrawal_three_text;
      TextView myWithdrawalThreeText = ViewBindings.findChildViewById(rootView, id);
      if (myWithdrawalThreeText == null) {
        break missingId;
      }

      return new ActivityMeOkWithdrawalPopBinding((LinearLayout) rootView, myWithdrawalAllText,
          myWithdrawalOneText, myWithdrawalThreeText);
    }
    // Reached only through a break; the stored id is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
