// Stand-in for the Umeng share SDK: QZone setup; addToSocialSDK() only records QZone as configured.
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

public class QZoneSsoHandler {
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
    }

    public void addToSocialSDK() {
        UMServiceFactory.configured.add(SHARE_MEDIA.QZONE);
    }
}
