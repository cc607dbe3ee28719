package android.support.v4.media;

/**
 * StringBuilder helpers under their short names. a(builder, text, suffix) appends the two and
 * returns the builder's whole text; b(7, "path: ", file, " rotation: ", " more: ") starts a
 * builder with "path: " + file + " rotation: 7 more: " and returns it for further appends.
 */
public final class c_2 {
    public static String a(StringBuilder builder, String text, String suffix) {
        return builder.append(text).append(suffix).toString();
    }

    public static StringBuilder b(int value, String prefix, String text, String middle, String suffix) {
        return new StringBuilder().append(prefix).append(text).append(middle).append(value).append(suffix);
    }
}
