/*
 * Shows a choice between photo signing and online signing of a contract, and reports the chosen
 * mode through MyOnSignResultListener when Confirm is pressed. The constructor builds and shows
 * the dialog at once, preselecting a mode from the service info cached in ServiceManager.
 * loadServiceInfo then fetches fresh info, caches it and reselects. changeBtnSelected is the one
 * place that restyles both options and writes the type field; for online signing it also checks
 * the company verification status to set the hint and the Confirm button. The listener gets
 * whatever type holds at click time, which may be negative when online signing cannot proceed.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.MyDownloadListener;

import org.json.JSONObject;

public class ContractSignDialog {
    /**
     * Views of the two option cards: suffix 1 is photo signing and suffix 2 is online signing;
     * ivGou_1 and ivGou_2 are check marks, and changeBtnSelected makes exactly one of them
     * visible.
     */
    private final View btnLayout_1;
    private final View btnLayout_2;
    private final ImageView iv_1;
    private final ImageView iv_2;
    private final ImageView ivGou_1;
    private final ImageView ivGou_2;
    private final TextView tvBtn1;
    private final TextView tvBtn2;
    private final TextView tvBtn2_1;
    private final TextView tvDesc_1;
    private final TextView tvDesc_2;
    private final TextView tvHint;


    /**
     * Everything happens here: layout setup, view lookup, initial selection, show() and the
     * network refresh; the class has no other public method, so the caller keeps no way to show it
     * again after dismissal.
     */
    public ContractSignDialog(Activity activity, MyOnSignResultListener listener) {
        this.mActivity = activity;
        Dialog mDialog = new Dialog(activity, R.style.dialog_no_title);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置对话框无标题，需要在 mDialog.show()前调用
        mDialog.setCanceledOnTouchOutside(true); // 点击外部取消
        mDialog.setContentView(R.layout.dialog_sign_select_type);

        btnLayout_1 = mDialog.findViewById(R.id.dialog_sign_layout_1);
        btnLayout_2 = mDialog.findViewById(R.id.dialog_sign_layout_2);
        iv_1 = mDialog.findViewById(R.id.dialog_sign_iv_1);
        iv_2 = mDialog.findViewById(R.id.dialog_sign_iv_2);
        ivGou_1 = mDialog.findViewById(R.id.dialog_sign_iv_gou_1);
        ivGou_2 = mDialog.findViewById(R.id.dialog_sign_iv_gou_2);
        tvBtn1 = mDialog.findViewById(R.id.dialog_sign_btn_1);
        tvBtn2 = mDialog.findViewById(R.id.dialog_sign_btn_2);
        tvBtn2_1 = mDialog.findViewById(R.id.dialog_sign_btn_2_1);
        tvDesc_1 = mDialog.findViewById(R.id.dialog_sign_ts_1);
        tvDesc_2 = mDialog.findViewById(R.id.dialog_sign_ts_2);
        tvHint = mDialog.findViewById(R.id.dialog_sign_tv_hint);
        // btnConfirm must be assigned before the initial changeBtnSelected call below, because
        // both branches of that method write its enabled state and alpha.
        btnConfirm = mDialog.findViewById(R.id.btn_confirm);

        btnLayout_1.setOnClickListener(v -> changeBtnSelected(true));

        // Tapping the online card selects it only when there is no cached service or openContract
        // equals 1; otherwise the selection stays as it is and the contact notice is built
        // instead.
        btnLayout_2.setOnClickListener(v -> {
            // 判断是否开通合同，是否在线签约
            Service1 service = ServiceManager.getInstance(activity).getServiceOnline();
            if (service == null || service.getOpenContract() == 1) {
                changeBtnSelected(false);
            } else {
                showContractDialog();
            }
        });

        // Initial choice comes from the cached service, before the network result: null or
        // openContract 1 selects online, anything else selects photo. Example: a cached
        // openContract of 0 gives type 1.
        Service1 cachedService = ServiceManager.getInstance(activity).getServiceOnline();
        if (cachedService == null || cachedService.getOpenContract() == 1) {
            changeBtnSelected(false);
        } else {
            changeBtnSelected(true);
        }

        mDialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> mDialog.dismiss());
        // Passes the current type, which can be 1, 2, -1 or -2, and dismisses whether or not a
        // listener was given.
        mDialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onResult(type);
            }
            mDialog.dismiss();
        });

        Window window = mDialog.getWindow();
        if (window != null) {
            // Dialog width is 80% of the screen width, set before show(); for example, a 1080 px
            // screen gives 864 px.
            window.getAttributes().width = (int) (0.8d * Util.getScreenWidth(activity));
        }
        mDialog.show();

        // Called after show(), so the selection based on the cache stays visible until the
        // response arrives and changeBtnSelected runs again.
        loadServiceInfo();
    }

    private int type; // 1-拍照签约，2-在线签约，负数-签约账户未通过认证或无服务信息
    private final Activity mActivity;
    private final Button btnConfirm;

    /**
     * A true argument selects photo signing and always sets type 1 with Confirm enabled; false
     * selects online signing and derives type from the cached service's company verification.
     */
    private void changeBtnSelected(boolean first) {
        if (first) {
            this.type = 1;
            tvBtn1.setTextColor(ContextCompat.getColor(mActivity, R.color.text_1));
            tvDesc_1.setTextColor(ContextCompat.getColor(mActivity, R.color.text_1));
            btnLayout_1.setBackgroundResource(R.drawable.view_r5_stroke_blue_solid_eff9fb);
            iv_1.setImageResource(R.mipmap.img_sign_camera_1);

            tvBtn2.setTextColor(ContextCompat.getColor(mActivity, R.color.text_hui));
            // Plain text here drops the red price span that the online branch applies.
            tvBtn2_1.setText("(1元/份)");
            tvBtn2_1.setTextColor(ContextCompat.getColor(mActivity, R.color.text_hui));
            tvDesc_2.setTextColor(ContextCompat.getColor(mActivity, R.color.text_hui));
            btnLayout_2.setBackgroundResource(R.drawable.view_shape_r5_gray_bg);
            iv_2.setImageResource(R.mipmap.img_sign_online_0);
            ivGou_1.setVisibility(View.VISIBLE);
            ivGou_2.setVisibility(View.GONE);

            tvHint.setVisibility(View.GONE);
            btnConfirm.setEnabled(true);
            btnConfirm.setAlpha(1);
        } else {
            tvBtn1.setTextColor(ContextCompat.getColor(mActivity, R.color.text_hui));
            tvDesc_1.setTextColor(ContextCompat.getColor(mActivity, R.color.text_hui));
            btnLayout_1.setBackgroundResource(R.drawable.view_shape_r5_gray_bg);
            iv_1.setImageResource(R.mipmap.img_sign_camera_0);

            tvBtn2.setTextColor(ContextCompat.getColor(mActivity, R.color.text_1));
            SpannableString ss = new SpannableString("(1元/份)");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.text_red));
            // The span runs from index 1 to 3, exclusive at the end, so in "(1元/份)" only indices 1
            // and 2, the "1元" part, turn red, while the parentheses and "/份" use text_1.
            ss.setSpan(colorSpan, 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBtn2_1.setText(ss);
            tvBtn2_1.setTextColor(ContextCompat.getColor(mActivity, R.color.text_1));
            tvDesc_2.setTextColor(ContextCompat.getColor(mActivity, R.color.text_1));
            btnLayout_2.setBackgroundResource(R.drawable.view_r5_stroke_blue_solid_eff9fb);
            iv_2.setImageResource(R.mipmap.img_sign_online_1);
            ivGou_2.setVisibility(View.VISIBLE);
            ivGou_1.setVisibility(View.GONE);

            // 在线签约，需要进一步判断是否认证过
            Service1 serviceOnline = ServiceManager.getInstance(mActivity).getServiceOnline();
            // With no cached service the type becomes -2 and the method returns before touching
            // tvHint or btnConfirm, so both keep whatever state the previous call left.
            if (serviceOnline == null) {
                this.type = -2;
                return;
            }
            String verifyStatus = serviceOnline.getCompanyVerify();
            // Only the exact string PASS gives type 2; a null status compares unequal in
            // TextUtils.equals and falls into the else branch.
            if (TextUtils.equals(verifyStatus, "PASS")) {
                // 已经认证过，不需要做任何操作，可以进行合同签订操作
                type = 2;
                tvHint.setVisibility(View.GONE);
                btnConfirm.setEnabled(true);
                btnConfirm.setAlpha(1);
            } else {
                // 尚未认证，或者认证已失败
                type = -1;
                tvHint.setVisibility(View.VISIBLE);
                // PENDING is the only status that disables Confirm; NEW, NOT_PASS and any other
                // value leave it enabled, so the listener can receive type -1.
                if (TextUtils.equals("PENDING", verifyStatus)) {
                    tvHint.setText("签约账户认证中");
                    btnConfirm.setEnabled(false);
                    btnConfirm.setAlpha(0.5f);
                    return;
                } else if (TextUtils.equals("NEW", verifyStatus)) {
                    tvHint.setText("首次签约需创建账户，请根据提示进行操作");
                } else if (TextUtils.equals("NOT_PASS", verifyStatus)) {
                    tvHint.setText("签约账户认证失败");
                } else {
                    tvHint.setText("请先完成签约账户认证再进行签约");
                }
                btnConfirm.setEnabled(true);
                btnConfirm.setAlpha(1);
            }

        }
    }

    /**
     * Builds a non-cancelable alert saying that contract signing must be enabled by platform
     * operations and is charged per copy; the positive button has no click handler.
     */
    private void showContractDialog() {
        String title = "请联系平台运营开通";
        String message = "该功能专用于商家和技师签署正式合作协议。开通前，请联系平台运营人员协助配置电子合同模板。" +
                "开通后，技师通过上单APP或点击链接即可在线完成合同签约（1元/份），方便快捷。\n" +
                "\n" +
                "本电子合同由“e签宝”提供技术支持，全流程符合《电子签名法》，采用区块链技术存证永不可篡改，与纸质合同具有相同法律效力。";
        MyAlertDialog builder = new MyAlertDialog(mActivity);
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("我知道了", null);
    }


    /**
     * Called at most once per Confirm tap, just before the dialog is dismissed.
     */
    public interface MyOnSignResultListener {
        void onResult(int type);
    }

    /**
     * On success the data object replaces the cached service in ServiceManager and the selection
     * is redrawn: openContract 1 selects online and any other value selects photo, the same rule
     * the constructor uses. A response without data, or a failure, leaves the current selection.
     */
    private void loadServiceInfo() {
        // 加载服务信息（通过网络请求）
        ServiceManager.getInstance(mActivity).loadServiceInfo(new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                JSONObject dataObj = obj.optJSONObject("data");
                if (dataObj != null) {
                    Service1 serviceOnline = GsonFactory.getSingletonGson().fromJson(dataObj.toString(), Service1.class);
                    // 缓存数据
                    ServiceManager.getInstance(mActivity).setServiceOnline(serviceOnline);
                    // 根据服务信息显示按钮状态
                    changeBtnSelected(serviceOnline.getOpenContract() != 1);
                }
            }

            @Override
            public void onFail(String msg, int errorCode, boolean isDecode) {

            }
        });
    }

}
