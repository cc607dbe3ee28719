/*
 * Holds a user agent override; when non-empty, CommonAnalyticsParams.sendCommonProperties uses it
 * instead of building one.
 */
package analytics2;

public final class UserAgentHolder {

    public static String userAgent = "";
}
