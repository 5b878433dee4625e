// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): push settings, kept on
// this device since there is no push server.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMPushManager {
    private volatile String pushNickname;

    /**
     * onSuccess fires at once on the calling thread here, not after a server reply as in the SDK.
     */
    public void asyncUpdatePushNickname(String nickname, EMCallBack callback) {
        pushNickname = nickname;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
