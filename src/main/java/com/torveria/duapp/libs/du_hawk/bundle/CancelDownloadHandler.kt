/*
 * Cancels a running download for the bundle's package URL. It rebuilds the downloader task from
 * that URL, the download directory and the file name taken from the URL, then calls cancel on it.
 * Any exception is reported to the download monitor with EndCause.ERROR and printed. As a
 * (Throwable?) -> Unit, it fits any API that expects that callback type.
 */
package com.torveria.duapp.libs.du_hawk.bundle

import com.liulishuo.okdownload.core.cause.EndCause
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper
import com.torveria.duapp.hawk.model.HawkBundleModel
import app.downloader.DownloadFileUtils
import app.downloader.DuDownloader
import java.io.File

internal class CancelDownloadHandler(private val model: HawkBundleModel) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        val url = model.packagePath
        DuDownloader.checkInit()
        var dirPath = DownloadFileUtils.getDownloadDirectory(DuDownloader.application)
        var fileName = DownloadFileUtils.getFileNameFromUrl(url)
        if (dirPath == null) {
            DuDownloader.checkInit()
            dirPath = DownloadFileUtils.getDownloadDirectory(DuDownloader.application)
        }
        if (fileName == null) {
            fileName = DownloadFileUtils.getFileNameFromUrl(url)
        }
        val dirFile = File(dirPath)
        try {
            val task = DuDownloader.buildTask(url, dirFile, fileName)
            if (DuDownloader.isValidUrl(url)) {
                task.cancel()
            }
        } catch (e: Exception) {
            DownloadMonitorHelper.reportDownloadError("$url cancel 失败", e, EndCause.ERROR)
            e.printStackTrace()
        }
    }
}
