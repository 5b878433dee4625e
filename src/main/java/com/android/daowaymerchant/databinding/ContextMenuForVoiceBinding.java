/*
 * Binds the context_menu_for_voice layout, a LinearLayout root whose descendants include a
 * RelativeLayout and a TextView that callers reach through two final fields. inflate builds the
 * tree and delegates to bind, which looks up both ids and builds the binding only if both are
 * found.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ContextMenuForVoiceBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with the menu_txt_copy id must be a RelativeLayout, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout menuTxtCopy;

    @NonNull
    public final TextView menuTxtSave;

    private ContextMenuForVoiceBinding(@NonNull LinearLayout rootView,
                                       @NonNull RelativeLayout menuTxtCopy, @NonNull TextView menuTxtSave) {
        this.rootView = rootView;
        this.menuTxtCopy = menuTxtCopy;
        this.menuTxtSave = menuTxtSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContextMenuForVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContextMenuForVoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root. Attaching is done by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.context_menu_for_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContextMenuForVoiceBinding bind(@NonNull View rootView) {
        int id;
        // On failure id still holds the id just searched. For example, when only the copy view
        // exists, id holds menu_txt_save, and the code after the block turns it into the exception
        // message.
        missingId: {
            id = R.id.menu_txt_copy;
            RelativeLayout menuTxtCopy = ViewBindings.findChildViewById(rootView, id);
            if (menuTxtCopy == null) {
                break missingId;
            }

            id = R.id.menu_txt_save;
            TextView menuTxtSave = ViewBindings.findChildViewById(rootView, id);
            if (menuTxtSave == null) {
                break missingId;
            }

            return new ContextMenuForVoiceBinding((LinearLayout) rootView, menuTxtCopy, menuTxtSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
