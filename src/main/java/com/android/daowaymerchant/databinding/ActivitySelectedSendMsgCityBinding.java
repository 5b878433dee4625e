/*
 * Binds the activity_selected_send_msg_city layout: a LinearLayout root with a title
 * RelativeLayout, a back ImageView, a confirm Button and a RecyclerView. inflate leads to bind,
 * which leads to the private constructor, and bind can also be called on its own with a tree
 * inflated elsewhere. Each child must be present under the root. The first missing one stops
 * binding with a NullPointerException naming its id, so callers get either all four views or none.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

/**
 * Holds no state beyond the five view references, each assigned once.
 */
public final class ActivitySelectedSendMsgCityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout appTitleLayout;

    @NonNull
    public final ImageView selectSendMsgBtnBack;

    @NonNull
    public final Button selectSendMsgBtnConfirm;

    /**
     * The view at select_send_msg_recyclerview must be an androidx RecyclerView or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerView selectSendMsgRecyclerview;

    private ActivitySelectedSendMsgCityBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout appTitleLayout, @NonNull ImageView selectSendMsgBtnBack,
            @NonNull Button selectSendMsgBtnConfirm,
            @NonNull RecyclerView selectSendMsgRecyclerview) {
        this.rootView = rootView;
        this.appTitleLayout = appTitleLayout;
        this.selectSendMsgBtnBack = selectSendMsgBtnBack;
        this.selectSendMsgBtnConfirm = selectSendMsgBtnConfirm;
        this.selectSendMsgRecyclerview = selectSendMsgRecyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectedSendMsgCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves attaching to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectedSendMsgCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout root even when parent is given; parent is used
        // only for layout params.
        View root = inflater.inflate(R.layout.activity_selected_send_msg_city, parent, false);
        if (attachToParent) {
            // Attaching happens after inflation and before binding, so bind gets the same root
            // either way.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectedSendMsgCityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups go title layout, back, confirm, then recycler view. For example, if the confirm
        // button and the recycler view are both missing, the break happens at
        // select_send_msg_btn_confirm and only that id is reported.
        missingId: {
            id = R.id.app_title_layout;
            RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (appTitleLayout == null) {
                break missingId;
            }

            id = R.id.select_send_msg_btn_back;
            ImageView selectSendMsgBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (selectSendMsgBtnBack == null) {
                break missingId;
            }

            id = R.id.select_send_msg_btn_confirm;
            Button selectSendMsgBtnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (selectSendMsgBtnConfirm == null) {
                break missingId;
            }

            id = R.id.select_send_msg_recyclerview;
            RecyclerView selectSendMsgRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (selectSendMsgRecyclerview == null) {
                break missingId;
            }

            // All four views were found; the root must be a LinearLayout for the cast.
            return new ActivitySelectedSendMsgCityBinding((LinearLayout) rootView, appTitleLayout,
                    selectSendMsgBtnBack, selectSendMsgBtnConfirm, selectSendMsgRecyclerview);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
