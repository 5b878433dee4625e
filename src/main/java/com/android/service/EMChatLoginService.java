/*
 * Logs the app's current user into the chat SDK and reports the outcome through a listener. On
 * each call the SDK is initialised once, with its vendor push channels. The menu and the login
 * user are then checked, a chat token is fetched from the backend, and the client logs in with
 * that token. Before that login, any other account already signed in is logged out. After a
 * successful login it loads conversations, sets the push nickname and registers a device push
 * token. The listener gets onLoadLoginSuccess once the backend answers, then onSuccess or onError.
 */
package com.android.service;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.application.DaowayApplication;
import com.android.bean.MenuList;
import com.android.bean.User;
import com.android.control.tool.MyTextUtil;
import com.android.view.MyToast;
import com.easemob.chatuidemo.EaseUI;
import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.push.EMPushConfig;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.json.JSONObject;

public class EMChatLoginService {

    /**
     * Token from the backend login endpoint. It is kept on the instance, so a later fetch that
     * fails can still log in with the token from an earlier call.
     */
    private String easeMobToken;
    private User user;
    private MyChatLoginListener mListener;

    public void startLoginEMChat() {
        startLoginEMChat(null);
    }

    /**
     * Each call replaces the listener. The SDK setup block runs only while the SDK reports it is
     * not yet initialised, so repeated calls reuse the first configuration.
     */
    public void startLoginEMChat(MyChatLoginListener listener) {
        this.mListener = listener;
        if (!EMClient.getInstance().isSdkInited()) {
            EMOptions options = new EMOptions();
            options.setAppKey("YOUR_EASEMOB_APP_KEY");
            options.setAutoLogin(true);
            EMPushConfig.Builder builder = new EMPushConfig.Builder(DaowayApplication.getContext());
            builder.enableMeiZuPush("YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")
                    .enableOppoPush("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                    .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
                    .enableVivoPush(true)
                    .enableHWPush()
                    .enableHonorPush();
            options.setPushConfig(builder.build());
            EaseUI.getInstance().init(DaowayApplication.getContext(), options);
            HeytapPushManager.init(DaowayApplication.getContext(), false);
        }
        MenuList ml = DaowayApplication.getMenuList();
        user = DaowayApplication.getLoginUser();
        // Chat login goes ahead only when the menu list shows tab "54" and a user with a non-empty
        // id is logged in. Otherwise any existing chat session is logged out and onError(0, "") is
        // sent, so the caller always gets an answer.
        if (ml != null && ml.isShowMainTab("54") && user != null && !TextUtils.isEmpty(user.getUserId())) {
            loadEMChatPassword(user.getUserId());
        } else {
            if (EMClient.getInstance().isLoggedIn()) {
                EMClient.getInstance().logout(true);
            }
            if (mListener != null) {
                mListener.onError(0, "");
            }
        }
    }

    /**
     * Sends the device push token to the chat server. An empty token is skipped, and any exception
     * is printed and swallowed.
     */
    private void getHMSToken() {
        // fetching the token is blocking, so it runs off the calling thread
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    String token = HuaWeiRegister.getToken(DaowayApplication.getContext());
                    if (!TextUtils.isEmpty(token)) {
                        EMClient.getInstance().sendHMSPushTokenToServer(token);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        thread.start();
    }

    private void initSDK() {
        // If the chat client is signed in as a different account from the app user, it logs out
        // first and logs in only after the logout succeeds. If the logout fails, onError(0, "") is
        // sent without a login attempt. This relies on user being non-null, which startLoginEMChat
        // checks before the token fetch.
        if (EMClient.getInstance().isLoggedIn() && !TextUtils.equals(EMClient.getInstance().getCurrentUser(), user.getUserId())) {
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    loginEMChat(true);
                }

                @Override
                public void onError(int i, String s) {
                    if (mListener != null) {
                        mListener.onError(0, "");
                    }
                }
            });
        } else {
            loginEMChat(true);
        }
    }

    /**
     * isFirst allows exactly one retry: error 218 on the first attempt triggers logoutOtherUser,
     * which calls back with isFirst false, so a second 218 reaches the normal error path. Error
     * code 200 is handled as a success. Results are posted to the main looper before they reach
     * the listener or a toast.
     */
    private void loginEMChat(boolean isFirst) {
        EMClient.getInstance().loginWithToken(user.getUserId(), easeMobToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                new Handler(Looper.getMainLooper()).post(() -> {
                    loginSuccess();
                });
            }

            @Override
            public void onError(int i, String s) {
                if (isFirst && i == 218) {
                    logoutOtherUser();
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (i == 200) {
                            loginSuccess();
                        } else {
                            if (mListener != null) {
                                mListener.onError(i, s);
                            }
                            MyToast.showToast(s);
                        }
                    });
                }
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    /**
     * Forced logout used by the 218 retry. On failure, the SDK's own code and message go to the
     * listener on the main thread, with no toast.
     */
    private void logoutOtherUser() {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                loginEMChat(false);
            }

            @Override
            public void onError(int i, String s) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mListener != null) {
                        mListener.onError(i, s);
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread, because both callers post it there. The nickname updates are
     * fire-and-forget, and the try block keeps an exception in them from skipping push token
     * registration and onSuccess.
     */
    private void loginSuccess() {
        EMClient.getInstance().chatManager().loadAllConversations();
        try {
            if (user != null && !TextUtils.isEmpty(user.getNick())) {
                EMClient.getInstance().userInfoManager().updateOwnInfoByAttribute(EMUserInfo.EMUserInfoType.NICKNAME, user.getNick(), null);
                // nickname shown in push notifications
                EMClient.getInstance().pushManager().asyncUpdatePushNickname(user.getNick(), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A device whose brand or manufacturer matches and whose push client reports support sends
        // that client's token. Otherwise the other vendor's device check decides whether
        // getHMSToken runs. If neither applies, no push token is sent.
        if (("honor".equalsIgnoreCase(Build.BRAND) || "honor".equalsIgnoreCase(Build.MANUFACTURER))
                && HonorPushClient.getInstance().checkSupportHonorPush(DaowayApplication.getContext())) {
            HonorRegister.getToken(DaowayApplication.getContext(), new HonorPushCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // hand the Honor push token to the chat server
                    EMClient.getInstance().sendHonorPushTokenToServer(s);
                }

                @Override
                public void onFailure(int i, String s) {
                }
            });
        } else if (HuaWeiRegister.checkDevice(DaowayApplication.getContext())) {
            getHMSToken();
        }
        // onSuccess fires right away and does not wait for the nickname or push token calls to
        // finish.
        if (mListener != null) {
            mListener.onSuccess();
        }
    }

    /**
     * Fetches the chat token for userId through the download centre, using the app's stored cookie
     * settings.
     */
    private void loadEMChatPassword(String userId) {
        String downloadUrl = DaowayApplication.BASE_URL + "/im/rest/user/login?userId=" + userId;
        DownloadTask task = new DownloadTask();
        task.mUrl = downloadUrl;
        task.mTag = "loadEMChatPassword";
        task.mId = "loadEMChatPassword";
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        DownloadCenter.getInstance(DaowayApplication.getContext()).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // A response without "data" leaves any earlier token in place. onLoadLoginSuccess
                // is called even when no token ends up available, just before onError(0, "").
                JSONObject data = result.optJSONObject("data");
                if (data != null) {
                    easeMobToken = data.optString("easemob_token");
                }
                if (mListener != null) {
                    mListener.onLoadLoginSuccess();
                }
                if (!MyTextUtil.isEmptyString(easeMobToken)) {
                    initSDK();
                } else {
                    if (mListener != null) {
                        mListener.onError(0, "");
                    }
                }
            }

            @Override
            public void onFail(String msg, int statusCode, boolean isCache) {
                // If the request fails but a token from an earlier call exists, login still
                // proceeds with it. Otherwise the HTTP status code and message are passed on.
                if (!MyTextUtil.isEmptyString(easeMobToken)) {
                    initSDK();
                } else {
                    if (mListener != null) {
                        mListener.onError(statusCode, msg);
                    }
                }
            }
        });
    }

    /**
     * onError gets code 0 with an empty message for local rejections. Otherwise it gets the SDK
     * error or HTTP status with its message.
     */
    public interface MyChatLoginListener {
        void onLoadLoginSuccess();

        void onSuccess();

        void onError(int code, String msg);
    }
}
