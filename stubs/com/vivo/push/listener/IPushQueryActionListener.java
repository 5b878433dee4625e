// Stand-in for the vivo push SDK (not served by any registry): token query callback.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer errorCode);
}
