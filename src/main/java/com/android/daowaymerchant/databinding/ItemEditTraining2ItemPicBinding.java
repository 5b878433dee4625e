/*
 * Binds the item_edit_training_2_item_pic layout, a LinearLayout root holding a FrameLayout and
 * three ImageViews, to typed fields. inflate creates the tree from
 * R.layout.item_edit_training_2_item_pic and passes it to bind. bind resolves each id in order and
 * throws with the first id's name if any is absent. The binding keeps only references to these
 * views and has no other state.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemEditTraining2ItemPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout ietItemLayout;

    @NonNull
    public final ImageView ietIvDelete;

    @NonNull
    public final ImageView ietTechIvPic;

    @NonNull
    public final ImageView ietVideoPlay;

    /**
     * Private; only bind calls it, and only after every lookup has succeeded.
     */
    private ItemEditTraining2ItemPicBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout ietItemLayout, @NonNull ImageView ietIvDelete,
            @NonNull ImageView ietTechIvPic, @NonNull ImageView ietVideoPlay) {
        this.rootView = rootView;
        this.ietItemLayout = ietItemLayout;
        this.ietIvDelete = ietIvDelete;
        this.ietTechIvPic = ietTechIvPic;
        this.ietVideoPlay = ietVideoPlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditTraining2ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditTraining2ItemPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and attaching happens afterwards by addView, so
        // the item root is what gets bound. Attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.item_edit_training_2_item_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditTraining2ItemPicBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // iet_item_layout must be a FrameLayout here, although item_edit_training_3 binds the same
        // id name as a LinearLayout. The type each layout expects is enforced separately in each
        // lookup.
        missingId: {
            id = R.id.iet_item_layout;
            FrameLayout ietItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (ietItemLayout == null) {
                break missingId;
            }

            id = R.id.iet_iv_delete;
            ImageView ietIvDelete = ViewBindings.findChildViewById(rootView, id);
            if (ietIvDelete == null) {
                break missingId;
            }

            id = R.id.iet_tech_iv_pic;
            ImageView ietTechIvPic = ViewBindings.findChildViewById(rootView, id);
            if (ietTechIvPic == null) {
                break missingId;
            }

            id = R.id.iet_video_play;
            ImageView ietVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (ietVideoPlay == null) {
                break missingId;
            }

            // Unlike the FrameLayout fields, the root here is cast to LinearLayout, matching the
            // type getRoot returns.
            return new ItemEditTraining2ItemPicBinding((LinearLayout) rootView, ietItemLayout,
                    ietIvDelete, ietTechIvPic, ietVideoPlay);
        }
        // The first unresolved id is converted to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
