/*
 * Holds one process-wide static switch, which is false until some code sets it.
 */
package com.torveria.duapp.libs.du_hawk;

public final class HawkFlags {
    public static boolean enabled;
}
