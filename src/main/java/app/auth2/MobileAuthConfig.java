/*
 * Holds a process-wide token and phone number as mutable static strings that start empty.
 */
package app.auth2;

import org.jetbrains.annotations.NotNull;

public final class MobileAuthConfig {
    @NotNull
    public static String token = "";
    @NotNull
    public static String phoneNumber = "";
    public MobileAuthConfig() {

    }
}
