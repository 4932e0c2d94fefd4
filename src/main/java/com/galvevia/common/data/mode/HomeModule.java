package com.galvevia.common.data.mode;

import android.os.Handler;

import com.galvevia.module.main.bean.TheSunAddressBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Requests of the home, letters, life-information and account screens.
 */
public class HomeModule extends BaseModule {

    private static HomeModule instance;

    public static synchronized HomeModule getInstance() {
        if (instance == null) {
            instance = new HomeModule();
        }
        return instance;
    }

    /** Signs in; the answer is a UserInforBean. */
    public void login(Handler handler, String mobile, String passwd) {
        post(handler, NetworkConstants.LOGIN, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getUserInfor(object(data));
            }
        }, "mobile", mobile, "passwd", passwd);
    }

    /** The district's hot regions, a List of TheSunAddressBean. */
    public void getHotRegion(Handler handler) {
        post(handler, NetworkConstants.HOT_REGION, list(new TypeToken<List<TheSunAddressBean>>() {}.getType()));
    }

    /** Asks whether a version newer than versionCode exists; the answer is the JSONObject as sent. */
    public void upgrade(Handler handler, int versionCode, int platform, int appType) {
        post(handler, NetworkConstants.UPGRADE, RAW, "versionCode", versionCode, "platform", platform, "appType", appType);
    }

    /** Whether the first tab is 百事通 (IfToBean). */
    public void productIfTo(Handler handler) {
        post(handler, NetworkConstants.PRODUCT_IF_TO, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getIfTo(object(data));
            }
        });
    }

    /** The WeChat app key and secret (AppKeyBean). */
    public void getAppKey(Handler handler) {
        post(handler, NetworkConstants.GET_APP_KEY, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getAppKey(object(data));
            }
        });
    }
}
