package com.galvevia.common.data.mode;

/**
 * Requests of the 福币夺宝 lottery screens.
 */
public class UnitaryModule extends BaseModule {

    private static UnitaryModule instance;

    public static synchronized UnitaryModule getInstance() {
        if (instance == null) {
            instance = new UnitaryModule();
        }
        return instance;
    }
}
