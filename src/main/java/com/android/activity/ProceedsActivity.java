/*
 * Shows a payment screen for an order: it reads the order, buyer, mode and amount from the
 * launching Intent, shows the amount, and asks the server for WeChat and Alipay payment addresses,
 * which it draws as two QR code images. The mode flag picks both the endpoint and whether the
 * modify button appears. RESULT_OK is set only by the modify button, while the back key and the
 * back button both report RESULT_CANCELED. Tapping a QR image that is still empty repeats the
 * request, which acts as a retry after a failed load.
 */
package com.android.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.zxing.util.QrCodeGenerator;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import org.json.JSONObject;

/**
 * 收款页面
 */
public class ProceedsActivity extends MyBaseActivity {

	private String mOrderId;
	private String buyerId;
	private boolean isPayOrderMode;//默认false（订单追加模式），true（交易付款模式）
	/**
	 * Amount to collect, read with a default of 0 when the extra is absent; it is both shown in
	 * tvBill and sent as the bill parameter.
	 */
	private double tobePaidBill;
	//控件
	private ImageView ivQRCodeWX,ivQRCodeAlipay;
	private TextView tvBill;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mOrderId = getIntent().getStringExtra("order_id");
		buyerId = getIntent().getStringExtra("buyer_id");
		isPayOrderMode = getIntent().getBooleanExtra("isPayOrderMode", false);
		tobePaidBill = getIntent().getDoubleExtra("tobePaidBill", 0);
		setContentView(R.layout.activity_proceeds);
		// In pay mode the modify button is hidden and gets no listener, so this screen cannot
		// return RESULT_OK.
		if (isPayOrderMode) {
			findViewById(R.id.proceeds_btn_modify).setVisibility(View.GONE);
		} else {
			findViewById(R.id.proceeds_btn_modify).setOnClickListener(this);
		}
		findViewById(R.id.proceeds_btn_back).setOnClickListener(this);
		//微信
		ivQRCodeWX = (ImageView) findViewById(R.id.my_scj_iv_qrcode_wx);
		//支付宝
		ivQRCodeAlipay = (ImageView) findViewById(R.id.my_scj_iv_qrcode_alipay);
		ivQRCodeWX.setOnClickListener(this);
		ivQRCodeAlipay.setOnClickListener(this);
		tvBill = (TextView) findViewById(R.id.my_scj_tv_bill);
		tvBill.setText(String.format("¥%s",Util.getDecimalFormat00().format(tobePaidBill)));
		loadPayQrcodeUrl();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down event of the back key marks the result as cancelled; super still
		// receives the key afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			setResult(Activity.RESULT_CANCELED);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void myOnClick(View v) {
		int id = v.getId();
		if (id == R.id.proceeds_btn_back) {
			setResult(Activity.RESULT_CANCELED);
			finish();
		} else if (id == R.id.proceeds_btn_modify) {
			setResult(Activity.RESULT_OK);
			finish();
		} else if (id == R.id.my_scj_iv_qrcode_wx) {
			// A retry fires only while this image has no drawable, and one request fills both
			// images.
			if (null != ivQRCodeWX && ivQRCodeWX.getDrawable() == null) {
				loadPayQrcodeUrl();
			}
		} else if (id == R.id.my_scj_iv_qrcode_alipay) {
			if (null != ivQRCodeAlipay && ivQRCodeAlipay.getDrawable() == null) {
				loadPayQrcodeUrl();
			}
		}
	}

	private void loadPayQrcodeUrl() {
		RequestParams params = new RequestParams();
		params.setPost(true);
		// The bill goes as String.valueOf of the double, e.g. 12.5 becomes "12.5", not the
		// formatted text shown in tvBill.
		params.addBodyParameter("bill", String.valueOf(tobePaidBill));
		params.addBodyParameter("orderId", mOrderId);
		params.addBodyParameter("ignoreValidateToken", "true");
		params.addBodyParameter("points", "0");
		params.addBodyParameter("userId", buyerId);
		params.addBodyParameter("type", "alipaywx");
		params.addBodyParameter("urlType", "NATIVE");
		// true selects pay_url and false selects append_pay_url.
		final String createOrderUrl = isPayOrderMode ? //判断创建订单URL
				DaowayApplication.BASE_URL + "/daoway/rest/pay/pay_url" :
				DaowayApplication.BASE_URL + "/daoway/rest/pay/append_pay_url";
		DownloadTask task = new DownloadTask();
		task.mUrl = createOrderUrl;
		task.requestParams = params;
		task.mTag = "loadPayUrlappend_pay_url";
		task.mId = task.mTag;
		task.cookieStatus = 2;
		DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject json) {
				// A missing key is passed on as optString's default, and showQrCodeImage draws
				// nothing when MyTextUtil.isEmptyString accepts the url, leaving that image as it
				// was.
				cancelProgressDialog();
				showQrCodeImage(ivQRCodeWX,json.optString("wxUrl"));
				showQrCodeImage(ivQRCodeAlipay,json.optString("alipayUrl"));
			}

			@Override
			public void onFail(String errMsg, int statusCode, boolean isShow) {
				if (isShow) {
					MyToast.showDialog(ProceedsActivity.this, errMsg);
				} else {
					MyToast.showToast(ProceedsActivity.this, errMsg);
				}
				cancelProgressDialog();
			}
		});
	}

	private void showQrCodeImage(ImageView imgQrcode, String url){
		if(null != imgQrcode && !MyTextUtil.isEmptyString(url)){
			// Encodes the url as a 160 by 160 QR bitmap; a null bitmap leaves the ImageView
			// unchanged, so tapping it can still retry the load.
			Bitmap bitmap = QrCodeGenerator.getQrCodeImage(url,160,160);
			if(bitmap != null){
				imgQrcode.setImageBitmap(bitmap);
			}
		}
	}
}
