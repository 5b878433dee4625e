/*
 * Shows one technician's profile to a merchant and lets the merchant edit it through action
 * sheets, dialogs, sub-screens and POST requests to the backend. onCreate reads the technician id
 * (dwid) and calls refreshData. While techInfo is null, refreshData starts loadTechUserInfo, whose
 * success handler stores the parsed record and calls refreshData again to bind every view. Each
 * edit takes one of two routes. Some send a request whose success handler patches techInfo, sets a
 * result code and rebinds. Others open a screen whose result comes back through onActivityResult
 * and patches fields or reloads the record. techInfo, and the isTechTypeShare flag recomputed on
 * each bind, are the state most handlers check first.
 */
package com.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.ContractSignDialog;
import com.android.activity.dialog.MyAlertDialog;
import com.android.activity.dialog.MyCallDialog;
import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.CategoryTags;
import com.android.bean.Photo;
import com.android.bean.Service1;
import com.android.bean.TechEvaluate;
import com.android.bean.TechGroup;
import com.android.bean.Technician;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.control.verify.VerifyManager;
import com.android.daowaymerchant.R;
import com.android.data.DB;
import com.android.view.ActionSheet;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.UnitWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Views register this activity with setOnClickListener(this), and those clicks are routed by view
 * id inside myOnClick. The material row is the exception and goes to onMaterialClick. Inner
 * classes read the outer fields directly, so they see whatever the last load or edit left there.
 */
public class TechnicianInfoActivity extends MyBaseActivity {

    /**
     * Technician id, read from the launching intent or from the saved state after recreation. It
     * keys the profile request and the photo list request, and loadTechUserInfo does nothing while
     * it is empty.
     */
    private String dwid;        // 技师Id
    /**
     * Optional order id from the intent. When it is present it is appended as orderId to the
     * virtual-number binding URL in loadCallContactService.
     */
    private String mOrderId;    // 订单Id

    // 顶部
    private ImageView ivFavorite;   // 关注

    // 用户信息
    private TextView tvTechId;      // 技师Id
    private TextView tvTechScore;   // 综合评分与信用分
    private TextView tvName;        // 技师姓名
    private TextView tvNameStatus;  // 认证状态
    private TextView tvZC;          // 职称
    private TextView tvNoZC;        // 没有职称
    private TextView tvZCReason;    // 未获得职称原因
    private TextView tvRecommend;   // 推荐
    /**
     * Shown only when the technician's xbxState equals 103 and hidden for any other value.
     */
    private TextView tvIndividual;
    private TextView tvProfession;  // 从业经验
    private TextView tvProfessionTag1;  // 领域标签1
    private TextView tvProfessionTag2;  // 领域标签2
    private TextView tvDesc;        // 简介
    private TextView tvStatus;      // 状态
    /**
     * Hidden for shared technicians, whose status cannot be changed from this screen.
     */
    private TextView statusArrow;
    private TextView tvNick;        // 昵称
    private RecyclerView mAttrRecyclerView;

    // 照片
    private View photoLayout2;
    /**
     * initView gives imgHead_2, imgAlbum_2 and imgVideo_2 a height of one third of the screen
     * width less 114dp. The four imgVideo_2_x tiles are each half that size less 2dp, so together
     * they form a 2×2 grid.
     */
    private ImageView imgHead_2;
    private ImageView imgAlbum_2;
    private ImageView imgVideo_2_1;
    private ImageView imgVideo_2_2;
    private ImageView imgVideo_2_3;
    private ImageView imgVideo_2_4;
    /**
     * Large placeholder that refreshLifePhotos shows only when no life photo exists and sets
     * INVISIBLE as soon as one does.
     */
    private ImageView imgVideo_2;
    private TextView tvQualify_1;   // 身份证
    private TextView tvQualify_2;   // 资格证
    private TextView tvQualify_3;   // 健康证
    private TextView tvTagsArrow;
    private View techVerifyArrow;

    // 商家信息
    private Technician techInfo;
    /**
     * Recomputed on each refreshData as "the technician's service id differs from the logged-in
     * store's service id". It keeps its default false until the first bind, so a click before then
     * treats the technician as the store's own.
     */
    private boolean isTechTypeShare;    // true:共享技师 ; false:商家技师

    private View sellerRecommendLayout;
    private TextView tvSellerRecommend;
    private TextView tvServiceTime;     // 可接单时间
    private View specialLayout;
    private ImageView ivSpecial;
    private TextView tvSpecial;
    private TextView tvServicePrice;    // 服务价格
    private TextView tvCity;            // 服务城市
    private View teamLayout;
    private TextView tvTeamName;        // 团队
    private TextView tvWithdrawal;  // 提现
    private TextView tvOrderStatus; // 接单状态

    // 其他设置
    private View nickEditLayout;    // 备注属性
    private TextView tvTitleName;
    private TextView tvTitleType;
    private TextView tvTitleTechLevel;
    private TextView tvTitleStatus;
    private TextView tvTitleInvite;
    private View confirmOrder;  // 确认订单
    private View descLayout;    // 技师简介
    private View materialLayout;    // 划拨物料

    private View evaluationLayout;  // 考核记录
    private TextView tvEvaluationStatus;  // 考核状态
    private View trainingLogLayout; // 培训记录

    /**
     * Stock counts from the last successful material request. sellerQuantity is the upper bound
     * for a transfer and techQuantity is shown as the technician's current stock. Both stay 0
     * until reloadMaterial succeeds.
     */
    int sellerQuantity;
    int techQuantity;
    private View zsftLayout;

    /**
     * Team list refilled by loadTechTeamList. MyGroupListAdapter and the join-team confirm handler
     * both index into it by position, so it must keep matching the adapter rows while the join
     * dialog is open.
     */
    private ArrayList<TechGroup> techGroupList;

    /**
     * Both save overloads store only dwid. After recreation onCreate restores the id, and techInfo
     * is fetched again from the server rather than restored.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        outState.putString("dwid", dwid);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("dwid", dwid);
        super.onSaveInstanceState(outState);
    }

    /**
     * Consumes the back key on key-down and closes through myFinish, so the default back handling
     * does not run for that event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            myFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 0-white  1-black
        statusbarStyle = 1;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_technician_info);
        // 从 Splash 页面过来 ->
        if (DaowayApplication.getLoginUser() == null) {
            openSplash();
            return;
        }

        // A fresh launch takes dwid from the intent and a recreated activity uses the saved value.
        // The order id is always read from the intent, which Android redelivers on recreation.
        if (savedInstanceState == null) {
            dwid = getIntent().getStringExtra("dwid");
        } else {
            dwid = savedInstanceState.getString("dwid");
        }
        mOrderId = getIntent().getStringExtra("order_id");

        // initView must come first because refreshData writes into the views it looks up. With
        // techInfo still null at this point, refreshData only starts the network load.
        initView();
        refreshData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void myOnClick(View view) {
        // Dispatches by view id. Branches that read techInfo mostly return quietly while it is
        // null, that is, before the profile request has completed.
        final int viewId = view.getId();
        if (viewId == R.id.tech_info_btn_back) {
            myFinish();
        } else if (viewId == R.id.tech_info_btn_favorite) {
            if (techInfo == null) return;

            // Sends 1 to follow, or 0 when the technician is already followed. The icon changes
            // only in the success callback, so a failed request leaves it as it was.
            int type = 1;
            if (techInfo.isServiceFavorite()) type = 0; //若已经关注 - 则取消关注
            updateTechFavoriteStatus(techInfo.getDwid(), type);
        } else if (viewId == R.id.tech_info_btn_more) {
            showMoreDialog();
        } else if (viewId == R.id.tech_info_btn_call) {
            // 请检查参数
            if (techInfo == null) return;

            showPhoneDialog(techInfo);
        } else if (viewId == R.id.tech_info_btn_chat) {
            // 请检查参数
            if (techInfo == null) return;

            openChatActivity(techInfo.getUserId());
        } else if (viewId == R.id.tech_info_btn_tech_id_copy) {
            if (techInfo == null) return;
            // The clipboard service can be null, in which case nothing is copied and no toast
            // appears.
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager == null) return;
            ClipData clip = ClipData.newPlainText("技师ID", techInfo.getDwid());
            clipboardManager.setPrimaryClip(clip);
            MyToast.showToast(this, "技师ID已复制");
        } else if (viewId == R.id.tech_info_tv_score) {
            // 请检查参数
            if (techInfo == null) return;
            Intent intent = new Intent(this, TechDataDetailsActivity.class);
            intent.putExtra("tech_name", techInfo.getSourceName());
            intent.putExtra("dwid", techInfo.getDwid());
            startActivity(intent);
        } else if(viewId == R.id.tech_info_btn_order) { //设置确认订单
            showSetTechConfirmTypeDialog();
        } else if(viewId == R.id.tech_info_btn_status) { //设置技师状态
            // Shared technicians' online/paused status cannot be edited here, so the status sheet
            // is never shown for them.
            if (isTechTypeShare) return;
            showSetTechStatusDialog();
        } else if(viewId == R.id.tech_info_tv_nick || viewId == R.id.tech_info_tv_nick_edit) { // 修改备注
            // 请检查参数
            if (techInfo == null) return;
            Intent intent = new Intent(this, ModifyTechInfoActivity.class);
            intent.putExtra("note", techInfo.getNick());
            intent.putExtra("dwid", techInfo.getDwid());
            // Request code 211 brings back the edited note as the "note" extra, which
            // onActivityResult writes into techInfo and tvNick.
            startActivityForResult(intent, 211);
        } else if(viewId == R.id.tech_info_desc_layout) { // 技师简介
            // 请检查参数
            if (techInfo == null) return;
            Intent intent = new Intent(this, EditTechDescActivity.class);
            intent.putExtra("tech_description", techInfo.getDescription());
            intent.putExtra("tech_dwid", techInfo.getDwid());
            startActivityForResult(intent, 122);
        } else if(viewId == R.id.tech_info_team_layout) { // 团队
            if (techInfo == null) return;
            // A team leader opens the team management screen, whose OK result triggers a full
            // reload under request code 111. Any other technician first loads the store's team
            // list, and that request's callback shows the team action sheet.
            if (techInfo.checkTechIsTeamLeader()) {
                Intent intent = new Intent(this, TechTeamsActivity.class);
                intent.putExtra("team_name", techInfo.getGroupName());
                intent.putExtra("group_id", techInfo.getGroupId());
                startActivityForResult(intent, 111);
            } else {
                loadTechTeamList();
            }
        } else if(viewId == R.id.tech_info_withdrawal_log_layout) { // 提现记录
            // 请检查参数
            if (techInfo == null) return;
            Intent intent = new Intent(this, TechWithdrawalLogsActivity.class);
            intent.putExtra("tech_dwid", techInfo.getDwid());
            intent.putExtra("tech_name", techInfo.getName());
            startActivityForResult(intent, 122);
        } else if(viewId == R.id.tech_info_tv_seller_recommend) { // 技师推荐
            showSetTechRecommendDialog();
        } else if(viewId == R.id.tech_info_tv_time) { // 可接单时间
            // 请检查参数
            if (techInfo == null) return;
            Intent intent = new Intent(this,TechServiceTimeActivity.class);
            intent.putExtra("dwid",techInfo.getDwid());
            intent.putExtra("start_time",techInfo.getStartTime());
            intent.putExtra("end_time",techInfo.getEndTime());
            intent.putExtra("availabledays",techInfo.getAvailableDays());
            startActivityForResult(intent,101);
        } else if (viewId == R.id.tech_info_iv_special_switch) {
            if (techInfo == null) return;
            // Toggles special between 1 and 0. For example, a current value of 1 sends 0, and any
            // value other than 1 sends 1.
            updateTechSpecialSwitch(techInfo.getSpecial() == 1 ? 0 : 1);
        } else if(viewId == R.id.tech_info_tv_price) { // 服务价格
            // 检测参数
            if (techInfo == null) return;
            Intent intent = new Intent(this, TechServicePriceActivity.class);
            intent.putExtra("dwid", techInfo.getDwid());
            String techServiceId = techInfo.getServiceId();
            String storeId = DaowayApplication.getServiceId();
            // is_shop_tech is true when the technician's service id equals the logged-in store's
            // service id, which is the same test refreshData inverts into isTechTypeShare.
            intent.putExtra("is_shop_tech", TextUtils.equals(techServiceId, storeId));
            startActivityForResult(intent, 102);
        } else if(viewId == R.id.tech_info_tv_busy) {
            // 请检查参数
            if (techInfo == null) return;
            Intent intent = new Intent(this, SelectTechTimeActivity.class);
            intent.putExtra("tech_dwid", techInfo.getDwid());
            // Passes the inverse of isTechTypeShare, so the extra is true for the store's own
            // technicians despite its name.
            intent.putExtra("is_tech_type_share", !isTechTypeShare);
            startActivity(intent);
        } else if(viewId == R.id.tech_info_tv_city) { // 服务城市
            // 请检查参数
            if (techInfo == null) return;
            showCitySelecterDialog();
        } else if(viewId == R.id.tech_info_tv_scope_address) { // 服务范围
            // 请检查参数
            if (techInfo == null) return;
            String city = techInfo.getCity();
            // A service range needs a city first. Without one, a dialog explains this and its
            // button opens the city picker. With a city, the map screen opens in non-location
            // mode.
            if (Util.isEmptyString(city)) {
                MyToast.showDialog(this,"请先设置服务城市",v -> showCitySelecterDialog());
            } else {
                Intent intent = new Intent(this,TechnicianMapActivity.class);
                intent.putExtra("technician", techInfo);
                intent.putExtra("location_mode",false);//是否 定位模式
                intent.putExtra("city",city);
                startActivity(intent);
            }
        } else if(viewId == R.id.tech_info_btn_contract) { //签订合同
            // 请检查参数
            if (techInfo == null) return;
            Intent intent = new Intent(this, TechContractActivity.class);
            intent.putExtra("dwid", techInfo.getDwid());
            intent.putExtra("tech_name", techInfo.getSourceName());
            intent.putExtra("tech_photo", techInfo.getPhotoURL());
            startActivity(intent);
        } else if(viewId == R.id.tech_info_btn_training_log) { // 养成培训
            // 请检查参数
            if (techInfo == null) return;
            Intent intent = new Intent(this, TechTrainingActivity.class);
            intent.putExtra("dwid", techInfo.getDwid());
            intent.putExtra("tech_name", techInfo.getSourceName());
            startActivity(intent);
        } else if(viewId == R.id.tech_info_btn_evaluation_log) { // 考核记录
            // 请检查参数
            if (techInfo == null) return;
            Intent intent = new Intent(this,TechEvaluationActivity.class);
            intent.putExtra("dwid",techInfo.getDwid());
            intent.putExtra("tech_city",techInfo.getCity());
            startActivity(intent);
        } else if (viewId == R.id.tech_info_tags_layout) {
            // 请检查参数
            if (techInfo == null) return;
            // Shared technicians cannot have their labels edited. The tags arrow is also hidden
            // for them in refreshData.
            if (isTechTypeShare) return;
            Intent intent = new Intent(this, ModifyTechLabelActivity.class);
            intent.putExtra("dwid", techInfo.getDwid());
            intent.putExtra("tags", techInfo.getMytags());
            startActivityForResult(intent, 111);
        } else if (viewId == R.id.tech_info_btn_qualify) { // 行业资质
            // Verification codes are cached per technician in the local DB. With no cached code
            // the code-entry screen opens. Otherwise the cached code is rechecked with the server,
            // and only then does the qualification screen open.
            final Technician technician = this.techInfo;
            if (technician == null) return;
            final String dwid = technician.getDwid();
            if (MyTextUtil.isEmptyString(dwid)) return;
            //从数据库查询“验证码”
            String code = DB.getTechQualifyCode(this, dwid);
            if (MyTextUtil.isEmptyString(code)) {
                openTechVerifyCodeActivity("m_qualify");
            } else {
                requestVerifyCodeStatus(dwid, code, "m_qualify");
            }
        } else if (viewId == R.id.price_unit_dialog_btn_confirm) {
            // The wheel index picks the city from mServiceCoverAreaList. This holds because the
            // list given to the wheel adapter is the same object and is only filled while empty.
            // With an empty list nothing is sent and the dialog just closes.
            if (mServiceCoverAreaList != null && !mServiceCoverAreaList.isEmpty()) {
                int mPos = mWheel_1.getCurrentItem();
                requestModifyTechCity(mServiceCoverAreaList.get(mPos));
            }
            if (mCityDialog != null) {
                mCityDialog.dismiss();
            }
        } else if (viewId == R.id.price_unit_dialog_btn_close) {
            if (mCityDialog != null) {
                mCityDialog.dismiss();
            }
        } else if (viewId == R.id.tech_info_btn_verify_info) {
            // Same two-step check as the qualification branch, but with the real-name code and the
            // "m_verify" menu name, which routes to the verify-info screen.
            final Technician technician = this.techInfo;
            if (technician == null) return;
            final String dwid = technician.getDwid();
            if (MyTextUtil.isEmptyString(dwid)) return;
            //从数据库查询“验证码”
            String code = DB.getTechRealVerifyCode(this, dwid);
            if (MyTextUtil.isEmptyString(code)) {
                openTechVerifyCodeActivity("m_verify");
            } else {
                requestVerifyCodeStatus(dwid, code, "m_verify");
            }
        } else if (viewId == R.id.tech_info_btn_head_album_2) { // 头像
            Intent intent = new Intent(this, TechPhotoAlbumActivity.class);
            intent.putExtra("photo_type", 1);
            intent.putExtra("technician", techInfo);
            startActivity(intent);
        } else if (viewId == R.id.tech_info_btn_photo_album_2) { // 实拍照
            if (techInfo == null) return;
            // 检查实人认证
            if (techInfo.getIdCardStatus() != 1) {
                MyToast.showDialog(this, "请先完成“实人认证”再上传实拍照片哦");
                return;
            }
            Intent intent = new Intent(this, TechPhotoAlbumActivity.class);
            intent.putExtra("photo_type", 2);
            intent.putExtra("technician", techInfo);
            startActivity(intent);
        } else if (viewId == R.id.tech_info_btn_photo_video_2) { // 生活照
            if (techInfo == null) return;
            // 检查实人认证
            if (techInfo.getIdCardStatus() != 1) {
                MyToast.showDialog(this, "请先完成“实人认证”再上传生活照/视频哦");
                return;
            }
            Intent intent = new Intent(this, TechPhotoAlbumActivity.class);
            intent.putExtra("photo_type", 3);
            intent.putExtra("technician", techInfo);
            startActivity(intent);
        } else if (viewId == R.id.tech_info_zsft_layout) {
            // 检查参数
            final Technician technician = this.techInfo;
            if (technician == null) return;
            Intent intent = new Intent(this, TechZSFTActivity.class);
            intent.putExtra("tech_id", technician.getDwid());
            intent.putExtra("tech_name", technician.getName());
            startActivity(intent);
        }
    }

    /**
     * The menu name travels through the code screen. Its RESULT_OK under request code 234 echoes
     * menu_name back, so onActivityResult opens the screen that matches the button that started
     * the flow.
     */
    private void openTechVerifyCodeActivity(String menuName) {
        Technician technician = this.techInfo;
        if (technician == null) return;
        Intent intent = new Intent(this, TechVerifyCodeActivity.class);
        intent.putExtra("tech_info", technician);
        intent.putExtra("menu_name", menuName);
        startActivityForResult(intent, 234);
    }

    /**
     * Opens the verify-info screen with the whole technician record. An OK result reloads the
     * profile through request code 111.
     */
    private void openTechVerifyInfoActivity() {
        Technician technician = this.techInfo;
        if (technician == null) {
            return;
        }
        Intent intent = new Intent(this, TechVerifyInfoActivity.class);
        intent.putExtra("tech_info", technician);
        startActivityForResult(intent, 111);
    }

    /**
     * Opens the qualification pictures for this dwid. Editing is allowed only for the store's own
     * technicians, and an OK result reloads the profile through request code 111.
     */
    private void openTechQualifyPicActivity() {
        Technician technician = this.techInfo;
        if (technician == null) {
            return;
        }
        Intent intent = new Intent(this, QualifyPicActivity.class);
        intent.putExtra("dwid", technician.getDwid());
        // 共享技师不可修改
        intent.putExtra("modify", !isTechTypeShare);
        startActivityForResult(intent, 111);
    }

    /**
     * City picker state: the list of service areas, the dialog and its wheel. The dialog and wheel
     * are built once and reused, and the list is filled only while it is empty.
     */
    private ArrayList<String> mServiceCoverAreaList;
    private Dialog mCityDialog;
    private WheelView mWheel_1;

    /**
     * 选择城市 弹框
     */
    private void showCitySelecterDialog() {
        // The list is filled once from the online service's space-separated coverArea. For
        // example, "A B C" gives three entries and "A" gives one. An empty coverArea leaves the
        // list empty and the wheel shows no rows.
        if (mServiceCoverAreaList == null) {
            mServiceCoverAreaList = new ArrayList<>();
        }
        if (mServiceCoverAreaList.isEmpty()) {
            Service1 service = ServiceManager.getInstance(this).getServiceOnline();
            String coverArea = service.getCoverArea();
            if (!MyTextUtil.isEmptyString(coverArea)) {
                if (coverArea.contains(" ")) {
                    String[] coverAreaArray = coverArea.split(" ");
                    mServiceCoverAreaList.addAll(Arrays.asList(coverAreaArray));
                } else {
                    mServiceCoverAreaList.add(coverArea);
                }
            }
        }

        // The dialog's close and confirm buttons use this activity as their listener, so their
        // clicks land in myOnClick under the price_unit_dialog ids.
        if (mCityDialog == null) {
            mCityDialog = new Dialog(this, R.style.dialog_no_title);
            View contentView = View.inflate(this, R.layout.view_price_sku_list_unit_dialog, null);
            mWheel_1 = contentView.findViewById(R.id.price_dialog_wheel_1);
            mWheel_1.setVisibleItems(5);
            UnitWheelAdapter mAdapter_1 = new UnitWheelAdapter(this, mServiceCoverAreaList);
            mWheel_1.setViewAdapter(mAdapter_1);
            contentView.findViewById(R.id.price_unit_dialog_btn_close).setOnClickListener(this);
            contentView.findViewById(R.id.price_unit_dialog_btn_confirm).setOnClickListener(this);

            mCityDialog.setContentView(contentView);
            Window window = mCityDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams windowAttr = window.getAttributes();
                windowAttr.gravity = Gravity.BOTTOM;
                windowAttr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(windowAttr);
                window.setWindowAnimations(R.style.shareDialogWindowAnim);
            }
        }

        // Preselects the wheel row whose text equals the technician's current city. With no match,
        // or no city, the wheel keeps the position it had on the last opening.
        if (!mServiceCoverAreaList.isEmpty() && techInfo != null) {
            if (!TextUtils.isEmpty(techInfo.getCity())) {
                for (int i = 0; i < mServiceCoverAreaList.size(); i++) {
                    String city = mServiceCoverAreaList.get(i);
                    if (TextUtils.equals(city, techInfo.getCity())) {
                        mWheel_1.setCurrentItem(i);
                        break;
                    }
                }
            }
        }

        mCityDialog.show();
    }

    /**
     * 显示更多列表
     */
    private void showMoreDialog() {
        if (techInfo == null) return;

        // Each action sheet in this file applies this theme to the activity just before building
        // the sheet.
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setTopMessageTitle("技师管理");
        builder.setCancelButtonTitle("取消");

        String[] items;
        // Item order matters because the listener acts on index. Index 2 means block or unblock
        // for shared technicians and contract termination for the store's own.
        if (isTechTypeShare) { // 商家非主号的 “共享技师”
            String item3 = techInfo.isServiceBlack() ? "解除拉黑" : "拉黑技师";
            items = new String[]{"签署合同", "投诉举报", item3 };
        } else { // 商家自己的 “商家技师”
            items = new String[]{"签署合同", "投诉举报", "与技师解约"};
        }
        builder.setOtherButtonTitles(items);

        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                String[] menus = actionSheet.getOtherButtonTitles();
                if (menus == null || menus.length <= 0) return;

                if (index == 0) { // 签署合同
                    showSignContractDialog(techInfo);
                } else if (index == 1) { // 投诉举报
                    Intent intent = new Intent(TechnicianInfoActivity.this, FeedbackOrderNewActivity.class);
                    // The complaint form gets the name alone, or "name(phone)" when a phone
                    // exists. For example, a name Tom with phone 5550 gives Tom(5550). A null name
                    // becomes an empty string through getStringDefaultEmpty.
                    if (MyTextUtil.isEmptyString(techInfo.getPhone())) {
                        intent.putExtra("tech_nick", MyTextUtil.getStringDefaultEmpty(techInfo.getName()));
                    } else {
                        String tehchNick = String.format("%s(%s)"
                                , MyTextUtil.getStringDefaultEmpty(techInfo.getName())
                                , techInfo.getPhone());
                        intent.putExtra("tech_nick", tehchNick);
                    }
                    intent.putExtra("tech_id", techInfo.getDwid());
                    startActivity(intent);
                } else if (index == 2) {
                    if (isTechTypeShare) {
                        boolean isServiceBlack = techInfo.isServiceBlack();
                        // Sends 0 to unblock when the technician is already blocked, otherwise 1.
                        // The local flag changes only after the server confirms.
                        int realType = isServiceBlack ? 0 : 1;
                        requestBlicklistTech(techInfo.getDwid(), realType);
                    } else {
                        showDeleteTechDialog();
                    }
                }
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean byCancel) {
            }
        });
        builder.show();
    }

    /**
     * 拨打电话
     */
    private void showPhoneDialog(String Phone) {
        if (TextUtils.isEmpty(Phone)) return;

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager packageManager = getPackageManager();
        // resolveActivity returns null when no installed app handles ACTION_DIAL. Checking it
        // first shows a toast instead of letting startActivity throw ActivityNotFoundException.
        ComponentName componentName = intent.resolveActivity(packageManager);
        if (componentName == null) {
            MyToast.showToast(this, "无法调用拨号界面");
        } else {
            startActivity(intent);
            return;
        }
    }

    /**
     * 设置技师是否需要 “确认订单”
     */
    private void showSetTechConfirmTypeDialog() {
        // The sheet offers one item, the opposite of the current state. confirmType 2 offers
        // "close" and sends 1. Any other value offers "open" and sends 2.
        if (techInfo == null) return;

        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");

        String[] items;
        if (techInfo.getConfirmType() == 2) {
            items = new String[]{"关闭"};
        } else {
            items = new String[]{"开启"};
        }
        builder.setOtherButtonTitles(items);

        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                String[] menus = actionSheet.getOtherButtonTitles();
                if (menus == null || menus.length <= 0) return;

                int type = 2;
                if (techInfo.getConfirmType() == 2) {
                    type = 1;
                }
                updateTechConfirmTypeStatus(type);
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean byCancel) {
            }
        });
        builder.show();
    }

    /**
     * 技师推荐
     */
    private void showSetTechRecommendDialog() {
        // sellerRecommend 1 offers "close" and sends 0. Any other value offers "open" and sends 1.
        // The row itself is only visible when the online service reports isCategoryId22.
        if (techInfo == null) return;

        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");

        String[] items;
        if (techInfo.getSellerRecommend() == 1) {
            items = new String[]{"关闭"};
        } else {
            items = new String[]{"开启"};
        }
        builder.setOtherButtonTitles(items);

        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                String[] menus = actionSheet.getOtherButtonTitles();
                if (menus == null || menus.length <= 0) return;

                int type = 1;
                if (techInfo.getSellerRecommend() == 1) {
                    type = 0;
                }
                updateTechRecommendStatus(type);
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean byCancel) {
            }
        });
        builder.show();
    }

    /**
     * 设置技师状态
     */
    private void showSetTechStatusDialog() {
        // Pausing an online technician (status 1) first asks for a reason in a separate dialog.
        // Bringing one online sends the request at once, with no note.
        if (techInfo == null) return;

        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");

        String[] items;
        if (techInfo.getStatus() == 1) { // 在线
            items = new String[]{"暂停"};
        } else {
            items = new String[]{"上线"};
        }
        builder.setOtherButtonTitles(items);

        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                String[] menus = actionSheet.getOtherButtonTitles();
                if (menus == null || menus.length <= 0) return;

                int techStatus = techInfo.getStatus();
                if (techStatus == 1) { // 在线
                    showTechStatusPauseMsgDialog();
                } else {
                    updateTechStatus(null);
                }
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean byCancel) {

            }
        });
        builder.show();
    }

    /**
     * 技师状态修改成“暂停”时，需填写暂停原因
     */
    private void showTechStatusPauseMsgDialog() {
        // Builds the pause-reason dialog. It cannot be dismissed by touching outside, so the user
        // must either cancel or confirm with a reason.
        final Dialog finalDialog = new Dialog(this, R.style.dialog_no_title);
        finalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        finalDialog.setCanceledOnTouchOutside(false);
        View contentView = View.inflate(this, R.layout.dialog_tech_status_pause_reason_layout, null);
        final EditText editText = contentView.findViewById(R.id.et_input);
        final TextView confirmBtn = contentView.findViewById(R.id.but_confirm);
        View cancelBtn = contentView.findViewById(R.id.but_cancel);
        cancelBtn.setOnClickListener(view -> finalDialog.dismiss());
        // The text is trimmed before the check, so whitespace-only input is rejected here even
        // though the watcher below enabled the button. The dialog closes right after the request
        // starts.
        confirmBtn.setOnClickListener(view -> {
            String note = editText.getText().toString().trim();
            if (TextUtils.isEmpty(note)) {
                MyToast.showDialog(TechnicianInfoActivity.this, "请填写暂停原因");
                return;
            }
            updateTechStatus(note);
            finalDialog.dismiss();
        });
        // Keeps the confirm button disabled and half-transparent while the field is empty, and
        // fully enabled otherwise.
        editText.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s)) {
                    confirmBtn.setEnabled(false);
                    confirmBtn.setAlpha(0.5F);
                } else {
                    confirmBtn.setEnabled(true);
                    confirmBtn.setAlpha(1.0F);
                }
            }
        });
        // setText notifies the watcher even for an empty string, which puts the button into its
        // disabled state before the dialog is shown.
        editText.setText("");
        finalDialog.setContentView(contentView);
        // 设置弹框大小
        Window window = finalDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is set to 75% of the screen on the window's attribute object. For example,
            // a 1080px-wide screen gives 810px.
            int screenWidth = Util.getScreenWidth(this);
            layoutParams.width = ((int) (0.75 * screenWidth));
        }
        finalDialog.show();
        // Focus and the soft keyboard are requested 500ms later, after show() has been called on
        // the dialog.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            editText.requestFocus();
            showSoftInput(editText);
        }, 500L);
    }

    /**
     * 设置团队
     */
    private void showModifyTechGroupDialog() {
        if (techInfo == null) return;

        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");

        String[] items;
        // Items depend on membership. A technician with no group sees "join other team" (only if
        // the loaded list is non-empty) and "create". A member sees remove, join, set leader and
        // create.
        if (MyTextUtil.isEmptyString(techInfo.getGroupId())) {
            if(techGroupList != null && !techGroupList.isEmpty()) {
                items = new String[]{"加入其他团队", "创建新团队"};
            } else {
                items = new String[]{"创建新团队"};
            }
        } else {
            items = new String[]{"移出当前团队", "加入其他团队", "设为队长", "创建新团队"};
        }
        builder.setOtherButtonTitles(items);

        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                String[] menus = actionSheet.getOtherButtonTitles();
                if (menus == null || menus.length <= 0) return;

                // Matches on the item text rather than the index, because the item lists above
                // differ in length and order.
                String type = menus[index];
                if (TextUtils.equals(type, "移出当前团队")) {
                    // Removal goes through the join endpoint with group id "-1".
                    requestJoinOrRemoveTeams("-1", null);
                } else if (TextUtils.equals(type, "加入其他团队")) { // 加入团队
                    showJoinTeamDialog();
                } else if (TextUtils.equals(type, "设为队长")) {
                    // Warns that the current leader, whose name may be empty, will be replaced.
                    // The leader request starts only from the confirm button.
                    String decription = String.format("设该技师为队长将取代原队长%s"
                            , MyTextUtil.getStringDefaultEmpty(techInfo.getTeamLeaderName()));

                    MyConfirmDialog confirmDialog = new MyConfirmDialog(TechnicianInfoActivity.this);
                    confirmDialog.setTitle("确认设为队长");
                    confirmDialog.setMessage(decription);
                    confirmDialog.setNegativeButton("取消", null);
                    confirmDialog.setPositiveButton("确定", v -> {
                        confirmDialog.dismiss();
                        requestModifyTeamLeader();
                    });
                } else if (TextUtils.equals(type, "创建新团队")) {
                    showCreateTeamDialog();
                }
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean byCancel) {
            }
        });
        builder.show();
    }

    /**
     * 打开对话页面
     */
    private void openChatActivity(String userId) {
        // Does nothing for an empty user id. The intent comes from a helper in Util, and this
        // method only adds the userId extra.
        if (TextUtils.isEmpty(userId)) return;

        Intent intent = Util.getIntentFromCheckedMenuListPermissions(this);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * 加入团队
     */
    private void showJoinTeamDialog() {
        final Dialog mDialog = new Dialog(this, R.style.dialog_no_title);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_selected_tech_team_group_layout);

        // The adapter reads techGroupList directly, so it shows whatever the latest
        // loadTechTeamList put there.
        final RecyclerView mRecyclerView = mDialog.findViewById(R.id.dialog_ttg_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        MyGroupListAdapter adapter = new MyGroupListAdapter();
        mRecyclerView.setAdapter(adapter);

        mDialog.findViewById(R.id.dialog_ttg_btn_close).setOnClickListener(v -> mDialog.dismiss());
        mDialog.findViewById(R.id.dialog_ttg_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // currIndex stays -1 until a row is tapped. The index maps straight into
                    // techGroupList, which must still hold the rows the adapter drew.
                    int position = ((MyGroupListAdapter) mRecyclerView.getAdapter()).getCurrIndex();
                    if (position == -1) {
                        MyToast.showToast(TechnicianInfoActivity.this, "请选择团队");
                        return;
                    }
                    TechGroup techGroup = techGroupList.get(position);
                    // Passing the dialog lets the success handler close it. On failure it stays
                    // open so another team can be chosen.
                    requestJoinOrRemoveTeams(techGroup.getGroupId(), mDialog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Bottom-aligned, full screen width, with a slide-style window animation.
            window.setGravity(Gravity.BOTTOM);
            layoutParams.width = Util.getScreenWidth(this);
            window.setWindowAnimations(R.style.dialog_select_time_style);
            window.setAttributes(layoutParams);
        }
        mDialog.show();
    }

    /**
     * 创建新团队
     */
    private void showCreateTeamDialog() {
        if (techInfo == null) return;

        final MyConfirmDialog mDialog = new MyConfirmDialog(this);
        mDialog.setTitle("创建新团队");

        // 10dp converted to pixels serves as the base spacing. The leader row gets 1.5 times that
        // below it; for example, 30px becomes 45px.
        final int padding = DisplayUtil.dip2px(this, 10F);
        LinearLayout contentView = new LinearLayout(this);
        contentView.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(layoutParams);

        LinearLayout layout1 = new LinearLayout(this);
        layout1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout1.setLayoutParams(layoutParams1);
        layout1.addView(createDialogTextView("队长：", 0));
        // The leader shown is the current technician, and its name gets a left padding of one base
        // spacing after the label.
        layout1.addView(createDialogTextView(techInfo.getName(), padding));
        layout1.setPadding(0, 0, 0, (int) (padding*1.5));

        LinearLayout layout2 = new LinearLayout(this);
        layout2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
        layout2.setLayoutParams(layoutParams2);
        layout2.addView(createDialogTextView("队名：", 0));
        final EditText editText = new EditText(this);
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.view_shape_r3_gray_bg));
        editText.setPadding(padding, padding, padding, padding);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setMaxLines(1);
        editText.setMinLines(1);
        // Team names are limited to five characters at input time, matching the hint.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(5);
        editText.setFilters(new InputFilter[]{lengthFilter});
        editText.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        editText.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint));
        editText.setHint("请输入团队名称(5字内)");
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        layout2.addView(editText);

        contentView.addView(layout1);
        contentView.addView(layout2);
        contentView.setPadding(padding, 0, padding, padding*2);
        mDialog.setUserDefinedLayout(contentView);

        mDialog.setButtonStyleBtn(true);
        mDialog.setNegativeButtonTextColor(ContextCompat.getColor(this, R.color.text_4));
        mDialog.setNegativeButtonBackgroundResource(R.drawable.view_border_r3_blue);
        mDialog.setNegativeButton("取消", null);
        // Blank names (after trimming) are rejected with a toast and the dialog stays open.
        // Otherwise it closes and the create request starts.
        mDialog.setPositiveButton("确定", v -> {
            String tTechName = editText.getText().toString().trim();
            if (TextUtils.isEmpty(tTechName)) {
                MyToast.showToast(this, "请输入团队名称");
                return;
            }
            mDialog.dismiss();
            requestCreateTeam(tTechName);
        });
        editText.requestFocus();
        Handler handler = new Handler(Looper.getMainLooper());
        // The keyboard is shown 200ms after focus is requested on the name field.
        handler.postDelayed(this::showSoftInput, 200L);
    }

    /**
     * 创建-新团队
     */
    private TextView createDialogTextView(String text, int paddingLeft) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setPadding(paddingLeft, 0, 0, 0);
        return textView;
    }

    /**
     * 打开: 获取虚拟号(加密) 的弹框
     */
    private MyCallDialog mCallDialog;

    /**
     * The dialog's callback hands back a phone number. That number and the technician's dwid are
     * sent to bind a virtual number, and the bound number then opens in the dialer.
     */
    private void showPrivateCallDialog(final String dwid, final String phone) {
        mCallDialog = new MyCallDialog(this, phone, 1, (phone1, resultCode) -> loadCallContactService(dwid, phone1));
    }

    /**
     * 签署合同
     */
    private void showSignContractDialog(Technician technician) {
        // jumpType 1 opens contract info for this technician. 2 asks the server to add contract
        // content for the technician's user id. -1 opens the merchant's own signature setup. Other
        // values do nothing.
        new ContractSignDialog(this, jumpType -> {
            // 跳转到合同信息界面
            if (jumpType == 1) {
                Intent signIntent = new Intent(this, ContractInfoActivity.class);
                signIntent.putExtra("type", 1);
                signIntent.putExtra("dwid", technician.getDwid());
                signIntent.putExtra("tech_name", technician.getName());
                signIntent.putExtra("tech_photo", technician.getPhotoURL());
                startActivity(signIntent);
            } else if (jumpType == 2) { // 请求补充签署合同内容
                loadAppendContractInfo(technician.getUserId());
            } else if (jumpType == -1) { // 签署签名
                Intent signIntent = new Intent(this, MySignAccountActivity.class);
                startActivity(signIntent);
            }
        });
    }

    /**
     * 打开: 拨打电话 的弹框
     */
    private void showPhoneDialog(Technician tech) {
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this, getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");

        String[] items;
        // A number containing "*" is treated as masked. In that case, as with no number at all,
        // only the virtual-number option is offered.
        if (TextUtils.isEmpty(tech.getPhone()) || tech.getPhone().contains("*")) { // 无号码或号码已隐藏时只提供 “虚拟号码”
            items = new String[]{ "虚拟号码通话(加密)" };
        } else { // 提供两种打电话方式
            items = new String[]{ "真实号码通话", "虚拟号码通话(加密)" };
        }

        builder.setOtherButtonTitles(items);
        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Resolves the choice by title, since the list holds one or two entries depending
                // on the phone check above.
                String title = actionSheet.getOtherButtonTitles()[index];
                if ("真实号码通话".equals(title)) {
                    String phone = tech.getPhone();
                    showPhoneDialog(phone);
                } else if ("虚拟号码通话(加密)".equals(title)) {
                    showPrivateCallDialog(tech.getDwid(), null);
                }
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean byCancel) {
            }
        });
        builder.show();
    }

    /**
     * 删除技师 - 解约
     */
    private void showDeleteTechDialog() {
        final MyConfirmDialog myConfirmDialog = new MyConfirmDialog(this);
        myConfirmDialog.setCanceledOnTouchOutside(false);
        myConfirmDialog.setTitle("与技师解约");
        // techInfo is read without a null check. The only caller is the more-menu, which returns
        // earlier while techInfo is null.
        String msg = String.format("解约后%s将从店铺的技师列表中移除，确定与该名技师解约吗？"
                , techInfo.getSourceName());
        myConfirmDialog.setMessage(msg);

        final EditText editText = new EditText(this);
        editText.setBackgroundResource(R.drawable.view_shape_r3_gray_bg);
        // 5dp is the base unit: the field is at least five units high and has four units of side
        // and bottom margin.
        int padding = DisplayUtil.dip2px(this, 5F);
        editText.setMinHeight(padding*5);
        LinearLayout.LayoutParams inputLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputLp.setMargins(padding*4, 0, padding*4, padding*4);
        editText.setLayoutParams(inputLp);
        editText.setGravity(Gravity.TOP);
        editText.setMinLines(2);
        editText.setMaxLines(8);
        editText.setPadding(padding, padding, padding, padding);
        editText.setHint("请输入解约原因");
        editText.setTextSize(13F);
        editText.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        editText.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint));
        editText.requestFocus(800);
        myConfirmDialog.setUserDefinedLayout(editText);

        myConfirmDialog.setNegativeButton("再想想", null);
        // A reason is required and is sent as "reason". The dialog closes after the request
        // starts.
        myConfirmDialog.setPositiveButton("确定解约", v -> {
            String note = editText.getText().toString().trim();
            if (TextUtils.isEmpty(note)) {
                MyToast.showDialog(this,"请输入解约原因");
                return;
            }
            deleteTechnician(note);
            myConfirmDialog.dismiss();
        });
        // Hides the keyboard when the dialog is dismissed, posted to the main looper so it runs
        // after the dismissal completes.
        myConfirmDialog.setOnDismissListener(dialog -> {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(this::hideSoftInput);
        });
    }

    /**
     * 校验"验证码"
     */
    private void requestVerifyCodeStatus(final String techId, String code, final String menuName) {
        // Checks a cached verification code with the server. On success it opens the screen that
        // matches menuName; "m_verify" and "m_qualify" are the two names handled.
        showProgressNoBgDialog();
        VerifyManager verifyManager = VerifyManager.getInstance(this);
        verifyManager.requestTechVerifyCode(techId, code, false, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                cancelProgressDialog();
                if (TextUtils.equals(menuName, "m_verify")) {
                    openTechVerifyInfoActivity();
                } else if (TextUtils.equals(menuName, "m_qualify")) {
                    openTechQualifyPicActivity();
                }
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                cancelProgressDialog();
                // Failure codes 301, 201 and 100 delete the cached code for this menu and reopen
                // the code-entry screen. Any other failure only shows the message, and the cache
                // is kept.
                if (code == 301 || code == 201 || code == 100) {
                    if (TextUtils.equals(menuName, "m_verify")) {
                        // 清除数据库验证码
                        DB.clearTechRealVerifyCode(TechnicianInfoActivity.this, techId);
                    } else if (TextUtils.equals(menuName, "m_qualify")) {
                        DB.clearTechQualifyCode(TechnicianInfoActivity.this, techId);
                    }
                    // 跳转到“验证码界面”，让用户重新填写
                    openTechVerifyCodeActivity(menuName);
                } else {
                    MyToast.showDialog(TechnicianInfoActivity.this, msg);
                }
            }
        });
    }

    /**
     * 请求补充签署合同内容
     *
     * @param techUserIds 技师 userId
     */
    private void loadAppendContractInfo(String techUserIds) {
        // Posts the merchant's user id and the technician's user id to start contract signing.
        // Success only shows an information dialog, and nothing is reloaded.
        showProgressNoBgDialog();
        RequestParams requestParams = new RequestParams("POST");
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        requestParams.addBodyParameter("techUserIds", techUserIds);

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/WuKong/v2/addContractInfo";
        downloadTask.requestParams = requestParams;
        downloadTask.mTag = "loadAppendContractInfo";
        downloadTask.mId = "loadAppendContractInfo";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                cancelProgressDialog();
                // 提示信息
                MyAlertDialog alertDialog = new MyAlertDialog(TechnicianInfoActivity.this);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                alertDialog.setTitle("签约流程已发起");
                alertDialog.setMessage("请告知相关技师在“上单APP-我的-加入商家-合同管理”中进行签约");
                alertDialog.setPositiveButton("我知道了", null);
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                cancelProgressDialog();
                MyToast.showDialog(TechnicianInfoActivity.this, msg);
            }
        });
    }

    /**
     * 更新技师(暂停/上线)
     * @param note 暂停原因
     */
    private void updateTechStatus(String note) {
        // Sends the opposite of the current status: 1 becomes 0 and any other value becomes 1. The
        // note goes in the body only when non-empty, so going online never carries one.
        int status = techInfo.getStatus();
        int type = 1;
        if (status == 1) {
            type = 0;
        }
        showProgressNoBgDialog();
        final int finalType = type;

        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techInfo.getDwid() + "/modify";
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        if (!TextUtils.isEmpty(note)) {
            requestParams.addBodyParameter("note", note);
        }
        requestParams.addBodyParameter("status", String.valueOf(type));
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.requestParams = requestParams;
        downloadTask.mTag = "updateServiceAction";
        // The target status is part of the task id, so a pause request and an online request get
        // different ids.
        downloadTask.mId = "updateServiceAction" + type;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                cancelProgressDialog();
                if (techInfo != null) {
                    // The local status is flipped before refreshData runs. refreshData does not
                    // refetch the record, so without this the status labels would keep the old
                    // state.
                    techInfo.setStatus(finalType);
                }
                // Result code 100 is set by the status, confirm-order, recommend, special,
                // termination and city edits. The team changes set RESULT_OK instead.
                TechnicianInfoActivity.this.setResult(100);
                refreshData();
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                MyToast.showDialog(TechnicianInfoActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 设置确认订单状态
     */
    private void updateTechConfirmTypeStatus(final int type) {
        // Posts the new confirmType to the same modify endpoint. On success it stores the value
        // locally and rebinds, which updates the "opened"/"closed" label.
        showProgressNoBgDialog();

        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techInfo.getDwid() + "/modify";
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("confirmType", type);
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.requestParams = requestParams;
        downloadTask.mTag = "updateTechConfirmTypeStatus";
        downloadTask.mId = "updateTechConfirmTypeStatus" + type;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                cancelProgressDialog();
                if (techInfo != null) {
                    techInfo.setConfirmType(type);
                }
                TechnicianInfoActivity.this.setResult(100);
                refreshData();
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                MyToast.showDialog(TechnicianInfoActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 设置技师推荐状态
     */
    private void updateTechRecommendStatus(final int type) {
        // Posts sellerRecommend to the modify endpoint. On success it stores the value locally and
        // rebinds, which updates the recommend text and colour.
        showProgressNoBgDialog();

        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techInfo.getDwid() + "/modify";
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("sellerRecommend", type);
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.requestParams = requestParams;
        downloadTask.mTag = "updateTechRecommendStatus";
        downloadTask.mId = "updateTechRecommendStatus" + type;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                cancelProgressDialog();
                if (techInfo != null) {
                    techInfo.setSellerRecommend(type);
                }
                TechnicianInfoActivity.this.setResult(100);
                refreshData();
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                MyToast.showDialog(TechnicianInfoActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 设置 独家开关
     */
    private void updateTechSpecialSwitch(final int special) {
        // On success only the switch icon is updated, not the whole page, followed by an
        // opened/closed toast. A null techInfo at callback time skips the icon update but still
        // toasts.
        showProgressNoBgDialog();
        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techInfo.getDwid() + "/modify";

        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("techSpecial", special);
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.requestParams = requestParams;
        downloadTask.mTag = "updateTechSpecialSwitch";
        downloadTask.mId = "updateTechSpecialSwitch" + special;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                cancelProgressDialog();
                if (techInfo != null) {
                    techInfo.setSpecial(special);
                    boolean isOpen = special == 1;
                    setSpecialSwitch(isOpen);
                }
                MyToast.showToast(special == 1 ? "已开启" : "已关闭");
                TechnicianInfoActivity.this.setResult(100);
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                MyToast.showDialog(TechnicianInfoActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 删除技师
     */
    private void deleteTechnician(String note) {
        showProgressNoBgDialog();
        // Termination posts the login user id and the reason to the technician's delete endpoint.
        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techInfo.getDwid() + "/delete";

        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        requestParams.addBodyParameter("reason", note);

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.requestParams = requestParams;
        downloadTask.mTag = "deleteTechnician";
        downloadTask.mId = "deleteTechnician";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                cancelProgressDialog();
                TechnicianInfoActivity.this.setResult(100);

                MyToast.showToast(TechnicianInfoActivity.this, "解约成功");
                // On success the screen finishes one second later, leaving time for the toast to
                // be seen.
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 1000L);
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                MyToast.showDialog(TechnicianInfoActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 更改服务城市
     */
    private void requestModifyTechCity(final String city) {
        // Posts the chosen city. On success only techInfo's city and tvCity are patched, which is
        // enough for the service-range branch of myOnClick to proceed without a reload.
        showProgressNoBgDialog();
        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techInfo.getDwid() + "/modify";
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        requestParams.addBodyParameter("city", city);

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.requestParams = requestParams;
        downloadTask.mTag = "loadMeInfoUpdate";
        downloadTask.mId = "loadMeInfoUpdate";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                cancelProgressDialog();
                MyToast.showToast(TechnicianInfoActivity.this, "保存成功");
                try {
                    if (techInfo != null) {
                        techInfo.setCity(city);
                    }
                    if (tvCity != null) {
                        tvCity.setText(city);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TechnicianInfoActivity.this.setResult(100);
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                MyToast.showDialog(TechnicianInfoActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 根据 dwid， 刷新“技师用户资料”信息
     */
    private void loadTechUserInfo() {
        // Starts the life-photo request alongside the profile request. The two finish
        // independently, and the photo callback draws its tiles whichever finishes first.
        if (TextUtils.isEmpty(dwid)) return;

        showProgressDialog();

        // 获取生活照列表
        loadTechPhotoList(dwid);

        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + dwid + "/by_seller";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.mTag = "loadTechUserInfo";
        downloadTask.mId = "loadTechUserInfo" + dwid;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                // A response with data replaces techInfo entirely and rebinds. A response without
                // data keeps the previous record and only closes the progress dialog.
                JSONObject jsonObject = object.optJSONObject("data");
                if (jsonObject != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    techInfo = gson.fromJson(jsonObject.toString(), Technician.class);
                    refreshData();
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                // When isNet is true, the message dialog's button finishes the screen. Otherwise
                // the message is only toasted and the screen stays.
                if (isNet) {
                    MyToast.showDialog(TechnicianInfoActivity.this, msg,v ->finish());
                } else {
                    MyToast.showToast(msg);
                }
                cancelProgressDialog();
            }
        });
    }

    /**
     * 创建新团队(身份:队长)
     */
    private void requestCreateTeam(String groupName) {
        // Creates a team led by this technician. Success reloads the whole profile so the group
        // id, name and leader fields are refetched.
        if (techInfo == null) return;
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        requestParams.addBodyParameter("groupName", groupName);

        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/techGroup/" + techInfo.getDwid() + "/createTechGroup";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.requestParams = requestParams;
        downloadTask.mTag = "requestCreateTeam";
        downloadTask.mId = "requestCreateTeam" + groupName;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                cancelProgressDialog();
                setResult(Activity.RESULT_OK);
                loadTechUserInfo();
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                MyToast.showToast(TechnicianInfoActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Posts groupId and this technician's dwid to the store's joinTeam endpoint; the remove action
     * reuses it with group id "-1". The optional dialog is the join-team picker, closed only on
     * success.
     */
    private void requestJoinOrRemoveTeams(String groupId, Dialog mDialog) {
        if (techInfo == null) return;
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        requestParams.addBodyParameter("groupId", groupId);
        requestParams.addBodyParameter("dwids", techInfo.getDwid());

        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/techGroup/"
                + DaowayApplication.getServiceId() + "/joinTeam";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.requestParams = requestParams;
        downloadTask.mTag = "requestJoinOrRemoveTeams";
        downloadTask.mId = "requestJoinOrRemoveTeams" + groupId;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                cancelProgressDialog();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                setResult(Activity.RESULT_OK);
                loadTechUserInfo();
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                MyToast.showToast(TechnicianInfoActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 修改队长(身份:当前技师)
     */
    private void requestModifyTeamLeader() {
        // Makes this technician the leader of its group. The group id falls back to "-1" when
        // empty, and success reloads the profile.
        if (techInfo == null) return;
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        requestParams.addBodyParameter("groupId", MyTextUtil.getStringDefaultEmpty(techInfo.getGroupId(), "-1"));

        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/techGroup/" + techInfo.getDwid() + "/replaceTeamLeader";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.requestParams = requestParams;
        downloadTask.mTag = "requestModifyTeamLeader";
        downloadTask.mId = "requestModifyTeamLeader";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                cancelProgressDialog();
                setResult(Activity.RESULT_OK);
                loadTechUserInfo();
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                MyToast.showToast(TechnicianInfoActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 获取商店的团队列表，然后显示团队设置弹框
     */
    private void loadTechTeamList() {
        // Loads the store's team list, then shows the team action sheet. The sheet is only opened
        // from this callback, so it always sees a fresh list.
        showProgressNoBgDialog();
        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/techGroup/"
                + DaowayApplication.getServiceId() + "/teamList";

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.mTag = "loadTechTeamList";
        downloadTask.mId = "loadTechTeamList" ;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                JSONArray jsonArray = object.optJSONArray("data");
                // The list is reused and cleared rather than replaced, so the adapter and join
                // handler keep reading the same object.
                if (techGroupList == null) {
                    techGroupList = new ArrayList<>();
                } else {
                    techGroupList.clear();
                }
                if (jsonArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Object item = jsonArray.opt(i);
                        TechGroup bean = gson.fromJson(item.toString(), TechGroup.class);
                        techGroupList.add(bean);
                    }
                }
                // The sheet is shown even when the list comes back empty. In that case the join
                // option is left out for technicians without a group.
                showModifyTechGroupDialog();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                MyToast.showToast(TechnicianInfoActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    private View attributesLayout;     // 技师属性

    private void initView() {
        findViewById(R.id.tech_info_btn_back).setOnClickListener(this);
        findViewById(R.id.tech_info_btn_more).setOnClickListener(this);
        ivFavorite = findViewById(R.id.tech_info_btn_favorite);
        ivFavorite.setOnClickListener(this);
        findViewById(R.id.tech_info_btn_tech_id_copy).setOnClickListener(this);
        findViewById(R.id.tech_info_tv_busy).setOnClickListener(this);
        findViewById(R.id.tech_info_btn_call).setOnClickListener(this);
        findViewById(R.id.tech_info_btn_chat).setOnClickListener(this);

        findViewById(R.id.tech_info_tv_scope_address).setOnClickListener(this);
        findViewById(R.id.tech_info_tags_layout).setOnClickListener(this);
        findViewById(R.id.tech_info_btn_verify_info).setOnClickListener(this);
        techVerifyArrow = findViewById(R.id.tech_info_tech_verify_arrow);

        tvQualify_1 = findViewById(R.id.me_info_tv_qualify_1);
        tvQualify_2 = findViewById(R.id.me_info_tv_qualify_2);
        tvQualify_3 = findViewById(R.id.me_info_tv_qualify_3);
        tvTagsArrow = findViewById(R.id.tech_info_tags_arrow);

        confirmOrder = findViewById(R.id.tech_info_btn_order);
        confirmOrder.setOnClickListener(this);
        tvOrderStatus = findViewById(R.id.tech_info_tv_order_status);

        descLayout = findViewById(R.id.tech_info_desc_layout);
        descLayout.setOnClickListener(this);

        tvTechId = findViewById(R.id.tech_info_tv_tech_id);
        tvTechScore = findViewById(R.id.tech_info_tv_score);
        tvTechScore.setOnClickListener(this);
        tvTitleName = findViewById(R.id.tech_info_tv_title_name);
        tvTitleTechLevel = findViewById(R.id.tech_info_tv_title_tech_level);
        tvTitleType = findViewById(R.id.tech_info_tv_title_type);
        tvTitleStatus = findViewById(R.id.tech_info_tv_title_status);
        tvTitleInvite = findViewById(R.id.tech_info_tv_title_invite);

        photoLayout2 = findViewById(R.id.tech_info_photo_layout_2);
        imgHead_2 = findViewById(R.id.tech_info_img_head_2);
        imgAlbum_2 = findViewById(R.id.tech_info_img_album_2);
        imgVideo_2_1 = findViewById(R.id.tech_info_img_video_2_1);
        imgVideo_2_2 = findViewById(R.id.tech_info_img_video_2_2);
        imgVideo_2_3 = findViewById(R.id.tech_info_img_video_2_3);
        imgVideo_2_4 = findViewById(R.id.tech_info_img_video_2_4);
        imgVideo_2 = findViewById(R.id.me_info_img_video_2);
        findViewById(R.id.tech_info_btn_head_album_2).setOnClickListener(this);
        findViewById(R.id.tech_info_btn_photo_album_2).setOnClickListener(this);
        findViewById(R.id.tech_info_btn_photo_video_2).setOnClickListener(this);

        // Photo tiles split the screen width less 114dp three ways. For example, a 1080px screen
        // at 3x density gives (1080 − 342) / 3 = 246px.
        int allMargin = DisplayUtil.dip2px(this, 114F);
        int allWidth = Util.getScreenWidth(this) - allMargin;
        int userPhotoWH = (int) (allWidth / 3f);
        imgHead_2.getLayoutParams().height = userPhotoWH;
        imgAlbum_2.getLayoutParams().height = userPhotoWH;
        imgVideo_2.getLayoutParams().height = userPhotoWH;

        // 生活照 4 张
        int lifePhoneBetween = DisplayUtil.dip2px(this, 2);
        // Each life-photo tile is half a main tile less 2dp, so four of them fit in one main tile.
        // With 246px tiles at 3x density: 123 − 6 = 117px.
        int lifePhotoWidh = (int) (userPhotoWH / 2f - lifePhoneBetween);
        imgVideo_2_1.getLayoutParams().width = lifePhotoWidh;
        imgVideo_2_1.getLayoutParams().height = lifePhotoWidh;
        imgVideo_2_2.getLayoutParams().width = lifePhotoWidh;
        imgVideo_2_2.getLayoutParams().height = lifePhotoWidh;
        imgVideo_2_3.getLayoutParams().width = lifePhotoWidh;
        imgVideo_2_3.getLayoutParams().height = lifePhotoWidh;
        imgVideo_2_4.getLayoutParams().width = lifePhotoWidh;
        imgVideo_2_4.getLayoutParams().height = lifePhotoWidh;

        tvName = findViewById(R.id.tech_info_tv_name);
        tvNameStatus = findViewById(R.id.tech_info_tv_name_status);
        tvZC = findViewById(R.id.tech_info_tv_zc);

        tvNoZC = findViewById(R.id.tech_info_tv_no_zc);
        tvZCReason = findViewById(R.id.tech_info_tv_zc_reason);

        tvRecommend = findViewById(R.id.tech_info_tv_recommend);
        tvIndividual = findViewById(R.id.tech_info_tv_individual);

        tvProfession = findViewById(R.id.tech_info_tv_profession);
        tvProfessionTag1 = findViewById(R.id.tech_info_tv_profession_tag_1);
        tvProfessionTag2 = findViewById(R.id.tech_info_tv_profession_tag_2);
        tvDesc = findViewById(R.id.tech_info_tv_desc);

        attributesLayout = findViewById(R.id.tech_info_attributes_layout);
        mAttrRecyclerView = findViewById(R.id.tech_info_attributes_recyclerview);
        mAttrRecyclerView.setLayoutManager(new GridLayoutManager(this,3,RecyclerView.VERTICAL,false));

        tvStatus = findViewById(R.id.tech_info_tv_status);
        statusArrow = findViewById(R.id.tech_info_status_arrow);
        tvNick = findViewById(R.id.tech_info_tv_nick);
        nickEditLayout = findViewById(R.id.tech_info_nick_edit_layout);
        findViewById(R.id.tech_info_tv_nick_edit).setOnClickListener(this);

        sellerRecommendLayout = findViewById(R.id.tech_info_seller_recommend_layout);
        tvSellerRecommend = findViewById(R.id.tech_info_tv_seller_recommend);
        tvServiceTime = findViewById(R.id.tech_info_tv_time);
        specialLayout = findViewById(R.id.tech_info_special_layout);
        ivSpecial = findViewById(R.id.tech_info_iv_special_switch);
        tvSpecial = findViewById(R.id.tech_info_tv_special_note);
        ivSpecial.setOnClickListener(this);

        tvServicePrice = findViewById(R.id.tech_info_tv_price);
        tvCity = findViewById(R.id.tech_info_tv_city);
        teamLayout = findViewById(R.id.tech_info_team_layout);
        teamLayout.setOnClickListener(this);
        tvTeamName = findViewById(R.id.tech_info_tv_team_name);
        findViewById(R.id.tech_info_withdrawal_log_layout).setOnClickListener(this);
        tvWithdrawal = findViewById(R.id.tech_info_tv_withdrawal);

        findViewById(R.id.tech_info_btn_status).setOnClickListener(this);
        View btnContract = findViewById(R.id.tech_info_btn_contract); // 签订合同
        trainingLogLayout = findViewById(R.id.tech_info_btn_training_log);
        evaluationLayout = findViewById(R.id.tech_info_btn_evaluation_log);

        tvEvaluationStatus = findViewById(R.id.tech_info_evaluation_tv_status);

        // 划拨物料
        materialLayout = findViewById(R.id.tech_info_btn_material);
        // Material clicks go to onMaterialClick instead of myOnClick.
        materialLayout.setOnClickListener(this::onMaterialClick);
        findViewById(R.id.tech_info_btn_qualify).setOnClickListener(this);

        btnContract.setOnClickListener(this);
        trainingLogLayout.setOnClickListener(this);
        evaluationLayout.setOnClickListener(this);

        tvNick.setOnClickListener(this);
        tvSellerRecommend.setOnClickListener(this);
        tvServiceTime.setOnClickListener(this);
        tvServicePrice.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        zsftLayout = findViewById(R.id.tech_info_zsft_layout);
        zsftLayout.setOnClickListener(this);
    }

    private String currUrl;

    /**
     * Binds every view from techInfo, or starts the profile load when it is null. Handlers call it
     * after patching techInfo locally. It does not refetch, except for the material stock request
     * it starts on each bind.
     */
    public void refreshData() {
        if (techInfo == null) {
            //根据 dwid， 刷新“技师用户资料”信息
            loadTechUserInfo();
            return;
        }
        // Each bind re-requests the material stock, so every edit that ends in refreshData
        // triggers that request again.
        reloadMaterial();

        currUrl = techInfo.getPhotoURL();
        refreshTechPhotoAlbumView(techInfo);

        ivFavorite.setImageResource(techInfo.isServiceFavorite() ?
                R.mipmap.img_tech_info_favorite_1 : R.mipmap.img_tech_info_favorite_0);
        tvTitleName.setText(MyTextUtil.getStringDefaultEmpty(techInfo.getSourceName()));
        tvName.setText(MyTextUtil.getStringDefaultEmpty(techInfo.getSourceName()));

        // 标题栏可用宽度
        int titleContentWidth = Util.getScreenWidth(this) - DisplayUtil.dip2px(this, 125F);
        int allContentWidth = DisplayUtil.dip2px(this, 195F);
        // The name on the card may use the screen width less 195dp.
        int maxContentWidth = Util.getScreenWidth(this) - allContentWidth;
        tvName.setMaxWidth(maxContentWidth);

        String gender = techInfo.getGender(); //性别
        if (TextUtils.equals(gender, "男")) {
            setTextViewRightDrawable(tvName, R.mipmap.img_tech_info_gender_man);
        } else if (TextUtils.equals(gender, "女")) {
            setTextViewRightDrawable(tvName, R.mipmap.img_tech_info_gender_woman);
        } else {
            tvName.setCompoundDrawables(null,null,null,null);
        }

        tvNick.setText(MyTextUtil.getStringDefaultEmpty(techInfo.getNick()));
        // mytags is comma-separated, and only the first two entries are shown; "A,B,C" shows A and
        // B. "A," splits into one element, so tagArray[1] throws and the catch hides both tags.
        // With no tags only the experience placeholder shows.
        String tags = techInfo.getMytags();
        if (MyTextUtil.isEmptyString(tags)) { // 从业经验
            tvProfession.setVisibility(View.VISIBLE);
            tvProfessionTag1.setVisibility(View.GONE);
            tvProfessionTag2.setVisibility(View.GONE);
        } else {
            tvProfession.setVisibility(View.GONE);
            if (tags.contains(",")) {
                try {
                    String[] tagArray = tags.split(",");
                    tvProfessionTag1.setText(tagArray[0]);
                    tvProfessionTag2.setText(tagArray[1]);
                    tvProfessionTag1.setVisibility(View.VISIBLE);
                    tvProfessionTag2.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    tvProfessionTag1.setVisibility(View.GONE);
                    tvProfessionTag2.setVisibility(View.GONE);
                }
            } else {
                tvProfessionTag1.setText(tags);
                tvProfessionTag1.setVisibility(View.VISIBLE);
                tvProfessionTag2.setVisibility(View.GONE);
            }
        }
        String dwid = techInfo.getDwid(); //dwid
        tvTechId.setText(MyTextUtil.getStringDefaultEmpty(dwid));
        String score = techInfo.getScore(); //综合评分
        score = MyTextUtil.getStringDefaultEmpty(score);
        int creditScore = techInfo.getCreditScore(); // 信用分
        // For example, score "4.9" and credit score 100 give 综合评分4.9 信用分100. A null score prints
        // as an empty string.
        String techScoreStr = String.format(Locale.CHINA, "综合评分%s 信用分%d", score, creditScore);
        tvTechScore.setText(techScoreStr);

        String description = techInfo.getDescription(); //简介
        tvDesc.setText(MyTextUtil.getStringDefaultEmpty(description));
        String tagsDesc = techInfo.getTags(); //个人标签
        int isRecommend = techInfo.getIsRecommend(); //是否推荐
        int xbxState = techInfo.getXbxState();
        tvRecommend.setVisibility(isRecommend == 1 ? View.VISIBLE : View.GONE);
        tvIndividual.setVisibility(xbxState == 103 ? View.VISIBLE : View.GONE);
        // An empty title (tags) shows the no-title label, plus the reason line when tagMsg is
        // non-empty. A non-empty title hides both and shows the title itself.
        if (MyTextUtil.isEmptyString(tagsDesc)) {
            tvZC.setVisibility(View.GONE);
            tvNoZC.setVisibility(View.VISIBLE);

            // 未获得职称原因
            String tagMsg = techInfo.getTagMsg();
            if (MyTextUtil.isEmptyString(tagMsg)) {
                tvZCReason.setVisibility(View.GONE);
            } else {
                tvZCReason.setVisibility(View.VISIBLE);
                String reason = String.format("未获得职称原因：%s", tagMsg);
                tvZCReason.setText(reason);
            }
        } else {
            tvZC.setText(tagsDesc);
            tvZC.setVisibility(View.VISIBLE);
            tvNoZC.setVisibility(View.GONE);
            tvZCReason.setVisibility(View.GONE);
        }

        // 划拨物料
        Service1 presentService = ServiceManager.getInstance(getContext()).getServiceOnline();
        if (presentService != null && TextUtils.equals("22", presentService.getCategoryId())) {
            materialLayout.setVisibility(View.VISIBLE);
        } else {
            materialLayout.setVisibility(View.GONE);
        }
        if (presentService != null && (TextUtils.equals("22",presentService.getCategoryId())
                || TextUtils.equals("110",presentService.getCategoryId()))) {
            zsftLayout.setVisibility(View.VISIBLE);
        } else {
            zsftLayout.setVisibility(View.GONE);
        }

        // 独家开关
        if (presentService != null && (TextUtils.equals("22", presentService.getCategoryId())
                || presentService.getSpecialContract() == 1)) {
            specialLayout.setVisibility(View.VISIBLE);
            setSpecialSwitch(techInfo.getSpecial() == 1);
            if (TextUtils.equals("22", presentService.getCategoryId())) {
                tvSpecial.setText("提升排名、可漫游");
            } else {
                tvSpecial.setText("用户直接选技师下单");
            }
        } else {
            specialLayout.setVisibility(View.GONE);
        }

        // 认证状态 - 未认证/已认证
        int nameStatus = techInfo.getIdCardStatus();
        if (nameStatus == 1) { // 已认证
            tvNameStatus.setText("已认证");
            tvNameStatus.setBackgroundResource(R.drawable.view_shape_r3_green_bg);
            techVerifyArrow.setVisibility(View.VISIBLE);
        } else { // 未认证
            tvNameStatus.setText("未认证");
            tvNameStatus.setBackgroundResource(R.drawable.view_shape_r3_red_bg);
            techVerifyArrow.setVisibility(View.VISIBLE);
        }

        tvTitleStatus.setVisibility(View.VISIBLE);
        int status = techInfo.getStatus();
        if (status == 1) { // 在线
            tvTitleStatus.setText("在线");
            tvTitleStatus.setTextColor(0xFF0B5E2F);
            tvTitleStatus.setBackgroundResource(R.drawable.view_shape_r3_ccf5dd_bg);
            tvStatus.setText("在线");
            tvStatus.setTextColor(0xFF0B5E2F);
            tvStatus.setBackgroundResource(R.mipmap.img_tech_status_bg_1);
        } else { // 暂停
            tvTitleStatus.setText("暂停");
            tvTitleStatus.setTextColor(0xFF8A4F00);
            tvTitleStatus.setBackgroundResource(R.drawable.view_shape_r3_ffe9c2_bg);
            tvStatus.setText("暂停");
            tvStatus.setTextColor(0xFF8A4F00);
            tvStatus.setBackgroundResource(R.mipmap.img_tech_status_bg_0);
        }
        // The status badge is always visible, so its width plus 11dp is always taken from the
        // title budget.
        int statusWidth = DisplayUtil.dip2px(this, 11f);
        statusWidth += MyTextUtil.getStringWidth(tvTitleStatus);

        int lastWidth = titleContentWidth - statusWidth;
        String currUserId = DaowayApplication.getLoginUserId(); //如果是邀请进来的-这边需求需要展示一下
        String inviterUserId = techInfo.getInviter();
        // The invite badge shows only when the logged-in user is the technician's inviter, and
        // then it also takes its share of the title width.
        if (TextUtils.equals(currUserId, inviterUserId)) {
            tvTitleInvite.setVisibility(View.VISIBLE);
            int width = MyTextUtil.getStringWidth(tvTitleInvite);
            int paddingWidth = DisplayUtil.dip2px(this, 11f);
            lastWidth -= (width + paddingWidth);
        } else {
            tvTitleInvite.setVisibility(View.GONE);
        }

        // The attributes grid is hidden when no attribute has a value. Otherwise a fresh adapter
        // is set on each bind.
        ArrayList<CategoryTags> lists = getTechAttributes(techInfo);
        if(lists.size() > 0 ){
            attributesLayout.setVisibility(View.VISIBLE);
            mAttrRecyclerView.setAdapter(new MyAttributesAdapter(lists));
        } else {
            attributesLayout.setVisibility(View.GONE);
        }
        // Computed here, before the confirm-order section and the shared/own branch below, both of
        // which read it.
        isTechTypeShare = !TextUtils.equals(techInfo.getServiceId(), DaowayApplication.getServiceId());
        // The confirm-order row appears only when the store's techConfirmType is 2 and the
        // technician belongs to this store. It then shows "opened" when the technician's
        // confirmType is 2.
        if (ServiceManager.getInstance(this).getServiceOnline().getTechConfirmType() == 2 && !isTechTypeShare) {
            confirmOrder.setVisibility(View.VISIBLE);
            if (techInfo.getConfirmType() == 2) { // 开启
                tvOrderStatus.setText("已开启");
            } else { // 关闭
                tvOrderStatus.setText("已关闭");
            }
        } else {
            confirmOrder.setVisibility(View.GONE);
        }

        //  技师推荐
        boolean isCategoryId22 = ServiceManager.getInstance(this).getServiceOnline().isCategoryId22();
        if (isCategoryId22) {
            sellerRecommendLayout.setVisibility(View.VISIBLE);

            if (techInfo.getSellerRecommend() == 1) { // 开启
                tvSellerRecommend.setText("已开启，技师排名UP！");
                tvSellerRecommend.setTextColor(0xFF29D472);
            } else {
                tvSellerRecommend.setText("开启后，技师排名将会上升");
                tvSellerRecommend.setTextColor(ContextCompat.getColor(this, R.color.text_desc));
            }
        } else {
            sellerRecommendLayout.setVisibility(View.GONE);
        }

        String startTime = techInfo.getStartTime();
        String endTime = techInfo.getEndTime();
        String availableDays = techInfo.getAvailableDays();
        // All three fields must be non-empty, or the row shows the "to be set" text. The
        // working-day count is the length of availableDays, not counting commas when they are
        // present. For example, "1,3,5" with 09:00 and 18:00 gives 09:00-18:00 (3天/周).
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(availableDays)) {
            int weekDayCount = availableDays.length();
            if (availableDays.contains(",")) {
                int length = availableDays.replaceAll(",", "").length();
                weekDayCount = length;
            }

            // 格式 12:00-13:00 (2天/周)
            String showText = String.format(Locale.CHINA,"%s-%s (%d天/周)", startTime, endTime, weekDayCount);
            tvServiceTime.setText(showText);
            tvServiceTime.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        } else {
            tvServiceTime.setText("待设置");
            tvServiceTime.setTextColor(ContextCompat.getColor(this, R.color.text_desc));
        }

        tvCity.setText(MyTextUtil.getStringDefaultEmpty(techInfo.getCity()));
        String serviceItemNums = String.format(Locale.CHINA,"已设%d项", techInfo.getItemNum());
        tvServicePrice.setText(serviceItemNums);

        String techLevel = techInfo.getTechLevel();
        if (!MyTextUtil.isEmptyString(techLevel)) {
            tvTitleTechLevel.setVisibility(View.VISIBLE);
            tvTitleTechLevel.setText(techLevel);

            int width = MyTextUtil.getStringWidth(tvTitleTechLevel);
            int paddingWidth = DisplayUtil.dip2px(this, 11f);
            lastWidth -= (width + paddingWidth);
        } else {
            tvTitleTechLevel.setVisibility(View.GONE);
        }

        // The evaluation row appears only when at least one examine record exists. An empty
        // formatted level is shown as not passed, in a different colour.
        ArrayList<TechEvaluate> lists1 = techInfo.getExamine();
        if (lists1 == null || lists1.isEmpty()) {
            evaluationLayout.setVisibility(View.GONE);
        } else {
            evaluationLayout.setVisibility(View.VISIBLE);
            String examineLevel = techInfo.getExamineLevelFormat();
            if (MyTextUtil.isEmptyString(examineLevel)) {
                tvEvaluationStatus.setText("未通过考核");
                tvEvaluationStatus.setTextColor(ContextCompat.getColor(this, R.color.text_5));
            } else {
                tvEvaluationStatus.setText(examineLevel);
                tvEvaluationStatus.setTextColor(ContextCompat.getColor(this, R.color.text_1));
            }

        }
        // The ID card counts as verified only when both the front and back flags are 1. The
        // qualification counts when qualifyVerify is non-empty, and the health certificate when
        // healthVerify is 1.
        setQualifyView(tvQualify_1, techInfo.getCardPhotoVerify() == 1 && techInfo.getCardPhotoBackVerify() == 1 );
        setQualifyView(tvQualify_2, !MyTextUtil.isEmptyString(techInfo.getQualifyVerify()));
        setQualifyView(tvQualify_3, techInfo.getHealthVerify() == 1 );

        // Shared technicians get a read-only layout: arrows removed, description and city
        // disabled, note, training and team rows hidden. The other branch restores each of these,
        // because the views keep whatever state the previous bind gave them.
        if (isTechTypeShare) {
            tvTitleType.setVisibility(View.GONE);
            tvDesc.setCompoundDrawables(null,null,null,null);
            descLayout.setEnabled(false);
            tvCity.setCompoundDrawables(null,null,null,null);
            tvCity.setEnabled(false);
            nickEditLayout.setVisibility(View.GONE);
            tvTagsArrow.setVisibility(View.GONE);
            statusArrow.setVisibility(View.GONE);
            trainingLogLayout.setVisibility(View.GONE);
            teamLayout.setVisibility(View.GONE);
        } else {
            tvTitleType.setVisibility(View.VISIBLE);
            int width = MyTextUtil.getStringWidth(tvTitleType);
            int paddingWidth = DisplayUtil.dip2px(this, 11f);
            lastWidth -= (width + paddingWidth);

            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size first; the same drawable is reused for tvCity.
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.img_6_10_gray_arrow);
            if (drawable != null) {
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            }
            tvDesc.setCompoundDrawables(null,null,drawable,null);
            descLayout.setEnabled(true);

            tvTagsArrow.setVisibility(View.VISIBLE);
            tvCity.setCompoundDrawables(null,null,drawable,null);
            tvCity.setEnabled(true);
            nickEditLayout.setVisibility(View.VISIBLE);
            statusArrow.setVisibility(View.VISIBLE);

            // 养成培训入口
            trainingLogLayout.setVisibility(View.VISIBLE);
            teamLayout.setVisibility(View.VISIBLE);
            String groupName = techInfo.getGroupName();
            if (MyTextUtil.isEmptyString(techInfo.getGroupId())) {
                tvTeamName.setText("暂无团队");
                tvTeamName.setTextColor(ContextCompat.getColor(this, R.color.text_desc));
                clearTextViewDrawable(tvTeamName);
            } else {
                String tCaptainName = MyTextUtil.getStringDefaultEmpty(techInfo.getTeamLeaderName());
                String tGroupName = MyTextUtil.getStringDefaultEmpty(groupName);
                // For example, leader Tom, group Alpha and 5 members give Tom-Alpha(5人). A leader
                // also gets the leader icon on the right.
                tvTeamName.setText(String.format(Locale.CHINA, "%s-%s(%d人)"
                        , tCaptainName
                        , tGroupName
                        , techInfo.getTeamTechNum()));
                tvTeamName.setTextColor(ContextCompat.getColor(this, R.color.text_1));
                if (techInfo.checkTechIsTeamLeader()) {
                    setTextViewRightDrawable(tvTeamName, R.mipmap.img_tech_team_leader);
                } else {
                    clearTextViewDrawable(tvTeamName);
                }
            }
            tvTeamName.setMaxWidth(Util.getScreenWidth(this) - DisplayUtil.dip2px(this, 150F));
        }

        // Applied last, after every visible badge has been subtracted from the budget.
        tvTitleName.setMaxWidth(lastWidth);

        int newTechWithdrawCount = techInfo.getNewTechnicianWithdrawCount();
        // Shows the number of withdrawals awaiting payment, e.g. 2 gives 2笔待打款. Zero or less shows
        // the plain link text in the secondary colour.
        if (newTechWithdrawCount > 0) {
            String txt = String.format(Locale.CHINA,"%d笔待打款", newTechWithdrawCount);
            tvWithdrawal.setText(txt);
            tvWithdrawal.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        } else {
            tvWithdrawal.setText("查看提现记录");
            tvWithdrawal.setTextColor(ContextCompat.getColor(this, R.color.text_desc));
        }
    }

    // 设置行业资质标记
    private void setQualifyView(TextView textView, boolean isVerify) {
        if (isVerify) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.text_1));
            setTextViewLeftDrawable(textView, R.mipmap.img_tech_info_qualify_1);
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.text_desc));
            setTextViewLeftDrawable(textView,R.mipmap.img_tech_info_qualify_0);
        }
    }

    // 设置 独家开关
    private void setSpecialSwitch(boolean isOpen) {
        if (isOpen) {
            ivSpecial.setImageResource(R.mipmap.img_tech_info_special_switch_1);
        } else {
            ivSpecial.setImageResource(R.mipmap.img_tech_info_special_switch_0);
        }
    }

    /**
     * 技师基本属性
     * @param tech 技师
     * @return 结果
     */
    private ArrayList<CategoryTags> getTechAttributes(Technician tech) {
        ArrayList<CategoryTags> lists = new ArrayList<>();
        if (!MyTextUtil.isEmptyString(tech.getAge())) {
            String ageInfo = String.format("%s岁", tech.getAge());
            lists.add(new CategoryTags("年龄", ageInfo));
        }
        if (!MyTextUtil.isEmptyString(tech.getNativePlace())) {
            String jgInfo = tech.getNativePlace();
            lists.add(new CategoryTags("籍贯", jgInfo));
        }
        if (!MyTextUtil.isEmptyString(tech.getNation())) {
            String mzInfo = tech.getNation();
            lists.add(new CategoryTags("民族", mzInfo));
        }
        if (!MyTextUtil.isEmptyString(tech.getHeight())) {
            String sgInfo = tech.getHeight();
            lists.add(new CategoryTags("身高", sgInfo));
        }
        if (!MyTextUtil.isEmptyString(tech.getWeight())) {
            String tlInfo = tech.getWeight();
            lists.add(new CategoryTags("体重", tlInfo));
        }
        if (!MyTextUtil.isEmptyString(tech.getEducation())) {
            String xlInfo = tech.getEducation();
            lists.add(new CategoryTags("学历", xlInfo));
        }
        return lists;
    }

    /**
     * 刷新 (头像和实拍照)
     * @param technician 技师
     */
    private void refreshTechPhotoAlbumView(Technician technician) {
        photoLayout2.setVisibility(View.VISIBLE);

        String  workPhoto2 = technician.getWorkPhoto();
        String  realPhoto2 = technician.getRealPhoto();
        MyImageLoader.getInstance().loadRoundImagePH(this, workPhoto2, R.mipmap.tech_info_head_photo_small_defult, 5, imgHead_2);
        MyImageLoader.getInstance().loadRoundImagePH(this, realPhoto2,R.mipmap.tech_info_head_photo_small_defult, 5, imgAlbum_2);
    }

    // 刷新 (技师的生活照展示)
    private void refreshLifePhotos(ArrayList<String> stringArrayList) {
        int cutSize = stringArrayList.size();
        if (cutSize > 3) { // 4张及以上
            imgVideo_2.setVisibility(View.INVISIBLE);

            showLifePhotoView(imgVideo_2_1, stringArrayList.get(0));
            showLifePhotoView(imgVideo_2_2, stringArrayList.get(1));
            showLifePhotoView(imgVideo_2_3, stringArrayList.get(2));
            showLifePhotoView(imgVideo_2_4, stringArrayList.get(3));
        } else if (cutSize > 2) { // 3张
            imgVideo_2.setVisibility(View.INVISIBLE);

            showLifePhotoView(imgVideo_2_1, stringArrayList.get(0));
            showLifePhotoView(imgVideo_2_2, stringArrayList.get(1));
            showLifePhotoView(imgVideo_2_3, stringArrayList.get(2));
            imgVideo_2_4.setImageResource(R.mipmap.tech_info_head_photo_small_defult);
        } else if (cutSize > 1) { // 2张
            imgVideo_2.setVisibility(View.INVISIBLE);

            showLifePhotoView(imgVideo_2_1, stringArrayList.get(0));
            showLifePhotoView(imgVideo_2_2, stringArrayList.get(1));
            imgVideo_2_3.setImageResource(R.mipmap.tech_info_head_photo_small_defult);
            imgVideo_2_4.setImageResource(R.mipmap.tech_info_head_photo_small_defult);
        } else if (cutSize > 0) { // 1张
            imgVideo_2.setVisibility(View.INVISIBLE);

            showLifePhotoView(imgVideo_2_1, stringArrayList.get(0));
            imgVideo_2_2.setImageResource(R.mipmap.tech_info_head_photo_small_defult);
            imgVideo_2_3.setImageResource(R.mipmap.tech_info_head_photo_small_defult);
            imgVideo_2_4.setImageResource(R.mipmap.tech_info_head_photo_small_defult);
        } else { // 没有生活照
            imgVideo_2.setVisibility(View.VISIBLE);

            imgVideo_2_1.setImageResource(R.color.translucent);
            imgVideo_2_2.setImageResource(R.color.translucent);
            imgVideo_2_3.setImageResource(R.color.translucent);
            imgVideo_2_4.setImageResource(R.color.translucent);
        }
    }

    private void showLifePhotoView(ImageView imgView, String url) {
        MyImageLoader.getInstance().loadRoundCenterImagePH(
                this, url, R.mipmap.me_info_head_photo_defult, 5, imgView);
    }

    /**
     * 获取技师生活照列表
     */
    private void loadTechPhotoList(String dwid) {
        // Asks only for personImg entries. The loop keeps indices 0 to 3, so at most four URLs are
        // used. For category 1 it takes the preview image instead of the URL.
        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + dwid + "/tech_img?type=personImg";
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.mTag = "loadTechPhotoList";
        downloadTask.mId = "loadTechPhotoList";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                JSONArray jsonArray = object.optJSONArray("data");
                ArrayList<String> urlList = new ArrayList<>();
                if (jsonArray != null && jsonArray.length() > 0) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // 最多四张
                        if (i <= 3) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            Photo photo = gson.fromJson(jsonObject.toString(), Photo.class);
                            if (photo.getCategory() == 1) {
                                urlList.add(photo.getPreview()); // 视频预览图
                            } else {
                                urlList.add(photo.getUrl()); // 图片
                            }
                        }
                    }
                }
                refreshLifePhotos(urlList);
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                // On failure the tiles keep whatever they showed before.
                MyToast.showToast(TechnicianInfoActivity.this, msg);
            }
        });
    }

    /**
     * 绑定虚拟号并调用本地拨号功能
     */
    private void loadCallContactService(String dwid, String phone) {
        // orderId is appended only when the intent carried an order id. Otherwise nothing is added
        // to the query.
        String orderParam = MyTextUtil.isEmptyString(mOrderId) ? "" : "&orderId=" + mOrderId;
        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/privacy/s2t/"
                + dwid + "/bind_private_phone?serviceId=" + DaowayApplication.getServiceId()
                + "&phone=" + phone + "&phoneType=phone" + orderParam;

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.mTag = "loadCallContactService";
        downloadTask.mId = "loadCallContactService";
        downloadTask.cookieStatus = 2;
        downloadTask.cookiePath = "linjiacookie";
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                JSONObject jsonObject = object.optJSONObject("data");
                if (jsonObject != null) {
                    // The returned phone is the bound number. It is opened in the dialer, not
                    // called, and the call dialog is dismissed whether or not a dialer exists.
                    String phone = jsonObject.optString("phone");

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    PackageManager pm = getPackageManager();
                    ComponentName cn = intent.resolveActivity(pm);
                    if (cn == null) {
                        MyToast.showToast(TechnicianInfoActivity.this, "无法调用拨号界面");
                    } else {
                        startActivity(intent);
                    }

                    if (mCallDialog != null) {
                        mCallDialog.dismiss();
                    }
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                cancelProgressDialog();
                MyToast.showToast(TechnicianInfoActivity.this, msg);
            }
        });
    }

    /**
     * 技师关注(0=取消收藏、1=收藏)
     */
    private void updateTechFavoriteStatus(final String dwid, final int type) {
        // Follows (1) or unfollows (0) the technician for this store. The icon changes only on
        // success, and a new follow also vibrates for 100ms.
        showProgressNoBgDialog();

        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technicians/" + DaowayApplication.getServiceId() + "/techFavorite";
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("type", String.valueOf(type));
        requestParams.addBodyParameter("dwid", dwid);
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.requestParams = requestParams;
        downloadTask.mTag = "updateTechFavoriteStatus";
        downloadTask.mId = "updateTechFavoriteStatus" + type;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                cancelProgressDialog();
                try {
                    techInfo.setServiceFavorite(type == 1);
                    ivFavorite.setImageResource(techInfo.isServiceFavorite() ?
                            R.mipmap.img_tech_info_favorite_1 : R.mipmap.img_tech_info_favorite_0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MyToast.showToast(TechnicianInfoActivity.this, type == 1 ? "已关注" : "已取消关注");
                if (type == 1) {
                    try {
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.vibrate(100);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                MyToast.showDialog(TechnicianInfoActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 技师拉黑 or 取消拉黑(0=取消拉黑、1=拉黑)
     */
    private void requestBlicklistTech(final String dwid, final int type) {
        // Blocks (1) or unblocks (0) the technician for this store. Only the local flag changes,
        // and the more-menu reads it the next time it builds the block/unblock label.
        showProgressNoBgDialog();
        String urlStr = DaowayApplication.BASE_URL + "/daoway/rest/technicians/" + DaowayApplication.getServiceId() + "/techBlack";
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("type", String.valueOf(type));
        requestParams.addBodyParameter("dwid", dwid);
        requestParams.addBodyParameter("userId", DaowayApplication.getLoginUserId());

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = urlStr;
        downloadTask.requestParams = requestParams;
        downloadTask.mTag = "requestBlicklistTech";
        downloadTask.mId = "requestBlicklistTech" + type;
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                cancelProgressDialog();
                try {
                    techInfo.setServiceBlack(type == 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MyToast.showToast(TechnicianInfoActivity.this, type == 1 ? "已拉黑" : "已解除拉黑");
            }

            @Override
            public void onFail(String msg, int code, boolean isNet) {
                MyToast.showDialog(TechnicianInfoActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Rows come straight from the outer techGroupList. currIndex holds the tapped row, with -1
     * meaning none, and each tap redraws all rows to move the check mark.
     */
    private class MyGroupListAdapter extends RecyclerView.Adapter<MyGroupListAdapter.ViewHolder>{

        /**
         * groupTime is formatted as epoch milliseconds. A value of 0 or less shows no time.
         */
        private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        private int currIndex = -1;

        public MyGroupListAdapter(){ }

        public int getCurrIndex() {
            return currIndex;
        }

        @NonNull
        @Override
        public MyGroupListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_select_tech_group_layout, parent, false);
            return new MyGroupListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyGroupListAdapter.ViewHolder holder, int position) {
            TechGroup techGroup = techGroupList.get(position);
            // The position is stored as the tag so the click handler in ViewHolder can tell which
            // row was tapped.
            holder.itemLayout.setTag(position);

            holder.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            holder.ivSelect.setImageResource(currIndex == position ?
                    R.mipmap.img_select_tech_group_1 : R.mipmap.img_select_tech_group_0);

            MyImageLoader.getInstance().loadRoundImagePH(getContext(), techGroup.getWorkPhoto(),
                    R.mipmap.img_tech_list_photo_default, 5, holder.ivPic);

            String showName = MyTextUtil.getStringDefaultEmpty(techGroup.getTeamName());
            // For example, team Alpha with 3 of 8 places gives Alpha(3/8).
            holder.tvName.setText(String.format(Locale.CHINA, "%s(%d/%d)"
                    , showName, techGroup.getTechNum(), techGroup.getAllNum()));

            holder.tvTeamLeader.setText(String.format("队长：%s", techGroup.getTechName()));

            if (techGroup.getGroupTime() > 0) {
                holder.tvTime.setText(sdf.format(new Date(techGroup.getGroupTime())));
            } else {
                holder.tvTime.setText("");
            }
        }

        @Override
        public int getItemCount() {
            if (techGroupList == null) {
                return 0;
            }
            return techGroupList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder{
            private final ImageView ivSelect;
            private final View topLine;
            private final View itemLayout;  // item 点击
            private final ImageView ivPic;  // 图片
            private final TextView tvName; // 团队名称
            private final TextView tvTeamLeader; // 队长名字
            private final TextView tvTime; // 时间

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivSelect = itemView.findViewById(R.id.item_tg_iv_selected);
                topLine = itemView.findViewById(R.id.item_tg_top_line);
                itemLayout = itemView.findViewById(R.id.item_tg_item_layout);
                ivPic = itemView.findViewById(R.id.item_tg_iv_photo);
                tvName = itemView.findViewById(R.id.item_tg_tv_name);
                tvTeamLeader = itemView.findViewById(R.id.item_tg_tv_team_leader);
                tvTime = itemView.findViewById(R.id.item_tg_tv_time);

                itemLayout.setOnClickListener(v -> {
                    // Taps that come too quickly after the previous one are ignored, and the
                    // selection stays unchanged.
                    if (Util.isFastDoubleClick()) return;
                    currIndex = (int) v.getTag();
                    notifyDataSetChanged();
                });
            }
        }
    }

    /**
     * Static, so it holds only the list passed in and none of the activity's state.
     */
    private static class MyAttributesAdapter extends RecyclerView.Adapter<MyAttributesAdapter.ViewHolder>{

        private final ArrayList<CategoryTags> lists;

        public MyAttributesAdapter(ArrayList<CategoryTags> lists){
            this.lists = lists;
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_item_tech_attribute_view, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CategoryTags tags = lists.get(position);
            // The label comes from id and the value from name, matching how getTechAttributes
            // fills CategoryTags.
            holder.tvName.setText(tags.getId());
            holder.tvValue.setText(tags.getName());
        }

        @Override
        public int getItemCount() {
            if (lists == null) {
                return 0;
            }
            return lists.size();
        }

        private static class ViewHolder extends RecyclerView.ViewHolder{

            private final TextView tvName;
            private final TextView tvValue;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.ta_tv_name);
                tvValue = itemView.findViewById(R.id.ta_tv_value);
            }
        }
    }

    private void myFinish(){
        finish();
    }

    /**
     * Request code 106 leads to the camera and 105 to the album. Images are fetched only when
     * every permission was granted; otherwise a dialog explains which setting to enable.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 106) { // 相机
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.takeImage(this);
            } else {
                showMissingPermissionDialog("您未开启相机或存储权限",
                        "点击“去开启” -> 权限 -> 允许使用相机和存储即可拍照");
            }
        } else if (requestCode == 105) { // 相册
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.getImageFromAlbums(this);
            } else {
                showMissingPermissionDialog("您未开启存储权限",
                        "点击“去开启” -> 权限 -> 开启存储即可选择");
            }
        }
    }

    /**
     * Routes by request code: 101 service time, 102 price count, 122 description, 133 photo, 211
     * note, 234 verify-code follow-up, 111 full reload. Other codes do nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) { // 修改可接单时间
            if (resultCode == RESULT_OK && techInfo != null) {
                if (data != null) {
                    String startTime = data.getStringExtra("start_time");
                    String endTime = data.getStringExtra("end_time");
                    // An empty or literal "null" time falls back to 00:00 before the values are
                    // stored and the page is rebound.
                    if (TextUtils.isEmpty(startTime) || "null".equals(startTime)) {
                        startTime = "00:00";
                    }
                    if (TextUtils.isEmpty(endTime) || "null".equals(endTime)) {
                        endTime = "00:00";
                    }
                    techInfo.setStartTime(startTime);
                    techInfo.setEndTime(endTime);
                    String availableDays = data.getStringExtra("availabledays");
                    techInfo.setAvailableDays(availableDays);
                    refreshData();
                }
            }
        } else if (requestCode == 102) { // 服务价格
            if (resultCode == RESULT_OK && data != null && tvServicePrice != null) {
                int count = data.getIntExtra("count", 0);
                // Shows the returned count, e.g. 4 gives 共4项. A missing extra gives 0.
                String serviceItemNums = String.format(Locale.CHINA,"共%d项", count);
                tvServicePrice.setText(serviceItemNums);
            }
        } else if (requestCode == 122) {
            if (resultCode == RESULT_OK && data != null && tvDesc != null) {
                String desc = data.getStringExtra("desc");
                tvDesc.setText(desc);
                if (techInfo != null) {
                    techInfo.setDescription(desc);
                }
            }
        } else if (requestCode == 133) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Stores the returned image URL, then reloads the life photo list for the
                    // current dwid.
                    currUrl = data.getStringExtra("img");
                }
                showProgressNoBgDialog();
                loadTechPhotoList(dwid);
            }
        } else if (requestCode == 211) {
            if (resultCode == RESULT_OK && data != null) {
                String note = data.getStringExtra("note");
                try {
                    if (techInfo != null) {
                        techInfo.setNick(note);
                    }
                    if (tvNick != null) {
                        tvNick.setText(note);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 234) { // 跳转验证码界面的回调
            // The code screen returns the same menu_name it was given, so the follow-up screen
            // matches the button that started the flow.
            if (resultCode == RESULT_OK && data != null) {
                String menuName = data.getStringExtra("menu_name");
                if (TextUtils.equals(menuName, "m_verify")) {
                    openTechVerifyInfoActivity();
                } else if (TextUtils.equals(menuName, "m_qualify")) {
                    openTechQualifyPicActivity();
                }
            }
        } else if (requestCode == 111) { // 修改成功后重新加载技师资料
            // Every screen opened with request code 111 leads here, and an OK result refetches the
            // whole profile.
            if (resultCode == RESULT_OK) {
                loadTechUserInfo();
            }
        }
    }

    /**
     * Returns 0 for an empty or missing file (File.length gives 0 for both), 2 above 3 MiB (3 ×
     * 1024 × 1024 = 3145728 bytes), otherwise 1.
     */
    private int checkBitmapSize(String uri) {
        File file = new File(uri);
        long length = file.length();
        if (length == 0) return 0;
        if (length > 3 * 1024 * 1024) { // 最大3M
            return 2;
        }
        return 1;
    }

    /**
     * Opens the crop screen for a 1280×1280 output with the photo frame overlay, with its result
     * under request code 69.
     */
    private void openCropActivity(Uri data) {
        Intent intent = new Intent(this, MyUCropActivity.class);
        intent.setData(data);
        intent.putExtra("outputX",1280);
        intent.putExtra("outputY",1280);
        intent.putExtra("isShowPhotoFrame", true);
        startActivityForResult(intent, 69);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads techInfo's dwid, so it must only run after techInfo is set, as refreshData ensures.
     * The stock view is looked up on each success, and a failure shows a dialog on every bind.
     */
    private void reloadMaterial() {
        String host = DaowayApplication.BASE_URL;
        String userId = DaowayApplication.getLoginUserId();
        String techId = techInfo.getDwid();

        DownloadTask downloadTask = new DownloadTask();
        downloadTask.mUrl = host + "/daoway/rest/wuliao/" + userId
         + "/wuliao_seller" + "?dwid=" + techId;
        downloadTask.mTag = "wuliao_seller";
        downloadTask.mId = "wuliao_seller";
        downloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(getContext()).start(downloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                JSONObject jsonObject = object.optJSONObject("data");
                if (jsonObject != null) {
                    // Missing keys read as 0, so an incomplete response resets both counts to 0.
                    sellerQuantity = jsonObject.optInt("sellerQuantity");
                    techQuantity = jsonObject.optInt("techQuantity");
                    TextView tvQuantity = findViewById(R.id.tech_info_txt_material_count);
                    if (tvQuantity != null) {
                        tvQuantity.setText(String.format(Locale.CHINA,"当前库存%d份"
                                , techQuantity));
                    }
                }
            }

            @Override
            public void onFail(String msg, int code, boolean showToast) {
                MyToast.showDialog(TechnicianInfoActivity.this, msg);
            }
        });
    }

    /**
     * Opens the transfer dialog with the counts from the last stock load, which are 0 until that
     * request has succeeded.
     */
    public void onMaterialClick(View view) {
        if (techInfo == null) return;

        MaterialDialog dialog = new MaterialDialog(
                getContext(), sellerQuantity, techQuantity);
        dialog.show();
    }

    /**
     * An inner class so it can read techInfo and call reloadMaterial. techInfo must be non-null
     * when it is built, since the constructor reads the technician's name.
     */
    public class MaterialDialog extends AlertDialog {

        EditText editText;
        /**
         * The seller stock passed in at construction, used as the upper bound in onDialogOkClick.
         */
        int sellerQuantity;

        protected MaterialDialog(@NonNull Context context, int sellerQuantity, int techQuantity) {
            super(context);
            View dialogView = View.inflate(getContext(), R.layout.dialog_send_material,null);

            TextView tv = dialogView.findViewById(R.id.tech_name);
            tv.setText(techInfo.getName());
            // The name may take half the screen width less 113dp.
            tv.setMaxWidth(Util.getScreenWidth(getContext()) / 2 - DisplayUtil.dip2px(getContext(), 113));

            tv = dialogView.findViewById(R.id.tech_quantity);
            tv.setText(String.valueOf(techQuantity));
            tv = dialogView.findViewById(R.id.seller_quantity);
            tv.setText(String.valueOf(sellerQuantity));

            editText = dialogView.findViewById(R.id.sm_edit);

            dialogView.findViewById(R.id.ok).setOnClickListener(this::onDialogOkClick);
            dialogView.findViewById(R.id.cancel).setOnClickListener(this::onDialogCancelClick);
            dialogView.findViewById(R.id.close).setOnClickListener(this::onDialogCancelClick);
            // When the whole text becomes "0" it is cleared, so the amount cannot be started with
            // a zero.
            this.editText.addTextChangedListener(new MySimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (TextUtils.equals(s, "0")) {
                        editText.setText("");
                    }
                }
            });
            this.sellerQuantity = sellerQuantity;
            setView(dialogView);
            // Clears the window background so only the inflated layout's own shape shows.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        /**
         * Rejects empty input and any value that ends up 0, including text that fails to parse. It
         * also rejects amounts above the seller's stock; with a stock of 10, an input of 12 is
         * refused.
         */
        public void onDialogOkClick(View view) {
            if (TextUtils.isEmpty(editText.getText())) {
                MyToast.showToast("请填写划拨物料数量");
                return;
            }
            String value = editText.getText().toString();
            int i = 0;
            try {
                i = Integer.parseInt(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (i == 0) {
                MyToast.showToast("划拨数量不能为0");
                return;
            }
            if (i > this.sellerQuantity) {
                MyToast.showToast("划拨数量不能超过我的库存");
                return;
            }

            RequestParams params = new RequestParams();
            params.setPost(true);
            params.addBodyParameter("toUserId", techInfo.getUserId());
            // The amount goes to the technician's user id, not the dwid.
            params.addBodyParameter("quantity", i);

            String host = DaowayApplication.BASE_URL;
            String userId = DaowayApplication.getLoginUserId();
            DownloadTask downloadTask = new DownloadTask();
            downloadTask.mUrl = host + "/daoway/rest/wuliao/" + userId + "/give_wuliao";
            downloadTask.requestParams = params;
            downloadTask.mTag = "give_wuliao";
            downloadTask.mId = "give_wuliao";
            downloadTask.cookieStatus = 2;
            DownloadCenter.getInstance(getContext()).start(downloadTask, new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject object) {
                    MyToast.showToast("划拨成功！");
                    // Reloads the stock so the counts shown and used for the next transfer are
                    // current.
                    reloadMaterial();
                }

                @Override
                public void onFail(String msg, int code, boolean showToast) {
                    MyToast.showDialog(TechnicianInfoActivity.this, msg);
                }
            });
            // The dialog closes as soon as the request starts, so the outcome is reported only
            // through a toast or a message dialog.
            cancel();
        }

        public void onDialogCancelClick(View view) {
            cancel();
        }

    }

}
