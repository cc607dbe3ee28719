/*
 * Runs bundle downloads one at a time through DuDownloader and reports each outcome to a single
 * registered DownloadListener2. createDownloadTask queues a MiroRoDownloadTask under the
 * pendingTasks lock and starts the chain only when activeCount moves from 0 to 1.
 * startNextDownload then polls the head, downloads it into the cache directory, and calls itself
 * again from the listener callbacks until the queue is empty. currentTask holds the entry being
 * downloaded and is checked by isPending, cancelDownload and enqueue.
 */
package com.torveria.duapp.libs.seller_rn.download

import android.app.Application
import com.liulishuo.okdownload.DownloadTask
import app.downloader.DuDownloader
import app.file.FileUtils
import app.log2.AppLogger
import com.liulishuo.okdownload.core.cause.EndCause
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.net.DownloadHelper
import com.torveria.duapp.modules.rn.net.download.DownloadListener2
import com.torveria.duapp.modules.rn.net.download.DownloadManager2
import com.torveria.duapp.modules.rn.utils.FileContentHasher
import com.torveria.duapp.modules.rn.utils.MiniLog
import java.io.File
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicInteger

internal class DuMiroRoDownloadStrategy(private val application: Application) : DownloadManager2 {

    private var currentTask: MiroRoDownloadTask? = null
    private var callback: DownloadListener2? = null
    /**
     * Either 0 (idle) or 1 (a chain is running): the compareAndSet in createDownloadTask and the
     * decrement on an empty poll are its only changes.
     */
    private val activeCount = AtomicInteger(0)
    private val pendingTasks = ArrayDeque<MiroRoDownloadTask>()

    override fun createDownloadTask(
        request: DownloadHelper.SourceInfo,
        bundleInfo: MiniBundleInfo,
        miniKey: MiniKey,
        enableForce: Boolean
    ): () -> Unit {
        synchronized(pendingTasks) {
            enqueue(request, bundleInfo, miniKey, enableForce)
        }
        // Only the caller that moves the counter from 0 to 1 starts the chain; while a chain runs,
        // the new entry waits in the queue.
        if (activeCount.compareAndSet(0, 1)) {
            startNextDownload()
        }
        return {}
    }

    override fun isPending(miniKey: MiniKey): Boolean {
        if (miniKey.miniId == currentTask?.newMiniKey?.miniId && miniKey.version == currentTask?.newMiniKey?.version) {
            return true
        }
        return synchronized(pendingTasks) {
            pendingTasks.any { it.requestInfo.value == miniKey.miniId && miniKey.version == it.newMiniKey.version }
        }
    }

    override fun cancelDownload(miniKey: MiniKey) {
        // A key matching the running entry on miniId and version only logs and leaves the queue
        // unchanged.
        if (miniKey.miniId == currentTask?.requestInfo?.value && miniKey.version == currentTask?.info?.version) {
            MiniLog.error("DuMiroRoDownload", "miniId == currentTask?.requestInfo?.miniId == ${currentTask?.info}")
            MiniLog.error("DuMiroRoDownload", "miniId == miniKey == ${miniKey}")
            return
        }
        synchronized(pendingTasks) {
            AppLogger.error("DuMiroRoDownload", "pendingTasks.size == ${pendingTasks.size}")
            val task = pendingTasks.find { it.requestInfo.value == miniKey.miniId }
            if (task != null) {
                pendingTasks.remove(task)
                pendingTasks.addFirst(task)
            }
        }
    }

    override fun addListener(callback: DownloadListener2) {
        this.callback = callback
    }

    /**
     * Called only while holding the pendingTasks lock. A queued entry with the same request value
     * is dropped before the new one is added, so a repeated request replaces it. For example, with
     * queue [A, B], re-enqueuing B with enableForce gives [B, A], and without it [A, B].
     */
    private fun enqueue(request: DownloadHelper.SourceInfo, bundleInfo: MiniBundleInfo, miniKey: MiniKey, enableForce: Boolean) {
        // Nothing is queued when the key matches the entry already downloading.
        if (miniKey.miniId == currentTask?.requestInfo?.value && miniKey.version == currentTask?.info?.version) {
            return
        }
        val queue = pendingTasks
        queue.filter { it.requestInfo.value == request.value }
            .firstOrNull()
            ?.let {
                queue.remove(it)
            }

        if (enableForce) {
            queue.addFirst(MiroRoDownloadTask(request, bundleInfo, miniKey))
        } else {
            queue.add(MiroRoDownloadTask(request, bundleInfo, miniKey))
        }
    }

    private fun startNextDownload() {
        this.currentTask = null
        val task = synchronized(pendingTasks) {
            pendingTasks.poll()
        }
        this.currentTask = task
        if (task == null) {
            // Back to 0 so the next createDownloadTask starts a new chain.
            activeCount.decrementAndGet()
        } else {
            // The name comes from a hash of the request value, or of its name when the value is
            // null, so one source maps to one cache file. Any old copy is deleted first.
            val destinationFileName = "rn_${FileContentHasher.hash(task.requestInfo.value ?: task.requestInfo.name)}_bundle"
            val file = File(application.cacheDir, destinationFileName)
            if (file.exists()) {
                FileUtils.deleteFile(file)
            }
            val downUrl = currentTask?.requestInfo?.name ?: ""
            DuDownloader.download(downUrl, application.cacheDir, destinationFileName, false, object : DownloadListenerBase() {
                override fun onTaskEnd2(task2: DownloadTask, cause: EndCause, it: Exception?) {
                    // With no exception, the end cause is wrapped in an IllegalStateException so
                    // the listener always gets a Throwable.
                    if (it == null) {
                        this@DuMiroRoDownloadStrategy.callback?.onDownloadFailure(
                            task.requestInfo,
                            task.info,
                            IllegalStateException("download task was error by \uff1a$cause")
                        )
                    } else {
                        this@DuMiroRoDownloadStrategy.callback?.onDownloadFailure(task.requestInfo, task.info, it)
                    }
                    startNextDownload()
                }

                override fun onTaskStart2(task: DownloadTask) {
                }

                override fun onTaskConnected(task2: DownloadTask) {
                    // Reports the file path and the first X-Request-Duration response header
                    // value, or "0" when that header is absent.
                    this@DuMiroRoDownloadStrategy.callback?.onDownloadSuccess(
                        task.info,
                        task.newMiniKey,
                        DownloadHelper.StringPair(task2.file?.absolutePath ?: "", task2.headerMapFields?.get("X-Request-Duration")?.firstOrNull() ?: "0")
                    )
                    // Each finished download moves on to the next queued entry.
                    startNextDownload()
                }

                override fun isAutoRetryEnabled(): Boolean {
                    return true
                }
            })
        }
    }
}
