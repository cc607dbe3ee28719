package androidx.multidex;

/**
 * A string join under its short name: a(n, text, infix) is text + infix + n, e.g. a(200, url, "/w/")
 * appends "/w/200" to an image url.
 */
public final class b_2 {
    public static String a(int n, String text, String infix) {
        return text + infix + n;
    }
}
