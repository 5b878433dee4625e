/*
 * Binds the designate-tech bottom item layout, a LinearLayout root with two TextView buttons.
 * inflate produces the root and passes it to bind. bind finds both buttons by id or throws a
 * NullPointerException naming the first one it could not find.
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

public final class LayoutDesignateTechBottomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dtBtnTalentMarket;

  @NonNull
  public final TextView dtBtnWx;

  private LayoutDesignateTechBottomItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dtBtnTalentMarket, @NonNull TextView dtBtnWx) {
    this.rootView = rootView;
    this.dtBtnTalentMarket = dtBtnTalentMarket;
    this.dtBtnWx = dtBtnWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesignateTechBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesignateTechBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the row root; attaching happens
    // separately.
    View root = inflater.inflate(R.layout.layout_designate_tech_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesignateTechBottomItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run dt_btn_talent_market first and then dt_btn_wx. When both are absent, only the
    // first is named.
    missingId: {
      id = R.id.dt_btn_talent_market;
      TextView dtBtnTalentMarket = ViewBindings.findChildViewById(rootView, id);
      if (dtBtnTalentMarket == null) {
        break missingId;
      }

      id = R.id.dt_btn_wx;
      TextView dtBtnWx = ViewBindings.findChildViewById(rootView, id);
      if (dtBtnWx == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutDesignateTechBottomItemBinding((LinearLayout) rootView, dtBtnTalentMarket,
          dtBtnWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
