/*
 * Binds item_folder, a LinearLayout root with two ImageViews and two TextViews. Either inflate
 * overload creates the view tree and calls bind, which looks up the four children in turn. bind
 * returns a binding holding all of them, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final TextView imageNum;

  /**
   * A view, not a flag: this field holds the ImageView with id is_selected.
   */
  @NonNull
  public final ImageView isSelected;

  /**
   * Private; bind constructs it only after all four lookups return non-null views.
   */
  private ItemFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull TextView folderName, @NonNull TextView imageNum, @NonNull ImageView isSelected) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.folderName = folderName;
    this.imageNum = imageNum;
    this.isSelected = isSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the result has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the inflated root, not parent, goes to bind. When
    // attaching is requested, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order first_image, folder_name, image_num, is_selected. For example, with
    // only image_num missing, id is R.id.image_num at the break.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.is_selected;
      ImageView isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException.
      return new ItemFolderBinding((LinearLayout) rootView, firstImage, folderName, imageNum,
          isSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
