/*
 * Maps an ended download to a (success, output path) pair. When the download completed and both
 * paths are usable, it reads the downloaded video's duration and builds a VideoExportConfig from
 * it. It then starts a StreamExportHelper export into a timestamped mp4 under the public
 * Pictures/DuApp/Compile directory. ExportDownloadListener runs it on the io scheduler and feeds
 * the pair to ExportResultConsumer.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview

import android.media.MediaMetadataRetriever
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import com.liulishuo.okdownload.core.cause.EndCause
import com.torveria.duapp.stream.helper.StreamExportHelper
import videoexport.VideoExportConfig
import com.liulishuo.okdownload.DownloadTask
import java.io.File

/**
 * 视频效果导出任务
 */
internal class ConvertVideoTask(
    private val task: DownloadTask,
    private val cause: EndCause,
    private val filePath: String,
    private val width: Int,
    private val height: Int,
    private val activity: FragmentActivity?
) : (DownloadTask) -> Pair<Boolean, String?> {
    /**
     * The downloaded file is read from the constructor's task; the p0 argument is not used.
     */
    override fun invoke(p0: DownloadTask): Pair<Boolean, String?> {
        var sourcePath: String?
        var targetPath: String?
        task.file.also {
            // sourcePath is null when task.file returns null.
            sourcePath = it?.absolutePath
        }
        // targetPath is "" when the directory cannot be created, otherwise duApp<current
        // millis>.mp4 inside it; this runs even when the download did not complete.
        targetPath = run {
            val compileDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "DuApp/Compile"
            )
            // Because of short-circuiting, mkdirs is only attempted when the directory is missing.
            if (compileDir.exists().not() && compileDir.mkdirs().not()) {
                ""
            } else {
                compileDir.absolutePath?.let {
                    "$it/duApp${System.currentTimeMillis()}.mp4"
                }
            }
        }
        // Any end cause other than COMPLETED, or an empty source or target path, gives (false,
        // null) and starts no export.
        return if (cause != EndCause.COMPLETED) {
            Pair(false, null)
        } else if (sourcePath.isNullOrEmpty() || targetPath.isNullOrEmpty()) {
            Pair(false, null)
        } else {
            // One-element arrays describe a single segment starting at 0 that lasts the whole
            // video.
            val startTime: IntArray
            val duration: IntArray
            startTime = intArrayOf(0)
            duration = intArrayOf(0)
            // 尝试获取视频时长,
            MediaMetadataRetriever().run {
                try {
                    this.setDataSource(sourcePath)
                    extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
                } catch (e: Exception) {
                    0
                } finally {
                    release()
                }
            }.let { if (it <= 0) 3000 else it }.also {
                startTime[0] = 0
                duration[0] = it
            }
            // The 1080x1920 size set here is replaced below by the constructor's width and height.
            val videoExportConfig = VideoExportConfig().apply {
                this.width = 1080
                this.height = 1920
                this.startTimes = startTime
                this.durations = duration
            }
            videoExportConfig.apply {
                // The input is filePath, which is the saved image path handed over by
                // SaveImageWithFilterAction; the downloaded video goes in as sourcePath.
                inputs = listOf(filePath)
                this.startTimes = startTime
                this.durations = duration
                this.sourcePath = sourcePath
                this.width = this@ConvertVideoTask.width
                this.height = this@ConvertVideoTask.height
            }
            // activity!! throws when no activity was given. Its exception then surfaces from the
            // map step.
            StreamExportHelper(
                activity!!.applicationContext,
                targetPath!!,
                videoExportConfig
            ).apply {
                // DeleteFileAction for the input path is handed to startExport as its callback.
                this.startExport(DeleteFileAction(filePath))
            }

            // (true, targetPath) is returned right after startExport is called, not after the
            // export finishes.
            Pair(true, targetPath)
        }
    }
}
