package androidx.camera.camera2.internal;

public final class h1_2 {
    /** Joins the prefix and the value's text: a("state_", "x") gives "state_x", a null value gives "null". */
    public static String a(String prefix, Object value) {
        return prefix + value;
    }
}
