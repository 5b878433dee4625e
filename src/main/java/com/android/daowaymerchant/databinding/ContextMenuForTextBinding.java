/*
 * Keeps a reference to the LinearLayout root of the context_menu_for_text layout and resolves no
 * child views.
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

public final class ContextMenuForTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ContextMenuForTextBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContextMenuForTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContextMenuForTextBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the root's layout params. The addView below attaches the
        // root and requires a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.context_menu_for_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContextMenuForTextBinding bind(@NonNull View rootView) {
        // bind looks up no ids, so the only failures are this null check and a ClassCastException
        // when the root is not a LinearLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ContextMenuForTextBinding((LinearLayout) rootView);
    }
}
