/*
 * Shows a dialog where the merchant confirms or types the phone number to call from, and passes it
 * to a listener that places the call. When a technician is given, a second tab instead shows an
 * encrypted number for copying to the clipboard; the listener fetches that number and returns it
 * through showCopyStatusView. refreshContentView redraws the shared views from isTabCopyMode,
 * savedPhone and copyPhone. The call button's label prefix decides whether a tap resets, copies or
 * calls. A non-empty failMsg shows a failure layout instead, and its button returns to editing.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.bean.Technician;
import com.android.control.manager.UserManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.data.DB;
import com.android.view.MyToast;

public class MyCallDialog {
    private Activity activity;
    /**
     * Null when the activity was null or finishing; every other field then stays unset, so each
     * public method checks this first.
     */
    private final Dialog mDialog;
    private TextView tvTitle;
    private EditText etPhone;
    private TextView tvCheck;
    private Button btnCall;
    private TextView tvSM;
    private MyOnCallListener mListener;
    private String failMsg;
    private View callLayout;
    private TextView tvNoTech;
    /**
     * Only read on the call tab: 2 shows the per-call charge text, 1 shows technician wording, and
     * any other value shows user wording.
     */
    private int btnType = 0;
    /**
     * A valid number read from storage when the dialog opens; while non-empty the field is locked
     * and the "change" link is shown; resetEditText clears it.
     */
    private String savedPhone;

    // 技师
    private Technician tech;
    // 标签按钮
    private Button btnTab_1;
    private Button btnTab_2;
    // 当前是否为复制加密号码模式
    private boolean isTabCopyMode;
    /**
     * Filled by showCopyStatusView; while empty, each copy-tab refresh asks the listener for a
     * number again.
     */
    private String copyPhone;
    /**
     * Text last typed on the call tab, restored when switching back from the copy tab, because the
     * copy tab overwrites the shared field.
     */
    private String inputPhone2;
    private String inputPhone1;

    /**
     * Builds and shows the dialog right away with no tabs and btnType 0.
     */
    public MyCallDialog(Activity activity, String failMsg, MyOnCallListener mListener) {
        if ((activity != null) && !activity.isFinishing()) {
            this.activity = activity;
            this.mListener = mListener;
            this.failMsg = failMsg;
            mDialog = new Dialog(activity, R.style.dialog_no_title);
            initDialog(false);
        }
        else {
            mDialog = null;
        }
    }

    // btnType == 2 时呼叫扣费
    public MyCallDialog(Activity activity, String failMsg, int btnType, MyOnCallListener mListener) {
        if ((activity != null) && !activity.isFinishing()) {
            this.activity = activity;
            this.mListener = mListener;
            this.failMsg = failMsg;
            this.btnType = btnType;
            mDialog = new Dialog(activity, R.style.dialog_no_title);
            initDialog(false);
        }
        else {
            mDialog = null;
        }
    }

    /**
     * The tabs appear only when tech is non-null; a null tech behaves like the two-argument
     * constructor.
     */
    public MyCallDialog(Activity activity, String failMsg, Technician tech, MyOnCallListener mListener) {
        if ((activity != null) && !activity.isFinishing()) {
            this.activity = activity;
            this.mListener = mListener;
            this.failMsg = failMsg;
            this.tech = tech;
            mDialog = new Dialog(activity, R.style.dialog_no_title);
            initDialog(tech != null);
        }
        else {
            mDialog = null;
        }
    }

    /**
     * Must run after mDialog is assigned; it wires the views and listeners, draws the first
     * content, sizes the window and shows the dialog.
     */
    private void initDialog(boolean showTab) {
        // Android requires window features to be requested before setContentView, which happens
        // further down.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);

        View view = View.inflate(activity, R.layout.view_order_call_phone_dialog, null);
        tvTitle = view.findViewById(R.id.ocp_tv_title);
        etPhone = view.findViewById(R.id.ocp_et_phone);
        tvCheck = view.findViewById(R.id.ocp_tv_check);
        btnCall = view.findViewById(R.id.ocp_btn_call);
        tvSM = view.findViewById(R.id.ocp_tv_sm);
        callLayout = view.findViewById(R.id.ocp_call_layout);
        tvNoTech = view.findViewById(R.id.ocp_tv_no_tech);
        if (showTab) {
            view.findViewById(R.id.ocp_tab_layout).setVisibility(View.VISIBLE);
            btnTab_1 = view.findViewById(R.id.ocp_btn_tab_1);
            btnTab_2 = view.findViewById(R.id.ocp_btn_tab_2);
            // Switches to copy mode; the early return skips the restyle and refresh when already
            // selected, since each refresh with no copyPhone sends another request to the
            // listener.
            btnTab_1.setOnClickListener(v -> {
                if (isTabCopyMode) return;
                isTabCopyMode = true;
                btnTab_1.setTextColor(ContextCompat.getColor(activity, R.color.text_2));
                btnTab_1.setBackgroundResource(R.drawable.view_shape_r5_blue_bg);
                btnTab_2.setTextColor(ContextCompat.getColor(activity, R.color.text_4));
                btnTab_2.setBackground(null);
                refreshContentView();
            });
            btnTab_2.setOnClickListener(v -> {
                // isTabCopyMode is cleared before setText so the text watcher files the restored
                // text under inputPhone2; the cursor is then moved to the end.
                if (!isTabCopyMode) return;
                isTabCopyMode = false;
                btnTab_2.setTextColor(ContextCompat.getColor(activity, R.color.text_2));
                btnTab_2.setBackgroundResource(R.drawable.view_shape_r5_blue_bg);
                btnTab_1.setTextColor(ContextCompat.getColor(activity, R.color.text_4));
                btnTab_1.setBackground(null);
                etPhone.setText(MyTextUtil.getStringDefaultEmpty(inputPhone2));
                etPhone.setSelection(etPhone.length());
                refreshContentView();
            });
        }
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs for typed text and for every setText, including refreshContentView's; the call
            // button is enabled only for a valid phone number.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Util.isPhoneNumber(s.toString())) {
                    btnCall.setEnabled(true);
                }
                else {
                    btnCall.setEnabled(false);
                }
                // An empty field gets a hint that depends on the tab; any text clears the hint.
                if (s.length() == 0) {
                    if (isTabCopyMode) {
                        inputPhone1 = s.toString();
                        etPhone.setHint("请输入将使用的号码");
                    }
                    else {
                        inputPhone2 = s.toString();
                        etPhone.setHint("请输入本机号码");
                    }
                }
                else {
                    etPhone.setHint("");

                    if (isTabCopyMode) {
                        inputPhone1 = s.toString();
                    }
                    else {
                        inputPhone2 = s.toString();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // No failMsg: a valid stored number is written into the field before refreshContentView,
        // which reads the field to set the hint and button state; otherwise the field is left
        // empty and editable.
        if (MyTextUtil.isEmptyString(failMsg)) {
            String phone = DB.getMyPhoneNum(activity);
            if (Util.isPhoneNumber(phone)) {
                savedPhone = phone;
                etPhone.setText(phone);
                refreshContentView();
            }
            else {
                refreshContentView();
            }
        }
        else {
            // A failMsg skips refreshContentView entirely and shows the failure layout.
            setFailTextInit();
        }

        view.findViewById(R.id.ocp_btn_close).setOnClickListener(v -> mDialog.dismiss());
        // While the link is visible a tap clears the number of the current tab and redraws.
        tvCheck.setOnClickListener(v -> {
            if (tvCheck.getVisibility() == View.VISIBLE) {
                resetEditText();
            }
            else {
                tvCheck.setVisibility(View.VISIBLE);
            }
        });
        // Dispatches on the label prefix: "修改" comes from the failure layout, "复制" from the copy
        // tab, and any other label, including "拨打/复制…", places a call.
        btnCall.setOnClickListener(v -> {
            if (btnCall.getText().toString().startsWith("修改")) {
                resetEditText();
                return;
            }
            else if (btnCall.getText().toString().startsWith("复制")) {
                // If no encrypted number has arrived yet, nothing is copied, but the dialog still
                // closes.
                if (!MyTextUtil.isEmptyString(copyPhone)) {
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cmb != null) {
                        cmb.setPrimaryClip(ClipData.newPlainText("text", copyPhone));
                        MyToast.showToast(activity, "号码已复制");
                    }
                }
                mDialog.dismiss();
                return;
            }
            String phone = etPhone.getText().toString();
            // An enabled field means no number was saved, so the typed one is stored for the next
            // time the dialog opens; savedPhone itself is not updated.
            if (etPhone.isEnabled()) {
                // 如果可编辑，则说明 保存的为空，保存
                DB.saveMyPhoneNum(activity, phone);
            }
            etPhone.clearFocus();

            if (mListener != null) {
                // The dialog stays open after this call; closing it is left to the listener or to
                // the caller via dismiss().
                mListener.onCall(phone, false);
            }
        });

        mDialog.setContentView(view);

        // Hides the keyboard 300 ms after dismissal; setOnDismissListener below replaces this
        // listener.
        mDialog.setOnDismissListener(dialog -> new Handler(Looper.getMainLooper()).postDelayed(this::hideSoftInput, 300));

        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 80% of the screen width, e.g. 1080 px gives 864.
            lp.width = (int) (Util.getScreenWidth(activity) * 0.8);
        }
        // Shown during construction, so callers get a dialog that is already visible.
        mDialog.show();
    }

    /**
     * Receives the encrypted number. The redraw is skipped for an empty value, since a copy-tab
     * redraw with no number would send the request to the listener again immediately.
     */
    public void showCopyStatusView(String copyPhone) {
        this.copyPhone = copyPhone;
        if (mDialog != null && !MyTextUtil.isEmptyString(copyPhone)) {
            refreshContentView();
        }
    }

    /**
     * Redraws the shared views for the current tab; both branches restyle the title, field, link
     * and button, because the tabs and the failure layout all reuse them.
     */
    private void refreshContentView() {
        if (isTabCopyMode) {
            // Without a technician id no number can be requested, so only the no-technician
            // message is shown.
            if (tech == null || MyTextUtil.isEmptyString(tech.getDwid())) {
                tvNoTech.setVisibility(View.VISIBLE);
                callLayout.setVisibility(View.GONE);
            }
            else {
                tvNoTech.setVisibility(View.GONE);
                callLayout.setVisibility(View.VISIBLE);
                String name = MyTextUtil.getStringDefaultEmpty(tech.getName());
                String phone = MyTextUtil.getStringDefaultEmpty(Util.hidePhoneMiddle4(tech.getPhone()));
                // The spans assume the fixed prefixes: with a two-character name, the first span
                // covers 2..4, and the phone span starts at 4 + 2 = 6, after "使用", ending at 6 +
                // phone length, e.g. 17 for 11 characters.
                String title = String.format("仅限%s使用%s\n在%s拨打下方号码", name, phone, UserManager.getInstance(activity).getConfig().getExpiration() + "内");
                SpannableString string = new SpannableString(title);
                string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                                activity, R.color.text_5)),
                        2, 2 + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                                activity, R.color.text_5)),
                        4 + name.length(), 4 + name.length() + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(string);
                // The request goes out with isCopyEncrypt true and the technician id; drawing
                // continues with an empty field and a disabled button until showCopyStatusView
                // supplies the number.
                if (MyTextUtil.isEmptyString(copyPhone)) {
                    // 没有号码，生成加密号码
                    if (mListener != null) {
                        mListener.onCall(tech.getDwid(), true);
                    }
                }
                etPhone.setText(MyTextUtil.getStringDefaultEmpty(copyPhone));
                tvTitle.getPaint().setFakeBoldText(false);
                tvTitle.setLineSpacing(DisplayUtil.dip2px(activity, 5), 1f);
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                etPhone.setVisibility(View.VISIBLE);
                etPhone.setHint("");
                etPhone.setPadding(0, 0, 0, 0);
                ((LinearLayout.LayoutParams) etPhone.getLayoutParams()).topMargin = DisplayUtil.dip2px(activity, 8);
                // The copy tab only displays the number; it cannot be edited.
                etPhone.setEnabled(false);
                tvCheck.setVisibility(View.GONE);

                // Set again after setText because the label and state here must reflect copyPhone,
                // not only the watcher's view of the field.
                btnCall.setEnabled(Util.isPhoneNumber(copyPhone));
                btnCall.setText("复制用户加密号码");
            }
        }
        else {
            tvNoTech.setVisibility(View.GONE);
            callLayout.setVisibility(View.VISIBLE);
            etPhone.setVisibility(View.VISIBLE);
            // Read before the branches so the hint and button state match the current field text.
            String phone = etPhone.getText().toString();
            // A saved number locks the field and shows the change link; setCompoundDrawables draws
            // at the drawable's bounds, so the bounds are set to its minimum size first.
            if (!TextUtils.isEmpty(savedPhone)) {
                etPhone.setEnabled(false);
                tvCheck.setVisibility(View.VISIBLE);
                tvCheck.setText("这不是本机号码？请修改");
                Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.img_order_call_dialog_arrow);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                tvCheck.setCompoundDrawables(null, null, drawable, null);
                tvCheck.setTextColor(ContextCompat.getColor(activity, R.color.text_4));
                etPhone.setPadding(0, 0, 0, 0);
            }
            else {
                // No saved number: the field is editable, focused and padded 10 dp above and 15 dp
                // below, and the keyboard is requested after a 500 ms delay.
                etPhone.setEnabled(true);
                tvCheck.setVisibility(View.GONE);
                int dp = DisplayUtil.dip2px(activity, 10);
                etPhone.setPadding(0, dp, 0, (int) (dp * 1.5));
                etPhone.requestFocus();

                new Handler(Looper.getMainLooper()).postDelayed(() -> showSoftInput(etPhone), 500);
            }
            if (phone.length() == 0) {
                etPhone.setHint("请输入本机号码");
            }
            else {
                etPhone.setHint("");
            }
            ((LinearLayout.LayoutParams) etPhone.getLayoutParams()).topMargin = DisplayUtil.dip2px(activity, 10);

            tvTitle.setText("仅限使用下方号码呼出");
            tvTitle.getPaint().setFakeBoldText(false);
            tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_1));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTitle.setLineSpacing(DisplayUtil.dip2px(activity, 2), 0f);
            btnCall.setEnabled(Util.isPhoneNumber(phone));
            tvSM.setTextColor(ContextCompat.getColor(activity, R.color.text_hui));
            // Only btnType 2 mentions a charge; both other labels start with "拨打", so the button
            // handler treats them as calls.
            if (btnType == 2) {
                btnCall.setText("立即呼叫   0.2元/次");
                tvSM.setText("本次加密呼叫将从您的收入账户中扣除0.2元通话费用，明细可在“店铺提现”-“账户流水”中查看。");
            }
            else if (btnType == 1) {
                btnCall.setText("拨打/复制技师加密号码");
                tvSM.setText("到位为您提供号码保护，双方均无法看见真实号码，请勿向技师索要手机号码或私加微信。");
            }
            else {
                btnCall.setText("拨打/复制用户加密号码");
                tvSM.setText("到位为您提供号码保护，双方均无法看见真实号码，请勿向用户索要手机号码或私加微信。");
            }
        }
    }

    /**
     * Clears only the current tab's number; on the call tab this unlocks the field and opens the
     * keyboard, and on the copy tab the empty copyPhone makes the redraw request a new encrypted
     * number.
     */
    private void resetEditText() {
        if (isTabCopyMode) {
            copyPhone = null;
        }
        else {
            savedPhone = null;
        }

        // The field is emptied before the redraw so refreshContentView sees empty text and shows
        // the hint with the button disabled.
        etPhone.setText("");
        refreshContentView();
    }

    /**
     * The failure layout hides the field and puts failMsg in the link view; the "修改号码" label sends
     * the button handler to resetEditText, which rebuilds the call tab.
     */
    private void setFailTextInit() {
        tvTitle.setText("呼叫失败");
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.text_5));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        etPhone.setVisibility(View.GONE);

        tvCheck.setVisibility(View.VISIBLE);
        tvCheck.setText(failMsg);
        tvCheck.setCompoundDrawables(null, null, null, null);
        tvCheck.setTextColor(ContextCompat.getColor(activity, R.color.text_1));
        int dp10 = DisplayUtil.dip2px(activity, 10);
        tvCheck.setPadding(0, 0, 0, dp10);

        btnCall.setText("修改号码");
        btnCall.setEnabled(true);

        tvSM.setText("双卡机主请注意是使用哪一个号码进行拨打的哦");
        tvSM.setTextColor(ContextCompat.getColor(activity, R.color.text_5));
    }

    private void hideSoftInput() {
        try {
            // Uses the activity's decor view token because the dialog has already been dismissed;
            // peekDecorView returns null if the window has no decor view yet.
            View v = activity.getWindow().peekDecorView();
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 2 is InputMethodManager.SHOW_FORCED.
            imm.showSoftInput(editText, 2);
        }
    }

    /**
     * Replaces the listener set in initDialog, so the keyboard is then no longer hidden on
     * dismiss.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (mDialog != null) {
            mDialog.setOnDismissListener(listener);
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // Re-shows a dismissed dialog and does nothing if it is already showing or was never
        // created.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void setCancelable(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    /**
     * isCopyEncrypt false carries the number to call from; true carries the technician id, and the
     * resulting encrypted number is applied through showCopyStatusView.
     */
    public interface MyOnCallListener {
        void onCall(String phone, boolean isCopyEncrypt);
    }
}
