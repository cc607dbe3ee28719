package androidx.camera.core.impl;

public final class l0_2 {
    /** The builder's text followed by first, label and second. */
    public static String c(StringBuilder builder, int first, int second, String label) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        return builder.toString();
    }
}
