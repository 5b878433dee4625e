/*
 * Binds the context_menu_for_chat_title layout, giving typed access to three TextViews and one
 * plain View inside its FrameLayout root. inflate produces the tree and passes it to bind. bind
 * resolves the four ids in order and constructs the binding only when all are present; otherwise
 * it throws, naming the first missing id.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ContextMenuForChatTitleBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView itemBtnFeedback;

    @NonNull
    public final TextView itemBtnUserChat;

    @NonNull
    public final TextView itemBtnUserInfo;

    /**
     * This field is typed only as View, so the layout may use any view class for this id without a
     * cast failure.
     */
    @NonNull
    public final View itemUserChatLine;

    private ContextMenuForChatTitleBinding(@NonNull FrameLayout rootView,
                                           @NonNull TextView itemBtnFeedback, @NonNull TextView itemBtnUserChat,
                                           @NonNull TextView itemBtnUserInfo, @NonNull View itemUserChatLine) {
        this.rootView = rootView;
        this.itemBtnFeedback = itemBtnFeedback;
        this.itemBtnUserChat = itemBtnUserChat;
        this.itemBtnUserInfo = itemBtnUserInfo;
        this.itemUserChatLine = itemUserChatLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContextMenuForChatTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContextMenuForChatTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Any parent only supplies layout params here. addView does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.context_menu_for_chat_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContextMenuForChatTitleBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id on the lookup that failed. For example, if item_btn_user_info is
        // absent, the first two lookups succeed and the exception names item_btn_user_info.
        missingId: {
            id = R.id.item_btn_feedback;
            TextView itemBtnFeedback = ViewBindings.findChildViewById(rootView, id);
            if (itemBtnFeedback == null) {
                break missingId;
            }

            id = R.id.item_btn_user_chat;
            TextView itemBtnUserChat = ViewBindings.findChildViewById(rootView, id);
            if (itemBtnUserChat == null) {
                break missingId;
            }

            id = R.id.item_btn_user_info;
            TextView itemBtnUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (itemBtnUserInfo == null) {
                break missingId;
            }

            id = R.id.item_user_chat_line;
            View itemUserChatLine = ViewBindings.findChildViewById(rootView, id);
            if (itemUserChatLine == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new ContextMenuForChatTitleBinding((FrameLayout) rootView, itemBtnFeedback,
                    itemBtnUserChat, itemBtnUserInfo, itemUserChatLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
