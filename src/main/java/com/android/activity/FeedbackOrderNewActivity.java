/*
 * Builds a complaint form for one order, where the target of the complaint is either the order's
 * technician or its buyer, and up to three pictures are gathered into imgs. The target comes from
 * intent extras or from order details loaded over the network. On submit, input is checked and
 * then checkedNeedUpload and uploadPicUrl loop: each local picture is uploaded one at a time and
 * its Uri is swapped for the returned http one. When findNeedUploadUrlIndex finds no local picture
 * left, submitFeedback posts the form, after first making sure a user is logged in. isTech, techId
 * and userId are shared by the target dialog and the submit step, while imgs is shared by the
 * picture slots, the image viewer and the upload loop.
 */
package com.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.OrderDetails;
import com.android.bean.ShareData;
import com.android.bean.Technician;
import com.android.bean.User;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.manager.OrderManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.DialogFactory;
import com.android.view.MultipleTextViewGroup;
import com.android.view.MyToast;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.UriUtils;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.io.File;
import java.util.ArrayList;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.UnitWheelAdapter;

import org.json.JSONObject;

/**
 * 投诉建议新建页面
 */
public class FeedbackOrderNewActivity extends MyBaseActivity {

    private EditText etOrderId;
    private EditText etInput;
    private TextView tvTarget;
    private ImageView ivPic_1, ivPic_2, ivPic_3;
    private String orderId;
    private String userNick, techNick; // 订单用户与技师
    private String userId, techId; // 订单用户与技师id
    private boolean isTech = true; // true: 选技师；false:选用户
    private MultipleTextViewGroup mtvg;
    private ArrayList<String> tagList;
    private Dialog mComplaintTargetDialog;
    private WheelView mWheel_unit1;
    /**
     * Picture Uris in slot order. Entries start as local content or file Uris and are replaced in
     * place by http Uris as uploads succeed, so a later submit skips pictures that were already
     * uploaded; refreshPicStatus offers no add slot once three are held.
     */
    private final ArrayList<Uri> imgs = new ArrayList<>(4);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.view_bg_6, true);

        setContentView(R.layout.activity_feedback_order_new);

        // Each extra that is absent reads as null, and the checks below treat null and empty the
        // same way.
        orderId = getIntent().getStringExtra("order_id");
        userNick = getIntent().getStringExtra("user_nick");
        userId = getIntent().getStringExtra("user_id");
        techNick = getIntent().getStringExtra("tech_nick");
        techId = getIntent().getStringExtra("tech_id");


        findViewById(R.id.feedback_btn_back).setOnClickListener(this);
        findViewById(R.id.feedback_btn_submit).setOnClickListener(this);
        etOrderId = findViewById(R.id.feedback_et_order_id);
        tvTarget = findViewById(R.id.feedback_tv_target);
        tvTarget.setOnClickListener(this);

        mtvg = findViewById(R.id.feedback_mtvg);
        mtvg.setMultipleSelection(true);
        tagList = new ArrayList<>();
        tagList.add("技师爽约");
        tagList.add("技师提供违规服务");
        tagList.add("用户有特殊需求");
        // Several tags may be selected; submitFeedback puts the selected tags in front of the
        // typed text in the posted content.
        mtvg.setTextViews(tagList);


        etInput = findViewById(R.id.feedback_et_input);
        ivPic_1 = findViewById(R.id.feedback_iv_pic_1);
        ivPic_2 = findViewById(R.id.feedback_iv_pic_2);
        ivPic_3 = findViewById(R.id.feedback_iv_pic_3);
        ivPic_1.setOnClickListener(this);
        ivPic_2.setOnClickListener(this);
        ivPic_3.setOnClickListener(this);

        etOrderId.setText(MyTextUtil.getStringDefaultEmpty(orderId));
        // Free mode is used when no order id was passed, or when a user or technician id came with
        // the intent; only an order id given alone locks the field and loads the order. For
        // example, order_id "A1" together with user_id "U1" still takes free mode.
        if (MyTextUtil.isEmptyString(orderId) || !TextUtils.isEmpty(userId) || !TextUtils.isEmpty(techId)) {
            // 无订单数据
            etOrderId.setEnabled(true);
            etOrderId.setHint("请输入订单号(选填)");

            // A passed user wins over a passed technician. If neither nick is present, the target
            // text stays as the layout sets it, and disabling the view below keeps the target from
            // being changed in this mode.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userNick)) {
                isTech = false;
                tvTarget.setText(String.format("用户：%s", userNick));
            } else if (!TextUtils.isEmpty(techId) && !TextUtils.isEmpty(techNick)) {
                tvTarget.setText(String.format("技师：%s", techNick));
            }
            tvTarget.setEnabled(false);
            tvTarget.setCompoundDrawables(null, null, null, null);
        } else {
            etOrderId.setEnabled(false);
            loadOrderInfo();
        }
    }

    /**
     * Fills techNick as "name(phone)", techId from the technician's user id and userId from the
     * buyer id, then redraws the target. If the order has no technician, techId stays null;
     * because isTech starts true, submit is then refused until the buyer is picked in the dialog.
     */
    private void loadOrderInfo() {
        OrderManager.getInstance(this).loadOrderDetails(orderId, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONObject object = result.optJSONObject("data");
                if (object != null) {
                    OrderDetails order = GsonFactory.getSingletonGson().fromJson(object.toString(), OrderDetails.class);
                    Technician tech = order.getTv();
                    if (tech != null) {
                        techNick = String.format("%s(%s)", tech.getSourceName(), tech.getPhone());
                        techId = tech.getUserId();
                    }
                    userId = order.getBuyerId();

                    refreshTargetView();
                }
                // Reached whether or not the response had a data object, so the progress dialog is
                // closed in both cases.
                cancelProgressDialog();
            }

            @Override
            public void onFail(String failMessage, int statusCode, boolean isCancelToalActivity) {
                MyToast.showToast(FeedbackOrderNewActivity.this, failMessage);
                cancelProgressDialog();
            }
        });
    }

    /**
     * The technician label uses the loaded nick, or is blank when there is none; the buyer is
     * always shown with a fixed label rather than a name.
     */
    private void refreshTargetView() {
        if (isTech) {
            if (!TextUtils.isEmpty(techNick)) {
                tvTarget.setText(String.format("技师：%s", techNick));
            } else {
                tvTarget.setText("");
            }
        } else {
            tvTarget.setText("用户：下单用户");
        }
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.feedback_btn_back) {
            finish();
        } else if (id == R.id.feedback_tv_target) {
            showSelectComplaintTargetDialog();
        } else if (id == R.id.feedback_btn_submit) {
            hideSoftInput();

            // Only a technician target needs an id here; a buyer target is not checked at this
            // step.
            if ((isTech && TextUtils.isEmpty(techId))) {
                MyToast.showDialog(this, "请选择投诉对象");
                return;
            }
            String content = etInput.getText().toString().trim();
            // Typed text or at least one selected tag is enough; the form is refused only when
            // both are empty.
            if (TextUtils.isEmpty(content) && mtvg.getSelectedCount() <= 0) {
                MyToast.showDialog(this, "请输入反馈内容");
                return;
            }

            // The input field is read on each submit while it is editable, so a corrected id
            // replaces a refused one. When an order id was passed, the field is disabled.
            if (etOrderId.isEnabled()) {
                // 如果没数据则从输入框获取
                orderId = etOrderId.getText().toString().trim();
            }

            // 图片上传
            checkedNeedUpload();
        } else if (id == R.id.feedback_iv_pic_1) {
            // Slot numbers are 1-based; showPicBig either opens the viewer on that picture or
            // opens the picker when the slot is the add button.
            showPicBig(1);
        } else if (id == R.id.feedback_iv_pic_2) {
            showPicBig(2);
        } else if (id == R.id.feedback_iv_pic_3) {
            showPicBig(3);
        } else if (id == R.id.price_unit_dialog_btn_close) {
            if (mComplaintTargetDialog != null)
                mComplaintTargetDialog.dismiss();
        } else if (id == R.id.price_unit_dialog_btn_confirm) {
            // Row 0 means the technician only when techId is set. Without a technician the list
            // holds just the buyer row, so index 0 then selects the buyer: for example, with
            // techId null and index 0, isTech becomes false.
            isTech = (mWheel_unit1.getCurrentItem() == 0 && techId != null);
            refreshTargetView();

            if (mComplaintTargetDialog != null)
                mComplaintTargetDialog.dismiss();
        }
    }


    /**
     * 展示选择投诉对象对话框
     */
    private void showSelectComplaintTargetDialog() {
        hideSoftInput();

        // The dialog needs a buyer id, so a tap before the order details arrive, or in free mode
        // without a user, does nothing.
        if(TextUtils.isEmpty(userId)) return;

        // Built once and then reused. The rows are fixed from techId and techNick at the first
        // opening, so later changes to them do not rebuild the list.
        if (mComplaintTargetDialog == null) {
            mComplaintTargetDialog = new Dialog(this, R.style.dialog_no_title);

            ArrayList<String> list = new ArrayList<>();
            if(!TextUtils.isEmpty(techId) && !TextUtils.isEmpty(techNick)){
                list.add(String.format("技师：%s", techNick));
            }
            list.add("用户：下单用户");

            // dialog样式
            View view = View.inflate(this, R.layout.view_price_sku_list_unit_dialog, null);
            mWheel_unit1 = view.findViewById(R.id.price_dialog_wheel_1);
            mWheel_unit1.setVisibleItems(5);//设置可见item数量
            UnitWheelAdapter unitWheelAdapter = new UnitWheelAdapter(this, list);
            mWheel_unit1.setViewAdapter(unitWheelAdapter);

            view.findViewById(R.id.price_unit_dialog_btn_close).setOnClickListener(this);
            view.findViewById(R.id.price_unit_dialog_btn_confirm).setOnClickListener(this);

            mComplaintTargetDialog.setContentView(view);
            Window window = mComplaintTargetDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.gravity = Gravity.BOTTOM;
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(wl);
                window.setWindowAnimations(R.style.shareDialogWindowAnim);
            }
        }

        // Preselects the current target: row 0 for the technician, row 1 for the buyer.
        mWheel_unit1.setCurrentItem(isTech ? 0 : 1);
        mComplaintTargetDialog.show();
    }

    /**
     * 查看图片
     */
    private void showPicBig(int position) {
        // position is the tapped slot, from 1 to 3. When that slot already holds a picture, the
        // viewer opens on all pictures at index position-1 with editing allowed, and its result
        // returns under request 101. For example, with one picture held, a tap on slot 2 fails the
        // check and opens the picker instead.
        if (imgs.size() >= position) {
            ArrayList<ShareData> list = new ArrayList<>();
            for (Uri uri : imgs) {
                ShareData data = new ShareData();
                data.setImgUrl(uri.toString());
                data.setType("0");
                list.add(data);
            }

            Intent intent = new Intent(FeedbackOrderNewActivity.this, TouchImageActivity.class);
            intent.putExtra("imageData", list);
            intent.putExtra("position", position - 1);
            intent.putExtra("isEdited", true);
            startActivityForResult(intent, 101);
        } else {
            // 新加图片
            DialogFactory.showPicSelectDialog(this);
        }
    }

    /**
     * Shows size+1 slots, with the last one as the add button, until all three hold pictures. For
     * example, with two pictures, slots 1 and 2 show them and slot 3 shows the add icon. A size
     * above 3 matches no case and leaves only the reset state.
     */
    private void refreshPicStatus() {
        setImageViewGone();
        switch (imgs.size()) {
            case 0: {
                // 显示第一张
                ivPic_1.setVisibility(View.VISIBLE);
                ivPic_1.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_complaint_upload_pic_add));

                break;
            }
            case 1: {
                // 显示两张
                ivPic_1.setVisibility(View.VISIBLE);
                ivPic_2.setVisibility(View.VISIBLE);
                ivPic_2.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_complaint_upload_pic_add));

                setImageViewPic(imgs.get(0), ivPic_1);

                break;
            }
            case 2: {
                // 显示三张
                ivPic_1.setVisibility(View.VISIBLE);
                ivPic_2.setVisibility(View.VISIBLE);
                ivPic_3.setVisibility(View.VISIBLE);
                ivPic_3.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.img_complaint_upload_pic_add));

                setImageViewPic(imgs.get(0), ivPic_1);
                setImageViewPic(imgs.get(1), ivPic_2);

                break;
            }
            case 3: {
                // 三张均为已选图片
                ivPic_1.setVisibility(View.VISIBLE);
                ivPic_2.setVisibility(View.VISIBLE);
                ivPic_3.setVisibility(View.VISIBLE);

                setImageViewPic(imgs.get(0), ivPic_1);
                setImageViewPic(imgs.get(1), ivPic_2);
                setImageViewPic(imgs.get(2), ivPic_3);

                break;
            }
        }
    }

    /**
     * Resets the slots before each redraw: slot 1 visible, slots 2 and 3 INVISIBLE, so they keep
     * their layout space.
     */
    private void setImageViewGone() {
        ivPic_1.setVisibility(View.VISIBLE);
        ivPic_2.setVisibility(View.INVISIBLE);
        ivPic_3.setVisibility(View.INVISIBLE);
    }

    private void setImageViewPic(Uri uri, ImageView view) {
        MyImageLoader.getInstance().loadRoundCenterImageE(this, uri.toString(), R.mipmap.img_pic_default, 5, view);
    }

    /**
     * Called once from submit and again after each successful upload, so pictures go up one by one
     * in list order; only when none is left does the form get posted.
     */
    private void checkedNeedUpload() {
        int index = findNeedUploadUrlIndex();
        if (index != -1) {
            uploadPicUrl(index);
        } else {
            submitFeedback();
        }
    }

    /**
     * Shows the progress dialog for each upload. On success the returned URL in the data field
     * replaces the local Uri at the same index, and the chain continues from the next local
     * picture.
     */
    private void uploadPicUrl(final int index) {
        Uri uri = imgs.get(index);
        showProgressDialog();
        UserManager.getInstance(this).loadComplainNoteImgUpload(uri, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                String picUrl = result.optString("data");
                try {
                    Uri netUri = UriUtils.getUriByString(picUrl);
                    imgs.set(index, netUri);

                    checkedNeedUpload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String failMessage, int statusCode, boolean isCancelToalActivity) {
                // A failure stops the chain. Pictures uploaded so far keep their http Uris, so the
                // next submit resumes at the first picture that is still local.
                MyToast.showToast(FeedbackOrderNewActivity.this, failMessage);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Returns the index of the first entry that is not an http path, or -1 when all are. For
     * example, [http, content, file] gives 1.
     */
    private int findNeedUploadUrlIndex() {
        int index = -1;
        for (int i = 0; i < imgs.size(); ++i) {
            String uriStr = imgs.get(i).toString();
            if (!Util.checkIsHttpPath(uriStr)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 提交投诉内容
     */
    private void submitFeedback() {
        showProgressDialog();

        // Without a logged-in user, a local login is tried, and on success this method runs again
        // from the start; on failure the progress dialog is closed and nothing is posted.
        if (DaowayApplication.getLoginUser() == null) {
            UserManager.getInstance(this).loginFromLocal(new UserManager.LoginListener() {
                @Override
                public void onSuccess(User user) {
                    submitFeedback();
                }

                @Override
                public void onFail(String failMessage, int statusCode, boolean isCancelToalActivity) {
                    MyToast.showToast(FeedbackOrderNewActivity.this, failMessage, isCancelToalActivity);
                    cancelProgressDialog();
                }
            });
            return;
        }

        // 投诉内容
        String inputContent = etInput.getText().toString().trim();

        String uris;
        // Joins the http Uris with commas and then cuts the trailing comma, so "a," and "b,"
        // become "a,b". The upload chain has replaced every local entry before this point is
        // reached.
        if (imgs.size() > 0) {
            StringBuilder sbUrl = new StringBuilder();
            for (Uri uri : imgs) {
                String valueStr = uri.toString();
                if (Util.checkIsHttpPath(valueStr)) {
                    sbUrl.append(valueStr).append(",");
                }
            }

            String uriStr = sbUrl.toString();
            uris = uriStr.substring(0, uriStr.length() - 1);
        } else {
            uris = "";
        }

        // 提交
        String url = DaowayApplication.BASE_URL + "/daoway/rest/tipoff/add_seller";
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("serviceId", DaowayApplication.getServiceId());
        if (!TextUtils.isEmpty(orderId))
            params.addBodyParameter("orderId", orderId);
        if (!MyTextUtil.isEmptyString(uris))
            params.addBodyParameter("imgUrls", uris);

        // Tags are joined with a full-width comma, followed by the typed text after another one.
        // For example, the tag 技师爽约 with the text 迟到 gives "技师爽约，迟到".
        ArrayList<String> selectedTv = mtvg.getSelectedList();
        StringBuilder selectedStrs = new StringBuilder();
        for (int i = 0; i < selectedTv.size(); i++) {
            if (selectedStrs.length() > 0) selectedStrs.append("，");
            selectedStrs.append(selectedTv.get(i));
        }
        if (!MyTextUtil.isEmptyString(inputContent)) {
            if (selectedStrs.length() > 0) selectedStrs.append("，");

            selectedStrs.append(inputContent);
        }
        params.addBodyParameter("content", selectedStrs.toString());
        // The userId parameter carries the id of the complaint target: the technician's id, or the
        // buyer's id.
        if (isTech) {
            if (techId != null)
                params.addBodyParameter("userId", techId);
        } else {
            params.addBodyParameter("userId", userId);
        }

        DownloadTask t = new DownloadTask();
        t.mUrl = url;
        t.requestParams = params;
        t.mTag = "submitFeedback";
        t.mId = "submitFeedback";
        t.cookieStatus = 2;

        DownloadCenter.getInstance(this).start(t, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                cancelProgressDialog();

                showSubmitSuccessDialog();
            }

            @Override
            public void onFail(String failMessage, int statusCode, boolean isCancelToalActivity) {
                // isCancelToalActivity picks a dialog over a toast for the failure message.
                if (isCancelToalActivity) {
                    MyToast.showDialog(FeedbackOrderNewActivity.this, failMessage);
                } else {
                    MyToast.showToast(FeedbackOrderNewActivity.this, failMessage);
                }

                cancelProgressDialog();
            }
        });
    }

    /**
     * The positive button opens the complaint list and closes this form. The negative button has
     * no listener attached.
     */
    private void showSubmitSuccessDialog() {
        final MyConfirmDialog dialog = new MyConfirmDialog(FeedbackOrderNewActivity.this);
        dialog.setTitle("提交成功");
        dialog.setMessage("您的投诉已提交，请在“店铺-更多-投诉举报”中查看投诉记录与处理结果。");
        dialog.setNegativeButton("稍后再说", null);
        dialog.setPositiveButton("立即查看", v -> {
            Intent intent = new Intent(FeedbackOrderNewActivity.this, FeedbackOrderListActivity.class);
            startActivity(intent);
            dialog.dismiss();
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles three request codes: gallery picks arrive as a data Uri, camera shots are read
        // from the crop path, and request 101 carries the viewer's edited list.
        if (requestCode == ImageGetter.REQUEST_IMAGE) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    imgs.add(uri);
                    refreshPicStatus();
                }
            }
        } else if (requestCode == ImageGetter.TYPE_IMAGE) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Runs 10 ms later on the main thread. A missing or empty file is treated as a
            // cancelled capture, and nothing is added to imgs.
            handler.postDelayed(() -> {
                String cur = ImageGetter.getCurCutImagePath(FeedbackOrderNewActivity.this);
                File tempFile = new File(cur);
                if (tempFile.exists() && tempFile.length() > 0) {
                    Uri uri = Uri.fromFile(tempFile);
                    imgs.add(uri);
                    refreshPicStatus();
                } else {
                    MyToast.showToast(FeedbackOrderNewActivity.this, "取消拍照");
                }
            }, 10);
        } else if (requestCode == 101) {
            // The viewer's list replaces imgs completely, so pictures deleted there are dropped
            // here. If the extra is missing, imgs is kept as it was, and the slots are redrawn
            // either way.
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    ArrayList<ShareData> list = (ArrayList<ShareData>) data.getSerializableExtra("images");
                    if (list != null) {
                        imgs.clear();
                        for (ShareData d : list) {
                            imgs.add(UriUtils.getUriByString(d.getImgUrl()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                refreshPicStatus();
            }
        }
    }
}
