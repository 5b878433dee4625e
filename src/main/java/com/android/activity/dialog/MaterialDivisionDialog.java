/*
 * Runs a two-step material transfer. Step one takes a technician id, looks the technician up over
 * the network and stores the result in mTech; step two takes a quantity and posts it as a transfer
 * to that technician. The constructor only builds the dialog and wires its listeners; show(int)
 * must be called to display it, which sets the seller's total first and then opens step one. The
 * progress dialog, mTech and divisionStatus are shared by the two request methods and the views.
 * On dismissal the listener receives divisionStatus, which becomes true only after a transfer
 * succeeds.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.activity.MaterialStokeListActivity;
import com.android.application.DaowayApplication;
import com.android.bean.MateriaTech;
import com.android.control.manager.UserManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import org.json.JSONObject;

public class MaterialDivisionDialog {
    private Context context;
    /**
     * Stays null when the constructor exits early, and all three public methods check for that.
     */
    private MyBaseDialog mDialog;
    private View layout_1, layout_2;
    private EditText etTechId;
    private EditText etCount;
    private TextView tvTechId, tvTechTag, tvTechName;
    private MyProgressBarDialog mProgressDialog;

    /**
     * Seller's available quantity shown in step one; set by show(int).
     */
    private int totalNum;
    /**
     * Last technician found by a lookup; kept across show() calls so step one can prefill its id,
     * and required by submitMaterialCount.
     */
    private MateriaTech mTech;
    private View btnNextStep, btnSubmit;
    private TextView tvTotalNum;


    private boolean divisionStatus; // 是否划拨成功，关闭时回传给监听者

    public MaterialDivisionDialog(Context context, UserManager.MyOnCallBackListener listener) {
        this.context = context;
        // A null context or a finishing Activity leaves mDialog null, which turns show and dismiss
        // into no-ops.
        if (context == null) {
            return;
        }
        // A context that is not an Activity makes the cast throw ClassCastException, which is
        // swallowed, and construction continues.
        try {
            if (((Activity) context).isFinishing()) {
                return;
            }
        } catch (Exception e) {

        }
        mDialog = new MyBaseDialog(context, R.style.dialog_no_title);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.dialog_material_division_layout);

        mDialog.findViewById(R.id.dmd_iv_close).setOnClickListener(v -> dismiss());
        mDialog.findViewById(R.id.dmd_btn_see_detail).setOnClickListener(v -> {
            if (Util.isFastDoubleClick()) {
                return;
            }
            // 查看明细
            context.startActivity(new Intent(context, MaterialStokeListActivity.class));
        });
        layout_1 = mDialog.findViewById(R.id.dmd_layout_1);
        layout_2 = mDialog.findViewById(R.id.dmd_layout_2);
        tvTotalNum = mDialog.findViewById(R.id.dmd_tv_seller_quantity);
        etTechId = mDialog.findViewById(R.id.dmd_et_tech_id);
        tvTechId = mDialog.findViewById(R.id.dmd_tv_tech_id);
        etCount = mDialog.findViewById(R.id.dmd_et_count);
        tvTechName = mDialog.findViewById(R.id.dmd_tv_tech_name);
        tvTechTag = mDialog.findViewById(R.id.dmd_tv_tech_tag);
        btnNextStep = mDialog.findViewById(R.id.dmd_btn_next_step);
        btnSubmit = mDialog.findViewById(R.id.dmd_btn_submit);

        etTechId.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next step is enabled only while the id field is non-empty; half alpha marks the
                // disabled state.
                if (TextUtils.isEmpty(s)) {
                    btnNextStep.setEnabled(false);
                    btnNextStep.setAlpha(0.5f);
                } else {
                    btnNextStep.setEnabled(true);
                    btnNextStep.setAlpha(1);
                }
            }
        });


        etCount.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "0" is cleared at once; the setText call re-enters this watcher with
                // empty text, which disables Submit. Text such as "05" is not cleared here.
                if (TextUtils.equals(s, "0")) {
                    etCount.setText("");
                    return;
                }
                if (TextUtils.isEmpty(s)) {
                    btnSubmit.setEnabled(false);
                    btnSubmit.setAlpha(0.5f);
                } else {
                    btnSubmit.setEnabled(true);
                    btnSubmit.setAlpha(1);
                }
            }
        });
        // The keyboard's Next action on the id field triggers the same lookup as the Next step
        // button, but without the double-click guard.
        etTechId.setOnEditorActionListener((v, actionId, event) -> {
            // 按下一步时查询技师信息
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                requestNextPage();
                return true;
            }
            return false;
        });
        // The Next action on the quantity field only closes the keyboard; submitting still needs
        // the Submit button.
        etCount.setOnEditorActionListener((v, actionId, event) -> {
            // 按下一步时收起软键盘
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                etCount.clearFocus();
                hideSoftInput(v);
                return true;
            }
            return false;
        });

        btnNextStep.setOnClickListener(v -> {
            if (Util.isFastDoubleClick()) {
                return;
            }
            requestNextPage();
        });

        btnSubmit.setOnClickListener(v -> {
            if (Util.isFastDoubleClick()) {
                return;
            }
            // 提交划拨
            String mNum = etCount.getText().toString().trim();
            try {
                int value = Integer.parseInt(mNum);
                if (value == 0) {
                    MyToast.showToast("划拨数量不能为0");
                    return;
                }
                submitMaterialCount(value);
            } catch (Exception ignored) {

            }
        });

        // divisionStatus is read here, so submitMaterialCount must set it before it calls
        // dismiss().
        mDialog.setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onBack(divisionStatus);
            }
        });
        // 配置弹出框
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is the screen width divided by 1.38; for example, 1080 px gives 782 px after
            // truncation. showSecondStepView reuses the same ratio.
            lp.width = (int) (Util.getScreenWidth(context) / 1.38);
        }
    }

    private void requestNextPage() {
        loadTechnicianInfo(etTechId.getText().toString().trim());
    }

    /**
     * With a previous mTech the id field is refilled with its dwid; otherwise the field is cleared
     * and focused after a delay.
     */
    private void showFirstStepView() {
        layout_1.setVisibility(View.VISIBLE);
        layout_2.setVisibility(View.GONE);
        // 刷新界面数据
        tvTotalNum.setText(String.valueOf(totalNum));
        if (mTech != null) {
            etTechId.setText(MyTextUtil.getStringDefaultEmpty(mTech.getDwid()));
        } else {
            etTechId.setText("");
            setEditTextFocus(etTechId);
        }
    }

    /**
     * Fills step two from the looked-up technician and clears the quantity. Own-shop technicians
     * get a teal tag and their full name; others get an orange tag and a masked name.
     */
    private void showSecondStepView(MateriaTech tech) {
        layout_2.setVisibility(View.VISIBLE);
        layout_1.setVisibility(View.GONE);

        tvTechId.setText(MyTextUtil.getStringDefaultEmpty(tech.getDwid()));
        String techName = MyTextUtil.getStringDefaultEmpty(tech.getTechName());
        etCount.setText("");

        // Only the exact own-shop type string takes this branch; any other type, or null, is
        // treated as an outside technician.
        if (TextUtils.equals(tech.getType(), "本店技师")) {
            // 本店
            tvTechTag.setText("本店技师");
            tvTechTag.setTextColor(0xFF4BBECE);
            tvTechTag.setBackground(MyTextUtil.getGradientDrawable(0xFFFFFFFF, 3, 0xFF4BBECE, 0.5f));
            if (techName.length() > 5) {
                // 设置一下宽度
                int techNameMaxWidth = (int) (Util.getScreenWidth(context) / 1.38 - DisplayUtil.dip2px(context,16 + 16 + 10 + 84));
                tvTechName.setMaxWidth(techNameMaxWidth);
            }
        } else {
            tvTechTag.setText("店外技师");
            tvTechTag.setTextColor(0xFFF39A00);
            tvTechTag.setBackground(MyTextUtil.getGradientDrawable(0xFFFFFFFF, 3, 0xFFF39A00, 0.5f));
            if (!TextUtils.isEmpty(techName)) {
                StringBuilder mName = new StringBuilder();
                // Appends one star for each character except the last, stopping at four stars,
                // then adds the last character: "abc" becomes "**c", "abcdefgh" becomes "****h",
                // and a one-character name is shown unmasked.
                for (int i = 0; i < techName.length() - 1; i++) {
                    mName.append("*");
                    if (mName.length() >= 4) {
                        break;
                    }
                }
                mName.append(techName.substring(techName.length() - 1));
                techName = mName.toString();
            }
        }
        // An empty name hides the view instead of showing blank text.
        if (MyTextUtil.isEmptyString(techName)) {
            tvTechName.setVisibility(View.GONE);
        } else {
            tvTechName.setVisibility(View.VISIBLE);
            tvTechName.setText(techName);
        }
        setEditTextFocus(etCount);
    }

    private void setEditTextFocus(EditText mET) {
        if (mET != null) {
            // Focus and the keyboard are requested 200 ms later on the main thread, not during the
            // current call.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                mET.requestFocus();
                showSoftInput(mET);
            }, 200);
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show(int mTotalNum) {
        // Ignored when construction aborted or the dialog is already showing, so totalNum changes
        // only on a fresh show.
        if (mDialog == null || mDialog.isShowing()) {
            return;
        }
        this.totalNum = mTotalNum;
        mDialog.show();
        // Runs after show() so the step-one views are refreshed with the new totalNum.
        showFirstStepView();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    protected void showSoftInput(EditText et) {
        if (et != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void hideSoftInput(View v) {
        if (v != null) {
            // Any failure here, including a null system service, is caught and ignored.
            try {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the shared progress dialog, requests the technician record for dwid and moves to step
     * two on success; an empty dwid is sent unchanged.
     */
    private void loadTechnicianInfo(String dwid) {
        if (mProgressDialog == null) {
            mProgressDialog = new MyProgressBarDialog(context);
        }
        mProgressDialog.show();
        String url = DaowayApplication.BASE_URL;
        String userId = DaowayApplication.getLoginUserId();
        String mTag = "loadTechnicianInfo";

        DownloadTask request = new DownloadTask();
        String urlStr = "/daoway/rest/wuliao/" + userId + "/wuliao_seller?dwid=" + dwid;
        request.mUrl = url + urlStr;
        request.mTag = mTag;
        // The task id joins the tag and the dwid, so lookups for different ids get distinct ids.
        request.mId = mTag + dwid;
        request.cookieStatus = 2;
        DownloadCenter.getInstance(context).start(request, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObj) {
                JSONObject mObj = jsonObj.optJSONObject("data");
                // Without a data object the dialog stays on step one and only the progress dialog
                // closes; mTech keeps its earlier value.
                if (mObj != null) {
                    mTech = GsonFactory.getSingletonGson().fromJson(mObj.toString(), MateriaTech.class);
                    showSecondStepView(mTech);
                }
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
            }

            @Override
            public void onFail(String errorMsg, int errorCode, boolean isDecode) {
                MyToast.showDialog(((Activity) context), errorMsg);
                // The progress dialog closes 500 ms after the error dialog is shown, not at once.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (mProgressDialog != null) {
                        mProgressDialog.cancel();
                    }
                }, 500);
            }
        });
    }

    private void submitMaterialCount(int num) {
        // No lookup has succeeded yet, so there is no recipient and nothing is sent.
        if (mTech == null) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new MyProgressBarDialog(context);
        }
        mProgressDialog.show();

        String url = DaowayApplication.BASE_URL;
        String userId = DaowayApplication.getLoginUserId();
        RequestParams params = new RequestParams();
        params.setPost(true);
        // The recipient is the userId from mTech, not the dwid typed in step one.
        params.addBodyParameter("toUserId", mTech.getUserId()); // 获取技师ID
        params.addBodyParameter("quantity", num); // 数量
        String mTag = "submitMaterialCount";

        DownloadTask request = new DownloadTask();
        String urlStr = "/daoway/rest/wuliao/" + userId + "/give_wuliao";
        request.mUrl = url + urlStr;
        request.requestParams = params;
        request.mTag = mTag;
        // The task id joins the tag and the quantity.
        request.mId = mTag + num;
        request.cookieStatus = 2;
        DownloadCenter.getInstance(context).start(request, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObj) {
                MyToast.showToast("划拨成功");
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                // Set before dismiss() so the dismiss listener reports a successful transfer.
                divisionStatus = true;
                dismiss();
            }

            @Override
            public void onFail(String errorMsg, int errorCode, boolean isDecode) {
                MyToast.showDialog(((Activity) context), errorMsg);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (mProgressDialog != null) {
                        mProgressDialog.cancel();
                    }
                }, 500);
            }
        });
    }
}
