package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import app.debug.EnvFlags;
import com.torveria.duapp.common.helper.RemoteConfigHelper;

import java.util.TimerTask;

public final class MemInfoTimerTask extends TimerTask {

    public final MemInfoTask memInfoTask;

    public MemInfoTimerTask(MemInfoTask memInfoTask) {
        super();
        this.memInfoTask = memInfoTask;
    }

    @Override
    public final void run() {
        // Sampling gate: the debug env forces 2.0; otherwise a missing rate reads -1.0 and the run
        // is skipped. The key differs for 64-bit and 32-bit ABIs.
        if (!((EnvFlags.enabled ? 2.0 :
            RemoteConfigHelper.getDouble(-1.0, memInfoTask.configKey,
                MemInfoTask.is64BitAbi() ? "rate_546" : "rate_32_546")) >= 0.0)) {
            return;
        }
        long time = System.currentTimeMillis();
        // Period is configured in seconds, with a default of 30, which gives 30000 ms.
        long period = RemoteConfigHelper.getInt(30, memInfoTask.configKey, "period") * 1000L;
        // With a 30 s period, a tick 27 s after the last report (27000 ≥ 27000) reports and one at
        // 26 s skips. A reserved value of 0 means no report has been made yet.
        long timeInterval = time - memInfoTask.reserved;
        // Skip when the previous report was less than ~90% of a period ago.
        if (memInfoTask.reserved != 0L && (double) timeInterval < (double) period * 0.9) {
            return;
        }

        memInfoTask.reserved = System.currentTimeMillis();
        memInfoTask.reportStats();
    }
}
