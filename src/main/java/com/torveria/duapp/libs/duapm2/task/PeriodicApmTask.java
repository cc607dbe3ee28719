/*
 * Runs onTick on the sample handler every getIntervalMs milliseconds. onStart posts the first run
 * after one interval, each run re-posts itself after ticking, and onStop removes the pending post,
 * which ends the loop.
 */
package com.torveria.duapp.libs.duapm2.task;

import app.apm.core.ApmThreads;

import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;

public abstract class PeriodicApmTask<T extends MainThreadInfo> extends ApmTask<T> implements Runnable {

    @Override
    public void onStart() {
        super.onStart();
        ApmThreads.getSampleHandler().postDelayed(this, getIntervalMs());
    }

    @Override
    public void onStop() {
        super.onStop();
        ApmThreads.getSampleHandler().removeCallbacks(this);
    }

    @Override
    public final void run() {
        onTick();
        ApmThreads.getSampleHandler().postDelayed(this, getIntervalMs());
    }

    public abstract void onTick();

    public abstract long getIntervalMs();
}
