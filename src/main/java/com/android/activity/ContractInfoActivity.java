/*
 * Screen for attaching a paper contract to a signing technician: it shows the technician, lets the
 * user pick a contract period and a contract name suffix, collects contract photos in a
 * four-column grid, and saves them. Intent extras set the starting mode (create or preview) and
 * prefill the technician; the edit button switches a preview into editing. Photos from the gallery
 * picker and from several activity results all go into the shared `lists` field, which the adapter
 * reads directly and shows with a trailing add tile. Saving validates the input, uploads local
 * photos one at a time, swapping each path for its returned URL, then posts the comma-joined URLs
 * with the period and name.
 */
package com.android.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.dialog.PermissionNoticeDialog;
import com.android.activity.dialog.SelectedSectionTimeDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Service1;
import com.android.bean.ShareData;
import com.android.bean.Technician;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.Path;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.android.view.imageviewtool.GlideEngine;
import com.android.view.picture.style.MyPictureSelectorStyle;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.permissions.PermissionResultCallback;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 页面描述:合同信息
 */
public class ContractInfoActivity extends MyBaseActivity {
    /**
     * 添加
     */
    public static final int ACTION_TYPE_CREATE = 1;
    /**
     * 编辑
     */
    private static final int ACTION_TYPE_EDIT = 2;
    /**
     * 预览
     */
    public static final int ACTION_TYPE_PREVIEW = 3;

    /**
     * Holds one of the ACTION_TYPE_* values; PREVIEW hides the save controls and the add tile,
     * while CREATE and EDIT show them. Defaults to CREATE when the intent has no "type" extra.
     */
    private int actionType;//当前是上传合同还是显示合同
    private TextView tvTitle;
    private Button btnEdit;

    private ImageView ivPhoto;
    private TextView tvName;
    private TextView tvTime;//合同周期
    private TextView tvPicHint;

    private View saveLayout;
    private TextView tvType_1,tvType_2;
    private View btnType_3;
    private ImageView ivType_3;
    private TextView tvType_3;
    private EditText etType_3;
    private TextView tvContractName;

    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    /**
     * Photo entries in display order: local file paths until uploaded, then replaced in place by
     * URLs. Stays null until the first photo is added, so every reader checks for null first.
     */
    private ArrayList<String> lists;

    /**
     * dwid identifies the signing technician; checkAllData refuses to save while it is empty.
     */
    private String dwid,techName,techPhoto,serviceName;
    /**
     * Both are set only by refreshTimeView, and both must be non-empty before saving.
     */
    private String endTime,startTime;

    //合同名称 = 服务名称 + 选择的类型
    private int selectedContractNameType;//选择的类型：0、1 为预设类型，2 为自定义
    /**
     * Suffix appended to serviceName to form the contract name, both on screen and in the
     * submitted request; it comes from the selected preset label or from the custom edit text.
     */
    private String contactName;

    /**
     * Formats the default period bounds offered by showSelectedTimeDialog.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_info);

        // Mode and technician extras are read before any view is wired, because refreshViewStatus
        // and the technician display below depend on them.
        actionType = getIntent().getIntExtra("type", ACTION_TYPE_CREATE);
        dwid = getIntent().getStringExtra("dwid");
        techName = getIntent().getStringExtra("tech_name");
        techPhoto = getIntent().getStringExtra("tech_photo");
        // serviceName is set only when an online service exists; it is the prefix of every
        // displayed and submitted contract name.
        Service1 service = ServiceManager.getInstance(this).getServiceOnline();
        if(service != null){
            serviceName = MyTextUtil.getStringDefaultEmpty(service.getTitle());
        }

        findViewById(R.id.ci_btn_back).setOnClickListener(this);
        findViewById(R.id.ci_btn_save).setOnClickListener(this);//保存
        tvTitle = findViewById(R.id.ci_tv_title);
        btnEdit = findViewById(R.id.ci_btn_edit);
        ivPhoto = findViewById(R.id.ci_iv_photo);
        tvName = findViewById(R.id.ci_tv_name);
        // Caps the name width at the screen width less 139dp.
        tvName.setMaxWidth(Util.getScreenWidth(this) - DisplayUtil.dip2px(this,139));
        tvTime = findViewById(R.id.ci_tv_time);
        tvPicHint = findViewById(R.id.ci_tv_pic_hint);

        saveLayout = findViewById(R.id.ci_save_layout);
        tvType_1 = findViewById(R.id.ci_tv_type_1);
        tvType_2 = findViewById(R.id.ci_tv_type_2);
        btnType_3 = findViewById(R.id.ci_btn_type_3);
        ivType_3 = findViewById(R.id.ci_iv_type_3);
        tvType_3 = findViewById(R.id.ci_tv_type_3);
        etType_3 = findViewById(R.id.ci_et_type_3);
        tvContractName = findViewById(R.id.ci_tv_contract_name);

        tvType_1.setOnClickListener(this);
        tvType_2.setOnClickListener(this);
        tvType_3.setOnClickListener(this);
        ivType_3.setOnClickListener(this);
        btnType_3.setOnClickListener(this);

        btnEdit.setOnClickListener(this);
        tvTime.setOnClickListener(this);//选择合同有效期

        // Each keystroke in the custom name copies the text into contactName, mirrors it into
        // tvType_3 (falling back to the hint when empty) and refreshes the combined name.
        etType_3.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                contactName = s.toString();
                if(TextUtils.isEmpty(s)){
                    tvType_3.setText(etType_3.getHint());
                }else{
                    tvType_3.setText(contactName);
                }
                tvContractName.setText(String.format("%s%s",serviceName,contactName));
            }
        });

        //设置RecyclerView
        mRecyclerView = findViewById(R.id.ci_pic_recyclerview);
        // Vertical grid of four columns; the spacing below and the adapter's tile height are both
        // computed for four columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,4,LinearLayoutManager.VERTICAL,false));
        int dimensionPixelSize = DisplayUtil.dip2px(this,10);
        // With d = 10dp in pixels, column 0 gets 0.4d on its right, columns 1 and 2 get 0.4d on
        // both sides, and column 3 gets 0.4d on its left, so neighbouring tiles sit 0.8d apart and
        // the outer edges get none; every row gets d below it. At 30px for d, that is 12px per
        // side and a 24px gap.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = params.getSpanIndex();
                if(spanIndex == 0){
                    outRect.left = 0;
                    outRect.right = (int) (dimensionPixelSize * 0.4);
                }else if(spanIndex == 1 || spanIndex==2){
                    outRect.left = (int) (dimensionPixelSize * 0.4);
                    outRect.right = (int) (dimensionPixelSize * 0.4);
                }else{
                    outRect.left = (int) (dimensionPixelSize * 0.4);
                    outRect.right = 0;
                }
                outRect.bottom = dimensionPixelSize;
            }
        });

        // Applies the mode-dependent visibility before any content is filled in.
        refreshViewStatus();

        //默认选择第一个合同名称类型
        refreshContractNameView(0);
        //设置签约技师的数据显示
        if(!MyTextUtil.isEmptyString(dwid)){
            // The technician row is filled only when a dwid was passed in; otherwise it keeps its
            // hint until a technician comes back under request code 121.
            MyImageLoader.getInstance().loadCircleImagePH(this,techPhoto, R.mipmap.img_tech_list_default_icon,ivPhoto);
            tvName.setText(MyTextUtil.getStringDefaultEmpty(techName));
            tvName.setHint("");
        }

        // Preview leaves the grid without an adapter; the edit button later creates it through
        // refreshPicRecyclerView.
        if(actionType ==ACTION_TYPE_PREVIEW) return;

        refreshPicRecyclerView();
    }

    /**
     * 更新当前的页面显示
     */
    private void refreshViewStatus(){
        // Preview strips the arrows and hints and disables period picking; the other modes show
        // the save layout and photo hint and re-enable the period picker.
        if(actionType == ACTION_TYPE_PREVIEW){
            //已上传的合同预览
            tvTitle.setText("纸质合同");
            btnEdit.setVisibility(View.VISIBLE);
            saveLayout.setVisibility(View.GONE);
            tvName.setCompoundDrawables(null,null,null,null);
            tvTime.setCompoundDrawables(null,null,null,null);
            tvName.setHint("");
            tvTime.setHint("");
            tvPicHint.setVisibility(View.GONE);
            tvTime.setEnabled(false);
        }else{
            //上传合同
            tvTitle.setText("上传纸质合同");
            btnEdit.setVisibility(View.GONE);
            saveLayout.setVisibility(View.VISIBLE);
            setTextViewRightDrawable(tvTime,R.mipmap.img_item_right_arrow);
            tvTime.setHint("选择合同周期");

            tvPicHint.setVisibility(View.VISIBLE);
            tvTime.setEnabled(true);
        }
    }

    /**
     * Types 0 and 1 select the preset labels, and any other value selects the custom entry. It
     * records the selection in selectedContractNameType, restyles all three options and sets
     * contactName.
     */
    private void refreshContractNameView(int type) {
        selectedContractNameType = type;
        if(type == 0){
            tvType_1.setTextColor(ContextCompat.getColor(this, R.color.text_theme_color));
            setTextViewLeftDrawable(tvType_1, R.mipmap.img_contract_type_checked);
            tvType_2.setTextColor(ContextCompat.getColor(this, R.color.text_1));
            setTextViewLeftDrawable(tvType_2, R.mipmap.img_contract_type_unchecked);
            ivType_3.setImageResource(R.mipmap.img_contract_type_unchecked);
            tvType_3.setVisibility(View.VISIBLE);
            etType_3.setVisibility(View.GONE);
            etType_3.clearFocus();
            // Preset choices hide the edit text, so focus and the soft keyboard are dropped with
            // it.
            this.hideSoftInput();
            // A preset's suffix is exactly its label text.
            contactName = tvType_1.getText().toString();
        }else if(type == 1){
            tvType_1.setTextColor(ContextCompat.getColor(this, R.color.text_1));
            setTextViewLeftDrawable(tvType_1, R.mipmap.img_contract_type_unchecked);
            tvType_2.setTextColor(ContextCompat.getColor(this, R.color.text_theme_color));
            setTextViewLeftDrawable(tvType_2, R.mipmap.img_contract_type_checked);
            ivType_3.setImageResource(R.mipmap.img_contract_type_unchecked);
            tvType_3.setVisibility(View.VISIBLE);
            etType_3.setVisibility(View.GONE);
            etType_3.clearFocus();
            this.hideSoftInput();
            contactName = tvType_2.getText().toString();
        }else{
            tvType_1.setTextColor(ContextCompat.getColor(this, R.color.text_1));
            setTextViewLeftDrawable(tvType_1, R.mipmap.img_contract_type_unchecked);
            tvType_2.setTextColor(ContextCompat.getColor(this, R.color.text_1));
            setTextViewLeftDrawable(tvType_2, R.mipmap.img_contract_type_unchecked);
            ivType_3.setImageResource(R.mipmap.img_contract_type_checked);
            tvType_3.setVisibility(View.GONE);
            etType_3.setVisibility(View.VISIBLE);

            etType_3.requestFocus();
            this.showSoftInput();
            // Switching back to custom reuses whatever was typed before, which may be empty;
            // checkAllData rejects that case.
            contactName = etType_3.getText().toString();
        }
        // The two parts are joined with no separator, so a service titled "Cleaning" with suffix
        // "Agreement" shows "CleaningAgreement".
        tvContractName.setText(String.format("%s%s",serviceName,contactName));
    }

    /**
     * 设置图片显示列表
     */
    private void refreshPicRecyclerView(){
        // The first call creates and attaches the adapter; later calls only notify it, because the
        // adapter reads `lists` directly instead of keeping its own copy.
        if(mAdapter == null){
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void myOnClick(View v) {
        // Routes each registered click by view id.
        int resId = v.getId();
        if(resId == R.id.ci_btn_back){
            finish();
        }else if(resId == R.id.ci_btn_edit){//跳转编辑状态
            // Switching to EDIT shows the save controls, and getItemCount starts counting the add
            // tile; the refresh also creates the adapter that preview skipped.
            actionType = ACTION_TYPE_EDIT;
            refreshViewStatus();
            refreshPicRecyclerView();
        }else if(resId == R.id.ci_tv_time){
            //选择时间
            showSelectedTimeDialog();
        }else if(resId == R.id.ci_tv_type_1){
            refreshContractNameView(0);
        }else if(resId == R.id.ci_tv_type_2){
            refreshContractNameView(1);
        }else if(resId == R.id.ci_btn_type_3 || resId == R.id.ci_iv_type_3 || resId == R.id.ci_tv_type_3){
            // The row, its icon and its label all select the custom name option.
            refreshContractNameView(2);
        }else if(resId == R.id.ci_btn_save){
            //检查填入的数据是否合法
            checkAllData();
        }
    }

    private void showSelectedTimeDialog(){
        String time1,time2;
        // When either bound is missing, the dialog opens on today through one day short of a year
        // from today, so a start on day D ends on day D minus one, one year later. Otherwise it
        // reopens on the current selection.
        if(MyTextUtil.isEmptyString(startTime) || MyTextUtil.isEmptyString(endTime)){
            Calendar calendar = Calendar.getInstance();
            time1 = sdf.format(calendar.getTime());
            calendar.add(Calendar.YEAR,1);
            calendar.add(Calendar.DAY_OF_YEAR,-1);
            time2 = sdf.format(calendar.getTime());
        }else{
            time1 = startTime;
            time2 = endTime;
        }

        // The chosen range comes back through refreshTimeView.
        new SelectedSectionTimeDialog(this,time1,time2,this::refreshTimeView);
    }

    private void refreshTimeView(String startTime,String endTime){
        // Stores both bounds for validation and submission, and shows them joined by "至".
        this.startTime = startTime;
        this.endTime = endTime;
        tvTime.setText(String.format("%s 至 %s",startTime,endTime));
    }

    /**
     * 创建合同-检查填入是数据是否合法
     */
    private void checkAllData(){
        // Checks run in a fixed order: technician, period, custom name, then photos. The first
        // failure shows a dialog and stops. The name is checked only for the custom option,
        // because the presets always take their label text.
        if(TextUtils.isEmpty(dwid)){
            MyToast.showDialog(this,"请选择签约技师");
            return;
        }

        if(TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            MyToast.showDialog(this,"请选择合同周期");
            return;
        }
        if(selectedContractNameType == 2 && TextUtils.isEmpty(contactName)){
            MyToast.showDialog(this,"请输入合同名");
            return;
        }
        if(lists == null || lists.isEmpty()){
            MyToast.showDialog(this,"请添加合同照片");
            return;
        }

        //上传照片
        showProgressDialog();
        // The progress dialog stays up across the whole upload chain; only the failure callbacks
        // cancel it.
        checkIsNeedUploadPic();
    }

    private void checkIsNeedUploadPic(){
        // Finds the first entry that is not an HTTP path, uploads it and returns; the upload's
        // success handler calls this method again, so photos go up strictly one after another.
        // With [local A, remote B], A is uploaded and replaced by its URL, the rescan finds
        // nothing local, and "urlA,B" is submitted.
        for(int i=0;i<lists.size();i++){
            String imgPath = lists.get(i);
            if(!Util.checkIsHttpPath(imgPath)){
                uploadPic(i,imgPath);
                return;
            }
        }

        // Reached only when every entry is a URL; joins them in list order with commas.
        StringBuilder sb = new StringBuilder();
        for(String line : lists){
            if(sb.length()>0) sb.append(",");
            sb.append(line);
        }
        submitContractInfo(sb.toString());
    }

    /**
     * Multipart POST carrying the user id, the type "contract" and the file; the server's "data"
     * field is read as the stored file's URL.
     */
    private void uploadPic(int index,String imgPath){
        RequestParams params = new RequestParams();
        params.setContentType("multipart/form-data");
        params.setPost(true);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("type","contract");
        params.addBodyParameter("file",new File(imgPath));

        String url = DaowayApplication.BASE_URL+"/daoway/rest/file/upload/by_seller/"+DaowayApplication.getLoginUserId();

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadPictureUploadPic";
        task.mId = "loadPictureUploadPic";
        task.requestParams = params;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                String photoUrl = json.optString("data");
                try {
                    // Replacing at the same index keeps the photo order, and already-uploaded
                    // entries are skipped on the rescan.
                    lists.set(index,photoUrl);
                    checkIsNeedUploadPic();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error, int errorCode, boolean needShow) {
                // A failure ends the chain with the remaining local paths untouched, so the next
                // save resumes from the first photo still not uploaded.
                MyToast.showDialog(ContractInfoActivity.this, error);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Posts the technician, the period bounds, the full contract name (service title plus suffix)
     * and the comma-separated photo URLs.
     */
    private void submitContractInfo(String uploadImgUrls){
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("dwid", dwid);
        params.addBodyParameter("starttime", startTime);
        params.addBodyParameter("endtime", endTime);
        params.addBodyParameter("contactName", serviceName + contactName);
        params.addBodyParameter("url", uploadImgUrls);

        String url = DaowayApplication.BASE_URL + "/daoway/rest/WuKong/save/contact";

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadPictureSavepdf";
        task.mId = "loadPictureSavepdf";
        task.requestParams = params;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                MyToast.showToast(ContractInfoActivity.this, "保存成功");
                // Reports RESULT_OK to the caller, and the delayed finish leaves the toast on
                // screen for one second before the page closes.
                setResult(RESULT_OK);
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(),1000);
            }

            @Override
            public void onFail(String error, int errorCode, boolean needShow) {
                MyToast.showDialog(ContractInfoActivity.this, error);
                cancelProgressDialog();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 106 continues to camera capture and 105 to album selection through
        // ImageGetter, but only when every permission was granted; otherwise an explanation dialog
        // is shown.
        if(requestCode == 106){
            if(hasAllPermissionsGranted(grantResults)){
                ImageGetter.takeImage(this);
            }else{
                String title = "您未开启相机或存储权限";
                String content = "点击“去开启” -> 权限 -> 允许使用相机和存储即可拍照";
                showMissingPermissionDialog(title,content);
            }
        }else if(requestCode == 105){
            if(hasAllPermissionsGranted(grantResults)){
                ImageGetter.getImageFromAlbums(this);
            }else{
                String title = "您未开启存储权限";
                String content = "点击“去开启” -> 权限 -> 开启存储即可选择";
                showMissingPermissionDialog(title,content);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch merges photos or a technician from a different child screen into this page's
        // state.
        if(requestCode == ImageGetter.REQUEST_IMAGE){
            if(data != null){
                //选择的照片路径
                ArrayList<String> result = data.getStringArrayListExtra("imageList");
                if(result != null){
                    for(String path : result){
                        //压缩图片
                        try {
                            // If compression throws, the original path is kept, because path is
                            // reassigned only on success.
                            path = ImageGetter.compressImage(path,100);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        if(lists == null){
                            lists = new ArrayList<>();
                        }
                        lists.add(path);
                    }
                    refreshPicRecyclerView();
                }
            }
        }else if(requestCode == 206){
            // The local `lists` shadows the field; the returned paths are appended to this.lists.
            if(resultCode == RESULT_OK && data != null){
                ArrayList<String> lists = data.getStringArrayListExtra("result");
                if(lists != null){
                    if(this.lists == null){
                        this.lists = new ArrayList<>();
                    }
                    this.lists.addAll(lists);
                }
                refreshPicRecyclerView();
            }
        }else if(requestCode == 121){//选择签约技师返回
            // A technician returned under request code 121 replaces dwid and the displayed photo
            // and name.
            if(resultCode == RESULT_OK && data != null){
                Technician tech = (Technician) data.getSerializableExtra("technician");
                if(tech != null){
                    dwid = tech.getDwid();
                    //更新签约技师信息
                    MyImageLoader.getInstance().loadCircleImagePH(this,tech.getPhotoURL(), R.mipmap.img_tech_list_default_icon,ivPhoto);
                    tvName.setText(MyTextUtil.getStringDefaultEmpty(tech.getSourceName()));
                    tvName.setHint("");
                }
            }
        }else if(requestCode == 101){//点击图片预览后修改图片回调
            //编辑图片
            if(resultCode == RESULT_OK && data != null){
                // Images returned from the viewer opened by showPicBig replace the whole list
                // instead of being merged, so the grid mirrors the viewer's final set. A failed
                // cast is caught and the grid is refreshed anyway.
                try {
                    ArrayList<ShareData> result = (ArrayList<ShareData>) data.getSerializableExtra("images");
                    if(result != null){
                        if(lists == null){
                            lists = new ArrayList<>();
                        }else {
                            lists.clear();
                        }
                        for(ShareData shareData : result){
                            lists.add(shareData.getImgUrl());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                refreshPicRecyclerView();
            }
        }
    }

    /**
     * Appends a single non-empty path and redraws the grid; empty or null paths are ignored.
     */
    private void showImageAndSave(String path) {
        if (!TextUtils.isEmpty(path)) {
            if(lists == null){
                lists = new ArrayList<>();
            }
            lists.add(path);
            refreshPicRecyclerView();
        }
    }

    private void openSelectPic(){
        // Opens a multi-select image gallery capped at 20 picks, with a camera tile whose shots go
        // to the app's file path. Permission requests are intercepted so that explanation dialogs
        // can be shown around them.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(20)
                .isDisplayCamera(true)
                .setOutputCameraDir(Path.getFilePath(this))
                .isFilterSizeDuration(true)
                .setSelectorUIStyle(new MyPictureSelectorStyle().getStyle(this))
                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                    @Override
                    public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                        PermissionChecker.getInstance().requestPermissions(fragment, permissionArray, new PermissionResultCallback() {
                            @Override
                            public void onGranted() {
                                PermissionNoticeDialog.getInstance().dismiss();
                                if (call != null) {
                                    call.onCall(permissionArray, true);
                                }
                            }

                            @Override
                            public void onDenied() {
                                // After 200 ms the notice is dismissed and a settings prompt is
                                // built, offering "以后再说" or "去开启", which opens the app settings.
                                new Handler(Looper.getMainLooper()).postDelayed(()->{
                                    PermissionNoticeDialog.getInstance().dismiss();
                                    if (permissionArray == null) return;

                                    String title = "";
                                    String msg = "";
                                    for (String permission : permissionArray) {
                                        // If any requested permission is CAMERA, camera wording
                                        // wins; otherwise the wording depends on the API level,
                                        // with Android 13 (TIRAMISU) and above using
                                        // photo-and-video access and older versions using storage.
                                        if (permission.equals(Manifest.permission.CAMERA)) {
                                            title = "您未开启相机权限";
                                            msg = "点击“去开启” -> 权限 -> 允许使用相机即可拍照";
                                            break;
                                        }
                                    }
                                    if (TextUtils.isEmpty(title)) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            title = "您未开启访问照片和视频权限";
                                            msg = "点击“去开启” -> 权限 -> 允许访问照片和视频即可选择";
                                        } else {
                                            title = "您未开启存储权限";
                                            msg = "点击“去开启” -> 权限 -> 开启存储即可选择";
                                        }
                                    }
                                    final MyConfirmDialog dialog = new MyConfirmDialog(DaowayApplication.getInstance().currActivity);
                                    dialog.setTitle(title);
                                    dialog.setMessage(msg);
                                    dialog.setNegativeButton("以后再说", null);
                                    dialog.setPositiveButton("去开启", view ->{
                                        startAppSettings();
                                        dialog.dismiss();
                                    });
                                },200);

                            }
                        });

                        // The pre-request notice chooses its wording by the same rule: camera
                        // first, then by API level.
                        new Handler(Looper.getMainLooper()).postDelayed(()->{
                            if (permissionArray == null) return;

                            String title = "";
                            String msg = "";
                            for (String permission : permissionArray) {
                                if (permission.equals(Manifest.permission.CAMERA)) {
                                    title = "请允许到位商家版使用“相机”权限";
                                    msg = "允许使用相机，才能帮您拍摄与技师签署的纸质合同/协议。";
                                    break;
                                }
                            }
                            if (TextUtils.isEmpty(title)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    title = "请允许到位商家版使用“访问照片和视频”权限";
                                    msg = "允许访问相册，才能选择合同照片上传，用于上传您与技师签署的纸质合同/协议。";
                                } else {
                                    title = "请允许到位商家版使用“存储”权限";
                                    msg = "允许访问相册，才能选择合同照片上传，用于上传您与技师签署的纸质合同/协议。";
                                }
                            }
                            //显示前提准备弹窗
                            PermissionNoticeDialog.getInstance().showDialog(DaowayApplication.getInstance().currActivity, title, msg);
                        },150);
                    }

                    @Override
                    public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                        PermissionNoticeDialog.getInstance().dismiss();
                        return PermissionChecker.isCheckSelfPermission(fragment.getContext(), permissionArray);
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Appends the real path of each non-null pick to the end of the list.
                        if(result != null && result.size()>0){
                            if(lists == null){
                                lists = new ArrayList<String>();
                            }

                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                if (media != null) {
                                    lists.add(media.getRealPath());
                                }
                            }
                            refreshPicRecyclerView();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void showPicBig(ArrayList<String> arrayList,int position){
        // The local `lists` shadows the field; each path is wrapped as a ShareData of type "0" for
        // the image viewer.
        ArrayList<ShareData> lists = new ArrayList<>();
        ShareData shareData;
        for(String line : arrayList){
            shareData = new ShareData();
            shareData.setImgUrl(line);
            shareData.setType("0");
            lists.add(shareData);
        }
        // Out-of-range positions are ignored rather than opening the viewer.
        if(lists.size() <= position) return;

        Intent intent = new Intent(this,TouchImageActivity.class);
        intent.putExtra("imageData",lists);
        intent.putExtra("position",position);
        intent.putExtra("isEdited",true);//可以编辑
        intent.putExtra("isAllowLongClick",false);//是否允许长按图片
        // The viewer opens with editing on and long-click off, and its result comes back under 101
        // in onActivityResult.
        startActivityForResult(intent,101);
    }

    /**
     * RecyclerView Adapter
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{
        /**
         * Tile height is the screen width less 54dp, divided by four columns; at 1080px wide with
         * 54dp equal to 162px, that is (1080 - 162) / 4 = 229px.
         */
        private final int imgHeight;

        public MyAdapter() {
            imgHeight = (int) ((Util.getScreenWidth(ContractInfoActivity.this) - DisplayUtil.dip2px(ContractInfoActivity.this,54)) / 4f);
        }

        @NonNull
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each item is a bare ImageView; the ViewHolder sets its size.
            ImageView ivPic = new ImageView(parent.getContext());
            return new ViewHolder(ivPic);
        }

        @Override
        public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, int position) {
            // The position is stored in the tag so the click listener created once in the
            // ViewHolder sees the current binding.
            holder.ivPic.setTag(position);
            // A position equal to the list size is the trailing add tile; with a null list,
            // position 0 is the add tile.
            if(lists == null || position == lists.size()){
                //"+"号
                holder.ivPic.setImageResource(R.mipmap.img_contract_upload_pic_add);
            }else{
                String url = lists.get(position);
                // Loads the image with corner radius 5 and a default picture as placeholder.
                MyImageLoader.getInstance().loadRoundImagePH(getContext(),url, R.mipmap.img_pic_default,5,holder.ivPic);
            }
        }

        @Override
        public int getItemCount() {
            // Outside preview, one extra slot is added for the add tile: three photos in edit mode
            // give four items, with photos at positions 0 to 2 and the add tile at 3. Preview
            // shows the photos only.
            int index;
            if(actionType == ACTION_TYPE_PREVIEW){
                index = 0;
            }else{
                index = 1;
            }
            if(lists == null){
                return index;
            }else{
                return lists.size() + index;
            }
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final ImageView ivPic;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ivPic = (ImageView) itemView;
                // The width fills the grid span, and the height is pinned to imgHeight.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
                params.height = imgHeight;
                ivPic.setLayoutParams(params);
                ivPic.setOnClickListener(v -> {
                    int position = (int)v.getTag();
                    // Tapping the add tile opens the gallery picker, and tapping a photo opens the
                    // viewer at that photo.
                    if(lists == null || position == lists.size()){
                        //添加图片
                        openSelectPic();
                        return;
                    }

                    showPicBig(lists,position);
                });
            }
        }
    }
}
