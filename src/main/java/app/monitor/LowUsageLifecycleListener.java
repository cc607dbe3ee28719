/*
 * Resumes stack sampling when an activity is created or started after a background stop was
 * scheduled. It cancels the pending stop and restarts the recorder.
 */
package app.monitor;

import android.app.Activity;
import android.os.Bundle;

import app.apm.core.ApmThreads;
import app.apm.model.ThreadStackSampler;

public final class LowUsageLifecycleListener extends ActivityLifecycleAdapter {

    public final JavaStackSampler sampler;

    public final void exitLowUsageMode() {
        // Acts only when the task is started, has a recorder, and a low-usage stop was scheduled,
        // so ordinary activity events do nothing.
        if (sampler.started && sampler.recorder != null && sampler.lowUsageScheduled) {
            // Removing the callback covers a stop that hasn't run yet. start is called in both
            // cases, so a recorder already stopped by the delay is restarted.
            ApmThreads.getBgHandler().removeCallbacks(sampler.lowUsageRunnable);
            ThreadStackSampler currentRecorder = sampler.recorder;
            if (currentRecorder != null) {
                currentRecorder.start();
            }
            sampler.lowUsageScheduled = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        exitLowUsageMode();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        exitLowUsageMode();
    }

    public LowUsageLifecycleListener(JavaStackSampler sampler) {
        super();
        this.sampler = sampler;
    }
}
