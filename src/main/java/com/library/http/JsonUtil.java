/*
 * Turns any object into JSON text with one shared Gson instance.
 */
package com.library.http;

import com.google.gson.Gson;

/**
 * Gson helper.
 */
public class JsonUtil {

    private static Gson gson = new Gson();

    public static String toJson(Object o) {
        return gson.toJson(o);
    }
}
