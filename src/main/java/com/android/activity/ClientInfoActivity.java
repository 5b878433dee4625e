/*
 * Shows one customer's profile to the logged-in seller: avatar, nickname, region, VIP badge and
 * pending complaint count. The customer comes from the "userId" intent extra. onCreate binds the
 * views and calls loadUserInfo, which starts a request through DownloadCenter. On success,
 * refreshView fills the views from the reply's "data" object. A progress dialog opens before the
 * request and closes in both callbacks. Taps copy the nickname or open this customer's order list
 * or complaint list.
 */
package com.android.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.Locale;

import org.json.JSONObject;

public class ClientInfoActivity extends MyBaseActivity {

	private TextView tvNick, tvOrderLog, tvCity, tvComplaintLog;
	private ImageView ivPic, ivVip;
	/**
	 * Read once in onCreate, used in the request URL and forwarded to both list screens.
	 */
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_client_info);
		userId = getIntent().getStringExtra("userId");
		findViewById(R.id.client_info_btn_back).setOnClickListener(this);
		findViewById(R.id.client_info_btn_copy).setOnClickListener(this);

		ivPic = (ImageView) findViewById(R.id.client_info_iv_pic);
		tvNick = (TextView) findViewById(R.id.client_info_tv_nick);
		ivVip = (ImageView) findViewById(R.id.client_info_iv_vip);
		tvCity = (TextView) findViewById(R.id.client_info_tv_city);
		tvOrderLog = (TextView) findViewById(R.id.client_info_tv_order_log);
		tvComplaintLog = (TextView) findViewById(R.id.client_info_tv_complaint_log);
		tvOrderLog.setOnClickListener(this);
		tvComplaintLog.setOnClickListener(this);
		loadUserInfo();
	}

	private void loadUserInfo() {
		showProgressDialog();
		StringBuilder sb = new StringBuilder();
		// Builds, for example, BASE_URL +
		// "/daoway/rest/service/{serviceId}/get_user_info?sellerUserId={loginUserId}&userId={userId}".
		sb.append(DaowayApplication.BASE_URL).append("/daoway/rest/service/")
				.append(DaowayApplication.getServiceId())
				.append("/get_user_info").append("?").append("sellerUserId=")
				.append(DaowayApplication.getLoginUserId()).append("&")
				.append("userId=").append(userId);
		DownloadTask task = new DownloadTask();
		task.mUrl = sb.toString();
		task.mTag = "loadbasic_info";
		task.mId = "loadbasic_info";
		task.cookiePath = "linjiacookie";
		task.cookieStatus = 2;
		DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

			@Override
			public void onSuccess(JSONObject object) {
				// optJSONObject returns null when "data" is missing or not an object, and
				// refreshView then leaves every view as laid out.
				JSONObject jo = object.optJSONObject("data");
				refreshView(jo);
				cancelProgressDialog();
			}

			@Override
			public void onFail(String info, int flag, boolean loadMore) {
				// On failure, the server or download message is shown as a toast and the views
				// keep their layout defaults.
				cancelProgressDialog();
				MyToast.showToast(ClientInfoActivity.this, info);
			}
		});
	}

	private void refreshView(JSONObject jo) {
		if (jo != null) {
			// optString returns "" and optInt returns 0 for missing keys, so the code below never
			// gets null strings.
			String url = jo.optString("iconUrl");
			String nick = jo.optString("nickName");
			String city = jo.optString("area");
			String vipType = jo.optString("vipType");
			int complaintCount = jo.optInt("tipoffCount");

			MyImageLoader.getInstance().loadRoundImagePH(this, url,
					R.mipmap.me_info_head_photo_defult, 5, ivPic);
			nick = MyTextUtil.getStringDefaultEmpty(nick);
			// The region label changes only when a value is present; otherwise the layout text
			// remains.
			if (!MyTextUtil.isEmptyString(city)) {
				tvCity.setText(String.format(Locale.CHINA, "地区 %s", city));
			}
			// Stays 0 when the badge is hidden, which gives the nickname the badge's share of the
			// width.
			int vipWidth = 0;
			if (TextUtils.equals("CITY_VIP", vipType)) {
				ivVip.setImageResource(R.mipmap.img_vip_level_icon_4);
				vipWidth = DisplayUtil.dip2px(this, 58);
			} else if (TextUtils.equals("COUNTY_VIP", vipType)) {
				ivVip.setImageResource(R.mipmap.img_vip_level_icon_3);
				vipWidth = DisplayUtil.dip2px(this, 50);
			} else if (TextUtils.equals("COMMUNITY_VIP", vipType)) {
				ivVip.setImageResource(R.mipmap.img_vip_level_icon_2);
				vipWidth = DisplayUtil.dip2px(this, 41);
			} else if (TextUtils.equals("VIP1", vipType)) {
				ivVip.setImageResource(R.mipmap.img_vip_level_icon_1);
				vipWidth = DisplayUtil.dip2px(this, 37);
			} else if (TextUtils.equals("VIP0", vipType)) {
				ivVip.setImageResource(R.mipmap.img_vip_level_icon_0);
				vipWidth = DisplayUtil.dip2px(this, 52);
			} else {
				ivVip.setVisibility(View.GONE);
			}
			// 昵称最大宽度：屏幕宽度减去周围控件宽度和VIP图标宽度
			int maxWidth = Util.getScreenWidth(this)
					- DisplayUtil.dip2px(this, 170) - vipWidth;
			tvNick.setMaxWidth(maxWidth);
			tvNick.setText(nick);
			// With zero complaints the label keeps its layout text.
			if (complaintCount > 0) {
				tvComplaintLog.setText(String.format(Locale.CHINA, "%d条待处理",
						complaintCount));
			}
		}
	}

	@Override
	protected void myOnClick(View v) {
		switch (v.getId()) {
		case R.id.client_info_btn_back:
			finish();
			break;

		case R.id.client_info_btn_copy:
			// Copies whatever the nickname view shows, so a copy taken before loading finishes
			// gets the layout's text.
			String nick = tvNick.getText().toString();
			ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			if (cmb != null) {
				cmb.setPrimaryClip(ClipData.newPlainText("text", nick));
				MyToast.showToast(this, "已复制");
			}
			break;

		case R.id.client_info_tv_order_log:
			// Passes the displayed nickname along with userId to the order list screen.
			Intent intent = new Intent(this, ClientOrderListActivity.class);
			intent.putExtra("nick", tvNick.getText().toString());
			intent.putExtra("userId", userId);
			startActivity(intent);
			break;

		case R.id.client_info_tv_complaint_log:
			intent = new Intent(this, ComplaintManagerActivity.class);
			intent.putExtra("userId", userId);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

}
