package app.mini;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface MiniEventRegistrar {
    /**
     * Function1 is raw, so its argument and result types go unchecked.
     */
    void registerListener(@NotNull Function1 listener);
}
