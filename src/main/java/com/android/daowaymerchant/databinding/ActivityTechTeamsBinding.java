/*
 * Binds the activity_tech_teams layout to typed fields, all under a LinearLayout root: a
 * FrameLayout, an ImageView, three TextViews, a LinearLayout and a RecyclerView. inflate creates
 * the tree and passes its root to bind. bind looks up the seven children by ID and constructs the
 * instance only if none is missing; otherwise it throws, naming the first absent ID.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityTechTeamsBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast that bind applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same ID, app_title_layout, is a RelativeLayout in the service bindings. Here the layout
   * must supply a FrameLayout or a subclass, since bind assigns the lookup to this type.
   */
  @NonNull
  public final FrameLayout appTitleLayout;

  @NonNull
  public final ImageView teamsBtnBack;

  @NonNull
  public final TextView teamsBtnDissolve;

  @NonNull
  public final LinearLayout teamsNodataLayout;

  @NonNull
  public final RecyclerView teamsRecyclerview;

  @NonNull
  public final TextView teamsTvCount;

  @NonNull
  public final TextView teamsTvName;

  private ActivityTechTeamsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appTitleLayout, @NonNull ImageView teamsBtnBack,
      @NonNull TextView teamsBtnDissolve, @NonNull LinearLayout teamsNodataLayout,
      @NonNull RecyclerView teamsRecyclerview, @NonNull TextView teamsTvCount,
      @NonNull TextView teamsTvName) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.teamsBtnBack = teamsBtnBack;
    this.teamsBtnDissolve = teamsBtnDissolve;
    this.teamsNodataLayout = teamsNodataLayout;
    this.teamsRecyclerview = teamsRecyclerview;
    this.teamsTvCount = teamsTvCount;
    this.teamsTvName = teamsTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because passing true there would make it
    // return parent. The root is attached manually below instead.
    View root = inflater.inflate(R.layout.activity_tech_teams, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechTeamsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each miss breaks out with id still set to the ID just tried, and the message then reports
    // that ID.
    missingId: {
      id = R.id.app_title_layout;
      FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.teams_btn_back;
      ImageView teamsBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (teamsBtnBack == null) {
        break missingId;
      }

      id = R.id.teams_btn_dissolve;
      TextView teamsBtnDissolve = ViewBindings.findChildViewById(rootView, id);
      if (teamsBtnDissolve == null) {
        break missingId;
      }

      id = R.id.teams_nodata_layout;
      LinearLayout teamsNodataLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamsNodataLayout == null) {
        break missingId;
      }

      id = R.id.teams_recyclerview;
      RecyclerView teamsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (teamsRecyclerview == null) {
        break missingId;
      }

      id = R.id.teams_tv_count;
      TextView teamsTvCount = ViewBindings.findChildViewById(rootView, id);
      if (teamsTvCount == null) {
        break missingId;
      }

      // Final lookup. If only teams_tv_name is absent, the first six lookups succeed and the
      // exception names teams_tv_name.
      id = R.id.teams_tv_name;
      TextView teamsTvName = ViewBindings.findChildViewById(rootView, id);
      if (teamsTvName == null) {
        break missingId;
      }

      return new ActivityTechTeamsBinding((LinearLayout) rootView, appTitleLayout,
          teamsBtnBack, teamsBtnDissolve, teamsNodataLayout, teamsRecyclerview, teamsTvCount,
          teamsTvName);
    }
    // Turns the int ID into its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
