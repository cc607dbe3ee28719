/*
 * Listens to one download in a batch of images for CardGameSaveImageHandler. Each completed file
 * is passed to MediaScannerConnection and counted in completedCount, a mutable counter passed in,
 * so listeners given the same IntRef count together. When the count reaches urls.size, result 1 is
 * sent under callbackKey. A task that ends any other way sends -500 at once.
 */
package com.torveria.duapp.modules.web.handlers.defaults

import android.content.Context
import android.media.MediaScannerConnection
import com.liulishuo.okdownload.core.cause.EndCause
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
import com.liulishuo.okdownload.DownloadTask
import kotlin.jvm.internal.Ref
import app.log2.AppLogger

class SaveImageListener(
    private val saveHandler: CardGameSaveImageHandler,
    private val callbackKey: String,
    private val context: Context,
    private val completedCount: Ref.IntRef,
    private val urls: List<String>
) : DownloadListenerBase() {

    override fun onTaskConnected(task: DownloadTask) {
        AppLogger.tag("doSavePics==>>").debug("task:${task.uri},  path=${task.file?.absolutePath}")
    }

    /**
     * A task that ends without completing sends -500.
     */
    override fun onTaskEnd2(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        // With 3 urls, the third completion sends 1. If one task fails, the count stops at 2, so 1
        // is not sent, and each failing task sends its own -500.
        if (cause == EndCause.COMPLETED) {
            // The scan gets the path of the file just written; a task with no file passes a null
            // path.
            MediaScannerConnection.scanFile(context, arrayOf(task.file?.absolutePath), null, MultiScanCompletedLogger())
            // Counted on completion, so 1 is sent only after every file is fully written.
            completedCount.element++
            if (completedCount.element == urls.size) {
                AppLogger.tag("doSavePics==>>").info("onTaskCompleted done")
                saveHandler.sendResult(1, callbackKey)
            }
        } else {
            saveHandler.sendResult(-500, callbackKey)
        }
    }
}
