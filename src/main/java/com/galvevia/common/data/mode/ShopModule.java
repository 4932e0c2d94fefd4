package com.galvevia.common.data.mode;

import android.os.Handler;

import com.galvevia.module.huiminSend.bean.NTbkItem;
import com.galvevia.common.utils.GSONUtils;
import com.galvevia.module.sendFlash.bean.AddressListBean;
import com.galvevia.module.sendFlash.bean.LogisticsBean;
import com.galvevia.module.sendFlash.bean.UserSendExpressList;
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

    /** The user's current pickup, a SendExpressNumber (id 0: none, with the station's mid and phone). */
    public void getDefaultExpress(Handler handler) {
        post(handler, NetworkConstants.DEFAULT_EXPRESS, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getDefaultAddress(object(data));
            }
        });
    }

    /** Page page (from 1) of the user's parcels, a List of UserSendExpressList. */
    public void getUserEcpressList(Handler handler, int page) {
        post(handler, NetworkConstants.USER_EXPRESS_LIST, list(new TypeToken<List<UserSendExpressList>>() {}.getType()),
                "pageNum", page);
    }

    /** The trace of waybill expressNumber of company expressId, a LogisticsBean or null when there is none. */
    public void lookWuLiu(Handler handler, String expressNumber, String expressId) {
        post(handler, NetworkConstants.LOOK_WULIU, new Parser() {
            @Override
            public Object parse(Object data) {
                return GSONUtils.parseJson(LogisticsBean.class, String.valueOf(data));
            }
        }, "expressNumber", expressNumber, "expressId", expressId);
    }

    /** Deletes the user's parcel record id. */
    public void delExpress(Handler handler, String id) {
        post(handler, NetworkConstants.DEL_EXPRESS, RAW, "id", id);
    }
}
