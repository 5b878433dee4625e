/*
 * Binds the bank card screen: inflate creates the views from R.layout.activity_bank_card, and bind
 * looks up the title bar, the back image and the card ListView under the root. All three must
 * exist; otherwise a NullPointerException naming the first missing id is thrown.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityBankCardBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView bankBack;

  @NonNull
  public final ListView bankCardListview;

  private ActivityBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView bankBack,
      @NonNull ListView bankCardListview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.bankBack = bankBack;
    this.bankCardListview = bankCardListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and is done with addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null at any of the three lookups breaks out here with id unchanged; for example, a missing
    // bank_card_listview is reported after the first two lookups have succeeded.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.bank_back;
      ImageView bankBack = ViewBindings.findChildViewById(rootView, id);
      if (bankBack == null) {
        break missingId;
      }

      id = R.id.bank_card_listview;
      ListView bankCardListview = ViewBindings.findChildViewById(rootView, id);
      if (bankCardListview == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ActivityBankCardBinding((LinearLayout) rootView, appTitleLayout, bankBack,
          bankCardListview);
    }
    // The resource name turns the int id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
