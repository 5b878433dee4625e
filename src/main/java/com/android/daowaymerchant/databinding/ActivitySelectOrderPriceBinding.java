/*
 * Gives typed access to the root and eight child views of the activity_select_order_price layout:
 * a title frame, a no-data layout, back image, search text, submit button, an XRecyclerView and
 * two RecyclerViews. Every inflate call ends in bind. bind looks the children up by id in a fixed
 * order and builds an instance only when every one exists. Callers then read the final public
 * fields for as long as they hold the binding, and getRoot returns the top LinearLayout.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivitySelectOrderPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout appTitleLayout;

    @NonNull
    public final LinearLayout layoutSopServiceNodataBg;

    @NonNull
    public final ImageView sopBtnBack;

    @NonNull
    public final TextView sopBtnSearch;

    @NonNull
    public final Button sopBtnSubmit;

    /**
     * Typed as the XRecyclerView class from com.jcodecraeer.xrecyclerview, so the layout must
     * declare that class at sop_refresh_listview for bind to succeed.
     */
    @NonNull
    public final XRecyclerView sopRefreshListview;

    @NonNull
    public final RecyclerView sopTabLeftRecyclerview;

    @NonNull
    public final RecyclerView sopTabRecyclerview;

    private ActivitySelectOrderPriceBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout appTitleLayout, @NonNull LinearLayout layoutSopServiceNodataBg,
            @NonNull ImageView sopBtnBack, @NonNull TextView sopBtnSearch,
            @NonNull Button sopBtnSubmit, @NonNull XRecyclerView sopRefreshListview,
            @NonNull RecyclerView sopTabLeftRecyclerview, @NonNull RecyclerView sopTabRecyclerview) {
        this.rootView = rootView;
        this.appTitleLayout = appTitleLayout;
        this.layoutSopServiceNodataBg = layoutSopServiceNodataBg;
        this.sopBtnBack = sopBtnBack;
        this.sopBtnSearch = sopBtnSearch;
        this.sopBtnSubmit = sopBtnSubmit;
        this.sopRefreshListview = sopRefreshListview;
        this.sopTabLeftRecyclerview = sopTabLeftRecyclerview;
        this.sopTabRecyclerview = sopTabRecyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the result is a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // while inflate still returns the root itself; addView then attaches it only on request.
        View root = inflater.inflate(R.layout.activity_select_order_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectOrderPriceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in field order and stop at the first failure. For example, if only
        // sop_btn_search is absent, the first three views are found, id is set to sop_btn_search,
        // the break skips the remaining four lookups and the exception names sop_btn_search.
        missingId: {
            id = R.id.app_title_layout;
            // findChildViewById is generic, so a view of another class at this id fails with
            // ClassCastException on this assignment rather than returning null.
            FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (appTitleLayout == null) {
                break missingId;
            }

            id = R.id.layout_sop_service_nodata_bg;
            LinearLayout layoutSopServiceNodataBg = ViewBindings.findChildViewById(rootView, id);
            if (layoutSopServiceNodataBg == null) {
                break missingId;
            }

            id = R.id.sop_btn_back;
            ImageView sopBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (sopBtnBack == null) {
                break missingId;
            }

            id = R.id.sop_btn_search;
            TextView sopBtnSearch = ViewBindings.findChildViewById(rootView, id);
            if (sopBtnSearch == null) {
                break missingId;
            }

            id = R.id.sop_btn_submit;
            Button sopBtnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (sopBtnSubmit == null) {
                break missingId;
            }

            id = R.id.sop_refresh_listview;
            // The view at sop_refresh_listview must be an XRecyclerView, or this typed assignment
            // throws ClassCastException.
            XRecyclerView sopRefreshListview = ViewBindings.findChildViewById(rootView, id);
            if (sopRefreshListview == null) {
                break missingId;
            }

            id = R.id.sop_tab_left_recyclerview;
            RecyclerView sopTabLeftRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (sopTabLeftRecyclerview == null) {
                break missingId;
            }

            id = R.id.sop_tab_recyclerview;
            RecyclerView sopTabRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (sopTabRecyclerview == null) {
                break missingId;
            }

            // All eight views exist at this point; the root must be a LinearLayout or the cast
            // throws.
            return new ActivitySelectOrderPriceBinding((LinearLayout) rootView, appTitleLayout,
                    layoutSopServiceNodataBg, sopBtnBack, sopBtnSearch, sopBtnSubmit,
                    sopRefreshListview, sopTabLeftRecyclerview, sopTabRecyclerview);
        }
        // Reachable only through a break, so id is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
