/*
 * Lets the user pick one city from the online service's cover area and hands it back to the caller
 * as the activity result. The cover-area string is split on spaces into `cityList`, which backs
 * the tag group. The city the caller passed in is pre-selected when it appears in that list. A tap
 * on any tag returns that city at once. When there is no online service the screen closes
 * immediately, and when there are no cities a no-data message is shown instead.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.view.MultipleTextViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择服务覆盖城市的活动
 */
public class SelectServiceCityActivity extends MyBaseActivity {
    //城市名称
    private ArrayList<String> cityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_service_city);
        // Without an online service there is nothing to list, so the activity finishes without
        // setting a result and the caller gets the default cancelled result.
        Service1 mService = ServiceManager.getInstance(this).getServiceOnline();
        if (mService == null) {
            finish();
            return;
        }
        // The current choice comes in under the same "cityName" key that the result goes back
        // under.
        String oldCity = getIntent().getStringExtra("cityName");
        //初始化控件
        findViewById(R.id.ssc_btn_back).setOnClickListener(this);
        MultipleTextViewGroup mMTVGCarNumType = findViewById(R.id.ssc_mtvg);
        cityList = new ArrayList<>();
        String coverArea = mService.getCoverArea();
        if (!TextUtils.isEmpty(coverArea)) {
            // A string made only of spaces splits into an empty array, so the else branch keeps
            // the raw string as the single entry.
            String[] covers = coverArea.split(" ");
            if (covers.length > 0) {
                List<String> list = Arrays.asList(covers);
                cityList.addAll(list);
            } else {
                cityList.add(coverArea);
            }
        } else {
            // With an empty cover area `cityList` stays empty, so the no-data branch below also
            // runs.
            mMTVGCarNumType.setVisibility(View.GONE);
        }
        if (cityList.size() > 0) {
            mMTVGCarNumType.setMaxSelectedCount(Integer.MAX_VALUE);
            mMTVGCarNumType.setOnMultipleTVItemClickListener((view, position) -> {
                // The position indexes `cityList` directly, because the same list is given to
                // `setTextViews` below.
                String name = cityList.get(position);
                //将选中的城市回传
                Intent intent = new Intent();
                intent.putExtra("cityName", name);
                setResult(RESULT_OK, intent);
                finish();
            });
            // The old city is pre-selected only when it exactly matches one of the split names.
            if (!MyTextUtil.isEmptyString(oldCity) && cityList.contains(oldCity)) {
                ArrayList<String> list = new ArrayList<>();
                list.add(oldCity);
                mMTVGCarNumType.setSelectedList(list);
            }
            mMTVGCarNumType.setTextViews(cityList, true);
        } else {
            findViewById(R.id.ssc_city_layout).setVisibility(View.GONE);
            findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
            TextView tvMsg = findViewById(R.id.no_data_tv_msg);
            tvMsg.setText("店铺尚未设置覆盖城市哦");
        }
    }

    @Override
    protected void myOnClick(View v) {
        // Closes the screen only when the clicked view is the back button.
        if (v.getId() == R.id.ssc_btn_back) {
            finish();
        }
    }

}
