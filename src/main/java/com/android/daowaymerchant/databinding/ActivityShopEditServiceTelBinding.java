package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * Provides typed access to the shop edit service tel layout: its title bar, back image, EditText
 * and save button. Both inflate methods hand the inflated root to bind, and bind also accepts a
 * view that was inflated elsewhere. bind checks the four ids in a fixed order and calls the
 * constructor only after all of them resolve. When one is missing, bind throws a
 * NullPointerException naming it, so no binding ever has a null field.
 */
public final class ActivityShopEditServiceTelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView serviceTelBack;

  @NonNull
  public final EditText serviceTelEt;

  @NonNull
  public final Button serviceTelSave;

  private ActivityShopEditServiceTelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView serviceTelBack,
      @NonNull EditText serviceTelEt, @NonNull Button serviceTelSave) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.serviceTelBack = serviceTelBack;
    this.serviceTelEt = serviceTelEt;
    this.serviceTelSave = serviceTelSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopEditServiceTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopEditServiceTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; leaving attach off means the inflated root, not
    // the parent, is passed to bind.
    View root = inflater.inflate(R.layout.activity_shop_edit_service_tel, parent, false);
    // This branch calls addView on parent, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopEditServiceTelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.service_tel_back;
      ImageView serviceTelBack = ViewBindings.findChildViewById(rootView, id);
      if (serviceTelBack == null) {
        break missingId;
      }

      // Only the id and the EditText type are checked; the view's content is not read during
      // binding.
      id = R.id.service_tel_et;
      EditText serviceTelEt = ViewBindings.findChildViewById(rootView, id);
      if (serviceTelEt == null) {
        break missingId;
      }

      id = R.id.service_tel_save;
      Button serviceTelSave = ViewBindings.findChildViewById(rootView, id);
      if (serviceTelSave == null) {
        break missingId;
      }

      // The cast to LinearLayout fails if the layout uses a different root type.
      return new ActivityShopEditServiceTelBinding((LinearLayout) rootView, appTitleLayout,
          serviceTelBack, serviceTelEt, serviceTelSave);
    }
    // Reached only after a break, so id holds the first of the four ids that were not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
