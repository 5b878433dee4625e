/*
 * Binds the fragment_chat_log layout, a RelativeLayout root, to a RefreshListView, a LinearLayout
 * and a TextView found by the ids trade_buy_listview, trode_buy_nodata_bg and trode_buy_nodata_tv.
 * An inflate overload builds the root and calls bind, or callers bind a root they already have.
 * bind checks the three ids in that order and builds the instance only when all are found;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.RefreshListView;

public final class FragmentChatLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RefreshListView, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RefreshListView tradeBuyListview;

  @NonNull
  public final LinearLayout trodeBuyNodataBg;

  @NonNull
  public final TextView trodeBuyNodataTv;

  /**
   * Private; bind calls it only after all three lookups returned views.
   */
  private FragmentChatLogBinding(@NonNull RelativeLayout rootView,
      @NonNull RefreshListView tradeBuyListview, @NonNull LinearLayout trodeBuyNodataBg,
      @NonNull TextView trodeBuyNodataTv) {
    this.rootView = rootView;
    this.tradeBuyListview = tradeBuyListview;
    this.trodeBuyNodataBg = trodeBuyNodataBg;
    this.trodeBuyNodataTv = trodeBuyNodataTv;
  }

  /**
   * Returns the RelativeLayout root without the cast a plain View would need.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentChatLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater hands back the layout root, not parent, while still using
    // parent for layout params.
    View root = inflater.inflate(R.layout.fragment_chat_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind, so a failed lookup throws with the view already in parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast in the return fails.
   */
  @NonNull
  public static FragmentChatLogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    // Checks run list view first, then the LinearLayout, then the TextView; if the list view and
    // the TextView are both absent, only trade_buy_listview is reported.
    missingId: {
      id = R.id.trade_buy_listview;
      RefreshListView tradeBuyListview = ViewBindings.findChildViewById(rootView, id);
      if (tradeBuyListview == null) {
        break missingId;
      }

      id = R.id.trode_buy_nodata_bg;
      LinearLayout trodeBuyNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (trodeBuyNodataBg == null) {
        break missingId;
      }

      id = R.id.trode_buy_nodata_tv;
      TextView trodeBuyNodataTv = ViewBindings.findChildViewById(rootView, id);
      if (trodeBuyNodataTv == null) {
        break missingId;
      }

      return new FragmentChatLogBinding((RelativeLayout) rootView, tradeBuyListview, trodeBuyNodataBg,
          trodeBuyNodataTv);
    }
    // id keeps the value from the failed lookup, and getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
