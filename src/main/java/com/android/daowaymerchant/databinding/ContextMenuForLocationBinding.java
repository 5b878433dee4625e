/*
 * Holds only the LinearLayout root of the context_menu_for_location layout; no child ids are
 * resolved.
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

public final class ContextMenuForLocationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ContextMenuForLocationBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContextMenuForLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContextMenuForLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The call returns this layout's root because attachToRoot is false. If attachToParent is
        // set, addView attaches the root afterward and throws when parent is null.
        View root = inflater.inflate(R.layout.context_menu_for_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContextMenuForLocationBinding bind(@NonNull View rootView) {
        // A null view fails here with the message rootView. A non-null view that is not a
        // LinearLayout throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ContextMenuForLocationBinding((LinearLayout) rootView);
    }
}
