/*
 * Okio AsyncTimeout whose expiry clears DcdnRollbackMonitor.recoveryTimeout under that class's
 * lock and then runs the supplied callback.
 */
package com.torveria.duapp.libs.dcdn;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okio.AsyncTimeout;

public final class RollbackTimeout extends AsyncTimeout {
    public final Function0<Unit> onTimeout;

    public RollbackTimeout(Function0<Unit> onTimeout) {
        this.onTimeout = onTimeout;
    }

    @Override
    public final void timedOut() {
        synchronized (DcdnRollbackMonitor.class) {
            DcdnRollbackMonitor.recoveryTimeout = null;
            Unit unit = Unit.INSTANCE;
        }
        // Invoked after the lock is released, so the callback never runs while holding the
        // monitor.
        this.onTimeout.invoke();
    }
}
