package androidx.camera.camera2.internal;

/**
 * A StringBuilder helper under its short name: a(7, "size=", " more=") starts a builder with
 * "size=7 more=" and returns it for further appends.
 */
public final class q1_2 {
    public static StringBuilder a(int value, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
