package com.alibaba.sdk.android.oss.internal;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {
    /** A new map holding the one entry key to value. */
    public static Map<String, String> a(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
