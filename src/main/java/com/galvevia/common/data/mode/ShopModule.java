package com.galvevia.common.data.mode;

import android.os.Handler;

import com.galvevia.module.huiminSend.bean.NTbkItem;
import com.galvevia.module.sendFlash.bean.ProductsBean;
import com.galvevia.module.sendFlash.bean.AddressListBean;
import com.galvevia.module.sendFlash.bean.LogisticsBean;
import com.galvevia.module.sendFlash.bean.UserSendExpressList;
import com.galvevia.module.sendFlash.bean.ShopCartListBean;
import com.galvevia.module.sendFlash.order.MyOrderBean;
import com.galvevia.wxapi.WXPayInfoBean;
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

    /** A product with its pictures, categories and reviews, a SendFlashDetailBean. */
    public void productDetail(Handler handler, String id) {
        post(handler, NetworkConstants.PRODUCT_DETAIL, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getProductDetails(object(data));
            }
        }, "id", id);
    }

    public void addCart(Handler handler, String productId, String num, String cate) {
        post(handler, NetworkConstants.ADD_CART, RAW, "productId", productId, "num", num, "cate", cate);
    }

    /** The user's cart, a List of ShopCartListBean. */
    public void catList(Handler handler) {
        post(handler, NetworkConstants.CAT_LIST, list(new TypeToken<List<ShopCartListBean>>() {}.getType()));
    }

    /** cartIds: comma-joined cart line ids. */
    public void deleteCart(Handler handler, String cartIds) {
        post(handler, NetworkConstants.DELETE_CART, RAW, "cartIds", cartIds);
    }

    /** The order about to be placed (comma-joined ids, quantities and categories), an OrderStoreProductBean. */
    public void oneConfirmOrder(Handler handler, String id, String edit, String cate) {
        post(handler, NetworkConstants.ONE_CONFIRM_ORDER, new Parser() {
            @Override
            public Object parse(Object data) {
                return JsonUtil.getForthWithBuyShop(object(data));
            }
        }, "id", id, "edit", edit, "cate", cate);
    }

    /** Places the order; flag "1" when it comes from the cart. The answer is the order id. */
    public void oneAddOrder(Handler handler, String id, String edit, String addressId, String price, String flag, String cate) {
        post(handler, NetworkConstants.ONE_ADD_ORDER, RAW, "id", id, "edit", edit, "addressId", addressId,
                "price", price, "flag", flag, "cate", cate);
    }

    /** The order is paid in cash on delivery. */
    public void payArrive(Handler handler, String orderId) {
        post(handler, NetworkConstants.PAY_ARRIVE, RAW, "orderId", orderId);
    }

    /** The WeChat prepay fields of an order, a WXPayInfoBean. */
    public void wxPay(Handler handler, String orderId) {
        post(handler, NetworkConstants.WX_PAY, bean(WXPayInfoBean.class), "orderId", orderId);
    }

    /** The user's orders of a status ("" all), a List of MyOrderBean. */
    public void orderList(Handler handler, String orderStatus, int pageNum, int pageCount) {
        post(handler, NetworkConstants.ORDER_LIST, list(new TypeToken<List<MyOrderBean>>() {}.getType()),
                "orderStatus", orderStatus, "pageNum", pageNum, "pageCount", pageCount);
    }

    /** The user's addresses, a List of AddressListBean. */
    public void getAddressList(Handler handler) {
        post(handler, NetworkConstants.ADDRESS_LIST, list(new TypeToken<List<AddressListBean>>() {}.getType()));
    }

    /** Adds an address of the user; the answer is the new AddressListBean. */
    public void addAddress(Handler handler, String name, String mobile, String parentAddress, String address) {
        post(handler, NetworkConstants.ADD_ADDRESS, bean(AddressListBean.class), "name", name, "mobile", mobile, "parentAddress", parentAddress, "address", address);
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
                return JsonUtil.getDefaultExpress(object(data));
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
        post(handler, NetworkConstants.LOOK_WULIU, bean(LogisticsBean.class), "expressNumber", expressNumber, "expressId", expressId);
    }

    /** Deletes the user's parcel record id. */
    public void delExpress(Handler handler, String id) {
        post(handler, NetworkConstants.DEL_EXPRESS, RAW, "id", id);
    }
}
