// Stand-in for the Alibaba OpenIM SDK: one IM kit per user id, kept in memory; no network.
package com.alibaba.mobileim;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {
    private static final Map<String, YWIMKit> kits = new HashMap<>();

    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        YWIMKit kit = kits.get(userId);
        if (kit == null) {
            kit = new YWIMKit();
            kits.put(userId, kit);
        }
        return kit;
    }
}
