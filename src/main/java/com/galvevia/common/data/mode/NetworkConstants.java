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
    public static final String ADLIFE_LIST = API_URL_COMMUNITY + "adlife/list";
    public static final String ADLIFE_DETAIL = API_URL_COMMUNITY + "adlife/detail";
    public static final String NEWS_LIST = API_URL_COMMUNITY + "news/list";
}
