/*
 * Gathers files older than three days from the koom cache directory and the oomtrace files
 * directory for the base class to clear. Each directory is scanned two levels deep: only children
 * accepted by HprofFileFilter are opened, and their own entries are checked by modification time.
 */
package com.torveria.duapp.common.base.delegate.clear

import android.content.Context
import app.debug2.HprofFileFilter
import com.torveria.duapp.disk.clear.DefaultDiskCacheClear
import java.io.File

/**
 * 系统性能监控等基础组件产生的文件，保留前3天的异常日志文件
 */
internal class CatchErrorInfoDiskClear : DefaultDiskCacheClear() {

    private fun collectExpiredPaths(dir: File, results: ArrayList<String>) {
        if (!dir.exists()) return
        dir.listFiles(HprofFileFilter())
            ?.forEach { file ->
                val fileList = file.listFiles()
                fileList?.filter {
                    // 259200 seconds times 1000 gives the three-day limit in milliseconds.
                    System.currentTimeMillis() - it.lastModified() > 259200 * 1000L
                }?.map { item -> item.path }?.takeIf { it.isNotEmpty() }
                    ?.let { list ->
                        results.addAll(list)
                    }

            }
    }

    override fun fetchNormalClearablePaths(context: Context): List<String> {
        val list = arrayListOf<String>()
        collectExpiredPaths(File(context.cacheDir, "koom"), list)
        collectExpiredPaths(File(context.filesDir, "oomtrace"), list)

        return list
    }

    override fun enableNormalClear(): Boolean {
        return true
    }
}
