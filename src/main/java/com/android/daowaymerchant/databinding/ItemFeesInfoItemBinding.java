/*
 * Binds the item_fees_info_item layout, a LinearLayout root holding a LinearLayout, an ImageView,
 * a RecyclerView and a TextView, to typed fields. inflate creates the tree from
 * R.layout.item_fees_info_item and passes it to bind. bind checks the four ids in order and
 * returns an instance only when all of them resolve; otherwise it throws, naming the first missing
 * id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemFeesInfoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout fiBtnCheck;

    @NonNull
    public final ImageView fiIvIcon;

    @NonNull
    public final RecyclerView fiRecyclerview;

    @NonNull
    public final TextView fiTvTitle;

    /**
     * Private, so every binding has passed bind's checks and holds four non-null views.
     */
    private ItemFeesInfoItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fiBtnCheck, @NonNull ImageView fiIvIcon,
            @NonNull RecyclerView fiRecyclerview, @NonNull TextView fiTvTitle) {
        this.rootView = rootView;
        this.fiBtnCheck = fiBtnCheck;
        this.fiIvIcon = fiIvIcon;
        this.fiRecyclerview = fiRecyclerview;
        this.fiTvTitle = fiTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeesInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeesInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item root, not the parent, is returned and bound. Attaching
        // is done by addView only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_fees_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeesInfoItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup leaves this block early, with id still naming the view that was not
        // found.
        missingId: {
            id = R.id.fi_btn_check;
            LinearLayout fiBtnCheck = ViewBindings.findChildViewById(rootView, id);
            if (fiBtnCheck == null) {
                break missingId;
            }

            id = R.id.fi_iv_icon;
            ImageView fiIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (fiIvIcon == null) {
                break missingId;
            }

            id = R.id.fi_recyclerview;
            RecyclerView fiRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (fiRecyclerview == null) {
                break missingId;
            }

            id = R.id.fi_tv_title;
            TextView fiTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (fiTvTitle == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root must be a LinearLayout for the
            // cast to pass.
            return new ItemFeesInfoItemBinding((LinearLayout) rootView, fiBtnCheck, fiIvIcon,
                    fiRecyclerview, fiTvTitle);
        }
        // The exception message names the first missing id in lookup order; for example,
        // fi_btn_check is reported before fi_tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
