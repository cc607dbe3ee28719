/*
 * Turns process state changes into debug log lines under one tag: a background state logs
 * "onBackground", otherwise a foreground state logs "onForeground", and any other state does
 * nothing.
 */
package com.torveria.duapp.libs.duapm2.task;

import app.appstate.AppStateMonitor;
import com.torveria.duapp.libs.battery.utils.BatteryLogger;
import com.torveria.duapp.libs.duapm2.support.ApplicationProcessState;

public final class AppStateListener implements AppStateMonitor.StateListener {

    @Override
    public final void onProcessStateChanged(ApplicationProcessState state) {
        if (state.isBackGround()) {
            // Any throwable from logging is swallowed so it never escapes the state callback.
            try {
                BatteryLogger.debug("LifecycleOwnerUtil", "onBackground");
            } catch (Throwable t) {
                // logging failures are ignored
            }
        } else if (state.isForeGround()) {
            try {
                BatteryLogger.debug("LifecycleOwnerUtil", "onForeground");
            } catch (Throwable t) {
                // logging failures are ignored
            }

        }
    }
}
