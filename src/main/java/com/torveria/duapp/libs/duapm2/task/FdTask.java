package com.torveria.duapp.libs.duapm2.task;

import com.torveria.duapp.libs.duapm2.info.SampleInfo;

import java.io.File;

/** Module "fd": counts the process's open file descriptors (/proc/self/fd) every interval. */
public final class FdTask extends PeriodicApmTask<SampleInfo> {
    @Override
    public String getTaskName() {
        return "fd";
    }

    @Override
    public long getIntervalMs() {
        return config.getSampleInterval(60000L);
    }

    @Override
    public void onTick() {
        String[] fds = new File("/proc/self/fd").list();
        if (fds != null) {
            reportEvent(new SampleInfo(getTaskName()).put("fdCount", fds.length));
        }
    }
}
