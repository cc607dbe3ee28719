package androidx.camera.core.impl;

public final class z_2 {
    /** The prefix followed by the value. */
    public static String a(long value, String prefix) {
        return prefix + value;
    }
}
