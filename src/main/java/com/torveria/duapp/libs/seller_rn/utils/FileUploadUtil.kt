/*
 * Uploads a local file in two stages: RnFacade.getTokenV2 returns a pre-request model holding
 * host, policy, signature and token fields, and then a multipart form built from those fields is
 * posted to that host with OkHttp. uploadImgToOss first re-encodes the image as a PNG in the cache
 * folder, while uploadFile copies the file unchanged into the same folder and derives its MIME
 * type from the extension. Both paths end in uploadWithManager. Local, token and request-building
 * failures reach FileUploadCallback.onFailed, with code -1 unless the server gave one, and the
 * posted request's outcome goes through FileUploadListener and OssUploadCallback.
 */
package com.torveria.duapp.libs.seller_rn.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.MimeTypeMap
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.seller_rn.model.DuSellerUploadConfigModel
import com.torveria.duapp.libs.seller_rn.model.DuSellerUploadPreRequestModel
import com.torveria.duapp.libs.seller_rn.utils.api.RnFacade
import coroutine.CoroutineElements
import app.debug.HostManager
import app.file.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.UUID

internal object FileUploadUtil {
    /**
     * Shared scope on the IO dispatcher, used both for the PNG conversion and for building the
     * upload request once the token arrives.
     */
    val uploadScope = CoroutineScope(CoroutineElements.create() + Dispatchers.IO)


    /**
     * Fields missing from the models become empty strings, so the form is still built and sent.
     * The file part reuses the configured content type, and enqueue returns at once, leaving the
     * result to OssUploadCallback, which receives the host and object key.
     */
    private fun uploadToOss(
        multipartFile: File,
        preRequestModel: DuSellerUploadPreRequestModel,
        configModel: DuSellerUploadConfigModel,
        uploadListener: FileUploadListener
    ) {
        val client = OkHttpClient()
        val ossUrl = preRequestModel.ossHost.orEmpty()
        val accessKeyId = preRequestModel.accessKeyId.orEmpty()
        val policy = preRequestModel.policy.orEmpty()
        val startsWith = preRequestModel.startsWith.orEmpty()
        val uploadFileName = configModel.uploadFileName.orEmpty()
        // The object key is the server-given prefix followed by the file name; for example,
        // "seller/" and "ab12.png" give "seller/ab12.png".
        val key = "${startsWith}${uploadFileName}"
        val successActionStatus = preRequestModel.status
        val signature = preRequestModel.signature.orEmpty()
        val stsToken = preRequestModel.stsToken.orEmpty()
        val contentType = configModel.uploadContentType.orEmpty()
        val objAcl = preRequestModel.objectAcl.orEmpty()
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("OSSAccessKeyId", accessKeyId)
            .addFormDataPart("policy", policy)
            .addFormDataPart("key", key)
            .addFormDataPart("success_action_status", successActionStatus.toString())
            .addFormDataPart("signature", signature)
            .addFormDataPart("x-oss-security-token", stsToken)
            .addFormDataPart("x-oss-content-type", contentType)
            .addFormDataPart("x-oss-object-acl", objAcl)
            .addFormDataPart(
                "file", uploadFileName,
                RequestBody.create(
                    configModel.uploadContentType.orEmpty().toMediaTypeOrNull(),
                    multipartFile
                )
            ).build()
        // An empty or malformed host makes OkHttp's url() throw IllegalArgumentException, which
        // the try block in uploadWithManager turns into listener.onFailed.
        val request = Request.Builder().url(ossUrl).post(requestBody).build()
        client.newCall(request).enqueue(OssUploadCallback(uploadListener, ossUrl, key))
    }

    /**
     * Requests upload credentials for the file's name and MIME type. Server errors and a null
     * payload are reported straight to callback, and a valid payload starts the upload on
     * uploadScope.
     */
    private fun uploadWithManager(
        context: Context,
        fileInputStream: File,
        mineType: String,
        callback: FileUploadCallback
    ) {
        val fileName = fileInputStream.name
        // the upload key depends on the current host environment
        val uploadKey = if (HostManager.isDefaultHost() || HostManager.isTestHost()) {
            "YOUR_UPLOAD_APP_KEY_2"
        } else {
            "YOUR_UPLOAD_APP_KEY_1"
        }
        RnFacade.getTokenV2(
            uploadKey,
            fileName, mineType, object : ToastErrorCallback<DuSellerUploadPreRequestModel>(context) {
                override fun onBzError(error: SimpleErrorMsg<DuSellerUploadPreRequestModel>?) {
                    super.onBzError(error)
                    // A null error object still produces a failure, with code -1 and an empty
                    // message.
                    callback.onFailed(error?.code ?: -1, error?.msg.orEmpty())
                }

                override fun onSuccess(data: DuSellerUploadPreRequestModel?) {
                    super.onSuccess(data)
                    if (data == null) {
                        // A successful response without a body cannot supply a host or signature,
                        // so it is treated as a failure.
                        callback.onFailed(-1, "data is null")
                    } else {
                        val configModel =
                            DuSellerUploadConfigModel(fileName, mineType)
                        uploadScope.launch {
                            val listener = FileUploadListener(fileInputStream, callback)
                            // Any exception thrown while building or enqueuing the request is
                            // routed through the same listener, so it does not escape the
                            // coroutine silently.
                            try {
                                uploadToOss(
                                    fileInputStream,
                                    data,
                                    configModel,
                                    listener
                                )
                            } catch (e: Exception) {
                                listener.onFailed(-1, e.message ?: e.toString())
                            }
                        }
                    }
                }
            })
    }

    /**
     * Decodes the image and re-saves it as <uuid>.png under the cache folder; the random name
     * keeps concurrent uploads from overwriting each other. A missing file, an undecodable image
     * or a failed compress all end in onFailed(-1, "convert to png file failed").
     */
    @JvmStatic
    fun uploadImgToOss(context: Context, imgUrl: File, callback: FileUploadCallback) {
        uploadScope.launch {
            val uuid = UUID.randomUUID().toString()
            var out: FileOutputStream? = null
            var result: File? = null
            if (imgUrl.exists()) {
                val bitmap = BitmapFactory.decodeFile(imgUrl.absolutePath)
                if (bitmap != null) {
                    val targetFile = File(
                        context.cacheDir.absolutePath + "/seller_img_upload_cache"
                    )
                    if (!targetFile.exists()) {
                        // The folder must exist before FileOutputStream opens a file in it.
                        targetFile.mkdirs()
                    }
                    val pngFile = File(
                        targetFile, "$uuid.png"
                    )
                    try {
                        out = FileOutputStream(pngFile)
                        // For PNG, Android ignores the quality argument because the format is
                        // lossless.
                        if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                            result = pngFile
                        }
                    } catch (e: Exception) {
                        // a failed conversion leaves result null and is reported below
                    } finally {
                        // Closing in finally releases the stream even if compress throws; a close
                        // error is ignored because result is already decided.
                        try {
                            out?.close()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            if (result != null && result.exists()) {
                // The converted file always ends in ".png", so this value is always "image/png".
                val concat = "image/" + result.extension
                uploadWithManager(context, result, concat, callback)
            } else {
                callback.onFailed(-1, "convert to png file failed")
            }
        }
    }

    /**
     * Unlike uploadImgToOss, the copy and the MIME lookup run on the caller's thread, and only the
     * upload itself moves to a background scope.
     */
    @JvmStatic
    fun uploadFile(context: Context, filePath: File, callback: FileUploadCallback) {
        run {
            val uuid = UUID.randomUUID().toString()
            // The copy keeps the source extension; for example, "report.PDF" becomes "<uuid>.PDF".
            val targetFile = File(
                context.cacheDir.absolutePath + "/seller_img_upload_cache",
                uuid + '.'.toString() + filePath.extension
            )
            FileUtils.copyFile(filePath, targetFile)
            // Success of the copy is judged only by whether the target file now exists.
            if (!targetFile.exists()) {
                callback.onFailed(-1, "copy file failed")
                return
            }
            // The extension is lowercased before the lookup, so "PDF" is matched as "pdf" and
            // gives "application/pdf". An extension the map does not know returns null and stops
            // here.
            val mineType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(targetFile.extension.lowercase(Locale.getDefault()))
            if (mineType == null) {
                callback.onFailed(-1, "get mimeType Of file failed")
                return
            }
            uploadWithManager(context, targetFile, mineType, callback)
        }

    }


}
