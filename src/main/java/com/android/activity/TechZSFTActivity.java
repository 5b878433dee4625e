/*
 * Shows one technician's Alipay and WeChat collection-channel status and lets the user apply for a
 * channel, switch its preferred use on or off, or open its transactions. The technician id and
 * name come from the launching intent, or from the saved state after recreation, and the id is put
 * into every request URL. Each onStart posts loadZSFTInfo, which fetches the record into techZSFT
 * and redraws every view through refreshTechZSFTInfo. A toggle changes its checkbox only after the
 * server accepts it. A successful apply request reloads the whole record.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.bean.TechZSFT;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.databinding.ActivityTechZsftActivityBinding;
import com.android.view.MyToast;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import org.json.JSONObject;

/** 直收付通 信息显示页面 */
public class TechZSFTActivity extends MyBaseActivity {

	/**
	 * Parsed server record; it stays null until a load returns a "data" object, and every refresh
	 * method draws nothing from it while it is null.
	 */
	private TechZSFT techZSFT;
	private ActivityTechZsftActivityBinding mBinding;

	/**
	 * Path segment for all three request URLs and the extra passed on to the transactions screen.
	 */
	private String techId;
	private String techName;

	/**
	 * Stores id and name under the same keys the intent uses, so onCreate can read either source
	 * the same way after the activity is recreated.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("tech_id", techId);
		outState.putString("tech_name", techName);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate runs, so the value is already set during the base class's
		// onCreate.
		statusbarStyle = 1;
		super.onCreate(savedInstanceState);
		mBinding = ActivityTechZsftActivityBinding.inflate(getLayoutInflater());
		setContentView(mBinding.getRoot());

		// A non-null saved state means the activity is being recreated, so its values take
		// priority over the original intent extras.
		if (savedInstanceState != null) {
			techId = savedInstanceState.getString("tech_id");
			techName = savedInstanceState.getString("tech_name");
		} else {
			techId = getIntent().getStringExtra("tech_id");
			techName = getIntent().getStringExtra("tech_name");
		}

		mBinding.zsftBtnBack.setOnClickListener(this);
		mBinding.zftBtnCheckbox.setOnClickListener(this);
		mBinding.sftBtnCheckbox.setOnClickListener(this);
		mBinding.zsftTvTitle.setText(String.format("%s直/收付通", MyTextUtil.getStringDefaultEmpty(techName)));
		mBinding.zsftAlipayAccountTvStatus1.setOnClickListener(this);
		mBinding.zsftWxAccountTvStatus1.setOnClickListener(this);
		mBinding.zsftAlipayBtnTransaction.setOnClickListener(this);
		mBinding.zsftWxBtnTransaction.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Posting defers the load until onStart has returned. Because it sits in onStart and not
		// onCreate, the record is fetched again each time the screen becomes visible, for example
		// after coming back from the transactions screen.
		new Handler(Looper.getMainLooper()).post(this::loadZSFTInfo);
	}

	@Override
	protected void myOnClick(View v) {
		int i = v.getId();
		if (i == R.id.zsft_btn_back) {
			finish();
		} else if (i == R.id.zft_btn_checkbox) {
			// The requested state is the inverse of the current selection. The checkbox itself is
			// not changed here; it is only updated in the request's success callback, so a failed
			// request leaves it as it was.
			boolean checked = !mBinding.zftBtnCheckbox.isSelected();
			requestZSFTCheckedStatus(checked, "alipay");
		} else if (i == R.id.sft_btn_checkbox) {
			boolean checked = !mBinding.sftBtnCheckbox.isSelected();
			requestZSFTCheckedStatus(checked, "wx");
		} else if (i == R.id.zsft_alipay_account_tv_status_1) {
			requestCreateZSFT("alipay");
		} else if (i == R.id.zsft_wx_account_tv_status_1) {
			requestCreateZSFT("wx");
		} else if (i == R.id.zsft_alipay_btn_transaction) {
			Intent intent = new Intent(this, MyTechIncomeDetailActivity.class);
			// The account type string tells MyTechIncomeDetailActivity which channel's
			// transactions to list; the WeChat branch below sends "WXSFT" instead.
			intent.putExtra("account_type", "ALIZFT");
			intent.putExtra("tech_id", techId);
			startActivity(intent);
		} else if (i == R.id.zsft_wx_btn_transaction) {
			Intent intent = new Intent(this, MyTechIncomeDetailActivity.class);
			intent.putExtra("account_type", "WXSFT");
			intent.putExtra("tech_id", techId);
			startActivity(intent);
		}
	}

	/**
	 * Keeps the view's selected flag and its image in step; myOnClick reads the flag back to
	 * decide the next requested state.
	 */
	private void refreshAlizftCheckboxStatus(boolean isChecked) {
		mBinding.zftBtnCheckbox.setSelected(isChecked);
		mBinding.zftBtnCheckbox.setImageResource(
				isChecked ? R.mipmap.img_zsft_status_checkbox_open : R.mipmap.img_zsft_status_checkbox_close);
	}

	private void refreshWxsftCheckboxStatus(boolean isChecked) {
		mBinding.sftBtnCheckbox.setSelected(isChecked);
		mBinding.sftBtnCheckbox.setImageResource(
				isChecked ? R.mipmap.img_zsft_status_checkbox_open : R.mipmap.img_zsft_status_checkbox_close);
	}

	/**
	 * The checkboxes become visible only here, after a record exists. A useZf value of 1 shows as
	 * checked, and any other value shows as unchecked.
	 */
	private void refreshTechZSFTInfo() {
		if (techZSFT == null) return;
		mBinding.zftBtnCheckbox.setVisibility(View.VISIBLE);
		mBinding.sftBtnCheckbox.setVisibility(View.VISIBLE);
		refreshAlizftCheckboxStatus(techZSFT.getAlipayUseZf() == 1);
		refreshWxsftCheckboxStatus(techZSFT.getWxUseZf() == 1);
		refreshAlipayViewV2();
		refreshWXViewV2();

		// 设置支付宝的备注文字
		String zsftNote = techZSFT.getZsftNote();
		if (!MyTextUtil.isEmptyString(zsftNote)) {
			mBinding.zsftAlipayAccountTvNote.setVisibility(View.VISIBLE);
			mBinding.zsftAlipayAccountTvNote.setText(zsftNote);
		} else {
			mBinding.zsftAlipayAccountTvNote.setVisibility(View.GONE);
		}

		//微信的备注文字
		String wxNote = techZSFT.getWxNote();
		if (!MyTextUtil.isEmptyString(wxNote)) {
			mBinding.zsftWxAccountTvNote.setVisibility(View.VISIBLE);
			mBinding.zsftWxAccountTvNote.setText(wxNote);
		} else {
			mBinding.zsftWxAccountTvNote.setVisibility(View.GONE);
		}

		// 设置支付宝搜账信息
		mBinding.zsftAlipayTvName.setText(MyTextUtil.getStringDefaultEmpty(techZSFT.getAlipayName()));
		mBinding.zsftAlipayTvAccount.setText(MyTextUtil.getStringDefaultEmpty(techZSFT.getAlipayAccount()));
		// The pending-transfer row appears only once signing is "PASS"; any other value, including
		// null, hides it.
		if (TextUtils.equals(techZSFT.getZsftSign(), "PASS")) {
			mBinding.zsftAlipayPendingTransferLayout.setVisibility(View.VISIBLE);
		} else {
			mBinding.zsftAlipayPendingTransferLayout.setVisibility(View.GONE);
		}

		// 微信搜账信息
		mBinding.zsftWxTvBank.setText(MyTextUtil.getStringDefaultEmpty(techZSFT.getBankKaihu()));
		mBinding.zsftWxTvName.setText(MyTextUtil.getStringDefaultEmpty(techZSFT.getBankName()));
		mBinding.zsftWxTvAccount.setText(MyTextUtil.getStringDefaultEmpty(techZSFT.getBankAccount()));
		String subMchid = techZSFT.getSubMchid();
		// The merchant id row is hidden when the id is empty, so an unassigned id is not shown as
		// a blank field.
		if (!MyTextUtil.isEmptyString(subMchid)) {
			mBinding.zsftWxMerchantLayout.setVisibility(View.VISIBLE);
			mBinding.zsftWxTvMerchantId.setText(subMchid);
		} else {
			mBinding.zsftWxMerchantLayout.setVisibility(View.GONE);
		}
		if (TextUtils.equals(techZSFT.getWxSign(), "PASS")) {
			mBinding.zsftWxPendingTransferLayout.setVisibility(View.VISIBLE);
		} else {
			mBinding.zsftWxPendingTransferLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Style codes for setStepStatusView. Codes 11 and 12 are both the clickable apply style, blue
	 * with the Alipay arrow and green with the WeChat arrow. Code 2 is the disabled pending style
	 * and 3 the disabled passed style. Any other code, such as the 0 used below, hides the label.
	 */
	private static final int ZSFT_STATUS_NEW = 11;
	private static final int ZSFT_STATUS_NEW_REVERSE = 12;
	private static final int ZSFT_STATUS_PENDING = 2;
	private static final int ZSFT_STATUS_PASS = 3;

	/** 设置步骤状态的样式 */
	private void  setStepStatusView(TextView textView, int status, String text) {
		textView.setText(text);
		if (status == ZSFT_STATUS_NEW) { //点击申请
			textView.setVisibility(View.VISIBLE);
			textView.setEnabled(true);
			textView.setBackgroundResource(R.drawable.view_shape_r3_white_bg);
			textView.setTextColor(0xFF2878FF);
			MyTextUtil.setTextViewRightDrawable(textView, R.mipmap.img_zsft_card_alipay_arrow);
		} else if (status == ZSFT_STATUS_NEW_REVERSE) {
			textView.setVisibility(View.VISIBLE);
			textView.setEnabled(true);
			textView.setBackgroundResource(R.drawable.view_shape_r3_white_bg);
			textView.setTextColor(0xFF0CBB0C);
			MyTextUtil.setTextViewRightDrawable(textView, R.mipmap.img_zsft_card_wx_arrow);
		} else if (status == ZSFT_STATUS_PENDING) { //待审核 待签约
			textView.setVisibility(View.VISIBLE);
			textView.setEnabled(false);
			textView.setTextColor(Color.WHITE);
			textView.setBackgroundResource(R.drawable.view_shape_r3_a30_white_bg);
			MyTextUtil.clearTextViewDrawable(textView);
		} else if (status == ZSFT_STATUS_PASS) { //已通过 已签约
			textView.setVisibility(View.VISIBLE);
			textView.setEnabled(false);
			textView.setTextColor(Color.WHITE);
			textView.setBackgroundResource(R.drawable.view_border_r3_white);
			MyTextUtil.clearTextViewDrawable(textView);
		} else {
			textView.setVisibility(View.GONE);
		}
	}

	private void refreshAlipayViewV2() {
		if (techZSFT == null) {
			mBinding.zsftAlipayLayout.setVisibility(View.GONE);
			return;
		}
		mBinding.zsftAlipayLayout.setVisibility(View.VISIBLE);

		// Only "NEW" and "PASS" are handled for the apply step. Any other value leaves the step 1
		// icon and label exactly as they were last drawn.
		if (TextUtils.equals(techZSFT.getZsftApply(), "NEW")) {
			  mBinding.zsftAlipayAccountIvStep1.setImageResource(R.mipmap.img_zsft_card_step_1);
			  setStepStatusView(mBinding.zsftAlipayAccountTvStatus1, ZSFT_STATUS_NEW, "点此申请");
		} else if (TextUtils.equals(techZSFT.getZsftApply(), "PASS")) {
			  mBinding.zsftAlipayAccountIvStep1.setImageResource(R.mipmap.img_zsft_card_step_gou);
			  setStepStatusView(mBinding.zsftAlipayAccountTvStatus1, ZSFT_STATUS_PASS, "已申请");
		}

		if (TextUtils.equals(techZSFT.getZsftExamine(), "NEW")) {
			  mBinding.zsftAlipayAccountIvStep2.setImageResource(R.mipmap.img_zsft_card_step_2);
			  setStepStatusView(mBinding.zsftAlipayAccountTvStatus2, ZSFT_STATUS_PENDING,"待审核");
		} else if (TextUtils.equals(techZSFT.getZsftExamine(), "ERROR")) {
			  mBinding.zsftAlipayAccountIvStep2.setImageResource(R.mipmap.img_zsft_card_step_2);
			  setStepStatusView(mBinding.zsftAlipayAccountTvStatus2, ZSFT_STATUS_PASS,"审核失败");
		} else if (TextUtils.equals(techZSFT.getZsftExamine(), "PASS")) {
			  mBinding.zsftAlipayAccountIvStep2.setImageResource(R.mipmap.img_zsft_card_step_gou);
			  setStepStatusView(mBinding.zsftAlipayAccountTvStatus2, ZSFT_STATUS_PASS, "已通过");
		} else {
			  mBinding.zsftAlipayAccountIvStep2.setImageResource(R.mipmap.img_zsft_card_step_2);
			setStepStatusView(mBinding.zsftAlipayAccountTvStatus2, 0,  "");
		}

		if (TextUtils.equals(techZSFT.getZsftSign(), "NEW")) {
			  mBinding.zsftAlipayAccountIvStep3.setImageResource(R.mipmap.img_zsft_card_step_3);
			setStepStatusView(mBinding.zsftAlipayAccountTvStatus3, ZSFT_STATUS_PENDING, "待签约");
		} else if (TextUtils.equals(techZSFT.getZsftSign(), "PASS")) {
			  mBinding.zsftAlipayAccountIvStep3.setImageResource(R.mipmap.img_zsft_card_step_gou);
			setStepStatusView(mBinding.zsftAlipayAccountTvStatus3, ZSFT_STATUS_PASS, "已签约");
		} else {
			  mBinding.zsftAlipayAccountIvStep3.setImageResource(R.mipmap.img_zsft_card_step_3);
			setStepStatusView(mBinding.zsftAlipayAccountTvStatus3, 0, "");
		}
	}

	private void refreshWXViewV2() {
		if (techZSFT == null) {
			mBinding.zsftWxLayout.setVisibility(View.GONE);
			return;
		}
		mBinding.zsftWxLayout.setVisibility(View.VISIBLE);

		if (TextUtils.equals(techZSFT.getWxApply(), "NEW")) {
			mBinding.zsftWxAccountIvStep1.setImageResource(R.mipmap.img_zsft_card_step_1);
			// Same three-step layout as the Alipay card, except the apply label uses code 12 for
			// the green WeChat colouring.
			setStepStatusView(mBinding.zsftWxAccountTvStatus1, ZSFT_STATUS_NEW_REVERSE,  "点此申请");
		} else if (TextUtils.equals(techZSFT.getWxApply(), "PASS")) {
			 mBinding.zsftWxAccountIvStep1.setImageResource(R.mipmap.img_zsft_card_step_gou);
			 setStepStatusView(mBinding.zsftWxAccountTvStatus1, ZSFT_STATUS_PASS,  "已申请");
		}

		if (TextUtils.equals(techZSFT.getWxExamine(), "NEW")) {
			 mBinding.zsftWxAccountIvStep2.setImageResource(R.mipmap.img_zsft_card_step_2);
			 setStepStatusView(mBinding.zsftWxAccountTvStatus2, ZSFT_STATUS_PENDING, "待审核");
		} else if (TextUtils.equals(techZSFT.getWxExamine(), "ERROR")) {
			 mBinding.zsftWxAccountIvStep2.setImageResource(R.mipmap.img_zsft_card_step_2);
			 setStepStatusView(mBinding.zsftWxAccountTvStatus2, ZSFT_STATUS_PASS, "审核失败");
		} else if (TextUtils.equals(techZSFT.getWxExamine(), "PASS")) {
			 mBinding.zsftWxAccountIvStep2.setImageResource(R.mipmap.img_zsft_card_step_gou);
			 setStepStatusView(mBinding.zsftWxAccountTvStatus2, ZSFT_STATUS_PASS, "已通过");
		} else {
			 mBinding.zsftWxAccountIvStep2.setImageResource(R.mipmap.img_zsft_card_step_2);
			 setStepStatusView(mBinding.zsftWxAccountTvStatus2, 0,  "");
		}

		if (TextUtils.equals(techZSFT.getWxSign(), "NEW")) {
			mBinding.zsftWxAccountIvStep3.setImageResource(R.mipmap.img_zsft_card_step_3);
			setStepStatusView(mBinding.zsftWxAccountTvStatus3, ZSFT_STATUS_PENDING,  "待签约");
		} else if (TextUtils.equals(techZSFT.getWxSign(), "PASS")) {
			mBinding.zsftWxAccountIvStep3.setImageResource(R.mipmap.img_zsft_card_step_gou);
			setStepStatusView(mBinding.zsftWxAccountTvStatus3, ZSFT_STATUS_PASS,  "已签约");
		} else {
			mBinding.zsftWxAccountIvStep3.setImageResource(R.mipmap.img_zsft_card_step_3);
			setStepStatusView(mBinding.zsftWxAccountTvStatus3, 0,  "");
		}
	}

	/** 加载直收付通信息 */
	private void loadZSFTInfo() {
		showProgressDialog();
		// GET request with techId in the path. The task id combines the tag and techId, so loads
		// for different technicians get distinct ids.
		String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techId + "/merchant_query";
		DownloadTask downloadTask = new DownloadTask();
		downloadTask.mUrl = url;
		downloadTask.mTag = "loadZSFTInfo";
		downloadTask.mId = downloadTask.mTag + techId;
		downloadTask.cookieStatus = 2;
		DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				// If the response has no "data" object, the previous record is kept and redrawn.
				// On the first load it stays null, and refreshTechZSFTInfo then returns without
				// drawing anything.
				JSONObject data = jsonObject.optJSONObject("data");
				if (data != null) {
					techZSFT = GsonFactory.getSingletonGson().fromJson(data.toString(), TechZSFT.class);
				}
				// Redrawing happens before the progress dialog is closed, so the dialog is not
				// dismissed until the views show the new values.
				refreshTechZSFTInfo();
				cancelProgressDialog();
			}

			@Override
			public void onFail(String message, int errorCode, boolean isNeedLogin) {
				MyToast.showToast(TechZSFTActivity.this, message, isNeedLogin);
				cancelProgressDialog();
			}
		});
	}

	/** 设置是否优先用直收付通 通道收款 */
	private void requestZSFTCheckedStatus(boolean isChecked, String type) {
		showProgressNoBgDialog();
		RequestParams params = new RequestParams();
		params.setPost(true);
		// The flag is sent as 1 or 0, the same encoding refreshTechZSFTInfo reads back from
		// getAlipayUseZf and getWxUseZf.
		params.addBodyParameter("useZf", isChecked ? 1 : 0);
		params.addBodyParameter("type", type);
		String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techId + "/mch_info_zf";
		DownloadTask downloadTask = new DownloadTask();
		downloadTask.mUrl = url;
		downloadTask.requestParams = params;
		downloadTask.mTag = "requestZSFTCheckedStatus";
		downloadTask.mId = downloadTask.mTag;
		downloadTask.cookieStatus = 2;
		DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				if (TextUtils.equals("alipay", type)) {
					refreshAlizftCheckboxStatus(isChecked);
					MyToast.showToast(String.format("支付宝收款%s", !isChecked ? "已禁用" : "已启用"));
				} else if (TextUtils.equals("wx", type) ){
					refreshWxsftCheckboxStatus(isChecked);
					MyToast.showToast(String.format("微信收款%s", !isChecked ? "已禁用" : "已启用"));
				}
				cancelProgressDialog();
			}

			@Override
			public void onFail(String message, int errorCode, boolean isNeedLogin) {
				MyToast.showToast(TechZSFTActivity.this, message, isNeedLogin);
				cancelProgressDialog();
			}
		});
	}

	/** 开通 直收付通和收付通功能 */
	private void requestCreateZSFT(String type) {
		showProgressDialog();
		RequestParams params = new RequestParams();
		params.setPost(true);
		// Only "alipay" or "wx" is passed here, from the two apply labels; the type is also
		// appended to the task id.
		params.addBodyParameter("type", type);
		String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techId + "/merchant_create";
		DownloadTask downloadTask = new DownloadTask();
		downloadTask.mUrl = url;
		downloadTask.requestParams = params;
		downloadTask.mTag = "requestCreateZSFT";
		downloadTask.mId = downloadTask.mTag + type;
		downloadTask.cookieStatus = 2;
		DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				// No cancelProgressDialog call here. The reload opens its own dialog and its
				// callbacks close it once the new status has been fetched and drawn.
				loadZSFTInfo();
			}

			@Override
			public void onFail(String message, int errorCode, boolean isNeedLogin) {
				MyToast.showToast(TechZSFTActivity.this, message, isNeedLogin);
				cancelProgressDialog();
			}
		});
	}
}
