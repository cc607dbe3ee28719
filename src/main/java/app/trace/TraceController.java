/*
 * Declares trace controls for starting, setting a level, enabling and handling intents, an
 * isAllowed check on a controller and intent string, and a static holder meant to hand out the
 * shared controller.
 */
package app.trace;

import android.content.Intent;

import androidx.annotation.VisibleForTesting;

import org.jetbrains.annotations.NotNull;

public final class TraceController {
    public long lastTimestamp;
    @NotNull
    public static final TraceControllerHolder holder = new TraceControllerHolder();

    public static final class TraceControllerHolder {
        @NotNull
        public static TraceController get() {
            // get() always throws IllegalStateException with an init-first message; it never
            // returns a controller.
            TraceController.holder.getClass();
            throw new IllegalStateException("Call #init() first!");
        }
    }

    public static final boolean isAllowed(TraceController traceController, String intent) {
        System.currentTimeMillis();
        throw null;
    }

    @VisibleForTesting
    public final void start() {
        throw null;
    }

    @VisibleForTesting
    public final void setLevel(int i) {
        throw null;
    }

    public final void setEnabled(boolean z) {
        throw null;
    }

    @VisibleForTesting
    public final void handleIntent(int i, @NotNull Intent intent) {
        throw null;
    }
}
