package com.torveria.duapp.modules.rn.bundle.task

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Runs bundle tasks on scope through the executor, at most maxForeground foreground and
 * maxBackground background tasks at once. Waiting foreground tasks start before waiting background
 * ones; within a priority, tasks start in submission order.
 */
internal class BundleTaskScheduler(
    private val scope: CoroutineScope,
    private val executor: BundleTaskExecutor2,
    private val maxForeground: Int,
    private val maxBackground: Int
) : BundleTaskQueue {

    /** One submitted task; cancelled is read and written under lock. */
    class ScheduledEntry(val task: BundleTask) {
        @Volatile
        var cancelled = false
        val result = CompletableDeferred<InstallResult>()
    }

    val lock = Any()
    private val waiting = ArrayList<ScheduledEntry>()
    private val running = ArrayList<ScheduledEntry>()

    /** Whether entry may start now: its priority still has a free slot. */
    fun canStart(entry: ScheduledEntry): Boolean = synchronized(lock) {
        val limit = if (entry.task.priority == BundleTaskPriority.FOREGROUND) maxForeground else maxBackground
        running.count { it.task.priority == entry.task.priority } < limit
    }

    fun submitTask(task: BundleTask): Deferred<InstallResult> {
        val entry = ScheduledEntry(task)
        synchronized(lock) { waiting.add(entry) }
        startWaiting()
        return entry.result
    }

    override fun submit(task: BundleTask): Deferred<BundleTaskResult> {
        val installResult = submitTask(task)
        return scope.async {
            when (val result = installResult.await()) {
                is InstallResult.Success -> BundleTaskResult.Success(result.installed, result.changed)
                is InstallResult.Failure -> BundleTaskResult.Failure(result.error)
                InstallResult.Idle -> BundleTaskResult.Cancelled
            }
        }
    }

    /** Marks every waiting and running task cancelled; running ones see it through isCancelled. */
    fun cancelAll() {
        val dropped = synchronized(lock) {
            running.forEach { it.cancelled = true }
            waiting.onEach { it.cancelled = true }.toList().also { waiting.clear() }
        }
        dropped.forEach { it.result.complete(InstallResult.Idle) }
    }

    private fun startWaiting() {
        val toStart = synchronized(lock) {
            val ordered = waiting.filter { it.task.priority == BundleTaskPriority.FOREGROUND } +
                waiting.filter { it.task.priority == BundleTaskPriority.BACKGROUND }
            val started = ArrayList<ScheduledEntry>()
            for (entry in ordered) {
                if (canStart(entry)) {
                    waiting.remove(entry)
                    running.add(entry)
                    started.add(entry)
                }
            }
            started
        }
        toStart.forEach { run(it) }
    }

    private fun run(entry: ScheduledEntry) {
        scope.launch {
            val result = try {
                executor.execute(
                    entry.task,
                    { _: BundleTaskExecutionState -> !synchronized(lock) { entry.cancelled } },
                    { synchronized(lock) { entry.cancelled } }
                )
            } catch (e: CancellationException) {
                InstallResult.Idle
            } catch (e: Throwable) {
                entry.result.completeExceptionally(e)
                null
            } finally {
                synchronized(lock) { running.remove(entry) }
            }
            if (result != null) entry.result.complete(result)
            startWaiting()
        }
    }
}
