/*
 * Binds the activity_service_item_manager layout, whose root is a LinearLayout, to typed final
 * fields. inflate creates the tree and passes it to bind. bind resolves each required child id in
 * turn and throws a NullPointerException naming the first id it cannot find, so a binding exists
 * only with all fields set. Nothing is kept beyond these view references, and they do not change
 * after construction.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityServiceItemManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView serviceItemBtnBack;

  @NonNull
  public final Button serviceItemBtnSelector;

  @NonNull
  public final RecyclerView serviceItemListview;

  @NonNull
  public final LinearLayout serviceItemNodataBg;

  @NonNull
  public final RecyclerView serviceItemTagRecyclerview;

  @NonNull
  public final TextView serviceItemTvTitle;

  /**
   * Reachable only through bind, once every view has been found, which is why each parameter is
   * non-null.
   */
  private ActivityServiceItemManagerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView serviceItemBtnBack,
      @NonNull Button serviceItemBtnSelector, @NonNull RecyclerView serviceItemListview,
      @NonNull LinearLayout serviceItemNodataBg, @NonNull RecyclerView serviceItemTagRecyclerview,
      @NonNull TextView serviceItemTvTitle) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.serviceItemBtnBack = serviceItemBtnBack;
    this.serviceItemBtnSelector = serviceItemBtnSelector;
    this.serviceItemListview = serviceItemListview;
    this.serviceItemNodataBg = serviceItemNodataBg;
    this.serviceItemTagRecyclerview = serviceItemTagRecyclerview;
    this.serviceItemTvTitle = serviceItemTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceItemManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceItemManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the attach, when requested, is a separate addView. In
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_service_item_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceItemManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check leaves this block with id set to the missing view's id. Only a complete
    // pass returns a binding.
    missingId: {
      // R.id.app_title_layout is also looked up by ActivityServiceNoticeBinding. The search is
      // confined to rootView, so the two layouts do not interfere.
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.service_item_btn_back;
      ImageView serviceItemBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemBtnBack == null) {
        break missingId;
      }

      id = R.id.service_item_btn_selector;
      Button serviceItemBtnSelector = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemBtnSelector == null) {
        break missingId;
      }

      id = R.id.service_item_listview;
      RecyclerView serviceItemListview = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemListview == null) {
        break missingId;
      }

      id = R.id.service_item_nodata_bg;
      LinearLayout serviceItemNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemNodataBg == null) {
        break missingId;
      }

      id = R.id.service_item_tag_recyclerview;
      RecyclerView serviceItemTagRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemTagRecyclerview == null) {
        break missingId;
      }

      id = R.id.service_item_tv_title;
      TextView serviceItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemTvTitle == null) {
        break missingId;
      }

      return new ActivityServiceItemManagerBinding((LinearLayout) rootView, appTitleLayout,
          serviceItemBtnBack, serviceItemBtnSelector, serviceItemListview, serviceItemNodataBg,
          serviceItemTagRecyclerview, serviceItemTvTitle);
    }
    // Produces a message such as "Missing required view with ID: " followed by the
    // package:id/entry name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
