/*
 * Runs bundle downloads one at a time. createDownloadTask wraps an OkHttp call in a DownloadTask
 * and queues it while holding the queue's lock. It starts the chain only when activeCount moves
 * from 0 to 1. Otherwise the chain that is already running reaches the task through runNext.
 * runNext takes the next task, skips any whose call was cancelled, and sets activeCount back to 0
 * when the queue is empty, so the next request starts a new chain. ResponseCallback posts runNext
 * after each download ends, which keeps the chain going.
 */
package com.torveria.duapp.modules.rn.net.download

import android.content.Context
import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.net.DownloadHelper
import com.torveria.duapp.modules.rn.net.DownloadHelper.SourceInfo
import com.torveria.duapp.modules.rn.net.NetHelper
import com.torveria.duapp.modules.rn.utils.MiniLog
import okhttp3.Call
import okhttp3.Request
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicInteger

/**
 * 同一时间只下载一个
 */
class MaxRequestDownloadStrategyNew(@JvmField val context: Context) : DownloadManager2 {
    /**
     * Holds 0 while idle and 1 while a chain runs, so that compareAndSet(0, 1) lets exactly one
     * caller start the chain.
     */
    private val activeCount = AtomicInteger(0)
    /**
     * Read without the lock by isPending, cancelDownload and addTask, but written inside it by
     * runNext.
     */
    private var currentTask: DownloadTask? = null
    /**
     * Pending tasks; every read and write synchronizes on this object.
     */
    private val queue: ArrayDeque<DownloadTask> = ArrayDeque()
    var callback: DownloadListener2? = null
    override fun createDownloadTask(
        downloadInfo: SourceInfo,
        requestInfo: MiniBundleInfo,
        miniKey: MiniKey,
        autoInstall: Boolean
    ): () -> Unit {
        val call =
            CancelableCall(NetHelper.okHttpClient.value.newCall(Request.Builder().url(downloadInfo.name).build()))
        // Queuing and the idle check share one locked block, so runNext cannot empty the queue and
        // reset activeCount between them and leave the new task stranded.
        val start = synchronized(queue) {
            addTask(call, downloadInfo, requestInfo, miniKey, autoInstall)
            activeCount.compareAndSet(0, 1)
        }
        if (start) {
            runNext()
        }
        // Cancelling a task that is still queued makes runNext skip it when its turn comes.
        return {
            call.cancel()
        }
    }

    /**
     * The running task must match both id and version, while queued tasks are matched by miniId
     * alone.
     */
    override fun isPending(miniKey: MiniKey): Boolean {
        if (miniKey.miniId.equals(currentTask?.downloadInfo?.value) && miniKey.version.equals(currentTask?.bundleInfo?.version)) {
            return true
        }

        synchronized(queue) {
            return queue.find { it.downloadInfo.value == miniKey.miniId } != null
        }
    }

    override fun cancelDownload(miniKey: MiniKey) {
        if (miniKey.miniId.equals(currentTask?.downloadInfo?.value) && miniKey.version.equals(currentTask?.bundleInfo?.version)) {
            MiniLog.error(
                "MaxRequestDownload",
                "miniId == currentTask?.requestInfo?.miniId == " + currentTask?.bundleInfo
            )
            MiniLog.error("MaxRequestDownload", "miniId == miniKey == $miniKey")
            return
        }
        synchronized(queue) {
            val info = queue.find { it.downloadInfo.value == miniKey.miniId }
            if (info != null) {
                queue.remove(info)
                queue.addFirst(info)
            }
        }
    }

    override fun addListener(listener: DownloadListener2) {
        callback = listener
    }

    internal class DownloadTask(
        val downloadInfo: SourceInfo,
        val call: Call,
        val bundleInfo: MiniBundleInfo,
        private val action: Runnable
    ) : Runnable {

        override fun run() {
            if (!call.isCanceled()) {
                System.currentTimeMillis()
                action.run()
            }
        }
    }

    private fun addTask(
        call: CancelableCall,
        downloadInfo: SourceInfo,
        bundleInfo: MiniBundleInfo,
        miniKey: MiniKey,
        autoInstall: Boolean
    ) {
        // A request for the id and version already running is not queued again once DownloadHelper
        // is initialized.
        if (miniKey.miniId.equals(currentTask?.downloadInfo?.value) && miniKey.version.equals(currentTask?.bundleInfo?.version) && DownloadHelper.initialized) {
            return
        }
        val it: ArrayDeque<DownloadTask> = queue
        // Keeps at most one queued task per source value, so a newer request replaces the older
        // one.
        val existTasks: List<DownloadTask> = it.filter { t -> t.downloadInfo.value.equals(downloadInfo.value) }
        if (!existTasks.isEmpty()) {
            it.remove(existTasks.first())
        }

        val task = DownloadTask(
            downloadInfo, call, bundleInfo, ResponseCallbackTask(
                call, this, downloadInfo, bundleInfo, miniKey
            )
        )
        // With autoInstall the task jumps the queue, so [A, B] plus C gives [C, A, B]; otherwise
        // it gives [A, B, C].
        if (autoInstall) {
            it.addFirst(task)
        } else {
            it.add(task)
        }
    }

    /**
     * Each finished download posts this method, which advances the queue by one task.
     */
    fun runNext() {
        currentTask = null
        val next = synchronized(queue) {
            currentTask = queue.poll()
            if (currentTask == null) {
                // An empty queue ends the chain, so the next createDownloadTask sees 0 and starts
                // it again.
                activeCount.decrementAndGet()
            }
            currentTask
        }
        // A task cancelled before it ran is skipped, and the next queued one starts in its place.
        if (next != null && next.call.isCanceled()) runNext() else next?.run()
    }
}
