package androidx.camera.camera2.internal;

public final class n0_2 {
    /** The builder's text followed by the throwable's message. */
    public static String a(Throwable e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }
}
