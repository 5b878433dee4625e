/*
 * Binds the dialog_actionsheet layout and exposes a LinearLayout, a ScrollView and a TextView
 * found below its LinearLayout root. Callers either use inflate, which creates the tree and then
 * calls bind, or call bind on an existing tree. bind finds the three ids in order and creates the
 * binding only when all of them exist.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class DialogActionsheetBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llayOther;

    @NonNull
    public final ScrollView scrollLayout;

    @NonNull
    public final TextView txtCancel;

    private DialogActionsheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llayOther,
                                     @NonNull ScrollView scrollLayout, @NonNull TextView txtCancel) {
        this.rootView = rootView;
        this.llayOther = llayOther;
        this.scrollLayout = scrollLayout;
        this.txtCancel = txtCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActionsheetBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The call returns the inflated root rather than the parent because attachToRoot is false.
        // addView then attaches it if requested, and fails if parent is null.
        View root = inflater.inflate(R.layout.dialog_actionsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActionsheetBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run llay_other, then scroll_layout, then txt_cancel. A break keeps id at the
        // first one missing, and the code after the block names it in the thrown exception.
        missingId: {
            id = R.id.llay_other;
            LinearLayout llayOther = ViewBindings.findChildViewById(rootView, id);
            if (llayOther == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.txt_cancel;
            TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtCancel == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here.
            return new DialogActionsheetBinding((LinearLayout) rootView, llayOther, scrollLayout,
                    txtCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
