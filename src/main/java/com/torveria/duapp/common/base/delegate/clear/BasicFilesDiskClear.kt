/*
 * Collects stale WebView data directories left by other processes for the base class to clear, and
 * also deletes the MMKV default backup files directly when a remote-config sampling check passes.
 * The two steps sit in separate try blocks, so a failure while listing WebView directories still
 * lets the MMKV step run, and either failure is only logged. Only the WebView directories go into
 * the returned list; the MMKV files are deleted here and never returned.
 */
package com.torveria.duapp.common.base.delegate.clear

import android.content.Context
import android.os.Process
import app.config2.ConfigCenter
import app.file.FileUtils
import app.log2.AppLogger
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.disk.clear.DefaultDiskCacheClear
import com.tencent.mmkv.MMKV
import java.io.File

/**
 * 清理基础组件遗留的数据
 */
internal class BasicFilesDiskClear : DefaultDiskCacheClear() {

    override fun fetchNormalClearablePaths(context: Context): List<String> {
        var list = mutableListOf<String>()

        try {
            val wbDirRootFile = context.filesDir?.parentFile
            // The parent of filesDir is the app data root where the WebView directories sit; if it
            // is null, this return leaves the whole method, so the MMKV step below is skipped as
            // well.
            if (wbDirRootFile == null) {
                return mutableListOf()
            }
            val subFiles = wbDirRootFile.listFiles()
            // WebView data dirs of other processes that were not touched for a day
            subFiles?.filter {
                (it.name.startsWith("app_webview_com.torveria.duapp_") || it.name.startsWith("app_hws_webview_com.torveria.duapp_"))
                        && it.name != "app_hws_webview_com.torveria.duapp_${Process.myPid()}"
                        && it.name != "app_webview_com.torveria.duapp_${Process.myPid()}"
                        && System.currentTimeMillis() - it.lastModified() > 86400000L
            }?.forEach { webviewPath ->
                list.add(webviewPath.path)
            }
        } catch (e: Throwable) {
            AppLogger.tag("BasicFilesDiskClear").error("fetchClearablePaths error", e)
        }

        try {
            // Sampling gate: the step runs only when getRandom() is below the remote
            // deleteMmkvbakFile value, which defaults to 0 when that value is absent.
            if (ConfigCenter.getConfig().getRandom() < RemoteConfigHelper.getInt(
                    0,
                    "diskStorageConfig", "deleteMmkvbakFile"
                )
            ) {
                AppLogger.tag("BasicFilesDiskClear").info("delete back mmkv file is supported")
                val mmkvDir = File(MMKV.getRootDir())
                if (mmkvDir.exists() && mmkvDir.isDirectory) {
                    // Only these two exact names are deleted, and a null listing deletes nothing.
                    mmkvDir.listFiles()?.filter {
                        it.name == "mmkv.default.bak" || it.name == "mmkv.default.crc.bak"
                    }?.forEach {
                        val ok = FileUtils.deleteFile(it)
                        AppLogger.tag("BasicFilesDiskClear").info("delete file:${it.name}:$ok")
                    }
                }
            } else {
                AppLogger.tag("BasicFilesDiskClear").info("delete back mmkv file is not support")
            }
        } catch (e: Throwable) {
            AppLogger.tag("BasicFilesDiskClear").error("mmkvDir error", e)
        }

        return list
    }

    override fun enableNormalClear(): Boolean {
        return true
    }
}
