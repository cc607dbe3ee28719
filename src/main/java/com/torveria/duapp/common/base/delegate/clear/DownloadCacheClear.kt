/*
 * After a clear, deletes every stored download MD5 record and chooses where that work runs by
 * thread.
 */
package com.torveria.duapp.common.base.delegate.clear

import android.content.Context
import app.download3.DeleteAllMd5Task
import app.download3.Md5CacheManager
import com.liulishuo.okdownload.core.cause.EndCause
import com.torveria.duapp.disk.clear.DefaultDiskCacheClear
import com.torveria.duapp.common.helper.DuThreadPool
import downloadlog.DownloadLogger

class DownloadCacheClear : DefaultDiskCacheClear() {

    override fun onCleared(context: Context) {
        // On the main thread the delete is posted to the Md5CacheManager executor; elsewhere it
        // runs inline, and a failure is reported through DownloadLogger instead of being thrown.
        if (DuThreadPool.isMainThread()) {
            Md5CacheManager.executor.execute(DeleteAllMd5Task())
        } else {
            try {
                val database = Md5CacheManager.getDatabase()
                database.md5Dao().deleteAll()
            } catch (e: Exception) {
                DownloadLogger.report("数据库全部删除异常", e, EndCause.ERROR)
            }
        }
    }
}
