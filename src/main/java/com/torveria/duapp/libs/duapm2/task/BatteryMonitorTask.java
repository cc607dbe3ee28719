/*
 * Attaches the shared AppStateListener to AppStateMonitor while the task runs, so process state
 * changes get logged, and detaches it on stop; both lifecycle methods lock the task instance.
 */
package com.torveria.duapp.libs.duapm2.task;

import app.appstate.AppStateMonitor;
import com.torveria.duapp.libs.battery.utils.BatteryLogger;

public final class BatteryMonitorTask extends ApmTask {

    public final AppStateListener stateListener = new AppStateListener();

    @Override
    public final String getTaskName() {
        return "batteryMonitor";
    }

    @Override
    public final synchronized void onStart() {
        super.onStart();
        // super.onStart has already run before this block, so a throwable here leaves the listener
        // unregistered without undoing the base start.
        try {
            BatteryLogger.info("BatteryMonitor", "onTaskStart isMainProcess:falsedebug:falseconfig:" + config.getExtras());
            //电池电量监控初始化
            AppStateMonitor.addStateListener(this.stateListener);
            BatteryLogger.info("BatteryMonitor", "非主进程，跳过初始化");
        } catch (Throwable t) {
            // failures during start are ignored
        }
    }

    @Override
    public final synchronized void onStop() {
        AppStateMonitor.removeStateListener(this.stateListener);
        super.onStop();
    }

}
