/*
 * Appends three strings and then a boolean, as "true" or "false", to the given builder in that
 * order.
 */
package util.text;

public final class StringBuilderHelper {

    public static void appendAll(String first, String second, String third, StringBuilder builder, boolean value) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(value);
    }
}
