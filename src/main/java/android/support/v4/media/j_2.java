package android.support.v4.media;

/**
 * A string helper under its short name: a(prefix, value, suffix) joins the three, e.g.
 * a("(", "1234", ")") gives "(1234)"; a null part is written as "null", as string
 * concatenation does.
 */
public final class j_2 {
    public static String a(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
