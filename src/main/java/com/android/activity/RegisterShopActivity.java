/*
 * Lets a logged-in merchant fill in a shop name, a category and a coverage city, accept the
 * cooperation agreement, and post them as an update to the current service. The form is prefilled
 * from the online service held by ServiceManager. The category comes back from
 * PublishCategoryActivity through onActivityResult and is kept in categoryId. The city is picked
 * from a two-wheel province/city dialog whose data is fetched the first time it is opened. Clicks
 * are handled in myOnClick, which checks the fields in order and calls submitService; after the
 * server accepts, the activity finishes with RESULT_OK one second later.
 */
package com.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.bean.Category;
import com.android.bean.CityList;
import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.LogUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.UnitWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 入驻：填写店铺名称、分类与覆盖城市
 */
public class RegisterShopActivity extends BackBaseActivity{

    private EditText etShopName;
    private TextView tvSelectCategory;
    private TextView tvSelectCity;
    /**
     * Agreement checkbox; the save check reads its selected state, and its image is switched
     * alongside that state.
     */
    private ImageView ivCheckBox;

    /**
     * Read from the intent extra, false when absent; decides whether the back button also opens
     * LoginActivity.
     */
    private boolean isFromLogin;
    /**
     * Id of the chosen category, filled either from the online service or from the category
     * picker's result; save refuses to submit while it is empty.
     */
    private String categoryId;

    /**
     * Built on the first open that has city data, then reused; its confirm and close buttons are
     * handled in myOnClick.
     */
    private Dialog mCityDialog;
    /**
     * Left wheel lists provinces; the right wheel lists the cities of whichever province the left
     * wheel shows.
     */
    private WheelView mWheel_1;
    private WheelView mWheel_2;
    /**
     * Null until the first loadCityList success; each entry pairs a province with its city list,
     * in server order.
     */
    private ArrayList<CityList> cityList; //位置大数组
    /**
     * Province names in the same order as cityList, so a left-wheel index is also an index into
     * cityList.
     */
    private ArrayList<String> city_1;
    /**
     * Cities of one province; cleared and refilled in place rather than replaced, followed by a
     * notify on unitWheelAdapter_2.
     */
    private ArrayList<String> city_2;
    /**
     * Created once, on the first dialog open; later opens only notify them of changed data.
     */
    private UnitWheelAdapter unitWheelAdapter_1;
    private UnitWheelAdapter unitWheelAdapter_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_shop);
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        initView();
    }

    private void initView(){
        etShopName = (EditText) findViewById(R.id.regist_shop_et_shop_name);
        tvSelectCategory = (TextView) findViewById(R.id.regist_shop_btn_select_category);
        tvSelectCity = (TextView) findViewById(R.id.regist_shop_btn_select_city);
        ivCheckBox = (ImageView) findViewById(R.id.regist_shop_agreement_checkbox);
        // Starts unselected, so the user must either tap it or return RESULT_OK from the agreement
        // page before saving.
        ivCheckBox.setSelected(false);

        ivCheckBox.setOnClickListener(this);
        tvSelectCategory.setOnClickListener(this);
        tvSelectCity.setOnClickListener(this);

        findViewById(R.id.regist_shop_btn_back).setOnClickListener(this);
        findViewById(R.id.regist_shop_btn_save).setOnClickListener(this);
        findViewById(R.id.regist_shop_agreement).setOnClickListener(this);

        refreshView();

    }

    /**
     * Closes the screen when no user is logged in; otherwise copies title, category and coverage
     * area from the online service, leaving each field untouched when its value is missing.
     */
    private void refreshView(){
        // 初始化UI
        if (DaowayApplication.getLoginUser() == null) {
            finish();
            return;
        }

        Service1 service = ServiceManager.getInstance(this).getServiceOnline();
        if (service != null){
            String serviceName = service.getTitle();
            // The placeholder title "未命名" counts as no name, so the field stays empty and the user
            // must type one.
            if (!TextUtils.isEmpty(serviceName) &&
                    !"未命名".equals(serviceName)){
                etShopName.setText(serviceName);
            }

            Category category = service.getCategory();
            if (category != null){
                categoryId = category.getId();
                tvSelectCategory.setText(category.getName());
                tvSelectCategory.setTag(categoryId);
            }

            // Shown as stored, which may be "province city" text; save later keeps only the part
            // after the last space.
            String city = service.getCoverArea();
            if (!TextUtils.isEmpty(city)){
                tvSelectCity.setText(city);
            }

        }

    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.regist_shop_btn_back) {
            // Back logs the user out before leaving; when the screen was not opened from login,
            // LoginActivity is started so the user is not left without a session screen.
            UserManager.getInstance(this).logout();
            if (!isFromLogin) { // 不是从登陆进来 则跳到登陆页面
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
            finish();
        } else if (id == R.id.regist_shop_agreement_checkbox) { // 同意商户合作协议
            // Flips the selected flag and swaps the image so both always agree.
            boolean selected = ivCheckBox.isSelected();
            if (selected) {
                ivCheckBox.setImageResource(R.mipmap.img_login_agreement_unchecked);
                ivCheckBox.setSelected(false);
            } else {
                ivCheckBox.setImageResource(R.mipmap.img_login_agreement_checked);
                ivCheckBox.setSelected(true);
            }
        } else if (id == R.id.regist_shop_agreement) { // 阅读商户协议
            Intent myIntent = new Intent(this, MyWebviewActivity.class);
            myIntent.putExtra("url", "https://agreement.example/agreement/agreement.html");
            myIntent.putExtra("isShowTitle", true);
            myIntent.putExtra("isShowResultBtn", true);
            // Request code 113; a RESULT_OK from the page ticks the checkbox in onActivityResult.
            startActivityForResult(myIntent, 113);
        } else if (id == R.id.regist_shop_btn_select_category) { // 选择商铺类别
            Intent myIntent = new Intent(this, PublishCategoryActivity.class);
            // Passes the current id, which may be null, so the picker can preselect it; request
            // code 111 is matched in onActivityResult.
            myIntent.putExtra("category_id", categoryId);
            startActivityForResult(myIntent, 111);
        } else if (id == R.id.regist_shop_btn_select_city) { // 选择所在城市
            showCitySelecterDialog();
        } else if (id == R.id.regist_shop_btn_save) {
            // Checks run in a fixed order (name, category, city, agreement), and the first failure
            // shows a dialog and stops without submitting.
            String serviceName = etShopName.getText().toString().trim();
            // The accepted range is 4 to 16 inclusive, as measured by Util.length, not by
            // String.length.
            int nameLength = Util.length(serviceName);
            // 检测商铺名称是否合法
            if (TextUtils.isEmpty(serviceName)) {
                MyToast.showDialog(this, "请输入店铺名称");
                return;
            } else if (nameLength < 4 || nameLength > 16) {
                MyToast.showDialog(this, "店铺名称长度必须为2-8个字");
                return;
            }
            // 店铺类别是否选择
            String category = tvSelectCategory.getText().toString();
            // Both the stored id and the visible label must be non-empty.
            if (TextUtils.isEmpty(categoryId) || TextUtils.isEmpty(category)) {
                MyToast.showDialog(this, "请选择店铺分类");
                return;
            }
            // 所在城市是否选择
            String city = tvSelectCity.getText().toString();
            if (TextUtils.isEmpty(city)) {
                MyToast.showDialog(this, "请选择覆盖城市");
                return;
            }
            // 是否同意合作协议
            if (!ivCheckBox.isSelected()) {
                MyToast.showDialog(this, "请阅读并同意\n《示例平台商户合作协议》");
                return;
            }
            // Only the city is sent: "A B" becomes "B", while a single name such as "A" is sent
            // unchanged.
            if (city.contains(" ")) city = city.substring(city.lastIndexOf(" ") + 1);
            submitService(serviceName, categoryId, city);
        } else if (id == R.id.city_dialog_btn_confirm) { // 城市选择框
            // When both wheels show the same name, one name is shown; otherwise "province city"
            // separated by one space, e.g. "X"/"X" gives "X" and "X"/"Y" gives "X Y".
            String itemString_1 = unitWheelAdapter_1.getCurrentItemString();
            String itemString_2 = unitWheelAdapter_2.getCurrentItemString();
            if (TextUtils.equals(itemString_1, itemString_2)) {
                tvSelectCity.setText(itemString_1);
            } else {
                tvSelectCity.setText(String.format("%s %s", itemString_1, itemString_2));
            }
            if (mCityDialog != null) {
                mCityDialog.dismiss();
            }
        } else if (id == R.id.city_dialog_btn_close) {
            if (mCityDialog != null) {
                mCityDialog.dismiss();
            }
        }
    }

    /** 提交店铺信息 */
    private void submitService(String serviceName, String categoryId, String city) {
        // Posts userId, title, category and coverArea to the service's update endpoint, built from
        // the application's base URL and current service id.
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("title", serviceName);
        params.addBodyParameter("category", categoryId);
        params.addBodyParameter("coverArea", city);
        String apiName = String.format("/daoway/rest/service/%s/update", DaowayApplication.getServiceId());
        String url = DaowayApplication.BASE_URL + apiName;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "submitService";
        task.mId = "submitService";
        task.requestParams = params;
        task.cookieStatus = 2;
        LogUtil.info(ServiceManager.class, task.mUrl);
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Hides any progress dialog before reporting the result.
                cancelProgressDialog();
                MyToast.showToast(RegisterShopActivity.this, "");
                // 一秒后返回结果并关闭
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    RegisterShopActivity.this.setResult(RESULT_OK);
                    RegisterShopActivity.this.finish();
                }, 1000);
            }

            @Override
            public void onFail(String errMsg, int errCode, boolean isNetError) {
                // On failure the server's message is shown and the form stays as filled, so the
                // user can retry.
                cancelProgressDialog();
                MyToast.showDialog(RegisterShopActivity.this, errMsg);
            }
        });
    }

    private void showCitySelecterDialog() {
        // With no city data yet, the list is fetched first. loadCityList calls this method again
        // on a success that returns entries, so the dialog opens only after the data arrives.
        if (cityList == null || cityList.size() == 0) {
            loadCityList();
            return;
        }
        // Built only once; the wheels, listener, buttons and window settings survive between
        // openings.
        if (mCityDialog == null) {
            mCityDialog = new Dialog(this, R.style.dialog_no_title);
            View view = View.inflate(this, R.layout.view_city_list_dialog, null);

            mWheel_1 = (WheelView) view.findViewById(R.id.city_dialog_wheel_1);
            mWheel_2 = (WheelView) view.findViewById(R.id.city_dialog_wheel_2);
            OnWheelScrollListener listener = new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView v) {
                }

                @Override
                public void onScrollingFinished(WheelView v) {
                    // Only a finished scroll of the left wheel matters: the right wheel is
                    // refilled with that province's cities and reset to its first item; scrolling
                    // the right wheel changes nothing here.
                    if (mWheel_1 == v) {
                        int index = v.getCurrentItem();
                        List<CityList.CityListBean> cityLists = cityList.get(index).getCityList();
                        city_2.clear();
                        for (int i = 0; i < cityLists.size(); i++) {
                            CityList.CityListBean listBean = cityLists.get(i);
                            city_2.add(listBean.getCity());
                        }
                        unitWheelAdapter_2.notifyDataSetChange();
                        mWheel_2.setCurrentItem(0);
                    }
                }
            };
            mWheel_1.addScrollingListener(listener);
            mWheel_2.addScrollingListener(listener);
            mWheel_1.setVisibleItems(5);
            mWheel_2.setVisibleItems(5);

            view.findViewById(R.id.city_dialog_btn_close).setOnClickListener(this);
            view.findViewById(R.id.city_dialog_btn_confirm).setOnClickListener(this);

            mCityDialog.setContentView(view);

            // 设置dialog出现的位置
            Window window = mCityDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Anchors the dialog at the bottom of the screen at full width.
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;  // 宽度
                window.setAttributes(params);
                window.setWindowAnimations(R.style.shareDialogWindowAnim);  //添加动画
            }
        }

        // Splits the current city text to preselect the wheels: "A B" gives province A and city B;
        // "A" gives province A and an empty city, so the right wheel starts at 0.
        String viewText = tvSelectCity.getText().toString();
        String fName = "";
        String sName = "";
        if (viewText.contains(" ")) {
            String[] split = viewText.split(" ");
            fName = split.length > 0 ? split[0] : "";
            sName = split.length > 1 ? split[1] : "";
        } else {
            fName = viewText;
        }
        int fPosition = 0;
        int sPosition = 0;

        // 为第一个滚轮设置数据
        if (city_1 == null) {
            city_1 = new ArrayList<>();
        } else {
            city_1.clear();
        }
        if (city_2 == null) {
            city_2 = new ArrayList<>();
        } else {
            city_2.clear();
        }
        // Fills province names and finds the one matching fName; if none matches, the left wheel
        // starts at 0, and if several match, the last one wins.
        for (int i = 0; i < cityList.size(); i++) {
            CityList listBean = cityList.get(i);
            city_1.add(listBean.getProvince());
            if (TextUtils.equals(fName, listBean.getProvince())) {
                fPosition = i;
            }
        }
        // 根据第一个滚轮选中项 设置第二个滚轮
        int position = fPosition;    // 滚轮下标值
        // Safe to index because the early return above ensures cityList has at least one entry,
        // and fPosition is an index into it.
        CityList listBean = cityList.get(position);
        List<CityList.CityListBean> cityLists = listBean.getCityList();
        for (int i = 0; i < cityLists.size(); i++) {
            CityList.CityListBean listBean2 = cityLists.get(i);
            city_2.add(listBean2.getCity());
            // Same rule as provinces: no match leaves 0, and duplicates make the last match win.
            if (TextUtils.equals(sName, listBean2.getCity())) {
                sPosition = i;
            }
        }
        // 第一个滚轮数据设置
        if (unitWheelAdapter_1 == null) {
            unitWheelAdapter_1 = new UnitWheelAdapter(this, city_1);
            mWheel_1.setViewAdapter(unitWheelAdapter_1);
        } else {
            unitWheelAdapter_1.notifyDataSetChange();
        }

        // 第二个滚轮数据设置
        if (unitWheelAdapter_2 == null) {
            unitWheelAdapter_2 = new UnitWheelAdapter(this, city_2);
            mWheel_2.setViewAdapter(unitWheelAdapter_2);
        } else {
            unitWheelAdapter_2.notifyDataSetChange();
        }

        // 滚轮滚到默认值
        mWheel_1.setCurrentItem(fPosition);
        mWheel_2.setCurrentItem(sPosition);
        // 弹出
        mCityDialog.show();
    }

    /** 加载位置信息 */
    private void loadCityList() {
        // Fetches the province/city tree behind a progress dialog; the task's tag and id name the
        // request.
        showProgressDialog();
        String apiName = "/daoway/rest/community/city/struct";
        String url = DaowayApplication.BASE_URL + apiName;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadCityList";
        task.mId = "loadCityList";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // A missing "data" array leaves cityList empty, so the spinner is hidden and no
                // dialog or message appears.
                JSONArray data = result.optJSONArray("data");
                if (cityList == null) {
                    cityList = new ArrayList<>();
                } else {
                    cityList.clear();
                }
                if (data != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject = data.optJSONObject(i);
                        // Each element is parsed into a CityList through the shared Gson instance
                        // and appended in server order.
                        CityList list = gson.fromJson(jsonObject.toString(), CityList.class);
                        cityList.add(list);
                    }
                }
                // The selector is reopened only after cityList has been filled with at least one entry.
                cancelProgressDialog();
                if (cityList.size() > 0) showCitySelecterDialog();
            }

            @Override
            public void onFail(String errMsg, int errCode, boolean isNetError) {
                cancelProgressDialog();
                MyToast.showDialog(RegisterShopActivity.this, errMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // Overwrites categoryId even when the extra is absent, in which case save will ask for
            // a category again; the label only changes when a name is returned.
            categoryId = data.getStringExtra("category_id");
            String categoryName = data.getStringExtra("category_name");
            if (categoryName != null) {
                tvSelectCategory.setText(categoryName);
            }
        } else if (requestCode == 113 && resultCode == RESULT_OK) {
            // Marks the agreement accepted after the user confirms on the agreement page, exactly
            // as a manual tap would.
            if (ivCheckBox != null) {
                ivCheckBox.setImageResource(R.mipmap.img_login_agreement_checked);
                ivCheckBox.setSelected(true);
            }
        }
    }
}
