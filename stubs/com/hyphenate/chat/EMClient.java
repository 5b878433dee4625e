// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry). The chat server is not
// rebuilt: login is local (the app's login gives the user name) and conversations live in memory.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private final EMPushManager pushManager = new EMPushManager();
    private Context context;
    private EMOptions options;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.options = options != null ? options : new EMOptions();
    }

    public synchronized boolean isSdkInited() {
        return context != null;
    }

    public Context getContext() {
        return context;
    }

    public void login(String userName, String password, EMCallBack callback) {
        doLogin(userName, password, 102, callback);
    }

    public void loginWithToken(String userName, String token, EMCallBack callback) {
        doLogin(userName, token, 104, callback);
    }

    /** Error codes follow the SDK's: 1 not initialised, 101 bad user name, 102/104 bad password/token, 200 already logged in, 218 another user logged in. */
    private void doLogin(String userName, String secret, int badSecretCode, EMCallBack callback) {
        int code = 0;
        String error = null;
        synchronized (this) {
            if (!isSdkInited()) {
                code = 1;
                error = "SDK not initialized";
            } else if (TextUtils.isEmpty(userName)) {
                code = 101;
                error = "invalid user name";
            } else if (TextUtils.isEmpty(secret)) {
                code = badSecretCode;
                error = "invalid password or token";
            } else if (currentUser != null) {
                code = currentUser.equals(userName) ? 200 : 218;
                error = code == 200 ? "user already logged in" : "another user already logged in";
            } else {
                currentUser = userName;
            }
        }
        // The callback runs at once on the calling thread, before login returns, whereas the SDK
        // checks the credentials with the chat server and reports later from its own thread.
        if (callback != null) {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, error);
            }
        }
    }

    /**
     * unbindToken is ignored and nothing is sent anywhere; only the current user is cleared, while
     * the SDK also signs out with the server.
     */
    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    /** Without a chat server, a logged-in client counts as connected. */
    public boolean isConnected() {
        return isLoggedIn();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    /** No push server here: the token has nowhere to go. */
    public void sendHMSPushTokenToServer(String token) {
    }

    /** No push server here: the token has nowhere to go. */
    public void sendHonorPushTokenToServer(String token) {
    }

    static void runOnMainThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
