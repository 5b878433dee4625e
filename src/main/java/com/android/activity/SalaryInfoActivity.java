/*
 * Shows the salary settlement details for one order, whose id comes from the "order_id" intent
 * extra. Each onStart fetches the settlement details and the account records for that order in two
 * parallel requests. The details go into the shared orderDetails field and are drawn by
 * refreshContentView: step timeline, salary, status badge, technician card and note. The records
 * go into the records field and feed a RecyclerView whose height is computed up front. Note edits,
 * status reset and settlement submission post to the server, then refresh locally or reload.
 */
package com.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.ModifySalarySettlementDialog;
import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.AccountRecord;
import com.android.bean.OrderDetails;
import com.android.bean.TechSalayView;
import com.android.bean.Technician;
import com.android.bean.User;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.android.view.pullableview.PullableScrollView;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.lf.control.tools.GsonUtil;
import com.lf.view.tools.TimeText;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class SalaryInfoActivity extends MyBaseActivity{

    private String mOrderId;
    /**
     * Set from the "from_order_details" extra and defaulting to false; it decides whether tapping
     * the order item finishes this screen or opens a new order details screen.
     */
    private boolean isFromOrderDetails;
    private TextView tvTitleBill, tvTitleStatus, tvSettlementBill, tvStatus, tvSetBill, tvTechName, tvTechNote
            , tvTechLieveTag;
    private View ivTeamLeader, techNameLayout, nodataLayout;
    private ImageView ivTechPic, ivLevel;
    private LinearLayout stepLayout;
    private PullableScrollView mScrollView;

    private DecimalFormat df00;
    /**
     * Last alpha applied to the title views; it lets the scroll listener skip repeated updates
     * once the title is fully opaque.
     */
    private int currentAlpha;

    private RecyclerView accountRecordListView;
    /**
     * Replaced on each successful account-list response, then rendered by refreshRecyclerView.
     */
    private ArrayList<AccountRecord> records = new ArrayList<>();
    /**
     * Passed to every AccountRecordAdapter that refreshRecyclerView builds.
     */
    private final DiffUtil.ItemCallback<AccountRecord> diffCallback = new DiffUtil.ItemCallback<AccountRecord>() {
        @Override
        public boolean areItemsTheSame(AccountRecord oldItem, AccountRecord newItem) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(AccountRecord oldItem, AccountRecord newItem) {
            return false;
        }
    };

    /**
     * Null until the first successful salary response with a "data" object; refreshContentView,
     * the note dialog and the set-bill click all read it.
     */
    private OrderDetails orderDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the base activity can read it during its own setup.
        statusbarStyle = 1;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_info);
        mOrderId = getIntent().getStringExtra("order_id");
        isFromOrderDetails = getIntent().getBooleanExtra("from_order_details", false);

        tvTitleBill = findViewById(R.id.salary_info_tv_title_bill);
        tvTitleStatus = findViewById(R.id.salary_info_tv_title_status);
        tvSetBill = findViewById(R.id.salary_info_tv_set_bill);
        // Clicks on this view reach myOnClick through the activity listener, in the
        // salary_info_tv_set_bill branch.
        tvSetBill.setOnClickListener(this);
        tvSettlementBill = findViewById(R.id.salary_info_tv_bill);
        tvStatus = findViewById(R.id.salary_info_tv_status);
        stepLayout = findViewById(R.id.salary_info_step_layout);
        ivTechPic = findViewById(R.id.salary_info_tech_iv_pic);
        techNameLayout = findViewById(R.id.salary_info_tech_name_layout);
        tvTechName = findViewById(R.id.salary_info_tech_tv_name);
        ivTeamLeader = findViewById(R.id.salary_info_tech_iv_team_leader);
        ivLevel = findViewById(R.id.salary_info_tech_iv_level);
        tvTechNote = findViewById(R.id.salary_info_tech_tv_note);

        // Corner radius and stroke values here are in whatever units
        // MyTextUtil.getGradientDrawable expects; they are not converted from dp in this method.
        techNameLayout.setBackground(MyTextUtil.getGradientDrawable(Color.WHITE, 10, 0xff4BBECE, 0.5f));
        ivLevel.setBackground(MyTextUtil.getGradientDrawable(0xff4BBECE, new float[]{10, 0, 0, 10}));
        ivTeamLeader.setBackground(MyTextUtil.getGradientDrawable(0xffDFF3F6, new float[]{7, 7, 7, 7}));

        // Gives the name pill a minimum width and caps the name text at 56 dp, so long names stay
        // inside the pill.
        techNameLayout.setMinimumWidth(DisplayUtil.dip2px_scale(this,60));
        tvTechName.setMaxWidth(DisplayUtil.dip2px_scale(this, 56));

        tvTechLieveTag = findViewById(R.id.salary_info_tech_tv_leave_tag);
        tvTechLieveTag.setBackground(MyTextUtil.getGradientDrawable(0xffEC232C, new float[]{8, 8, 8, 2}));

        accountRecordListView = findViewById(R.id.salary_info_list_account_record);
        accountRecordListView.setLayoutManager(new LinearLayoutManager(this));
        nodataLayout = findViewById(R.id.salary_info_order_record_nodata);

        mScrollView = findViewById(R.id.salary_info_scrollview);

        // df00 formats both the salary header and each record's bill amount.
        df00 = Util.getDecimalFormat00();

        // Only wires up the scroll listener and starts the title hidden; data loading waits for
        // onStart.
        scrollViewSet();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in onCreate refetches whenever the screen becomes visible
        // again, for example after returning from the withdrawal logs screen.
        loadSalaryInfo();
    }

    private void scrollViewSet() {
        mScrollView.setRange(DisplayUtil.dip2px(this, 80));
        mScrollView.setOnTouchEventMoveListenre(new PullableScrollView.OnTouchEventMoveListenre() {
            @Override
            public void onSlide(int arg) {
                // Maps scroll distance to alpha at 1.38 per unit. For example, arg 100 gives 138.
                // arg 185 gives 255.3, which truncates to 255; beyond that the value is clamped.
                int alpha = (int) (arg * 1.38f);
                if (alpha > 255) alpha = 255;

                // Once the title is already fully opaque, further scrolling would only reapply the
                // same alpha, so it returns early.
                if (alpha==255 && currentAlpha==255) {
                    return;
                }

                currentAlpha = alpha;
                setTitleSlide(alpha);
            }

            @Override
            public void onSlideUp(int arg1, int arg2) {

            }

            @Override
            public void onSlideDwon(int arg1, int arg2) {

            }
        });
        // Starts with both title views fully transparent until the user scrolls.
        setTitleSlide(0);
    }

    private void setTitleSlide(int alpha){
        // Snaps near-opaque values to full opacity. With the 1.38 factor, arg 168 gives alpha 231,
        // which is already shown as 255.
        if (alpha > 230) {
            alpha = 255;
        }
        tvTitleBill.setAlpha(alpha/255f);
        tvTitleStatus.setAlpha(alpha/255f);
    }

    /**
     * Draws every orderDetails-driven view; it does nothing while orderDetails is null. It runs
     * again after each reload and after a note save, so each section fully resets its own views.
     */
    private void refreshContentView() {
        if (orderDetails != null) {
            // step
            ArrayList<OrderDetails.SettleStatusViewEntity> list = orderDetails.getSettleStatusView();
            if (list != null && list.size() > 0) {
                stepLayout.setVisibility(View.VISIBLE);
                // Clears the old step views first, because each reload would otherwise append a
                // second copy of the timeline.
                stepLayout.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    OrderDetails.SettleStatusViewEntity step = list.get(i);
                    View stepView = createStepItemView(step, i);
                    stepLayout.addView(stepView);
                }
            }else {
                stepLayout.setVisibility(View.GONE);
            }
            // 技师工资
            TechSalayView techSalayView = orderDetails.getTechSalayView();
            if (techSalayView != null) {
                // The same formatted string is used for the header, with the currency suffix, and
                // for the large salary text.
                String salary = df00.format(techSalayView.getSalary());
                tvTitleBill.setText(String.format("%s元", salary)); // 标题金额
                tvSettlementBill.setText(salary); // 技师工资
                // 状态
                String status = orderDetails.getSettleStatusName(); // 交易状态(已结算/待结算/待技师提现)
                if (!MyTextUtil.isEmptyString(status)) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(status);
                    tvTitleStatus.setVisibility(View.VISIBLE);
                    tvTitleStatus.setText(status);
                    // Status names outside the listed ones keep 0 as the background color passed
                    // to setViewBackgroundDrawable.
                    int backgroundColor = 0;
                    if (TextUtils.equals(status, "已结算")
                            || TextUtils.equals(status, "已打款")) {
                        backgroundColor= 0xff29D472;
                    }else if (TextUtils.equals(status, "待结算")
                            || TextUtils.equals(status, "待打款")) {
                        backgroundColor= 0xffEC232C;
                    }else if (TextUtils.equals(status, "待技师提现")) {
                        backgroundColor= 0xffF3781B;
                    }
                    tvStatus.setTextColor(Color.WHITE);
                    MyTextUtil.setViewBackgroundDrawable(tvStatus, backgroundColor, 3);

                    tvTitleStatus.setTextColor(Color.WHITE);
                    MyTextUtil.setViewBackgroundDrawable(tvTitleStatus, backgroundColor, 3);

                } else {
                    tvStatus.setVisibility(View.GONE);
                    tvTitleStatus.setVisibility(View.GONE);
                }

                // Only the "NEW" status shows the set-bill button; requestResetSalaryStatus posts
                // that same status.
                if (TextUtils.equals(techSalayView.getStatusId(), "NEW")) { // 待结算，显示设置按钮
                    tvSetBill.setVisibility(View.VISIBLE);
                } else {
                    tvSetBill.setVisibility(View.GONE);
                }
            }
            // technician
            Technician technician = orderDetails.getTv();
            if (technician != null) {
                tvTechName.setTextColor(ContextCompat.getColor(this, R.color.text_1));
                MyImageLoader.getInstance().loadCircleImagePH(getContext(), technician.getPhotoURL()
                        , R.mipmap.img_tech_list_default_icon, ivTechPic);
                String techName = MyTextUtil.getStringDefaultEmpty(technician.getName());
                tvTechName.setText(techName);
                ivTeamLeader.setVisibility(technician.checkTechIsTeamLeader() ? View.VISIBLE : View.GONE);

                // A result of -1 means the level has no icon, and the level view is hidden.
                int levelDrawableId = getTechLevelDrawableResId(technician.getTechLevel());
                if (levelDrawableId != -1) {
                    ivLevel.setImageResource(levelDrawableId);
                    ivLevel.setVisibility(View.VISIBLE);
                } else {
                    ivLevel.setVisibility(View.GONE);
                }

                // A technician whose service id differs from the logged-in service's id gets the
                // leave tag placed after the name.
                if (TextUtils.equals(technician.getServiceId(), DaowayApplication.getServiceId())) {
                    tvTechLieveTag.setVisibility(View.GONE);
                }else {
                    // 非本企业技师，技师name后面显示“离职”标签
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        try {
                            tvTechLieveTag.setVisibility(View.VISIBLE);
                            // Centers on half the pill width, using at least 70 dp, then adds 5
                            // dp. For example, at density 3 with a measured width of 150 px,
                            // max(150, 210) / 2 + 15 = 120 px. An unmeasured width of 0 falls back
                            // to the 70 dp value.
                            int leftMargin = Math.max(techNameLayout.getMeasuredWidth(), DisplayUtil.dip2px(this, 70f)) / 2 + DisplayUtil.dip2px(this, 5);
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tvTechLieveTag.getLayoutParams();
                            lp.gravity = Gravity.START;
                            lp.leftMargin = leftMargin;
                            tvTechLieveTag.setLayoutParams(lp);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, 100);
                }
            } else {
                // Without a technician the card shows a placeholder image and name, and hides the
                // leader and level badges. The leave tag's visibility is left as it was.
                ivTechPic.setImageResource(R.mipmap.img_salary_no_tech);
                tvTechName.setText("无技师");
                tvTechName.setTextColor(ContextCompat.getColor(this, R.color.text_5));
                ivTeamLeader.setVisibility(View.GONE);
                ivLevel.setVisibility(View.GONE);
            }
            // tech note
            String ownerNote = orderDetails.getOwnerNote();
            if (!MyTextUtil.isEmptyString(ownerNote)) {
                tvTechNote.setText(String.format("备注：%s", ownerNote));
                tvTechNote.setVisibility(View.VISIBLE);
            }else {
                tvTechNote.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one timeline row. The index decides the top connector and the step image. A positive
     * date marks the step as reached and shows its formatted time. The click and finish flags
     * style the optional action button.
     */
    private View createStepItemView(OrderDetails.SettleStatusViewEntity step, int index){
        View view = View.inflate(this, R.layout.item_salary_step_layout, null);
        View topLine = view.findViewById(R.id.salary_info_step_top_line);
        // Hides the connector above the first row, so the line starts between the first and second
        // steps.
        topLine.setVisibility(index==0? View.GONE : View.VISIBLE);
        ImageView ivStep = view.findViewById(R.id.salary_info_iv_step);
        TextView tvStepText = view.findViewById(R.id.salary_info_tv_step_text);
        TextView tvStepTime = view.findViewById(R.id.salary_info_tv_step_time);
        TextView tvStepDesc = view.findViewById(R.id.salary_info_tv_step_desc);
        TextView tvStepBtn = view.findViewById(R.id.salary_info_tv_step_btn);
        View ivArrow = view.findViewById(R.id.salary_info_iv_arrow);

        tvStepText.setText(MyTextUtil.getStringDefaultEmpty(step.getTitle()));

        setDescStyle(tvStepDesc, step.getDescription());

        if (step.getDate() > 0) { // 点亮
            ivStep.setImageResource(getStepImgRes(true, index));
            tvStepText.setBackground(MyTextUtil.getGradientDrawable(0xffE7F6F8, new float[]{0, 5, 5, 0}));
            tvStepText.setTextColor(ContextCompat.getColor(this, R.color.text_theme_color));

            // Formats the millisecond timestamp in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            String date = format.format(new Date(step.getDate()));
            tvStepTime.setText(date);

        }else {
            ivStep.setImageResource(getStepImgRes(false, index));
            tvStepText.setBackground(MyTextUtil.getGradientDrawable(0xffF5F5F5, new float[]{0, 5, 5, 0}));
            tvStepText.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        }

        String btnText = step.getButton(); // 按钮文案
        if (!MyTextUtil.isEmptyString(btnText)) {
            tvStepBtn.setText(btnText);

            // With click 0, no listener is attached and the button is display only. Click values
            // other than 0 or 1 leave the button text set but unstyled.
            if (step.getClick() == 0) { // btn不可点击
                tvStepBtn.setBackgroundResource(R.drawable.view_shape_r5_gray_bg);
                if (step.getFinish() == 0) { // 未完成
                    tvStepBtn.setTextColor(ContextCompat.getColor(this, R.color.text_desc));
                } else {
                    tvStepBtn.setTextColor(ContextCompat.getColor(this, R.color.text_theme_color));
                }
            }else if (step.getClick() == 1) { // btn可点击
                tvStepBtn.setOnClickListener(v -> {
                    // Util.isFastDoubleClick guards against rapid repeat taps sending duplicate
                    // settlement requests.
                    if (!Util.isFastDoubleClick()) {
                        if (TextUtils.equals(step.getName(), "tech_salary")) {
                            // 技师工资
                            requestSubmitSettlement(4);
                        }else if (TextUtils.equals(step.getName(), "techn_withdraw")) {
                            // 技师提现
                            openWithdrawActivity(step.getWithdrawId());
                        }
                    }
                });

                if (step.getFinish() == 0) { // 未完成
                    tvStepBtn.setTextColor(ContextCompat.getColor(this, R.color.text_2));
                    tvStepBtn.setBackgroundResource(R.drawable.view_shape_r5_blue_bg);
                } else {
                    tvStepBtn.setTextColor(ContextCompat.getColor(this, R.color.text_theme_color));
                    tvStepBtn.setBackgroundResource(R.drawable.view_shape_r5_gray_bg);
                    ivArrow.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivArrow.getLayoutParams();
                    // Centers the arrow relative to a 100 dp button slot. For example, at density
                    // 3 the slot is 300 px; a 120 px text width gives a right margin of (300 −
                    // 120) / 2 = 90 px.
                    lp.rightMargin = (DisplayUtil.dip2px(this, 100) - MyTextUtil.getStringWidth(tvStepBtn)) / 2;
                }
            }
        }

        return view;
    }

    /**
     * Passes the step's withdraw id as the "batch_id" extra.
     */
    private void openWithdrawActivity(String batchId) {
        Intent intent = new Intent(this, TechWithdrawalLogsActivity.class);
        intent.putExtra("batch_id", batchId);
        startActivity(intent);
    }

    /**
     * Index 0 and index 1 get their own images, and every later index reuses the third pair.
     * isFinish picks the lit or unlit variant.
     */
    private int getStepImgRes(boolean isFinish, int index) {
        if (index == 0) {
            if (isFinish) {
                return R.mipmap.img_salary_step_1_1;
            }else {
                return R.mipmap.img_salary_step_1_0;
            }
        }
        if (index == 1) {
            if (isFinish) {
                return R.mipmap.img_salary_step_2_1;
            }else {
                return R.mipmap.img_salary_step_2_0;
            }
        }
        if (isFinish) {
            return R.mipmap.img_salary_step_3_1;
        }else {
            return R.mipmap.img_salary_step_3_0;
        }
    }

    /**
     * Maps the level strings "T0" through "T7" to icons. Empty, null or any other value returns
     * -1.
     */
    protected int getDrawableResId(String level) {
        if (MyTextUtil.isEmptyString(level)) {
            return -1;
        }
        switch (level) {
            case "T7":
                return R.mipmap.img_salary_tech_t7;
            case "T6":
                return R.mipmap.img_salary_tech_t6;
            case "T5":
                return R.mipmap.img_salary_tech_t5;
            case "T4":
                return R.mipmap.img_salary_tech_t4;
            case "T3":
                return R.mipmap.img_salary_tech_t3;
            case "T2":
                return R.mipmap.img_salary_tech_t2;
            case "T1":
                return R.mipmap.img_salary_tech_t1;
            case "T0":
                return R.mipmap.img_salary_tech_t0;
        }
        return -1;
    }

    /**
     * Bolds and darkens each matched keyword in the description. An empty value returns before
     * setText, so the view keeps whatever text it already had.
     */
    private void setDescStyle(TextView tv, String value) {
        if (MyTextUtil.isEmptyString(value)) {
            return;
        }
        SpannableString ss = new SpannableString(value);
        // Alternatives are tried left to right at each position, and matches do not overlap. In
        // "绑定支付宝账户" the match starts at "绑", so the whole phrase is styled as one span rather than
        // just "支付宝".
        Pattern pattern = Pattern.compile("钱包|支付宝|银行卡|商家结算卡|绑定支付宝账户");
        Matcher matcher = pattern.matcher(value);
        while (matcher.find()) {
            setSpanStyle(ss, matcher.start(), matcher.end());
        }
        tv.setText(ss);
    }

    private void setSpanStyle(SpannableString ss, int start, int end) {
        // EXCLUSIVE_EXCLUSIVE keeps each span from growing when text is inserted at its edges.
        ss.setSpan(new ForegroundColorSpan(0xff212121), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Builds a fresh adapter on each call. It sets the list height explicitly from per-item
     * estimates so the whole list lays out inside the scroll view.
     */
    private void refreshRecyclerView() {
        int size = records.size();
        if (size > 0) {
            nodataLayout.setVisibility(View.GONE);
            accountRecordListView.setVisibility(View.VISIBLE);
            AccountRecordAdapter adapter = new AccountRecordAdapter(diffCallback);

            // Scale factor against a 414 dp reference width. For example, a screen exactly 414 dp
            // wide gives 1.0.
            float range =  Util.getScreenWidth(this) / DisplayUtil.dip2px_f(this, 414);
            int itemViewHeight = 0;
            for (AccountRecord item : records) {
                if (TextUtils.isEmpty(item.getTitle())) {
                    // The compound assignment truncates the float product to int on each step.
                    // Rows with no title use the shorter 63.3 dp estimate, matching the adapter
                    // hiding mTitle for empty titles.
                    itemViewHeight += DisplayUtil.dip2px(getContext(), 63.3f) * range;
                }else {
                    itemViewHeight += DisplayUtil.dip2px(getContext(), 84.3f) * range;
                }
            }
            // Adds a fixed 9 dp margin. For example, at density 3 and range 1.0, one titled and
            // one untitled record come to roughly 253 + 190 + 27 = 470 px.
            itemViewHeight += DisplayUtil.dip2px(getContext(), 9f);

            ViewGroup.LayoutParams lp = accountRecordListView.getLayoutParams();
            lp.height = itemViewHeight;
            accountRecordListView.setLayoutParams(lp);

            adapter.submitList(records);
            accountRecordListView.setAdapter(adapter);
        }else {
            // An empty list shows the no-data placeholder instead of the RecyclerView.
            nodataLayout.setVisibility(View.VISIBLE);
            accountRecordListView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts two independent requests. The progress dialog is closed only by the salary request,
     * and the account-list request only toasts on failure. The two responses can arrive in either
     * order, because each updates its own views.
     */
    private void loadSalaryInfo(){
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/salary/" + mOrderId;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadSalaryInfo";
        task.mId = task.mTag;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject result) {
                JSONObject jData = result.optJSONObject("data");
                // A response without "data" leaves orderDetails unchanged, and the screen is
                // redrawn from the previous value.
                if (jData != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    orderDetails = gson.fromJson(jData.toString(), OrderDetails.class);
                }
                refreshContentView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String error, int flag, boolean isShowUser) {
                MyToast.showToast(SalaryInfoActivity.this, error);
                cancelProgressDialog();
            }
        });

        // account records
        String urlOR = DaowayApplication.BASE_URL + "/daoway/rest/account/" + mOrderId + "/accountList";
        new StringBuilder(urlOR);
        String userId = DaowayApplication.getLoginUserId();
        User user = DaowayApplication.getUser(false);
        String type = null;
        if (user != null && !MyTextUtil.isEmptyString(user.getId())) {
            type = user.getUserId();
        }
        DownloadTask taskOR = new DownloadTask();
        taskOR.mUrl = urlOR;
        taskOR.mTag = "accountList";
        taskOR.mId = taskOR.mTag;
        taskOR.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(taskOR, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject result) {
                String data = result.optString("data");
                // The records field is replaced wholesale, not merged, so stale rows from an
                // earlier load are dropped.
                records = GsonUtil.jsonToArrayList(data, AccountRecord.class);
                refreshRecyclerView();
            }

            @Override
            public void onFail(String error, int flag, boolean isShowUser) {
                MyToast.showToast(SalaryInfoActivity.this, error);
            }
        });
    }

    @Override
    protected void myOnClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.salary_info_btn_back) { // 返回
            finish();
        }else if (viewId == R.id.salary_info_btn_note) { // 备注
            showEditNoteDialog();
        }else if (viewId == R.id.salary_info_btn_reset) { // 技师工资重置

            // Confirming calls requestResetSalaryStatus, which receives this dialog so it can be
            // dismissed once the reset succeeds.
            MyConfirmDialog dialog = new MyConfirmDialog(this);
            dialog.setTitle("状态重置");
            dialog.setMessage("结算状态重置为“待结算”后可重新发起结算，确定重置吗？");
            dialog.setNegativeButton("取消", null);
            dialog.setPositiveButton("确定", dialog1 -> {
                requestResetSalaryStatus(dialog);
            });
        }else if (viewId == R.id.salary_info_tv_set_bill) { // 设置结算
            if (orderDetails != null) {
                // Uses the actual income bill as the base amount, and falls back to the total
                // price when the income bill is exactly zero.
                double bill = orderDetails.getOrderPayment().getActual_income_bill().getBill();
                if (bill == 0) {
                    bill = orderDetails.getOrderPayment().getTotle_price().getBill();
                }
                new ModifySalarySettlementDialog(this, mOrderId, bill, orderDetails.getTechSalayView().getSalary(),
                        new ModifySalarySettlementDialog.MyOnSalarySettlementListener() {
                            @Override
                            public void onResult(double totalBill) {
                                // Reloads from the server after a change, rather than patching the
                                // local salary.
                                loadSalaryInfo();
                            }

                            @Override
                            public void onDismissDialog() {
                                // The 300 ms delay lets the dialog finish closing before the
                                // keyboard is hidden.
                                new Handler(Looper.getMainLooper()).postDelayed(SalaryInfoActivity.this::hideSoftInput, 300);
                            }
                        });
            }
        }else if (viewId == R.id.salary_info_order_item_layout) {
            // When opened from order details, finishing returns to that screen instead of stacking
            // a second copy of it.
            if (isFromOrderDetails) {
                finish();
            }else {
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                intent.putExtra("order_id", mOrderId);
                startActivity(intent);
            }
        }
    }

    private void showEditNoteDialog() {
        // Needs the loaded details to prefill the current note.
        if (orderDetails == null) {
            return;
        }
        Dialog dialog = new Dialog(this, R.style.dialog_no_title);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_salary_edit_note);

        TextView tvCount = dialog.findViewById(R.id.cm_tv_count);
        EditText etInput = dialog.findViewById(R.id.cm_et_input);
        etInput.addTextChangedListener(new MySimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Shows the running length against 200, for example "37/200".
                tvCount.setText(String.format("%s/200", s.length()));
            }
        });
        dialog.findViewById(R.id.cm_btn_close).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.cm_btn_publish).setOnClickListener(view -> {
            String note = etInput.getText().toString();
            // The dialog stays open until the save succeeds, so a failed save keeps the typed text
            // for another try.
            requestTechNote(dialog, note);
        });
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (Util.getScreenWidth(this) * 0.8);
        }
        // The text is set after the watcher is attached, so the counter also reflects the
        // prefilled note.
        etInput.setText(MyTextUtil.getStringDefaultEmpty(orderDetails.getOwnerNote()));
        etInput.requestFocus(200);
        dialog.show();
        // Shows the keyboard 300 ms after the dialog opens.
        new Handler(Looper.getMainLooper()).postDelayed(this::showSoftInput, 300);
    }

    /**
     * Posts the note for this order as the logged-in user. On success it updates the cached
     * orderDetails and redraws, instead of refetching.
     */
    private void requestTechNote(Dialog dialog, String note) {
        String url = DaowayApplication.BASE_URL + "/daoway/rest/order/add_owner_note/" + mOrderId;
        RequestParams params = new RequestParams("POST");
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("note", note);

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "requestTechNote";
        task.mId = task.mTag;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject result) {
                MyToast.showToast(SalaryInfoActivity.this, "保存成功");
                if (orderDetails != null) {
                    orderDetails.setOwnerNote(note);
                }
                refreshContentView();
                cancelProgressDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFail(String error, int flag, boolean isShowUser) {
                MyToast.showToast(SalaryInfoActivity.this, error);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Posts status "NEW" for this order; a successful reset reloads everything, which brings back
     * the set-bill button.
     */
    private void requestResetSalaryStatus(MyConfirmDialog dialog2) {
        String url = DaowayApplication.BASE_URL + "/daoway/rest/salary/" + DaowayApplication.getLoginUserId()
                + "/reset_salary_status";
        RequestParams params = new RequestParams("POST");
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("status", "NEW");
        params.addBodyParameter("orderIds", mOrderId);

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "requestTechNote";
        task.mId = task.mTag;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject result) {
                MyToast.showToast(SalaryInfoActivity.this, "重置成功");
                loadSalaryInfo();
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }

            @Override
            public void onFail(String error, int flag, boolean isShowUser) {
                MyToast.showToast(SalaryInfoActivity.this, error);
                cancelProgressDialog();
            }
        });
    }

    /**
     * The type selects the endpoint: 1, 3 and 4 have their own paths, and any other value uses the
     * fallback path. Type 1 expects a "payUrl" to open externally; other types show a toast and
     * reload.
     */
    private void requestSubmitSettlement(int type) {
        String baseUrl = DaowayApplication.BASE_URL;
        String url;
        if (type == 1) {
            url = baseUrl + "/daoway/rest/settleAlipay/accounts";
        }else if (type == 3) {
            url = baseUrl + "/daoway/rest/salary/daoway_accounts";
        }else if (type == 4) {
            url = baseUrl + "/daoway/rest/salary/accounts/tech";
        }else {
            url = baseUrl + "/daoway/rest/myxbx/accountService";
        }
        RequestParams params = new RequestParams("POST");
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        params.addBodyParameter("orderIds", mOrderId);

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "requestSubmitSettlement";
        task.mId = task.mTag;
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject result) {
                cancelProgressDialog();
                if (type == 1) {
                    try {
                        // optString yields an empty string when "payUrl" is absent. The try block
                        // catches failures from startActivity, such as no app being able to handle
                        // the URI.
                        String url = result.optString("payUrl");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    MyToast.showToast(SalaryInfoActivity.this, "提交成功");
                    loadSalaryInfo();
                }
            }

            @Override
            public void onFail(String error, int flag, boolean isShowUser) {
                MyToast.showToast(SalaryInfoActivity.this, error, isShowUser);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Caches the row's subviews once per holder, so binding does no repeated lookups.
     */
    public static class VH extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;
        TextView mTransferType;
        TextView mPayId;
        TextView mTitle;
        TextView mBill;
        TimeText mCreatetime;
        View mLine;

        public VH(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon);
            mName = itemView.findViewById(R.id.name);
            mTransferType = itemView.findViewById(R.id.transferType);
            mPayId = itemView.findViewById(R.id.payId);
            mTitle = itemView.findViewById(R.id.title);
            mBill = itemView.findViewById(R.id.bill);
            mCreatetime = itemView.findViewById(R.id.createtime);
            mLine = itemView.findViewById(R.id.line);
        }
    }

    /**
     * An inner class so that binding can use the activity's df00 formatter and resources.
     */
    public class AccountRecordAdapter extends ListAdapter<AccountRecord, VH> {

        protected AccountRecordAdapter(@NonNull DiffUtil.ItemCallback<AccountRecord> diffCallback) {
            super(diffCallback);
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(View.inflate(getContext(), R.layout.layout_item_account_record, null));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            AccountRecord item = getItem(position);
            // Records named "店铺" get the shop icon; every other name, including null, gets the
            // technician icon.
            if ("店铺".equals(item.getName())) {
                holder.mIcon.setImageResource(R.mipmap.icon_round_shop);
            }else {
                holder.mIcon.setImageResource(R.mipmap.icon_round_tech);
            }

            // Shows "name-type" when a type exists; otherwise only the name, with null shown as
            // empty.
            if (!MyTextUtil.isEmptyString(item.getType())) {
                holder.mName.setText(String.format("%s-%s", MyTextUtil.getStringDefaultEmpty(item.getName())
                        , item.getType()));
            }else {
                holder.mName.setText(MyTextUtil.getStringDefaultEmpty(item.getName()));
            }

            holder.mTransferType.setText(MyTextUtil.getStringDefaultEmpty(item.getTransferTypeText()));
            holder.mPayId.setText(MyTextUtil.getStringDefaultEmpty(item.getPayId()));
            if (MyTextUtil.isEmptyString(item.getTitle())) {
                holder.mTitle.setVisibility(View.GONE);
            }else {
                holder.mTitle.setVisibility(View.VISIBLE);
                holder.mTitle.setText(item.getTitle());
            }

            // Positive bills use text_1, and zero or negative bills use text_5.
            if (item.getBill() > 0) { // 收入
                holder.mBill.setTextColor(getResources().getColor(R.color.text_1));
            }else {
                holder.mBill.setTextColor(getResources().getColor(R.color.text_5));
            }
            holder.mBill.setText(df00.format(item.getBill()));

            holder.mCreatetime.show(new Date(item.getCreatetime()));

            // Hides the divider under the last row only.
            if (position == getItemCount() - 1) {
                holder.mLine.setVisibility(View.GONE);
            }else {
                holder.mLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
