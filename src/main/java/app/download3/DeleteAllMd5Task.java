/*
 * Deletes every cached md5 row from the database when run. Any failure is caught and reported
 * through the download logger instead of thrown.
 */
package app.download3;

import com.liulishuo.okdownload.core.cause.EndCause;

import downloadlog.DownloadLogger;

public final class DeleteAllMd5Task implements Runnable {
    @Override
    public final void run() {
        try {
            Md5CacheManager.getDatabase().md5Dao().deleteAll();
        } catch (Exception e) {
            DownloadLogger.report("数据库全部删除异常", e, com.liulishuo.okdownload.core.cause.EndCause.ERROR);
        }
    }
}
