/*
 * Lets the user fill in a new training session (title, note, time, city, address and participants)
 * and posts it to the server as a meeting. The inherited meeting object holds the chosen values,
 * and the refresh overrides copy them into the text views. checkContent reads those views back to
 * validate them, then hands off to submit. An optional "dwid" extra pre-selects participants, and
 * a "tech_name" extra supplies the text shown for them. The save button stays disabled while a
 * request is in flight and is re-enabled only if the request fails.
 */
package com.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class CreateTrainingActivity extends TrainingBaseActivity {
	private TextView tvTime;
	private TextView tvTechnicians;
	private View btnSave;
	private EditText etTitle;
	private EditText etNote;
	private TextView tvCity;
	private TextView tvAddress;
	
	
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String dwid = getIntent().getStringExtra("dwid");
		String techName = getIntent().getStringExtra("tech_name");
		setContentView(R.layout.activity_create_training);
		
		findViewById(R.id.ct_btn_back).setOnClickListener(this);
		btnSave = findViewById(R.id.ct_btn_save);
		btnSave.setOnClickListener(this);
		findViewById(R.id.training_note_layout).setVisibility(View.VISIBLE);
		etTitle = (EditText) findViewById(R.id.training_et_title);
		etNote = (EditText) findViewById(R.id.training_et_note);
		tvTime = (TextView) findViewById(R.id.training_tv_time);
		tvCity = (TextView)findViewById(R.id.training_tv_city);
		tvAddress = (TextView)findViewById(R.id.training_tv_address);
		tvTechnicians = (TextView) findViewById(R.id.training_tv_technicians);
		tvTime.setOnClickListener(this);
		tvCity.setOnClickListener(this);
		tvAddress.setOnClickListener(this);
		tvTechnicians.setOnClickListener(this);
		// Participants are set from the extra only when one was passed, so otherwise meeting keeps
		// whatever dwids it already had.
		if (!MyTextUtil.isEmptyString(dwid)){
			meeting.setDwids(dwid);
		}
		refreshTechniciansView(techName);
	}

	@Override
	protected void refreshContentView() {
		tvCity.setText(Util.getStringDefaultEmpty(meeting.getCity()));
		// Shows address and house joined by one space, so with both empty the view reads " " and
		// not "", which checkContent has to treat as empty.
		tvAddress.setText(String.format("%s %s",Util.getStringDefaultEmpty(meeting.getAddress()),Util.getStringDefaultEmpty(meeting.getHouse())));
	}
	
	@Override
	protected void refreshTimeView(String time) {
		tvTime.setText(Util.getStringDefaultEmpty(time));
	}

	@Override
	protected void refreshTechniciansView(String time) {
		// Shows the passed text as-is; onCreate passes the tech_name extra here.
		tvTechnicians.setText(Util.getStringDefaultEmpty(time));
	}
	
	@Override
	protected void myOnClick(View v) {
		switch (v.getId()) {
		case R.id.ct_btn_back: finish();break;
		case R.id.ct_btn_save: checkContent();break;
		default:
			super.myOnClick(v);
			break;
		}
	}
	
	/**
	 * Checks the fields in a fixed order: title, time, city, address, participants. The first
	 * missing one shows a dialog and stops, and only when all are present does it disable save and
	 * submit.
	 */
	private void checkContent(){
		String title = etTitle.getText().toString().trim();
		if(TextUtils.isEmpty(title)){
			MyToast.showDialog(this, "请输入培训主题", new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// After the dialog button is tapped, waits 300 ms before focusing the title
					// field and opening the soft keyboard.
					new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
						@Override
						public void run() {
							etTitle.requestFocus();
							showSoftInput();
						}
					}, 300);
				}
			});
			return;
		}
		if (!TextUtils.isEmpty(tvTime.getText().toString())) {
			String city = tvCity.getText().toString();
			if (TextUtils.isEmpty(city)) {
				MyToast.showDialog(this, "请选择培训城市", null);
				return;
			}
			String address = tvAddress.getText().toString();
			// " " is what refreshContentView writes when both address and house are empty.
			if (TextUtils.isEmpty(address) || " ".equals(address)) {
				MyToast.showDialog(this, "请选择培训地点");
				return;
			}
			if (MyTextUtil.isEmptyString(meeting.getDwids())) {
				MyToast.showDialog(this, "请选择参与人员");
				return;
			}
			// Disabled before the request so a second tap can't send a duplicate; onFail turns it
			// back on, and on success the activity closes.
			btnSave.setEnabled(false);
			submit(title,city);
		}else{
			MyToast.showDialog(this, "请选择培训时间", null);
		}
	}
	
	private void submit(String title,String city){
		findViewById(R.id.ct_btn_save).setClickable(false);
		// Start and end times go to the server as text in this pattern, for example "2015-03-01
		// 09:30:00".
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		RequestParams params = new RequestParams("POST");
		params.addBodyParameter("title", title);
		params.addBodyParameter("city", city);
		// If any call here throws, the rest of this block is skipped, but the request is still
		// sent with whatever parameters were already added plus the note.
		try {
			params.addBodyParameter("address", meeting.getAddress());
			params.addBodyParameter("house", meeting.getHouse());
			params.addBodyParameter("lat", meeting.getLat());
			params.addBodyParameter("lng", meeting.getLng());
			params.addBodyParameter("starttime", dateFormat.format(new Date(meeting.getStarttime())));
			params.addBodyParameter("endtime", dateFormat.format(new Date(meeting.getEndtime())));
			params.addBodyParameter("dwids", meeting.getDwids());
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.addBodyParameter("note", etNote.getText().toString().trim());
		DownloadTask task = new DownloadTask();
		// The endpoint path includes the current service id, so the meeting is created under that
		// service.
		task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/meeting/"+ DaowayApplication.getServiceId() + "/create";
		task.requestParams = params;
		task.mTag = "submitMeetingDetails";
		task.mId = "submitMeetingDetails";
		task.cookieStatus = 2;
		DownloadCenter.getInstance(CreateTrainingActivity.this).start(task,new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject obj) {
				if (findViewById(R.id.ct_btn_save) != null)
					findViewById(R.id.ct_btn_save).setClickable(true);
				MyToast.showToast(CreateTrainingActivity.this, "创建成功");
				setResult(RESULT_OK);
				// The result is set right away, but closing waits one second after the success
				// toast.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				}, 1000);
				cancelProgressDialog();
			}
			
			@Override
			public void onFail(String msg, int code, boolean hasCallBack) {
				// Restores clickability and enabled state so the user can fix the input and retry.
				if (findViewById(R.id.ct_btn_save) != null)
					findViewById(R.id.ct_btn_save).setClickable(true);
				cancelProgressDialog();
				MyToast.showDialog(CreateTrainingActivity.this, msg);
				if (btnSave != null) {
					btnSave.setEnabled(true);
				}
			}
		});
	}
	
}
