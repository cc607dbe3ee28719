package android.support.v4.media;

/**
 * String helpers under their short names: d(sb, 7, ")") appends 7 and ")" to the builder and
 * returns its text; c("on: ", true) gives "on: true".
 */
public final class b_2 {
    public static String d(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String c(String prefix, boolean value) {
        return prefix + value;
    }
}
