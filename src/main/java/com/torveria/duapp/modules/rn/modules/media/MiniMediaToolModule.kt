/*
 * Exposes media picking and image compression to React Native under the name "DUMiniMediaTool".
 * Each method reads its arguments from the options map and returns early, without invoking the
 * callback, when a required value is missing or unrecognised. Otherwise it hands the work and the
 * JS callback to the mini bridge taken from the React context, so any reply to JS comes from the
 * bridge. When no bridge is found the call is dropped and the callback never fires. The
 * picture-saving methods first resolve non-HTTP paths that contain a slash against the mini app's
 * "file" directory.
 */
package com.torveria.duapp.modules.rn.modules.media

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.modules.MiniBaseModule
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils
import java.io.File

class MiniMediaToolModule(reactContext: ReactApplicationContext) :
    MiniBaseModule(reactContext) {
    companion object {
        const val TAG = "MiniMediaToolModule"
    }

    override fun getName(): String {
        return "DUMiniMediaTool"
    }

    /**
     * 选择媒体
     */
    @ReactMethod
    fun chooseMedia(options: ReadableMap, callback: Callback) {
        // A missing count becomes 0.
        val count = ReactUtils.getIntOrDefault(0, "count", options)
        // A missing mediaType array ends the call here, and JS receives no reply.
        val mediaTypesArrayList =
            ReactUtils.getArrayListSafe(options, "mediaType") ?: return
        val sourceTypeArrayList =
            ReactUtils.getArrayListSafe(options, "sourceType") ?: return
        var mediaTypes: MiniMediaType? = null
        // The combined case is checked first, so ["video","image"] gives IMAGE_VIDEO. Unknown
        // entries are ignored: ["image","gif"] gives IMAGE, while ["gif"] returns with no
        // callback.
        mediaTypes = if (mediaTypesArrayList.contains("image") && mediaTypesArrayList.contains("video")) {
            MiniMediaType.IMAGE_VIDEO
        } else if (mediaTypesArrayList.contains("image")) {
            MiniMediaType.IMAGE
        } else if (mediaTypesArrayList.contains("video")) {
            MiniMediaType.VIDEO
        } else {
            return
        }
        var sourceTypes: MiniSourceType? = null
        // Resolved the same way as mediaTypes: both "album" and "camera" give ALBUM_CAMERA, and
        // neither ends the call silently.
        sourceTypes = if (sourceTypeArrayList.contains("album") && sourceTypeArrayList.contains("camera")) {
            MiniSourceType.ALBUM_CAMERA
        } else if (sourceTypeArrayList.contains("album")) {
            MiniSourceType.ALBUM
        } else if (sourceTypeArrayList.contains("camera")) {
            MiniSourceType.CAMERA
        } else {
            return
        }
        val bridge = ReactUtils.getMiniBridge(reactApplicationContext)
        bridge?.pickMedia(count, mediaTypes, sourceTypes, callback)
    }

    /**
     * 压缩图片
     */
    @ReactMethod
    fun compressImage(options: ReadableMap, callback: Callback) {
        val path = ReactUtils.getStringSafe(options, "path") ?: return
        // A missing quality becomes 0 and is passed to the bridge unchanged.
        val quality = ReactUtils.getIntOrDefault(0, "quality", options)
        MiniLog.verbose(TAG, "compressImage path:${path}, quality:$quality")
        // 触发Native的桥接
        val bridge = ReactUtils.getMiniBridge(reactApplicationContext)
        // The path goes through the shared URL parser first. The !! throws if it resolves no
        // path.
        bridge?.notifyEvent(
            quality,
            MiniApi.urlParser.parsePath(path)!!,
            callback
        )
    }

    @ReactMethod
    fun savePicture(options: ReadableMap, callback: Callback) {
        val path = ReactUtils.getStringSafe(options, "path") ?: return
        val savePath = ReactUtils.getStringSafe(options, "savePath")
        MiniLog.verbose(TAG, "savePicture path:${path}, savePath:${savePath}")
        var resolvePath = path
        // For example, "images/a.png" becomes the absolute path of images/a.png under the mini
        // app's file directory. "a.png" has no slash and stays as given, and a value that
        // isHttpUrl accepts is also kept.
        if (!ReactUtils.isHttpUrl(resolvePath) && resolvePath.contains("/")) {
            val fileDirPath = MiniFileUtils.resolveMiniPath(
                ReactUtils.resolveMiniId(reactApplicationContext.reactApplicationContext),
                "file"
            )
            resolvePath = File(fileDirPath, resolvePath).absolutePath
        }

        val bridge = ReactUtils.getMiniBridge(reactApplicationContext)
    }

    @ReactMethod
    fun savePictureToAlbum(options: ReadableMap, callback: Callback) {
        val path = ReactUtils.getStringSafe(options, "path") ?: return
        MiniLog.verbose(TAG, "savePictureToAlbum path:${path}")
        // The path is read here only to log it and to stop early when it is missing. savePicture
        // then reads path and savePath again from the same options.
        savePicture(options, callback)
    }
}
