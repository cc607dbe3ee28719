package com.torveria.duapp.libs.duapm2.task;

import android.os.Process;
import android.os.SystemClock;

import com.torveria.duapp.libs.duapm2.info.SampleInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Module "cpuMetricTask4": the process's CPU time (user + system jiffies from /proc/self/stat) per
 * second of wall time since the last interval.
 */
public final class CpuMetricTask extends PeriodicApmTask<SampleInfo> {
    public long lastCpuJiffies = -1;
    public long lastUptimeMs;

    @Override
    public String getTaskName() {
        return "cpuMetricTask4";
    }

    @Override
    public long getIntervalMs() {
        return config.getSampleInterval(30000L);
    }

    @Override
    public void onTick() {
        long jiffies;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Process.myPid() + "/stat"))) {
            String line = reader.readLine();
            if (line == null) return;
            // Fields after the command name (which ends with ')'): utime and stime are 14th and 15th.
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            jiffies = Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        } catch (IOException | RuntimeException e) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (lastCpuJiffies >= 0 && now > lastUptimeMs) {
            reportEvent(new SampleInfo(getTaskName())
                    .put("cpuJiffies", jiffies - lastCpuJiffies)
                    .put("wallMs", now - lastUptimeMs));
        }
        lastCpuJiffies = jiffies;
        lastUptimeMs = now;
    }
}
