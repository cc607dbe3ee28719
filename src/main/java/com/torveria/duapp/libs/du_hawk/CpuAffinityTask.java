/*
 * Asks the Hawk runtime at the head of the shared cache queue, if there is one, to schedule CPU
 * affinity. Every throwable is swallowed, so a failure leaves affinity unscheduled with no report.
 */
package com.torveria.duapp.libs.du_hawk;

import com.torveria.duapp.hawk.runtime.HawkRuntime;

public final class CpuAffinityTask implements Runnable {
    public CpuAffinityTask() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            HawkRuntime.Companion.getClass();
            HawkRuntime.CacheQueue cacheQueue = HawkRuntime.Companion.getCacheRuntimeQueue();
            Object head;
            // The peek holds the items collection's monitor, so it is serialised with any other
            // code that locks the same collection.
            synchronized (cacheQueue.getItems()) {
                head = cacheQueue.getItems().peek();
            }
            HawkRuntime runtime = (HawkRuntime) head;
            if (runtime != null) {
                runtime.scheduleCpuAffinity();
            }
        } catch (Throwable unused) {
        }
    }
}
