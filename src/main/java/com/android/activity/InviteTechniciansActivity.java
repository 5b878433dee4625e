/*
 * Lets a service operator invite technicians: it shows the online service's invite code, copies it
 * to the clipboard, sends an invitation to a typed phone number and shares an invite link to
 * WeChat. onCreate reads the online Service1 from ServiceManager and, if there is none, opens the
 * splash screen and stops before any view is wired. myOnClick routes each button to another
 * screen, the agreement page, the invite request or the share flow. loadShareContent fetches share
 * texts from the server and passes the matching one to openShareWX, whose share result comes back
 * through onActivityResult.
 */
package com.android.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.ShareManager;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.json.JSONArray;
import org.json.JSONObject;

public class InviteTechniciansActivity extends MyBaseActivity {
    private EditText etPhone;
    /**
     * Invite code of the online service, kept for the copy button; copying is skipped while it is
     * empty.
     */
    private String inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.view_bg_6, true);
        setContentView(R.layout.activity_invite_technicians);

        // Without an online service there is no invite code to show, so the screen hands off to
        // the splash screen and returns, leaving etPhone and inviteCode unset.
        Service1 service = ServiceManager.getInstance(this).getServiceOnline();
        if (service == null) {
            openSplash();
            return;
        }

        TextView tvInviteCode = (TextView) findViewById(R.id.invite_tech_tv_code);
        findViewById(R.id.invite_tech_btn_back).setOnClickListener(this);
        findViewById(R.id.invite_tech_btn_set_im_greeting).setOnClickListener(this);
        findViewById(R.id.invite_tech_btn_sm).setOnClickListener(this);
        findViewById(R.id.invite_tech_btn_share_log).setOnClickListener(this);
        findViewById(R.id.invite_tech_btn_invite).setOnClickListener(this);
        findViewById(R.id.invite_tech_btn_share_tech).setOnClickListener(this);
        ImageView ivBonus = (ImageView) findViewById(R.id.invite_tech_iv_bonus);

        TextView tvCopy = findViewById(R.id.invite_tech_btn_copy);
        //设置下划线
        tvCopy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //设置抗锯齿
        tvCopy.getPaint().setAntiAlias(true);
        tvCopy.setOnClickListener(this);

        ivBonus.setOnClickListener(this);

        etPhone = (EditText) findViewById(R.id.invite_tech_et_phone);

        inviteCode = service.getInviteCode();
        tvInviteCode.setText(inviteCode);
        // Services for which isCategoryId22 or isCategoryId110 is true get the second bonus image
        // and every other service the first; the same test picks the agreement page when the image
        // or the note button is tapped.
        ivBonus.setImageResource((!service.isCategoryId22() && !service.isCategoryId110()) ? R.mipmap.img_invite_tech_bonus_3 : R.mipmap.img_invite_tech_bonus_5);
    }

    @Override
    protected void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.invite_tech_btn_back) {
            finish();
        } else if (id == R.id.invite_tech_btn_set_im_greeting) {
            startActivity(new Intent(this, TechImGreetingActivity.class));
        } else if (id == R.id.invite_tech_btn_sm || id == R.id.invite_tech_iv_bonus) {
            //邀请协议
            Service1 service = ServiceManager.getInstance(this).getServiceOnline();
            // The note button and the bonus image both open the agreement in the in-app web view,
            // with the page chosen by the same category test as the bonus image.
            Intent intent = new Intent(this, MyWebviewActivity.class);
            if (service.isCategoryId22() || service.isCategoryId110()) {
                intent.putExtra("url", "https://www.merchant-platform.example/agreement/yaoqing.html");
            } else {
                intent.putExtra("url", "https://www.merchant-platform.example/agreement/yaoqing2.html");
            }
            intent.putExtra("isShowTitle", true);
            startActivity(intent);
        } else if (id == R.id.invite_tech_btn_share_log) {
            startActivity(new Intent(this, InviteTechLogActivity.class));
        } else if (id == R.id.invite_tech_btn_share_tech) {
            loadShareContent();
        } else if (id == R.id.invite_tech_btn_invite) {
            // Only leading and trailing spaces are removed; no format check is made here, so any
            // non-empty text is sent to the server.
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                MyToast.showDialog(this, "请输入技师手机号");
                return;
            }

            inviteTechnician(phone);
        } else if (id == R.id.invite_tech_btn_copy) {
            // Nothing is copied while the code is empty, and the success toast appears only when
            // the clipboard service is available.
            if (!TextUtils.isEmpty(inviteCode)) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("merchant", inviteCode);
                // 将ClipData内容放到系统剪贴板里。
                if (cm != null) {
                    cm.setPrimaryClip(mClipData);
                    MyToast.showToast(this, "复制成功");
                }
            }
        }
    }

    /**
     * 邀请技师
     *
     * @param phone 技师手机号
     */
    private void inviteTechnician(String phone) {
        // The dialog is closed in both callbacks; success only shows a toast and reads nothing
        // from the response.
        showProgressDialog();

        // The phone is URL-encoded so characters such as a plus sign or spaces survive in the
        // query; the inviter is the logged-in user's id.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/user/inviteTech?phone=" + Uri.encode(phone) + "&inviter=" + DaowayApplication.getLoginUserId();
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "inviteTechnician";
        task.mId = "inviteTechnician";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                MyToast.showToast(InviteTechniciansActivity.this, "发起邀请成功");
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int code, boolean isNetWorkError) {
                cancelProgressDialog();
                MyToast.showToast(InviteTechniciansActivity.this, msg, isNetWorkError);
            }
        });
    }

    /**
     * 加载分享文案
     */
    private void loadShareContent() {
        showProgressDialog();

        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/user/" + DaowayApplication.getLoginUserId() + "/share";
        task.mTag = "loadShareContent";
        task.mId = "loadShareContent";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // Scans the data array for the first entry whose type is INVITE_TECH and shares
                // its title, text and link; entries that are not objects are skipped, and if none
                // matches the dialog simply closes without sharing.
                JSONArray array = json.optJSONArray("data");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        if (object == null) continue;
                        if (TextUtils.equals("INVITE_TECH", object.optString("type"))) {
                            final String title = object.optString("shareTitle");
                            final String text = object.optString("shareText");
                            final String url = object.optString("shareUrl");
                            //微信分享
                            openShareWX(title, text, url);
                            break;
                        }
                    }
                }

                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int code, boolean isNetWorkError) {
                MyToast.showToast(InviteTechniciansActivity.this, msg, isNetWorkError);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 拉起微信分享
     */
    public void openShareWX(String title, String text, String url) {
        // Builds the share card from the app icon resource, used both as the image and as its
        // thumbnail, each compressed as PNG, then hands title, text, link and image to
        // ShareManager with WeChat as the target.
        ShareManager shareManager = new ShareManager();
        UMImage mImage = new UMImage(this, R.mipmap.img_icon_shangdan);
        mImage.compressFormat = Bitmap.CompressFormat.PNG;
        UMImage thumbBmp = new UMImage(this, R.mipmap.img_icon_shangdan);
        thumbBmp.compressFormat = Bitmap.CompressFormat.PNG;
        mImage.setThumb(thumbBmp);

        shareManager.startShare(this, title, text, mImage, url, SHARE_MEDIA.WEIXIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the UMeng share API so a share launched from this
        // screen can report its outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
