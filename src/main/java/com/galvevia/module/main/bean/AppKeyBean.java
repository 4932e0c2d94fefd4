package com.galvevia.module.main.bean;

import java.io.Serializable;

/**
 * The WeChat share key and secret sent by the server.
 */
public class AppKeyBean implements Serializable {
    private String appKey;
    private String appSecret;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
