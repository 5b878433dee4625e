/*
 * Sends WeChat Pay requests through one shared IWXAPI. getInstance creates the object on first use
 * and builds the API from the given context; pay then copies a prepay object field by field into a
 * PayReq and hands it to the API, carrying the payment's own id in extData.
 */
package com.android.daowaymerchant.wxapi;

import android.content.Context;

import com.android.bean.WXPrepay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXpayment {
    /** The Constant TAG. */
    private static final String TAG = "MicroMsg.SDKSample.PayActivity";

    /** The context. */
    private Context context;

    /** The api. */
    private IWXAPI api;

    private static WXpayment instance;

    private WXpayment(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

    /**
     * with context to build single instance WXpayment
     *
     * @param context the context
     * @return the instance
     */
    public static WXpayment getInstance(Context context) {
        // Only the context from the first call is kept; later calls return the same object and
        // ignore their context.
        if (instance == null) {
            instance = new WXpayment(context);
        }
        return instance;
    }

    /**
     * Pay.
     *
     * @param wxPrepay wxPrepay pay object
     */
    public void pay(WXPrepay wxPrepay) {
        // A null prepay object sends nothing and reports no error.
        if (wxPrepay == null) {
            return;
        }

        PayReq request = new PayReq();
        request.appId = wxPrepay.getAppid();
        request.partnerId = wxPrepay.getPartnerid();
        request.prepayId = wxPrepay.getPrepayid();
        request.nonceStr = wxPrepay.getNoncestr();
        request.timeStamp = wxPrepay.getTimestamp();
        request.packageValue = wxPrepay.getPkg();
        request.sign = wxPrepay.getSign();
        request.extData = wxPrepay.getPayId();
        api.sendReq(request);

    }
}
