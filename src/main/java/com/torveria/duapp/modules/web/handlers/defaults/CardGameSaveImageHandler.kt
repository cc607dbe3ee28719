/*
 * Saves a base64 image sent by a page to the root of external storage. It reports the outcome
 * under "saveImageCallback" with the page's eventId and a code: 1 for saved, -1 for no image
 * given, and -500 for a missing storage permission or a failed write. handleRequest validates the
 * input and settles the permission, then performJob hands the string to doSavePicWithBase64. That
 * method writes the file on the IO dispatcher, checks the path with isInsideFolder and, on
 * success, registers the file with the media scanner.
 */
package com.torveria.duapp.modules.web.handlers.defaults

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONArray
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.web.JockeyRequestHandler
import com.torveria.duapp.libs.web.JsBridgeCallback
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.common.utils.RxPermissionsHelper
import com.torveria.duapp.modules.web.bean.JockeyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import maps.MapBuilder2 as MapFactory
import app.device.FileUtils
import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 保存图片处理器
 *
 */
class CardGameSaveImageHandler(controller: AbstractWebViewController?) : JockeyRequestHandler {
    private val controller: JsBridgeCallback? = controller

    override fun handleRequest(context: Context, parameters: Map<Any, Any>): Map<Any, Any> {
        val eventId = parameters["eventId"]?.toString()
        val base = parameters["imageUrl"]?.toString()
        val urlArray = parameters["imageUrlList"] as? JSONArray
        val value = parameters["value"]?.toString()
        // For example, no imageUrl, a value of "" and no imageUrlList sends code -1 and stops.
        if ((base.isNullOrEmpty() && value.isNullOrEmpty()) && urlArray == null) {
            sendResult(-1, eventId)
            return parameters
        }

        val performJob = {
            val destFolderPath = "${Environment.getExternalStorageDirectory()}/"
            val destFolder = File(destFolderPath)
            if (base != null) {
                // imageUrl wins whenever it is non-null, even if value is also set.
                doSavePicWithBase64(destFolder, base, eventId, context)
            } else if (value != null) {
                doSavePicWithBase64(destFolder, value, eventId, context)
            }
        }
        //兼容安卓10以上版本
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Above API 29 the write goes ahead without asking for WRITE_EXTERNAL_STORAGE.
            performJob()
        } else {
            when (context) {
                is ComponentActivity -> {
                    // With an activity the permission is requested at runtime: the runnable added
                    // with WRITE_EXTERNAL_STORAGE reports -500 and shows a toast, and onComplete
                    // starts the save.
                    val helper = RxPermissionsHelper(context)
                    helper.addPermission(Runnable {
                        sendResult(-500, eventId)
                        ToastUtils.showToast("保存图片需要存储权限")
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    helper.onComplete = Runnable { performJob() }
                    helper.requestAll()
                }
                else -> {
                    // Without an activity nothing is requested, so only an already granted
                    // permission lets the save run.
                    val hasPermission = ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    if (hasPermission) {
                        performJob()
                    } else {
                        sendResult(-500, eventId)
                        ToastUtils.showToast("保存图片需要存储权限")
                    }
                }
            }

        }
        return parameters
    }

    /**
     * Builds the payload {eventId, code} inside a status-200 JockeyResponse; with no controller
     * the result is dropped.
     */
    fun sendResult(code: Int, eventId: String?) {
        if (controller != null) {
            val response = JockeyResponse<Any>()
            response.status = 200
            val data: MutableMap<Any?, Any?> = MapFactory.createMap("eventId", eventId)
            data["code"] = code
            response.data = data
            controller.respondWithValue("saveImageCallback", response)
        }
    }

    private fun doSavePicWithBase64(destFolder: File, base64String: String?, eventId: String?, context: Context) {
        MainScope().launch {
            // The file name uses the current time in milliseconds.
            val newFileName = (System.currentTimeMillis().toString())
            // The suffix is the text between the first '/' and the last ';'. For example,
            // "data:image/jpeg;base64,..." gives "jpeg"; without a match the suffix stays png.
            val matcher: Matcher = Pattern.compile("/(.*);").matcher(base64String)
            var suffix = "png"
            if (matcher.find()) {
                suffix = matcher.group(1)
            }
            val newFile = File(destFolder.path + File.separator + "Dewu_$newFileName.$suffix")
            //保存文件
            val isSucceed = withContext(Dispatchers.IO) {
                try {
                    // Comparing canonical paths rejects a name whose suffix carries segments like
                    // ../ that would lead out of destFolder; in that case nothing is written and
                    // -500 follows.
                    if (!isInsideFolder(destFolder, newFile)) {
                        false
                    } else {
                        // The payload is the part after the first comma; a string without a comma
                        // throws here, ends as false and so reports -500.
                        val base64File = base64String?.split(",")?.get(1).orEmpty()
                        val data = Base64.decode(base64File, Base64.DEFAULT)
                        // The Boolean returned by writeBytes decides which code is reported.
                        FileUtils.writeBytes(newFile.path, data)
                    }
                } catch (e: Exception) {
                    false
                }
            }
            // 发送结果
            if (isSucceed) {
                // This runs back on the main dispatcher of MainScope: it reports 1, then asks the
                // media scanner to index the new file.
                sendResult(1, eventId)
                MediaScannerConnection.scanFile(context, arrayOf(newFile.absolutePath), null, Base64ScanCompletedLogger())
            } else {
                sendResult(-500, eventId)
            }
        }
    }

    private fun isInsideFolder(folder: File, file: File): Boolean {
        // Trailing separators are trimmed before one is added back. So a root folder "/" becomes
        // the prefix "/", and a folder "/sdcard" does not accept "/sdcard2/a.png".
        val folderPath = folder.canonicalPath.trimEnd(File.separatorChar)
        return file.canonicalPath.startsWith(folderPath + File.separator)
    }
}
