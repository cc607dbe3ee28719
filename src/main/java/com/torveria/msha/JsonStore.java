/*
 * Persists an object as JSON text in a multi-process MMKV store, under the given key, overwriting
 * any previous value.
 */
package com.torveria.msha;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

public final class JsonStore {
    public static final Gson GSON = new Gson();

    public static void saveToCache(Object obj, String type) {
        String str = String.valueOf(GSON.toJson(obj));

        // MULTI_PROCESS_MODE lets other processes of the app open the same store.
        MMKV mmkv = MMKV.mmkvWithID("DuHA-OKHttp", MMKV.MULTI_PROCESS_MODE);
        mmkv.putString(type, str);
    }
}
