/*
 * Turns download callbacks into the Boolean result of a suspended caller through a
 * CancellableContinuation. onTaskEnd2 reports and resumes with false. onTaskConnected checks the
 * md5, unzips into a temp folder, renames it to the build folder, applies the model, deletes the
 * leftovers and resumes with the outcome. onTaskCancel only reports and logs. A continuation may
 * be resumed only once, because a second resume throws IllegalStateException.
 */
package com.torveria.duapp.libs.du_hawk.bundle

import app.log2.AppLogger
import com.liulishuo.okdownload.core.cause.EndCause
import com.torveria.duapp.hawk.model.HawkBundleModel
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
import com.liulishuo.okdownload.DownloadTask
import app.file.FileUtils
import app.zennoria.FileMd5Utils
import app.zennoria.FileUtils as ZipUtils
import kotlinx.coroutines.CancellableContinuation
import java.io.File
import kotlin.coroutines.resume

/**
 * Downloads a hawk bundle, checks its md5, unzips it into the app's files dir and applies it.
 * The continuation is resumed with whether the bundle was installed.
 */
class HawkBundleDownloadListener(
    private val model: HawkBundleModel,
    private val source: Int,
    private val continuation: CancellableContinuation<Boolean>,
) : DownloadListenerBase() {
    /**
     * Returns false for every task, so this listener opts out of the base class's auto-retry.
     */
    override fun isAutoRetryEnabled(): Boolean {
        return false
    }

    override fun onTaskEnd2(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        // The error text joins the end cause and the real exception's message with " -- ", for
        // example "ERROR -- timeout". A null realCause leaves the part after the dash empty.
        HawkBundleManagerWrapper.reportBundleEvent(
            source,
            "hawk_download_error",
            model.hawkAppId,
            model.buildNo.toString(),
            cause.toString() + " -- " + realCause?.message.orEmpty(),
            model.packagePath
        )
        AppLogger.tag("HawkBundleManagerWrapper")
            .errorWithThrowable("下载失败， bundle: $model  下载url：${task.url}", null)
        continuation.resume(false)
    }

    override fun onTaskConnected(task: DownloadTask) {
        AppLogger.tag("HawkBundleManagerWrapper").info("下载完成， bundle: $model  下载url：${task.url}")
        // A null task.file or a missing appContext gives false, through the elvis at the end or
        // return@let.
        val result = task.file?.let { file ->
            val context = HawkBundleManagerWrapper.appContext ?: return@let false
            AppLogger.tag("HawkBundleManagerWrapper").info("handleFile $model")
            val md5 = FileMd5Utils.calculateMd5(file)
            // Plain string equality, so a case difference between the computed and expected md5
            // counts as a mismatch.
            if (md5 == model.packageMd5) {
                // Unzips into filesDir/hawk/<hawkAppId>/temp. With appId "abc" that is
                // files/hawk/abc/temp.
                val toPath = File(File(context.filesDir, "hawk/${model.hawkAppId}/"), "temp")
                HawkBundleManagerWrapper.reportBundleError(source,
                    "hawk_decompress_start",
                    model.hawkAppId,
                    model.buildNo.toString(),
                    ""
                )
                // safeUnZipFile returns a Boolean, which becomes the receiver of this apply block.
                ZipUtils.safeUnZipFile(file.path, toPath.path).apply {
                    if (this) {
                        try {
                            // The build folder sits beside temp and is named after buildNo, for
                            // example files/hawk/abc/42. filePath stores the per-app hawk
                            // directory that holds these build folders.
                            val tempBuild = File(toPath.parentFile, model.buildNo.toString())
                            model.filePath = context.filesDir.path + "/hawk/${model.hawkAppId}"
                            FileUtils.renameFile(toPath, tempBuild)
                        } catch (e: Exception) {
                            AppLogger.tag("HawkBundleManagerWrapper")
                                .errorWithThrowable("handleFile rename Failed $model  ", null)
                            HawkBundleManagerWrapper.reportBundleError(source,
                                "hawk_decompress_error",
                                model.hawkAppId,
                                model.buildNo.toString(),
                                e.message.orEmpty()
                            )
                            FileUtils.deleteFile(file)
                            FileUtils.deleteFile(toPath)
                            return@let false
                        }
                        // The model is applied only after the rename succeeds. Both deletes then
                        // remove the downloaded archive and whatever is left of temp.
                        HawkBundleManagerWrapper.applyBundleModel(model, true)
                        FileUtils.deleteFile(file)
                        FileUtils.deleteFile(toPath)
                        return@let true
                    } else {
                        AppLogger.tag("HawkBundleManagerWrapper")
                            .errorWithThrowable("handleFile unZip Failed $model ", null)
                        // When unzipping fails, both the partial output and the archive are
                        // removed, so a later attempt starts clean.
                        FileUtils.deleteFile(toPath)
                        FileUtils.deleteFile(file)
                        HawkBundleManagerWrapper.reportBundleError(source,
                            "hawk_decompress_error",
                            model.hawkAppId,
                            model.buildNo.toString(),
                            ""
                        )
                        return@let false
                    }
                }
            } else {
                AppLogger.tag("HawkBundleManagerWrapper")
                    .errorWithThrowable("md5 校验失败", null)
                // Only the archive is deleted here, since nothing was unzipped yet.
                FileUtils.deleteFile(file)
                HawkBundleManagerWrapper.reportBundleEvent(
                    eventName = "hawk_download_error",
                    devKey = model.hawkAppId,
                    buildNo = model.buildNo.toString(),
                    errorMsg = "md5 Error"
                )
                false
            }
        } ?: false
        // The continuation is resumed with the combined result of every branch above.
        continuation.resume(result)
    }

    override fun onTaskCancel(task: DownloadTask) {
        // Reports with the check source and the package URL, logs, and does not resume the
        // continuation.
        HawkBundleManagerWrapper.reportBundleEvent(
            eventName = "hawk_download_start",
            devKey = model.hawkAppId,
            buildNo = model.buildNo.toString(),
            checkSource = source,
            downLoadUrl = model.packagePath
        )
        AppLogger.tag("HawkBundleManagerWrapper").info("开始下载， bundle: $model  下载url：${task.url}")
    }


}
