/*
 * Reads and writes boolean flags in the private "config" preferences. A key that was never written
 * yields the caller's default.
 */
package com.galvevia.common.utils;

import android.content.Context;

/**
 * Flags kept across starts, such as "is_first_open".
 */
public class CacheUtils {

    private static final String NAME = "config";

    public static void putBoolean(Context context, String key, boolean value) {
        // commit writes synchronously, so a getBoolean that follows sees the new value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
