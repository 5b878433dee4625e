/*
 * Lets a merchant edit one service's settings (title, description, hours, weekdays,
 * advance-booking hours, phone, chat nickname and icon, banner, service picture, order-taking
 * mode, the datong flag and night chat-trustee hours) and send them in a single update request.
 * All edits land in a private Service1 copy, first built from the cached online service and then
 * refreshed by two chained server loads: service info, then chat-trustee info. An MD5 fingerprint
 * of the edited fields is compared with a baseline taken after each load; the result drives the
 * save button and decides whether leaving needs a confirmation. Saving first uploads each locally
 * picked image one at a time, each upload callback re-entering the check, and posts the update
 * only when no local image path is left. Picked images go through camera or album, a crop screen
 * and scaling before they are shown and stored in the copy.
 */
package com.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Img;
import com.android.bean.Service1;
import com.android.bean.UserInfo;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.BitmapUtil;
import com.android.control.tool.LogUtil;
import com.android.control.tool.MD5Util;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.DialogFactory;
import com.android.view.MyEditText;
import com.android.view.MyToast;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.UriUtils;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumberDecimalWheelAdapter;
import kankan.wheel.widget.adapters.NumericTimeWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import org.json.JSONObject;

/**
 * Activity for editing the online service; every click is routed through myOnClick, and the
 * hardware back key goes through MyFinish so unsaved edits are guarded.
 */
public class PublishActivity extends MyBaseActivity {
    /**
     * Values stored in uploadPicType; they decide the crop size in openCropActivity, the scale
     * size after cropping and which field showImageAndSave writes to.
     */
    public static final int PIC_TYPE_BANNER = 10; // 上传图片的类型:banner
    public static final int PIC_TYPE_SERVICE_PIC = 20; // 上传图片的类型:服务图片
    public static final int PIC_TYPE_USER_ICON = 30; // 上传图片的类型:头像图片
    private Button btnSave;
    private View contentLayout;
    private ImageView ivBanner; // banner
    private ImageView ivPic; // 图片
    private ImageView ivUserIcon; // 头像

    private TextView textShopHours; // 营业时间
    private TextView editAheadTime;// 提前预约时间
    private EditText editServiceTel;
    private EditText editChatNick;// 聊天昵称
    private TextView tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7; // 星期一~星期日
    private WheelView mWheel_1, mWheel_2, mWheel_3, mWheel_4; // 开始时间 小时、分钟;结束时间 小时、分钟
    private TextView tvCity; // 服务范围
    private TextView tvOrderType; // 接单类型
    private CheckBox cbOpenSD; // 是否开启datong
    private Dialog mTimeDialog;
    private TextView textNum;
    private EditText editName;// 服务标题
    private MyEditText editDescribtion; // 服务说明

    /**
     * Kept across the picker and crop round trip, and saved in onSaveInstanceState, because the
     * image result arrives in a later callback that must know which slot it belongs to.
     */
    private int uploadPicType; // 当前上传的 图片类型
    private Service1 mService; // 当前上下文service
    /**
     * Baseline fingerprint from getServiceMD5; the save button is enabled only while the current
     * fingerprint differs from this one.
     */
    private String mTempServiceString; // 最开始获取的service对应的md5值
    /**
     * Mirrors the save button's enabled state and is set only by resetButtonStatus or after a
     * successful save; MyFinish and the cover-area entry read it to decide whether to confirm.
     */
    private boolean saveStatus = false; // 是否有未保存的修改
    private View trusteeTimeLayout;
    private ImageView ivTrusteeCheckbox;
    private TextView tvTrusteeTime;
    private Dialog mTrusteeTimeDialog;
    private WheelView mTrusteeWheel_1, mTrusteeWheel_2, mTrusteeWheel_3, mTrusteeWheel_4; // 开始时间 小时、分钟;结束时间 小时、分钟
    /**
     * Built lazily in showTrusteeTimeDialog; the trustee wheels show these lists, so a wheel index
     * is mapped back to an hour or minute through them.
     */
    private ArrayList<Integer> trusteeTimeList;// 夜间托管的时间列表
    private ArrayList<Integer> trusteeTimeMinuteList;// 夜间托管的分钟列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any early return, so the splash redirect runs with a
        // content view in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        // Without a cached online service the editor has no data to start from, so the activity
        // hands off to the splash flow and stops setting up.
        Service1 mService2 = ServiceManager.getInstance(this).getServiceOnline();
        if (mService2 == null) {
            openSplash();
            return;
        }
        // Works on a new object rather than the cached one; resetServiceData gives it its own
        // image list and owner, so unsaved edits do not reach the cached owner or image list.
        mService = new Service1();
        resetServiceData(mService2, mService);
        // After a process or configuration restart, the saved edit copy replaces the fresh one so
        // unsaved edits and the pending image slot survive.
        Service1 savedService = savedInstanceState == null ? null : (Service1) savedInstanceState.getSerializable("mService");
        if (savedService != null) {
            mService = savedService;
            uploadPicType = savedInstanceState.getInt("uploadPicType");
        }
        findViewById(R.id.publish_btn_back).setOnClickListener(this);
        btnSave = findViewById(R.id.publish_save);
        contentLayout = findViewById(R.id.publish_content_layout);
        ivBanner = findViewById(R.id.publish_iv_banner);
        ivPic = findViewById(R.id.publish_iv_pic);
        ivUserIcon = findViewById(R.id.publish_iv_chat_icon);
        ivBanner.setOnClickListener(this);
        ivPic.setOnClickListener(this);
        ivUserIcon.setOnClickListener(this);
        findViewById(R.id.publish_iv_banner_arrow).setOnClickListener(this);
        findViewById(R.id.publish_iv_pic_arrow).setOnClickListener(this);
        findViewById(R.id.publish_iv_chat_icon_arrow).setOnClickListener(this);

        textShopHours = findViewById(R.id.shop_set_text_time);
        tvWeek1 = findViewById(R.id.shop_set_text_week_1);
        tvWeek2 = findViewById(R.id.shop_set_text_week_2);
        tvWeek3 = findViewById(R.id.shop_set_text_week_3);
        tvWeek4 = findViewById(R.id.shop_set_text_week_4);
        tvWeek5 = findViewById(R.id.shop_set_text_week_5);
        tvWeek6 = findViewById(R.id.shop_set_text_week_6);
        tvWeek7 = findViewById(R.id.shop_set_text_week_7);

        textShopHours.setOnClickListener(this);
        tvWeek1.setOnClickListener(this);
        tvWeek2.setOnClickListener(this);
        tvWeek3.setOnClickListener(this);
        tvWeek4.setOnClickListener(this);
        tvWeek5.setOnClickListener(this);
        tvWeek6.setOnClickListener(this);
        tvWeek7.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        tvCity = findViewById(R.id.shop_set_tv_city);

        textNum = findViewById(R.id.public_service_text_num);
        editName = findViewById(R.id.publish_edit_service_name);
        editDescribtion = findViewById(R.id.publish_edit_describtion);

        editAheadTime = findViewById(R.id.shop_set_tv_ahead_time);
        editChatNick = findViewById(R.id.shop_set_tv_service_chat_nick);
        editServiceTel = findViewById(R.id.shop_set_tv_service_tel);

        editAheadTime.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        tvOrderType = findViewById(R.id.shop_set_tv_order_type);
        tvOrderType.setOnClickListener(this);

        cbOpenSD = findViewById(R.id.shop_set_open_sd_checkbox);
        // Toggling the switch writes 1 or 0 into the datong flag; that flag is part of the
        // fingerprint, so the save button follows it.
        cbOpenSD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 选中状态改变时被触发
                if (mService != null) {
                    mService.setIsDatong(isChecked ? 1 : 0);
                    resetButtonStatus();
                }
            }

        });
        // The watchers are attached before initData fills the fields, so each setText there
        // already runs the emoji filter and the description counter.
        editName.addTextChangedListener(new MyCommonTextWatcherListener(editName));
        editDescribtion.addTextChangedListener(new MyCommonTextWatcherListener(editDescribtion));
        editChatNick.addTextChangedListener(new MyCommonTextWatcherListener(editChatNick));
        editServiceTel.addTextChangedListener(new MyCommonTextWatcherListener(editServiceTel));

        ivTrusteeCheckbox = findViewById(R.id.shop_set_open_trustee_checkbox);
        trusteeTimeLayout = findViewById(R.id.shop_trustee_time_layout);
        tvTrusteeTime = findViewById(R.id.shop_set_trustee_time);
        ivTrusteeCheckbox.setOnClickListener(this);
        tvTrusteeTime.setOnClickListener(this);

        // Fills every view from mService and also writes default times into it; this must happen
        // before the baseline is taken so the defaults do not count as edits.
        initData();

        // While initData runs, the baseline is still null and every watcher-triggered check
        // enables the button; onStart calls resetButtonStatus again after this line, which
        // disables it when nothing differs.
        mTempServiceString = getServiceMD5();
        if (savedService != null) {
            mTempServiceString = savedInstanceState.getString("mTempServiceString", mTempServiceString);
        } else {
            // A restored instance keeps its saved baseline and skips the server load, so restored
            // unsaved edits stay marked as unsaved; a fresh start loads from the server, which
            // later resets the baseline.
            loadServiceInfo();
        }
    }

    /**
     * Copies the editable subset of the first service into the second: banner, one image built
     * from the picture URL (an empty list when it has none), title, times, weekdays, advance
     * hours, a new owner holding only nick and icon, phone, description, cover area, order mode,
     * datong and the four chat-trustee fields. Fields outside this list, and the owner when the
     * source has none, are left as the target had them. A null on either side makes it a no-op.
     */
    private void resetServiceData(Service1 mService2, Service1 mService) {
        if (mService2 == null || mService == null) {
            return;
        }
        mService.setBanner(mService2.getBanner());

        ArrayList<Img> list = new ArrayList<Img>();
        String picPath = mService2.getPicUrl();
        if (!TextUtils.isEmpty(picPath)) {
            Img img = new Img();
            img.setUrl(picPath);
            list.add(img);
        }
        mService.setImgs(list);
        mService.setTitle(mService2.getTitle());
        mService.setStartTime(mService2.getStartTime());
        mService.setEndTime(mService2.getEndTime());
        mService.setAvailableDays(mService2.getAvailableDays());
        mService.setAheadHours(mService2.getAheadHours());
        UserInfo owner = mService2.getOwner();
        if (owner != null) {
            UserInfo user = new UserInfo();
            user.setNick(owner.getNick());
            user.setIconUrl(owner.getIconUrl());
            mService.setOwner(user);
        }
        mService.setPhone(mService2.getPhone());
        mService.setDescription(mService2.getDescription());

        mService.setCoverArea(mService2.getCoverArea());
        mService.setTechConfirmType(mService2.getTechConfirmType());
        mService.setIsDatong(mService2.getIsDatong());

        mService.setIsImTrusteeship(mService2.getIsImTrusteeship());
        mService.setIsImOpen(mService2.getIsImOpen());
        mService.setImNightStartTime(mService2.getImNightStartTime());
        mService.setImNightEndTime(mService2.getImNightEndTime());
        mService.setGreeting(mService2.getGreeting());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-checks the button each time the screen becomes visible, which also corrects the
        // enabled state left by initData during onCreate.
        resetButtonStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the change fingerprint by concatenating, with no separators, the five text inputs,
     * weekdays, start and end time, order mode, datong, banner, picture, owner nick and icon, the
     * chat-trustee switch, guarantee and insure, then hashing the string. Cover area is not part
     * of it, so a cover-area change alone does not enable save.
     */
    private String getServiceMD5() {
        StringBuilder sb = new StringBuilder();
        String editNameStr = editName.getText().toString();
        String editDescribtionStr = editDescribtion.getText().toString();
        String editAheadTimeStr = editAheadTime.getText().toString();
        String editServiceTelStr = editServiceTel.getText().toString();
        String editChatNickStr = editChatNick.getText().toString();
        sb.append(editNameStr);
        sb.append(editDescribtionStr);
        sb.append(editAheadTimeStr);
        sb.append(editServiceTelStr);
        sb.append(editChatNickStr);
        // Text inputs are read from the views but the other values from mService, so anything the
        // dialogs or pickers change must be written into mService before this runs.
        sb.append(mService.getAvailableDays());
        sb.append(mService.getStartTime());
        sb.append(mService.getEndTime());
        sb.append(mService.getTechConfirmType());
        sb.append(mService.getIsDatong());// datong
        String bannerPath = mService.getBanner();
        if (!TextUtils.isEmpty(bannerPath)) {
            sb.append(bannerPath);
        }
        String picPath = mService.getPicUrl();
        if (!TextUtils.isEmpty(picPath)) {
            sb.append(picPath);
        }
        UserInfo owner = mService.getOwner();
        if (owner != null) {
            String ownerNick = owner.getNick();
            if (!TextUtils.isEmpty(ownerNick)) {
                sb.append(ownerNick);
            }
            String iconUrl = owner.getIconUrl();
            if (!TextUtils.isEmpty(iconUrl)) {
                sb.append(iconUrl);
            }
        }
        sb.append(mService.getIsImOpen());
        // Night times count only while the trustee switch is on: with it off, "00:00 - 23:30" and
        // "01:00 - 06:00" give the same fingerprint, so changing the hours alone cannot enable
        // save.
        if (mService.getIsImOpen() == 1) {
            sb.append(mService.getImNightStartTime());
            sb.append(mService.getImNightEndTime());
        }
        sb.append(mService.getGuarantee());
        sb.append(mService.getInsure());
        // Compared as a whole string against mTempServiceString, so a field changed and then
        // changed back gives the same hash and disables the button again.
        String md5 = MD5Util.MD5(sb.toString());
        return md5;
    }

    /**
     * Called after every edit; it turns the button on at full opacity when the fingerprint differs
     * from the baseline and dims it to half opacity otherwise, with saveStatus kept in step.
     */
    private void resetButtonStatus() {
        // 重置保存的状态
        String currentServiceStr = getServiceMD5();
        // A null baseline never matches, which is why the button stays on until the baseline has
        // been taken.
        if (TextUtils.equals(currentServiceStr, mTempServiceString)) {
            btnSave.setEnabled(false);
            btnSave.setAlpha(0.5f);
            saveStatus = false;
        } else {
            btnSave.setEnabled(true);
            btnSave.setAlpha(1f);
            saveStatus = true;
        }
    }

    /**
     * Pushes mService into the views: images, nick, cover area, order mode, datong switch, title,
     * description, advance hours, phone, weekday chips, shop hours and trustee state. It is run
     * again after the trustee info loads, so every step must be safe to repeat.
     */
    private void initData() {
        setImageViewPic(ivBanner, mService.getBanner());
        setImageViewPic(ivPic, mService.getPicUrl());
        UserInfo owner = mService.getOwner();
        if (owner != null) {
            setImageViewPic(ivUserIcon, owner.getIconUrl());
            String nick = owner.getNick();
            if (!TextUtils.isEmpty(nick)) {
                editChatNick.setText(nick);
            }
        }

		// A service without hours starts at 09:00–18:00; the value is written into mService, not
		// only shown, so the time dialog and the save request use it too.
		if(mService.getStartTime() == null) {
			mService.setStartTime("09:00");
		}
		if(mService.getEndTime() == null){
			mService.setEndTime("18:00");
		}

        String coverArea = mService.getCoverArea();
        refreshServiceCoverArea(coverArea);
        int techConfirmType = mService.getTechConfirmType();
        refreshServiceTechConfirmType(techConfirmType);
        // setChecked fires the checkbox listener when the state changes, which writes the same
        // value back into mService and re-checks the button.
        cbOpenSD.setChecked(mService.getIsDatong() == 1 ? true : false);

        String title = mService.getTitle();
        // The server may send the literal text "null"; it is treated like an empty value so it
        // never appears in the field.
        if (!TextUtils.isEmpty(title) && !"null".equals(title)) {
            editName.setText(title);
        }
        editDescribtion.setText(MyTextUtil.getStringDefaultEmpty(mService.getDescription()));
        double aheadHours = mService.getAheadHours();
        // The "0.#" pattern shows at most one decimal and drops a trailing zero, so 1.5 hours
        // shows "1.5" and 2.0 shows "2".
        editAheadTime.setText(Util.getDecimalFormat("0.#").format(aheadHours));

        String phone = mService.getPhone();
        if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
            editServiceTel.setText(phone);
        }
        String availableDays = mService.getAvailableDays();
        if (availableDays == null) {
            availableDays = "";
        }
        // Weekdays are stored as digits 0 to 6 mapping to the first through seventh chip; "0,2"
        // selects the first and third chips. The check is a substring test, so separators are
        // ignored.
        tvWeek1.setSelected(availableDays.contains("0"));
        tvWeek2.setSelected(availableDays.contains("1"));
        tvWeek3.setSelected(availableDays.contains("2"));
        tvWeek4.setSelected(availableDays.contains("3"));
        tvWeek5.setSelected(availableDays.contains("4"));
        tvWeek6.setSelected(availableDays.contains("5"));
        tvWeek7.setSelected(availableDays.contains("6"));
        refreshServiceTime();

        // 初始化夜间托管的状态
        int isImOpen = mService.getIsImOpen();
        // The switch shows the chat-trustee open flag; the time row is visible only while it is
        // on.
        if (isImOpen == 1) {
            ivTrusteeCheckbox.setSelected(true);
            trusteeTimeLayout.setVisibility(View.VISIBLE);
        } else {
            ivTrusteeCheckbox.setSelected(false);
            trusteeTimeLayout.setVisibility(android.view.View.GONE);
        }
        refreshTrusteeTime();
    }

    /**
     * Blank or literal "null" shows as an empty text; spaces between area names are replaced by
     * the Chinese list mark, so "A B" is shown as "A、B".
     */
    private void refreshServiceCoverArea(String coverArea) {
        if (TextUtils.isEmpty(coverArea) || "null".equals(coverArea)) {
            coverArea = "";
        }
        coverArea = coverArea.replace(" ", "、");
        tvCity.setText(coverArea);
    }

    /**
     * Any value other than 0, 1 or 2 leaves the label as it was.
     */
    private void refreshServiceTechConfirmType(int techConfirmType) {
        // 接单模式:0-用户选人 1-商家指派 2-技师抢单+商家指派
        if (techConfirmType == 0) {
            tvOrderType.setText("用户选人");
        } else if (techConfirmType == 1) {
            tvOrderType.setText("商家指派");
        } else if (techConfirmType == 2) {
            tvOrderType.setText("技师抢单+商家指派");
        }
    }

    /**
     * Shows the hours as "start - end", for example "09:00 - 18:00".
     */
    private void refreshServiceTime() {
        String startTime = mService.getStartTime();
        String endTime = mService.getEndTime();
        textShopHours.setText(String.format("%s - %s", startTime, endTime));
    }

    /**
     * Missing night hours default to 00:00 and 23:30 and are written into mService, so the wheels
     * and the save request start from them.
     */
    private void refreshTrusteeTime() {
        if (MyTextUtil.isEmptyString(mService.getImNightStartTime())) {
            mService.setImNightStartTime("00:00");
        }
        if (MyTextUtil.isEmptyString(mService.getImNightEndTime())) {
            mService.setImNightEndTime("23:30");
        }
        String startTime = mService.getImNightStartTime();
        String endTime = mService.getImNightEndTime();
        tvTrusteeTime.setText(String.format("%s - %s", startTime, endTime));
    }

    /**
     * Rebuilds the weekday string from the chip states in order, so selecting the first, third and
     * seventh chips gives "0,2,6"; no chips gives "".
     */
    private void resetServiceWeekDate() {
        StringBuilder sb = new StringBuilder();
        setWeekStr(sb, tvWeek1, 0);
        setWeekStr(sb, tvWeek2, 1);
        setWeekStr(sb, tvWeek3, 2);
        setWeekStr(sb, tvWeek4, 3);
        setWeekStr(sb, tvWeek5, 4);
        setWeekStr(sb, tvWeek6, 5);
        setWeekStr(sb, tvWeek7, 6);
        mService.setAvailableDays(sb.toString());
    }

    /**
     * Appends the day number when the chip is selected, with a comma before it unless it is the
     * first entry.
     */
    private void setWeekStr(StringBuilder res, View v, int day) {
        if (v.isSelected()) {
            if (res.length() > 0) {
                res.append(",");
            }
            res.append(day);
        }
    }

    /**
     * Single click handler for the page and for the shop-hours dialog buttons, dispatched by view
     * id.
     */
    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.publish_save) {
            toNextPage();

        } else if (id == R.id.publish_btn_back) {
            MyFinish();

        } else if (id == R.id.shop_set_text_time) {
            // The keyboard is hidden and focus moved to the content layout before the dialog
            // opens; posting to the main looper runs the dialog after the current click and focus
            // change have been handled.
            hideSoftInput();
            contentLayout.requestFocus();
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(this::showTimeDialog);

        } else if (id == R.id.shop_set_tv_ahead_time) {
            hideSoftInput();
            contentLayout.requestFocus();
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(this::showAheadHoursDialog);

        } else if (id == R.id.shop_set_text_week_1 || id == R.id.shop_set_text_week_2
                || id == R.id.shop_set_text_week_3 || id == R.id.shop_set_text_week_4
                || id == R.id.shop_set_text_week_5 || id == R.id.shop_set_text_week_6
                || id == R.id.shop_set_text_week_7) {
            // Flips the chip, then rebuilds the weekday string before the fingerprint check reads
            // it.
            v.setSelected(!v.isSelected());
            resetServiceWeekDate();
            resetButtonStatus();

        } else if (id == R.id.shop_set_tv_city) {
            // Unsaved edits trigger a leave confirmation before the scope screen opens; the scope
            // result comes back as request code 214.
            if (saveStatus) {
                final MyConfirmDialog mDialog = new MyConfirmDialog(this);
                mDialog.setTitle("当前修改尚未保存，确定离开此页面？");
                mDialog.setNegativeButton("取消", null);
                mDialog.setPositiveButton("确定离开", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        Intent intent = new Intent(PublishActivity.this, ServiceScopeActivity.class);
                        startActivityForResult(intent, 214);
                    }
                });
            } else {
                Intent intent = new Intent(PublishActivity.this, ServiceScopeActivity.class);
                startActivityForResult(intent, 214);
            }
        } else if (id == R.id.shop_set_tv_order_type) {
            // Order mode 0 cannot be changed here; the mode dialog opens only for modes 1 and 2.
            if (mService != null) {
                if (mService.getTechConfirmType() == 0) {
                    MyToast.showToast(PublishActivity.this, "用户选人模式下不可修改接单模式");
                    return;
                }
                showSelectedOrderTypeDialog();
            }
        } else if (id == R.id.shop_set_layout_shop_setting) {
            // Passes the current minimum buy price; the edited value returns as request code 213.
            Intent i = new Intent(PublishActivity.this, MyShipFeeModifyActivity.class);
            i.putExtra("minbuyprice", mService.getMinBuyPrice());
            startActivityForResult(i, 213);
        } else if (id == R.id.publish_iv_banner || id == R.id.publish_iv_banner_arrow) {
            // Each image slot records its type before the picker opens, so the later crop and save
            // steps write to the right slot.
            uploadPicType = PIC_TYPE_BANNER;
            DialogFactory.showPicSelectDialog(this);
        } else if (id == R.id.publish_iv_pic || id == R.id.publish_iv_pic_arrow) {
            uploadPicType = PIC_TYPE_SERVICE_PIC;
            DialogFactory.showPicSelectDialog(this);
        } else if (id == R.id.publish_iv_chat_icon || id == R.id.publish_iv_chat_icon_arrow) {
            uploadPicType = PIC_TYPE_USER_ICON;
            DialogFactory.showPicSelectDialog(this);
        } else if (id == R.id.time_dialog_btn_confirm) {
            // The shop-hour wheels run from 0, so each wheel index is itself the hour or minute;
            // for example indexes 9, 0, 18, 30 give 09:00 and 18:30.
            int fromHour = mWheel_1.getCurrentItem();
            int fromMin = mWheel_2.getCurrentItem();
            int toHour = mWheel_3.getCurrentItem();
            int toMin = mWheel_4.getCurrentItem();
            mService.setStartTime(format(fromHour, fromMin));
            mService.setEndTime(format(toHour, toMin));
            refreshServiceTime();
            resetButtonStatus();
            if (mTimeDialog != null) {
                mTimeDialog.dismiss();
            }

        } else if (id == R.id.time_dialog_btn_close) {
            if (mTimeDialog != null) {
                mTimeDialog.dismiss();
            }

        } else if (id == R.id.shop_set_open_trustee_checkbox) {
            // 夜间托管的处理
            if (ivTrusteeCheckbox.isSelected()) {
                // Switching trustee off only hides the row; mService is updated below.
                ivTrusteeCheckbox.setSelected(false);
                trusteeTimeLayout.setVisibility(View.GONE);
            } else {
                // When trustee has not been bought, the switch stays off here; it turns on only
                // after requestOpenIm succeeds, which is why this branch returns before isImOpen
                // is written.
                if (mService.getIsImTrusteeship() == 0) {
                    // 尚未开通夜间托管
                    String categoryId = mService.getCategoryId();
                    // Category "22" with a salary rate of at least 0.2 goes straight to a 30-day
                    // open request without the paid-offer dialog.
                    if (TextUtils.equals(categoryId, "22") && mService.getTechSalaryRate() >= 0.2) {
                        // 分类22且提成比例不低于0.2时直接开通30天
                        requestOpenIm(30);
                    } else {
                        // 弹出付费提示
                        showImOpenDialog();
                    }
                    // Leaves the switch state and the save button untouched until the purchase
                    // request answers.
                    return;
                }
                ivTrusteeCheckbox.setSelected(true);
                trusteeTimeLayout.setVisibility(View.VISIBLE);
            }
            // Writes the switch state into mService after either branch, so the fingerprint sees
            // it.
            mService.setIsImOpen(ivTrusteeCheckbox.isSelected() ? 1 : 0);
            resetButtonStatus();

        } else if (id == R.id.shop_set_trustee_time) {
            // Same keyboard and focus handling as the shop-hours entry, before the night-hours
            // dialog.
            hideSoftInput();
            contentLayout.requestFocus();
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(this::showTrusteeTimeDialog);

        }
    }

    /**
     * Offers 30 or 90 days of trustee; each choice sends its own request, and the third button
     * closes without a request.
     */
    private void showImOpenDialog() {
        MyConfirmDialog dialog = new MyConfirmDialog(this);
        dialog.setTitle("开通客服托管");
        dialog.setMessage("客服托管费用为600元/30天，确认开通后将从您的到位收入账户中自动扣除，确定要开通吗？");
        // The 30-day and 90-day choices map to requestOpenIm(30) and requestOpenIm(90), the only
        // two values that method sends.
        dialog.setMultiButton3("先开30天试试", "连开90天", "再想想", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestOpenIm(30);  // 先开30天试试
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestOpenIm(90); // 连开90天
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds a new bottom sheet on every call with a wheel from 0 to 72 hours; confirm writes the
     * chosen value into both the field and mService.
     */
    private void showAheadHoursDialog() {
        Dialog dialog = new Dialog(PublishActivity.this, R.style.dialog_no_title);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(PublishActivity.this, R.layout.view_service_ahead_hours_dialog, null);
        WheelView mWheelView = view.findViewById(R.id.ahead_hours_wheelview);
        // The confirm handler treats each wheel step as half an hour, so the wheel is read by
        // index rather than by its text.
        NumberDecimalWheelAdapter adapter = new NumberDecimalWheelAdapter(PublishActivity.this, 0.0, 72.0, "0.#");
        mWheelView.setViewAdapter(adapter);
        mWheelView.setVisibleItems(5);
        view.findViewById(R.id.ahead_hours_dialog_btn_close).setOnClickListener((v) -> dialog.dismiss());
        view.findViewById(R.id.ahead_hours_dialog_btn_confirm).setOnClickListener((v) -> {
            // Index to hours: index 3 gives 1.5, index 0 gives 0, so the largest value is reached
            // at index 144.
            double realValue = mWheelView.getCurrentItem() * 0.5;
            editAheadTime.setText(Util.getDecimalFormat("0.#").format(realValue));
            mService.setAheadHours(realValue);
            resetButtonStatus();
            dialog.dismiss();
        });
        dialog.setContentView(view);
        double aheadHours = mService.getAheadHours();
        // A stored 0 opens the wheel on index 1 (half an hour); otherwise the index is hours
        // divided by 0.5, so 2.0 hours opens on index 4.
        if (aheadHours == 0) {
            mWheelView.setCurrentItem(1);
        } else {
            mWheelView.setCurrentItem((int) (aheadHours / 0.5));
        }
        Window win = dialog.getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
            win.setWindowAnimations(R.style.shareDialogWindowAnim);
        }
        dialog.show();
    }

    /**
     * Shows the shop-hours picker; it is built once and reused, and its close and confirm buttons
     * go through myOnClick.
     */
    private void showTimeDialog() {
        // Four wheels for start and end hour (0 to 23) and minute (0 to 59), shown as two digits.
        if (mTimeDialog == null) {
            mTimeDialog = new Dialog(this, R.style.dialog_no_title);
            mTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(this, R.layout.view_shop_time_dialog, null);
            mWheel_1 = view.findViewById(R.id.time_wheel_start_hour);
            mWheel_2 = view.findViewById(R.id.time_wheel_start_minute);
            mWheel_3 = view.findViewById(R.id.time_wheel_end_hour);
            mWheel_4 = view.findViewById(R.id.time_wheel_end_minute);
            NumericWheelAdapter hourAdapter1 = new NumericWheelAdapter(this, 0, 23, "%02d");
            NumericWheelAdapter minAdapter1 = new NumericWheelAdapter(this, 0, 59, "%02d");
            NumericWheelAdapter hourAdapter2 = new NumericWheelAdapter(this, 0, 23, "%02d");
            NumericWheelAdapter minAdapter2 = new NumericWheelAdapter(this, 0, 59, "%02d");
            mWheel_1.setViewAdapter(hourAdapter1);
            mWheel_2.setViewAdapter(minAdapter1);
            mWheel_3.setViewAdapter(hourAdapter2);
            mWheel_4.setViewAdapter(minAdapter2);
            mWheel_1.setVisibleItems(7);
            mWheel_2.setVisibleItems(7);
            mWheel_3.setVisibleItems(7);
            mWheel_4.setVisibleItems(7);
            view.findViewById(R.id.time_dialog_btn_close).setOnClickListener(this);
            view.findViewById(R.id.time_dialog_btn_confirm).setOnClickListener(this);
            mTimeDialog.setContentView(view);
            Window win = mTimeDialog.getWindow();
            if (win != null) {
                WindowManager.LayoutParams params = win.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                win.setAttributes(params);
                win.setWindowAnimations(R.style.shareDialogWindowAnim);
            }
        }

        // Preselects the wheels from "HH:mm"; the hour and minute values are used directly as
        // wheel indexes since both wheels start at 0. A value without a colon leaves the wheels
        // where they were.
        String startTimeStr = mService.getStartTime();
        if (!TextUtils.isEmpty(startTimeStr) && startTimeStr.contains(":")) {
            String[] split = startTimeStr.split(":");
            int fromHour = Integer.parseInt(split[0]);
            int fromMin = Integer.parseInt(split[1]);
            mWheel_1.setCurrentItem(fromHour);
            mWheel_2.setCurrentItem(fromMin);
        }

        String endTimeStr = mService.getEndTime();
        if (!TextUtils.isEmpty(endTimeStr) && endTimeStr.contains(":")) {
            String[] split = endTimeStr.split(":");
            int toHour = Integer.parseInt(split[0]);
            int toMin = Integer.parseInt(split[1]);
            mWheel_3.setCurrentItem(toHour);
            mWheel_4.setCurrentItem(toMin);
        }
        mTimeDialog.show();
    }

    /**
     * Night-hours picker on the same layout as the shop-hours dialog, but its buttons have their
     * own listeners, so its confirm does not reach myOnClick's shop-hours branch.
     */
    private void showTrusteeTimeDialog() {
        // getTimeArea(0, 24) yields hours 0 to 23, so here an index matches its hour; the lookups
        // below still go through the list.
        if (trusteeTimeList == null) {
            // 小时列表
            trusteeTimeList = getTimeArea(0, 24);
        }
        if (trusteeTimeMinuteList == null) {
            // 分钟列表
            trusteeTimeMinuteList = new ArrayList<>();
            for (int i = 0; i < 60; i++) {
                trusteeTimeMinuteList.add(i);
            }
        }
        if (mTrusteeTimeDialog == null) {
            mTrusteeTimeDialog = new Dialog(this, R.style.dialog_no_title);
            mTrusteeTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = View.inflate(this, R.layout.view_shop_time_dialog, null);
            mTrusteeWheel_1 = view.findViewById(R.id.time_wheel_start_hour);
            mTrusteeWheel_2 = view.findViewById(R.id.time_wheel_start_minute);
            mTrusteeWheel_3 = view.findViewById(R.id.time_wheel_end_hour);
            mTrusteeWheel_4 = view.findViewById(R.id.time_wheel_end_minute);
            NumericTimeWheelAdapter hourAdapter1 = new NumericTimeWheelAdapter(this, trusteeTimeList, "%02d");
            NumericTimeWheelAdapter minAdapter1 = new NumericTimeWheelAdapter(this, trusteeTimeMinuteList, "%02d");
            NumericTimeWheelAdapter hourAdapter2 = new NumericTimeWheelAdapter(this, trusteeTimeList, "%02d");
            NumericTimeWheelAdapter minAdapter2 = new NumericTimeWheelAdapter(this, trusteeTimeMinuteList, "%02d");
            mTrusteeWheel_1.setViewAdapter(hourAdapter1);
            mTrusteeWheel_2.setViewAdapter(minAdapter1);
            mTrusteeWheel_3.setViewAdapter(hourAdapter2);
            mTrusteeWheel_4.setViewAdapter(minAdapter2);
            mTrusteeWheel_1.setVisibleItems(7);
            mTrusteeWheel_2.setVisibleItems(7);
            mTrusteeWheel_3.setVisibleItems(7);
            mTrusteeWheel_4.setVisibleItems(7);
            view.findViewById(R.id.time_dialog_btn_close).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mTrusteeTimeDialog != null) {
                        mTrusteeTimeDialog.dismiss();
                    }
                }
            });
            view.findViewById(R.id.time_dialog_btn_confirm).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Wheel positions are turned into values through the lists, then formatted as
                    // "HH:mm" into mService before the label and the fingerprint are refreshed.
                    int imNightSH = trusteeTimeList.get(mTrusteeWheel_1.getCurrentItem());
                    int imNightSM = trusteeTimeMinuteList.get(mTrusteeWheel_2.getCurrentItem());
                    int imNightEH = trusteeTimeList.get(mTrusteeWheel_3.getCurrentItem());
                    int imNightEM = trusteeTimeMinuteList.get(mTrusteeWheel_4.getCurrentItem());
                    mService.setImNightStartTime(format(imNightSH, imNightSM));
                    mService.setImNightEndTime(format(imNightEH, imNightEM));
                    refreshTrusteeTime();
                    resetButtonStatus();
                    if (mTrusteeTimeDialog != null) {
                        mTrusteeTimeDialog.dismiss();
                    }
                }
            });
            mTrusteeTimeDialog.setContentView(view);
            Window win = mTrusteeTimeDialog.getWindow();
            if (win != null) {
                WindowManager.LayoutParams params = win.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                win.setAttributes(params);
                win.setWindowAnimations(R.style.shareDialogWindowAnim);
            }
        }

        // Finds the list position holding the stored hour; if none matches, the hour wheel keeps
        // its previous position.
        String imNightStartTime = mService.getImNightStartTime();
        if (!TextUtils.isEmpty(imNightStartTime) && imNightStartTime.contains(":")) {
            String[] split = imNightStartTime.split(":");
            int fromHour = Integer.parseInt(split[0]);
            int fromMin = Integer.parseInt(split[1]);
            // A linear search is needed because the list may start at any hour; for the list 22,
            // 23, 0, … 6, hour 1 sits at index 3.
            for (int i = 0; i < trusteeTimeList.size(); i++) {
                int curTime = trusteeTimeList.get(i);
                if (curTime == fromHour) {
                    mTrusteeWheel_1.setCurrentItem(i);
                    break;
                }
            }
            // The minute list is 0 to 59, so the minute value doubles as its index.
            mTrusteeWheel_2.setCurrentItem(fromMin);
        }

        String imNightEndTime = mService.getImNightEndTime();
        if (!TextUtils.isEmpty(imNightEndTime) && imNightEndTime.contains(":")) {
            String[] split = imNightEndTime.split(":");
            int toHour = Integer.parseInt(split[0]);
            int toMin = Integer.parseInt(split[1]);
            for (int i = 0; i < trusteeTimeList.size(); i++) {
                int curTime = trusteeTimeList.get(i);
                if (curTime == toHour) {
                    mTrusteeWheel_3.setCurrentItem(i);
                    break;
                }
            }
            mTrusteeWheel_4.setCurrentItem(toMin);
        }
        mTrusteeTimeDialog.show();
    }

    /**
     * Returns hours from minTime up to but not including maxTime when maxTime is larger; otherwise
     * it wraps past midnight and includes maxTime. For example (0, 24) gives 0 to 23, and (22, 6)
     * gives 22, 23, 0, 1 … 6, nine entries.
     */
    private ArrayList<Integer> getTimeArea(int minTime, int maxTime) {
        ArrayList<Integer> result = new ArrayList<>();
        if (maxTime > minTime) {
            for (int i = minTime; i < maxTime; i++) {
                result.add(i);
            }
        } else {
            for (int i = minTime; i < 24; i++) {
                result.add(i);
            }
            for (int i = 0; i <= maxTime; i++) {
                result.add(i);
            }
        }
        return result;
    }

    /**
     * Formats to two-digit "HH:mm", so (9, 5) becomes "09:05"; a fixed locale keeps the digits
     * ASCII.
     */
    private String format(int time1, int time2) {
        return String.format(Locale.CHINA, "%02d:%02d", time1, time2);
    }

    /**
     * Three-option order-mode sheet: the first option maps to mode 1, the second to mode 2 and the
     * third to mode 0. Only the first two options get click listeners, so the third is selected
     * only when the current mode is 0.
     */
    private void showSelectedOrderTypeDialog() {
        Dialog dialog = new Dialog(PublishActivity.this, R.style.dialog_no_title);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(PublishActivity.this, R.layout.view_service_select_order_type_dialog, null);
        View layout1 = view.findViewById(R.id.ols_set_layout_1);
        View layout2 = view.findViewById(R.id.ols_set_layout_2);
        View layout3 = view.findViewById(R.id.ols_set_layout_3);
        TextView tvTitle1 = view.findViewById(R.id.ols_set_tv_title_1);
        TextView tvTitle2 = view.findViewById(R.id.ols_set_tv_title_2);
        TextView tvTitle3 = view.findViewById(R.id.ols_set_tv_title_3);
        TextView tvDesc1 = view.findViewById(R.id.ols_set_tv_desc_1);
        TextView tvDesc2 = view.findViewById(R.id.ols_set_tv_desc_2);
        TextView tvDesc3 = view.findViewById(R.id.ols_set_tv_desc_3);
        ImageView iv1 = view.findViewById(R.id.ols_set_iv_gou_1);
        ImageView iv2 = view.findViewById(R.id.ols_set_iv_gou_2);
        ImageView iv3 = view.findViewById(R.id.ols_set_iv_gou_3);
        // Each option click restyles all three rows and sets the selected flag, which the confirm
        // handler reads to pick the mode.
        layout1.setOnClickListener(v -> {
            layout1.setBackgroundResource(R.drawable.btn_border_r5_blue);
            layout2.setBackgroundResource(R.drawable.view_stroke_r5_gray);
            layout3.setBackgroundResource(R.drawable.view_shape_r5_gray_stroke_gray);
            tvTitle1.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_4));
            tvDesc1.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_4));
            tvTitle2.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_1));
            tvDesc2.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_1));
            tvTitle3.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_hui));
            tvDesc3.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_hui));
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(android.view.View.GONE);
            iv3.setVisibility(android.view.View.GONE);
            layout1.setSelected(true);
            layout2.setSelected(false);
            layout3.setSelected(false);
        });
        layout2.setOnClickListener(v -> {
            layout1.setBackgroundResource(R.drawable.view_stroke_r5_gray);
            layout2.setBackgroundResource(R.drawable.btn_border_r5_blue);
            layout3.setBackgroundResource(R.drawable.view_shape_r5_gray_stroke_gray);
            tvTitle1.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_1));
            tvDesc1.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_1));
            tvTitle2.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_4));
            tvDesc2.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_4));
            tvTitle3.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_hui));
            tvDesc3.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_hui));
            iv1.setVisibility(android.view.View.GONE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(android.view.View.GONE);
            layout1.setSelected(false);
            layout2.setSelected(true);
            layout3.setSelected(false);
        });
        // The layout reuses the advance-hours dialog's button ids for close and confirm.
        view.findViewById(R.id.ahead_hours_dialog_btn_close).setOnClickListener((v) -> dialog.dismiss());
        // If no row is selected the mode stays as it was; the label and button state are still
        // refreshed.
        view.findViewById(R.id.ahead_hours_dialog_btn_confirm).setOnClickListener((v) -> {
            if (layout1.isSelected()) {
                // 商家指派
                mService.setTechConfirmType(1);
            } else if (layout2.isSelected()) {
                // 技师抢单+商家指派
                mService.setTechConfirmType(2);
            } else if (layout3.isSelected()) {
                // 用户选人
                mService.setTechConfirmType(0);
            }
            refreshServiceTechConfirmType(mService.getTechConfirmType());
            resetButtonStatus();
            dialog.dismiss();
        });
        dialog.setContentView(view);
        // The initial highlight mirrors the stored mode; any value other than 0 or 2 highlights
        // the first option.
        int techConfirmType = mService.getTechConfirmType();
        // 接单模式:0-用户选人 1-商家指派 2-技师抢单+商家指派
        if (techConfirmType == 0) {
            // 用户选人
            layout1.setBackgroundResource(R.drawable.view_stroke_r5_gray);
            layout2.setBackgroundResource(R.drawable.view_stroke_r5_gray);
            layout3.setBackgroundResource(R.drawable.btn_border_r5_blue);
            tvTitle1.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_1));
            tvDesc1.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_1));
            tvTitle2.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_1));
            tvDesc2.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_1));
            tvTitle3.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_4));
            tvDesc3.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_4));
            iv1.setVisibility(android.view.View.GONE);
            iv2.setVisibility(android.view.View.GONE);
            iv3.setVisibility(View.VISIBLE);
            layout1.setSelected(false);
            layout2.setSelected(false);
            layout3.setSelected(true);
        } else if (techConfirmType == 2) {
            // 技师抢单+商家指派
            layout1.setBackgroundResource(R.drawable.view_stroke_r5_gray);
            layout2.setBackgroundResource(R.drawable.btn_border_r5_blue);
            layout3.setBackgroundResource(R.drawable.view_shape_r5_gray_stroke_gray);
            tvTitle1.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_1));
            tvDesc1.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_1));
            tvTitle2.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_4));
            tvDesc2.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_4));
            tvTitle3.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_hui));
            tvDesc3.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_hui));
            iv1.setVisibility(android.view.View.GONE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(android.view.View.GONE);
            layout1.setSelected(false);
            layout2.setSelected(true);
            layout3.setSelected(false);
        } else {
            // 商家指派
            layout1.setBackgroundResource(R.drawable.btn_border_r5_blue);
            layout2.setBackgroundResource(R.drawable.view_stroke_r5_gray);
            layout3.setBackgroundResource(R.drawable.view_shape_r5_gray_stroke_gray);
            tvTitle1.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_4));
            tvDesc1.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_4));
            tvTitle2.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_1));
            tvDesc2.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_1));
            tvTitle3.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_hui));
            tvDesc3.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_hui));
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(android.view.View.GONE);
            iv3.setVisibility(android.view.View.GONE);
            layout1.setSelected(true);
            layout2.setSelected(false);
            layout3.setSelected(false);
        }
        Window win = dialog.getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
            win.setWindowAnimations(R.style.shareDialogWindowAnim);
        }
        dialog.show();
    }

    /**
     * Leaving with unsaved edits asks for confirmation and then finishes with result 456; leaving
     * without edits finishes at once with result 123.
     */
    private void MyFinish() {
        if (saveStatus) {
            onEvent("Management_store-back");
            final MyConfirmDialog mDialog = new MyConfirmDialog(this);
            mDialog.setTitle("当前修改尚未保存，确定离开此页面？");
            mDialog.setNegativeButton("取消", null);
            mDialog.setPositiveButton("确定离开", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Result 456 tells the caller the page was left with edits discarded.
                    setResult(456);
                    PublishActivity.this.finish();
                    mDialog.dismiss();
                }
            });
        } else {
            setResult(123);
            PublishActivity.this.finish();
        }
    }

    /**
     * Shows the message through MyToast.showDialog rather than a plain toast.
     */
    private void showToast(String txt) {
        MyToast.showDialog(PublishActivity.this, txt);
    }

    /**
     * Save entry: copies text inputs into mService, shows progress, then starts the image-upload
     * chain, which ends in the update request.
     */
    private void toNextPage() {
        // Without a logged-in user, nothing is saved and no progress dialog is shown.
        if (DaowayApplication.getLoginUser() == null) return;
        String title = editName.getText().toString().trim();
        mService.setTitle(title);
        // An empty field saves 0 hours; text that is not a number stops the save with a message
        // before any progress dialog appears.
        String aheadTime = editAheadTime.getText().toString().trim();
        if (TextUtils.isEmpty(aheadTime)) {
            mService.setAheadHours(0);
        } else {
            try {
                double aheadHours = Double.parseDouble(aheadTime);
                mService.setAheadHours(aheadHours);
            } catch (NumberFormatException e) {
                showToast("提前预约时间不正确");
                return;
            }
        }
        String servicePhone = editServiceTel.getText().toString().trim();
        mService.setPhone(servicePhone);
        String description = editDescribtion.getText().toString().trim();
        mService.setDescription(description);
        // 将输入的聊天昵称写回,保存时作为nickname提交
        UserInfo owner = mService.getOwner();
        // The chat nickname travels inside the owner object, which the update request sends as
        // "nickname".
        if (owner != null) {
            owner.setNick(editChatNick.getText().toString().trim());
        }
        // 显示dialog
        showProgressDialog();
        // 检查是否要需要上传图片
        checkIsNeedUploadPicture();
    }

    /**
     * Re-entrant gate for saving: each upload callback calls it again. Because the three checks
     * are chained with short-circuit AND, at most one upload runs at a time and the update is
     * posted only when all three report nothing to upload.
     */
    private void checkIsNeedUploadPicture() {
        if (mService != null) {
            // Example: local banner and local icon. The first pass uploads the banner; its
            // callback re-enters, the banner is now remote, the picture is remote or empty, so the
            // icon upload starts; the icon callback re-enters and finally reaches
            // loadServiceUpdate.
            if (!isNeedUploadBanner(UriUtils.getUriByString(mService.getBanner()))
                    && !isNeedUploadPic(UriUtils.getUriByString(mService.getPicUrl()))
                    && !isNeedUploadUserIcon(mService.getOwner().getIconUrl())) {
                // 没有需要上传的图片,直接保存
                loadServiceUpdate(mService);
            }
        }
    }

    /**
     * 加载服务信息，随后加载客服托管信息
     */
    private void loadServiceInfo() {
        // Loads the full service so mService gains the fields the cached copy lacked, such as
        // category and salary rate; the trustee info is requested next whether this succeeds or
        // fails.
        ServiceManager.getInstance(this).loadServiceInfo(
                DaowayApplication.getServiceId(),
                false, new MyDownloadListener() {

                    @Override
                    public void onSuccess(JSONObject json) {
                        JSONObject data = json.optJSONObject("data");
                        if (data != null) {
                            // Replaces the working copy entirely; the views are refreshed only
                            // after the trustee info returns, through initData.
                            mService = GsonFactory.getSingletonGson().fromJson(data.toString(), Service1.class);
                            ServiceManager.getInstance(PublishActivity.this).setServiceOnline(GsonFactory.getSingletonGson().fromJson(data.toString(), Service1.class));
							// A separate parsed instance is stored as the cached online service,
							// so later edits on mService do not change it.
							loadServiceImInfo();
                        }
                    }

                    @Override
                    public void onFail(String error, int errorCode, boolean tokenError) {
                        MyToast.showToast(PublishActivity.this, error);
						// On failure the trustee info is still loaded, so the views can be
						// refreshed from whatever mService holds.
						loadServiceImInfo();
                    }
                });
    }

	/**
	 * Loads the chat-trustee state, merges it into mService, refreshes the views and takes a new
	 * baseline, so loaded values do not count as edits.
	 */
	private void loadServiceImInfo() {
		String baseUrl = DaowayApplication.BASE_URL;
		String serviceId = DaowayApplication.getServiceId();
		String url = baseUrl + "/daoway/rest/service/serviceIm/" + serviceId;
		DownloadTask task = new DownloadTask();
		task.mUrl = url;
		task.mTag = "loadServiceImInfo";
		task.mId = task.mTag;
		task.cookieStatus = 2;// 带上cookie
		DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
			@Override
			public void onSuccess(JSONObject json) {
				JSONObject data = json.optJSONObject("data");
				if (data != null) {
					if(mService != null) {
						// Missing keys read as 0 or an empty string; empty night times are then
						// filled with 00:00 and 23:30 by refreshTrusteeTime inside initData.
						int isTrusteeship = data.optInt("isTrusteeship");
						int isOpen = data.optInt("isOpen");
						String imNightStartTime = data.optString("imNightStartTime");
						String imNightEndTime = data.optString("imNightEndTime");
						mService.setIsImTrusteeship(isTrusteeship);
						mService.setIsImOpen(isOpen);
						mService.setImNightStartTime(imNightStartTime);
						mService.setImNightEndTime(imNightEndTime);
					}
					// Order matters: initData fills the views and writes defaults first, then the
					// baseline is taken from that state, and the button is re-checked against it.
					initData();
					mTempServiceString = getServiceMD5();
                    resetButtonStatus();
				}
			}

			@Override
			public void onFail(String error, int errorCode, boolean tokenError) {
				MyToast.showToast(PublishActivity.this, error);
			}
		});
	}


    /**
     * Posts the edited fields in one form request; images are not sent here because the upload
     * chain has already stored them on the server.
     */
    private void loadServiceUpdate(Service1 mService2) {
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("title", mService2.getTitle());
        params.addBodyParameter("startTime", mService2.getStartTime());
        params.addBodyParameter("endTime", mService2.getEndTime());
        params.addBodyParameter("availableDays", mService2.getAvailableDays());
        params.addBodyParameter("aheadHours", String.valueOf(mService2.getAheadHours()));
        // Reads the owner's nick, so the owner must exist by the time saving reaches this call.
        params.addBodyParameter("nickname", mService2.getOwner().getNick());
        params.addBodyParameter("phone", mService2.getPhone());
        params.addBodyParameter("description", mService2.getDescription());
        params.addBodyParameter("techConfirmType", mService2.getTechConfirmType());
        params.addBodyParameter("datong", mService2.getIsDatong());
        params.addBodyParameter("isImOpen", mService2.getIsImOpen());
        params.addBodyParameter("imNightStartTime", mService2.getImNightStartTime());
        params.addBodyParameter("imNightEndTime", mService2.getImNightEndTime());
        params.addBodyParameter("insure", mService2.getInsure());

        String baseUrl = DaowayApplication.BASE_URL;
        String serviceId = DaowayApplication.getServiceId();
        String url = baseUrl + "/daoway/rest/service/" + serviceId + "/update";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "updateServiceModify";
        task.mId = task.mTag;
        task.requestParams = params;
        task.cookieStatus = 2;// 带上cookie
        // On success, the edits are copied into the cached online service, the button is locked
        // and the page closes with RESULT_OK one second later so the success toast can be seen.
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject obj) {
                MyToast.showToast(PublishActivity.this, "保存成功");
                Service1 service = ServiceManager.getInstance(PublishActivity.this).getServiceOnline();
                // Copies from the edit copy into the cached object; a null cached service makes
                // this a no-op.
                resetServiceData(mService, service);// 先将数据复制到同一个对象中
                ServiceManager.getInstance(PublishActivity.this).setServiceOnline(service);// 然后保存这个对象
                // Disabling here also keeps a second tap from posting the update again during the
                // one-second delay.
                btnSave.setEnabled(false);
                btnSave.setTextColor(ContextCompat.getColor(PublishActivity.this, R.color.text_hui));
                saveStatus = false;
                Handler mHandler = new Handler(Looper.getMainLooper());
                // A 1000 ms delay before finish; the progress dialog is closed right after
                // scheduling it.
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        PublishActivity.this.finish();
                    }
                }, 1000);
                cancelProgressDialog();
            }

            @Override
            public void onFail(String error, int errorCode, boolean tokenError) {
                cancelProgressDialog();
                MyToast.showDialog(PublishActivity.this, error);
            }
        });
    }

    /**
     * Buys chat trustee from the account balance: 30 days bills 600 and 90 days bills 1800, three
     * times the 30-day fee.
     */
    private void requestOpenIm(int type) {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("serviceId", DaowayApplication.getServiceId());
        // Each period has its own type code, bill amount and label.
        if (type == 30) {
            params.addBodyParameter("type", "IM_FEE");
            params.addBodyParameter("bill", 600);
            params.addBodyParameter("typeStr", "夜间托管30天");
        } else if (type == 90) {
            params.addBodyParameter("type", "IM_FEE_90");
            params.addBodyParameter("bill", 1800);
            params.addBodyParameter("typeStr", "夜间托管90天");
        } else {
            // Any other period sends no request.
            return;
        }
        String baseUrl = DaowayApplication.BASE_URL;
        String url = baseUrl + "/daoway/rest/accountPay/balance_pay";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "requestOpenIm";
        task.mId = task.mTag;
        task.requestParams = params;
        task.cookieStatus = 2;// 带上cookie
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject json) {
                cancelProgressDialog();
                try {
                    // A successful purchase turns the switch on and marks trustee open in
                    // mService, so the new state shows as an unsaved edit until the page is saved.
                    ivTrusteeCheckbox.setSelected(true);
                    trusteeTimeLayout.setVisibility(View.VISIBLE);
                    mService.setIsImOpen(1);
                    resetButtonStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error, int errorCode, boolean tokenError) {
                cancelProgressDialog();
                MyToast.showDialog(PublishActivity.this, error);
            }
        });
    }

    /**
     * Returns false, starting nothing, when there is no banner or Util.checkIsHttpPath accepts its
     * path; otherwise starts the upload and returns true so the save chain waits for the callback.
     */
    private boolean isNeedUploadBanner(Uri uri) {
        if (uri == null || Util.checkIsHttpPath(uri.toString())) return false;
        // The returned "data" value replaces the local banner path, so the next pass through the
        // chain sees a remote path and moves on.
        ServiceManager.getInstance(this).requestBannerPictureUpload(uri, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject json) {
                String picUrl = json.optString("data");
                if (mService != null) {
                    mService.setBanner(picUrl);
                }
                // 说明此时已经更新完banner,需要同步刷新mService的值
                checkIsNeedUploadPicture();
            }

            @Override
            public void onFail(String error, int errorCode, boolean tokenError) {
                MyToast.showDialog(PublishActivity.this, error);
                cancelProgressDialog();
            }
        });
        return true;
    }

    /**
     * Same contract as the banner check, for the service picture.
     */
    private boolean isNeedUploadPic(Uri uri) {
        if (uri == null || Util.checkIsHttpPath(uri.toString())) return false;
        ServiceManager.getInstance(this).requestServicePictureUpload(uri, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject json) {
                String picUrl = json.optString("data");
                if (mService != null) {
                    ArrayList<Img> imgs = mService.getImgs();
                    if (imgs == null) {
                        imgs = new ArrayList<Img>();
                    } else {
                        // The list holds a single image: old entries are cleared and the uploaded
                        // URL is placed first.
                        imgs.clear();
                    }
                    Img img = new Img();
                    img.setUrl(picUrl);
                    imgs.add(0, img);
                    mService.setImgs(imgs);
                }
                // 说明此时已经更新完 服务图片,需要同步刷新mService的值
                checkIsNeedUploadPicture();
            }

            @Override
            public void onFail(String error, int errorCode, boolean tokenError) {
                MyToast.showDialog(PublishActivity.this, error);
                cancelProgressDialog();
            }
        });
        return true;
    }

    /**
     * Same contract for the chat icon, except that it takes a plain path; empty means nothing to
     * upload.
     */
    private boolean isNeedUploadUserIcon(String path) {
        if (TextUtils.isEmpty(path) || Util.checkIsHttpPath(path)) return false;
        UserManager.getInstance(this).upLoadUserHeadPicture(path, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                if (data != null && mService != null) {
                    String iconUrl = data.optString("iconUrl");
                    UserInfo owner = mService.getOwner();
                    owner.setIconUrl(iconUrl);
                    mService.setOwner(owner);
                }
                // 说明此时已经更新完成,需要重新检查是否需要上传图片
                checkIsNeedUploadPicture();
            }

            @Override
            public void onFail(String error, int errorCode, boolean tokenError) {
                MyToast.showDialog(PublishActivity.this, error);
                cancelProgressDialog();
            }
        });
        return true;
    }

    /**
     * Opens the crop screen sized for the pending slot: banner 828×380 with that aspect, service
     * picture 750×750, chat icon 320×320. The result comes back as UCrop.REQUEST_CROP.
     */
    private void openCropActivity(Uri sourceUri) {
        Intent intent = new Intent(this, MyUCropActivity.class);
        intent.setData(sourceUri);
        intent.putExtra("sourceUri", sourceUri);
        // Only the banner passes aspect extras; the square slots pass just their output size.
        if (uploadPicType == PIC_TYPE_BANNER) {
            intent.putExtra("outputX", 828);
            intent.putExtra("outputY", 380);
            intent.putExtra("aspectX", 828f);
            intent.putExtra("aspectY", 380f);
        } else if (uploadPicType == PIC_TYPE_SERVICE_PIC) {
            intent.putExtra("outputX", 750);
            intent.putExtra("outputY", 750);
        } else if (uploadPicType == PIC_TYPE_USER_ICON) {
            intent.putExtra("outputX", 320);
            intent.putExtra("outputY", 320);
        }
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    /**
     * Request 106 is the camera path and 105 the album path; each proceeds only when every
     * permission was granted and otherwise shows how to enable the permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 106) {
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.takeImage(this);
            } else {
                showMissingPermissionDialog("您未开启相机或存储权限", "点击“去开启” -> 权限 -> 允许使用相机和存储即可拍照");
            }
        } else if (requestCode == 105) {
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.getImageFromAlbums(this);
            } else {
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
            }
        }
    }

    /**
     * Routes results from the crop, album, camera, scope and price screens, plus two pass-through
     * result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cropped image is turned into a file path, scaled to 320 for the chat icon or 750
        // otherwise, and then stored in the pending slot.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    // When the URI gives no usable path, the result is dropped without a message.
                    String picPath = BitmapUtil.getRealPathFromURI(this, resultUri);
                    if (MyTextUtil.isEmptyString(picPath)) {
                        // 路径无效时不处理
                        return;
                    }
                    if (uploadPicType == PIC_TYPE_USER_ICON) {
                        picPath = BitmapUtil.getScaleBitmapPath(picPath, 320);
                    } else {
                        picPath = BitmapUtil.getScaleBitmapPath(picPath, 750);
                    }
                    showImageAndSave(picPath);
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                MyToast.showToast(this, "剪裁失败");
            } else {
                MyToast.showToast(this, "取消剪裁");
            }
        } else if (requestCode == ImageGetter.REQUEST_IMAGE) {
            // An album pick goes on to cropping; a missing intent or URI is ignored.
            if (data != null) {
                Uri imageUri = data.getData();
                if (imageUri != null) {
                    openCropActivity(imageUri);
                }
            }
        } else if (requestCode == ImageGetter.TYPE_IMAGE) {
            // The camera result is read from the file ImageGetter wrote, after a 10 ms post; a
            // missing or empty file is treated as a cancelled shot.
            final Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    File imgFile = new File(ImageGetter.getCurCutImagePath(PublishActivity.this));
                    if (imgFile.exists() && imgFile.length() > 0) {
                        Uri uri = Uri.fromFile(imgFile);
                        openCropActivity(uri);
                    } else {
                        showToast("取消拍照");
                        return;
                    }
                }
            }, 10);
        } else if (requestCode == 100 && resultCode == 200) {
            // Result 200 from request 100 is passed back to this page's caller with the same data,
            // and this page closes.
            setResult(200, data);
            finish();
        } else if (requestCode == 19 && resultCode == 201) {
            // Result 201 from request 19 carries an image that is stored without cropping.
            Uri imageUri = data.getData();
            if (imageUri != null) {
                String imagePath = BitmapUtil.getRealPathFromURI(this, imageUri);
                if (MyTextUtil.isEmptyString(imagePath)) {
                    // 路径无效时不处理
                    return;
                }
                showImageAndSave(imagePath);
            }
        } else if (requestCode == 213 && resultCode == RESULT_OK) {
            // The new minimum buy price is stored and sent at once through its own request,
            // outside the save button and fingerprint.
            mService.setMinBuyPrice(data.getDoubleExtra("minbuyprice", 0));
            ServiceManager.getInstance(this).updatePrice(mService.getMinBuyPrice(), mService.getFixFee(),
                    mService.getNoFixFeePrice(), new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    MyToast.showToast(PublishActivity.this, "保存成功");
                }

                @Override
                public void onFail(String s, int i, boolean b) {
                    showToast(s);
                }
            });
        } else if (requestCode == 214 && resultCode == RESULT_OK) {
            // After a scope change, the service is reloaded and cached, its editable fields are
            // copied into mService, and only the cover-area label is refreshed.
            ServiceManager.getInstance(this).loadServiceInfo(new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        Service1 service = GsonFactory.getSingletonGson().fromJson(data.toString(), Service1.class);
                        ServiceManager.getInstance(PublishActivity.this).setServiceOnline(service);
                        resetServiceData(service, mService);
                        refreshServiceCoverArea(service.getCoverArea());
                    }
                }

                @Override
                public void onFail(String s, int i, boolean b) {

                }
            });
        }
    }

    /**
     * Stores a local image path in the pending slot and shows it; the file is uploaded later
     * during save.
     */
    private void showImageAndSave(String picPath) {
        File f = new File(picPath);
        // An empty file is deleted and ignored, so a failed camera or crop output never replaces
        // the current image.
        if (f.length() == 0) {
            f.delete();
            return;
        }
        // The banner is a single path, the service picture replaces the image list with one entry,
        // and the chat icon is written into the owner.
        if (uploadPicType == PIC_TYPE_BANNER) {
            mService.setBanner(picPath);
            setImageViewPic(ivBanner, picPath);
        } else if (uploadPicType == PIC_TYPE_SERVICE_PIC) {
            ArrayList<Img> imgs = mService.getImgs();
            if (imgs == null) {
                imgs = new ArrayList<>();
            } else {
                imgs.clear();
            }
            Img img = new Img();
            img.setUrl(picPath);
            imgs.add(img);
            mService.setImgs(imgs);
            setImageViewPic(ivPic, picPath);
        } else if (uploadPicType == PIC_TYPE_USER_ICON) {
            UserInfo owner = mService.getOwner();
            owner.setIconUrl(picPath);
            setImageViewPic(ivUserIcon, picPath);
        }
        resetButtonStatus();
    }

    /**
     * Shows an image, local path or URL, with rounded corners and a default picture while loading;
     * an empty or "null" path (any case) shows the add-picture placeholder centred instead.
     */
    private void setImageViewPic(ImageView iv, String path) {
        if (iv == null) {
            return;
        }
        if (!TextUtils.isEmpty(path) && !"null".equalsIgnoreCase(path)) {
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            MyImageLoader.getInstance().loadRoundImageE(this, path, R.mipmap.img_pic_default, 3, iv);
        } else {
            iv.setImageResource(R.mipmap.img_shop_add_pic_small);
            iv.setScaleType(ImageView.ScaleType.CENTER);
        }
    }

    /**
     * Saves the edit copy, the pending image slot and the baseline; onCreate reads all three back,
     * so restored edits still count as unsaved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("mService", mService);
        outState.putInt("uploadPicType", uploadPicType);
        outState.putString("mTempServiceString", mTempServiceString);
        LogUtil.info(PublishActivity.class, "onSaveInstanceState ///////");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back key goes through MyFinish, so unsaved edits are confirmed and the result code is
     * set.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            MyFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Per-field watcher that rejects emoji, updates the description's remaining-character count
     * and re-checks the save button after every change.
     */
    private class MyCommonTextWatcherListener implements TextWatcher {
        private EditText contentEd;
        /**
         * Last text without emoji, restored when an emoji is typed.
         */
        private String tmp;

        public MyCommonTextWatcherListener(EditText contentEd) {
            this.contentEd = contentEd;
            tmp = "";
        }

        /**
         * setText(tmp) triggers this method again with emoji-free text, which then stores that
         * text as the new tmp.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                boolean containsEmo = Util.containsEmoji(s.toString());
                // Rejects the whole change: the field goes back to the last accepted text and a
                // toast explains why.
                if (containsEmo) {
                    contentEd.setText(tmp);
                    MyToast.showToast("不支持此表情输入!");
                } else {
                    tmp = contentEd.getText().toString();
                }
            } else {
                tmp = "";
            }
            if (contentEd == editName) {
            } else if (contentEd == editDescribtion) {
                if (!TextUtils.isEmpty(tmp)) {
                    int length = tmp.length();
                    // Shows 500 minus the length, with a floor of 0: 120 characters shows 380, and
                    // 600 characters shows 0.
                    length = Math.min(length, 500);
                    textNum.setText(String.valueOf(500 - length));
                } else {
                    textNum.setText(String.valueOf(500));
                }
            }
            resetButtonStatus();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
