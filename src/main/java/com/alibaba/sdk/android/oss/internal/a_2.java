package com.alibaba.sdk.android.oss.internal;

public final class a_2 {
    /** The five texts joined in order. */
    public static String a(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
