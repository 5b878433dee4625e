/*
 * Holds typed references to the four views of the shop audit log layout: a title bar, a back
 * image, an XRecyclerView list and a no-data layout. Both inflate overloads funnel into bind,
 * which is also the entry point when the layout was inflated elsewhere. bind resolves the ids in a
 * fixed order and builds the binding only once all of them are found. It throws on the first
 * missing view, so a partly filled binding can't exist.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityShopAuditLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView auditBtnBack;

  @NonNull
  public final XRecyclerView auditRecyclerview;

  @NonNull
  public final LinearLayout layoutAuditNodataBg;

  private ActivityShopAuditLogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView auditBtnBack,
      @NonNull XRecyclerView auditRecyclerview, @NonNull LinearLayout layoutAuditNodataBg) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.auditBtnBack = auditBtnBack;
    this.auditRecyclerview = auditRecyclerview;
    this.layoutAuditNodataBg = layoutAuditNodataBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopAuditLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopAuditLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs for its id lookups and for the LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_shop_audit_log, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopAuditLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // Lookups run in this order, so if both the back image and the list are missing, the message
      // names audit_btn_back.
      id = R.id.audit_btn_back;
      ImageView auditBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (auditBtnBack == null) {
        break missingId;
      }

      id = R.id.audit_recyclerview;
      XRecyclerView auditRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (auditRecyclerview == null) {
        break missingId;
      }

      id = R.id.layout_audit_nodata_bg;
      LinearLayout layoutAuditNodataBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuditNodataBg == null) {
        break missingId;
      }

      // Casting succeeds only when the layout's root element is a LinearLayout.
      return new ActivityShopAuditLogBinding((LinearLayout) rootView, appTitleLayout, auditBtnBack,
          auditRecyclerview, layoutAuditNodataBg);
    }
    // id still holds the value of the lookup that failed, because each assignment to id comes
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
