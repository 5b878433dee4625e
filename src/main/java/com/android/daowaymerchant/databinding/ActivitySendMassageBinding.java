/*
 * Binds the activity_send_massage layout. The inflate overloads create the view tree and pass it
 * to bind, which looks up six required child views by id in a fixed order. It then returns a
 * binding holding those views together with the LinearLayout root. If any lookup returns null,
 * bind stops at that id and throws a NullPointerException carrying its resource name, so no field
 * of a returned binding is null.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivitySendMassageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as RelativeLayout here, whereas ActivitySelectedTrainingTechBinding types the same
     * app_title_layout id as FrameLayout. Each binding follows the view class declared in its own
     * layout.
     */
    @NonNull
    public final RelativeLayout appTitleLayout;

    @NonNull
    public final ImageView sendMsgBtnBack;

    @NonNull
    public final Button sendMsgBtnSend;

    @NonNull
    public final EditText sendMsgEtInput;

    @NonNull
    public final TextView sendMsgTvCity;

    @NonNull
    public final TextView sendMsgTvInputNum;

    /**
     * Private; only bind calls it, after every argument has been found non-null.
     */
    private ActivitySendMassageBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout appTitleLayout, @NonNull ImageView sendMsgBtnBack,
            @NonNull Button sendMsgBtnSend, @NonNull EditText sendMsgEtInput,
            @NonNull TextView sendMsgTvCity, @NonNull TextView sendMsgTvInputNum) {
        this.rootView = rootView;
        this.appTitleLayout = appTitleLayout;
        this.sendMsgBtnBack = sendMsgBtnBack;
        this.sendMsgBtnSend = sendMsgBtnSend;
        this.sendMsgEtInput = sendMsgEtInput;
        this.sendMsgTvCity = sendMsgTvCity;
        this.sendMsgTvInputNum = sendMsgTvInputNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySendMassageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the caller must attach or set the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySendMassageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the addView below does any attaching, so bind always gets the
        // layout's own root rather than parent.
        View root = inflater.inflate(R.layout.activity_send_massage, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySendMassageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. The first null breaks out with id still set to that view's
        // id, and the remaining lookups are skipped.
        missingId: {
            id = R.id.app_title_layout;
            RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (appTitleLayout == null) {
                break missingId;
            }

            id = R.id.send_msg_btn_back;
            ImageView sendMsgBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (sendMsgBtnBack == null) {
                break missingId;
            }

            id = R.id.send_msg_btn_send;
            Button sendMsgBtnSend = ViewBindings.findChildViewById(rootView, id);
            if (sendMsgBtnSend == null) {
                break missingId;
            }

            id = R.id.send_msg_et_input;
            EditText sendMsgEtInput = ViewBindings.findChildViewById(rootView, id);
            if (sendMsgEtInput == null) {
                break missingId;
            }

            id = R.id.send_msg_tv_city;
            TextView sendMsgTvCity = ViewBindings.findChildViewById(rootView, id);
            if (sendMsgTvCity == null) {
                break missingId;
            }

            id = R.id.send_msg_tv_input_num;
            TextView sendMsgTvInputNum = ViewBindings.findChildViewById(rootView, id);
            if (sendMsgTvInputNum == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast assumes the layout root is a
            // LinearLayout and throws a ClassCastException otherwise.
            return new ActivitySendMassageBinding((LinearLayout) rootView, appTitleLayout,
                    sendMsgBtnBack, sendMsgBtnSend, sendMsgEtInput, sendMsgTvCity, sendMsgTvInputNum
                    );
        }
        // Turns the failed int id into its readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
