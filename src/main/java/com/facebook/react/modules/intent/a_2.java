package com.facebook.react.modules.intent;

public final class a_2 {
    /** The builder's text followed by the throwable's message. */
    public static String a(Throwable e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }
}
