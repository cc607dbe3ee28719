package com.blankj.utilcode.util;

import com.google.gson.Gson;

public final class f_2 {
    public static Gson a() {
        return GsonUtils.getGson();
    }

    public static String b(Object object) {
        return GsonUtils.toJson(object);
    }
}
