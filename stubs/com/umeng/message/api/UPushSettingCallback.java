// Stand-in for Umeng push (not served by any registry): enable/disable result.
package com.umeng.message.api;

public interface UPushSettingCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
