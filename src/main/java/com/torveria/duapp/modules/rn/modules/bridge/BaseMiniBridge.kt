/*
 * Implements the shared MiniNativeBridge calls that a mini program makes into native code: it
 * re-encodes a local image as JPEG, uploads a file as multipart form data, sends GET or POST
 * requests, and picks media. Each method reports back to JavaScript through the React Native
 * Callback it receives. Network calls report through NetPureCallback wrappers, and the image call
 * reports directly. Every call that resolves the mini id reads reactContext, so that field must be
 * assigned before the bridge is used.
 */
package com.torveria.duapp.modules.rn.modules.bridge

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.torveria.duapp.libs.seller_rn.mini.MiniAppBridge
import com.torveria.duapp.modules.rn.modules.media.MiniMediaType
import com.torveria.duapp.modules.rn.modules.media.MiniSourceType
import com.torveria.duapp.modules.rn.net.NetHelper
import com.torveria.duapp.modules.rn.utils.FileUtils
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil
import com.torveria.duapp.modules.rn.utils.NetPureCallback
import com.torveria.duapp.modules.rn.utils.ReactUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.HashMap
import java.util.LinkedHashMap

abstract class BaseMiniBridge : MiniNativeBridge {

    /**
     * Assigned from outside after construction. getAppKey and notifyEvent read it, and reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var reactContext: ReactApplicationContext

    /**
     * The app key given to callers is the mini id resolved from reactContext.
     */
    override fun getAppKey(): String = ReactUtils.resolveMiniId(reactContext)

    override fun notifyEvent(
        quality: Int, filePath: String, callback: com.facebook.react.bridge.Callback
    ) {
        // 读取图片并压缩保存到临时目录，回传地址、宽高和文件大小
        MiniThreadUtil.execute2 {
            // decodeFile yields null for a missing or undecodable file, which is reported as an
            // error before any output is written.
            val bitmap = BitmapFactory.decodeFile(filePath)
            if (bitmap == null) {
                callback("error file", null)
                return@execute2
            }
            val width = bitmap.width
            val height = bitmap.height
            // This shadows the parameter: from here on, filePath is the temp directory of this
            // mini program, not the source image.
            val filePath = MiniFileUtils.resolveMiniPath(ReactUtils.resolveMiniId(reactContext), "file/temp")
            // The file is named after the current milliseconds, giving a name such as
            // <millis>.jpg.
            val fileName = System.currentTimeMillis().toString() + ".jpg"
            // quality is passed straight to the compressor, and the output is always JPEG whatever
            // the source format was.
            val savePath = FileUtils.INSTANCE.saveBitmap(bitmap, filePath, fileName, android.graphics.Bitmap.CompressFormat.JPEG, quality)

            if (savePath == null) {
                callback("error compressImage", null)
                return@execute2
            }
            val map = Arguments.createMap()
            map.putString("url", "temp:" + "//" + ReactUtils.resolveMiniId(reactContext) + "/" + fileName)
            map.putInt("width", width)
            map.putInt("height", height)
            val file = File(savePath)
            // The size is read from the saved file, so it is the size of the compressed JPEG, not
            // of the source image.
            map.putInt("fileSize", file.length().toInt())
            callback(null, map)
        }
    }

    @SuppressLint("CheckResult")
    override fun startRequest(
        url: String,
        filePath: String,
        name: String,
        params: HashMap<String, String>,
        headers: HashMap<String, String>,
        callback: com.facebook.react.bridge.Callback
    ) {
        // A missing source file fails at once with code -1, before any request is built.
        if (!FileUtils.isExistingFile(filePath)) {
            ReactUtils.invokeResult(-1, "file is not exists", callback)
            return
        }
        val file = File(filePath)
        // The whole file becomes the part body, labelled multipart/form-data; the form field is
        // name and the file name is the file's own name.
        val requestFile = RequestBody.create(
            "multipart/form-data".toMediaTypeOrNull(), file
        )
        val body = MultipartBody.Part.createFormData(name, file.name, requestFile)
        // Copies params into an insertion-ordered map, so the extra form fields keep the order in
        // which the HashMap iterates them.
        val fieldMap: MutableMap<String, String> = LinkedHashMap()
        for ((key, value) in params) {
            fieldMap[key] = value
        }
        // Success goes to UploadFileResponse, and failure goes to UploadFileError, which also
        // receives url and filePath.
        NetHelper.requestService.value.uploadFile(url, body, fieldMap, headers).enqueue(
            NetPureCallback(UploadFileResponse(callback), UploadFileError(url, filePath, callback))
        )
    }

    @SuppressLint("CheckResult")
    override fun invokeMethod(
        method: String, url: String, params: ReadableMap, headers: HashMap<String, String>,
        callback: com.facebook.react.bridge.Callback
    ) {
        // Only the exact lowercase key content-type is read. Because of startsWith, a value such
        // as application/x-www-form-urlencoded; charset=UTF-8 still counts as form-encoded.
        val contentType = headers["content-type"]
        val isFormUrlEncode =
            contentType?.startsWith("application/x-www-form-urlencoded") == true
        // Method matching is exact: POST selects a form or body request, and any other string,
        // including post or PUT, goes to getRequest.
        val observable = if ("POST" == method) {
            if (isFormUrlEncode) {
                // Form posts and GETs receive params as a string map, while body posts receive
                // them through readableMapToHashMap.
                NetHelper.requestService.value.postFormRequest(
                    url, ReactUtils.readableMapToStringMap(params, null), headers
                )
            } else {
                NetHelper.requestService.value.postBodyRequest(
                    url, ReactUtils.readableMapToHashMap(params, null), headers
                )
            }
        } else {
            NetHelper.requestService.value.getRequest(url, ReactUtils.readableMapToStringMap(params, null), headers)
        }
        observable.enqueue(
            NetPureCallback(PureRequestResponse(callback), PureRequestError(url, callback))
        )
    }

    /**
     * Returns an empty map unless a subclass overrides it.
     */
    override fun getSettings(): Map<String, Any> = mapOf<String, Any>()

    override fun pickMedia(
        reactTag: Int,
        mediaType: MiniMediaType,
        sourceType: MiniSourceType,
        callback: com.facebook.react.bridge.Callback
    ) {
        // Camera use is enabled for CAMERA and ALBUM_CAMERA, and video for VIDEO and IMAGE_VIDEO.
        // For example, ALBUM_CAMERA with IMAGE_VIDEO gives isCamera=true and isVideo=true.
        val isCamera =
            sourceType == MiniSourceType.CAMERA || sourceType == MiniSourceType.ALBUM_CAMERA
        // Both flags go to pickImage on this same object, which must also be a MiniAppBridge for
        // the cast to succeed.
        val isVideo = mediaType == MiniMediaType.VIDEO || mediaType == MiniMediaType.IMAGE_VIDEO
        (this as MiniAppBridge).pickImage(reactTag, isCamera, isVideo, callback)
    }
}
