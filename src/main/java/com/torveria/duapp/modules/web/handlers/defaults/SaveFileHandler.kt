/*
 * Downloads a URL into the public Downloads directory for a web page and reports a result code to
 * the page under "saveFileCallback". handleRequest checks the url and the context, then
 * executeAction builds a file name from the URL path. Above SDK 29 it downloads at once; below
 * that it first asks for WRITE_EXTERNAL_STORAGE through RxPermissionsHelper.
 * SaveFileDownloadListener and SaveFileRunnable are given this handler, and onSaveResult sends a
 * code to the page.
 */
package com.torveria.duapp.modules.web.handlers.defaults

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.activity.ComponentActivity
import com.torveria.duapp.common.extension.isNotEmpty
import com.torveria.duapp.common.utils.RxPermissionsHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.web.JockeyRequestHandler
import com.torveria.duapp.libs.web.JsBridgeCallback
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.modules.web.bean.JockeyResponse
import app.downloader.DuDownloader as FileDownloader
import java.io.File
import java.net.URL
import app.web.UrlUtils

class SaveFileHandler(controller: AbstractWebViewController?) : JockeyRequestHandler {

    private val webController: JsBridgeCallback? = controller

    /**
     * Every code is sent with status 200 and data {"code": code}; only -500 and -1 also show a
     * toast.
     */
    fun onSaveResult(code: Int) {
        when (code) {
            -500 -> ToastUtils.showToast("保存文件需要存储权限")
            -1 -> ToastUtils.showToast("保存失败")
        }
        webController?.respondWithValue("saveFileCallback", JockeyResponse<Any>().apply {
            status = 200
            data = HashMap<String, Int>().apply {
                this["code"] = code
            }
        })
    }

    private fun executeAction(context: ComponentActivity, url: String) {

        // Path separators, reserved characters, CR, LF and tab become "_", so " a/b:c.pdf " gives
        // "a_b_c.pdf". A result that is empty, "." or ".." becomes "download.pdf".
        fun sanitizeFilename(name: String): String {
            return name.trim()
                .replace(Regex("""[\\/:*?"<>|\r\n\t]"""), "_")
                .takeUnless { it.isEmpty() || it == "." || it == ".." }
                ?: "download.pdf"
        }

        fun extractFileNameFromUrl(url: String): String {
            val lastSegment = runCatching { URL(url).path }.getOrNull()
                ?.split("/")?.filter { it.isNotEmpty() }?.lastOrNull()
            val decoded = UrlUtils.decode(lastSegment)
            return decoded?.let { sanitizeFilename(it) } ?: "download.pdf"
        }

        // 原始文件名
        val rawFileName = extractFileNameFromUrl(url).take(255)

        // 写文件
        fun writeToExternalFiles() {
            val downloadDir: File =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            FileDownloader.download(
                url,
                downloadDir,
                rawFileName,
                false,
                SaveFileDownloadListener(
                    context as Activity,
                    this@SaveFileHandler,
                    downloadDir,
                    rawFileName
                )
            )
        }

        // API 30 and above download without asking for the storage permission.
        if (android.os.Build.VERSION.SDK_INT > 29) {
            writeToExternalFiles()
        } else {
            val permissionHelper = RxPermissionsHelper(context)
            permissionHelper.addPermission(
                null,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // Every call of this handler sends -500, whatever arguments it gets.
            permissionHelper.onPermissionResult = { _, _, _ ->
                onSaveResult(-500)
            }
            // On completion the runnable gets the same url and name that the direct path uses.
            permissionHelper.onComplete = SaveFileRunnable(
                this@SaveFileHandler,
                context,
                url,
                rawFileName
            )
            permissionHelper.openSettingsOnDenied = true
            permissionHelper.settingsCallback = null
            permissionHelper.requestAll()
        }
    }

    override fun handleRequest(
        context: Context,
        data: Map<Any, Any>
    ): Map<Any, Any>? {
        val url = data["url"]?.toString()
        // A missing url, or one whose text is empty, sends -1 and returns.
        if (url == null || !url.isNotEmpty()) {
            onSaveResult(-1)
            return data
        }
        // The permission helper and the download listener need a ComponentActivity; any other
        // context sends -1.
        if (context is ComponentActivity) {
            executeAction(context, url)
        } else {
            onSaveResult(-1)
        }
        return data
    }

}
