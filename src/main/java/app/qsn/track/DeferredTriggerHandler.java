/*
 * Carries a not-yet-finished TriggerResult as a QsnResult; the holder awaits result to obtain the
 * outcome.
 */
package app.qsn.track;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

public final class DeferredTriggerHandler
        implements QsnResult {

    public final @NotNull Deferred<TriggerResult> result;

    public DeferredTriggerHandler(final @NotNull Deferred<TriggerResult> impl) {
        this.result = impl;
    }

}
