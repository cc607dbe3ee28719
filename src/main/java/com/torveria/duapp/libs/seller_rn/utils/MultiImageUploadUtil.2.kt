package com.torveria.duapp.libs.seller_rn.utils

import android.content.Context
import com.torveria.duapp.libs.seller_rn.model.DuSellerUploadPreRequestModel
import com.torveria.duapp.modules.web.handlers.WebDialogHelper
import coroutine.CoroutineContexts
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object MultiImageUploadUtil {

    /**
     * Uploads run on the IO dispatcher.
     */
    private val scope = CoroutineScope(CoroutineContexts.defaultElement() + Dispatchers.IO)

    fun uploadImagesToOss(
        context: Context,
        images: ArrayList<*>,
        callback: WebDialogHelper
    ) {
        // With no images the dialog is shown at once, without starting a coroutine.
        if (images.isEmpty()) {
            callback.showDialog()
            return
        }

        scope.launch {
            // Images upload one after another, each awaiting its result, and the results are
            // discarded. Every element must be a File; otherwise the cast throws and the dialog is
            // not shown.
            images.forEach { image ->
                uploadSingleImage(context, image as File)
            }
            // Shown only after the last upload has returned.
            callback.showDialog()
        }
    }

    /**
     * 挂起上传单张图片
     */
    suspend fun uploadSingleImage(context: Context, img: File): Result<Any> =
        suspendCancellableCoroutine<Result<Any>> { co ->
            FileUploadUtil.uploadImgToOss(
                context,
                img,
                object : FileUploadUtil.OssFileUploadListener {
                    // Every outcome resumes with Result.success; failures differ only by the
                    // string. This one passes the raw message.
                    override suspend fun onPreUploadFailed(msg: String) {
                        co.resume(Result.success(msg))
                    }

                    // Value is the OSS path plus file name: "dir" and "a.jpg" give "dir/a.jpg".
                    override suspend fun onPostUploadSuccess(
                        preModel: DuSellerUploadPreRequestModel,
                        ossPath: String,
                        localFilePath: File
                    ) {
                        "$ossPath/${localFilePath.name}".let { co.resume(Result.success(it)) }
                    }

                    // OSS failures carry a "失败：" prefix.
                    override suspend fun onOssUploadFail(msg: String) {
                        co.resume(Result.success("失败：$msg"))
                    }
                },
                FileUploadUtil.uploadScope
            )
        }
}
