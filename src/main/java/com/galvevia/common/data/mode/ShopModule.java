package com.galvevia.common.data.mode;

import android.os.Handler;

import com.galvevia.module.sendFlash.bean.ProductsBean;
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

    /** Banners and product types with their product counts (PresellBannerAndVideoBean). */
    public void cdgPicList(Handler handler) {
        post(handler, NetworkConstants.CDG_PIC_LIST, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getCdgPicList(object(data));
            }
        });
    }

    /**
     * Products of a kind ("0" all, "1" presale, "3" 福币 exchange), a List of ProductsBean. sort is a
     * product type id to keep only that type, or 1 sales, 2 default, 3 price up, 4 price down; kuId
     * keeps one presale category when not empty.
     */
    public void products(Handler handler, int pageNum, int pageCount, String type, String sort, String kuId) {
        post(handler, NetworkConstants.PRODUCTS, list(new TypeToken<List<ProductsBean>>() {}.getType()),
                "pageNum", pageNum, "pageCount", pageCount, "type", type, "sort", sort, "kuId", kuId);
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
