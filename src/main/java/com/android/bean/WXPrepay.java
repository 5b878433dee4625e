/*
 * Read-only set of payment prepay values: app and partner ids, prepay id, nonce string, timestamp,
 * pkg, sign and payId.
 */
package com.android.bean;

public class WXPrepay {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Every value, the timestamp included, is held as a string and passed on exactly as received.
     */
    private String timestamp;
    private String pkg;
    private String sign;
    private String payId;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPkg() {
        return pkg;
    }

    public String getSign() {
        return sign;
    }

    public String getPayId() {
        return payId;
    }
}
