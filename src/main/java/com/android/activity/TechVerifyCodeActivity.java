/*
 * Screen where a merchant has an SMS code sent to a technician's phone and then submits it, before
 * a verification or qualification-photo menu opens. The technician comes in through the
 * "tech_info" extra, and "menu_name" picks the title and hint, and also which DB store keeps the
 * accepted code. Asking for a code starts a countdown in VerifyCodeMapsUtil under the technician's
 * id. That countdown posts to mHandler, which drives the resend button. Submitting sends the typed
 * code; on success the code is stored and RESULT_OK is returned with the menu name.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.bean.Technician;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.control.tool.VerifyCodeMapsUtil;
import com.android.control.verify.VerifyManager;
import com.android.daowaymerchant.R;
import com.android.data.DB;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.Locale;

import org.json.JSONObject;

public class TechVerifyCodeActivity extends MyBaseActivity {

    /**
     * Compared against the "menu_name" extra; any other value keeps the layout's default title and
     * hint, and no code is saved on success.
     */
    public final static String MENU_NAME_VERIFY = "m_verify";
    public final static String MENU_NAME_QUALIFY = "m_qualify";

    private Technician techInfo;
    private String techId;
    private String menuName;


    private Button btnGetCode,btnSubmit;
    private EditText etInput;


    // msg.what carries the remaining countdown seconds
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        // For example, what=30 shows 30 seconds in the button text and grays out the button; zero
        // or less restores the enabled "send code" state.
        int time = msg.what;
        if (time > 0) {
            btnGetCode.setText(String.format(Locale.CHINA, "重新发送(%d)", time));
            btnGetCode.setEnabled(false);
            btnGetCode.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
            btnGetCode.setBackgroundResource(R.drawable.view_shape_r3_gray_bg);
        } else {
            btnGetCode.setText("发送验证码");
            btnGetCode.setEnabled(true);
            btnGetCode.setTextColor(ContextCompat.getColor(this, R.color.text_4));
            btnGetCode.setBackgroundResource(R.drawable.view_shape_r3_e7f6f8_bg);
        }
        return false;
    });



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusbarStyle = 1;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_verify_code);

        techInfo = (Technician) getIntent().getSerializableExtra("tech_info");
        menuName = getIntent().getStringExtra("menu_name");
        // With no technician, this hands off to the splash screen and returns before any view is
        // wired, so the view fields stay null.
        if (techInfo == null) {
            openSplash();
            return;
        }
        findViewById(R.id.tvc_btn_back).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvc_tv_title);

        TextView tvSm = findViewById(R.id.tvc_tv_sm);
        if (TextUtils.equals(menuName, MENU_NAME_VERIFY)){
            tvTitle.setText("实人认证");
            tvSm.setText("认证前请先征得技师同意，填写验证码后，再进行操作。");
        }else if (TextUtils.equals(menuName, MENU_NAME_QUALIFY)){
            tvTitle.setText("资质照片");
            tvSm.setText("查看/上传前请先征得技师同意，填写验证码后，再进行操作。");
        }

        btnGetCode = findViewById(R.id.tvc_btn_get_code);
        btnSubmit = findViewById(R.id.tvc_btn_submit);
        btnGetCode.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        TextView tvPhone = findViewById(R.id.tvc_tv_phone);
        tvPhone.setText(Util.hidePhoneMiddle4(techInfo.getPhone()));

        // After this techId is never null, so later guards only need to check for an empty id.
        techId = MyTextUtil.getStringDefaultEmpty(techInfo.getDwid());


        etInput = findViewById(R.id.tvc_et_input);

        etInput.addTextChangedListener(new MySimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s)){
                    btnSubmit.setEnabled(false);
                    btnSubmit.setAlpha(0.5F);
                }else {
                    btnSubmit.setEnabled(true);
                    btnSubmit.setAlpha(1F);
                }
            }
        });
        // Setting empty text fires the watcher above, so the submit button starts disabled at half
        // alpha.
        etInput.setText("");

        // Resumes a countdown still running for this technician from an earlier visit, so the
        // button keeps showing the time left instead of offering a fresh send.
        if (VerifyCodeMapsUtil.hasCountByPhone(techId)){
            VerifyCodeMapsUtil.startCountByPhone(techId, mHandler);
        }
    }




    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.tvc_btn_back){
            finish();
        }else if (id == R.id.tvc_btn_get_code){
            if (!MyTextUtil.isEmptyString(techId)){
                // The countdown starts before the request, so further taps are blocked at once;
                // loadVerifyCode's failure path stops it again.
                VerifyCodeMapsUtil.startCountByPhone(techId, mHandler);
                //发送验证码
                loadVerifyCode();
            }
        }else if (id == R.id.tvc_btn_submit){
            // The watcher only checks for non-empty text, so input made only of spaces still
            // submits, as an empty string after trim.
            requestVerifyCode(etInput.getText().toString().trim());
        }
    }



    private void loadVerifyCode(){
        if (TextUtils.isEmpty(techId)){
            return;
        }
        showProgressDialog();

        VerifyManager.getInstance(TechVerifyCodeActivity.this).loadTechVerification(techId,
                new MyDownloadListener() {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        MyToast.showToast(TechVerifyCodeActivity.this, "验证短信已发送");
                        cancelProgressDialog();
                    }

                    @Override
                    public void onFail(String err, int errCode, boolean showReal) {
                        MyToast.showToast(TechVerifyCodeActivity.this, err, showReal);
                        // No SMS went out, so the countdown begun in myOnClick is ended for this
                        // technician.
                        VerifyCodeMapsUtil.stopCount(techId);
                        cancelProgressDialog();
                    }
                });
    }


    private void requestVerifyCode(String code){
        showProgressDialog();
        VerifyManager.getInstance(TechVerifyCodeActivity.this).requestTechVerifyCode(techId, code,
                true, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject obj) {
                cancelProgressDialog();
                // The accepted code is stored under the technician id in the store that matches
                // the menu; with no matching menu nothing is saved.
                if (TextUtils.equals(menuName, MENU_NAME_VERIFY)){
                    DB.saveTechRealVerifyCode(TechVerifyCodeActivity.this, techId, code);
                }else if (TextUtils.equals(menuName, MENU_NAME_QUALIFY)){
                    DB.saveTechQualifyCode(TechVerifyCodeActivity.this, techId, code);
                }
                // The caller gets the menu name back so it can tell which protected screen to
                // open.
                setResult(RESULT_OK, new Intent().putExtra("menu_name",menuName));
                finish();
            }

            @Override
            public void onFail(String err, int errCode, boolean showReal) {
                MyToast.showToast(TechVerifyCodeActivity.this, err, showReal);
                cancelProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from a child activity, whatever its request or result code, closes this
        // screen with RESULT_OK and no menu_name extra.
        setResult(RESULT_OK);
        finish();
    }
}
