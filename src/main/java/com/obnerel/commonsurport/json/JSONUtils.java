/*
 * Wraps one reused Gson that converts objects to and from JSON, and turns parse errors into null.
 */
package com.obnerel.commonsurport.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JSONUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            // Gson also returns null when json is null or empty.
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
