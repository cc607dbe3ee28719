/*
 * Handles the OkHttp result of one bundle download for MaxRequestDownloadStrategyNew. On a
 * response it streams the body into a file in the given directory, moves the file to
 * downloadInfo.extra when that is set, and posts success or failure to the strategy's listener
 * through DownloadHelper.post. onResponse posts runNext in its finally block and onFailure posts
 * it after the failure, so the queue moves on whatever the result.
 */
package com.torveria.duapp.modules.rn.net.download

import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.net.DownloadHelper
import com.torveria.duapp.modules.rn.net.DownloadHelper.SourceInfo
import com.torveria.duapp.modules.rn.net.DownloadHelper.StringPair
import com.torveria.duapp.modules.rn.utils.FileContentHasher
import com.torveria.duapp.modules.rn.utils.IoUtils
import app.file.FileUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Writes the downloaded bundle to disk, reports the result to the listener
 * and then starts the next queued download.
 */
class ResponseCallback(
    private val bundleInfo: MiniBundleInfo,
    private val downloadTask: MaxRequestDownloadStrategyNew,
    private val downloadInfo: SourceInfo,
    private val file: File,
    private val miniKey: MiniKey
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        // The name hashes miniId, bundleType, version, isBuz and secret joined by underscores, so
        // each distinct combination gets its own "rn_…_bundle" file.
        val bundleFile = File(
            file,
            "rn_" + FileContentHasher.hash(bundleInfo.miniId + "_" + bundleInfo.bundleType + "_" + bundleInfo.version + "_" + bundleInfo.isBuz + "_" + bundleInfo.secret) + "_bundle"
        )

        // A file left by an earlier download of the same bundle is removed before writing.
        if (bundleFile.exists()) {
            FileUtils.deleteFile(bundleFile)
        }
        // Passed on success as the second value of the StringPair; "0" stands in when the header
        // is absent.
        val downloadTime = response.header("X-Request-Duration") ?: "0"
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            val body = response.body
            inputStream = body?.byteStream()
            val downloadInfo = downloadInfo
            // A non-2xx status is reported with its code; the early return still runs the finally
            // block, so runNext is posted.
            if (!response.isSuccessful) {
                DownloadHelper.post {
                    downloadTask.callback?.onDownloadFailure(this@ResponseCallback.downloadInfo,
                        bundleInfo,
                        IOException("unexpected response code: " + response.code))
                }
                return
            }
            if (inputStream == null) {
                DownloadHelper.post {
                    downloadTask.callback?.onDownloadFailure(this@ResponseCallback.downloadInfo,
                        bundleInfo,
                        IOException("can not find response byte stream!"))
                }
                return
            }
            fileOutputStream = FileOutputStream(bundleFile)
            var length: Int
            val read = ByteArray(1024)
            // Copies in 1024-byte chunks; length is the count each read returned, and -1 ends the
            // loop.
            while (inputStream.read(read).also { length = it } != -1) {
                fileOutputStream.write(read, 0, length)
            }
            var path = bundleFile.absolutePath
            // When extra is set, the file is renamed to that path and that path is reported
            // instead.
            downloadInfo.extra?.let {
                FileUtils.renameFile(bundleFile, File(it))
                path = it
            }

            DownloadHelper.post {
                downloadTask.callback?.onDownloadSuccess(bundleInfo, miniKey, StringPair(path, downloadTime))
            }
        } catch (e: Exception) {
            DownloadHelper.post {
                downloadTask.callback?.onDownloadFailure(downloadInfo, bundleInfo, e)
            }
        } finally {
            IoUtils.closeQuietly(inputStream)
            IoUtils.closeQuietly(fileOutputStream)
            DownloadHelper.post {
                downloadTask.runNext()
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A network failure also advances the queue, so one failed download does not stop the ones
        // behind it.
        DownloadHelper.post { downloadTask.callback?.onDownloadFailure(downloadInfo, bundleInfo, e) }
        DownloadHelper.post { downloadTask.runNext() }
    }
}
