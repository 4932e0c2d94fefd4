package com.galvevia.common.data.mode;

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
}
