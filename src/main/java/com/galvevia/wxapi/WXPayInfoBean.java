/*
 * Read-only set of payment fields as strings: partner id, prepay id, package value, nonce string,
 * timestamp and signature. Because package is a reserved word in Java, that field is named
 * packageValue.
 */
package com.galvevia.wxapi;

import java.io.Serializable;

/**
 * The WeChat Pay parameters the server signed for an order.
 */
public class WXPayInfoBean implements Serializable {
    private String partnerid;
    private String prepayid;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
