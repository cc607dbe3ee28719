/*
 * Process-wide, replaceable LightingLogger that defaults to a LogcatLightingLogger instance.
 */
package lighting2;

import org.jetbrains.annotations.NotNull;

public final class LightingLoggerHolder {
    @NotNull
    public static LightingLogger logger = new LogcatLightingLogger();
}
