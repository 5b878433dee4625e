/*
 * Wraps the root LinearLayout of the context_menu_for_image layout. No child views are looked up,
 * so the binding carries only the root.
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

public final class ContextMenuForImageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ContextMenuForImageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContextMenuForImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContextMenuForImageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params. Attaching happens through addView, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.context_menu_for_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContextMenuForImageBinding bind(@NonNull View rootView) {
        // The null check is the only validation bind makes, and it reports failure as a
        // NullPointerException with the message rootView. A root of another type fails at the cast
        // instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ContextMenuForImageBinding((LinearLayout) rootView);
    }
}
