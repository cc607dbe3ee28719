/*
 * Holds one mutable static string, null until other code assigns it.
 */
package app.apm;

public final class ApmConstants {
    public static String tag;
}
