package androidx.room;

/**
 * A substring helper under its short name: a(count, start, text) gives text from start with its
 * last count characters cut, e.g. a(1, 0, "1,2,3,") gives "1,2,3".
 */
public final class a_2 {
    public static String a(int count, int start, String text) {
        return text.substring(start, text.length() - count);
    }
}
