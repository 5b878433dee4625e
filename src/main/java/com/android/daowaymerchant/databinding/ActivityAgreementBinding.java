/*
 * Wraps the agreement screen layout: inflate turns R.layout.activity_agreement into views, and
 * bind checks that the back button, agreement text, title and title bar all exist under the root
 * before building the binding. The first id that cannot be found is reported through a
 * NullPointerException carrying its resource name.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityAgreementBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreementBtnBack;

  @NonNull
  public final TextView agreementTextAgreement;

  @NonNull
  public final TextView agreementTitle;

  @NonNull
  public final RelativeLayout appTitleLayout;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView agreementBtnBack, @NonNull TextView agreementTextAgreement,
      @NonNull TextView agreementTitle, @NonNull RelativeLayout appTitleLayout) {
    this.rootView = rootView;
    this.agreementBtnBack = agreementBtnBack;
    this.agreementTextAgreement = agreementTextAgreement;
    this.agreementTitle = agreementTitle;
    this.appTitleLayout = appTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without attaching
    // it; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null result at any of the four lookups breaks out of this block; id then still holds that
    // lookup's id, so the exception below names it.
    missingId: {
      id = R.id.agreement_btn_back;
      ImageView agreementBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (agreementBtnBack == null) {
        break missingId;
      }

      id = R.id.agreement_text_agreement;
      TextView agreementTextAgreement = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextAgreement == null) {
        break missingId;
      }

      id = R.id.agreement_title;
      TextView agreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitle == null) {
        break missingId;
      }

      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new ActivityAgreementBinding((LinearLayout) rootView, agreementBtnBack,
          agreementTextAgreement, agreementTitle, appTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, for instance the prefix followed by
    // the agreement_title entry when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
