/*
 * One-shot render task that writes a prepared TextLayout to a view. A containerId above zero sends
 * the layout to the surface's recycler executor with the view id, data index and update mode.
 * Otherwise it updates the view with that viewId in the surface's viewRegistry. It ignores the
 * deadline, never asks to be called again, and its release only logs.
 */
package com.torveria.duapp.hawk.render.task;

import com.torveria.duapp.hawk.render.mounting.SurfaceMountingManager;
import com.torveria.duapp.hawk.render.mounting.SurfaceMountingManager2;
import com.torveria.duapp.hawk.render.view.recycle.RecycleMutationExecutor;
import com.torveria.duapp.hawk.render.view.text.TextLayout;

import org.jetbrains.annotations.NotNull;

import action.AppLogBridge;

/**
 * 文本渲染任务
 *
 * 支持两种模式：
 * - 普通文本 (containerId <= 0): 写入 SurfaceMountingManager 的 viewRegistry
 * - RecyclerView 文本 (containerId > 0): 交给 RecyclerViewMountingManager 写入
 */
public final class TextRenderTask extends RenderTask {
    public final int containerId;
    public final int viewId;
    public final int dataIndex;
    public final int updateMode;

    @NotNull
    public final TextLayout layout;

    /** 是否已完成 */
    public boolean rendered;

    public TextRenderTask(
            @NotNull TextLayout layout,
            int surfaceId,
            int containerId,
            int viewId,
            int dataIndex,
            int updateMode
    ) {
        super(surfaceId);
        this.containerId = containerId;
        this.viewId = viewId;
        this.dataIndex = dataIndex;
        this.updateMode = updateMode;
        this.layout = layout;
    }

    @Override
    public boolean execute(@NotNull SurfaceMountingManager manager, long deadlineNanos) {
        int viewId = this.viewId;
        // rendered turns repeat calls into no-ops, so each task writes its layout at most once.
        if (this.rendered) {
            return false;
        }
        int containerId = this.containerId;
        int surfaceId = this.surfaceId;
        try {
            // Zero and negative container ids both take the plain-view path.
            if (containerId > 0) {
                AppLogBridge.logDebug("TextRenderTask", "RecyclerView 文本渲染 containerId: "+containerId+", dataIndex: "+dataIndex);
                // RecyclerView 文本
                RecycleMutationExecutor recycler = manager.getRecyclerView(surfaceId);
                // The recycler executor receives containerId, viewId and dataIndex and does its
                // own lookup. This task makes no index check of the kind RecyclerViewTask makes.
                if (recycler != null) {
                    // 执行文本写入
                    recycler.applyMutation( this.containerId,  this.viewId,  dataIndex,  this.updateMode,layout);
                } else {
                    AppLogBridge.logErrorWithTag("TextRenderTask","找不到 RecyclerViewMountingManager for surface " + surfaceId);
                }
            } else {
                AppLogBridge.logDebug("TextRenderTask", "普通文本渲染 viewId: "+viewId);
                // 普通文本
                SurfaceMountingManager2 surfaces = manager.getSurface(surfaceId);
                if (surfaces != null) {
                    surfaces.updateTextLayout(viewId, layout, surfaces.viewRegistry);
                } else {
                    AppLogBridge.logErrorWithTag("TextRenderTask","找不到 SurfaceMountingManager for surface " + surfaceId);
                }
            }
        } catch (Exception e) {
            AppLogBridge.logError("TextRenderTask", "文本渲染失败: " + e.getMessage());
        }

        // This line is reached after success, after a missing target and after a caught exception
        // alike, so a failed write is not retried.
        rendered = true;
        return false;
    }

    @Override
    @NotNull
    public String getProgressText() {
        return rendered ? "1/1" : "0/1";
    }

    @Override
    @NotNull
    public String getName() {
        int viewId = this.viewId;
        int containerId = this.containerId;
        // Example: container 5, view 12 and index 3 give Text_RecyclerView_5_12_3; container 0 on
        // surface 1 gives Text_1_12.
        return containerId > 0 ? "Text_RecyclerView_" + containerId + "_" + viewId + "_" + this.dataIndex : "Text_" + surfaceId + "_" + viewId ;
    }

    @Override
    public void release() {
        // Unlike the other task types, this task has no release callback; this method only logs.
        int containerId = this.containerId;
        int viewId = this.viewId;
        if (containerId > 0) {
            AppLogBridge.logDebug("TextRenderTask", "RecyclerView 文本任务完成 viewId: " +viewId + ", dataIndex: "+dataIndex);
        } else {
            AppLogBridge.logDebug("TextRenderTask", "普通文本任务完成 viewId: "+viewId);
        }
    }

}
