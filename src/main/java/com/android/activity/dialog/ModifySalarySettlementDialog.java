/*
 * Shows a dialog for editing an order's errand fee, both as an amount and as a fraction of the
 * order total, and posts the new amount to the server. The two input fields mirror each other
 * through their text watchers: typing an amount recomputes the ratio, and typing a ratio
 * recomputes the amount. The flag pair isModifyBillAction/isModifyRateAction stops one watcher's
 * write into the other field from bouncing back. The plus and minus buttons only rewrite field
 * text and let the watchers do the rest. Only the amount in salary is sent on confirm, and the
 * listener hears the result and every dismissal.
 */
package com.android.activity.dialog;

import android.annotation.SuppressLint;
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

/**
 * 修改跑腿费
 */
public class ModifySalarySettlementDialog {

	private final Activity context;
	private final String orderId;
	/**
	 * Kept in step with etBillInput by the amount watcher, and set from the ratio watcher only by
	 * way of the rewritten bill text; this value is what gets posted.
	 */
	private double salary;//跑腿费
	/**
	 * A fraction of totalPrice, not a percentage: 0.05 means 5% of the order total.
	 */
	private double salaryRate;//平台服务费
	private final double totalPrice;
	private final MyOnSalarySettlementListener mListener;
	private final DecimalFormat df;//金额处理
	private final DecimalFormat dfRatio;//比例处理
	private final MyProgressBarDialog mProgressDialog;
	/**
	 * True while the amount watcher runs; the ratio watcher then leaves etBillInput alone so the
	 * two fields don't rewrite each other in a loop. Both flags are cleared at the end of either
	 * watcher.
	 */
	private boolean isModifyBillAction;//手动触发修改
	private boolean isModifyRateAction;//手动触发修改


	private Dialog mDialog;
	private EditText etBillInput;//跑腿费输入框
	private EditText etRateInput;//平台服务费输入框
	private ImageView ivBillSub;//跑腿费-减少
	private ImageView ivBillAdd;//跑腿费-增加
	private ImageView ivRateSub;//平台服务费-减少
	private ImageView ivRateAdd;//平台服务费-增加


	/**
	 * Builds and shows the dialog at once. The start ratio is derived from the fee, e.g. salary 20
	 * with total 400 gives 0.05; a zero total leaves the ratio at 0 to avoid dividing by zero.
	 */
	public ModifySalarySettlementDialog(Activity context, String orderId, double orderTotalPrice, double salary, MyOnSalarySettlementListener mListener) {
		this.context = context;
		this.orderId = orderId;
		this.salary = salary;
		this.salaryRate = 0;
		if (orderTotalPrice != 0) {
			this.salaryRate = salary / orderTotalPrice;
		}
		this.totalPrice = orderTotalPrice;
		this.mListener = mListener;
		df = Util.getDecimalFormat();
		dfRatio = Util.getDecimalFormat("####0.####");
		mProgressDialog = new MyProgressBarDialog(context);
		showDialog();
	}

	private void showDialog() {
		mDialog = new Dialog(context, R.style.dialog_no_title);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		@SuppressLint("InflateParams")
		View view = View.inflate(context, R.layout.view_modify_order_settlement_dialog, null);
		TextView tvTotalPrice = (TextView) view.findViewById(R.id.mos_tv_order_bill);
		tvTotalPrice.setText(String.format("%s元", df.format(totalPrice)));
		etBillInput = (EditText) view.findViewById(R.id.mos_bill_et_input);
		etRateInput = (EditText) view.findViewById(R.id.mos_rate_et_input);
		etBillInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// The starting texts are set before the watchers are added, so no watcher fires here and
		// the ImageViews, which are looked up only later, are not touched yet.
		String billStr = df.format(salary);//跑腿费
		etBillInput.setText(billStr);
		etBillInput.setSelection(billStr.length());
		String rateStr = dfRatio.format(salaryRate);//平台服务费(比例)
		etRateInput.setText(rateStr);
		// Each branch that rewrites the text returns at once; setText fires this watcher again
		// with the normalised text, and that nested call does the recalculation.
		etBillInput.addTextChangedListener(new MySimpleTextWatcher() {// 跑腿费输入框
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				isModifyBillAction = true;
				String inputStr = s.toString().trim();
				if (!TextUtils.isEmpty(inputStr)) {
					if (inputStr.contains(".")) {// 带小数
						// A leading dot gets a zero in front, so ".5" becomes "0.5".
						if (inputStr.startsWith(".")) {
							inputStr = "0" + inputStr;
							isModifyRateAction = false;
							etBillInput.setText(inputStr);
							etBillInput.setSelection(inputStr.length());
							return;
						}
						// Drops a leading zero before the integer digits, e.g. "05.5" becomes
						// "5.5", while "0.5" is kept.
						if (inputStr.startsWith("0") && !inputStr.startsWith("0.")) {
							inputStr = inputStr.substring(1);
							isModifyRateAction = false;
							etBillInput.setText(inputStr);
							etBillInput.setSelection(inputStr.length());
							return;
						}
						int index = inputStr.indexOf(".");
						// Caps the amount at two decimals: in "12.345" the dot is at 2, so the
						// limit is 5 characters and the last character is cut, giving "12.34".
						int maxIndex = index + 2 + 1;//总位数
						if (inputStr.length() > maxIndex) {//超过两位小数
							inputStr = inputStr.substring(0, inputStr.length() - 1);
							isModifyRateAction = false;
							etBillInput.setText(inputStr);
							etBillInput.setSelection(inputStr.length());
							return;
						}
						// More than eight integer digits before the dot: the character just typed
						// at start is removed and the cursor is put back where it was.
						if (index > 8) {//0~9999_9999.99
							inputStr = inputStr.substring(0, start).concat(inputStr.substring(start + 1));
							isModifyRateAction = false;
							etBillInput.setText(inputStr);
							if (inputStr.length() >= start) {
								etBillInput.setSelection(start);
							}
							return;
						}
					} else {
						// With no dot, input longer than eight digits is cut to its first eight.
						if (inputStr.length() > 8) {// 整数限制范围0~9999_9999
							inputStr = inputStr.substring(0, 8);
							isModifyRateAction = false;
							etBillInput.setText(inputStr);
							etBillInput.setSelection(inputStr.length());
							return;
						}
						if (inputStr.startsWith("0") && inputStr.length() > 1) {
							inputStr = inputStr.substring(1);
							isModifyRateAction = false;
							etBillInput.setText(inputStr);
							etBillInput.setSelection(inputStr.length());
							return;
						}
					}
				}
				try {
					if (TextUtils.isEmpty(inputStr)) {
						salary = 0;
					} else {
						salary = Double.parseDouble(inputStr);
					}
					int scale = 4;
					// With a zero order total the ratio is forced to 0 instead of dividing.
					// Example: amount 15 on a total of 200 gives 0.075, shown by dfRatio as
					// "0.075".
					salaryRate = (totalPrice == 0) ? 0 : ArithTool.div(salary, totalPrice, scale);
					String rateStr = dfRatio.format(salaryRate);
					// Writes the ratio field only when the ratio watcher isn't the one driving
					// this change and the text really differs; the nested ratio watcher then sees
					// isModifyBillAction set and won't write the amount back.
					if (!isModifyRateAction && !TextUtils.equals(rateStr, etRateInput.getText().toString())) {
						etRateInput.setText(rateStr);
						etRateInput.setSelection(rateStr.length());
					}
					// The minus button is greyed out and disabled at zero, so the amount can't be
					// stepped below 0 from there.
					if (salary > 0) {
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
				isModifyRateAction = false;
				isModifyBillAction = false;
			}
		});
		etRateInput.addTextChangedListener(new MySimpleTextWatcher() {//平台服务费输入框
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Mirrors the amount watcher, with a four-decimal limit and no cap on integer
				// digits.
				isModifyRateAction = true;
				String inputStr = etRateInput.getText().toString().trim();
				if (!TextUtils.isEmpty(inputStr)) {
					if (inputStr.contains(".")) {//带小数
						if (inputStr.startsWith(".")) {
							inputStr = "0" + inputStr;
							isModifyBillAction = false;
							etRateInput.setText(inputStr);
							etRateInput.setSelection(inputStr.length());
							return;
						}
						int index = inputStr.indexOf(".");
						// Four decimals allowed: "0.12345" has its dot at 1, a limit of 6
						// characters, and is cut to "0.1234".
						int maxIndex = index + 4 + 1;//总位数
						if (inputStr.length() > maxIndex) {//超过四位小数
							inputStr = inputStr.substring(0, inputStr.length() - 1);
							isModifyBillAction = false;
							etRateInput.setText(inputStr);
							etRateInput.setSelection(inputStr.length());
							return;
						}
					} else {
						// A leading zero is dropped and the other digits kept, e.g. "07" becomes
						// "7" and "012" becomes "12".
						if (inputStr.startsWith("0") && inputStr.length() > 1) {
							inputStr = inputStr.substring(1);
							isModifyBillAction = false;
							etRateInput.setText(inputStr);
							etRateInput.setSelection(inputStr.length());
							return;
						}
					}
				}
				try {
					double bill;
					if (TextUtils.isEmpty(inputStr)) {
						bill = 0;
					} else {
						bill = Double.parseDouble(inputStr);
					}
					// The typed ratio becomes salaryRate, and the amount is derived as total ×
					// ratio rounded to two places, e.g. 200 × 0.075 = 15.
					salaryRate = bill;
					double ratioValue = totalPrice * salaryRate;
					ratioValue = ArithTool.round(ratioValue, 2);
					String billStr = df.format(ratioValue);
					// Skipped when the amount watcher started this chain, which keeps the user's
					// typed amount intact. When it does write, the amount watcher runs nested and
					// sets salary from the new text.
					if (!isModifyBillAction && !TextUtils.equals(billStr, etBillInput.getText().toString())) {
						etBillInput.setText(billStr);
						etBillInput.setSelection(billStr.length());
					}
					if (bill > 0) {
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
				isModifyBillAction = false;
				isModifyRateAction = false;
			}
		});

		ivBillSub = (ImageView) view.findViewById(R.id.mos_bill_btn_sub);
		ivBillAdd = (ImageView) view.findViewById(R.id.mos_bill_btn_add);
		ivRateSub = (ImageView) view.findViewById(R.id.mos_rate_btn_sub);
		ivRateAdd = (ImageView) view.findViewById(R.id.mos_rate_btn_add);
		// Confirm fires the request and closes the dialog at once, without waiting for the reply;
		// the progress dialog and listener callbacks come later from the request.
		view.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> mDialog.dismiss());
		view.findViewById(R.id.dialog_btn_confirm).setOnClickListener(view12 -> {
			requestModifyOrderSettlement();
			mDialog.dismiss();
		});
		ivBillSub.setOnClickListener(v -> {
			isModifyRateAction = false;
			String inputStr = etBillInput.getText().toString().trim();
			try {
				// Steps the amount down by 1 but not below 0, e.g. 0.5 becomes 0. Clearing
				// isModifyRateAction lets the amount watcher then update the ratio field.
				double newValue = Double.parseDouble(TextUtils.isEmpty(inputStr) ? "0" : inputStr) - 1;
				if (newValue < 0) {
					newValue = 0;
				}
				String newBillStr = df.format(newValue);
				etBillInput.setText(newBillStr);
				etBillInput.setSelection(newBillStr.length());
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		ivBillAdd.setOnClickListener(v -> {
			isModifyRateAction = false;
			String inputStr = etBillInput.getText().toString().trim();
			try {
				double newValue = Double.parseDouble(TextUtils.isEmpty(inputStr) ? "0" : inputStr) + 1;
				String newBillStr = df.format(newValue);
				etBillInput.setText(newBillStr);
				etBillInput.setSelection(newBillStr.length());
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		ivRateSub.setOnClickListener(v -> {
			isModifyBillAction = false;
			String inputStr = etRateInput.getText().toString().trim();
			try {
				// Steps the ratio by 0.05 (5% of the total) and clamps at 0; the ratio watcher
				// then derives the new amount.
				double newValue = Double.parseDouble(TextUtils.isEmpty(inputStr) ? "0" : inputStr) - 0.05;
				if (newValue < 0) {
					newValue = 0;
				}
				String newRateStr = dfRatio.format(newValue);
				etRateInput.setText(newRateStr);
				etRateInput.setSelection(newRateStr.length());
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		ivRateAdd.setOnClickListener(v -> {
			isModifyBillAction = false;
			String inputStr = etRateInput.getText().toString().trim();
			try {
				double newValue = Double.parseDouble(TextUtils.isEmpty(inputStr) ? "0" : inputStr) + 0.05;
				String newRateStr = dfRatio.format(newValue);
				etRateInput.setText(newRateStr);
				etRateInput.setSelection(newRateStr.length());
			} catch (Exception e) {
				e.printStackTrace();
			}
		});

		mDialog.setContentView(view);
		Window dialogWindow = mDialog.getWindow();
		if (dialogWindow != null) {
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// The window's width attribute is set to 80% of the screen width, e.g. 864 px on a
			// 1080 px screen.
			lp.width = (int) (Util.getScreenWidth(context) * 0.8);
		}
		// Runs on every dismissal, whether by cancel, confirm or success.
		mDialog.setOnDismissListener(dialogInterface -> {
			if (mListener != null) {
				mListener.onDismissDialog();
			}
		});
		mDialog.show();
	}

	/**
	 * Posts the current salary and the logged-in user's id for this order; the order id is also
	 * part of the URL and the task id.
	 */
	private void requestModifyOrderSettlement() {
		if (mProgressDialog != null) {
			mProgressDialog.show();
		}
		RequestParams rp = new RequestParams();
		rp.setPost(true);
		rp.addBodyParameter("userId", DaowayApplication.getLoginUserId());
		rp.addBodyParameter("salary", salary);
		String mainUrl = DaowayApplication.BASE_URL + "/daoway/rest/salary/" + orderId + "/update_salary";
		DownloadTask dt = new DownloadTask();
		dt.requestParams = rp;
		dt.mUrl = mainUrl;
		dt.mTag = "requestModifyOrderSettlement";
		dt.mId = "requestModifyOrderSettlement" + orderId;
		dt.cookieStatus = 2;
		DownloadCenter.getInstance(context).start(dt, new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject response) {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
				if (mListener != null) {
					// The listener gets the amount sent, then dismiss() is called; the dialog has
					// usually been closed by the confirm click already.
					mListener.onResult(salary);
				}
				dismiss();
			}

			@Override
			public void onFail(String msg, int status, boolean responseNotNull) {
				// On failure only a toast is shown and the progress dialog hidden; the edit dialog
				// has already closed.
				MyToast.showToast(context, msg, responseNotNull);
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
			}
		});
	}

	public void dismiss() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	/**
	 * onResult is called only after the server accepts the new fee; onDismissDialog is called
	 * whenever the dialog closes.
	 */
	public interface MyOnSalarySettlementListener {
		void onResult(double salary);

		void onDismissDialog();
	}

}
