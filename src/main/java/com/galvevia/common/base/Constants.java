package com.galvevia.common.base;

import com.galvevia.common.data.mode.NetworkConstants;

/**
 * Values shared across screens; the WeChat keys arrive from the server at start.
 */
public class Constants {

    public static String SHARE_WX_APP_ID = "";
    public static String SHARE_WX_APP_SECRET = "";
    /** Body text of every share. */
    public static final String SHARE_COUNT = "身边的事，身边的店，尽在社区。";
    /** Link prefix of a shared 福币夺宝 action, followed by its id. */
    public static final String UNITARY_SHARE = NetworkConstants.API_URL_COMMUNITY + "unitary/share?id=";
    /** The district picked last, without its last character (区/县). */
    public static String COUNTY_SHARE = "";
}
