/*
 * Uploads image files one at a time on the main dispatcher, turning FileUploadUtil's callback API
 * into a suspend call. URLs are collected in the same order as the files. The first missing file
 * or failed upload triggers showDialog and abandons the rest, including URLs already gathered.
 * Otherwise, the full list goes to requestPermissions.
 */
package com.torveria.duapp.libs.seller_rn.utils

import android.content.Context
import com.torveria.duapp.modules.web.handlers.WebDialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object MultiImageUploadUtil {
    fun uploadImagesToOss(
        context: Context,
        files: ArrayList<File>,
        callback: WebDialogHelper
    ) {
        // Each upload is awaited before the next starts; suspension frees the main thread while
        // the conversion runs on uploadScope.
        CoroutineScope(Dispatchers.Main).launch {
            val uploadImgUrlList = ArrayList<String>()
            for (file in files) {
                if (!file.exists()) {
                    file.absolutePath
                    // 图片不存在
                    callback.showDialog()
                    return@launch
                }

                val result = uploadSingleImage(context, file)
                if (result.isSuccess) {
                    uploadImgUrlList.add(result.getOrThrow())
                }
                if (result.exceptionOrNull() != null) {
                    result.exceptionOrNull()?.message
                    callback.showDialog()
                    return@launch
                }
            }

            // An empty input list reaches this line at once and passes an empty list.
            callback.requestPermissions(uploadImgUrlList)
        }
    }

    /**
     * Resumes exactly once per callback, wrapping the URL, or the failure message inside an
     * IllegalStateException, in a Result instead of throwing.
     */
    suspend fun uploadSingleImage(context: Context, file: File): Result<String> =
        suspendCoroutine { continuation ->
            FileUploadUtil.uploadImgToOss(context, file, object : FileUploadCallback {
                override fun onSuccess(url: String) {
                    continuation.resume(Result.success(url))
                }

                override fun onFailed(code: Int, msg: String) {
                    continuation.resume(Result.failure(IllegalStateException(msg)))
                }
            })
        }

}
