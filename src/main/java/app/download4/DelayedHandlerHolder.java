/*
 * Pairs a DepositNavigator built around the given callback with the fixed 1500 ms delay that
 * callers use for delayed messages.
 */
package app.download4;

import androidx.annotation.NonNull;

public final class DelayedHandlerHolder {
    @NonNull
    public final DepositNavigator delayedHandler;

    public final long delayMills;

    public DelayedHandlerHolder(@NonNull DepositNavigator.Callback onDelayedDispatch) {
        delayedHandler = new DepositNavigator(onDelayedDispatch);
        delayMills = 1500L;
    }
}
