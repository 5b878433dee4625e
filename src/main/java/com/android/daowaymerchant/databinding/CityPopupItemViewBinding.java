/*
 * Inflates or wraps the city_popup_item_view layout and exposes four of its child views as typed
 * final fields, so callers avoid repeated findViewById calls. inflate builds the view tree and
 * hands it to bind, and bind can also wrap a tree the caller already holds. bind looks up each
 * child and calls the private constructor only when all four exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class CityPopupItemViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemExpressBtnLayout;

    @NonNull
    public final ImageView itemExpressIvIcon;

    @NonNull
    public final TextView itemExpressTvName;

    @NonNull
    public final TextView itemExpressTvTitle;

    private CityPopupItemViewBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout itemExpressBtnLayout,
                                     @NonNull ImageView itemExpressIvIcon,
                                     @NonNull TextView itemExpressTvName,
                                     @NonNull TextView itemExpressTvTitle) {
        this.rootView = rootView;
        this.itemExpressBtnLayout = itemExpressBtnLayout;
        this.itemExpressIvIcon = itemExpressIvIcon;
        this.itemExpressTvName = itemExpressTvName;
        this.itemExpressTvTitle = itemExpressTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CityPopupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityPopupItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params for the
        // root, while the call still returns this layout's root rather than the parent. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.city_popup_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityPopupItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id naming the view that was
        // not found. Only the first missing view in this order is reported.
        missingId: {
            id = R.id.item_express_btn_layout;
            // findChildViewById searches the descendants of rootView, not rootView itself.
            LinearLayout itemExpressBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemExpressBtnLayout == null) {
                break missingId;
            }

            id = R.id.item_express_iv_icon;
            ImageView itemExpressIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemExpressIvIcon == null) {
                break missingId;
            }

            id = R.id.item_express_tv_name;
            TextView itemExpressTvName = ViewBindings.findChildViewById(rootView, id);
            if (itemExpressTvName == null) {
                break missingId;
            }

            id = R.id.item_express_tv_title;
            TextView itemExpressTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemExpressTvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a LinearLayout.
            return new CityPopupItemViewBinding((LinearLayout) rootView,
                    itemExpressBtnLayout, itemExpressIvIcon, itemExpressTvName, itemExpressTvTitle);
        }
        // Converts the numeric id into its resource name so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
