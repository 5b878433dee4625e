// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): callback with a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int code, String error);
}
