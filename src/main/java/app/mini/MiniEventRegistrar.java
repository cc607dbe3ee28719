package app.mini;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface MiniEventRegistrar {
    /**
     * The listener is told whether the mini may go on (the host's permission or ready check).
     */
    void registerListener(@NotNull Function1<? super Boolean, Unit> listener);
}
