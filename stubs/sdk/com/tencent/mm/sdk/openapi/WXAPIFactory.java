// Stand-in for the WeChat SDK: makes the local WeChat api (WeChat is not installed here, so nothing is paid).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new LocalWXAPI(appId);
    }
}
