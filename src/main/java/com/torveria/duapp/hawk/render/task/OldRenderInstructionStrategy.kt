/*
 * Wraps each text mount, list item mount and instruction batch in a CallbackRunnable closure and
 * offers it to a RunnableQueue. The closure does the mounting work itself when it runs. The
 * surfaces map, the recycler manager and the surface mounter are all looked up at run time, not at
 * enqueue time. flush drains the queue by calling runPending until it returns false, with no time
 * budget, and uses the executor's dirty flag to avoid re-entry. The mountItem and executeBatch
 * closures record the instruction's item count on the runnable and hand the instruction id to
 * onRecycled when they finish.
 */
package com.torveria.duapp.hawk.render.task

import action.AppLogBridge
import app.hawk.FrameMetrics2
import com.torveria.duapp.hawk.common.HawkSurface
import com.torveria.duapp.hawk.jni.HWListItemHolder
import com.torveria.duapp.hawk.render.RunnableQueue
import com.torveria.duapp.hawk.render.mounting.SurfaceMountingManager
import com.torveria.duapp.hawk.render.mounting.SurfaceMountingManager2
import com.torveria.duapp.hawk.render.view.recycle.RecycleMutationExecutor
import com.torveria.duapp.hawk.render.view.text.TextLayout
import schema.Scene
import java.nio.ByteBuffer

/**
 * 旧渲染管线指令策略。
 */
internal class OldRenderInstructionStrategy(
    private val executor: RunnableQueue,
    private val surfaces: Map<Int, HawkSurface?>,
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
        // Text is applied only if the surface exists and is attached; otherwise the layout is
        // silently dropped. A positive containerId routes the layout to the list path, and
        // anything else goes to the plain surface's registry.
        val runnable = CallbackRunnable { _ ->
            if (containerId > 0) {
                AppLogBridge.logErrorWithTag("列表测试", "文本 接收指令 线程切换后$type")
            }
            val surface = surfaces[surfaceId]
            if (surface != null && surface.isAttached) {
                if (containerId > 0) {
                    // Here the recycler manager is looked up by surfaceId, whereas mountItem looks
                    // it up by recyclerContainerId.
                    val recyclerManager = mountingManager.getRecyclerView(surfaceId)
                    if (recyclerManager == null) {
                        AppLogBridge.logErrorWithTag(SurfaceMountingManager.TAG, "没有对应的recyclerManager")
                    } else {
                        recyclerManager.applyMutation(
                            containerId,
                            viewId,
                            type,
                            dataIndex,
                            layout
                        )
                    }
                } else {
                    val normalManager = mountingManager.getSurface(surfaceId)
                    // If the surface has no mounter, the update is skipped.
                    normalManager?.updateTextLayout(viewId, layout, normalManager.viewRegistry)
                }
            }
        }
        executor.queue.offer(runnable)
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
        val runnable = CallbackRunnable { runnable1 ->
            AppLogBridge.logErrorWithTag("列表测试", "接收指令 线程切换后${index}")
            // The buffer is parsed only when the runnable runs, so its contents are read at that
            // point rather than when the runnable was queued.
            val rootAs = Scene.getRootAs(buffer)
            // counter is set before any checks, so it holds the item count even when the recycler
            // manager or cell is missing.
            runnable1.counter = rootAs.itemsLength
            val recyclerManager = mountingManager.getRecyclerView(recyclerContainerId)
            if (recyclerManager == null) {
                AppLogBridge.logErrorWithTag(SurfaceMountingManager.TAG, "没有对应的recyclerManager")
            } else {
                AppLogBridge.logErrorWithTag("列表测试", "接收指令 $index")
                AppLogBridge.logErrorWithTag("SurfaceMountingManager", "executeMutation    containerId=$containerId")
                // Cells are found by containerId, then by index. If no cell exists, nothing is
                // applied, but the instruction is still recycled below.
                val cellViewMap = recyclerManager.cellViews[containerId]
                val cellView = cellViewMap?.get(index)
                if (cellView != null) {
                    // The instruction is dropped in two cases: the cell has been reused for
                    // another index, or the cell expects a different mutation type.
                    if (cellView.currentIndex != index) {
                        AppLogBridge.logErrorWithTag(
                            "SurfaceMountingManager",
                            "指令调试 当前Index的Cell已经被复用，此指令作废"
                        )
                    } else if (cellView.mutationType == mutationType) {
                        val innerViewRegistry = cellView.innerRegistry
                        val instruction = rootAs
                        val batchLength = instruction.itemsLength
                        AppLogBridge.logErrorWithTag("b", "指令调试 dataIndex = $index  共$batchLength 条指令")
                        var i = 0
                        while (i < batchLength) {
                            val mountItem = instruction.getItem(i)
                            // The registry is added once per item, so a batch of three items adds
                            // it three times.
                            recyclerManager.pendingItems.add(innerViewRegistry)
                            val flag = mountItem.flag
                            // Items with flag 16 carry primary and secondary entries and take the
                            // swap-and-update path. All other items go through the generic
                            // executeMountItem.
                            if (flag == 16.toByte()) {
                                val new = mountItem.getPrimary()
                                val old = mountItem.getSecondary()
                                // A missing entry stops the loop and skips the remaining items.
                                // The holder assignment and executeMutation after the loop still
                                // run.
                                if (new == null) {
                                    AppLogBridge.logErrorWithTag("SurfaceMountingManager", "指令调试 new is null")
                                    break
                                }
                                val newInfo = "指令调试 new id ${new.count} new类型 ${new.name}"
                                if (old == null) {
                                    AppLogBridge.logErrorWithTag("SurfaceMountingManager", newInfo + "指令调试 old is null ")
                                    break
                                }
                                AppLogBridge.logErrorWithTag(
                                    "SurfaceMountingManager",
                                    "${newInfo}指令调试 old id ${old.count}. old类型 ${old.name}"
                                )
                                // The views are swapped by their count values first. View info is
                                // then looked up by the new count, and the new entry's props are
                                // applied to that view.
                                RecycleMutationExecutor.swapViews(
                                    innerViewRegistry,
                                    old.count,
                                    new.count
                                )
                                val viewInfo = SurfaceMountingManager2.getViewInfo(
                                    recyclerManager.mounter,
                                    new.count,
                                    innerViewRegistry
                                )
                                // If no view info is found, the remaining items in the batch are
                                // abandoned.
                                if (viewInfo == null) {
                                    break
                                }
                                recyclerManager.mounter.applyViewProps(viewInfo, new)
                            } else {
                                recyclerManager.mounter.executeMountItem(mountItem, innerViewRegistry)
                            }
                            ++i
                        }
                        // The holder is attached after the loop, however many items were applied.
                        cellView.itemHolder = holder
                        // Only mutationType 0 triggers executeMutation on the cell after its items
                        // are applied.
                        if (mutationType == 0) {
                            recyclerManager.executeMutation(
                                containerId,
                                cellView,
                                type,
                                index
                            )
                        }
                    } else {
                        AppLogBridge.logErrorWithTag(
                            "SurfaceMountingManager",
                            "指令调试 cellView预期的指令类型不匹配，此指令作废"
                        )
                    }
                }
                AppLogBridge.logErrorWithTag("列表测试", "指令执行结束 $index")
            }
            // The instruction id is recycled on every path through this closure, after any
            // mounting work.
            onRecycled(instructionId)
        }
        executor.queue.offer(runnable)
    }

    override fun flush() {
        // dirty acts as a re-entry guard. While a drain is in progress, a nested flush does
        // nothing.
        if (!executor.dirty) {
            val start = System.currentTimeMillis()
            executor.dirty = true
            // The queue size is captured before draining. Metrics are reported, and drainedCount
            // reset, only if the queue was non-empty at that moment; otherwise drainedCount keeps
            // accumulating.
            val queueSize = executor.queue.size
            var hasMore = true
            try {
                while (hasMore) {
                    hasMore = executor.runPending()
                }
            } finally {
                executor.dirty = false
                val costMs = System.currentTimeMillis() - start
                if (queueSize > 0) {
                    FrameMetrics2.reportDroppedFrames(
                        executor.drainedCount,
                        costMs,
                        "before_optimization"
                    )
                    executor.drainedCount = 0
                }
            }
        }
    }

    override fun executeBatch(
        buffer: ByteBuffer,
        surfaceId: Int,
        instructionId: Long,
        properties: HashMap<String, String>
    ) {
        // The enqueue time is captured outside the closure. For example, queued at 1000 ms and
        // started at 1016 ms gives a handleInstWait of 16.
        val startQueueTime = System.currentTimeMillis()
        val runnable = CallbackRunnable { runnable1 ->
            val startHandleTime = System.currentTimeMillis()
            val hawkSurface = surfaces[surfaceId]
            // With no surface, nothing is executed and no trace is written, but onRecycled is still called.
            if (hawkSurface != null) {
                hawkSurface.traceInstructionStart()
                AppLogBridge.logInfo("指令调试", " 接收指令$instructionId")
                val rootAs = Scene.getRootAs(buffer)
                runnable1.counter = rootAs.itemsLength
                // Without a surface mounter, no items are executed, but the trace start and end
                // and the recycle still happen.
                val surfaceMounter = mountingManager.getSurface(surfaceId)
                if (surfaceMounter != null) {
                    val itemsLength = rootAs.itemsLength
                    AppLogBridge.logErrorWithTag(
                        "SurfaceMountingManager",
                        "指令调试 共${itemsLength}条指令"
                    )
                    for (i in 0 until itemsLength) {
                        surfaceMounter.executeMountItem(rootAs.getItem(i), surfaceMounter.viewRegistry)
                    }
                }
                AppLogBridge.logInfo("指令调试", " 回收指令$instructionId")
                // onRecycled runs before the cost is measured, so handleInstJava includes the
                // recycle callback as well as item execution.
                onRecycled(instructionId)
                val handleInstJavaCost = System.currentTimeMillis() - startHandleTime
                // Both timings are written into the caller's map before traceInstructionEnd
                // receives that map.
                properties["handleInstJava"] = handleInstJavaCost.toString()
                val queueWaitTime = startHandleTime - startQueueTime
                properties["handleInstWait"] = queueWaitTime.toString()
                hawkSurface.traceInstructionEnd(properties)
            } else {
                onRecycled(instructionId)
            }
        }
        executor.queue.offer(runnable)
    }
}
