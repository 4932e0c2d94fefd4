/*
 * Holds process-wide state that onCreate fills once: the static instance, the screen size in
 * pixels, the session token read through UserPrivacyModule, and ImageLoader's default setup. Other
 * code reaches it through getInstance; BaseModule reads getToken each time a request is posted,
 * and BaseActivity's re-login path clears it with setToken("").
 */
package com.galvevia.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.alibaba.mobileim.YWIMKit;
import com.galvevia.common.data.mode.UserPrivacyModule;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: screen size, the session token, the IM kit and the image loader.
 */
public class App extends Application {

    /**
     * Null until onCreate runs, so getInstance can return null before then; BaseModule checks for
     * that case.
     */
    private static App instance;
    public YWIMKit mIMKit;
    private int displayWidth;
    private int displayHeight;
    private String token;
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Captured once at start. Nothing here refreshes them after a rotation; only the setters
        // change them.
        displayWidth = getResources().getDisplayMetrics().widthPixels;
        displayHeight = getResources().getDisplayMetrics().heightPixels;
        token = new UserPrivacyModule(new Handler()).Load().getToken();
        // Must run before any ImageLoader display call, because the loader rejects use before it
        // is initialised.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    public void setDisplayHeight(int displayHeight) {
        this.displayHeight = displayHeight;
    }

    /** null or "" while signed out. */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** Keeps a screen that is to be closed with the others. */
    public void pushOneActivity(Activity activity) {
        activities.add(activity);
    }
}
