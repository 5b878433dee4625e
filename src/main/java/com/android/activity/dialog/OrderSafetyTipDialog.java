/*
 * Builds a bottom-sheet safety notice for an order from a SafetyTip once, in the constructor, and
 * shows it later through show(). Setup sizes the header image and scroll area from the screen
 * size, fills the history and reason texts from the tip, and writes fixed advice texts. Coloring
 * goes through the nested MySpannableString builder, which colors character ranges, assigns the
 * result to a TextView and swallows any failure.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.bean.SafetyTip;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

public class OrderSafetyTipDialog {

    private final Activity activity;
    private final SafetyTip sTip;
    private MyBottomSheetDialog mDialog;

    public OrderSafetyTipDialog(Activity activity, SafetyTip sTip) {
        this.activity = activity;
        this.sTip = sTip;
        this.initDialog();
    }

    private void initDialog() {
        mDialog = new MyBottomSheetDialog(activity);
        mDialog.setContentView(R.layout.dialog_order_safety_tip_layout);
        mDialog.findViewById(R.id.dost_btn_close).setOnClickListener(v -> mDialog.dismiss());
        mDialog.findViewById(R.id.dost_btn_confirm).setOnClickListener(v -> mDialog.dismiss());
        View topBgView = mDialog.findViewById(R.id.dost_iv_top_img);
        // Header height follows screen width by a fixed ratio, e.g. 1080 px wide gives 1080 /
        // 2.5875 = 417 px; the scroll view below is positioned from this same value.
        int height = (int) (Util.getScreenWidth(activity) / 2.5875);
        topBgView.getLayoutParams().height = height;
        View scrollView = mDialog.findViewById(R.id.dost_scrollview);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        // The scroll area starts 20dp above the header image's bottom edge so the two overlap, and
        // its height is 80% of the screen height minus the image height and another 60dp.
        params.topMargin = height - DisplayUtil.dip2px(activity, 20);
        params.height = (int) (Util.getScreenHeight(activity) * 0.8 - height - DisplayUtil.dip2px(activity, 60));
        scrollView.setLayoutParams(params);

        TextView acTvLog = mDialog.findViewById(R.id.dost_tv_history_log);
        TextView acTvReason = mDialog.findViewById(R.id.dost_tv_reason);
        TextView acTvRecommend1 = mDialog.findViewById(R.id.dost_tv_recommend_1);
        TextView acTvRecommend2 = mDialog.findViewById(R.id.dost_tv_recommend_2);
        TextView acTvRecommend3 = mDialog.findViewById(R.id.dost_tv_recommend_3);

        // With a null tip the history and reason views keep whatever the layout gives them.
        if (sTip != null) {
            try {
                /*
                 * 该用户累计预约${X}位技师，其中超${Y}的技师在服务完成后对其启用了「黑名单」功能。
                 */
                String techCountStr = String.valueOf(sTip.getTechCount());
                int start = techCountStr.length();
                String keywordStr = "50%";
                String content = String.format("该用户累计预约%s位技师，其中超%s的技师在服务完成后对其启用了「黑名单」功能。", techCountStr, keywordStr);
                // Ranges are offsets into content, whose fixed prefix is 7 characters: the first
                // span covers the count plus the character after it, the second the character
                // before the percentage plus the percentage; e.g. a count of 12 gives start = 2
                // and spans 7..10 and 15..19.
                MySpannableString.create(content)
                        .setSpan(7, start + 8)
                        .setSpan(start + 8 + 5, start + 8 + 9)
                        .applyTextView(acTvLog);
            } catch (Exception ignore) {
            }
            String reasonStr = sTip.getBlackReason();
            if (!MyTextUtil.isEmptyString(reasonStr)) {
                acTvReason.setText(reasonStr);
                acTvReason.setVisibility(View.VISIBLE);
            } else {
                acTvReason.setVisibility(View.GONE);
            }
        }
        acTvRecommend1.setText("① 收到此类订单后，主动与技师沟通接单意向；\n" +
                "② 告知技师在到达服务地点后，随即开启“一键录音”功能；\n" +
                "③ 密切关注订单相关通知，当技师发起“一键通知”或“一键报警”时可及时响应；");
        // The span 52..110 is hard-coded against this literal, so editing the text without
        // recounting shifts the highlight, and an end past the text length makes setSpan throw,
        // which setSpan below ignores, leaving the text uncolored.
        MySpannableString.create("① 当技师基于安全评估拒绝服务时，您可代其拒单；\n" +
                "② 系统将自动豁免本单的爽约赔付金，请放心操作；\n" +
                "③ 注意：豁免权益仅适用于未接单订单及技师主动接单的订单，若商家率先接单后，技师拒绝服务，则会扣除商家30元爽约赔付金。")
                .setSpan(52, 110)
                .applyTextView(acTvRecommend2);
        acTvRecommend3.setVisibility(View.GONE);
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private static class MySpannableString {
        private final SpannableString span;

        private MySpannableString(String content) {
            span = new SpannableString(content);
        }

        public static MySpannableString create(String content) {
            return new MySpannableString(content);
        }

        /**
         * Returns this so calls chain; the span is exclusive at both ends, so text later inserted
         * at its edges is not colored.
         */
        public MySpannableString setSpan(int start, int end) {
            try {
                span.setSpan(new ForegroundColorSpan(0xFFF3781B), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception ignore) {
            }
            return this;
        }

        public void applyTextView(TextView textView) {
            if (textView != null) {
                try {
                    textView.setText(span);
                } catch (Exception ignore) {
                }
            }
        }
    }

}
