/*
 * Static holder for a shared ReferrerCollector and an enabled flag that starts as true.
 */
package app.referrer;

public final class CallbackHolder {
    public static ReferrerCollector collector;
    public static volatile boolean enabled = true;
}
