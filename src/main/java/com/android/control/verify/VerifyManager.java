/*
 * Sends verification-code requests to the backend and delivers the results, either as
 * package-restricted broadcasts or through a listener the caller passes in. Each method builds a
 * DownloadTask holding a URL, and for POSTs also body parameters, then starts it on the shared
 * DownloadCenter. The broadcast-style methods wrap the result Intent in a MyDownloadListener1
 * created with one of the action constants, then send it from onParseOver. Code requests carry a
 * sign computed from the phone number plus the device OAID; validation requests set a cookie path
 * on DownloadCenter before they start.
 */
package com.android.control.verify;

import android.content.Context;
import android.content.Intent;

import com.android.application.DaowayApplication;
import com.android.control.tool.MD5Util;
import com.android.control.tool.MyDownloadListener1;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import org.json.JSONObject;

public class VerifyManager {

    /**
     * Actions of the result broadcasts; receivers must register for these exact strings.
     */
    public static final String ACTION_VERIFICATION_LOAD_OVER = "com.android.daowaymerchant.ACTION_VERIFICATION_LOAD_OVER";
    public static final String ACTION_REGIST_VERIFICATION_LOAD_OVER = "com.android.daowaymerchant.ACTION_REGIST_VERIFICATION_LOAD_OVER";
    public static final String ACTION_VERIFY = "com.android.daowaymerchant.ACTION_VERIFY";
    public static final String ACTION_VERIFY_REGIST = "com.android.daowaymerchant.ACTION_VERIFY_REGIST";

    private Context mContext;

    private static VerifyManager mInstance;

    /**
     * Holds the application context rather than the caller's, so the singleton does not keep a
     * passed-in Activity alive.
     */
    private VerifyManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Only the context from the first call is used; later arguments are ignored.
     */
    public static VerifyManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new VerifyManager(context);
        }
        return mInstance;
    }

    /**
     * Result goes out as an ACTION_VERIFICATION_LOAD_OVER broadcast carrying an extra isVoice
     * flag.
     */
    public void loadVerification(String phone, boolean isVoice) {
        MyDownloadListener1 listener = new MyDownloadListener1(ACTION_VERIFICATION_LOAD_OVER) {
            @Override
            public void onParseOver(Intent intent) {
                intent.putExtra("isVoice", isVoice);
                // setPackage limits delivery to receivers inside this app.
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }

            @Override
            public void onReturnOk(JSONObject jsonObject, Intent intent) throws Exception {

            }
        };
        String oaid = DaowayApplication.getOaid();
        // sign is MD5Util.sign of the phone number concatenated with the OAID, e.g.
        // sign("13800000000" + oaid); voice is appended as "true" or "false".
        String url = DaowayApplication.BASE_URL + "/daoway/rest/verify/obtain?phone="
                + phone + "&voice=" + isVoice + "&sign="+ MD5Util.sign(phone+oaid);
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mId = "loadVerification";
        DownloadCenter
                .getInstance(mContext)
                .start(task, listener);
    }

    /**
     * Same as loadVerification but calls pure_obtain and broadcasts
     * ACTION_REGIST_VERIFICATION_LOAD_OVER.
     */
    public void loadRegistVerification(String phone, boolean isVoice) {
        MyDownloadListener1 listener = new MyDownloadListener1(ACTION_REGIST_VERIFICATION_LOAD_OVER) {
            @Override
            public void onParseOver(Intent intent) {
                intent.putExtra("isVoice", isVoice);
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }

            @Override
            public void onReturnOk(JSONObject jsonObject, Intent intent) throws Exception {

            }
        };
        String oaid = DaowayApplication.getOaid();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/verify/pure_obtain?phone="
                + phone + "&voice=" + isVoice + "&sign="+ MD5Util.sign(phone+oaid);
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mId = "loadRegistVerification";
        DownloadCenter
                .getInstance(mContext)
                .start(task, listener);
    }

    /**
     * Same request as the two-argument overload, but the caller's listener gets the result
     * directly and no broadcast is sent.
     */
    public void loadRegistVerification(String phone, boolean isVoice, boolean isForLogin, MyDownloadListener listener) {
        String oaid = DaowayApplication.getOaid();
        StringBuilder sbUrl = new StringBuilder();
        sbUrl.append(DaowayApplication.BASE_URL).
                append("/daoway/rest/verify/pure_obtain?phone=").
                append(phone).
                append("&voice=").
                append(isVoice).
                append("&sign=").
                append(MD5Util.sign(phone+oaid));
        // Adds purpose=login only for login use; without it the URL matches the broadcast
        // overload's.
        if (isForLogin) {
            sbUrl.append("&purpose=login");
        }
        DownloadTask task = new DownloadTask();
        task.mUrl = sbUrl.toString();
        task.mId = "loadRegistVerification";
        DownloadCenter
                .getInstance(mContext)
                .start(task, listener);
    }

    /**
     * Asks for a code for a technician id; the URL has no sign parameter, and the result goes to
     * the caller's listener.
     */
    public void loadTechVerification(String dwid, MyDownloadListener listener) {
        DaowayApplication.getOaid();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/verify/pure_obtain_tech?dwid="
                + dwid;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadTechVerification";
        task.mId = "loadTechVerification";
        DownloadCenter
                .getInstance(mContext)
                .start(task, listener);
    }

    public void requestTechVerifyCode(String dwid, String code, boolean hasEdited, MyDownloadListener listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("dwid", dwid);
        requestParams.addBodyParameter("code", code);
        // Sends "manual" when the user typed or edited the code, otherwise "auto".
        requestParams.addBodyParameter("type", hasEdited ? "manual" : "auto");
        String url = DaowayApplication.BASE_URL + "/daoway/rest/verify/validate_tech_verify";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = requestParams;
        task.mTag = "requestTechVerifyCode";
        task.mId = "requestTechVerifyCode";
        DownloadCenter.getInstance(mContext).start(task, listener);
    }

    /**
     * On success the ACTION_VERIFY broadcast carries extras id (userId, or "" if absent) and
     * personalInfoCompleted (false if absent).
     */
    public void verify(final String verificationCode, String phone) {
        MyDownloadListener1 listener = new MyDownloadListener1(ACTION_VERIFY) {
            @Override
            public void onReturnOk(JSONObject jsonObject, Intent intent) throws Exception {
                // getJSONObject throws JSONException when "data" is missing, so both extras are
                // set only for a response that has a data object.
                JSONObject dataJson = jsonObject.getJSONObject("data");
                // id--userId
                String userId = dataJson.optString("userId","");
                // 个人信息是否完善
                boolean personalInfoCompleted = dataJson.optBoolean("personalInfoCompleted",false);
                intent.putExtra("id", userId);
                intent.putExtra("personalInfoCompleted", personalInfoCompleted);


            }

            @Override
            public void onParseOver(Intent intent) {
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };
        try {
            String url = DaowayApplication.BASE_URL + "/daoway/rest/verify/validate?phone="
                    + phone + "&code=" + verificationCode;
            DownloadTask task = new DownloadTask();
            task.mUrl = url;
            task.mTag = "loadVerification";
            // Appending the code gives each submitted code its own task id, while the tag stays
            // shared with the other validation request.
            task.mId = "loadVerification" + verificationCode;
            task.cookieStatus = 1;
            // Set on the shared DownloadCenter before start, so it applies to this cookie-enabled
            // task.
            DownloadCenter.getInstance(mContext).setCookiePath("linjiacookie");
            DownloadCenter
                    .getInstance(mContext)
                    .start(task, listener);
        } catch (Exception e) {
            // If building or starting the task throws, receivers still get an ACTION_VERIFY
            // broadcast, but with no extras.
            mContext.sendBroadcast(new Intent(ACTION_VERIFY).setPackage(mContext.getPackageName()));
            e.printStackTrace();
        }
    }

    /**
     * Validates a code through pure_validate and broadcasts ACTION_VERIFY_REGIST; onReturnOk adds
     * no extras, and unlike verify it has no try/catch around starting the task.
     */
    public void verify4Regist(final String verificationCode, String phone) {
        MyDownloadListener1 listener = new MyDownloadListener1(ACTION_VERIFY_REGIST) {
            @Override
            public void onReturnOk(JSONObject jsonObject, Intent intent) throws Exception {

            }

            @Override
            public void onParseOver(Intent intent) {
                mContext.sendBroadcast(intent.setPackage(mContext.getPackageName()));
            }
        };
        String url = DaowayApplication.BASE_URL + "/daoway/rest/verify/pure_validate?phone="
                + phone + "&code=" + verificationCode;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadVerification";
        task.mId = "loadVerification" + verificationCode;
        task.cookieStatus = 1;
        DownloadCenter.getInstance(mContext).setCookiePath("linjiacookie");
        DownloadCenter
                .getInstance(mContext)
                .start(task, listener);
    }
}
