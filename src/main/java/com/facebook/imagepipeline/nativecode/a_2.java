package com.facebook.imagepipeline.nativecode;

public final class a_2 {
    /** The builder's text followed by label, value and suffix. */
    public static String a(StringBuilder builder, String label, Object value, String suffix) {
        builder.append(label);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
