/*
 * Binds the activity_selected_demand_price layout to typed fields: the LinearLayout root, a title
 * RelativeLayout, a submit Button, a back ImageView and a ListView. Callers create it through
 * inflate or bind, then reach each view through the final public fields. bind fails fast with a
 * NullPointerException naming the first id it cannot find, so an instance never holds a null
 * field.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * Fields are final and set once in the constructor, so an instance stays tied to the tree it was
 * bound to.
 */
public final class ActivitySelectedDemandPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout appTitleLayout;

    @NonNull
    public final Button demandPriceBtnSubmit;

    @NonNull
    public final ImageView demandPriceIvBack;

    /**
     * Typed as android.widget.ListView, so it takes a ListAdapter rather than a RecyclerView
     * adapter.
     */
    @NonNull
    public final ListView demandPriceListview;

    private ActivitySelectedDemandPriceBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout appTitleLayout, @NonNull Button demandPriceBtnSubmit,
            @NonNull ImageView demandPriceIvBack, @NonNull ListView demandPriceListview) {
        this.rootView = rootView;
        this.appTitleLayout = appTitleLayout;
        this.demandPriceBtnSubmit = demandPriceBtnSubmit;
        this.demandPriceIvBack = demandPriceIvBack;
        this.demandPriceListview = demandPriceListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectedDemandPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree that gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectedDemandPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the root itself; addView below attaches it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_selected_demand_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectedDemandPriceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Checks app_title_layout, demand_price_btn_submit, demand_price_iv_back and
        // demand_price_listview in that order. For example, a missing submit button leaves id at
        // demand_price_btn_submit, and the back image and list are never searched.
        missingId: {
            id = R.id.app_title_layout;
            RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (appTitleLayout == null) {
                break missingId;
            }

            id = R.id.demand_price_btn_submit;
            Button demandPriceBtnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (demandPriceBtnSubmit == null) {
                break missingId;
            }

            id = R.id.demand_price_iv_back;
            ImageView demandPriceIvBack = ViewBindings.findChildViewById(rootView, id);
            if (demandPriceIvBack == null) {
                break missingId;
            }

            id = R.id.demand_price_listview;
            ListView demandPriceListview = ViewBindings.findChildViewById(rootView, id);
            if (demandPriceListview == null) {
                break missingId;
            }

            // Every lookup succeeded; the root must be a LinearLayout for this cast.
            return new ActivitySelectedDemandPriceBinding((LinearLayout) rootView, appTitleLayout,
                    demandPriceBtnSubmit, demandPriceIvBack, demandPriceListview);
        }
        // Converts the failing numeric id to its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
