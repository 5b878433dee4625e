/*
 * Edits which cover areas a service price applies to, using a multi-select group whose first item
 * "全部" stands for all areas. The service's space-separated cover areas fill the choices. The
 * starting selection comes from the intent for a model price, or otherwise from the locally cached
 * price. On save the choice is joined back with spaces, with a lone "全部" sent as an empty string.
 * It is posted to one of two endpoints chosen by isModelPrice. Success sets RESULT_OK and finishes
 * the screen a second later.
 */
package com.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.bean.Price;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.LogUtil;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.databinding.ActivityServiceCoverAreaBinding;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceCoverAreaActivity extends MyBaseActivity {

    private ActivityServiceCoverAreaBinding mBinding;

    private String priceId;
    /**
     * Decides both where the starting selection comes from and which endpoint the save uses.
     */
    private boolean isModelPrice;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityServiceCoverAreaBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        priceId = getIntent().getStringExtra("price_id");
        isModelPrice = getIntent().getBooleanExtra("isModelPrice",false);
        String selectCoverArea = getIntent().getStringExtra("selectCoverArea");
        mBinding.scrBtnBack.setOnClickListener(this);
        mBinding.scrBtnSave.setOnClickListener(this);
        ArrayList<String> mCoverAreas = new ArrayList<>();
        ArrayList<String> seletedCoverAreas = new ArrayList<>();
        String serveCoverArea = ServiceManager.getInstance(this).getServiceOnline().getCoverArea();

        if (isModelPrice){
            ((TextView)findViewById(R.id.scr_tv_title)).setText("修改城市");
        }else {
            Price price = ServiceManager.getInstance(this).findPriceByServiceOnline(priceId);
            if (price != null){
                selectCoverArea = price.getCoverArea();
            }else {
                selectCoverArea = null;
            }
        }
        // An empty selection, or one equal to the full service area, starts with only "全部" chosen.
        if (MyTextUtil.isEmptyString(selectCoverArea) || TextUtils.equals(serveCoverArea,selectCoverArea)){
            seletedCoverAreas.add("全部");
        }else {
            // split drops trailing empties, so text of only spaces such as " " gives a zero-length
            // array and the raw text is added instead; double spaces such as "a  b" yield an empty
            // entry between a and b.
            String[] areas = selectCoverArea.split(" ");
            if (areas.length > 0){
                seletedCoverAreas.addAll(Arrays.asList(areas));
            }else {
                seletedCoverAreas.add(selectCoverArea);
            }
        }
        if (!MyTextUtil.isEmptyString(serveCoverArea)){
            // "全部" sits at index 0 so click positions line up with mCoverAreas and index 0 always
            // means all.
            mCoverAreas.add("全部");
            String[] areas = serveCoverArea.split(" ");
            if (areas.length > 0){
                mCoverAreas.addAll(Arrays.asList(areas));
            }else {
                mCoverAreas.add(serveCoverArea);
            }
            mBinding.scrMtvg.setVisibility(View.VISIBLE);
            // Tapping index 0 clears every item and selects only "全部". Any other tap toggles that
            // item by its text, then unselects index 0 if anything remains chosen, or selects
            // index 0 again when nothing does. For item taps, this keeps the group from ending
            // empty.
            mBinding.scrMtvg.setOnMultipleTVItemClickListener((textView, position) ->{
                if (position == 0){
                    mBinding.scrMtvg.setAllViewUnselected();
                    mBinding.scrMtvg.setMultipleSelectedIndex(position);
                }else {
                    if (mBinding.scrMtvg.getSelectedList().contains(mCoverAreas.get(position))){
                        mBinding.scrMtvg.setMultipleUnSelectedIndex(position);
                    }else {
                        mBinding.scrMtvg.setMultipleSelectedIndex(position);
                    }
                    if (mBinding.scrMtvg.getSelectedList().size() > 0){
                        mBinding.scrMtvg.setUnselectedIndex(0);
                    }else {
                        mBinding.scrMtvg.setMultipleSelectedIndex(0);
                    }
                }
            });
            // When the service has no cover area this block is skipped, the group is not made
            // visible here, and save reads whatever selection it holds.
            mBinding.scrMtvg.setSelectedList(seletedCoverAreas);
            mBinding.scrMtvg.setTextViews(mCoverAreas, true);
        }
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.scr_btn_back){
            finish();
        }else if (id == R.id.scr_btn_save){
            // Ordinary prices go to the price modify endpoint as JSON; model prices go to the
            // service's quick-service update as form fields.
            if (!isModelPrice) {
                uploadPriceCoverArea();
            }else {
                uploadModelPriceCoverArea();
            }
        }
    }

    private void uploadPriceCoverArea(){
        ArrayList<String> areas = mBinding.scrMtvg.getSelectedList();
        String areaText = "";
        // Only a lone "全部" maps to ""; otherwise items are joined with single spaces, e.g.
        // ["A","B"] becomes "A B".
        if (areas.size() == 1 && TextUtils.equals(areas.get(0),"全部")){
            areaText = "";
        }else {
            StringBuilder sb = new StringBuilder();
            for (String s : areas) {
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append(s);
            }
            areaText = sb.toString();
        }
        // Final copy so the success callback can write the same text into the cached price.
        final String coverArea = areaText;
        showProgressDialog();
        JSONObject json = new JSONObject();
        try {
            json.put("coverArea", areaText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DaowayApplication.setHttpRequestAppVersion(json);
        String jsonString = json.toString();
        RequestParams requestParams = new RequestParams();
        // The JSON text is the request payload, posted with an application/json content type.
        requestParams.setQueryString(jsonString);
        requestParams.setPost(true);
        requestParams.setContentType("application/json");
        String mUrl = DaowayApplication.BASE_URL + "/daoway/rest/servicePrice/" + priceId + "/modify";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = mUrl;
        downloadTask.mTag = "loadupdatePrice";
        downloadTask.mId = "loadupdatePrice";
        downloadTask.requestParams = requestParams;
        downloadTask.cookieStatus = 2;
        LogUtil.info(ServiceManager.class, downloadTask.mUrl);
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {

            @Override public void onSuccess(JSONObject response) {
                // Updating the cached Price lets later lookups of this price, including a reopened
                // screen, see the new area without reloading.
                Price price = ServiceManager.getInstance(ServiceCoverAreaActivity.this)
                        .findPriceByServiceOnline(priceId);
                if (price != null) {
                    price.setCoverArea(coverArea);
                }
                MyToast.showToast(ServiceCoverAreaActivity.this,"保存成功");
                cancelProgressDialog();
                // The result is set before the delayed finish so the caller receives RESULT_OK
                // once the screen closes.
                setResult(RESULT_OK);
                new Handler(Looper.getMainLooper()).postDelayed(() ->ServiceCoverAreaActivity.this.finish(),1000);
            }

            @Override public void onFail(String response, int statusCode, boolean success) {
                MyToast.showToast(ServiceCoverAreaActivity.this, response, success);
                cancelProgressDialog();
            }
        });
    }

    private void uploadModelPriceCoverArea(){
        ArrayList<String> areas = mBinding.scrMtvg.getSelectedList();
        String areaText = "";
        if (areas.size() == 1 && TextUtils.equals(areas.get(0),"全部")){
            areaText = "";
        }else {
            StringBuilder sb = new StringBuilder();
            for (String s : areas) {
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append(s);
            }
            areaText = sb.toString();
        }
        showProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        // This path sends priceId and city as body fields and leaves the cached Price unchanged,
        // unlike the ordinary-price save.
        requestParams.addBodyParameter("priceId",priceId);
        requestParams.addBodyParameter("city",areaText);
        String httpUrl = DaowayApplication.BASE_URL + "/daoway/rest/service/" + DaowayApplication.getServiceId() + "/update_quick_service";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = httpUrl;
        downloadTask.mTag = "uploadModelPriceCoverArea";
        downloadTask.mId = "uploadModelPriceCoverArea";
        downloadTask.requestParams = requestParams;
        downloadTask.cookieStatus = 2;
        LogUtil.info(ServiceManager.class, downloadTask.mUrl);
        DownloadCenter.getInstance(this).start(downloadTask , new MyDownloadListener() {
            @Override public void onSuccess(JSONObject response) {
                MyToast.showToast(ServiceCoverAreaActivity.this,"保存成功");
                cancelProgressDialog();
                setResult(RESULT_OK);
                new Handler(Looper.getMainLooper()).postDelayed(() ->ServiceCoverAreaActivity.this.finish(),1000);
            }

            @Override public void onFail(String response, int statusCode, boolean success) {
                MyToast.showToast(ServiceCoverAreaActivity.this,response,success);
                cancelProgressDialog();
            }
        });

    }
}
