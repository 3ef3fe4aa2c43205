/*
 * Provides shared Gson and JsonParser instances. The create methods parse a string and throw when
 * it is malformed or when its root is not an object or an array, respectively.
 */
package com.pelmelin.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    private static final JsonParser JSON_PARSER = new JsonParser();

    public static JsonObject createJsonObject(String string) {
        return JSON_PARSER.parse(string).getAsJsonObject();
    }

    public static JsonArray createJsonArray(String string) {
        return JSON_PARSER.parse(string).getAsJsonArray();
    }

    public static final Gson getGson() {
        return GSON;
    }
}
