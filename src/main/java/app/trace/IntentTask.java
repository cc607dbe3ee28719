/*
 * Runnable holding an Intent and an int of flags; the TraceController passed to the constructor is
 * not kept.
 */
package app.trace;

import android.content.Intent;

public final class IntentTask implements Runnable {
    public final Intent intent;
    public final int flags;

    public IntentTask(TraceController traceController, Intent intent, int i) {
        this.intent = intent;
        this.flags = i;
    }

    @Override
    public final void run() {
        throw null;
    }
}
