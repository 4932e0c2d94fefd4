// Stand-in for the Umeng share SDK: what one share carries, and the platform it is for.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Holds a share's image, text, title and link; subclasses fix the target platform.
 */
public abstract class BaseShareContent {
    private UMImage shareImage;
    private String shareContent;
    private String title;
    private String targetUrl;

    public abstract SHARE_MEDIA getTargetPlatform();

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }

    public UMImage getShareImage() {
        return shareImage;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
