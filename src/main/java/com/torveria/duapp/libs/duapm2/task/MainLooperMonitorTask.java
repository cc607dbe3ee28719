/*
 * At start, with the probability set by enableFastAnrMonitorRate, builds a MessageTimeoutConfig
 * from two configured timeouts and adds a listener built from it. The default rate of 0 leaves
 * this off.
 */
package com.torveria.duapp.libs.duapm2.task;

import com.torveria.duapp.libs.duapm2.info.MainThreadInfo;

import kotlin.random.Random;

import xcrash.MessageTimeoutConfig;

import org.jetbrains.annotations.NotNull;

public final class MainLooperMonitorTask extends ApmTask<MainThreadInfo> {

    @NotNull
    @Override
    public String getTaskName() {
        return "mainLooperMonitor";
    }

    @Override
    public void onStart() {
        super.onStart();

        double enableFastAnrMonitorRate = config.getExtraDouble("enableFastAnrMonitorRate", 0.f);
        // nextDouble is uniform in [0, 1): a rate of 0.25 enables this on about a quarter of
        // starts, and 1 or more enables it every time.
        if (Random.Default.nextDouble() < enableFastAnrMonitorRate) {
            long timeout1 = config.getExtraLong("messageFgTimeout", 5000L);
            long timeout2 = config.getExtraLong("messageBgTimeoutV2", 15000L);
            // This local variable shadows the task's config field for the rest of the block.
            MessageTimeoutConfig config = new MessageTimeoutConfig(timeout1, timeout2);
            xcrash.d_2 listener = new xcrash.d_2(config);
            xcrash.e.a.add(listener);
        }
    }
}
