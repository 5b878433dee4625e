/*
 * Binds the activity_tech_withdrawal_details layout: a title bar, a back image, a RecyclerView,
 * and an included block wrapped in its own NodataLayoutBinding. inflate creates the layout and
 * calls bind. bind finds the four ids in order, binds the included block as soon as its view is
 * found, and throws naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityTechWithdrawalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  /**
   * A nested binding object rather than a view, so the included views are reached through this
   * field's own members.
   */
  @NonNull
  public final NodataLayoutBinding noDataLayout;

  @NonNull
  public final ImageView twdBtnBack;

  @NonNull
  public final RecyclerView twdRecyclerview;

  private ActivityTechWithdrawalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull NodataLayoutBinding noDataLayout,
      @NonNull ImageView twdBtnBack, @NonNull RecyclerView twdRecyclerview) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.noDataLayout = noDataLayout;
    this.twdBtnBack = twdBtnBack;
    this.twdRecyclerview = twdRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechWithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root, not parent, reaches bind. addView then
   * attaches it when asked, which needs a non-null parent.
   */
  @NonNull
  public static ActivityTechWithdrawalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tech_withdrawal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechWithdrawalDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      // The included block is first located as a plain View, so this null check reports
      // R.id.no_data_layout itself if the include is absent.
      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Runs before the twd_ ids are checked, so any failure inside NodataLayoutBinding.bind
      // surfaces before a missing back image or list would be reported.
      NodataLayoutBinding binding_noDataLayout = NodataLayoutBinding.bind(noDataLayout);

      id = R.id.twd_btn_back;
      ImageView twdBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (twdBtnBack == null) {
        break missingId;
      }

      id = R.id.twd_recyclerview;
      RecyclerView twdRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (twdRecyclerview == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast needs a LinearLayout as the top
      // element.
      return new ActivityTechWithdrawalDetailsBinding((LinearLayout) rootView, appTitleLayout,
          binding_noDataLayout, twdBtnBack, twdRecyclerview);
    }
    // id still holds the id of the failed lookup, and getResourceName above turned it into the
    // name shown in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
