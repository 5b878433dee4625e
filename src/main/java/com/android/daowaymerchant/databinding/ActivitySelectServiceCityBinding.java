/*
 * Gives typed references into the activity_select_service_city layout: a title RelativeLayout, a
 * back image, a LinearLayout named sscCityLayout and a MultipleTextViewGroup. Both inflate
 * overloads come down to inflating the layout detached, adding it to parent if asked, then calling
 * bind. bind resolves the four ids in field order and constructs the binding only when all of them
 * are present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.MultipleTextViewGroup;

public final class ActivitySelectServiceCityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout appTitleLayout;

    @NonNull
    public final ImageView sscBtnBack;

    @NonNull
    public final LinearLayout sscCityLayout;

    /**
     * Declared with the MultipleTextViewGroup class from com.android.view, so the view at ssc_mtvg
     * must be of that class for bind to succeed.
     */
    @NonNull
    public final MultipleTextViewGroup sscMtvg;

    private ActivitySelectServiceCityBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout appTitleLayout, @NonNull ImageView sscBtnBack,
            @NonNull LinearLayout sscCityLayout, @NonNull MultipleTextViewGroup sscMtvg) {
        this.rootView = rootView;
        this.appTitleLayout = appTitleLayout;
        this.sscBtnBack = sscBtnBack;
        this.sscCityLayout = sscCityLayout;
        this.sscMtvg = sscMtvg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectServiceCityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectServiceCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflate's return value the layout root; here parent only shapes
        // its layout params.
        View root = inflater.inflate(R.layout.activity_select_service_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectServiceCityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is reassigned before each lookup, so the code after the block reports the exact id
        // that was missing.
        missingId: {
            id = R.id.app_title_layout;
            RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (appTitleLayout == null) {
                break missingId;
            }

            id = R.id.ssc_btn_back;
            ImageView sscBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (sscBtnBack == null) {
                break missingId;
            }

            id = R.id.ssc_city_layout;
            LinearLayout sscCityLayout = ViewBindings.findChildViewById(rootView, id);
            if (sscCityLayout == null) {
                break missingId;
            }

            id = R.id.ssc_mtvg;
            // A view of another class at ssc_mtvg throws ClassCastException on this assignment
            // instead of breaking out.
            MultipleTextViewGroup sscMtvg = ViewBindings.findChildViewById(rootView, id);
            if (sscMtvg == null) {
                break missingId;
            }

            // The cast to LinearLayout holds only if the layout's root is a LinearLayout.
            return new ActivitySelectServiceCityBinding((LinearLayout) rootView, appTitleLayout,
                    sscBtnBack, sscCityLayout, sscMtvg);
        }
        // getResourceName yields the package-qualified name, which the message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
