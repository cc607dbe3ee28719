/*
 * Appends two Long values, each followed by its text, in the order first, firstText, second,
 * secondText.
 */
package app.text3;

public final class PairTextAppender {

    public static void appendLongPairText(StringBuilder sb, Long first, String firstText, Long second, String secondText) {
        sb.append(first);
        sb.append(firstText);
        sb.append(second);
        sb.append(secondText);
    }
}
