package com.galvevia.common.data.mode;

/**
 * Server addresses. The base URL comes from the system property "galvevia.server".
 */
public class NetworkConstants {

    /**
     * IMG_SERVE, WEB_PAGE and every endpoint below read this field, so it must stay declared above
     * them; a forward reference would not compile.
     */
    public static final String API_URL_COMMUNITY = System.getProperty("galvevia.server", "http://127.0.0.1:8080/");
    /** Prefix of the relative image paths the server hands out. */
    public static final String IMG_SERVE = API_URL_COMMUNITY + "img/";
    /** Pages shown by the WebView screen: 5 agreement, 6 help. */
    public static final String WEB_PAGE = API_URL_COMMUNITY + "page?type=";

    /**
     * Path strings must match the server's routes exactly. Several differ from their constant
     * names; for example, USER_INFOR maps to getUserInfor and ORDER_NUM to getOrderNum.
     */
    public static final String LOGIN = API_URL_COMMUNITY + "login";
    public static final String HOT_REGION = API_URL_COMMUNITY + "hotRegion";
    public static final String UPGRADE = API_URL_COMMUNITY + "upgrade";
    public static final String PRODUCT_IF_TO = API_URL_COMMUNITY + "productIfTo";
    public static final String GET_APP_KEY = API_URL_COMMUNITY + "getAppKey";
    public static final String GET_KU = API_URL_COMMUNITY + "getKu";
    public static final String GET_LETTER = API_URL_COMMUNITY + "getLetter";
    public static final String IF_LOGIN = API_URL_COMMUNITY + "ifLogin";
    public static final String LETTER_MODEL = API_URL_COMMUNITY + "letterModel";
    public static final String ADD_LETTER = API_URL_COMMUNITY + "addLetter";
    public static final String SEND_MSG = API_URL_COMMUNITY + "sendMsg";
    public static final String GET_MSG = API_URL_COMMUNITY + "getMsg";
    public static final String CDG_PIC_LIST = API_URL_COMMUNITY + "cdgPicList";
    public static final String PRODUCTS = API_URL_COMMUNITY + "products";
    public static final String ONE_ACTION_LIST = API_URL_COMMUNITY + "oneActionList";
    public static final String ONE_ACTION_DETAIL = API_URL_COMMUNITY + "oneActionDetail";
    public static final String DEFAULT_ADDRESS = API_URL_COMMUNITY + "defaultAddress";
    public static final String ONE_ACTION_ADD = API_URL_COMMUNITY + "oneActionAdd";
    public static final String JS_WILL_NO = API_URL_COMMUNITY + "jsWillNo";
    public static final String MY_JOIN_RECORD = API_URL_COMMUNITY + "myJoinRecord";
    public static final String USER_INFOR = API_URL_COMMUNITY + "getUserInfor";
    public static final String ORDER_NUM = API_URL_COMMUNITY + "getOrderNum";
    public static final String GET_WATER_SIGN = API_URL_COMMUNITY + "getWaterSign";
    public static final String WATER_SIGN = API_URL_COMMUNITY + "waterSign";
    public static final String PRODUCT_DETAIL = API_URL_COMMUNITY + "productDetail";
    public static final String ADD_CART = API_URL_COMMUNITY + "addCart";
    public static final String CAT_LIST = API_URL_COMMUNITY + "catList";
    public static final String DELETE_CART = API_URL_COMMUNITY + "deleteCart";
    /**
     * ONE_CONFIRM_ORDER previews an order and ONE_ADD_ORDER places it. ShopModule posts the same
     * comma-joined id, edit and cate values to both.
     */
    public static final String ONE_CONFIRM_ORDER = API_URL_COMMUNITY + "oneConfirmOrder";
    public static final String ONE_ADD_ORDER = API_URL_COMMUNITY + "oneAddOrder";
    public static final String PAY_ARRIVE = API_URL_COMMUNITY + "payArrive";
    /**
     * Used by ShopModule.wxPay, whose answer is parsed into a WXPayInfoBean.
     */
    public static final String WX_PAY = API_URL_COMMUNITY + "wxPay";
    public static final String ORDER_LIST = API_URL_COMMUNITY + "orderList";
    public static final String UPDATE_PERSON_ORDER = API_URL_COMMUNITY + "updatePersonOrder";
    public static final String DEL_ORDER = API_URL_COMMUNITY + "delOrder";
    public static final String VIDEO_LIST = API_URL_COMMUNITY + "videoList";
    public static final String ADDRESS_LIST = API_URL_COMMUNITY + "addressList";
    public static final String ADD_ADDRESS = API_URL_COMMUNITY + "addAddress";
    public static final String ADD_EXPRESS = API_URL_COMMUNITY + "addExpress";
    public static final String DEFAULT_EXPRESS = API_URL_COMMUNITY + "getDefaultExpress";
    public static final String USER_EXPRESS_LIST = API_URL_COMMUNITY + "getUserEcpressList";
    public static final String LOOK_WULIU = API_URL_COMMUNITY + "lookWuLiu";
    public static final String DEL_EXPRESS = API_URL_COMMUNITY + "delExpress";
    public static final String ADLIFE_LIST = API_URL_COMMUNITY + "adlife/list";
    public static final String ADLIFE_DETAIL = API_URL_COMMUNITY + "adlife/detail";
    public static final String NEWS_LIST = API_URL_COMMUNITY + "news/list";
}
