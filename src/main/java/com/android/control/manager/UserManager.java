/*
 * Wraps the shared DownloadCenter so the app can reach the account, login, device registration,
 * withdrawal, config and location endpoints through one application-wide object. Each method fills
 * a DownloadTask with a URL, optional RequestParams and a tag and id, then starts it. Results come
 * back in one of two ways: to a listener the caller passes in, or as a broadcast limited to this
 * package, whose action is one of the ACTION_ constants and whose extras are filled in onReturnOk
 * of a MyDownloadListener1. A login goes through login or loginForVerify, and login then calls
 * loadMenuListPermissions before the caller's listener hears of success. Shared mutable state is
 * the loginCount retry counter used by both login paths, the uploadCount polling counter, the
 * cached Config and the accumulated withdrawal list.
 */
package com.android.control.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.application.DaowayApplication;
import com.android.bean.Account;
import com.android.bean.Config;
import com.android.bean.MarketInfo;
import com.android.bean.User;
import com.android.bean.WithdrawalItem;
import com.android.control.Path;
import com.android.control.push.PushTokenInstance;
import com.android.control.tool.DevicesInfoUtil;
import com.android.control.tool.MD5Util;
import com.android.control.tool.MyDownloadListener1;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Root;
import com.android.control.tool.Util;
import com.android.data.DB;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadListener;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushSettingCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserManager {
    /**
     * Set by the first getInstance call. Later calls return this object and ignore the context
     * they pass.
     */
    private static UserManager mInstance;

    //接口返回信息
    public static final String ACTION_USER_REGIST = "com.android.daowaymerchant.ACTION_USER_REGIST";
    public static final String ACTION_USER_CHECK_NAME = "com.android.daowaymerchant.ACTION_USER_CHECK_NAME";
    public static final String ACTION_USER_CHECK_PHONE = "com.android.daowaymerchant.ACTION_USER_CHECK_PHONE";
    public static final String ACTION_USER_PICTURE_UPLOAD_OVER = "com.android.daowaymerchant.ACTION_USER_PICTURE_UPLOAD_OVER";
    public static final String ACTION_USER_PICTURE_DELETE_OVER = "com.android.daowaymerchant.ACTION_USER_PICTURE_DELETE_OVER";
    public static final String ACTION_USER_HEAD_PICTURE_UPLOAD_OVER = "com.android.daowaymerchant.ACTION_USER_HEAD_PICTURE_UPLOAD_OVER";
    public static final String ACTION_USER_MODIFY_INFO = "com.android.daowaymerchant.ACTION_USER_MODIFY_INFO";
    public static final String ACTION_USER_BANK_CARD = "com.android.daowaymerchant.ACTION_USER_BANK_CARD";
    public static final String ACTION_USER_TO_APPLY_WITHDRAWALS="com.android.daowaymerchant.ACTION_USER_TO_APPLY_WITHDRAWALS";
    public static final String ACTION_USER_REPORT_USER="com.android.daowaymerchant.ACTION_USER_REPORT_USER";
    public static final String ACTION_USER_SHOP_OK_WITHDRAWAL_DETAILS="com.android.daowaymerchant.ACTION_USER_SHOP_OK_WITHDRAWAL_DETAILS";
    public static final String ACTION_USER_LOAD_COUPON_URL="com.android.daowaymerchant.ACTION_USER_LOAD_COUPON_URL";
    public static final String ACTION_USER_UPLOAD_CHAT_ACTION_OVER="com.android.daowaymerchant.ACTION_USER_UPLOAD_CHAT_ACTION_OVER";
    public static final String ACTION_USER_UPLOAD_CALL_ACTION_OVER="com.android.daowaymerchant.ACTION_USER_UPLOAD_CALL_ACTION_OVER";
    public static final String ACTION_USER_ICON_LOAD_OVER="com.android.daowaymerchant.ACTION_USER_ICON_LOAD_OVER";

    /**
     * Holds the application context, not the caller's context, so the long-lived singleton keeps
     * no Activity alive.
     */
    private final Context mContext;
    /**
     * Collects withdrawal records over several pages. It is created on first use by
     * getAllWithdrawals and is cleared by searchWithdrawlItems when a request starts at 0.
     */
    private ArrayList<WithdrawalItem> withdrawals;
    /**
     * In-memory Config. It is filled lazily from DB by getConfig, or replaced by loadGeneralConfig
     * after a successful fetch.
     */
    private Config config;

    private UserManager(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * Creates the instance lazily from the first context passed in and reuses it from then on.
     */
    public static UserManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UserManager(context);
        }
        return mInstance;
    }

    /**
     * Returns the cached config. On first use it parses the JSON string that loadGeneralConfig
     * stored in DB. The result stays null when nothing is stored, so callers must check for null.
     * Once set, only loadGeneralConfig replaces it.
     */
    public Config getConfig() {
        if(config == null){
            String s = DB.getConfig(mContext);
            if(!TextUtils.isEmpty(s))
                config = GsonFactory.getSingletonGson().fromJson(s,Config.class);
        }
        return config;
    }

    /**
     * Reports the flag that the login and loginForVerify success paths reset to false.
     */
    public boolean isFail() {
        return isFail;
    }

    /**
     * Retry counter shared by login and loginForVerify. It is reset to 0 on any success response
     * or after giving up, and it is part of each login task id, so every retry gets a distinct id.
     */
    private int loginCount;
    /**
     * Posts the user name and password. On a response with a data object it parses a User and
     * chains into loadMenuListPermissions, which then reports to the listener. Failures that do
     * not need login are retried, for example: failures at loginCount 0, 1 and 2 each schedule a
     * retry. The fourth failure, at loginCount 3, resets the counter and calls listener.onFail, so
     * at most four attempts run.
     */
    public void login(final String nick, final String password, LoginListener listener) {
        MyDownloadListener dl = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                loginCount = 0;
                // A success response without a data object stops here, and the listener is never
                // called.
                if (data != null) {
                    isFail = false;
                    User user = GsonFactory.getSingletonGson().fromJson(data.toString(), User.class);
                    loadMenuListPermissions(user, listener);
                }
            }

            @Override
            public void onFail(String errno, int errCode, boolean needLogin) {
                // A failure flagged needLogin skips the retries and goes straight to the listener.
                if (loginCount < 3 && !needLogin) {
                    loginCount++;
                    // The retry is posted to the main looper 500 ms later instead of running
                    // inline inside the failure callback.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> login(nick, password, listener), 500);
                } else {
                    loginCount = 0;
                    if (listener != null) {
                        // The listener always receives errCode 0 here; the errCode from the server
                        // is dropped.
                        listener.onFail(errno, 0, needLogin);
                    }
                }
            }
        };
        try {
            RequestParams rp = new RequestParams();
            rp.setPost(true);
            rp.addBodyParameter("user_name", nick);
            rp.addBodyParameter("password", password);
            rp.addBodyParameter("from", "super");
            String pathName = DaowayApplication.BASE_URL + "/daoway/rest/users/login";
            DownloadTask dt = new DownloadTask();
            dt.mUrl = pathName;
            dt.requestParams = rp;
            dt.mTag = "login";
            // Including loginCount makes each retry a separate task id.
            dt.mId = "login" + password + loginCount;
            dt.cookieStatus = 1;
            // The cookie path is set on the shared DownloadCenter before the task starts, so this
            // request uses that named cookie store.
            DownloadCenter.getInstance(mContext).setCookiePath("linjiacookie");
            DownloadCenter.getInstance(mContext).start(dt, dl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to validate the current cookie session for mUser and ignores the response
     * body. With isOlayVerify true it reports mUser at once. Otherwise it reloads the menu
     * permissions first, so the listener fires only after they are saved. Failures are passed on
     * with no retry.
     */
    public void loginValidate(final User mUser, final boolean isOlayVerify, LoginListener listener){
        MyDownloadListener dl = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                if (isOlayVerify) {
                    if (listener != null) {
                        listener.onSuccess(mUser);
                    }
                } else{
                    loadMenuListPermissions(mUser, listener);
                }
            }

            @Override
            public void onFail(String errno, int errCode, boolean needLogin) {
                if(listener != null){
                    listener.onFail(errno, errCode, needLogin);
                }
            }
        };
        try{
            String pathName = DaowayApplication.BASE_URL + "/daoway/rest/user/validate";

            DownloadTask dt = new DownloadTask();
            dt.mUrl = pathName;
            dt.mTag = "loginValidate";
            // The timestamp gives every validation call its own task id.
            dt.mId = "loginValidate" + System.currentTimeMillis();
            dt.cookieStatus = 2;
            DownloadCenter.getInstance(mContext).setCookiePath("linjiacookie");
            DownloadCenter.getInstance(mContext).start(dt, dl);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches the forced popup reminders for the service id held by the application class. The
     * caller's listener parses the response.
     */
    public void loadServiceForcePopup(MyDownloadListener listener) {
        String path_time = DaowayApplication.BASE_URL + "/daoway/rest/services/force_popup_reminders?serviceId=" + DaowayApplication.getServiceId();
        DownloadTask dt = new DownloadTask();
        dt.mUrl = path_time;
        dt.mTag = "loadServiceForcePopup";
        dt.mId = "loadServiceForcePopup";
        DownloadCenter.getInstance(mContext).start(dt, listener);
    }

    /**
     * Starts false. Only the success paths of login and loginForVerify write it, setting it to
     * false.
     */
    private boolean isFail;
    /**
     * Logs in with a phone number and verification code. Success needs a non-empty data array,
     * which is parsed into a User list for the listener. A missing array, an empty array or an
     * empty parse result all end in onFail("", 0, false). Retries share loginCount with login, but
     * here they run immediately with no delay.
     */
    public void loginForVerify(final String phone, final String code, LoginPhoneListener listener){
        MyDownloadListener dl = new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject json) {
                JSONArray data = json.optJSONArray("data");
                loginCount = 0;
                if (data != null && data.length() > 0) {
                    isFail = false;
                    // A TypeToken keeps the generic element type, so Gson builds User objects
                    // instead of maps.
                    ArrayList<User> mUserList = GsonFactory.getSingletonGson().fromJson(data.toString(), new TypeToken<ArrayList<User>>(){}.getType());
                    if (listener != null) {
                        if (mUserList != null && mUserList.size() > 0) {
                            listener.onSuccess(mUserList);
                        } else {
                            listener.onFail("", 0, false);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onFail("", 0, false);
                    }
                }
            }

            @Override
            public void onFail(String errno, int errCode, boolean needLogin) {
                if (loginCount < 3 && !needLogin) {
                    loginCount++;
                    loginForVerify(phone, code, listener);
                } else {
                    loginCount = 0;
                    if (listener != null) {
                        listener.onFail(errno, 0, needLogin);
                    }
                }
            }
        };

        // The device id from the application class is read once, before the request is built, and
        // sent as the imei field.
        String imei = DaowayApplication.getOaid();
        try {
            RequestParams rp = new RequestParams();
            rp.setPost(true);
            rp.addBodyParameter("phone", phone);
            rp.addBodyParameter("code", code);
            rp.addBodyParameter("imei", imei);
            String pathName = DaowayApplication.BASE_URL + "/daoway/rest/permissions/login";
            DownloadTask dt = new DownloadTask();
            dt.mUrl = pathName;
            dt.requestParams = rp;
            dt.mTag = "loginForVerify";
            // The code and loginCount in the id keep each retry distinct.
            dt.mId = "loginForVerify" + code + loginCount;
            dt.cookieStatus = 1;
            DownloadCenter.getInstance(mContext).setCookiePath("linjiacookie");
            DownloadCenter.getInstance(mContext).start(dt, dl);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches the menu permission list for mUser and saves the raw data JSON to DB before calling
     * listener.onSuccess. When data is absent nothing is written, but success is still reported.
     * The adminId is added only when mUser.getId() is non-empty; for example, userId u1 and id a9
     * give menu_list?userId=u1&adminId=a9.
     */
    public void loadMenuListPermissions(User mUser, LoginListener listener) {
        MyDownloadListener dl = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                if (data != null) {
                    DB.saveMenuListPermissions(mContext, data.toString());
                }
                if(listener != null){
                    listener.onSuccess(mUser);
                }
            }

            @Override
            public void onFail(String errno, int errCode, boolean needLogin) {
                listener.onFail(errno,errCode,needLogin);
            }
        };
        try{
            String pathName = DaowayApplication.BASE_URL + "/daoway/rest/permissions/menu_list?userId=" + mUser.getUserId();
            String id = mUser.getId();
            if(!MyTextUtil.isEmptyString(id)){
                pathName += "&adminId="+id;
            }
            DownloadTask dt = new DownloadTask();
            dt.mUrl = pathName;
            dt.mTag = "loadMenuListPermissions";
            dt.mId = "loadMenuListPermissions" + mUser.getUserId();
            dt.cookieStatus = 1;
            DownloadCenter.getInstance(mContext).setCookiePath("linjiacookie");
            DownloadCenter.getInstance(mContext).start(dt, dl);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only when a logged-in user exists does it post the logout and clear that user's local data.
     * The local data is the SharedPreferences file named after the user id, the stored password,
     * and the client and service manager data. It also logs out of the chat SDK if that SDK was
     * initialised, and disables push. clearUserCache runs in every case. The network and SDK calls
     * are not awaited, and their results are ignored.
     */
    public void logout() {
        User user = DaowayApplication.getLoginUser();
        String userId = null;
        if (user != null) {
            userId = user.getUserId();
            // Runs before the user cache is cleared, while the user id is still known.
            postLogout(userId);
            // The preferences file is named by the user id. apply writes the cleared state in the
            // background.
            mContext.getSharedPreferences(userId, Context.MODE_PRIVATE)
                    .edit().clear().apply();
            DB.clearUserPassword(mContext);
            ClientManager.getInstance(mContext).clear();
            ServiceManager.getInstance(mContext).clearData();
            if (EMClient.getInstance().isSdkInited()) {
                // Passing true asks the chat SDK to unbind the device token on logout. The
                // callbacks are left empty.
                EMClient.getInstance().logout(true, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String error) {
                    }
                });
            }
            // Turns off push delivery for this device after logout. Success and failure are both
            // ignored.
            PushAgent.getInstance(mContext).disable(new UPushSettingCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
        }
        DaowayApplication.clearUserCache();
    }

    /**
     * Tells the server which user and device id are leaving. The fields type b and platform
     * android are always sent, and the response is ignored.
     */
    private void postLogout(String userId) {
        RequestParams rp = new RequestParams();
        rp.setPost(true);
        rp.addBodyParameter("userId", userId);
        rp.addBodyParameter("idfa", DaowayApplication.getOaid());
        rp.addBodyParameter("type", "b");
        rp.addBodyParameter("platform", "android");
        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/users/logout";
        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;
        dt.requestParams = rp;
        dt.mTag = "postLogout";
        dt.mId = "postLogout" + userId;
        dt.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(dt, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {

            }

            @Override
            public void onFail(String errno, int errCode, boolean needLogin) {

            }
        });
    }

    /**
     * Replays login with the nick and password stored in DB. If either one is empty, no request is
     * made and the listener gets onFail("", 0, false) at once.
     */
    public void loginFromLocal(LoginListener listener){
        String nick = DB.loadUserNick(mContext);
        if(!TextUtils.isEmpty(nick)){
            String password = DB.loadPassword(mContext);
            if(!TextUtils.isEmpty(password)){
                login(nick, password, listener);
                return;
            }
        }
        if(listener != null){
            listener.onFail("", 0, false);
        }
    }

    /**
     * Takes the user held by the application class and calls loginValidate with isOlayVerify
     * false, so permissions are reloaded too. With no user held, the listener fails at once.
     */
    public void loginFromValidate(LoginListener listener) {
        User user = DaowayApplication.getUser(false);
        if (user != null) {
            loginValidate(user, false, listener);
        } else {
            if(listener != null){
                listener.onFail("", 0, false);
            }
        }
    }

    /**
     * Creates an account. The nick and verifyCode are sent only when they are non-empty. On an ok
     * response, the userId and easeMobPwd from data are put on the ACTION_USER_REGIST intent,
     * together with the nick and password passed in, and the intent is broadcast within the app.
     */
    public void regist(final String nick, final String password, String phone, final String verifyCode) {
        MyDownloadListener1 dl = new MyDownloadListener1(ACTION_USER_REGIST) {
            @Override
            public void onReturnOk(JSONObject json, Intent intent) throws Exception {
                // getJSONObject and getString throw when a key is missing. onReturnOk declares
                // Exception, so the throw is passed to MyDownloadListener1.
                JSONObject data = json.getJSONObject("data");
                intent.putExtra("userId", data.getString("userId"));
                intent.putExtra("easeMobPwd", data.getString("easeMobPwd"));
                intent.putExtra("nick",nick);
                intent.putExtra("password",password);
            }

            @Override
            public void onParseOver(Intent intent) {
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };
        try{
            String pathName = DaowayApplication.BASE_URL + "/daoway/rest/users";

            RequestParams rp = new RequestParams();
            rp.setPost(true);
            if(!TextUtils.isEmpty(nick)){
                rp.addBodyParameter("nick", nick);
            }
            rp.addBodyParameter("password", password);
            rp.addBodyParameter("phone", String.valueOf(phone));
            if(!TextUtils.isEmpty(verifyCode)){
                rp.addBodyParameter("verifyCode", verifyCode);
            }

            DownloadTask dt = new DownloadTask();
            dt.mUrl = pathName;
            dt.requestParams = rp;
            dt.mTag = "regist";
            dt.mId = "regist";

            DownloadCenter.getInstance(mContext).start(dt, dl);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Gets the vendor push token, then updates the admin's device record. If the vendor token
     * cannot be obtained, the update is still sent with a null manufacturer and a null token.
     */
    public void updateUmengDeviceToken(String adminId) {
        PushTokenInstance.getInstance().getToken(mContext, new PushTokenInstance.MyTokenListener() {
            @Override
            public void onSuccess(String manufacturer, String businessDeviceToken) {
                updateUmengDeviceToken(adminId, manufacturer, businessDeviceToken);
            }

            @Override
            public void onFail() {
                updateUmengDeviceToken(adminId, null, null);
            }
        });
    }

    /**
     * Does nothing until the push SDK has a registration id. device_name is the phone model,
     * prefixed with the manufacturer in parentheses when one is known; for example, manufacturer
     * vendor and model M1 give (vendor)M1. The vendor token is added only when it is non-empty,
     * and the response is ignored.
     */
    private void updateUmengDeviceToken(String adminId, String manufacturer, String businessDeviceToken) {
        try {
            PushAgent mPushAgent = PushAgent.getInstance(mContext);
            String deviceToken = mPushAgent.getRegistrationId();
            if (MyTextUtil.isEmptyString(deviceToken)) {
                return;
            }
            // The admin id is part of the URL path, not the body.
            String pathName = DaowayApplication.BASE_URL + "/daoway/rest/permissions/" + adminId + "/update_device";
            RequestParams rp = new RequestParams();
            rp.setPost(true);
            rp.addBodyParameter("device", deviceToken);
            if (!MyTextUtil.isEmptyString(businessDeviceToken)) {
                rp.addBodyParameter("os_business_device_token", businessDeviceToken);
            }
            if (!MyTextUtil.isEmptyString(manufacturer)) {
                rp.addBodyParameter("device_name", String.format("(%s)%s", manufacturer, Build.MODEL));
            } else {
                rp.addBodyParameter("device_name", Build.MODEL);
            }

            DownloadTask dt = new DownloadTask();
            dt.mUrl = pathName;
            dt.requestParams = rp;
            dt.mTag = "updateUmengDeviceToken";
            dt.mId = "updateUmengDeviceToken";
            DownloadCenter.getInstance(mContext).start(dt, new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject json) {

                }

                @Override
                public void onFail(String errno, int errCode, boolean needLogin) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks whether a nick is already taken. The boolean in data goes into the exist extra of
     * ACTION_USER_CHECK_NAME. The nick is URL-encoded as UTF-8; a null nick makes encode throw,
     * the exception is only printed, and no broadcast is sent.
     */
    public void checkName(final String nick){
        MyDownloadListener1 dl = new MyDownloadListener1(ACTION_USER_CHECK_NAME) {
            @Override
            public void onReturnOk(JSONObject json, Intent intent) throws Exception {
                intent.putExtra("exist", json.getBoolean("data"));
            }

            @Override
            public void onParseOver(Intent intent) {
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };
        try{
            String pathName = DaowayApplication.BASE_URL + "/daoway/rest/users/exist/bynick?nick="+URLEncoder.encode(nick,"UTF-8");

            DownloadTask dt = new DownloadTask();
            dt.mUrl = pathName;
            dt.mTag = "checkName";
            dt.mId = "checkName";

            DownloadCenter.getInstance(mContext).start(dt, dl);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks whether a phone number is already registered, encoding it as UTF-8. The boolean in data
     * goes into the exist extra of ACTION_USER_CHECK_PHONE.
     */
    public void checkPhone(final String phone){
        MyDownloadListener1 dl = new MyDownloadListener1(ACTION_USER_CHECK_PHONE) {
            @Override
            public void onReturnOk(JSONObject json, Intent intent) throws Exception {
                intent.putExtra("exist", json.getBoolean("data"));
            }

            @Override
            public void onParseOver(Intent intent) {
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };
        try{
            String pathName = DaowayApplication.BASE_URL + "/daoway/rest/users/exist/byphone?phone="+URLEncoder.encode(phone,"UTF-8");

            DownloadTask dt = new DownloadTask();
            dt.mUrl = pathName;
            dt.mTag = "checkName";
            dt.mId = "checkName";

            DownloadCenter.getInstance(mContext).start(dt, dl);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uploads the picture at uri with the requested width and height. On success, the returned
     * iconUrl and the given userId go into the ACTION_USER_HEAD_PICTURE_UPLOAD_OVER broadcast.
     */
    public void upLoadUserHeadPicture(final String userId, Uri uri,int width,int height){
        //下载数据回调
        MyDownloadListener1 dl = new MyDownloadListener1(ACTION_USER_HEAD_PICTURE_UPLOAD_OVER) {
            @Override
            public void onReturnOk(JSONObject json, Intent intent) throws Exception {
                JSONObject jo = json.getJSONObject("data");
                String iconUrl = jo.getString("iconUrl");
                intent.putExtra("iconUrl", iconUrl);
                intent.putExtra("id", userId);
                User user = DaowayApplication.getLoginUser();
                // The cached login user gets the new icon URL, so later reads see it without
                // reloading the user.
                user.setIconUrl(iconUrl);
            }

            @Override
            public void onParseOver(Intent intent) {
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };

        RequestParams rp = new RequestParams();
        rp.addBodyParameter("width", String.valueOf(width));
        rp.addBodyParameter("height", String.valueOf(height));
        rp.addBodyParameter("file", uri);

        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/user/" + userId + "/head_picture";

        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;
        dt.mTag = "loadPictureUpload";
        // The uri is part of the id, so different pictures get different task ids.
        dt.mId = "loadPictureUpload" + uri;
        dt.requestParams = rp;
        dt.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(dt, dl);
    }

    /**
     * Uploads the file at imgPath as a 320 by 320 multipart form for the logged-in user. The
     * caller's listener handles the reply, and this overload does not update the cached user.
     */
    public void upLoadUserHeadPicture(String imgPath, MyDownloadListener dl) {
        RequestParams rp = new RequestParams();
        rp.setPost(true);
        rp.setContentType("multipart/form-data");
        rp.addBodyParameter("width", String.valueOf(320));
        rp.addBodyParameter("height", String.valueOf(320));
        rp.addBodyParameter("file", new File(imgPath));
        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/user/" + DaowayApplication.getLoginUserId() + "/head_picture";
        DownloadTask dt2 = new DownloadTask();
        dt2.mUrl = pathName;
        dt2.mTag = "upLoadUserHeadPicture";
        // The file path serves as the task id.
        dt2.mId = imgPath;
        dt2.requestParams = rp;
        dt2.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(dt2, dl);
    }

    /**
     * Same multipart 320 by 320 upload as the path overload, but it reads the picture from a
     * content Uri and uses a fixed task id.
     */
    public void upLoadUserHeadPicture(Uri imgPath, MyDownloadListener dl) {
        RequestParams rp = new RequestParams();
        rp.setPost(true);
        rp.setContentType("multipart/form-data");
        rp.addBodyParameter("width", String.valueOf(320));
        rp.addBodyParameter("height", String.valueOf(320));
        rp.addBodyParameter("file", imgPath);
        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/user/" + DaowayApplication.getLoginUserId() + "/head_picture";
        DownloadTask dt2 = new DownloadTask();
        dt2.mUrl = pathName;
        dt2.mTag = "upLoadUserHeadPicture";
        dt2.mId = "upLoadUserHeadPicture";
        dt2.requestParams = rp;
        dt2.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(dt2, dl);
    }

    /**
     * Returns the live list, not a copy, so callers see the pages that searchWithdrawlItems clears
     * and appends.
     */
    public List<WithdrawalItem> getAllWithdrawals() {
        if (withdrawals == null) {
            withdrawals = new ArrayList<>();
        }
        return withdrawals;
    }

    /**
     * Only the password is ever sent. A null password leaves the parameter map empty, so no
     * request is made and ACTION_USER_MODIFY_INFO is broadcast at once with status true.
     * Otherwise, the user returned by the server replaces the application user, and its nick is
     * saved to DB with a null password argument.
     */
    public void modifyUserInfo(String userId, String password) {
        MyDownloadListener1 ddl = new MyDownloadListener1(ACTION_USER_MODIFY_INFO) {
            @Override
            public void onReturnOk(JSONObject json, Intent intent) throws Exception {
                JSONObject data = json.getJSONObject("data");
                User user = GsonFactory.getSingletonGson().fromJson(data.toString(), User.class);
                DaowayApplication.setUser(user);
                DB.saveUserLoginInfo(mContext, user.getNick(), null);
            }

            @Override
            public void onParseOver(Intent intent) {
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };

        try {
            String pathName = DaowayApplication.BASE_URL + "/daoway/rest/user/" + userId;

            DownloadTask dt = new DownloadTask();
            dt.mUrl = pathName;

            RequestParams params = new RequestParams();
            params.setPost(true);

            if (password != null) {
                params.addBodyParameter("password", password);
            }

            // Zero parameters means there is nothing to change, so the request is skipped and
            // success is reported directly.
            if(params.getParamMap().size() == 0){
                Intent intent = new Intent(ACTION_USER_MODIFY_INFO);
                intent.putExtra("status", true);
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }else{
                dt.mTag = "modifyUserInfo";
                dt.mId = "modifyUserInfo" + userId;
                dt.requestParams = params;
                dt.cookieStatus = 2;
                DownloadCenter.getInstance(mContext).setCookiePath("linjiacookie");

                DownloadCenter.getInstance(mContext).start(dt, ddl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the config without a callback, for callers that only want the cache and DB
     * updated.
     */
    public void loadGeneralConfig() {
        loadGeneralConfig(null);
    }

    /**
     * Fetches the android config. On a data object it stores the JSON in DB, replaces the cached
     * config and hands the server public key to the application class. The listener receives the
     * config field even when data is absent; in that case it is the previous value or null.
     */
    public void loadGeneralConfig(MyCommonListener<Config> mcListener) {
        final MyDownloadListener ddl = new MyDownloadListener(){
            @Override
            public void onSuccess(JSONObject jo) {
                JSONObject data = jo.optJSONObject("data");
                if(data != null){
                    String string = data.toString();
                    DB.saveConfig(mContext,string);
                    config = GsonFactory.getSingletonGson().fromJson(string,Config.class);
                    // Runs right after parsing, so the key is in place before
                    // mcListener.onSuccess.
                    DaowayApplication.setServerPublicKey(config.getService_public_key());
                }
                if(mcListener!=null){
                    mcListener.onSuccess(config);
                }
            }

            @Override
            public void onFail(String errno, int errCode, boolean needLogin) {
                if(mcListener!=null){
                    mcListener.onFail(errno,errCode,needLogin);
                }
            }
        };

        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/config?platform=android";
        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;

        dt.mTag = "loadgeneralconfig";
        dt.mId = "loadgeneralconfig";
        dt.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(dt,ddl);
    }

    /**
     * Counts the attempts made while waiting for the push registration id. It is reset to 0 when
     * uploading.
     */
    private int uploadCount;
    /**
     * Polls once a second for the push registration id. Each call adds one to uploadCount, and
     * once the id appears the counter resets and the id is uploaded. Trace with no id: calls one
     * to four each find none, and the check one second after call four sees 4 > 3. It then resets
     * the counter and uploads with an empty token, about four seconds after the first call.
     */
    public void uploadDevicesToken() {
        uploadCount++;
        String devicesToken = PushAgent.getInstance(mContext).getRegistrationId();
        if (TextUtils.isEmpty(devicesToken)) {
            new Handler(DaowayApplication.getContext().getMainLooper()).postDelayed(() -> {
                if (uploadCount > 3) {
                    uploadCount = 0;
                    uploadDevicesToken("");
                } else {
                    uploadDevicesToken();
                }
            }, 1000);
        } else {
            uploadCount = 0;
            uploadDevicesToken(devicesToken);
        }
    }

    /**
     * Needs a device id first. If the application class has none, it reloads the id, stores it and
     * calls itself again with the same token. With an id in hand it fetches the vendor push token
     * and passes everything on, using nulls when that fetch fails.
     */
    public void uploadDevicesToken(String devicesToken) {
        String devicesId = DaowayApplication.getOaid(false);
        if (TextUtils.isEmpty(devicesId)) {
            DevicesInfoUtil.reloadMsaoaid(mContext, oaid -> {
                DaowayApplication.setOaid(oaid);
                uploadDevicesToken(devicesToken);
            });
        } else {
            PushTokenInstance.getInstance().getToken(mContext, new PushTokenInstance.MyTokenListener() {
                @Override
                public void onSuccess(String manufacturer, String businessDeviceToken) {
                    uploadDevicesToken(devicesId, devicesToken, manufacturer, businessDeviceToken);
                }

                @Override
                public void onFail() {
                    uploadDevicesToken(devicesId, devicesToken, null,null);
                }
            });
        }
    }

    /**
     * Registers the device. It sends the id, the OS version, the model with an optional
     * manufacturer prefix, the UMENG_CHANNEL meta-data value, a root flag of 1 or 0, a signature,
     * the push token, the optional vendor token and business true. The response is ignored.
     */
    private void uploadDevicesToken(String imei, String devicesToken, String manufacturer, String businessDeviceToken) {
        String channel = DevicesInfoUtil.getAppMetaData(mContext, "UMENG_CHANNEL");
        RequestParams rp = new RequestParams();
        rp.setPost(true);
        rp.addBodyParameter("imei", imei);
        rp.addBodyParameter("os_version", Build.VERSION.RELEASE);
        if (!MyTextUtil.isEmptyString(manufacturer)) {
            rp.addBodyParameter("device_name", String.format("(%s)%s", manufacturer, Build.MODEL));
        } else {
            rp.addBodyParameter("device_name", Build.MODEL);
        }
        rp.addBodyParameter("channel", channel);
        Root root = new Root();
        rp.addBodyParameter("root", root.isDeviceRooted() ? "1" : "0");
        // The signature is computed by MD5Util from the same id that is sent in the imei field.
        String sign = MD5Util.sign(imei);
        rp.addBodyParameter("sign", sign);
        rp.addBodyParameter("business_device_token", devicesToken);
        if (!MyTextUtil.isEmptyString(businessDeviceToken)) {
            rp.addBodyParameter("os_business_device_token", businessDeviceToken);
        }
        rp.addBodyParameter("business", "true");
        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/users/android_device";
        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;
        dt.requestParams = rp;
        dt.mTag = "findUserCoupons";
        dt.mId = "findUserCoupons";
        dt.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(dt, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {

            }

            @Override
            public void onFail(String errno, int errCode, boolean needLogin) {

            }
        });
    }

    /**
     * Fetches the account of the logged-in user. The caller's listener parses it.
     */
    public void loadUserAccountInfo(MyDownloadListener dl) {
        String userId = DaowayApplication.getLoginUserId();
        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/account/" + userId;
        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;

        dt.mTag = "loadUserAccountInfo";
        dt.mId = "loadUserAccountInfo" + userId;
        dt.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(dt, dl);
    }

    /**
     * When no user is held, it first logs in from the stored credentials and then calls itself
     * again. If that login fails, nothing more happens and no broadcast is sent. Otherwise it
     * posts the type and each account field that is non-empty, then broadcasts
     * ACTION_USER_BANK_CARD with only the extras MyDownloadListener1 sets.
     */
    public void changeBindingCard(final String type, Account account) {
        if(DaowayApplication.getUser(false) == null) {
            UserManager.getInstance(mContext).loginFromLocal(new LoginListener() {
                @Override
                public void onSuccess(User user) {
                    changeBindingCard(type,account);
                }

                @Override
                public void onFail(String errno, int errCode, boolean needLogin) {

                }
            });
            return;
        }
        MyDownloadListener1 downloadListener = new MyDownloadListener1(ACTION_USER_BANK_CARD) {
            @Override
            public void onReturnOk(JSONObject json, Intent intent) throws Exception {
            }

            @Override
            public void onParseOver(Intent intent) {
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };
        String userId = DaowayApplication.getLoginUserId();
        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/account/" + userId;
        RequestParams rp = new RequestParams();
        rp.setPost(true);
        rp.addBodyParameter("type", type);
        if (!TextUtils.isEmpty(account.getAlipayAccount())) {
            rp.addBodyParameter("alipayAccount", account.getAlipayAccount());
        }
        if (!TextUtils.isEmpty(account.getAlipayName())) {
            rp.addBodyParameter("alipayName", account.getAlipayName());
        }
        if (!TextUtils.isEmpty(account.getBankName())) {
            rp.addBodyParameter("bankName", account.getBankName());
        }
        if (!TextUtils.isEmpty(account.getBankKaihu())) {
            rp.addBodyParameter("bankKaihu", account.getBankKaihu());
        }
        if (!TextUtils.isEmpty(account.getBankAccount())) {
            rp.addBodyParameter("bankAccount", account.getBankAccount());
        }
        if (!TextUtils.isEmpty(account.getIdcardNum())) {
            rp.addBodyParameter("idcardNum", account.getIdcardNum());
        }
        if (!TextUtils.isEmpty(account.getBankProvince())) {
            rp.addBodyParameter("bankProvince", account.getBankProvince());
        }
        if (!TextUtils.isEmpty(account.getBankCity())) {
            rp.addBodyParameter("bankCity", account.getBankCity());
        }
        if (!TextUtils.isEmpty(account.getBankBranch())) {
            rp.addBodyParameter("bankBranch", account.getBankBranch());
        }

        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;
        dt.requestParams = rp;

        dt.mTag = "changeBindingCard";
        dt.mId = "changeBindingCard" + userId;
        dt.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(dt, downloadListener);
    }

    /**
     * Sends the same request with no login check, also includes bankBranchId, and reports through
     * the caller's listener instead of a broadcast. The account argument must be non-null.
     */
    public void changeBindingCard(final String type, Account account, MyDownloadListener downloadListener) {
        String userId = DaowayApplication.getLoginUserId();
        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/account/" + userId;
        RequestParams rp = new RequestParams();
        rp.setPost(true);
        rp.addBodyParameter("type", type);
        if (!TextUtils.isEmpty(account.getAlipayAccount())) {
            rp.addBodyParameter("alipayAccount", account.getAlipayAccount());
        }
        if (!TextUtils.isEmpty(account.getAlipayName())) {
            rp.addBodyParameter("alipayName", account.getAlipayName());
        }
        if (!TextUtils.isEmpty(account.getBankName())) {
            rp.addBodyParameter("bankName", account.getBankName());
        }
        if (!TextUtils.isEmpty(account.getBankKaihu())) {
            rp.addBodyParameter("bankKaihu", account.getBankKaihu());
        }
        if (!TextUtils.isEmpty(account.getBankAccount())) {
            rp.addBodyParameter("bankAccount", account.getBankAccount());
        }
        if (!TextUtils.isEmpty(account.getIdcardNum())) {
            rp.addBodyParameter("idcardNum", account.getIdcardNum());
        }
        if (!TextUtils.isEmpty(account.getBankProvince())) {
            rp.addBodyParameter("bankProvince", account.getBankProvince());
        }
        if (!TextUtils.isEmpty(account.getBankCity())) {
            rp.addBodyParameter("bankCity", account.getBankCity());
        }
        if (!TextUtils.isEmpty(account.getBankBranch())) {
            rp.addBodyParameter("bankBranch", account.getBankBranch());
        }
        if (!TextUtils.isEmpty(account.getBankBranchId())) {
            rp.addBodyParameter("bankBranchId", account.getBankBranchId());
        }
        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;
        dt.requestParams = rp;

        dt.mTag = "changeBindingCard";
        dt.mId = "changeBindingCard";
        dt.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(dt, downloadListener);
    }

    /**
     * Posts a withdrawal of bill for the logged-in user with type account. It first logs in from
     * stored credentials when no user is held, then retries itself. accountAccount and accountName
     * are sent only when non-empty. accountOther and the three bank fields are sent whenever
     * accountAccount is non-empty.
     */
    public void toApplyWithdrawals(final String bill, final String accountType,final String accountAccount,final String accountName,final
        String accountOther, final String bankProvince, final String bankCity, final String bankBranch) {
        if(DaowayApplication.getUser(false) == null){
            UserManager.getInstance(mContext).loginFromLocal(new LoginListener() {
                @Override
                public void onSuccess(User user) {
                    toApplyWithdrawals(bill,accountType,accountAccount,accountName,accountOther,bankProvince,bankCity,bankBranch);
                }

                @Override
                public void onFail(String errno, int errCode, boolean needLogin) {

                }
            });
            return;
        }
        MyDownloadListener1 downloadListener = new MyDownloadListener1(ACTION_USER_TO_APPLY_WITHDRAWALS) {
            @Override
            public void onReturnOk(JSONObject json, Intent intent) throws Exception {

            }

            @Override
            public void onParseOver(Intent intent) {
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };
        String userId = DaowayApplication.getLoginUserId();
        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/withdraw";
        RequestParams rp = new RequestParams();
        rp.setPost(true);
        rp.addBodyParameter("userId", userId);
        rp.addBodyParameter("type", "account");
        rp.addBodyParameter("bill",bill);
        rp.addBodyParameter("accountType", accountType);
        if (!TextUtils.isEmpty(accountAccount)) {
            rp.addBodyParameter("accountAccount", accountAccount);
        }
        if (!TextUtils.isEmpty(accountName)) {
            rp.addBodyParameter("accountName", accountName);
        }
        if (!TextUtils.isEmpty(accountAccount)) {
            rp.addBodyParameter("accountOther", accountOther);
        }
        if (!TextUtils.isEmpty(accountAccount)) {
            rp.addBodyParameter("bankProvince", bankProvince);
        }
        if (!TextUtils.isEmpty(accountAccount)) {
            rp.addBodyParameter("bankCity", bankCity);
        }
        if (!TextUtils.isEmpty(accountAccount)) {
            rp.addBodyParameter("bankBranch", bankBranch);
        }
        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;
        dt.requestParams = rp;

        dt.mTag = "toApplyWithdrawals";
        dt.mId = "toApplyWithdrawals" + userId;
        dt.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(dt, downloadListener);
    }

    /**
     * Posts a complaint from the logged-in user against defendantId with a reason. If building or
     * starting the request throws, a bare ACTION_USER_REPORT_USER broadcast is still sent, so
     * receivers get the action either way.
     */
    public void reportUser(String defendantId, String reason) {
        MyDownloadListener1 downloadListener = new MyDownloadListener1(ACTION_USER_REPORT_USER) {
            @Override
            public void onReturnOk(JSONObject json, Intent intent) throws Exception {

            }

            @Override
            public void onParseOver(Intent intent) {
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };
        try {
            String userId = DaowayApplication.getLoginUserId();
            String pathName = DaowayApplication.BASE_URL + "/daoway/rest/user/user_complain";

            RequestParams rp = new RequestParams();
            rp.setPost(true);
            rp.addBodyParameter("user_id", userId);
            rp.addBodyParameter("denfendant_id", defendantId);
            rp.addBodyParameter("reason", reason);
            DownloadTask dt = new DownloadTask();
            dt.mUrl = pathName;
            dt.requestParams = rp;

            dt.mTag = "reportUser";
            dt.mId = "reportUser" + userId;
            dt.cookieStatus = 2;
            DownloadCenter.getInstance(mContext).start(dt, downloadListener);
        } catch (Exception e) {
            mContext.sendBroadcast(new Intent(ACTION_USER_REPORT_USER).setPackage(mContext.getPackageName()));
            e.printStackTrace();
        }
    }

    //读取充值消费记录
    public void loadIncomeItems(int start, int size, String startTime, String endTime, String type, MyDownloadListener dl) {
        // Pages through GET account/{userId}/detail. startTime and endTime are UTF-8 encoded and
        // added only when both are non-empty, and type is always appended. Example: user u1, start
        // 20, size 10, type t gives account/u1/detail?start=20&size=10&type=t. userId stays empty
        // when no user is logged in.
        try {
            String userId = "";
            User user = DaowayApplication.getLoginUser();
            if (user != null) {
                userId = DaowayApplication.getLoginUserId();
            }

            StringBuilder builder = new StringBuilder();
            builder.append(DaowayApplication.BASE_URL);
            builder.append("/daoway/rest/account/");
            builder.append(userId);
            builder.append("/detail?start=");
            builder.append(start);
            builder.append("&size=");
            builder.append(size);
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                builder.append("&startTime=");
                builder.append(URLEncoder.encode(startTime, "UTF-8"));
                builder.append("&endTime=");
                builder.append(URLEncoder.encode(endTime, "UTF-8"));
            }
            builder.append("&type=");
            builder.append(type);
            String pathName = builder.toString();
            DownloadTask dt = new DownloadTask();
            dt.mUrl = pathName;

            dt.mTag = "searchIncomeItems";
            // The start offset is part of the id, so each page is its own task.
            dt.mId = "searchIncomeItems" + start;
            dt.cookieStatus = 2;

            DownloadCenter.getInstance(mContext).start(dt, dl);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    //读取收支记录
    public void loadSupermarketIncomeItems(int start, int size, String startTime, String endTime, String serviceType,
                                           String fundBillbizType, MyDownloadListener dl) {
        // Pages through the logged-in user's income and expense records. The endpoint depends on
        // the service type, and the times are encoded with Util only when both are given.
        try {
            String userId = "";
            User user = DaowayApplication.getLoginUser();
            if (user != null) {
                userId = DaowayApplication.getLoginUserId();
            }

            StringBuilder builder = new StringBuilder();
            builder.append(DaowayApplication.BASE_URL);
            builder.append("/daoway/rest/account/");
            builder.append(userId);

            // ALIZFT or WXSFT selects transfer_detail. Any other value, null included, selects
            // balance_detail.
            if(TextUtils.equals(serviceType,"ALIZFT") || TextUtils.equals(serviceType,"WXSFT")){
                builder.append("/transfer_detail");
            }else {
                builder.append("/balance_detail");
            }

            builder.append("?start=");
            builder.append(start);
            builder.append("&size=");
            builder.append(size);
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                builder.append("&startTime=");
                builder.append(Util.getStringByURLEncode(startTime));
                builder.append("&endTime=");
                builder.append(Util.getStringByURLEncode(endTime));
            }

            // fundBillbizType is appended as is, with no key or separator added, so the caller's
            // string must carry its own leading ampersand and name.
            if (!MyTextUtil.isEmptyString(fundBillbizType)) {
                builder.append(fundBillbizType);
            }

            String pathName = builder.toString();
            DownloadTask dt = new DownloadTask();
            dt.mUrl = pathName;

            dt.mTag = "searchIncomeItems";
            dt.mId = "searchIncomeItems" + start;
            dt.cookieStatus = 2;

            DownloadCenter.getInstance(mContext).start(dt, dl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a page of 20 transfer records for the logged-in user. serviceType and accountId are
     * put into the query as given.
     */
    public void loadTechZsftIncomeItems(int start, String serviceType, String accountId, MyDownloadListener downloadListener) {
        try {
            String userId = "";
            User user = DaowayApplication.getLoginUser();
            if (user != null) {
                userId = DaowayApplication.getLoginUserId();
            }
            String pathName = DaowayApplication.BASE_URL + "/daoway/rest/alizft/" + userId + "/tech/transfer_list"+"?start="+start+"&size=20"+"&type="+serviceType+"&dwid="+accountId;
            DownloadTask dt = new DownloadTask();
            dt.mUrl = pathName;

            dt.mTag = "loadTechZsftIncomeItems";
            dt.mId = "loadTechZsftIncomeItems" + start;
            dt.cookieStatus = 2;

            DownloadCenter.getInstance(mContext).start(dt, downloadListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one account detail record by its id under the logged-in user's account path.
     */
    public void searchAccountDetail(String detailId, MyDownloadListener dl) {
        String userId = "";
        User user = DaowayApplication.getLoginUser();
        if (user != null) {
            userId = DaowayApplication.getLoginUserId();
        }
        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/account/" + userId + "/detail/" + detailId;
        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;

        dt.mTag = "searchAccountDetail";
        dt.mId = "searchAccountDetail";
        dt.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(dt, dl);
    }

    /**
     * Pages through withdrawals into the shared list. When no user is held, it first logs in from
     * stored credentials and then calls itself again. After parsing,
     * ACTION_USER_SHOP_OK_WITHDRAWAL_DETAILS tells receivers to reread getAllWithdrawals.
     */
    public void searchWithdrawlItems(final int start, final int size) {
       if(DaowayApplication.getUser(false) == null){
           UserManager.getInstance(mContext).loginFromLocal(new LoginListener() {
               @Override
               public void onSuccess(User user) {
                   searchWithdrawlItems(start, size);
               }

               @Override
               public void onFail(String errno, int errCode, boolean needLogin) {

               }
           });
           return;
       }
        MyDownloadListener1 downloadListener = new MyDownloadListener1(ACTION_USER_SHOP_OK_WITHDRAWAL_DETAILS) {
            @Override
            public void onReturnOk(JSONObject json, Intent intent) throws Exception {
                JSONArray data = json.getJSONArray("data");

                // Clearing happens only after a first page has arrived, so the old records stay
                // visible while it loads. For example, start 0 with 3 items leaves 3, and then
                // start 3 with 2 items leaves 5.
                if (start == 0) {
                    getAllWithdrawals().clear();
                }

                for (int i = 0; i < data.length(); i++) {
                    // json2WithdrawalItem converts each array element in order, so the list keeps
                    // the server's order.
                    getAllWithdrawals().add(WithdrawalItem.json2WithdrawalItem(data.getJSONObject(i)));
                }
            }

            @Override
            public void onParseOver(Intent intent) {
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };
        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/withdraw";
        pathName += "?start=" +start + "&size=" + size;
        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;

        dt.mTag = "searchWithdrawlItems";
        dt.mId = "searchWithdrawlItems" + start;
        dt.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(dt, downloadListener);
    }

    /**
     * Requests the promotion apply data for the logged-in user and the given type. It logs in from
     * stored credentials first when no user is held.
     */
    public void loadCouponURL(final String type) {
        if(DaowayApplication.getUser(false) == null){
            UserManager.getInstance(mContext).loginFromLocal(new LoginListener() {
                @Override
                public void onSuccess(User user) {
                    loadCouponURL(type);
                }

                @Override
                public void onFail(String errno, int errCode, boolean needLogin) {

                }
            });
            return;
        }
        MyDownloadListener1 downloadListener = new MyDownloadListener1(ACTION_USER_LOAD_COUPON_URL) {
            @Override
            public void onReturnOk(JSONObject json, Intent intent) throws Exception {
                JSONObject data = json.getJSONObject("data");
                // optString and optBoolean turn missing keys into empty strings and false, so
                // every extra is always present on the broadcast.
                intent.putExtra("sucessUrl", data.optString("sucessUrl"));
                intent.putExtra("apply", data.optBoolean("apply"));
                intent.putExtra("shareUrl", data.optString("shareUrl"));
                intent.putExtra("", data.optString(""));
                intent.putExtra("shareIcon", data.optString("shareIcon"));
                intent.putExtra("shareContent", data.optString("shareContent"));
            }

            @Override
            public void onParseOver(Intent intent) {
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };
        String userId = DaowayApplication.getLoginUserId();
        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/promotion/apply/" + userId + "?type=" + type;

        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;

        dt.mTag = "loadCouponURL";
        dt.mId = "loadCouponURL" + userId;
        dt.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(dt, downloadListener);
    }

    /**
     * Calls the push send endpoint with to=b. The response is ignored.
     */
    public void registUMMsg() {
        MyDownloadListener downloadListener = new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject json) {

            }

            @Override
            public void onFail(String errno, int errCode, boolean needLogin) {

            }
        };
        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/push/send?to=b";
        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;

        dt.mTag = "registUMMsg";
        dt.mId = "registUMMsg";
        dt.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(dt, downloadListener);
    }

    public interface MyOnCallBackListener {
        void onBack(boolean open);
    }

    public interface MyCallBackListener {
        void onBack();
    }

    public interface MyOnCallBackStringListener {
        void onBack(String tips);
    }

    /**
     * Reports the result of the login chain. onSuccess runs only after the menu permissions have
     * been fetched, or right after validation when isOlayVerify is true.
     */
    public interface LoginListener {
        void onSuccess(User user);
        void onFail(String errno, int errCode, boolean needLogin);
    }

    /**
     * Result of loginForVerify. A success always carries a non-empty list.
     */
    public interface LoginPhoneListener {
        void onSuccess(ArrayList<User> userList);
        void onFail(String errno, int errCode, boolean needLogin);
    }

    /**
     * Generic result callback, used here by loadGeneralConfig with the parsed Config.
     */
    public interface MyCommonListener<T> {
        void onSuccess(T t);
        void onFail(String errno, int errCode, boolean needLogin);
    }

    /**
     * Loads a page of 20 of the merchant's pay records, with the start offset in the task id.
     */
    public void loadShopApplyLogs(int start, MyDownloadListener downloadListener){
        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/accountPay/myPay"+"?start="+start+"&size=20";
        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;
        dt.mTag = "loadShopApplyLogs";
        dt.mId = "loadShopApplyLogs"+start;
        dt.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(dt,downloadListener);
    }

    /**
     * Uploads a complaint image as multipart. The cookie path is set on this task directly, not on
     * the shared DownloadCenter.
     */
    public void loadComplainNoteImgUpload(Uri imgUri, MyDownloadListener dl) {
        RequestParams rp = new RequestParams();
        rp.setContentType("multipart/form-data");
        rp.setPost(true);
        rp.addBodyParameter("file", imgUri);

        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/upload/user/complain";
        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;
        dt.mTag = "loadOrderNoteImgUpload";
        dt.mId = "loadOrderNoteImgUpload" + imgUri;
        dt.requestParams = rp;
        dt.cookieStatus = 2;
        dt.cookiePath = "linjiacookie";
        DownloadCenter.getInstance(mContext).start(dt, dl);
    }

    /**
     * Sends only the fields that are set. Strings are sent when non-null, reserveMoneyPercent
     * unless it is -1, minBuyPrice when it is zero or more, and the vacation times when they are
     * non-zero. So -1, a negative price and 0 leave those fields out of the request. marketId is
     * sent as userId.
     */
    public void modifyMarketInfo(MarketInfo marketInfo, String marketId, MyDownloadListener dl) {
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service//modify";
        DownloadTask dt = new DownloadTask();
        RequestParams params = new RequestParams();
        params.setPost(true);

        params.addBodyParameter("userId", marketId);
        if (marketInfo.getTitle() != null) {
            params.addBodyParameter("title", marketInfo.getTitle());
        }
        if (marketInfo.getStart_time() != null) {
            params.addBodyParameter("startTime", marketInfo.getStart_time());
        }
        if (marketInfo.getEnd_time() != null) {
            params.addBodyParameter("endTime", marketInfo.getEnd_time());
        }
        if (marketInfo.getAvailable_days() != null) {
            params.addBodyParameter("availableDays", marketInfo.getAvailable_days());
        }
        if (marketInfo.getPhone() != null) {
            params.addBodyParameter("phone", marketInfo.getPhone());
        }
        if (marketInfo.getAheadHours() != null) {
            params.addBodyParameter("aheadHours", marketInfo.getAheadHours());
        }

        if (marketInfo.getReserveMoneyPercent() != -1) {
            params.addBodyParameter("reserveMoneyPercent", String.valueOf(marketInfo.getReserveMoneyPercent()));
        }
        if (marketInfo.getMinBuyPrice() >= 0) {
            params.addBodyParameter("minBuyPrice", String.valueOf(marketInfo.getMinBuyPrice()));
        }

        if (marketInfo.getDescription() != null) {
            params.addBodyParameter("description", marketInfo.getDescription());
        }
        if (marketInfo.getStartVacationTime() != 0) {
            params.addBodyParameter("startVacationTime", String.valueOf(marketInfo.getStartVacationTime()));
        }
        if (marketInfo.getEndVacationTime() != 0) {
            params.addBodyParameter("endVacationTime", String.valueOf(marketInfo.getEndVacationTime()));
        }

        dt.mUrl = url;
        dt.requestParams = params;
        dt.mTag = "modifyMarketInfo";
        dt.mId = "modifyMarketInfo";
        dt.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(dt, dl);
    }

    /**
     * Coordinates are added only when both are non-zero. A point where either one is 0 is sent
     * with no query, just like an unknown location.
     */
    public void loadUserCity(double latitude, double longitude, MyDownloadListener dl){
        StringBuilder builder = new StringBuilder();
        builder.append(DaowayApplication.BASE_URL);
        builder.append("/daoway/rest/user/city");
        if(latitude != 0 && longitude != 0){
            builder.append("?lat=");
            builder.append(latitude);
            builder.append("&lot=");
            builder.append(longitude);
        }
        DownloadTask dt = new DownloadTask();
        dt.mUrl = builder.toString();
        dt.mTag = "loadusercity";
        dt.mId = "loadusercity";
        dt.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(dt,dl);
    }

    /**
     * Looks up coordinates for a county, with the name URL-encoded by Util.
     */
    public void loadCityLatLng(String county, MyDownloadListener downloadListener) {
        DownloadTask dt = new DownloadTask();
        dt.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/community/location/by_city"+"?county="+Util.getStringByURLEncode(county);
        dt.mTag = "loadCityLatLng";
        dt.mId = "loadCityLatLng";
        dt.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(dt,downloadListener);
    }

    /**
     * Fetches the city list. The caller's listener parses it.
     */
    public void loadCityList(MyDownloadListener dl){
        String pathName = DaowayApplication.BASE_URL + "/daoway/rest/community/city_list/v2";
        DownloadTask dt = new DownloadTask();
        dt.mUrl = pathName;

        dt.mTag = "loadCityList";
        dt.mId = "loadCityList";
        dt.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(dt,dl);
    }

    //客服
    public void loadWXKFInfo(String pageType,MyDownloadListener dl)
    {
        // With no logged-in user it fails at once through the listener's two-argument onFail and
        // sends nothing. pageType is appended only when it is non-empty.
        User user = DaowayApplication.getLoginUser();
        if(user == null){
            dl.onFail("",false);
            return;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(DaowayApplication.BASE_URL);
        builder.append("/daoway/rest/customer/getKFUrl");
        builder.append("?userId=");
        builder.append(user.getUserId());

        if(!MyTextUtil.isEmptyString(pageType)){
            builder.append("&pageType=");
            builder.append(pageType);
        }

        String url = builder.toString();
        DownloadTask dt = new DownloadTask();
        dt.mUrl = url;
        dt.mTag = "loadWXKFInfo";
        dt.mId = "loadWXKFInfo";
        dt.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(dt,dl);
    }

    /**
     * Downloads url into the file at path. mIsSimple is set false and mPath names the destination,
     * and the url doubles as the task id.
     */
    public void downloadFile(String path, String url, DownloadListener downloadListener) {
        //下载文件
        DownloadTask dt = new DownloadTask();
        dt.mUrl = url;
        dt.mPath = path;
        dt.mIsSimple = false;
        dt.mTag = "downloadFile";
        dt.mId = url;
        dt.cookieStatus = 2;

        DownloadCenter.getInstance(mContext).start(dt,downloadListener);
    }

    /**
     * Saves to the default download file given by Path.getDownloadFile().
     */
    public void downloadFile(String url, DownloadListener downloadListener) {
        downloadFile(Path.getDownloadFile(), url, downloadListener);
    }
}
