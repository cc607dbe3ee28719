/*
 * Appends a Long and a string, then returns the builder's entire content, not only the appended
 * part.
 */
package app.text3;

public final class LongTextAppender {

    public static String appendLongText(StringBuilder sb, Long l, String str) {
        sb.append(l);
        sb.append(str);
        return sb.toString();
    }
}
