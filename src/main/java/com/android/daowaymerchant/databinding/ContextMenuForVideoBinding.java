/*
 * Wraps the LinearLayout root of the context_menu_for_video layout; no child views are looked up.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.daowaymerchant.R;

public final class ContextMenuForVideoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ContextMenuForVideoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContextMenuForVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContextMenuForVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The call returns the inflated root, not the parent, because attachToRoot is false.
        // addView attaches the root afterward when requested, so parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.context_menu_for_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContextMenuForVideoBinding bind(@NonNull View rootView) {
        // There are no child lookups, so bind fails only on a null view, reported as rootView, or
        // at the LinearLayout cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ContextMenuForVideoBinding((LinearLayout) rootView);
    }
}
