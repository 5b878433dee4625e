/*
 * Holds typed references to the seven child views of the item_select_tech_group_layout layout,
 * whose root must be a FrameLayout. inflate builds the tree and passes it to bind. bind finds each
 * child by ID and only then calls the private constructor, so a finished binding has no null
 * fields. A missing child ends bind with a NullPointerException that names the resource.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemSelectTechGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemTgItemLayout;

  @NonNull
  public final ImageView itemTgIvPhoto;

  @NonNull
  public final ImageView itemTgIvSelected;

  @NonNull
  public final View itemTgTopLine;

  @NonNull
  public final TextView itemTgTvName;

  @NonNull
  public final TextView itemTgTvTeamLeader;

  @NonNull
  public final TextView itemTgTvTime;

  private ItemSelectTechGroupLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemTgItemLayout, @NonNull ImageView itemTgIvPhoto,
      @NonNull ImageView itemTgIvSelected, @NonNull View itemTgTopLine,
      @NonNull TextView itemTgTvName, @NonNull TextView itemTgTvTeamLeader,
      @NonNull TextView itemTgTvTime) {
    this.rootView = rootView;
    this.itemTgItemLayout = itemTgItemLayout;
    this.itemTgIvPhoto = itemTgIvPhoto;
    this.itemTgIvSelected = itemTgIvSelected;
    this.itemTgTopLine = itemTgTopLine;
    this.itemTgTvName = itemTgTvName;
    this.itemTgTvTeamLeader = itemTgTvTeamLeader;
    this.itemTgTvTime = itemTgTvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTechGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTechGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent only shapes the layout params, and addView
    // below attaches when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_tech_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTechGroupLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the error code, where id still holds the ID of the failed
    // lookup.
    missingId: {
      id = R.id.item_tg_item_layout;
      // Only descendants of rootView are searched; the root itself is not a candidate even if it
      // carries this ID.
      FrameLayout itemTgItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTgItemLayout == null) {
        break missingId;
      }

      id = R.id.item_tg_iv_photo;
      ImageView itemTgIvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemTgIvPhoto == null) {
        break missingId;
      }

      id = R.id.item_tg_iv_selected;
      ImageView itemTgIvSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemTgIvSelected == null) {
        break missingId;
      }

      id = R.id.item_tg_top_line;
      View itemTgTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTgTopLine == null) {
        break missingId;
      }

      id = R.id.item_tg_tv_name;
      TextView itemTgTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemTgTvName == null) {
        break missingId;
      }

      id = R.id.item_tg_tv_team_leader;
      TextView itemTgTvTeamLeader = ViewBindings.findChildViewById(rootView, id);
      if (itemTgTvTeamLeader == null) {
        break missingId;
      }

      id = R.id.item_tg_tv_time;
      TextView itemTgTvTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTgTvTime == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root that is not a FrameLayout but has every
      // child throws ClassCastException here, while a missing child is reported first.
      return new ItemSelectTechGroupLayoutBinding((FrameLayout) rootView, itemTgItemLayout,
          itemTgIvPhoto, itemTgIvSelected, itemTgTopLine, itemTgTvName, itemTgTvTeamLeader,
          itemTgTvTime);
    }
    // getResourceName expands the integer ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
