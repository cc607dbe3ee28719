/*
 * Global static flag that starts true and that any code may change.
 */
package app.patch;

public final class PatchSwitch {
    public static boolean enabled = true;
}
