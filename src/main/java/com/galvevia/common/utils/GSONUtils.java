package com.galvevia.common.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON text to objects of a given (generic) type; null for empty text.
 */
public class GSONUtils {

    private static final Gson GSON = new Gson();

    public static Object parseJson(Type type, String json) {
        return GSON.fromJson(json, type);
    }
}
