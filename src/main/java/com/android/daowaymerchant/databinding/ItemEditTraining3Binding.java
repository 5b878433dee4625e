/*
 * Binds the ten views of the item_edit_training_3 layout, under a LinearLayout root, to typed
 * fields: two plain views, a LinearLayout, two ImageViews, a RecyclerView and three TextViews.
 * inflate builds the tree from R.layout.item_edit_training_3 and hands it to bind, or a caller may
 * call bind on an existing tree. bind resolves all ten ids in a fixed order and throws on the
 * first one missing, naming it. After construction the references never change.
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

public final class ItemEditTraining3Binding implements ViewBinding {
    /**
     * The root of the tree, returned by getRoot with its LinearLayout type so callers need no
     * cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View ietBottomLine;

    @NonNull
    public final LinearLayout ietItemLayout;

    @NonNull
    public final ImageView ietIvShade;

    @NonNull
    public final ImageView ietTechIvPic;

    @NonNull
    public final RecyclerView ietTechRecyclerview;

    @NonNull
    public final TextView ietTechTvDesc;

    @NonNull
    public final TextView ietTechTvName;

    @NonNull
    public final TextView ietTechTvUploadPic;

    @NonNull
    public final View ietTopLine;

    /**
     * Private; instances exist only after bind has found all nine child views.
     */
    private ItemEditTraining3Binding(@NonNull LinearLayout rootView, @NonNull View ietBottomLine,
            @NonNull LinearLayout ietItemLayout, @NonNull ImageView ietIvShade,
            @NonNull ImageView ietTechIvPic, @NonNull RecyclerView ietTechRecyclerview,
            @NonNull TextView ietTechTvDesc, @NonNull TextView ietTechTvName,
            @NonNull TextView ietTechTvUploadPic, @NonNull View ietTopLine) {
        this.rootView = rootView;
        this.ietBottomLine = ietBottomLine;
        this.ietItemLayout = ietItemLayout;
        this.ietIvShade = ietIvShade;
        this.ietTechIvPic = ietTechIvPic;
        this.ietTechRecyclerview = ietTechRecyclerview;
        this.ietTechTvDesc = ietTechTvDesc;
        this.ietTechTvName = ietTechTvName;
        this.ietTechTvUploadPic = ietTechTvUploadPic;
        this.ietTopLine = ietTopLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditTraining3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditTraining3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params, and the root is added to it separately only when
        // asked. This keeps the return value the item root; attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.item_edit_training_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditTraining3Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup below can break out of this block, leaving id at the value that failed for
        // the error path.
        missingId: {
            // Lookups follow a fixed order, so a missing iet_bottom_line is reported even if, say,
            // iet_top_line is also missing.
            id = R.id.iet_bottom_line;
            View ietBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (ietBottomLine == null) {
                break missingId;
            }

            id = R.id.iet_item_layout;
            LinearLayout ietItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (ietItemLayout == null) {
                break missingId;
            }

            id = R.id.iet_iv_shade;
            ImageView ietIvShade = ViewBindings.findChildViewById(rootView, id);
            if (ietIvShade == null) {
                break missingId;
            }

            id = R.id.iet_tech_iv_pic;
            ImageView ietTechIvPic = ViewBindings.findChildViewById(rootView, id);
            if (ietTechIvPic == null) {
                break missingId;
            }

            id = R.id.iet_tech_recyclerview;
            RecyclerView ietTechRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (ietTechRecyclerview == null) {
                break missingId;
            }

            id = R.id.iet_tech_tv_desc;
            TextView ietTechTvDesc = ViewBindings.findChildViewById(rootView, id);
            if (ietTechTvDesc == null) {
                break missingId;
            }

            id = R.id.iet_tech_tv_name;
            TextView ietTechTvName = ViewBindings.findChildViewById(rootView, id);
            if (ietTechTvName == null) {
                break missingId;
            }

            id = R.id.iet_tech_tv_upload_pic;
            TextView ietTechTvUploadPic = ViewBindings.findChildViewById(rootView, id);
            if (ietTechTvUploadPic == null) {
                break missingId;
            }

            id = R.id.iet_top_line;
            View ietTopLine = ViewBindings.findChildViewById(rootView, id);
            if (ietTopLine == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // here after all lookups have passed.
            return new ItemEditTraining3Binding((LinearLayout) rootView, ietBottomLine,
                    ietItemLayout, ietIvShade, ietTechIvPic, ietTechRecyclerview, ietTechTvDesc,
                    ietTechTvName, ietTechTvUploadPic, ietTopLine);
        }
        // getResourceName gives the full name of the failing id, which becomes part of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
