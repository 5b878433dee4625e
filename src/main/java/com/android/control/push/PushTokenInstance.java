/*
 * Gets a push token from the one vendor push service that matches the device and reports it, with
 * a type label, through MyTokenListener. getToken runs the detection on a new thread and checks
 * vendors in a fixed order (honor, xiaomi, oppo, vivo, meizu, huawei), using the first match. The
 * honor and vivo branches return right after starting an asynchronous SDK query, so their listener
 * calls come from the SDK callbacks. The other branches fetch the token directly and fall through
 * to a shared check. That check reports success only for a non-empty token.
 */
package com.android.control.push;

import android.content.Context;
import android.os.Build;

import com.android.control.tool.MyTextUtil;
import com.heytap.msp.push.HeytapPushManager;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.vivo.push.PushClient;
import com.vivo.push.listener.IPushQueryActionListener;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushTokenInstance {
    private MyTokenListener mListener;

    private static PushTokenInstance instance;

    /**
     * Creates the single instance on first use inside a lock on the class; the private constructor
     * keeps other code from making more.
     */
    public static PushTokenInstance getInstance() {
        if (instance == null) {
            synchronized (PushTokenInstance.class) {
                if (instance == null) instance = new PushTokenInstance();
            }
        }
        return instance;
    }

    private PushTokenInstance() {
    }

    /**
     * Returns at once; all detection and listener calls happen off the caller's thread, and each
     * call first checks that the listener is non-null.
     */
    public void getToken(final Context context, final MyTokenListener mListener) {
        new Thread() {

            @Override
            public void run() {

                try {
                    String token = null, tokenType = null;
                    // honor needs both a brand or manufacturer match and SDK support, while the
                    // later vendors accept a name match or service support alone. Because of the
                    // order, a device that meets several conditions uses only the first.
                    if (("honor".equalsIgnoreCase(Build.BRAND)
                            || "honor".equalsIgnoreCase(Build.MANUFACTURER))
                            && HonorPushClient.getInstance().checkSupportHonorPush(context)) {  //荣耀
                        HonorRegister.getToken(context, new HonorPushCallback<String>() {
                            @Override
                            public void onSuccess(String token) {
                                if (mListener != null) mListener.onSuccess("honor", token);
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                if (mListener != null) mListener.onFail();
                            }
                        });
                        // Skips the shared token check below; the result arrives later through the
                        // callback.
                        return;
                    } else if (MiPushRegistar.checkDevice() || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {   //小米
                        token = MiPushRegistar.getToken(context);
                        tokenType = "xiaomi";
                    } else if ("oppo".equalsIgnoreCase(Build.BRAND)             //标识oppo品牌的手机
                            || "oppo".equalsIgnoreCase(Build.MANUFACTURER)      //标识oppo制造商的手机
                            || HeytapPushManager.isSupportPush(context)) {      //判断是否支持Oppo Push服务
                        token = OppoRegister.getToken(context);
                        tokenType = "oppo";
                    } else if ("vivo".equalsIgnoreCase(Build.BRAND)             //标识vivo品牌的手机
                            || "vivo".equalsIgnoreCase(Build.MANUFACTURER)      //标识vivo制造商的手机
                            || PushClient.getInstance(context).isSupport()) {   //判断是否支持Vivo Push服务
                        VivoRegister.getToken(context, new IPushQueryActionListener() {
                            @Override
                            public void onSuccess(String token) {
                                if (mListener != null) mListener.onSuccess("vivo", token);
                            }

                            @Override
                            public void onFail(Integer integer) {
                                if (mListener != null) mListener.onFail();
                            }
                        });
                        return;
                    } else if (MzSystemUtils.isBrandMeizu(context) ||
                            "meizu".equalsIgnoreCase(Build.MANUFACTURER)) {     //Meizu && Flyme
                        token = MeizuRegister.getToken(context);
                        tokenType = "meizu";
                    } else if (HuaWeiRegister.checkDevice(context)) {           //华为
                        token = HuaWeiRegister.getToken(context);
                        tokenType = "huawei";
                    }

                    // If no branch matched, token is still null and the result is onFail, just as
                    // it is for an empty token.
                    if (!MyTextUtil.isEmptyString(token)) {
                        if (mListener != null) mListener.onSuccess(tokenType, token);
                    } else {
                        if (mListener != null) mListener.onFail();
                    }

                } catch (Exception e) {
                    // Any exception during detection or token retrieval is reported as a plain
                    // onFail with no details.
                    if (mListener != null) mListener.onFail();
                }
            }
        }.start();
    }

    public interface MyTokenListener {
        void onSuccess(String type, String token);

        void onFail();
    }
}
