package android.support.v4.media.session;

/**
 * A StringBuilder helper under its short name: a(builder, value, suffix) appends the number and
 * the suffix and returns the builder's whole text (PullDebugReporter's c_Long params).
 */
public final class g_2 {
    private g_2() {
    }

    public static String a(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
