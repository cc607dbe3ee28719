/*
 * Holds one static boxed flag that is null, not false, until assigned.
 */
package app.apm;

public final class FeatureFlags {

    public static Boolean enabled;
}
