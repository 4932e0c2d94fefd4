// Stand-in for the WeChat SDK: remembers the registered app id and the last request; sendReq always answers false (unpaid).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class LocalWXAPI implements IWXAPI {
    private String appId;
    private BaseReq lastReq;

    LocalWXAPI(String appId) {
        this.appId = appId;
    }

    @Override
    public synchronized boolean registerApp(String appId) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        this.appId = appId;
        return true;
    }

    @Override
    public synchronized boolean sendReq(BaseReq req) {
        lastReq = req;
        return false;
    }

    public synchronized String getAppId() {
        return appId;
    }

    public synchronized BaseReq getLastReq() {
        return lastReq;
    }
}
