/*
 * Entry point for okdownload file downloads. The static application must be set before any method
 * that falls back to the default directory; checkInit throws NullPointerException when it is
 * missing. buildTask turns a URL, a directory and a name into a DownloadTask. download attaches
 * the listener and then either enqueues the task or ends it at once with an IllegalUrlException.
 * getResultFileIfSuccess and getFileIfCompleted return the file only when okdownload reports the
 * task as completed.
 */
package app.downloader;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.download3.Md5Config;
import app.log2.AppLogger;

import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.dispatcher.CallbackDispatcher;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper;
import com.torveria.duapp.libs.downloader.exception.IllegalUrlException;
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase;

import java.io.File;
import java.util.Collections;
import java.util.List;

import downloadcore.DownloadConfig;
import com.liulishuo.okdownload.DownloadTask;

public final class DuDownloader {

    /**
     * Needed by downloadToDir and by lookups with a null filePath; nothing in this class assigns
     * it.
     */
    @Nullable
    public static Application application;

    static {
        // Creates and discards an anonymous DownloadListenerBase when this class loads, which also
        // forces DownloadListenerBase to load.
        new DownloadListenerBase() {
        };
    }

    /**
     * 检查是否初始化，如果没有初始化，则抛出空指针异常
     */
    public static void checkInit() {
        if (application == null) {
            throw new NullPointerException("Did you forget to init DuPump at first?");
        }
    }

    public static boolean isValidUrl(@NonNull String url) {
        return !TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url);
    }

    /**
     * 下载文件，可区分存储路径和文件名。
     *
     * @param url       下载URL
     * @param filePath  文件存储路径
     * @param fileName  文件名
     * @param overwrite allowResume 的值
     * @param listener  下载状态监听
     * @return {@link DownloadTask}
     */
    public static DownloadTask download(@NonNull String url, @NonNull File filePath, @Nullable String fileName, boolean overwrite, @Nullable DownloadListenerBase listener) {
        // overwrite is the task's allowResume: a file already downloaded in full is kept, not
        // fetched again.
        DownloadTask task = buildTask(url, filePath, fileName).toBuilder().setPassIfAlreadyCompleted(overwrite).build();
        final boolean validUrl = isValidUrl(task.getUrl());
        boolean isNestedList = listener instanceof DownloadListenerBase;
        // An invalid URL is never enqueued: the listener is attached first, and the dispatcher
        // then ends the task with an IllegalUrlException, so the failure reaches that listener.
        if (!validUrl) {
            task.replaceListener(listener);
            final CallbackDispatcher callbackDispatcher = DownloadConfig.getInstance().dispatcher;
            List<DownloadTask> tmpTaskList = Collections.singletonList(task);
            callbackDispatcher.endTasksWithError(tmpTaskList, new IllegalUrlException(url));
        } else if (DownloadConfig.getInstance().downloadStore.isRunning(task)) {
            if (task.getListener() != null) {

                task.replaceListener(listener);
            } else {
                task.replaceListener(listener);//add listener
                DownloadConfig.getInstance().downloadStore.enqueue(task);
            }
        } else {
            task.replaceListener(listener);
            DownloadConfig.getInstance().downloadStore.enqueue(task);
        }
        return task;
    }

    /**
     * 根据下载url,获取文件在下载目录中最终状态
     *
     * @param url 下载url
     * @return 存在返回文件，否则返回null
     */

    @Nullable
    public static File getResultFileIfSuccess(@NonNull String url, @Nullable String filePath, @Nullable String fileName) {
        try {
            // Missing values fall back to the same defaults that downloadToDir uses; a
            // NullPointerException from checkInit here is caught below, reported, and turned into
            // null.
            if (filePath == null) {
                checkInit();
                filePath = DownloadFileUtils.getDownloadDirectory(application);
            }
            if (fileName == null) {
                fileName = DownloadFileUtils.getFileNameFromUrl(url);
            }
            DownloadTask task;
            try {
                // buildTask may create the directory even for this read-only lookup; its failure
                // is logged under DuPump when a logger exists and gives null.
                task = buildTask(url, new File(filePath), fileName);
            } catch (Exception e) {
                String message = "getResultFileIfSuccess url:" + url + "fileName:" + fileName;
                if (DownloadMonitorHelper.logger != null) {
                    AppLogger.tag("DuPump").d(message, e);
                }
                return null;
            }
            // An invalid URL gives null without asking okdownload for the status.
            if (isValidUrl(url)) {
                return getFileIfCompleted(task);
            } else {
                return null;
            }
        } catch (Exception e) {
            DownloadMonitorHelper.reportDownloadError(url + " getResultFileIfSuccess 失败", e, EndCause.ERROR);
        }
        return null;
    }


    public static DownloadTask downloadToDir(@NonNull String url, @Nullable String dir, @Nullable String filename, @Nullable DownloadListenerBase listener) {
        // Unlike the lookup, a missing application throws here instead of returning null; false is
        // passed on, so a file that is already complete is not skipped.
        checkInit();
        if (dir == null) {
            dir = DownloadFileUtils.getDownloadDirectory(application);
        }
        if (filename == null) {
            filename = DownloadFileUtils.getFileNameFromUrl(url);
        }
        return download(url, new File(dir), filename, false, listener);
    }

    /**
     * 获取已完成任务的文件，未完成返回 null
     */

    @Nullable
    public static File getFileIfCompleted(@NonNull DownloadTask task) {
        return !StatusUtil.isCompleted(task) ? null : task.getFile();
    }


    /**
     * @param url       FILE URL
     * @param parentDir PARENT DIR
     * @return DownloadTask
     */
    public static DownloadTask buildTask(@NonNull String url, @NonNull File parentDir, @Nullable String filename) {
        try {
            // The URL is trimmed before the name is derived from it, so surrounding spaces never
            // reach the file name; the result of mkdirs is ignored.
            url = url.trim();
            if (filename == null) {
                filename = DownloadFileUtils.getFileNameFromUrl(url);
            }
            if (!parentDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                parentDir.mkdirs();
            }
            return new DownloadTask.Builder(url, Uri.fromFile(parentDir)).setFilename(filename).build();
        } catch (IllegalArgumentException e) {
            // Any IllegalArgumentException from these steps is wrapped with the URL and directory,
            // reported as a buildTask error, and thrown again to the caller.
            final IllegalArgumentException argumentException = new IllegalArgumentException(new StringBuilder("buildTask 失败 url:")
                    .append(url).append("  parentFile:").append(parentDir.getPath()).toString(), e);
            DownloadMonitorHelper.reportDownloadError("buildTask error", argumentException, EndCause.ERROR);
            throw argumentException;
        }
    }

    public static String getDownloadConfigSummary() {
        // Sent as String5 in DownloadErrorLogger reports; backSourcesOk and backSourcesFail are
        // joined with no separator.
        return "" + DownloadConfig.versionTag + " needEtag " + Md5Config.needEtag + "  crc_64_check  " + Md5Config.enableCrc64Map + " crops " + Md5Config.enableCrop + " delete_error_break_info " + Md5Config.deleteErrorBreakInfo +
                " backsources:" + DownloadConfig.backSourcesOk + DownloadConfig.backSourcesFail;
    }

}
