/*
 * Turns each text mount, list item mount and instruction batch into a task object and queues it on
 * the shared executor. Nothing is mounted until flush runs. flush drains the executor's queue one
 * task at a time against the mounting manager, within a per-frame time budget. A task whose
 * execute returns true is kept as executor.currentTask and flush stops, so the next flush resumes
 * that task before it polls a new one. The executor's running flag stops a second flush from
 * starting while one is in progress, and instruction ids go back through onRecycled when a task
 * hands them to its callback.
 */
package com.torveria.duapp.hawk.render.task

import action.AppLogBridge
import app.hawk.FrameMetrics2
import app.view.AbTestSettings
import com.torveria.duapp.hawk.jni.HWListItemHolder
import com.torveria.duapp.hawk.render.mounting.SurfaceMountingManager
import com.torveria.duapp.hawk.render.view.text.TextLayout
import schema.Scene
import java.nio.ByteBuffer

/**
 * 新渲染管线指令策略。
 */
internal class NewRenderInstructionStrategy(
    private val executor: InstructionTaskExecutor,
    private val mountingManager: SurfaceMountingManager,
    private val onRecycled: (Long) -> Unit
) : RenderOperations {

    override fun mountText(
        layout: TextLayout,
        surfaceId: Int,
        containerId: Int,
        viewId: Int,
        type: Int,
        dataIndex: Int
    ) {
        val task = TextRenderTask(
            layout,
            surfaceId,
            containerId,
            viewId,
            dataIndex,
            type
        )
        executor.enqueue(task)
    }

    override fun mountItem(
        recyclerContainerId: Int,
        containerId: Int,
        type: Int,
        index: Int,
        holder: HWListItemHolder,
        mutationType: Int,
        instructionId: Long,
        buffer: ByteBuffer
    ) {
        // The Scene root is read from the buffer here, at enqueue time, so the task carries the
        // parsed Scene rather than the raw ByteBuffer.
        val task = RecyclerViewTask(
            recyclerContainerId,
            containerId,
            type,
            index,
            holder,
            mutationType,
            instructionId,
            Scene.getRootAs(buffer),
            { id ->
                onRecycled(id)
                AppLogBridge.logInfo("指令调试", "回收 RecyclerView 指令 $id")
            }
        )
        executor.enqueue(task)
    }

    override fun flush() {
        // If a previous flush is still marked running, this whole frame is skipped. Queued tasks
        // and any unfinished currentTask stay for a later flush.
        if (executor.running) {
            AppLogBridge.logWarning("InstructionTaskExecutorNew", "上一帧仍在执行，跳过当前帧")
            return
        }

        val startTimeMs = System.currentTimeMillis()
        val startTimeNs = System.nanoTime()
        // The budget falls back to 12 ms until FrameMetrics2 is initialized. For example, 12 ms
        // becomes 12,000,000 ns, and adding that to startTimeNs gives the deadline that both this
        // loop and each task's execute check against.
        val safetyBudgetMs = if (!FrameMetrics2.initialized) 12 else FrameMetrics2.safetyBudgetMs
        val safetyBudgetNs = safetyBudgetMs * 1_000_000L
        val deadlineNs = startTimeNs + safetyBudgetNs

        // The flag is set just before the try, so the finally block always clears it, even when an
        // exception is rethrown.
        executor.running = true
        try {
            while (true) {
                try {
                    val nowNs = System.nanoTime()
                    // The deadline is checked before a task is picked up. If the budget is already
                    // spent on entry, no task runs and only the leftover count is logged.
                    if (nowNs >= deadlineNs) {
                        // queued tasks plus the unfinished current one
                        val remaining = executor.queue.size + (if (executor.currentTask == null) 0 else 1)
                        if (remaining > 0) {
                            AppLogBridge.logWarning(
                                "InstructionTaskExecutorNew",
                                "帧时间预算用尽，剩余 $remaining 个任务"
                            )
                        }
                        break
                    }

                    // A new task is polled only when no unfinished task is held. An empty queue
                    // ends the flush.
                    if (executor.currentTask == null) {
                        executor.currentTask = executor.queue.poll()
                        if (executor.currentTask == null) {
                            break
                        }
                        AppLogBridge.logDebug(
                            "InstructionTaskExecutorNew",
                            "开始执行任务 ${executor.currentTask?.getName()}"
                        )
                    }

                    val task = executor.currentTask ?: break

                    // An exception from execute is treated as "finished", so the task is released
                    // and dropped instead of being retried on the next frame.
                    val hasMore = try {
                        task.execute(mountingManager, deadlineNs)
                    } catch (e: Exception) {
                        AppLogBridge.logError(
                            "InstructionTaskExecutorNew",
                            "任务 ${task.getName()} 执行失败: ${e.message}"
                        )
                        InstructionTaskExecutor.reportError("Task execution failed", e)
                        false
                    }

                    // Release runs only once a task reports no more work. currentTask is cleared
                    // even if release throws, so a failing cleanup cannot block the queue.
                    if (!hasMore) {
                        try {
                            task.release()
                            AppLogBridge.logDebug(
                                "InstructionTaskExecutorNew",
                                "任务 ${task.getName()} 已完成"
                            )
                        } catch (e: Exception) {
                            AppLogBridge.logError(
                                "InstructionTaskExecutorNew",
                                "任务 ${task.getName()} 清理失败: ${e.message}"
                            )
                            InstructionTaskExecutor.reportError("Task cleanup failed", e)
                        }
                        executor.currentTask = null
                    } else {
                        AppLogBridge.logDebug(
                            "InstructionTaskExecutorNew",
                            "任务 ${task.getName()} 未完成，进度: ${task.getProgressText()}"
                        )
                        // An unfinished task has hit the deadline inside execute. It is left
                        // unreleased in currentTask and the loop stops, so it resumes first on the
                        // next flush.
                        break
                    }
                } catch (e: Exception) {
                    // This outer handler covers failures outside execute and release, such as
                    // polling or logging. It releases and drops the current task, then either
                    // rethrows when AbTestSettings.enabled is true or just ends this flush.
                    AppLogBridge.logError("InstructionTaskExecutorNew", "指令分发异常: ${e.message}")
                    InstructionTaskExecutor.reportError("Dispatch failed", e)

                    val currentTask = executor.currentTask
                    if (currentTask != null) {
                        try {
                            currentTask.release()
                        } catch (e2: Exception) {
                            AppLogBridge.logErrorWithTag(
                                "InstructionTaskExecutorNew",
                                "清理异常任务失败"
                            )
                        }
                    }
                    executor.currentTask = null

                    if (AbTestSettings.enabled) {
                        throw e
                    }
                    break
                }
            }
        } finally {
            executor.running = false
            // Elapsed wall time is reported on every exit path, with a fixed 0 as the first
            // argument and the after_optimization tag.
            val costMs = System.currentTimeMillis() - startTimeMs
            FrameMetrics2.reportDroppedFrames(0, costMs, "after_optimization")
        }
    }

    override fun executeBatch(
        buffer: ByteBuffer,
        surfaceId: Int,
        instructionId: Long,
        properties: HashMap<String, String>
    ) {
        AppLogBridge.logInfo("指令调试", "接收指令 $instructionId, surfaceId: $surfaceId")
        // receiveTime is written into the caller's map, and that same map object is then handed to
        // the task.
        properties["receiveTime"] = System.currentTimeMillis().toString()

        val task = InstructionTask(
            surfaceId,
            Scene.getRootAs(buffer),
            instructionId,
            properties,
            { id ->
                onRecycled(id)
                AppLogBridge.logInfo("指令调试", "回收指令 $id")
            }
        )
        executor.enqueue(task)
    }
}
