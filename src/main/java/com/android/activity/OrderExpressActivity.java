/*
 * Shows the shipment tracking history for one order as a vertical timeline. The order id and
 * express code come from the launching intent or from saved state, and loadOrderExpress fetches
 * tracking data from the server using the cached user's id. The response's "data" object is parsed
 * into an OrderExpressItem: its traces fill mLists, which MyAdapter reads directly, and its state,
 * shipper and tracking number fill the header views. Phone-number-like runs inside each trace's
 * station text become clickable spans that lead to a confirm dialog and then the dialer.
 */
package com.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UpdateAppearance;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.OrderExpressItem;
import com.android.bean.User;
import com.android.control.manager.UserManager;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.view.MyFlexibleListView;
import com.android.view.MyToast;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class OrderExpressActivity extends MyBaseActivity{

	private MyFlexibleListView mListView;
	private ArrayList<OrderExpressItem.TracesEntity> mLists;
	private String orderId;
	private String expressCode;
	private String expressState;
	private MyAdapter mAdapter;
	private TextView tvStatus, tvName, tvOrderNum;
	/**
	 * Used for every row's time: hour and minute on the first line, month and day on the second.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("HH:mm\nMM-dd", Locale.CHINA);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_express);
		// The bundle is null on first launch, so the ids come from intent extras; after recreation
		// they come from the keys written in onSaveInstanceState.
		if (savedInstanceState == null) {
			orderId = getIntent().getStringExtra("order_id");
			expressCode = getIntent().getStringExtra("express_code");
		}else {
			orderId = savedInstanceState.getString("order_id");
			expressCode = savedInstanceState.getString("express_code");
		}
		mListView = (MyFlexibleListView) findViewById(R.id.order_express_listview);
		findViewById(R.id.order_express_back).setOnClickListener(this);
		tvStatus = (TextView) findViewById(R.id.order_express_tv_status);
		tvName = (TextView) findViewById(R.id.order_express_tv_name);
		tvOrderNum = (TextView) findViewById(R.id.order_express_tv_ordernum);
		// Runs after the header views are bound, because the success callback writes to them.
		loadOrderExpress();
	}
	
	private void loadOrderExpress() {
		showProgressDialog();
		User user = DaowayApplication.getUser(false);
		// With no cached user, a local login is tried and this method re-runs on success, or the
		// splash screen opens on failure; the return stops a request from being built without a
		// user id.
		if (user == null) {
			UserManager.getInstance(this).loginFromLocal(new UserManager.LoginListener() {
				@Override
				public void onSuccess(User mUser) {
					loadOrderExpress();
				}
				@Override
				public void onFail(String failStr, int failCode, boolean isLocal) {
					openSplash();
				}
			});
			return;
		}
		// The order id goes in the path, and the user id and express code go in the query,
		// concatenated as they are.
		String url = DaowayApplication.BASE_URL + "/daoway/rest/order/"+orderId+"/express_tracking?user_id="
				+user.getUserId()+"&express_code="+expressCode;
		DownloadTask task = new DownloadTask();
		task.cookieStatus = 2;
		task.cookiePath = "linjiacookie";
		task.mUrl = url;
		task.mTag = "loadOrderExpress";
		// The request id joins the tag and the express code, so requests for different shipments
		// get distinct ids.
		task.mId = task.mTag + expressCode;
		DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
			
			@Override
			public void onSuccess(JSONObject succJson) {
				JSONObject dataObj = succJson.optJSONObject("data");
				// The same list instance is reused so the adapter, which reads mLists directly,
				// sees the new contents; it is cleared even when "data" is absent, so old traces
				// do not stay on screen.
				if (mLists == null) {
					mLists = new ArrayList<OrderExpressItem.TracesEntity>();
				}else{
					mLists.clear();
				}
				if (dataObj != null) {
					OrderExpressItem item = GsonFactory.getSingletonGson()
							.fromJson(dataObj.toString(), OrderExpressItem.class);
					mLists.addAll(item.getTraces());
					expressState = MyTextUtil.getStringDefaultEmpty(item.getState());
					String str = String.format("物流状态：%s", expressState);
					SpannableString span = new SpannableString(str);
					// The prefix "物流状态：" is five characters, so only the state after it is colored
					// green; for a three-character state, the string has length 8 and indices 5 to
					// 8 are colored.
					span.setSpan(new ForegroundColorSpan(0xFF4CB25A), 
							5, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					tvStatus.setText(span);
					tvName.setText(String.format("物流公司：%s", item.getShipper()));
					tvOrderNum.setText(String.format("单号：%s", item.getExpressCode()));
				}
				// The adapter is created on the first successful load; later loads only notify it
				// of the refilled list.
				if (mAdapter == null) {
					mAdapter = new MyAdapter();
					mListView.setAdapter(mAdapter);
				} else {
					mAdapter.notifyDataSetChanged();
				}
				cancelProgressDialog();
			}
			
			@Override
			public void onFail(String failStr, int failCode, boolean isLocal) {
				// On failure the list keeps whatever the previous load put in it.
				cancelProgressDialog();
				MyToast.showToast(OrderExpressActivity.this, failStr);
			}
		});
	}
	
	@Override
	protected void myOnClick(View v) {
		if (v.getId() == R.id.order_express_back) {
			finish();
		}
	}
	
	/**
	 * An empty or null number is ignored. The positive button uses ACTION_DIAL, which opens the
	 * dialer with the number filled in rather than placing the call.
	 */
	private void showPhoneDialog(final String phoneNum) {
		if (TextUtils.isEmpty(phoneNum)) return;
		final MyConfirmDialog dialog = new MyConfirmDialog(this);
		dialog.setTitle(phoneNum);
		dialog.setNegativeButton("取消", null);
		dialog.setPositiveButton("呼叫", v->{
			Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phoneNum));  
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP 
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			OrderExpressActivity.this.startActivity(intent); 
			dialog.dismiss();
		});
	}
    
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These keys must match the ones read back in onCreate.
		outState.putString("order_id", orderId);
		outState.putString("express_code", expressCode);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Reports zero rows until the first successful load creates mLists.
	 */
	private class MyAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			if (mLists == null) {
				return 0;
			}else{
				return mLists.size();
			}
		}

		@Override
		public Object getItem(int position) {
			if (mLists == null) {
				return null;
			}
			return mLists.get(position);
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder mHolder = null;
			if (convertView == null) {
				mHolder = new Holder();
				convertView = View.inflate(OrderExpressActivity.this, R.layout.item_order_express, null);
				mHolder.tvTitle = (TextView) convertView.findViewById(R.id.item_order_express_tv_title);
				mHolder.tvTime = (TextView) convertView.findViewById(R.id.item_order_express_tv_time);
				mHolder.tvTitleStatus = (TextView) convertView.findViewById(R.id.item_order_express_tv_title_status);
				mHolder.lineUp = convertView.findViewById(R.id.item_order_express_line_up);
				mHolder.lineDown = convertView.findViewById(R.id.item_order_express_line_down);
				mHolder.ivPoint = (ImageView) convertView.findViewById(R.id.item_order_express_point);
				convertView.setTag(mHolder);
			}else{
				mHolder = (Holder) convertView.getTag();
			}
			// Row 0 shows the state label, hides the line above its dot and uses a different dot
			// drawable; all other rows hide the label and show the upper line.
			if (position == 0) {
				mHolder.tvTitleStatus.setText(MyTextUtil.getStringDefaultEmpty(expressState));
				mHolder.tvTitleStatus.setVisibility(View.VISIBLE);
				mHolder.lineUp.setVisibility(View.INVISIBLE);
				mHolder.ivPoint.setImageResource(R.drawable.order_status_point_shape_0_2);
			}else{
				mHolder.tvTitleStatus.setVisibility(View.GONE);
				mHolder.lineUp.setVisibility(View.VISIBLE);
				mHolder.ivPoint.setImageResource(R.drawable.order_status_point_shape_0_1);
			}
			// With three traces, row 0 hides its upper line and row 2 drops its lower line, so the
			// timeline starts and ends at a dot.
			mHolder.lineDown.setVisibility(
					position == mLists.size() - 1 ? View.GONE : View.VISIBLE);
			OrderExpressItem.TracesEntity item = mLists.get(position);
			setPhoneLink(mHolder.tvTitle, item.getStation());
			// createtime is treated as epoch milliseconds.
			mHolder.tvTime.setText(sdf.format(new Date(item.getCreatetime())));
			return convertView;
		}
		
		private void setPhoneLink(final TextView textView, String text) {
	        SpannableString ss = new SpannableString(text);  
	        // Alternatives, tried left to right at each position: "1" or "861" followed by ten
	        // digits; a three- or four-digit area code, a hyphen and 7 to 8 digits; or a bare run
	        // of 7 to 8 digits. For example, "010-12345678" matches whole as the area-code form.
	        String phoneNumRegex = "(((1|861)\\d{10}$*|(\\d{4}|\\d{3})-(\\d{7,8}))|(\\d{7,8}))";  
	        Pattern pattern = Pattern.compile(phoneNumRegex);  
	        Matcher matcher = pattern.matcher(text);  
	        while (matcher.find()) {  
	            int start = matcher.start();  
	            int end = matcher.end();  
	            // Each match gets its own span carrying the matched text, which becomes the number
	            // shown in the dialog.
	            ss.setSpan(new MyURLSpan(matcher.group()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  
	        }  
	        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan.
	        textView.setMovementMethod(LinkMovementMethod.getInstance());  
	        textView.setText(ss, TextView.BufferType.SPANNABLE);  
	    }  
		
		public class MyURLSpan extends ClickableSpan implements UpdateAppearance{
			
			private final String mURL;
	        public MyURLSpan(String mURL) {
	            this.mURL = mURL;  
	        }  
	        
	        @Override  
	        public void updateDrawState(TextPaint ds) {  
	            // Draws the number in the text_4 color with no underline.
	            super.updateDrawState(ds);
	            ds.setUnderlineText(false);
	            ds.setColor(ContextCompat.getColor(OrderExpressActivity.this, R.color.text_4));  
	        }

			@Override
			public void onClick(View widget) {
				// mURL holds the digits the pattern matched, not a URL.
				showPhoneDialog(mURL);
			}  
	    }
		
		/**
		 * Caches a row's child views in the view tag, so recycled rows skip findViewById.
		 */
		private class Holder{
			public View lineDown, lineUp;
			public TextView tvTitle, tvTitleStatus, tvTime;
			public ImageView ivPoint;
		}
		
	}
}
