// Working replacement for the loper7 base library's GsonUtils (outside library, no registry serves it): JSON parsing with Gson.
package com.loper7.base.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * Parses {@code json} into {@code cls}; throws Gson's JsonSyntaxException on malformed input.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
