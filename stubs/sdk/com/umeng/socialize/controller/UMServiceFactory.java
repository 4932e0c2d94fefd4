// Stand-in for the Umeng share SDK: one share service per descriptor, plus the platforms configured so far.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMServiceFactory {
    /** Platforms added through a handler's addToSocialSDK(). */
    public static final Set<SHARE_MEDIA> configured = Collections.synchronizedSet(EnumSet.noneOf(SHARE_MEDIA.class));

    private static final Map<String, UMSocialService> services = new HashMap<>();

    public static synchronized UMSocialService getUMSocialService(String descriptor) {
        UMSocialService service = services.get(descriptor);
        if (service == null) {
            service = new UMSocialService();
            services.put(descriptor, service);
        }
        return service;
    }
}
