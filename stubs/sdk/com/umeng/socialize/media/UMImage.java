// Stand-in for the Umeng share SDK: a share image, either a resource id or a url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, int resId) {
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    /** The image url, or null for a resource image. */
    public String getUrl() {
        return url;
    }
}
