/*
 * Routes lighting logs through Logger2: i writes at info level under tag Lighting via logWithTag,
 * w writes at error level under LIGHTING_DETAIL, and d produces no output.
 */
package lighting2;

import org.jetbrains.annotations.NotNull;

import logging.Logger2;

public final class LogcatLightingLogger implements LightingLogger {
    @Override
    public final void d(@NotNull String tag, @NotNull String message) {
    }

    @Override
    public final void i(@NotNull String msg) {
        this.logWithTag("Lighting", msg);
    }

    @Override
    public final void w(@NotNull String msg) {
        Logger2.tag("LIGHTING_DETAIL").e(msg.toString());
    }

    public final void logWithTag(@NotNull String tag, @NotNull Object message) {
        Logger2.tag(tag).i(message.toString());
    }
}
