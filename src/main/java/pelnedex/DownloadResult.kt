/*
 * Download outcome: cancelled, a file with elapsed milliseconds, or an error code with optional
 * cause.
 */
package pelnedex

import java.io.File

/**
 * 小程序资源下载结果
 */
sealed interface DownloadResult {
    object Cancelled : DownloadResult

    data class Success(
        val file: File,
        val durationMs: Long,
    ) : DownloadResult

    data class Failure(
        val errorCode: String,
        val cause: Throwable?,
    ) : DownloadResult
}
