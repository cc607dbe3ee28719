package com.danikula.videocache;

public final class c_2 {
    /** prefix, value, suffix joined. */
    public static String a(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
