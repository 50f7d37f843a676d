/*
 * Parses JSON text into an instance of the given class using one shared Gson, and falls back to a
 * default-constructed instance when parsing yields null or throws.
 */
package com.dk.mp.core.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Json工具
 *
 */
public class JsonUtil {
    private static final Gson gson = new GsonBuilder().create();

    public static <T> T toObject(String json, Class<T> clazz) {
        Object obj = null;

        try {
            obj = gson.fromJson(json, clazz);
            // Gson's fromJson yields null for null input, so a fresh instance is returned in that
            // case.
            if (obj == null) {
                obj = clazz.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();

            try {
                // If the class has no accessible no-argument constructor, this also fails and null
                // is returned.
                obj = clazz.newInstance();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return (T) obj;
    }
}
