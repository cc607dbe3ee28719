/*
 * Downloads a PelneDexRequest with an HTTP GET on the IO dispatcher. The body streams into a
 * `.part` file beside the target, and that file is renamed onto the target only on success. URLs
 * pass through urlMapper, and activeCalls tracks one call per requestId. Errors inside the call
 * come back as DownloadResult values, while coroutine cancellation cancels the call and is
 * rethrown.
 */
package com.torveria.duapp.modules.rn.newruntime.adapter.bundle

import com.torveria.duapp.modules.rn.net.NetHelper
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pelnedex.DownloadClient
import pelnedex.DownloadResult
import pelnedex.PelneDexRequest
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * mini-download DownloadClient 适配器：
 * - 下载 URL 经 urlMapper 映射（默认原样返回）；
 * - 走 NetHelper 持有的 OkHttpClient；
 * - 先写 `<target>.part`，成功后 rename -> targetFile；取消走 Call.cancel() + 删除 .part。
 */
class DefaultPelneDexClient(
    private val callFactory: Call.Factory = NetHelper.okHttpClient.value,
    private val urlMapper: (String) -> String = { url -> url },
    private val clock: () -> Long = { System.currentTimeMillis() }
) : DownloadClient {

    // Entries are removed in finally only while they still hold the same call.
    private val activeCalls = ConcurrentHashMap<String, Call>()

    override suspend fun download(request: PelneDexRequest): DownloadResult = withContext(Dispatchers.IO) {
        val startedAt = clock()
        val target = request.targetFile
        val partialFile = File(target.path + ".part")
        var published = false
        partialFile.delete()
        target.parentFile?.mkdirs()

        val httpRequest = Request.Builder()
            .url(urlMapper(request.url))
            .get()
            .build()
        val call = callFactory.newCall(httpRequest)
        // put returns the earlier call for this requestId, if any, and cancelling it leaves only
        // the newest download running.
        activeCalls.put(request.requestId, call)?.cancel()

        try {
            call.execute().use { response ->
                if (!response.isSuccessful) {
                    DownloadResult.Failure("http_${response.code}", null)
                } else {
                    val body = response.body
                    if (body == null) {
                        DownloadResult.Failure("empty_body", null)
                    } else {
                        body.byteStream().use { input ->
                            partialFile.outputStream().use { output ->
                                input.copyTo(output)
                            }
                        }
                        when {
                            // A cancel that lands after the copy finished still yields Cancelled
                            // and leaves the target untouched.
                            call.isCanceled() -> DownloadResult.Cancelled
                            // An existing target is deleted before the rename; if that delete
                            // fails, the old file stays and the result is Failure.
                            target.exists() && !target.delete() -> DownloadResult.Failure("target_delete_failed", null)
                            !partialFile.renameTo(target) -> DownloadResult.Failure("publish_failed", null)
                            else -> {
                                published = true
                                DownloadResult.Success(target, clock() - startedAt)
                            }
                        }
                    }
                }
            }
        } catch (error: CancellationException) {
            call.cancel()
            throw error
        } catch (error: Throwable) {
            // An outside cancel makes execute or the copy throw, and isCanceled reports that as
            // Cancelled instead of network_error.
            if (call.isCanceled()) DownloadResult.Cancelled else DownloadResult.Failure("network_error", error)
        } finally {
            activeCalls.remove(request.requestId, call)
            // published is set only after a successful rename, so every other path removes the
            // partial file.
            if (!published) {
                partialFile.delete()
            }
        }
    }
}
