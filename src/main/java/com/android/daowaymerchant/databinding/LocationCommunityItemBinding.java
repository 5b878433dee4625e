/*
 * Gives typed access to the location_community_item layout: a LinearLayout root containing three
 * TextViews, a nested LinearLayout and a plain View. Both inflate methods end in bind. bind
 * resolves the five children one after another and either constructs the binding or throws naming
 * the absent id. Construction happens only after every lookup returns non-null, so callers can use
 * the fields without null checks.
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

public final class LocationCommunityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationCommunityDesc;

  /**
   * Looked up by id inside the root, unlike rootView, which bind obtains by casting.
   */
  @NonNull
  public final LinearLayout locationCommunityLayout;

  @NonNull
  public final TextView locationCommunityName;

  @NonNull
  public final TextView locationCommunityTag;

  /**
   * Declared as View, so any view type under this id satisfies bind.
   */
  @NonNull
  public final View locationCommunityTopLine;

  private LocationCommunityItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationCommunityDesc, @NonNull LinearLayout locationCommunityLayout,
      @NonNull TextView locationCommunityName, @NonNull TextView locationCommunityTag,
      @NonNull View locationCommunityTopLine) {
    this.rootView = rootView;
    this.locationCommunityDesc = locationCommunityDesc;
    this.locationCommunityLayout = locationCommunityLayout;
    this.locationCommunityName = locationCommunityName;
    this.locationCommunityTag = locationCommunityTag;
    this.locationCommunityTopLine = locationCommunityTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationCommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationCommunityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent's layout params still apply; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.location_community_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationCommunityItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still in `id`, so the error can name it.
    int id;
    missingId: {
      id = R.id.location_community_desc;
      TextView locationCommunityDesc = ViewBindings.findChildViewById(rootView, id);
      if (locationCommunityDesc == null) {
        break missingId;
      }

      id = R.id.location_community_layout;
      // The result is assigned to a LinearLayout variable, so a view of another type under this id
      // fails with ClassCastException rather than being reported as missing.
      LinearLayout locationCommunityLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationCommunityLayout == null) {
        break missingId;
      }

      id = R.id.location_community_name;
      TextView locationCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (locationCommunityName == null) {
        break missingId;
      }

      id = R.id.location_community_tag;
      TextView locationCommunityTag = ViewBindings.findChildViewById(rootView, id);
      if (locationCommunityTag == null) {
        break missingId;
      }

      id = R.id.location_community_top_line;
      View locationCommunityTopLine = ViewBindings.findChildViewById(rootView, id);
      if (locationCommunityTopLine == null) {
        break missingId;
      }

      return new LocationCommunityItemBinding((LinearLayout) rootView, locationCommunityDesc,
          locationCommunityLayout, locationCommunityName, locationCommunityTag,
          locationCommunityTopLine);
    }
    // With desc found but layout absent, id is R.id.location_community_layout and the remaining
    // three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
