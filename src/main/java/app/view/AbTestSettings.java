/*
 * Holds one static flag, enabled, which is false until set.
 */
package app.view;

public final class AbTestSettings {
    public static boolean enabled;
}
