/*
 * Singleton instance plus a static hookEnabled flag, which defaults to false.
 */
package hook;

import org.jetbrains.annotations.NotNull;

public final class HookSettings {
    @NotNull
    public static final HookSettings instance = new HookSettings();
    public static boolean hookEnabled;

    public HookSettings() {
    }
}
