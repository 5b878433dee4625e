/*
 * Shows a dialog where the settlement for one order can be set either as a whole-number amount or
 * as a rate of the order total, and posts the chosen rate to the server. Two text watchers keep
 * the amount and rate fields in step, using the two action flags so that one update does not
 * bounce back into the other field. The step buttons only change field text and let the watchers
 * do the rest. The shared salaryRate field is both what the confirm request sends and what the
 * listener receives. The constructor builds and shows the dialog at once, so callers only
 * construct it and may later call dismiss.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.ArithTool;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.text.DecimalFormat;

import org.json.JSONObject;

public class ModifyOrderSettlementDialog {

    /**
     * Callbacks to the host: onDismissDialog fires whenever the dialog closes, including cancel
     * and confirm, and onResult fires only after the server accepts the new rate.
     */
    public interface MyOnOrderSettlementListener {

        void onDismissDialog();

        void onResult(double salaryRate);
    }

    /**
     * Current rate, rewritten by both watchers on each edit; the confirm request sends whatever
     * value it holds at that moment.
     */
    private double salaryRate;

    // Keep the bill and rate fields from overwriting each other while one of them is being edited
    private boolean isModifyBillAction, isModifyRateAction;
    private final Activity context;
    private final String orderId;
    private final double totalPrice;
    private final MyOnOrderSettlementListener mListener;
    private final DecimalFormat df;
    private final DecimalFormat dfRatio;
    private final MyProgressBarDialog mProgressDialog;
    private Dialog mDialog;
    private EditText etBillInput;
    private EditText etRateInput;
    private ImageView ivBillSub;
    private ImageView ivBillAdd;
    private ImageView ivRateSub;
    private ImageView ivRateAdd;

    public ModifyOrderSettlementDialog(Activity context, String orderId, double totalPrice, double salaryRate,
                                       MyOnOrderSettlementListener listener) {
        this.context = context;
        this.orderId = orderId;
        this.totalPrice = totalPrice;
        // A zero rate is replaced by the online service's tech salary rate plus 0.1, e.g. 0.6
        // becomes 0.7.
        if (salaryRate == 0) {
            this.salaryRate = ServiceManager.getInstance(context).getServiceOnline().getTechSalaryRate() + 0.1;
        } else {
            this.salaryRate = salaryRate;
        }
        this.mListener = listener;
        df = Util.getDecimalFormat();
        // Shows at most four fractional digits and at least one integer digit, so 0.35 prints as
        // "0.35" and 1 as "1".
        dfRatio = Util.getDecimalFormat("####0.####");
        mProgressDialog = new MyProgressBarDialog(context);

        // Showing from the constructor means every instance is visible as soon as it is created.
        showDialog();
    }

    private void showDialog() {
        mDialog = new Dialog(context, R.style.dialog_no_title);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(context, R.layout.view_modify_order_settlement_dialog, null);
        TextView tvOrderBill = view.findViewById(R.id.mos_tv_order_bill);
        tvOrderBill.setText(String.format("%s元", df.format(totalPrice)));

        etBillInput = view.findViewById(R.id.mos_bill_et_input);
        etRateInput = view.findViewById(R.id.mos_rate_et_input);

        // The amount field takes digits only, which keeps Integer.parseInt in the bill watcher
        // working on plain whole numbers.
        etBillInput.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The starting amount is total times rate rounded half up to an int, e.g. 200 × 0.35 + 0.5
        // = 70.5, giving "70".
        String billText = String.valueOf((int) (totalPrice * salaryRate + 0.5));
        etBillInput.setText(billText);
        etBillInput.setSelection(billText.length());

        // Both initial setText calls come before the watchers are attached, so no watcher runs
        // before the four step buttons are looked up further down.
        etRateInput.setText(dfRatio.format(salaryRate));

        etBillInput.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isModifyBillAction = true;
                String billText = s.toString().trim();
                // A leading zero followed by more digits is dropped. For example, "05" becomes
                // "5" and "012" becomes "12". The setText re-enters this watcher, and that pass
                // updates the rate.
                if (!TextUtils.isEmpty(billText) && billText.startsWith("0") && billText.length() > 1) {
                    String text = billText.substring(1);
                    isModifyRateAction = false;
                    etBillInput.setText(text);
                    etBillInput.setSelection(text.length());
                    return;
                } else {
                    try {
                        int billPrice = TextUtils.isEmpty(billText) ? 0 : Integer.parseInt(billText);
                        // The rate is the amount over the total, passed 4 to ArithTool.div, e.g.
                        // 70 over 200 gives 0.35; a zero total yields rate 0 without dividing.
                        salaryRate = totalPrice != 0 ? ArithTool.div(billPrice, totalPrice, 4) : 0;
                        String ratioText = dfRatio.format(salaryRate);
                        // When this pass was started by the rate watcher, isModifyRateAction is
                        // true and the rate field is left as typed; otherwise writing it fires the
                        // rate watcher, which sees isModifyBillAction set and does not write the
                        // amount back.
                        if (!isModifyRateAction && !TextUtils.equals(ratioText, etRateInput.getText().toString())) {
                            etRateInput.setText(ratioText);
                            etRateInput.setSelection(ratioText.length());
                        }
                        // The minus button is disabled and greyed at zero, so the amount cannot be
                        // stepped below it.
                        if (billPrice > 0) {
                            if (!ivBillSub.isEnabled()) {
                                ivBillSub.setImageResource(R.mipmap.img_order_settlement_sub_1);
                                ivBillSub.setEnabled(true);
                            }
                        } else {
                            ivBillSub.setImageResource(R.mipmap.img_order_settlement_sub_0);
                            ivBillSub.setEnabled(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A rate watcher that triggered this call has set isModifyRateAction, so it is
                // cleared here as well.
                isModifyRateAction = false;
                isModifyBillAction = false;
            }
        });

        etRateInput.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isModifyRateAction = true;
                String rateText = etRateInput.getText().toString().trim();
                if (!TextUtils.isEmpty(rateText)) {
                    if (rateText.contains(".")) {
                        if (rateText.startsWith(".")) {
                            String text = "0" + rateText;
                            isModifyBillAction = false;
                            etRateInput.setText(text);
                            etRateInput.setSelection(text.length());
                            return;
                        } else {
                            // At most four digits may follow the point; for "0.12345" the point is
                            // at index 1, the limit is 6, and the last character is dropped to
                            // give "0.1234", after which the re-entered watcher does the update.
                            int length = rateText.indexOf(".") + 5;
                            if (rateText.length() > length) {
                                String text = rateText.substring(0, rateText.length() - 1);
                                etRateInput.setText(text);
                                etRateInput.setSelection(text.length());
                                return;
                            }
                        }
                    } else if (rateText.startsWith("0") && rateText.length() > 1) {
                        String text = rateText.substring(1);
                        etRateInput.setText(text);
                        etRateInput.setSelection(text.length());
                        return;
                    }
                }

                try {
                    // The rate is parsed from the field text. When the bill watcher wrote a
                    // formatted ratio, salaryRate therefore ends up as that value of at most four
                    // decimals.
                    salaryRate = TextUtils.isEmpty(rateText) ? 0 : Double.parseDouble(rateText);
                    // Same half-up rounding as the starting amount, e.g. rate 0.4 on a total of
                    // 199 gives 79.6 + 0.5 = 80.1, so "80".
                    String billText = String.valueOf((int) (totalPrice * salaryRate + 0.5));
                    if (!isModifyBillAction && !TextUtils.equals(billText, etBillInput.getText().toString())) {
                        etBillInput.setText(billText);
                        etBillInput.setSelection(billText.length());
                    }
                    // Same greying rule as the amount minus button, applied to the rate.
                    if (salaryRate > 0) {
                        if (!ivRateSub.isEnabled()) {
                            ivRateSub.setImageResource(R.mipmap.img_order_settlement_sub_1);
                            ivRateSub.setEnabled(true);
                        }
                    } else {
                        ivRateSub.setImageResource(R.mipmap.img_order_settlement_sub_0);
                        ivRateSub.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This clears the flag the bill watcher may have left set when it triggered this
                // call, and this watcher's own flag, which the bill watcher does not clear when the
                // bill text is unchanged and it does not run.
                isModifyBillAction = false;
                isModifyRateAction = false;
            }
        });

        ivBillSub = view.findViewById(R.id.mos_bill_btn_sub);
        ivBillAdd = view.findViewById(R.id.mos_bill_btn_add);
        ivRateSub = view.findViewById(R.id.mos_rate_btn_sub);
        ivRateAdd = view.findViewById(R.id.mos_rate_btn_add);

        View tvCancel = view.findViewById(R.id.dialog_btn_cancel);
        tvCancel.setOnClickListener((v) -> mDialog.dismiss());

        View tvConfirm = view.findViewById(R.id.dialog_btn_confirm);
        // Confirm starts the request and closes the dialog straight away, which fires
        // onDismissDialog before the server answers; the result arrives later through onResult.
        tvConfirm.setOnClickListener((v) -> {
            requestModifyOrderSettlement();
            mDialog.dismiss();
        });

        ivBillSub.setOnClickListener((v) -> {
            // Clearing the rate flag lets the amount change below flow through to the rate field.
            isModifyRateAction = false;
            String inputText = etBillInput.getText().toString().trim();
            try {
                int billPrice = TextUtils.isEmpty(inputText) ? 0 : Integer.parseInt(inputText);
                // A result below zero is clamped, so "0" stays "0"; an empty field counts as 0.
                billPrice--;
                String text = String.valueOf(billPrice < 0 ? 0 : billPrice);
                etBillInput.setText(text);
                etBillInput.setSelection(text.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        ivBillAdd.setOnClickListener((v) -> {
            isModifyRateAction = false;
            String inputText = etBillInput.getText().toString().trim();
            try {
                int billPrice = TextUtils.isEmpty(inputText) ? 0 : Integer.parseInt(inputText);
                billPrice++;
                String text = String.valueOf(billPrice);
                etBillInput.setText(text);
                etBillInput.setSelection(text.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        ivRateSub.setOnClickListener((v) -> {
            // Clearing the bill flag lets the rate change below flow through to the amount field.
            isModifyBillAction = false;
            String rateText = etRateInput.getText().toString().trim();
            try {
                double ratioPrice = TextUtils.isEmpty(rateText) ? 0 : Double.parseDouble(rateText);
                // Steps by 0.05 and clamps at 0, e.g. 0.03 becomes 0.
                ratioPrice -= 0.05;
                if (ratioPrice < 0) {
                    ratioPrice = 0;
                }
                String text = dfRatio.format(ratioPrice);
                etRateInput.setText(text);
                etRateInput.setSelection(text.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        ivRateAdd.setOnClickListener((v) -> {
            isModifyBillAction = false;
            String rateText = etRateInput.getText().toString().trim();
            try {
                double ratioPrice = TextUtils.isEmpty(rateText) ? 0 : Double.parseDouble(rateText);
                ratioPrice += 0.05;
                // dfRatio rounds away floating-point noise, e.g. 0.35 + 0.05 is slightly under 0.4
                // as a double but formats as "0.4".
                String text = dfRatio.format(ratioPrice);
                etRateInput.setText(text);
                etRateInput.setSelection(text.length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mDialog.setContentView(view);

        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wp = window.getAttributes();
            // The dialog width is set to 80% of the screen width, e.g. 864 pixels on a 1080-pixel
            // screen.
            wp.width = (int) (Util.getScreenWidth(context) * 0.8);
        }

        mDialog.setOnDismissListener((action) -> {
            if (mListener != null) {
                mListener.onDismissDialog();
            }
        });

        mDialog.show();
    }

    /**
     * Posts the current rate as the "salary" body parameter to this order's update_oe_salary
     * endpoint, with a progress dialog shown until either callback arrives.
     */
    private void requestModifyOrderSettlement() {
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }

        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("salary", salaryRate);

        String stringUrl = DaowayApplication.BASE_URL + "/daoway/rest/order/" + orderId + "/update_oe_salary";

        DownloadTask task = new DownloadTask();
        task.requestParams = params;
        task.mUrl = stringUrl;
        task.mTag = "requestModifyOrderSettlement";
        // The task id includes the order id, so requests for different orders get distinct ids.
        task.mId = "requestModifyOrderSettlement" + orderId;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(context).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }

                if (mListener != null) {
                    mListener.onResult(salaryRate);
                }

                dismiss();
            }

            @Override
            public void onFail(String error, int errorType, boolean isThemeError) {
                MyToast.showToast(context, error, isThemeError);

                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Closes the dialog when it exists, which also fires onDismissDialog through the dismiss
     * listener.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
