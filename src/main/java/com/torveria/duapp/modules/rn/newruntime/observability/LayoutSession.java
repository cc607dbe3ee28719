/*
 * Holds the timing state of one layout-tracking session. PerfEventRecorder fills its time and area
 * fields from layout callbacks and, when finishing, marks it finished and posts finishTask. Zero
 * in a time field means not yet recorded, since the recorder writes firstLayoutTime and lcpTime
 * only while they are still zero or below.
 */
package com.torveria.duapp.modules.rn.newruntime.observability;

import com.torveria.duapp.libs.common_search.activity.PermissionRequestCallback;

import raltavex.MiniRuntimeInfo;

import org.jetbrains.annotations.NotNull;

public final class LayoutSession {
    @NotNull
    public final MiniRuntimeInfo callback;
    @NotNull
    public Runnable finishTask;

    public LayoutSession(long startTime, MiniRuntimeInfo callback) {
        this.startTime = startTime;
        this.callback = callback;
        this.finished = false;
        this.firstLayoutTime = 0;
        this.maxLayoutArea = 0;
        this.maxLayoutAreaTime = 0;
        this.lcpTime = 0;
        this.layoutCount = 0;
        this.finishTask = new PermissionRequestCallback();
    }

    public final long startTime;

    public boolean finished;

    public long firstLayoutTime;

    public long maxLayoutArea;

    public long maxLayoutAreaTime;

    public long lcpTime;

    public int layoutCount;
}
