package com.galvevia.common.data.mode;

/**
 * Server addresses. The base URL comes from the system property "galvevia.server".
 */
public class NetworkConstants {

    public static final String API_URL_COMMUNITY = System.getProperty("galvevia.server", "http://127.0.0.1:8080/");
    /** Prefix of the relative image paths the server hands out. */
    public static final String IMG_SERVE = API_URL_COMMUNITY + "img/";
    /** Pages shown by the WebView screen: 5 agreement, 6 help. */
    public static final String WEB_PAGE = API_URL_COMMUNITY + "page?type=";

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
