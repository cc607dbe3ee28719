package com.torveria.duapp.modules.web.handlers.defaults

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.seller_rn.utils.FileUploadUtil
import com.torveria.duapp.libs.web.ActivityResultHandler
import com.torveria.duapp.libs.web.JockeyRequestHandler
import com.torveria.duapp.libs.web.JsBridgeCallback
import com.torveria.duapp.libs.web.core.AbstractWebViewController
import com.torveria.duapp.modules.web.bean.FileInfo
import app.log2.AppLogger
import com.torveria.duapp.common.helper.AppHolder
import java.io.File

/**
 * Lets the page pick a PDF, copies it into the cache and uploads it. The picker and the progress
 * dialog both need activity.
 */
class PdfUploadHandler(controller: AbstractWebViewController?, @JvmField val activity: FragmentActivity?) :
    JockeyRequestHandler, ActivityResultHandler {

    val webController: JsBridgeCallback? = controller
    /**
     * Only results carrying this code are processed. Others are ignored.
     */
    override fun getRequestCode() = 1003

    @JvmField var selectedFile: FileInfo? = null

    private val uploadCallback = PdfUploadCallback(this)

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: JsBridgeCallback?
    ) {
        when (requestCode) {
            getRequestCode() -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Nothing happens on cancel, on empty data, or when activity is null.
                    data.data.let { uri ->
                        if (uri != null && activity != null) {
                            // Shown before validation so it also covers the copy into the cache.
                            CommonDialogs.showProgressDialog(activity, "上传中", true)
                            validateAndGetFileInfo(uri)?.let {
                                selectedFile = it
                                FileUploadUtil.uploadFile(activity, it.file, uploadCallback)
                            }
                        }
                    }
                }
            }
        }
    }

    //验证并获取文件信息
    private fun validateAndGetFileInfo(uri: Uri): FileInfo? {
        return try {
            val context: Context = AppHolder.application!!

            // A null query result or an empty cursor returns null without a toast.
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.run {
                        val fileName = getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        val fileSize = getLong(cursor.getColumnIndex(OpenableColumns.SIZE))


                        // 200 MB is 209,715,200 bytes. A 314,572,800-byte file is rejected with
                        // "300M" in the toast.
                        val maxSize = 200 * 1024 * 1024L
                        if (fileSize > maxSize) {
                            ToastUtils.showToast("文件大小不能超过200M，当前文件大小: ${fileSize / 1024 / 1024}M")
                            return null
                        }

                        // 复制文件到缓存目录
                        val cachedFile = copyToCache(context, uri, fileName)

                        return FileInfo(
                            fileName = fileName,
                            file = cachedFile,
                            size = fileSize,
                            mime = context.contentResolver.getType(uri)
                        )
                    }
                }
            }
            null
        } catch (e: Throwable) {
            AppLogger.tag("AddPdfHandler").errorWithThrowable("validateAndGetFileInfo error: ${e.message}", null)
            ToastUtils.showToast("文件处理失败!")
            null
        }
    }

    //复制文件到缓存目录
    private fun copyToCache(context: Context, uri: Uri, fileName: String): File {
        val cacheDir = File(context.cacheDir, "upload_files")
        if (!cacheDir.exists()) cacheDir.mkdirs()

        // 只保留文件名部分，避免写到缓存目录之外
        val cachedFile = File(cacheDir, File(fileName).name)

        // If no stream can be opened, the file is returned without being written.
        context.contentResolver.openInputStream(uri)?.use { input ->
            cachedFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }

        return cachedFile
    }

    override fun handleRequest(context: Context?, data: Map<Any, Any>?): Map<Any, Any>? {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "application/pdf"
        }

        // Without an app that can handle the picker intent, a toast is shown instead.
        if (intent.resolveActivity(AppHolder.application!!.packageManager) != null) {
            activity?.startActivityForResult(intent, getRequestCode())
        } else {
            ToastUtils.showToast("没有找到文件管理器应用")
        }
        return data
    }

}
