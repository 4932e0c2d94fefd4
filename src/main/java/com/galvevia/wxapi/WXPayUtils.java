/*
 * Builds a WeChat payment request from a WXPayInfoBean and sends it through the WeChat SDK API.
 * The constructor creates the API and registers the app id. wxPay then copies the bean's fields
 * into the PayReq, sends it, and stores whether sending succeeded for isSendReq.
 */
package com.galvevia.wxapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.galvevia.common.base.Constants;

public class WXPayUtils {
    private IWXAPI msgApi;
    private PayReq req;
    private boolean sendReq;
    private WXPayInfoBean info;

    public WXPayUtils (WXPayInfoBean info,Context context){
        this.info = info;
        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(Constants.SHARE_WX_APP_ID);
        // 将该app注册到微信
        req = new PayReq();
    }

    public IWXAPI getMsgApi() {
        return msgApi;
    }

    private void getPayReq(WXPayInfoBean info){
        req.appId = Constants.SHARE_WX_APP_ID;
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPackageValue();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        // The stored flag stays false until wxPay runs, and remains false if WeChat does not
        // accept the request.
        sendReq = msgApi.sendReq(req);
    }

    public void wxPay() {
        getPayReq(info);
    }

    /** Whether WeChat took the pay request (it then reports the payment itself). */
    public boolean isSendReq() {
        return sendReq;
    }
}
