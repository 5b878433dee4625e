/*
 * Shows one withdrawal record, passed in as a serializable WithdrawalItem extra. The item is also
 * written in onSaveInstanceState and read back from that bundle when the activity is re-created.
 * All amounts go through the shared two-decimal format. The fee and adjustment rows are hidden
 * when their value is exactly zero, and the reason row when its text is empty or "null".
 */
package com.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.bean.WithdrawalItem;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 提现明细
 *
 */
public class WithdrawlDetailActivity extends MyBaseActivity {
	
	/**提现小条*/
	private WithdrawalItem withdrawalItem;
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("WithdrawalItem", withdrawalItem);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdrawal_details);
		// savedInstanceState is null only on first creation, so the intent is read then; after
		// that the saved copy is used.
		if (savedInstanceState==null) {			
			withdrawalItem = (WithdrawalItem) getIntent().getSerializableExtra("WithdrawalItem");
		} else {
			withdrawalItem = (WithdrawalItem) savedInstanceState.getSerializable("WithdrawalItem");
		}
		
		((ImageView) findViewById(R.id.back)).setOnClickListener(this);//返回
		
		TextView tvBill = (TextView) findViewById(R.id.details_bill);//提现金额
		TextView tvFee = (TextView) findViewById(R.id.details_bill_sxf);	//手续费
		TextView tvTz = (TextView) findViewById(R.id.details_bill_tz);		//调整
		TextView tvshuomin = (TextView) findViewById(R.id.details_shuoming);//调整说明
		TextView tvActual = (TextView) findViewById(R.id.details_bill_sj);	//实际提现金额
		TextView tvTx = (TextView) findViewById(R.id.details_bill_txz);	//提现至
		TextView tvTime = (TextView) findViewById(R.id.details_bill_time);	//申请时间
		
		LinearLayout layoutShuomin = (LinearLayout) findViewById(R.id.layout_details_bill_shuoming);
		
		LinearLayout layoutBill_tz = (LinearLayout) findViewById(R.id.layout_details_bill_tz);
		LinearLayout layoutBill_sxf = (LinearLayout) findViewById(R.id.layout_details_bill_sxf);
		
		DecimalFormat df = Util.getDecimalFormat00();//取小数点后两位
		
		tvBill.setText(df.format(withdrawalItem.getBill())); //提现金额
		
		// Only an exact zero hides the row; any other value, negative ones included, is shown.
		if (withdrawalItem.getFee()==0) {// 手续费
			layoutBill_sxf.setVisibility(View.GONE);
		}else {
			layoutBill_sxf.setVisibility(View.VISIBLE);
			tvFee.setText(df.format(withdrawalItem.getFee()));
		}
		
		
		if (withdrawalItem.getAdjustMoney()==0) {// 调整
			layoutBill_tz.setVisibility(View.GONE);
		}else {
			layoutBill_tz.setVisibility(View.VISIBLE);
			tvTz.setText(df.format(withdrawalItem.getAdjustMoney()));
		}
		
		if (TextUtils.isEmpty(withdrawalItem.getAdjustReason())||
				TextUtils.equals("null", withdrawalItem.getAdjustReason())) {// 调整说明
			layoutShuomin.setVisibility(View.GONE);
		} else {
			layoutShuomin.setVisibility(View.VISIBLE);
			tvshuomin.setText(withdrawalItem.getAdjustReason());
		}

		tvActual.setText(df.format(withdrawalItem.getActualMoney()));	//实际提现金额

		// An empty or "null" destination leaves the text view with its layout default.
		if(TextUtils.isEmpty(withdrawalItem.getTo())||TextUtils.equals("null", withdrawalItem.getTo())){

		}else{
			tvTx.setText(withdrawalItem.getTo());	//提现至
		}
		
		// getCreatetime is treated as epoch milliseconds, and only the calendar day is shown, in
		// yyyy-MM-dd form.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		String date = sdf.format(new Date(withdrawalItem.getCreatetime()));
		tvTime.setText(date);//创建时间
	}
	
	@Override
	protected void myOnClick(View v) {
		// The back image is the only view given this listener, so any click closes the screen.
		finish();//返回
	}
}
