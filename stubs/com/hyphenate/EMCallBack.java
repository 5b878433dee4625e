// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): result callback.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
