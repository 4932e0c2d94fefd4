package com.galvevia.common.data.mode;

import android.os.Handler;

import com.galvevia.module.huiminSend.bean.NTbkItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Requests of the shop, express and order screens.
 */
public class ShopModule extends BaseModule {

    private static ShopModule instance;

    public static synchronized ShopModule getInstance() {
        if (instance == null) {
            instance = new ShopModule();
        }
        return instance;
    }

    /** The presale categories, a List of NTbkItem. */
    public void getKu(Handler handler) {
        post(handler, NetworkConstants.GET_KU, list(new TypeToken<List<NTbkItem>>() {}.getType()));
    }
}
