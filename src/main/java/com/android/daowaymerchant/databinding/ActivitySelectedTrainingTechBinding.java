/*
 * Wraps the inflated activity_selected_training_tech layout and exposes its LinearLayout root plus
 * twenty typed view fields, so callers reach views without repeated lookups. The inflate overloads
 * build the view tree from the layout resource and hand it to bind. bind resolves every required
 * child by id and constructs the binding only when all of them are found. A single missing view
 * aborts with a NullPointerException naming that view's resource, so a returned binding never
 * holds a null field. Instances keep no state beyond the references fixed at construction.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout class.
 */
public final class ActivitySelectedTrainingTechBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout appTitleLayout;

    @NonNull
    public final ImageView sttBtnBack;

    @NonNull
    public final ImageView sttBtnSearch;

    @NonNull
    public final Button sttBtnSubmit;

    @NonNull
    public final ImageView sttButtonClose;

    @NonNull
    public final CardView sttButtonMoreSelected;

    @NonNull
    public final ImageView sttEditIvClear;

    @NonNull
    public final EditText sttEditSearch;

    /**
     * Typed as plain View, so only View methods are reachable without a cast, and bind accepts
     * whatever view class carries this id.
     */
    @NonNull
    public final View sttLayoutBlackBg;

    @NonNull
    public final LinearLayout sttLayoutNoData;

    @NonNull
    public final LinearLayout sttLayoutSearchNoData;

    @NonNull
    public final LinearLayout sttLayoutSelected;

    /**
     * bind attaches no adapter or layout manager to this or any other RecyclerView field; the
     * caller must do that before any of them can show items.
     */
    @NonNull
    public final RecyclerView sttRecyclerSelectedShousuo;

    @NonNull
    public final RecyclerView sttRecyclerSelectedZhankai;

    @NonNull
    public final RecyclerView sttRecyclerview;

    @NonNull
    public final Button sttSearchBtnCancel;

    @NonNull
    public final RelativeLayout sttSearchInputLayout;

    @NonNull
    public final FrameLayout sttSearchListLayout;

    @NonNull
    public final RecyclerView sttSearchRecyclerview;

    @NonNull
    public final TextView sttTextSelectedTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor stores the references as given, with no checks of its own.
     */
    private ActivitySelectedTrainingTechBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout appTitleLayout, @NonNull ImageView sttBtnBack,
            @NonNull ImageView sttBtnSearch, @NonNull Button sttBtnSubmit,
            @NonNull ImageView sttButtonClose, @NonNull CardView sttButtonMoreSelected,
            @NonNull ImageView sttEditIvClear, @NonNull EditText sttEditSearch,
            @NonNull View sttLayoutBlackBg, @NonNull LinearLayout sttLayoutNoData,
            @NonNull LinearLayout sttLayoutSearchNoData, @NonNull LinearLayout sttLayoutSelected,
            @NonNull RecyclerView sttRecyclerSelectedShousuo,
            @NonNull RecyclerView sttRecyclerSelectedZhankai, @NonNull RecyclerView sttRecyclerview,
            @NonNull Button sttSearchBtnCancel, @NonNull RelativeLayout sttSearchInputLayout,
            @NonNull FrameLayout sttSearchListLayout, @NonNull RecyclerView sttSearchRecyclerview,
            @NonNull TextView sttTextSelectedTitle) {
        this.rootView = rootView;
        this.appTitleLayout = appTitleLayout;
        this.sttBtnBack = sttBtnBack;
        this.sttBtnSearch = sttBtnSearch;
        this.sttBtnSubmit = sttBtnSubmit;
        this.sttButtonClose = sttButtonClose;
        this.sttButtonMoreSelected = sttButtonMoreSelected;
        this.sttEditIvClear = sttEditIvClear;
        this.sttEditSearch = sttEditSearch;
        this.sttLayoutBlackBg = sttLayoutBlackBg;
        this.sttLayoutNoData = sttLayoutNoData;
        this.sttLayoutSearchNoData = sttLayoutSearchNoData;
        this.sttLayoutSelected = sttLayoutSelected;
        this.sttRecyclerSelectedShousuo = sttRecyclerSelectedShousuo;
        this.sttRecyclerSelectedZhankai = sttRecyclerSelectedZhankai;
        this.sttRecyclerview = sttRecyclerview;
        this.sttSearchBtnCancel = sttSearchBtnCancel;
        this.sttSearchInputLayout = sttSearchInputLayout;
        this.sttSearchListLayout = sttSearchListLayout;
        this.sttSearchRecyclerview = sttSearchRecyclerview;
        this.sttTextSelectedTitle = sttTextSelectedTitle;
    }

    /**
     * Returns the same LinearLayout that bind received, on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the XML layout params of the root
     * are not resolved against a container, and the caller must attach the root itself.
     */
    @NonNull
    public static ActivitySelectedTrainingTechBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectedTrainingTechBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params
        // here. The addView below does the attaching, which keeps the layout's own root, not the
        // parent, as the value passed to bind.
        View root = inflater.inflate(R.layout.activity_selected_training_tech, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectedTrainingTechBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup just failed, which the exception message reports.
        int id;
        // Each step sets id, searches beneath rootView, and breaks on null, so the lookups after a
        // failure never run. The order only decides which id is reported. For example, if both
        // stt_btn_back and stt_edit_search are absent, the break at stt_btn_back fires first and
        // only that name appears in the message.
        missingId: {
            id = R.id.app_title_layout;
            // findChildViewById returns a generic type inferred from this assignment. A view that
            // has this id but a different class therefore fails here with a ClassCastException
            // rather than producing null. The same holds for every typed lookup below.
            FrameLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (appTitleLayout == null) {
                break missingId;
            }

            id = R.id.stt_btn_back;
            ImageView sttBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (sttBtnBack == null) {
                break missingId;
            }

            id = R.id.stt_btn_search;
            ImageView sttBtnSearch = ViewBindings.findChildViewById(rootView, id);
            if (sttBtnSearch == null) {
                break missingId;
            }

            id = R.id.stt_btn_submit;
            Button sttBtnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (sttBtnSubmit == null) {
                break missingId;
            }

            id = R.id.stt_button_close;
            ImageView sttButtonClose = ViewBindings.findChildViewById(rootView, id);
            if (sttButtonClose == null) {
                break missingId;
            }

            id = R.id.stt_button_more_selected;
            CardView sttButtonMoreSelected = ViewBindings.findChildViewById(rootView, id);
            if (sttButtonMoreSelected == null) {
                break missingId;
            }

            id = R.id.stt_edit_iv_clear;
            ImageView sttEditIvClear = ViewBindings.findChildViewById(rootView, id);
            if (sttEditIvClear == null) {
                break missingId;
            }

            id = R.id.stt_edit_search;
            EditText sttEditSearch = ViewBindings.findChildViewById(rootView, id);
            if (sttEditSearch == null) {
                break missingId;
            }

            id = R.id.stt_layout_black_bg;
            View sttLayoutBlackBg = ViewBindings.findChildViewById(rootView, id);
            if (sttLayoutBlackBg == null) {
                break missingId;
            }

            id = R.id.stt_layout_no_data;
            LinearLayout sttLayoutNoData = ViewBindings.findChildViewById(rootView, id);
            if (sttLayoutNoData == null) {
                break missingId;
            }

            id = R.id.stt_layout_search_no_data;
            LinearLayout sttLayoutSearchNoData = ViewBindings.findChildViewById(rootView, id);
            if (sttLayoutSearchNoData == null) {
                break missingId;
            }

            id = R.id.stt_layout_selected;
            LinearLayout sttLayoutSelected = ViewBindings.findChildViewById(rootView, id);
            if (sttLayoutSelected == null) {
                break missingId;
            }

            id = R.id.stt_recycler_selected_shousuo;
            RecyclerView sttRecyclerSelectedShousuo = ViewBindings.findChildViewById(rootView, id);
            if (sttRecyclerSelectedShousuo == null) {
                break missingId;
            }

            id = R.id.stt_recycler_selected_zhankai;
            RecyclerView sttRecyclerSelectedZhankai = ViewBindings.findChildViewById(rootView, id);
            if (sttRecyclerSelectedZhankai == null) {
                break missingId;
            }

            id = R.id.stt_recyclerview;
            RecyclerView sttRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (sttRecyclerview == null) {
                break missingId;
            }

            id = R.id.stt_search_btn_cancel;
            Button sttSearchBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (sttSearchBtnCancel == null) {
                break missingId;
            }

            id = R.id.stt_search_input_layout;
            RelativeLayout sttSearchInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (sttSearchInputLayout == null) {
                break missingId;
            }

            id = R.id.stt_search_list_layout;
            FrameLayout sttSearchListLayout = ViewBindings.findChildViewById(rootView, id);
            if (sttSearchListLayout == null) {
                break missingId;
            }

            id = R.id.stt_search_recyclerview;
            RecyclerView sttSearchRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (sttSearchRecyclerview == null) {
                break missingId;
            }

            id = R.id.stt_text_selected_title;
            TextView sttTextSelectedTitle = ViewBindings.findChildViewById(rootView, id);
            if (sttTextSelectedTitle == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The cast assumes the layout's root
            // is a LinearLayout; any other root type throws a ClassCastException here.
            return new ActivitySelectedTrainingTechBinding((LinearLayout) rootView, appTitleLayout,
                    sttBtnBack, sttBtnSearch, sttBtnSubmit, sttButtonClose, sttButtonMoreSelected,
                    sttEditIvClear, sttEditSearch, sttLayoutBlackBg, sttLayoutNoData,
                    sttLayoutSearchNoData, sttLayoutSelected, sttRecyclerSelectedShousuo,
                    sttRecyclerSelectedZhankai, sttRecyclerview, sttSearchBtnCancel,
                    sttSearchInputLayout, sttSearchListLayout, sttSearchRecyclerview,
                    sttTextSelectedTitle);
        }
        // Converts the failing numeric id into its full resource name, so the message identifies
        // the view. For example, a missing stt_btn_submit is reported with a name ending in
        // id/stt_btn_submit.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
