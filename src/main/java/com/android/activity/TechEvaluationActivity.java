/*
 * Shows a technician's A, B and C class assessments, fetched from the server each time the screen
 * starts. onCreate reads the technician id and city from the intent, wires the buttons and paints
 * the section backgrounds. onStart calls loadExamineInfo, whose success callback fills three
 * six-slot rating arrays and three Assess lists and then redraws each section. The isOpen flags
 * and the Assess lists are shared between that callback and the click handler, so a section's
 * toggle re-renders from the last loaded list without a new request. Every section relies on the
 * same fixed order of six rating keys in getRatingbarData.
 */
package com.android.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.application.DaowayApplication;
import com.android.bean.Assess;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.databinding.ActivityTechEvaluationBinding;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class TechEvaluationActivity extends MyBaseActivity {

    private ActivityTechEvaluationBinding mBinding;
    /**
     * Read from the "dwid" extra; without it onCreate finishes the activity before any listener is
     * set or any request is made.
     */
    private String techId;
    private String techCity;

    /**
     * Last parsed entries per class, replaced on every successful load; null until the first load
     * finishes, which the refresh methods treat like an empty list.
     */
    private ArrayList<Assess> itemList_A;
    private ArrayList<Assess> itemList_B;
    private ArrayList<Assess> itemList_C;

    /**
     * Expanded state per section; only the click handler flips it, so it survives the reload that
     * each onStart triggers.
     */
    private boolean isOpen_A;
    private boolean isOpen_B;
    private boolean isOpen_C;

    /**
     * Formats an entry's startTime, taken as epoch milliseconds, into a date like 2023-05-01 for
     * the item header.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityTechEvaluationBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // techCity may be null; the city buttons then do nothing instead of opening the page.
        techId = getIntent().getStringExtra("dwid");
        techCity = getIntent().getStringExtra("tech_city");
        if (techId == null) {
            finish();
            return;
        }

        mBinding.maBtnBack.setOnClickListener(this);

        mBinding.maABtnCity.setOnClickListener(this);
        mBinding.maABtnSwitch.setOnClickListener(this);

        mBinding.maBBtnCity.setOnClickListener(this);
        mBinding.maBBtnSwitch.setOnClickListener(this);

        mBinding.maCBtnCity.setOnClickListener(this);
        mBinding.maCBtnSwitch.setOnClickListener(this);

        mBinding.maATvDesc.setText("可在A/B/C/D类城市接单");
        mBinding.maBTvDesc.setText("可在B/C/D类城市接单");
        mBinding.maCTvDesc.setText("可在C/D类城市接单");

        mBinding.maATvDesc.setBackground(MyTextUtil.getGradientDrawableScale(new float[]{2, 0, 0, 2}, GradientDrawable.Orientation.LEFT_RIGHT, 0xFFF8F5FF, 0x00F8F5FF));
        mBinding.maBTvDesc.setBackground(MyTextUtil.getGradientDrawableScale(new float[]{2, 0, 0, 2}, GradientDrawable.Orientation.LEFT_RIGHT, 0xFFF0FAFF, 0x00F0FAFF));
        mBinding.maCTvDesc.setBackground(MyTextUtil.getGradientDrawableScale(new float[]{2, 0, 0, 2}, GradientDrawable.Orientation.LEFT_RIGHT, 0xFFF3F5FC, 0x00F3F5FC));

        mBinding.maARatingbarBg.setBackground(MyTextUtil.getGradientDrawableScale(new float[]{3, 0, 0, 3}, GradientDrawable.Orientation.LEFT_RIGHT, 0xFFF8F5FF, 0x00F8F5FF));
        mBinding.maBRatingbarBg.setBackground(MyTextUtil.getGradientDrawableScale(new float[]{3, 0, 0, 3}, GradientDrawable.Orientation.LEFT_RIGHT, 0xFFF0FAFF, 0x00F0FAFF));
        mBinding.maCRatingbarBg.setBackground(MyTextUtil.getGradientDrawableScale(new float[]{3, 0, 0, 3}, GradientDrawable.Orientation.LEFT_RIGHT, 0xFFF3F5FC, 0x00F3F5FC));

        mBinding.maABg.setBackground(MyTextUtil.getGradientDrawableScale(0xFFFFFFFF, new float[]{0, 0, 8, 8}));
        mBinding.maBBg.setBackground(MyTextUtil.getGradientDrawableScale(0xFFFFFFFF, new float[]{0, 0, 8, 8}));
        mBinding.maCBg.setBackground(MyTextUtil.getGradientDrawableScale(0xFFFFFFFF, new float[]{0, 0, 8, 8}));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate refreshes the data whenever the user returns, for
        // example from the city page opened below.
        loadExamineInfo();
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.ma_btn_back) {
            finish();
        } else if (id == R.id.ma_a_btn_city || id == R.id.ma_b_btn_city || id == R.id.ma_c_btn_city) {
            // The city is URL-encoded so names with non-ASCII or reserved characters survive as a
            // query parameter.
            if (techCity != null) {
                String url = "https://www.citylevel.example/app/cityLevel/index.html?city=" + Util.getStringByURLEncode(techCity);
                Intent intent = new Intent(this, MyWebviewActivity.class);
                intent.putExtra("isShowTitle", true);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        } else if (id == R.id.ma_a_btn_switch) {
            // Each switch inverts its own flag and redraws only that section from the cached list.
            isOpen_A = !isOpen_A;
            refreshAssessData_A();
        } else if (id == R.id.ma_b_btn_switch) {
            isOpen_B = !isOpen_B;
            refreshAssessData_B();
        } else if (id == R.id.ma_c_btn_switch) {
            isOpen_C = !isOpen_C;
            refreshAssessData_C();
        }
    }

    /**
     * 刷新概况信息
     */
    private void refreshRatingbarView_A(int[] value) {
        // Slot i of the array follows the key order of getRatingbarData, so value[0] is the first
        // key; the array must hold at least six entries.
        mBinding.maARatingbar1.setRating(value[0]);
        mBinding.maARatingbar2.setRating(value[1]);
        mBinding.maARatingbar3.setRating(value[2]);
        mBinding.maARatingbar4.setRating(value[3]);
        mBinding.maARatingbar5.setRating(value[4]);
        mBinding.maARatingbar6.setRating(value[5]);
    }

    private void refreshRatingbarView_B(int[] value) {
        mBinding.maBRatingbar1.setRating(value[0]);
        mBinding.maBRatingbar2.setRating(value[1]);
        mBinding.maBRatingbar3.setRating(value[2]);
        mBinding.maBRatingbar4.setRating(value[3]);
        mBinding.maBRatingbar5.setRating(value[4]);
        mBinding.maBRatingbar6.setRating(value[5]);
    }

    private void refreshRatingbarView_C(int[] value) {
        mBinding.maCRatingbar1.setRating(value[0]);
        mBinding.maCRatingbar2.setRating(value[1]);
        mBinding.maCRatingbar3.setRating(value[2]);
        mBinding.maCRatingbar4.setRating(value[3]);
        mBinding.maCRatingbar5.setRating(value[4]);
        mBinding.maCRatingbar6.setRating(value[5]);
    }

    /**
     * 刷新A类考核数据
     */
    private void refreshAssessData_A() {
        // With no entries the whole log title area is hidden and nothing is built.
        if (itemList_A == null || itemList_A.isEmpty()) {
            mBinding.maALogTitleLayout.setVisibility(View.GONE);
            return;
        }
        // The container is cleared first because this method runs after every load and every
        // toggle; without it views would pile up on each call.
        mBinding.maAItemLayout.removeAllViews();
        if (isOpen_A) {
            for (Assess assess : itemList_A) {
                View view = createItemLayout(assess, 1);
                mBinding.maAItemLayout.addView(view);
            }
            mBinding.maABtnSwitch.setImageResource(R.mipmap.img_mani_assess_show_a_1);
        } else {
            // Collapsed state shows only the first entry, so a list of five entries yields one
            // item view here and five when expanded.
            View view = createItemLayout(itemList_A.get(0), 1);
            mBinding.maAItemLayout.addView(view);
            mBinding.maABtnSwitch.setImageResource(R.mipmap.img_mani_assess_show_a_0);
        }
        mBinding.maALogTitleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新B类考核数据
     */
    private void refreshAssessData_B() {
        if (itemList_B == null || itemList_B.isEmpty()) {
            mBinding.maBLogTitleLayout.setVisibility(View.GONE);
            return;
        }
        mBinding.maBItemLayout.removeAllViews();
        if (isOpen_B) {
            for (Assess assess : itemList_B) {
                View view = createItemLayout(assess, 2);
                mBinding.maBItemLayout.addView(view);
            }
            mBinding.maBBtnSwitch.setImageResource(R.mipmap.img_mani_assess_show_b_1);
        } else {
            View view = createItemLayout(itemList_B.get(0), 2);
            mBinding.maBItemLayout.addView(view);
            mBinding.maBBtnSwitch.setImageResource(R.mipmap.img_mani_assess_show_b_0);
        }
        mBinding.maBLogTitleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新C类考核数据
     */
    private void refreshAssessData_C() {
        if (itemList_C == null || itemList_C.isEmpty()) {
            mBinding.maCLogTitleLayout.setVisibility(View.GONE);
            return;
        }
        mBinding.maCItemLayout.removeAllViews();
        if (isOpen_C) {
            for (Assess assess : itemList_C) {
                View view = createItemLayout(assess, 3);
                mBinding.maCItemLayout.addView(view);
            }
            mBinding.maCBtnSwitch.setImageResource(R.mipmap.img_mani_assess_show_c_1);
        } else {
            View view = createItemLayout(itemList_C.get(0), 3);
            mBinding.maCItemLayout.addView(view);
            mBinding.maCBtnSwitch.setImageResource(R.mipmap.img_mani_assess_show_c_0);
        }
        mBinding.maCLogTitleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 创建单项View
     *
     * @param assess 考核数据
     * @param type   A/B/C类
     * @return view
     */
    private View createItemLayout(Assess assess, int type) {
        View view = View.inflate(this, R.layout.layout_mani_assess_result_item, null);
        ImageView iv_loc = (ImageView) view.findViewById(R.id.mar_iv_loc);
        TextView tvCity = (TextView) view.findViewById(R.id.mar_tv_city);
        TextView tvTime = (TextView) view.findViewById(R.id.mar_tv_time);
        View item_view = view.findViewById(R.id.mar_item_layout);
        LinearLayout item1 = (LinearLayout) view.findViewById(R.id.mar_item_layout_1);
        LinearLayout item2 = (LinearLayout) view.findViewById(R.id.mar_item_layout_2);

        if (type == 1) {
            iv_loc.setImageResource(R.mipmap.img_mani_assess_loc_a);
            item_view.setBackground(MyTextUtil.getGradientDrawableScale(0xFFF8F5FF, 2f));
        } else if (type == 2) {
            iv_loc.setImageResource(R.mipmap.img_mani_assess_loc_b);
            item_view.setBackground(MyTextUtil.getGradientDrawableScale(0xFFF0FAFF, 2f));
        } else if (type == 3) {
            iv_loc.setImageResource(R.mipmap.img_mani_assess_loc_c);
            item_view.setBackground(MyTextUtil.getGradientDrawableScale(0xFFF3F5FC, 2f));
        }
        tvCity.setText(MyTextUtil.getStringDefaultEmpty(assess.getCity()));
        // A missing startTime was parsed as 0, which formats as the epoch date.
        tvTime.setText(sdf.format(new Date(assess.getStartTime())));
        ArrayList<String> textList = assess.getMyExamineList();
        for (int i = 0; i < textList.size(); i++) {
            if (i < 3) {
                item1.addView(createTextView(textList.get(i), i == 0));
                item1.setVisibility(View.VISIBLE);
            } else {
                item2.addView(createTextView(textList.get(i), i == 3));
                item2.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    private View createTextView(String text, boolean isFirst) {
        TextView textView = new TextView(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        textView.setText(text);
        // Every label after the first in a row gets a 10 dp left padding that acts as spacing
        // between labels.
        textView.setPadding(isFirst ? 0 : DisplayUtil.dip2px_scale(this, 10), 0, 0, 0);
        return textView;
    }

    /**
     * 读取考核信息
     */
    private void loadExamineInfo() {
        // The dialog is closed in both callbacks, so each start of this request ends with exactly
        // one cancel.
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techId + "/examineInfo";
        DownloadTask mDownTask = new DownloadTask();
        mDownTask.mUrl = url;
        mDownTask.mTag = "loadExamineInfo";
        mDownTask.mId = "loadExamineInfo";
        DownloadCenter.getInstance(this).start(mDownTask, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Ratings are applied before the lists; a missing section object yields all zeros
                // rather than stale values.
                int[] value_a = getRatingbarData(jsonObject.optJSONObject("aExamine"));
                refreshRatingbarView_A(value_a);
                int[] value_b = getRatingbarData(jsonObject.optJSONObject("bExamine"));
                refreshRatingbarView_B(value_b);
                int[] value_c = getRatingbarData(jsonObject.optJSONObject("cExamine"));
                refreshRatingbarView_C(value_c);
                itemList_A = parserAssessData(jsonObject.optJSONArray("aData"));
                itemList_B = parserAssessData(jsonObject.optJSONArray("bData"));
                itemList_C = parserAssessData(jsonObject.optJSONArray("cData"));
                // Redraw only after all three lists are replaced, so each section reflects this
                // response and keeps its current expanded state.
                refreshAssessData_A();
                refreshAssessData_B();
                refreshAssessData_C();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String errorString, int statusCode, boolean isNetworkError) {
                cancelProgressDialog();
                MyToast.showToast(TechEvaluationActivity.this, errorString, isNetworkError);
            }

        });
    }

    /**
     * 解析考核数据
     */
    private ArrayList<Assess> parserAssessData(JSONArray array) {
        ArrayList<Assess> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                Assess assess = new Assess();
                assess.setCity(jsonObject.optString("city"));
                assess.setStartTime(jsonObject.optLong("startTime"));
                int[] value = getRatingbarData(jsonObject.optJSONObject("examine"));
                ArrayList<String> myExamineList = new ArrayList<>();
                setMyExamineToList(myExamineList, value[0], "中式");
                setMyExamineToList(myExamineList, value[1], "SPA");
                setMyExamineToList(myExamineList, value[2], "采耳");
                setMyExamineToList(myExamineList, value[3], "泰式");
                setMyExamineToList(myExamineList, value[4], "足疗");
                setMyExamineToList(myExamineList, value[5], "美容");
                assess.setMyExamineList(myExamineList);
                list.add(assess);
            }
        }
        return list;
    }

    private void setMyExamineToList(ArrayList<String> list, int assess, String value) {
        // Ratings of zero or below add nothing, so an entry lists only rated items. Grades: 1 or 2
        // gives 差, 3 or 4 gives 良, 5 or more gives 优; a rating of 4 for "SPA" becomes "SPA:良".
        if (assess > 0) {
            list.add(String.format("%s:%s", value, assess < 3 ? "差" : assess < 5 ? "良" : "优"));
        }
    }

    /**
     * 解析考核数据为星级评分
     */
    private int[] getRatingbarData(JSONObject data) {
        int[] result = new int[6];
        if (data != null) {
            result[0] = data.optInt("中式");
            result[1] = data.optInt("SPA");
            result[2] = data.optInt("采耳");
            result[3] = data.optInt("泰式");
            result[4] = data.optInt("足疗");
            result[5] = data.optInt("美容");
        }
        return result;
    }
}
