/*
 * When the process moves to the background, marks the sampler as in low-usage mode and schedules
 * its lowUsageRunnable after lowUsageDelayMs, so sampling stops if the app stays in the background
 * that long.
 */
package app.monitor;

import app.apm.core.ApmThreads;
import app.appstate.AppStateMonitor;

import com.torveria.duapp.libs.duapm2.support.ApplicationProcessState;

public final class LowUsageStateListener implements AppStateMonitor.StateListener {
    public final JavaStackSampler sampler;

    @Override
    public void onProcessStateChanged(ApplicationProcessState state) {
        // Rechecks the monitor's current state, so a background event that was already reversed
        // schedules no stop.
        if (state == ApplicationProcessState.BACKGROUND && sampler.started && "LOW_USAGE".equals(sampler.runningMode)
                && sampler.recorder != null && !AppStateMonitor.processState.isForeGround()) {
            sampler.lowUsageScheduled = true;
            ApmThreads.getBgHandler().postDelayed(sampler.lowUsageRunnable, sampler.lowUsageDelayMs);
        }

    }

    public LowUsageStateListener(JavaStackSampler sampler) {
        this.sampler = sampler;
    }
}
