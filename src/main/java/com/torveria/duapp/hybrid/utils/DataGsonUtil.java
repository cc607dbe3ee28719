package com.torveria.duapp.hybrid.utils;

import com.torveria.duapp.common.helper.json.GsonHelper;

/**
 * The offline package's stored records to and from JSON, through the app's shared Gson.
 */
public final class DataGsonUtil {
    private DataGsonUtil() {
    }

    /**
     * Null for empty or unparsable text.
     */
    public static <T> T stringToData(String json, Class<T> cls) {
        return GsonHelper.fromJson(json, cls, "DataGsonUtil");
    }

    public static String dataToJsonString(Object data) {
        return GsonHelper.toJson(data);
    }
}
