/*
 * Contract for a view that displays a mini load state. Callers push a state with an optional error
 * through showState, read the current status back, which may be null, and register close and retry
 * callbacks.
 */
package mini.loading;

import com.torveria.duapp.modules.rn.utils.MiniError;
import com.torveria.duapp.modules.rn.widgets.MiniLoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MiniLoadStateView {
    @Nullable
    MiniLoadState getStatus();

    void setOnCloseListener(@NotNull Function0<Unit> function);

    void setOnRetryListener(@NotNull Function0<Unit> function);

    void showState(@NotNull MiniLoadState miniLoadState, @Nullable MiniError miniError);
}
