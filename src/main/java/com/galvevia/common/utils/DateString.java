package com.galvevia.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's date as shown in the page headers, e.g. "12月17日 星期四".
 */
public class DateString {

    public static String StringData() {
        return new SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(new Date());
    }
}
