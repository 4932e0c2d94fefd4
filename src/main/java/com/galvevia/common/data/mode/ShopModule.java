package com.galvevia.common.data.mode;

import android.os.Handler;

import com.galvevia.common.utils.GSONUtils;
import com.galvevia.module.sendFlash.bean.AddressListBean;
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

    /** The user's addresses, a List of AddressListBean. */
    public void getAddressList(Handler handler) {
        post(handler, NetworkConstants.ADDRESS_LIST, list(new TypeToken<List<AddressListBean>>() {}.getType()));
    }

    /** Adds an address of the user; the answer is the new AddressListBean. */
    public void addAddress(Handler handler, String name, String mobile, String parentAddress, String address) {
        post(handler, NetworkConstants.ADD_ADDRESS, new Parser() {
            @Override
            public Object parse(Object data) {
                return GSONUtils.parseJson(AddressListBean.class, String.valueOf(data));
            }
        }, "name", name, "mobile", mobile, "parentAddress", parentAddress, "address", address);
    }

    /** Asks the express station mid for a pickup at the user's address addressId. */
    public void addExpress(Handler handler, String mid, String addressId) {
        post(handler, NetworkConstants.ADD_EXPRESS, RAW, "mid", mid, "addressId", addressId);
    }
}
