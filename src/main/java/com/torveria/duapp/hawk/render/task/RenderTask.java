/*
 * Base of time-sliced render tasks. execute gets a deadline in System.nanoTime units and returns
 * true when it must be called again; release is the cleanup hook.
 */
package com.torveria.duapp.hawk.render.task;

import com.torveria.duapp.hawk.render.mounting.SurfaceMountingManager;

import org.jetbrains.annotations.NotNull;

/**
 * 渲染任务基类
 * 将不同类型的渲染任务统一抽象
 */
public abstract class RenderTask {
    /** 所属 Surface ID */
    public final int surfaceId;

    public RenderTask(int surfaceId) {
        this.surfaceId = surfaceId;
    }

    /** 执行任务，返回是否需要继续执行 */
    public abstract boolean execute(@NotNull SurfaceMountingManager manager, long deadlineNanos);

    public abstract @NotNull String getProgressText();

    public abstract @NotNull String getName();

    public abstract void release();
}
