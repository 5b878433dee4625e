/*
 * Binds the activity_service_cover_area layout, whose LinearLayout root holds five required
 * children, including a MultipleTextViewGroup from the com.android.view package. The inflate
 * overloads create the tree and delegate to bind. bind resolves each child by id and either
 * returns a fully populated binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MultipleTextViewGroup;

public final class ActivityServiceCoverAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout appTitleLayout;

    @NonNull
    public final ImageView scrBtnBack;

    @NonNull
    public final Button scrBtnSave;

    /**
     * A custom view class that bind treats like any other required child. A layout that puts a
     * different class at scr_mtvg fails during bind with a ClassCastException.
     */
    @NonNull
    public final MultipleTextViewGroup scrMtvg;

    @NonNull
    public final TextView scrTvTitle;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private ActivityServiceCoverAreaBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout appTitleLayout, @NonNull ImageView scrBtnBack,
            @NonNull Button scrBtnSave, @NonNull MultipleTextViewGroup scrMtvg,
            @NonNull TextView scrTvTitle) {
        this.rootView = rootView;
        this.appTitleLayout = appTitleLayout;
        this.scrBtnBack = scrBtnBack;
        this.scrBtnSave = scrBtnSave;
        this.scrMtvg = scrMtvg;
        this.scrTvTitle = scrTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityServiceCoverAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the returned root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceCoverAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; a given parent only supplies layout params until the addView
        // below attaches the root.
        View root = inflater.inflate(R.layout.activity_service_cover_area, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceCoverAreaBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out with id left at the failing id, so later ids are never
        // searched.
        missingId: {
            id = R.id.app_title_layout;
            RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (appTitleLayout == null) {
                break missingId;
            }

            id = R.id.scr_btn_back;
            ImageView scrBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (scrBtnBack == null) {
                break missingId;
            }

            id = R.id.scr_btn_save;
            Button scrBtnSave = ViewBindings.findChildViewById(rootView, id);
            if (scrBtnSave == null) {
                break missingId;
            }

            id = R.id.scr_mtvg;
            MultipleTextViewGroup scrMtvg = ViewBindings.findChildViewById(rootView, id);
            if (scrMtvg == null) {
                break missingId;
            }

            id = R.id.scr_tv_title;
            TextView scrTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (scrTvTitle == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root type throws a
            // ClassCastException.
            return new ActivityServiceCoverAreaBinding((LinearLayout) rootView, appTitleLayout,
                    scrBtnBack, scrBtnSave, scrMtvg, scrTvTitle);
        }
        // getResourceName turns the int id into a readable name so the exception shows which view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
