/*
 * Maps the activity_selected_order layout onto typed fields: a title RelativeLayout, a back image,
 * a confirm button, an XRecyclerView named soListview and a LinearLayout named soNodataLayout.
 * inflate builds the tree detached, attaches it to parent only on request, and passes it to bind.
 * bind finds the five children by id and builds the binding, or throws a NullPointerException
 * naming the first missing id. Instances come only from bind, which passes non-null views to the
 * private constructor.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivitySelectedOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout appTitleLayout;

    @NonNull
    public final ImageView soBtnBack;

    @NonNull
    public final Button soBtnConfirm;

    /**
     * Uses the XRecyclerView class from com.jcodecraeer.xrecyclerview, so the layout must declare
     * that class at so_listview.
     */
    @NonNull
    public final XRecyclerView soListview;

    /**
     * bind requires this view like every other child, so removing so_nodata_layout from the layout
     * makes bind throw.
     */
    @NonNull
    public final LinearLayout soNodataLayout;

    private ActivitySelectedOrderBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout appTitleLayout, @NonNull ImageView soBtnBack,
            @NonNull Button soBtnConfirm, @NonNull XRecyclerView soListview,
            @NonNull LinearLayout soNodataLayout) {
        this.rootView = rootView;
        this.appTitleLayout = appTitleLayout;
        this.soBtnBack = soBtnBack;
        this.soBtnConfirm = soBtnConfirm;
        this.soListview = soListview;
        this.soNodataLayout = soNodataLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectedOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a root with no parent; layout attributes on the root are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectedOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the inflated root, which bind expects as its
        // argument.
        View root = inflater.inflate(R.layout.activity_selected_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectedOrderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookup order follows field order. If so_nodata_layout is the only absent view, four
        // lookups succeed, id is left at so_nodata_layout and the exception names it.
        missingId: {
            id = R.id.app_title_layout;
            RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (appTitleLayout == null) {
                break missingId;
            }

            id = R.id.so_btn_back;
            ImageView soBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (soBtnBack == null) {
                break missingId;
            }

            id = R.id.so_btn_confirm;
            Button soBtnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (soBtnConfirm == null) {
                break missingId;
            }

            id = R.id.so_listview;
            // If the view at so_listview is not an XRecyclerView, this typed assignment throws
            // ClassCastException.
            XRecyclerView soListview = ViewBindings.findChildViewById(rootView, id);
            if (soListview == null) {
                break missingId;
            }

            id = R.id.so_nodata_layout;
            LinearLayout soNodataLayout = ViewBindings.findChildViewById(rootView, id);
            if (soNodataLayout == null) {
                break missingId;
            }

            // Reached only when all five views are found; the cast needs a LinearLayout root.
            return new ActivitySelectedOrderBinding((LinearLayout) rootView, appTitleLayout,
                    soBtnBack, soBtnConfirm, soListview, soNodataLayout);
        }
        // id here is the last one assigned, the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
