package com.torveria.duapp.common.helper.ee;

/**
 * Stand-in for the app's native encoding library (a .so that is not part of this tree and can't
 * be had): a() is the transform that the request signatures (common.utils.SignUtils) apply to the
 * string to sign before hashing it, and getWxAppKey() the WeChat app key that the library holds
 * (api.model.RestClient reads it when it loads, which loaded the library). Without the library
 * the string to sign is hashed as it is and there is no key.
 */
public final class DuHelper {
    private DuHelper() {
    }

    public static String a(String text) {
        return text;
    }

    public static String getWxAppKey() {
        return "";
    }
}
