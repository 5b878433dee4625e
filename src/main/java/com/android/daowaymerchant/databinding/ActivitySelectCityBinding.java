/*
 * Wraps the activity_select_city layout in an object whose fields point straight at its root,
 * title layout, back image and recycler view. Both inflate overloads build the view tree from the
 * layout and pass it to bind, which finds each child by id and hands them to the private
 * constructor. bind also works on its own with a tree inflated elsewhere. A missing child stops
 * binding with a NullPointerException that names its resource, so bind never returns a half-filled
 * instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivitySelectCityBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; its LinearLayout type relies on the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout appTitleLayout;

    @NonNull
    public final ImageView selectCityBtnBack;

    @NonNull
    public final RecyclerView selectCityRecyclerview;

    private ActivitySelectCityBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout appTitleLayout, @NonNull ImageView selectCityBtnBack,
            @NonNull RecyclerView selectCityRecyclerview) {
        this.rootView = rootView;
        this.appTitleLayout = appTitleLayout;
        this.selectCityBtnBack = selectCityBtnBack;
        this.selectCityRecyclerview = selectCityRecyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout attributes on the layout's root are not applied, and the caller
        // must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than parent, and
        // that root is the view bind must receive; addView does the attaching instead.
        View root = inflater.inflate(R.layout.activity_select_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectCityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup sets id first, so after any break id still holds the id that failed.
        missingId: {
            id = R.id.app_title_layout;
            RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (appTitleLayout == null) {
                break missingId;
            }

            id = R.id.select_city_btn_back;
            ImageView selectCityBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (selectCityBtnBack == null) {
                break missingId;
            }

            id = R.id.select_city_recyclerview;
            RecyclerView selectCityRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (selectCityRecyclerview == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view; the cast throws ClassCastException
            // if the layout's root is not a LinearLayout.
            return new ActivitySelectCityBinding((LinearLayout) rootView, appTitleLayout,
                    selectCityBtnBack, selectCityRecyclerview);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
