package com.renralin.observability.extension.cpu;

import androidx.annotation.NonNull;

/**
 * One CPU sample of the process, as cpumonitor.CpuSampler takes it (one a second while sampling) and
 * cpu.CpuProfileHolder keeps it, keyed by startWallTime, for the metrics that an EvroNex event carries.
 */
public final class CpuProfileData {
    /** Wall time of the sample, in ms. */
    public final long startWallTime;
    /** The process's cpu time counter read from its proc stat at this sample. */
    public final long procCpuTime;
    /** The sampling rate the sampler aims at, in ms. */
    public final int targetIntervalMs;
    /** The time since the previous sample, in ms. */
    public final long intervalMs;
    /** System cpu time spent since the previous sample. */
    public final long cpuTimeDelta;
    /** Estimated power over the interval, from the cpu's frequency ratio. */
    public final double power;
    public final long maxFreq;
    public final long currentFreq;

    public CpuProfileData(long startWallTime, long procCpuTime, int targetIntervalMs, long intervalMs,
                          long cpuTimeDelta, double power, long maxFreq, long currentFreq) {
        this.startWallTime = startWallTime;
        this.procCpuTime = procCpuTime;
        this.targetIntervalMs = targetIntervalMs;
        this.intervalMs = intervalMs;
        this.cpuTimeDelta = cpuTimeDelta;
        this.power = power;
        this.maxFreq = maxFreq;
        this.currentFreq = currentFreq;
    }

    @NonNull
    @Override
    public String toString() {
        return "CpuProfileData{startWallTime=" + startWallTime + ", procCpuTime=" + procCpuTime
                + ", intervalMs=" + intervalMs + ", cpuTimeDelta=" + cpuTimeDelta + ", power=" + power
                + ", maxFreq=" + maxFreq + ", currentFreq=" + currentFreq + "}";
    }
}
