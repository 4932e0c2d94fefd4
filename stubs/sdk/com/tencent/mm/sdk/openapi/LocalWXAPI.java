// Stand-in for the WeChat SDK: registerApp accepts any non-empty app id; sendReq always answers false (unpaid).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class LocalWXAPI implements IWXAPI {
    LocalWXAPI(String appId) {
    }

    @Override
    public boolean registerApp(String appId) {
        return appId != null && !appId.isEmpty();
    }

    @Override
    public boolean sendReq(BaseReq req) {
        return false;
    }
}
