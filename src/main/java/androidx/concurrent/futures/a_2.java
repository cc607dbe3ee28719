package androidx.concurrent.futures;

/**
 * A StringBuilder helper under its short name: a(builder, prefix, value, suffix) appends the
 * three in order, e.g. a section "\n\nbid:\n" + bid + "\n\n" of a crash report.
 */
public final class a_2 {
    public static void a(StringBuilder builder, String prefix, String value, String suffix) {
        builder.append(prefix).append(value).append(suffix);
    }
}
