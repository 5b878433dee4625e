/*
 * Binds the views of the item_contract layout to typed final fields, so callers reach them without
 * repeated lookups. A caller either calls inflate, which builds the tree from
 * R.layout.item_contract and hands it to bind, or calls bind directly on a tree it already has.
 * bind looks up ten child views by id in a fixed order and builds an instance only once every one
 * of them is found. The first absent id ends the lookup with an exception that names it. After the
 * private constructor sets the references, nothing changes them.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemContractBinding implements ViewBinding {
    /**
     * The outer LinearLayout of the tree; it is private and exposed through getRoot, which returns
     * it typed as the layout's actual root class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemContractSmLayout;

    @NonNull
    public final View itemContractTopLine;

    @NonNull
    public final View itemContractTopLine10;

    @NonNull
    public final TextView itemContractTvCreateTime;

    @NonNull
    public final TextView itemContractTvPeriodTime;

    @NonNull
    public final TextView itemContractTvSm;

    @NonNull
    public final TextView itemContractTvState;

    @NonNull
    public final TextView itemContractTvTitle;

    @NonNull
    public final TextView itemContractTvType;

    @NonNull
    public final FrameLayout itemRootLayout;

    /**
     * Private, so instances only come from bind, which has already checked every argument for null
     * before calling here.
     */
    private ItemContractBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemContractSmLayout, @NonNull View itemContractTopLine,
            @NonNull View itemContractTopLine10, @NonNull TextView itemContractTvCreateTime,
            @NonNull TextView itemContractTvPeriodTime, @NonNull TextView itemContractTvSm,
            @NonNull TextView itemContractTvState, @NonNull TextView itemContractTvTitle,
            @NonNull TextView itemContractTvType, @NonNull FrameLayout itemRootLayout) {
        this.rootView = rootView;
        this.itemContractSmLayout = itemContractSmLayout;
        this.itemContractTopLine = itemContractTopLine;
        this.itemContractTopLine10 = itemContractTopLine10;
        this.itemContractTvCreateTime = itemContractTvCreateTime;
        this.itemContractTvPeriodTime = itemContractTvPeriodTime;
        this.itemContractTvSm = itemContractTvSm;
        this.itemContractTvState = itemContractTvState;
        this.itemContractTvTitle = itemContractTvTitle;
        this.itemContractTvType = itemContractTvType;
        this.itemRootLayout = itemRootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContractBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when a parent is given. The parent still lets
        // the inflater build layout params for the root. Attaching is done separately below,
        // because attachToRoot true would make inflate return the parent instead of the item root.
        View root = inflater.inflate(R.layout.item_contract, parent, false);
        // Passing true requires a non-null parent; the root is then added as the parent's last
        // child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs the same checks whether or not the view was attached.
        return bind(root);
    }

    @NonNull
    public static ItemContractBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out of this labelled block to the error path below, with id
        // still holding the resource id that was being looked up.
        missingId: {
            // Lookups run in this fixed order, so only the first missing id is reported. For
            // example, if item_contract_tv_sm and item_contract_tv_title are both absent, the
            // message names item_contract_tv_sm, because the check for item_contract_tv_title is
            // never reached.
            id = R.id.item_contract_sm_layout;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when no match exists.
            LinearLayout itemContractSmLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemContractSmLayout == null) {
                break missingId;
            }

            id = R.id.item_contract_top_line;
            View itemContractTopLine = ViewBindings.findChildViewById(rootView, id);
            if (itemContractTopLine == null) {
                break missingId;
            }

            id = R.id.item_contract_top_line_10;
            View itemContractTopLine10 = ViewBindings.findChildViewById(rootView, id);
            if (itemContractTopLine10 == null) {
                break missingId;
            }

            id = R.id.item_contract_tv_create_time;
            TextView itemContractTvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (itemContractTvCreateTime == null) {
                break missingId;
            }

            id = R.id.item_contract_tv_period_time;
            TextView itemContractTvPeriodTime = ViewBindings.findChildViewById(rootView, id);
            if (itemContractTvPeriodTime == null) {
                break missingId;
            }

            id = R.id.item_contract_tv_sm;
            TextView itemContractTvSm = ViewBindings.findChildViewById(rootView, id);
            if (itemContractTvSm == null) {
                break missingId;
            }

            id = R.id.item_contract_tv_state;
            TextView itemContractTvState = ViewBindings.findChildViewById(rootView, id);
            if (itemContractTvState == null) {
                break missingId;
            }

            id = R.id.item_contract_tv_title;
            TextView itemContractTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemContractTvTitle == null) {
                break missingId;
            }

            id = R.id.item_contract_tv_type;
            TextView itemContractTvType = ViewBindings.findChildViewById(rootView, id);
            if (itemContractTvType == null) {
                break missingId;
            }

            id = R.id.item_root_layout;
            FrameLayout itemRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemRootLayout == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast requires the root to be a
            // LinearLayout; any other root type fails here with a ClassCastException.
            return new ItemContractBinding((LinearLayout) rootView, itemContractSmLayout,
                    itemContractTopLine, itemContractTopLine10, itemContractTvCreateTime,
                    itemContractTvPeriodTime, itemContractTvSm, itemContractTvState,
                    itemContractTvTitle, itemContractTvType, itemRootLayout);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null, so bind never
        // yields an instance with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
