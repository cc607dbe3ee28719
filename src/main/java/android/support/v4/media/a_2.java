package android.support.v4.media;

/**
 * String helpers under their short names that put a number into a text: a(7, "size=") gives
 * "size=7"; b(21, "{ api: ", "x", ", n: ", " }") gives "{ api: x, n: 21 }" (the number goes
 * after the third part). A null part is written as "null", as string concatenation does.
 */
public final class a_2 {
    public static String a(int value, String prefix) {
        return prefix + value;
    }

    public static String b(int value, String prefix, String text, String middle, String suffix) {
        return prefix + text + middle + value + suffix;
    }
}
