/*
 * Appends an Integer and three strings to the given builder in that order; null arguments append
 * "null".
 */
package app.text3;

public final class IntTextAppender {

    public static void appendIntText(Integer value, String first, String second, String third,
            StringBuilder sb) {
        sb.append(value);
        sb.append(first);
        sb.append(second);
        sb.append(third);
    }
}
