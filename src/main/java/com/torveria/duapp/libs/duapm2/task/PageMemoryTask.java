/*
 * Samples memory every intervalMs while a configured page is in the foreground and reports it as
 * PageMemoryInfo. The "pages" config string is matched against each activity's simple name. A
 * resume of a matching page posts the sampler after one interval, and a pause removes it. The
 * sampler re-posts itself while currentPage still matches. onStop unregisters the lifecycle
 * listener and cancels any pending sample.
 */
package com.torveria.duapp.libs.duapm2.task;

import android.app.Activity;

import com.torveria.duapp.libs.duapm2.TaskConfig;
import com.torveria.duapp.libs.duapm2.info.MemoryInfo;
import com.torveria.duapp.libs.duapm2.info.PageMemoryInfo;

import app.monitor.ActivityLifecycleTracker;
import app.perf.MemoryReporter;
import app.apm.core.ApmThreads;

public final class PageMemoryTask extends ApmTask<PageMemoryInfo> {
    /**
     * Read from the "interval" extra and never below 1000 ms.
     */
    public long intervalMs = 3000;
    /**
     * Simple name of the last resumed or paused activity; the sampler reads it on the sample
     * handler's thread.
     */
    public String currentPage;

    @Override
    public String getTaskName() {
        return "memoryPage_v2";
    }

    @Override
    public synchronized void onConfigUpdate(TaskConfig config) {
        super.onConfigUpdate(config);
        // As in onStart, the interval is floored at 1000 ms.
        intervalMs = Math.max(1000L, this.config.getExtraLong("interval", 3000L));
    }

    @Override
    public void onStart() {
        super.onStart();

        intervalMs = Math.max(1000L, config.getExtraLong("interval", 3000L));

        ActivityLifecycleTracker.INSTANCE.addListener(lifecycleCallback);
    }

    @Override
    public void onStop() {
        super.onStop();

        ActivityLifecycleTracker.INSTANCE.removeListener(lifecycleCallback);
        ApmThreads.getSampleHandler().removeCallbacks(sampler);
    }

    public final ActivityLifecycleTracker.LifecycleListener lifecycleCallback = new ActivityLifecycleTracker.LifecycleListener() {
        @Override
        public void onActivityResumed(Activity activity) {
            String activityName = activity.getClass().getSimpleName();
            currentPage = activityName;

            String pages = config.getExtraString("pages", "");
            // This is a substring test: an activity named "Main" matches a pages value of
            // "MainActivity"; with the empty default, no page matches.
            if (!pages.contains(activityName)) {
                return;
            }
            // The first sample runs one interval after the resume.
            ApmThreads.getSampleHandler().postDelayed(sampler, intervalMs);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            String activityName = activity.getClass().getSimpleName();
            currentPage = activityName;

            String pages = config.getExtraString("pages", "");
            if (!pages.contains(activityName)) {
                return;
            }
            // The pending sample is removed at once, before the next page can post its own.
            ApmThreads.getSampleHandler().removeCallbacks(sampler);
        }
    };

    public final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            MemoryInfo memory;
            try {
                memory = MemoryReporter.collectMemoryUsage();
            } catch (Exception e) {
                // A failed read returns without re-posting, so sampling restarts only on the next
                // matching resume.
                e.printStackTrace();
                return;
            }

            try {
                if (memory != null) {
                    // Samples with a total memory of 0 or less are dropped, but the loop still
                    // goes on.
                    if (memory.totalMemory > 0) {
                        PageMemoryInfo info = new PageMemoryInfo();
                        info.pageName = currentPage;
                        info.totalMemory = memory.totalMemory;
                        info.primaryMemory = memory.primaryMemory;
                        info.secondaryMemory = memory.secondaryMemory;
                        PageMemoryTask.this.reportEvent(info);
                    }
                }

                // The next sample is posted only while the current page still matches the
                // configured pages.
                if (config.getExtraString("pages", "").contains(currentPage)) {
                    ApmThreads.getSampleHandler().postDelayed(this, intervalMs);
                }
            } catch (Exception e) {
                // An exception here also skips the re-post, which ends the sampling loop.
                e.printStackTrace();
            }
        }
    };
}
