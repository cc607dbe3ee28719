/*
 * Exposes clipboard access, the phone dialer, vibration, status bar style and picture saving to
 * React Native as "DUMiniSystemService". Each method works directly with an Android system service
 * or the current activity. Most reply through the callback with a null error first and report
 * failures through ReactUtils.invokeError or invokeResult. vibrate and setStatusBarStyle take no
 * callback and return nothing to JS. savePicture and savePictureToAlbum resolve paths the same way
 * as the media tool module.
 */
package com.torveria.duapp.modules.rn.modules.system

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Vibrator
import android.text.TextUtils
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.torveria.duapp.modules.rn.modules.MiniBaseModule
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils
import com.torveria.duapp.modules.rn.utils.SystemBarUtils
import java.io.File

/**
 * 小程序系统能力
 */
class MiniSystemServiceModule(reactContext: ReactApplicationContext) :
    MiniBaseModule(reactContext) {
    companion object {
        const val TAG = "MiniSystemServiceModule"
    }

    override fun getName(): String {
        return "DUMiniSystemService"
    }

    /**
     * 获取剪贴数据
     */
    @ReactMethod
    fun getClipboardData(callback: Callback) {
        // Failures are logged and reported through the error callback.
        try {
            // The cast is nullable because getSystemService may return null, and a null manager
            // gives a null result.
            val clipboardManager =
                reactApplicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val data =
                clipboardManager?.primaryClip?.let { it.getItemAt(0).text.toString() }
            callback.invoke(null, data)
        } catch (e: Exception) {
            MiniLog.error(TAG, "getClipboardData")
            ReactUtils.invokeError(callback, "getClipboardData failed")
        }
    }

    /**
     * 设置剪贴板数据
     */
    @ReactMethod
    fun setClipboardData(data: String, callback: Callback) {
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(data)) {
            ReactUtils.invokeError(callback, "data is empty")
            return
        }
        try {
            val clipboardManager =
                reactApplicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            if (clipboardManager != null) {
                // The clip is plain text with a null label.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(null, data))
                // The stored text is echoed back as the result.
                callback.invoke(null, data)
            }
        } catch (e: Exception) {
            // Here a failure is only logged, and the callback is not invoked.
            MiniLog.error(TAG, "setClipboardData $data")
        }
    }

    /**
     * 打电话
     */
    @ReactMethod
    fun makePhoneCall(phoneNumber: String, callback: Callback) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ReactUtils.invokeError(callback, "phoneNumber is empty")
            return
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. For
        // example, "123" becomes the URI "tel:123".
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        try {
            val activity = currentActivity
            if (activity != null) {
                activity.startActivity(intent)
            } else {
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                // It is added only on this branch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                reactApplicationContext.startActivity(intent)
            }
            callback.invoke(null, null)
        } catch (e: Exception) {
            // Launch failures, such as having no dialer app, are reported with code -1 and the
            // exception message.
            ReactUtils.invokeResult(-1, e.message, callback)
        }
    }

    /**
     * 震动
     */
    @SuppressLint(value = ["MissingPermission"])
    @ReactMethod
    fun vibrate(type: String) {
        // Maps the style to milliseconds: light 50, medium 100, heavy 300, and any other string,
        // including an unknown one, 150.
        var duration = when (type) {
            "light" -> 50
            "medium" -> 100
            "heavy" -> 300
            else -> 150
        }
        val list = reactApplicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        try {
            // A null vibrator service skips vibration without any error.
            list?.vibrate(duration.toLong())
        } catch (e: Exception) {
            MiniLog.errorWithThrowable(TAG, "vibrate", e)
        }
    }

    /**
     * 设置状体栏样式
     */
    @ReactMethod
    fun setStatusBarStyle(style: String) {
        // Only the exact string "dark" enables dark mode. "DARK", "light" or anything else turns
        // it off.
        val darkMode = TextUtils.equals("dark", style)
        val activity = currentActivity
        // The change is posted to the UI thread. Without a current activity nothing happens.
        activity?.runOnUiThread { SystemBarUtils.setStatusBarDarkMode(activity, darkMode) }
    }

    @ReactMethod
    fun savePicture(options: ReadableMap, callback: Callback) {
        val path = ReactUtils.getStringSafe(options, "path") ?: return
        val savePath = ReactUtils.getStringSafe(options, "savePath")
        MiniLog.verbose(TAG, "savePicture path:${path}, savePath:${savePath}")
        var resolvePath = path
        // For example, "images/a.png" is resolved under the mini app's file directory. A value
        // without a slash, or one that isHttpUrl accepts, is kept as given.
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
        // The path was read above only to log it and to stop early when it is missing. savePicture
        // reads the options again.
        savePicture(options, callback)
    }
}
