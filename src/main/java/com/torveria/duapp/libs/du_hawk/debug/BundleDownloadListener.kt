/*
 * Handles the events of one debug bundle download. A failed end is reported and logged. On
 * connection, the downloaded archive is checked against the model's MD5, unzipped into a temp
 * directory under the app's hawk folder, renamed to a directory named after the build number and
 * handed to the activity's installBundle. Each failing step deletes the archive (and the temp
 * directory once unzipping has begun), reports an analytics event and stops. After a successful
 * install, a non-cancelable dialog is shown whose confirm button uses HawkDebugRestartListener.
 */
package com.torveria.duapp.libs.du_hawk.debug

import android.view.Gravity
import app.file.FileUtils
import app.hawk.HawkAnalytics
import app.log2.AppLogger
import com.liulishuo.okdownload.core.cause.EndCause
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.hawk.model.HawkBundleModel
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
import app.zennoria.FileMd5Utils
import app.zennoria.FileUtils as ZipUtils
import com.liulishuo.okdownload.DownloadTask
import java.io.File

/**
 * The model is read for its identifiers and also written: its filePath is set before installBundle
 * runs.
 */
class BundleDownloadListener(
    val model: HawkBundleModel,
    private val activity: HawkDebugDownloadActivity
) : DownloadListenerBase() {

    companion object {
        val TAG = "HawkBundleManagerWrapper"
    }

    /**
     * Opts this download out of automatic retry.
     */
    override fun isAutoRetryEnabled(): Boolean {
        return false
    }

    override fun onTaskEnd2(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        // The cause and the underlying exception message are joined by " -- ". A null realCause
        // contributes an empty string after the separator.
        HawkAnalytics.reportDownloadCheck(0, "hawk_download_error",
            model.hawkAppId,
            model.buildNo.toString(),
            cause.toString() + " -- " + (realCause?.message ?: ""))

        AppLogger.tag(TAG).errorWithThrowable("下载失败， bundle: $model  下载url：" + task.url, null)
    }

    override fun onTaskConnected(task: DownloadTask) {
        AppLogger.tag(TAG).info("下载完成， bundle: $model  下载url：" + task.url)
        // With no local file there is nothing to verify, so the method returns without reporting
        // or cleanup.
        val file = task.file ?: return

        AppLogger.tag(TAG).info("handleFile $model")

        val fileMd5 = FileMd5Utils.md5(file)
        // A mismatch discards the archive, so a corrupt or different package is never unzipped.
        if (fileMd5 != model.packageMd5) {
            AppLogger.tag(TAG).errorWithThrowable("md5 校验失败", null)
            FileUtils.deleteFile(file)
            HawkAnalytics.reportDownloadCheck(0, "hawk_download_error",
                model.hawkAppId,
                model.buildNo.toString(),
                "md5 Error")
            return
        }

        // For hawkAppId "abc" and buildNo 12, the archive unpacks into filesDir/hawk/abc/temp and
        // is then renamed to filesDir/hawk/abc/12, the directory installBundle reads app.json
        // from.
        val rootDir = File(
            activity.filesDir,
            "hawk/${model.hawkAppId}/"
        )
        val tempBundleDir = File(
            rootDir,
            "temp"
        )

        HawkAnalytics.reportCheckEvent(8, "hawk_decompress_start", model.hawkAppId, model.buildNo.toString(), "")
        val unZipFileResult = ZipUtils.safeUnZipFile(file.path, tempBundleDir.path)
        if (!unZipFileResult) {
            AppLogger.tag(TAG).errorWithThrowable("handleFile unZip Failed $model ", null)
            // A failed unzip may leave partial files, so the temp directory is removed along with
            // the archive.
            FileUtils.deleteFile(tempBundleDir)
            FileUtils.deleteFile(file)
            HawkAnalytics.reportCheckEvent(8, "hawk_decompress_error", model.hawkAppId, model.buildNo.toString(), "")
            return
        }
        try {
            val bundleDir = File(
                tempBundleDir.parentFile,
                model.buildNo.toString()
            )
            //bundle 信息
            model.filePath = activity.filesDir.path + "/hawk/" + model.hawkAppId
            FileUtils.renameFile(tempBundleDir, bundleDir)
        } catch (e: Exception) {
            AppLogger.tag(TAG).errorWithThrowable("handleFile rename Failed $model  ", null)
            HawkAnalytics.reportCheckEvent(0, "hawk_decompress_error", model.hawkAppId, model.buildNo.toString(), e.message ?: "")
            FileUtils.deleteFile(file)
            FileUtils.deleteFile(tempBundleDir)
            return
        }
        // Installation runs only after the rename succeeded. The archive and any leftover temp
        // directory are deleted afterwards.
        activity?.installBundle(model)
        FileUtils.deleteFile(file)
        FileUtils.deleteFile(tempBundleDir)

        CommonDialog.Builder(activity).apply {
            params.title = "提示"
            params.content = "Bundle下载完成，将重新启动App"
            params.cancelable = false
            params.gravity = Gravity.CENTER
            setPositiveButton("确定", HawkDebugRestartListener(activity))
        }.show()
    }

    override fun onTaskCancel(task: DownloadTask) {
        HawkAnalytics.reportDownloadCheck(8, "hawk_download_start", model.hawkAppId, model.buildNo.toString(), "")

        AppLogger.tag(TAG).info("开始下载， bundle: $model  下载url：" + task.url)
    }
}
