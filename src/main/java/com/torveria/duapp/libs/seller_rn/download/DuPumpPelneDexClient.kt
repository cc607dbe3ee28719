/*
 * Exposes DuDownloader as a suspending DownloadClient: each download call suspends a cancellable
 * coroutine and resumes it from the first of the listener callbacks, a start failure or coroutine
 * cancellation. Every call gets its own DownloadState, registered in activeDownloads under the
 * request id, so a later call with the same id cancels the earlier one. finishDownload and the
 * cancellation handler share the finished flag, so only the first of them acts.
 */
package com.torveria.duapp.libs.seller_rn.download

import android.os.SystemClock
import com.liulishuo.okdownload.DownloadTask
import app.downloader.DuDownloader
import com.liulishuo.okdownload.core.cause.EndCause
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
import com.torveria.duapp.modules.rn.utils.pcdn.PCDNBusinessChannel
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import pelnedex.DownloadClient
import pelnedex.DownloadResult
import pelnedex.PelneDexRequest

internal class DuPumpPelneDexClient : DownloadClient {
    private val activeDownloads = ConcurrentHashMap<String, DownloadState>()

    override suspend fun download(request: PelneDexRequest): DownloadResult {
        return suspendCancellableCoroutine { continuation ->
            val targetFile = request.targetFile
            val targetDirectory = targetFile.absoluteFile.parentFile
            // A target path without a parent directory fails at once with invalid_target_path,
            // before anything is registered.
            if (targetDirectory == null) {
                continuation.resume(DownloadResult.Failure("invalid_target_path", null))
                return@suspendCancellableCoroutine
            }
            targetDirectory.mkdirs()

            // Monotonic start time; the Success result carries the milliseconds elapsed since this
            // point.
            val startTime = SystemClock.elapsedRealtime()
            val state = DownloadState()
            // A newer download for the same request replaces and cancels the previous one
            val previous = activeDownloads.put(request.requestId, state)
            previous?.let {
                it.cancelled.set(true)
                it.task.get()?.cancel()
            }

            // Claims the finished flag first so later listener callbacks do nothing. It then
            // removes the map entry only if it still belongs to this call, and cancels the task if
            // one was already set.
            continuation.invokeOnCancellation {
                if (state.finished.compareAndSet(false, true)) {
                    activeDownloads.remove(request.requestId, state)
                    state.cancelled.set(true)
                    state.task.get()?.cancel()
                }
            }

            try {
                val channel = PCDNBusinessChannel.CHANNEL_RN_LIB
                val task = DuDownloader.download(
                    (request.url ?: "").ifEmpty { request.url },
                    targetDirectory,
                    targetFile.name,
                    false,
                    object : DownloadListenerBase() {
                        override fun isAutoRetryEnabled(): Boolean {
                            return true
                        }

                        // Covers a cancellation recorded before the task started.
                        override fun onTaskStart2(task: DownloadTask) {
                            if (state.cancelled.get()) {
                                finishDownload(request, state, continuation, DownloadResult.Cancelled)
                            }
                        }

                        override fun onTaskConnected(task: DownloadTask) {
                            // Reaching the connected callback counts as completion. The task's
                            // file is used, falling back to the requested target file, and a
                            // missing file gives dupump_output_missing.
                            val output = task.getFile() ?: targetFile
                            if (!output.exists()) {
                                finishDownload(
                                    request,
                                    state,
                                    continuation,
                                    DownloadResult.Failure("dupump_output_missing", null)
                                )
                                return
                            }
                            finishDownload(
                                request,
                                state,
                                continuation,
                                DownloadResult.Success(output, SystemClock.elapsedRealtime() - startTime)
                            )
                        }

                        override fun onTaskEnd2(task: DownloadTask, cause: EndCause, throwable: Exception?) {
                            // For example EndCause.ERROR gives errorCode dupump_error; after a
                            // success this call returns early in finishDownload.
                            val result = DownloadResult.Failure(
                                errorCode = "dupump_${cause.name.lowercase(Locale.US)}",
                                cause = throwable
                            )
                            finishDownload(request, state, continuation, result)
                        }
                    }
                )
                // Stored so that cancellation can reach the task. The flag is rechecked afterwards
                // because a cancel that came before this line found no task to cancel.
                state.task.set(task)
                if (state.cancelled.get()) {
                    task.cancel()
                }
            } catch (throwable: Throwable) {
                finishDownload(
                    request,
                    state,
                    continuation,
                    DownloadResult.Failure("dupump_start_failed", throwable)
                )
            }
        }
    }

    /**
     * Per-call state: finished marks that the result was delivered, cancelled marks a cancel or
     * replacement, and task holds the started download.
     */
    private class DownloadState {
        val finished = AtomicBoolean(false)
        val cancelled = AtomicBoolean(false)
        val task = AtomicReference<DownloadTask?>()
    }

    private fun finishDownload(
        request: PelneDexRequest,
        state: DownloadState,
        continuation: CancellableContinuation<DownloadResult>,
        result: DownloadResult
    ) {
        if (!state.finished.compareAndSet(false, true)) return
        // The two-argument remove leaves the map alone if a newer call with the same request id
        // has already replaced this state.
        activeDownloads.remove(request.requestId, state)
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
