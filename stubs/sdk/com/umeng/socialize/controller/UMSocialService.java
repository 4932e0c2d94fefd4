// Stand-in for the Umeng share SDK: keeps the content set per platform and what was posted, reports success; no network.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {
    /** Code given to onComplete when nothing was set for the platform. */
    public static final int NO_CONTENT = 40000;

    /** Every content posted, in order; each knows its platform (getTargetPlatform()). */
    public final List<BaseShareContent> posted = Collections.synchronizedList(new ArrayList<BaseShareContent>());

    private final Map<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<>(SHARE_MEDIA.class);

    public synchronized void setShareMedia(BaseShareContent content) {
        contents.put(content.getTargetPlatform(), content);
    }

    public void postShare(Context context, SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
        BaseShareContent content;
        synchronized (this) {
            content = contents.get(media);
        }
        if (content != null) {
            posted.add(content);
        }
        if (listener != null) {
            listener.onStart();
            listener.onComplete(media, content != null ? 200 : NO_CONTENT, new SocializeEntity());
        }
    }
}
