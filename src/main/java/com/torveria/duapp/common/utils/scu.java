/*
 * Holds a flag and signing types; SignUtils' WithCallback methods pass SignCallback the signed
 * string and its signature.
 */
package com.torveria.duapp.common.utils;

import java.util.HashMap;

public final class scu {
    public static boolean enabled;

    public static class sMap extends HashMap<String, String> {
    }

    public interface SignCallback {
        void sDt(String stringToSign, String sign);
    }
}
