/*
 * Network checks: whether the active network reports internet capability, and whether a proxy is
 * set in the JVM's http.proxyHost and http.proxyPort properties. Proxy detection is gated so it
 * applies only when the channel is not a test one and the config's check_proxy is 1.
 * checkWifiProxy calls isNetWorkConnected with the application context, so it reports false
 * whenever no network is up.
 */
package com.android.control.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.TextUtils;

import com.android.application.DaowayApplication;
import com.android.bean.Config;
import com.android.control.manager.UserManager;

/**
 * 判断手机网络是否可用
 */
public class NetworkUtil {
    /**
     * 判断网络是否连接
     *
     * @return
     */
    public static boolean isNetWorkConnected(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager connect = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connect != null) {
            // No active network, or no capabilities for it, counts as disconnected.
            final Network n = connect.getActiveNetwork();
            if (n == null) {
                return false;
            }

            final NetworkCapabilities nc = connect
                    .getNetworkCapabilities(n);
            if (nc == null) {
                return false;
            }
            // 查看当前网络是否具备互联网能力
            return nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        return false;
    }


    /**
     * 检查当前手机是否可以启用wifi代理
     * 只有在设置中开启 并且当前开启了wifi代理之后 才是true.
     *
     * @return
     */
    public static boolean isCheckEnableWifiProxy(Context context) {
        // 测试阶段 不检测proxy
        if (Util.isTestUmengChannel()) {
            return false;
        }

        final Config mConfig = UserManager.getInstance(context).getConfig();
        // Short-circuit order means checkWifiProxy runs only when the config exists and its
        // check_proxy value is 1.
        return mConfig != null && mConfig.getCheck_proxy() == 1 && checkWifiProxy();
    }

    /**
     * 检测当前手机是否启用了wifi代理
     *
     * @return
     */
    public static boolean checkWifiProxy() {
        boolean wifiProxy = false;

        if (NetworkUtil.isNetWorkConnected(DaowayApplication.getContext())) {
            // These are JVM-wide proxy properties, read whatever the network type. A port that is
            // not a whole number makes parseInt throw NumberFormatException. Both a host and a
            // non-zero port are needed for true.
            final String proxyHost = System.getProperty("http.proxyHost");
            final String proxyPort = System.getProperty("http.proxyPort");
            int port = 0;
            if (!TextUtils.isEmpty(proxyPort)) {
                port = Integer.parseInt(proxyPort);
            }
            if (!TextUtils.isEmpty(proxyHost) && (port != 0)) {
                wifiProxy = true;
            }
        }

        return wifiProxy;
    }
}
