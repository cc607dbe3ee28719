package com.torveria.duapp.common.base.delegate.clear

import android.content.Context
import app.download3.DeleteAllMd5Task
import app.download3.Md5CacheManager
import com.liulishuo.okdownload.core.cause.EndCause
import com.torveria.duapp.disk.clear.DefaultDiskCacheClear
import downloadlog.DownloadLogger
import threading.ThreadUtils

class DownloadCacheClear : DefaultDiskCacheClear() {

    override fun onCleared(context: Context) {
        // Database work is kept off the main thread by handing it to the Md5 executor. On other
        // threads it runs inline, and failures are only logged.
        if (ThreadUtils.isMainThread()) {
            Md5CacheManager.executor.execute(DeleteAllMd5Task())
        } else {
            try {
                val database = Md5CacheManager.getDatabase()
                database.dao().deleteAll()
            } catch (e: Exception) {
                DownloadLogger.logError("数据库全部删除异常", e, EndCause.ERROR)
            }
        }
    }
}
