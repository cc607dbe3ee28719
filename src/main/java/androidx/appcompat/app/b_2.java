package androidx.appcompat.app;

public final class b_2 {
    /** The builder's text followed by value and suffix. */
    public static String b(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
