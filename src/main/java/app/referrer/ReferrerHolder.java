/*
 * Static state written by ReferrerCollector: whether capture has run, and the referrer it
 * captured.
 */
package app.referrer;

public final class ReferrerHolder {
    public static boolean initialized;
    public static String referrer;
    static {
        System.currentTimeMillis();
    }
}
