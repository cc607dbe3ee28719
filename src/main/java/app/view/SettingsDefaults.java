/*
 * Holds one mutable static int, limit, which starts at 10.
 */
package app.view;

public final class SettingsDefaults {
    public static int limit = 10;
}
