package com.alibaba.sdk.android.oss.internal;

public final class a_2 {
    /** The five texts joined in order. */
    public static String a(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** The builder's text with the four texts appended in order: a path such as dir + "/" + "IMG_" + time + ".jpg". */
    public static String a(StringBuilder builder, String second, String third, String fourth, String fifth) {
        return builder.append(second).append(third).append(fourth).append(fifth).toString();
    }
}
