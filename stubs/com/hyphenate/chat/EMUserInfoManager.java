// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): the own user's
// attributes, kept on this device.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.EnumMap;
import java.util.Map;

public class EMUserInfoManager {
    private final Map<EMUserInfo.EMUserInfoType, String> ownInfo = new EnumMap<>(EMUserInfo.EMUserInfoType.class);

    /**
     * onSuccess fires at once here, not after a server reply as in the SDK.
     */
    public void updateOwnInfoByAttribute(EMUserInfo.EMUserInfoType type, String value, EMValueCallBack<String> callback) {
        synchronized (ownInfo) {
            ownInfo.put(type, value);
        }
        if (callback != null) {
            callback.onSuccess(value);
        }
    }
}
