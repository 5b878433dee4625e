/*
 * Binds the activity_select_price_desc_example layout: a LinearLayout root holding two TextViews
 * and a ViewPager. Callers get an instance from inflate or bind and reach the cancel text, the use
 * text and the pager through the public fields, with no id lookups of their own. bind checks the
 * three ids in turn and throws a NullPointerException naming the first one it cannot find, so a
 * returned instance always has every field set.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.android.daowaymerchant.R;

public final class ActivitySelectPriceDescExampleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both exampleBtn fields are TextViews, not Buttons, so only TextView methods are available
     * through them.
     */
    @NonNull
    public final TextView exampleBtnCancel;

    @NonNull
    public final TextView exampleBtnUse;

    @NonNull
    public final ViewPager exampleViewpager;

    private ActivitySelectPriceDescExampleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView exampleBtnCancel, @NonNull TextView exampleBtnUse,
            @NonNull ViewPager exampleViewpager) {
        this.rootView = rootView;
        this.exampleBtnCancel = exampleBtnCancel;
        this.exampleBtnUse = exampleBtnUse;
        this.exampleViewpager = exampleViewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectPriceDescExampleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no parent and no layout params
        // from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectPriceDescExampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps the returned view the layout's root,
        // whatever value attachToParent has.
        View root = inflater.inflate(R.layout.activity_select_price_desc_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectPriceDescExampleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Checks run cancel, then use, then viewpager; if both TextViews are absent the message
        // names example_btn_cancel only.
        missingId: {
            id = R.id.example_btn_cancel;
            TextView exampleBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (exampleBtnCancel == null) {
                break missingId;
            }

            id = R.id.example_btn_use;
            TextView exampleBtnUse = ViewBindings.findChildViewById(rootView, id);
            if (exampleBtnUse == null) {
                break missingId;
            }

            id = R.id.example_viewpager;
            ViewPager exampleViewpager = ViewBindings.findChildViewById(rootView, id);
            if (exampleViewpager == null) {
                break missingId;
            }

            // Requires the inflated root to be a LinearLayout, or the cast throws
            // ClassCastException.
            return new ActivitySelectPriceDescExampleBinding((LinearLayout) rootView,
                    exampleBtnCancel, exampleBtnUse, exampleViewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
