/*
 * Render task that replays a Scene of mount instructions onto one surface's viewRegistry in
 * time-sliced chunks. execute resumes from the progress field, stops once the deadline has passed
 * and reports whether it must be called again. When all instructions are done it stamps start and
 * end times into traceData and hands them to the surface. release passes traceId to onComplete and
 * logs, rather than throws, any Exception that raises.
 */
package com.torveria.duapp.hawk.render.task;

import com.torveria.duapp.hawk.render.mounting.SurfaceMountingManager;
import com.torveria.duapp.hawk.render.mounting.SurfaceMountingManager2;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import action.AppLogBridge;
import schema.Container;
import schema.Scene;

public final class InstructionTask extends RenderTask {
    @NotNull
    public final Scene instructions;
    public final long traceId;
    @NotNull
    public final HashMap<String, String> traceData;
    @NotNull

    public final Function1<Long, Unit> onComplete;

    public final int instructionCount;
    public int progress;
    public InstructionTask(int surfaceId, @NotNull Scene  instructions, long traceId, @NotNull HashMap<String, String> traceData, @NotNull Function1<? super Long, Unit> onComplete) {
        super(surfaceId);
        this.instructions = instructions;
        this.traceId = traceId;
        this.traceData = traceData;
        this.onComplete = (Function1<Long, Unit>) onComplete;
        // The count is fixed here, and the loop in execute runs only up to this value.
        this.instructionCount = instructions.getItemsLength();
    }


    @Override
    public boolean execute(@NotNull SurfaceMountingManager manager, long deadlineNanos) {

        // This local holds the position at entry. Comparing it with this.progress lets the
        // deadline check run only after at least one instruction in this call, so every call makes
        // progress. Example: entering at 3 past the deadline runs item 3, then returns true at 4.
        int progress = this.progress;
        int surfaceId = this.surfaceId;

        SurfaceMountingManager2 surfaces = manager.getSurface(surfaceId);
        // A missing surface returns false, which tells the caller not to continue, and progress is
        // not advanced.
        if (surfaces == null) {
            AppLogBridge.logErrorWithTag("InstructionTask", "找不到 SurfaceMountingManager for surface " + surfaceId);
            return false;
        }

        int instructionCount = this.instructionCount;

        // The start time is recorded only on the first slice, not on resumed calls.
        if (progress == 0) {
            this.traceData.put("executeStartTime", String.valueOf(System.currentTimeMillis()));
            AppLogBridge.logDebug("InstructionTask", "任务 " + traceId + " 开始执行，共 " + instructionCount + " 条指令");
        }

        while (this.progress < instructionCount) {

            if (this.progress > progress && System.nanoTime() >= deadlineNanos) {
                AppLogBridge.logWarning("InstructionTask", "任务 " + traceId + ": 时间预算用尽，已执行 " + (this.progress - progress) + " 条，总进度 " + this.progress + "/" + instructionCount);
                return true;
            } else {
                Container cmd = instructions.getItem(this.progress);
                surfaces.executeMountItem(cmd, surfaces.viewRegistry);
                ++this.progress;
            }
        }

        this.traceData.put("executeEndTime", String.valueOf(System.currentTimeMillis()));
        surfaces.getSurface().traceInstructionEnd(this.traceData);
        AppLogBridge.logDebug("InstructionTask", "任务 " + traceId + " 全部完成，共执行 " + instructionCount + " 条指令");

        return false;
    }

    @Override
    public @NotNull
    String getProgressText() {
        return this.progress + "/" + this.instructionCount;
    }

    @Override
    public @NotNull
    String getName() {
        return "Instruction_" + this.traceId;
    }

    @Override
    public void release() {
        long id = this.traceId;

        try {
            this.onComplete.invoke(id);
            AppLogBridge.logDebug("InstructionTask", "任务 " + id + " JNI 内存已释放");
        } catch (Exception e) {
            AppLogBridge.logError("InstructionTask", "释放任务 " + id + " 内存失败: " + e.getMessage());
        }

    }
}
