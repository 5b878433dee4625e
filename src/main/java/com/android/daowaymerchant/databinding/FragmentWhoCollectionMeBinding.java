/*
 * Binds the fragment_who_collection_me layout, whose root is a RelativeLayout, to two typed
 * fields: a RefreshListView and a LinearLayout. The inflate overloads inflate the layout and hand
 * its root to bind. bind finds both views in order and throws a NullPointerException naming the
 * first missing one.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.RefreshListView;

public final class FragmentWhoCollectionMeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is assigned to RefreshListView, so a different view class at this id fails
   * with a ClassCastException.
   */
  @NonNull
  public final RefreshListView tradeCollectListview;

  @NonNull
  public final LinearLayout trodeCollectNodataBg;

  /**
   * Private; only bind creates instances, and only after both lookups returned non-null views.
   */
  private FragmentWhoCollectionMeBinding(@NonNull RelativeLayout rootView,
      @NonNull RefreshListView tradeCollectListview,
      @NonNull LinearLayout trodeCollectNodataBg) {
    this.rootView = rootView;
    this.tradeCollectListview = tradeCollectListview;
    this.trodeCollectNodataBg = trodeCollectNodataBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhoCollectionMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhoCollectionMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; any
    // attaching happens afterwards.
    View root = inflater.inflate(R.layout.fragment_who_collection_me, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The single-argument inflate never reaches this line because
      // it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhoCollectionMeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Checking stops at the first null. If trade_collect_listview is missing, the error names it
    // even when trode_collect_nodata_bg is also missing.
    missingId: {
      id = R.id.trade_collect_listview;
      RefreshListView tradeCollectListview = ViewBindings.findChildViewById(rootView, id);
      if (tradeCollectListview == null) {
        break missingId;
      }

      id = R.id.trode_collect_nodata_bg;
      LinearLayout trodeCollectNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (trodeCollectNodataBg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, matching the type getRoot
      // declares.
      return new FragmentWhoCollectionMeBinding((RelativeLayout) rootView, tradeCollectListview,
          trodeCollectNodataBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
