/*
 * Holds a single mutable static string, initially empty.
 */
package app.trace3;

public final class StringHolder {
    public static String value = "";
}
