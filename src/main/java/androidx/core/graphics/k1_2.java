package androidx.core.graphics;

public final class k1_2 {
    /** The builder's text followed by value and the closing character. */
    public static String a(StringBuilder builder, Object value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
