/*
 * Represents one entry's download attempt and drives it. start() decides whether a network
 * download is needed and otherwise hands the transfer to DuDownloader with a DownloadTaskListener.
 * Each finished attempt ends in onSuccess or retryTask, and both pass the task to
 * DownloadQueue.finishTask. A task with a group is a load task, and one without a group is a
 * preload. retryCount carries over between attempts because finishTask puts the same object back
 * on the queue.
 */
package app.download2;

import com.torveria.duapp.common.utils.FileUtil2;
import com.torveria.duapp.libs.fenriria.Fenriria;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;

import app.downloader.DuDownloader;
import app.file.FileUtils;
import app.reflect.Logger2;
import app.reflect.SafeFileCopier;
import fenriria.FenririaState;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class DownloadTask {
    public final FenririaEntry entry;
    public final DownloadGroup group;
    public String errorMessage;
    public boolean succeeded;
    /**
     * Counts failed attempts, and isRetryExceeded treats a value of 2 or more as final.
     */
    public AtomicInteger retryCount;

    public DownloadTask(FenririaEntry yeezyentry, DownloadGroup downloadgroup) {
        entry = yeezyentry;
        retryCount = new AtomicInteger(0);
        group = downloadgroup;
        succeeded = false;
    }

    /**
     * Copies file s to the entry's install path after creating the parent folders. It returns true
     * only when the copy succeeds and the entry then reports canInstall. An existing install file
     * is only logged as an update before the copy.
     */
    public static boolean copyToInstallFolder(DownloadTask downloadtask, String s) {
        File file;
        FenririaEntry yeezyentry = downloadtask.entry;

        file = new File(yeezyentry.getInstallPath());
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        if (file.exists())
            Logger2.warn((new StringBuilder()).append("install file ").append(file.getAbsolutePath()).append(" update").toString());
        if (SafeFileCopier.copyWithFallback(s, file.getAbsolutePath())) {
            if (yeezyentry.canInstall())
                return true;
            Logger2.info((new StringBuilder()).append("copyToInstallFolder success, but file ").append(yeezyentry.getName()).append(" is wrong.").toString());
        }
        return false;
    }

    public final boolean isRetryExceeded() {
        return retryCount.get() >= 2;
    }

    /**
     * Resets succeeded, so a task that had already reached onSuccess still counts as failed, and
     * then counts the attempt before finishTask reads it.
     */
    public final void retryTask() {
        succeeded = false;
        retryCount.getAndIncrement();
        DownloadQueue.finishTask(this);
    }

    /**
     * Two tasks match when their entry ids are equal and one of two things holds: both have no
     * group, or both groups have non-null entry lists of equal size with pairwise equal entries
     * and the same progress object (or both have none). For example, two tasks with the same id
     * and groups holding [a,b] and [a,b], but with different DownloadProgressState objects, do not
     * match.
     */
    public final boolean isSameTask(DownloadTask downloadtask) {
        if (!entry.getId().equals(downloadtask.entry.getId()))
            return false;
        DownloadGroup downloadgroup = downloadtask.group;
        DownloadGroup downloadgroup1 = group;
        if (downloadgroup1 == null || downloadgroup == null) {

            return downloadgroup1 == null && downloadgroup == null;
        }
        ArrayList arraylist = downloadgroup1.entries;
        if (arraylist == null || downloadgroup.entries == null)
            return false;
        if (arraylist.size() != downloadgroup.entries.size())
            return false;
        ArrayList arraylist1 = downloadgroup.entries;
        for (int i = 0; i < arraylist.size(); i++)
        {
            FenririaEntry yeezyentry = (FenririaEntry) arraylist.get(i);
            if (!yeezyentry.equals(arraylist1.get(i)))
                return false;
        }

        DownloadProgressState downloadprogressstate = downloadgroup.progress;
        DownloadProgressState ownProgress = downloadgroup1.progress;
        if (ownProgress != null && downloadprogressstate != null)
            return ownProgress == downloadprogressstate;
        return ownProgress == null && downloadprogressstate == null;
    }

    public final boolean isLoadTask() {
        return group != null;
    }

    /**
     * The order matters here. The retry limit is checked before any file is touched, and
     * canInstall and migrate are tried before the unzip file is deleted and a download begins.
     */
    public final void start() {
        // With loggable on, .so entries finish as successful without any download.
        if (FenririaState.loggable && entry.isSoType()) {
            onSuccess();
            return;
        }

        if (isRetryExceeded()) {
            Logger2.warn("task start deny: exceed download limit");
            retryTask();
            return;
        }

        Logger2.info(new StringBuilder().append("prepare download ").append(entry.getFileName()).append(" from ").append(isLoadTask() ? "load" : "preLoad").toString());

        File file;
        file = new File(entry.getDownloadPath());
        // A directory sitting at the download path is removed so the file can be written there. If
        // nothing exists there, the parent folder is created instead.
        if (file.exists()) {
            if (file.isDirectory()) {
                FileUtils.deleteFile(file);
            }
        } else {
            file.getParentFile().mkdirs();
        }


        if (entry.canInstall()) {
            Logger2.info(entry.getFileName() + " can install, skip download");
            entry.file_exist = true;

            onSuccess();
            return;
        }

        if (entry.migrate()) {
            Logger2.info(entry.getFileName() + " migrate success, skip download");
            entry.file_exist = true;
            onSuccess();
            return;
        }

        if (entry.getId().equals(FenririaState.cachedVersion)) {
            Logger2.info("skip delete " + entry.getUnzipFile() + "; downloading = " + FenririaState.cachedVersion);
        } else {
            Logger2.info("clear zip folder. delete " + entry.getUnzipFile() + "; downloading = " + FenririaState.cachedVersion);

            FileUtil2.deleteFileSafely(entry.getUnzipFile());
        }

        String url = entry.getUrl();
        try {
            URI uri = new URI(url);
            // Keeps the scheme and path, replaces the host with fenririaHost, and drops port, query
            // and fragment. If parsing fails, the original url is downloaded and the error is
            // tracked.
            url = uri.getScheme() + "://" + FenririaState.fenririaHost + uri.getPath();
        } catch (URISyntaxException e) {
            final String s = "download url find error:  " + url;
            FenririaState.logAdapter.track(s, -99, true, e);
        }
        Fenriria.Companion.getPCDNConvertorListener();

        Logger2.info("start download: " + url);
        // The end of the transfer comes back through the listener's onTaskEndLegacy, which runs
        // DownloadCompleteTask.
        DuDownloader.download(url, entry.getDownloadFile().getParentFile(), entry.getDownloadFile().getName(), false, new DownloadTaskListener(this));
    }

    /**
     * For a load task, the entry's declared size, not the bytes actually received, is added to
     * loadedBytes. ProgressRunnable uses that value as the total of the finished entries.
     */
    public final void onSuccess() {
        succeeded = true;
        DownloadGroup downloadgroup;
        if ((downloadgroup = group) != null) {
            long downloadedSize = entry.getSize();
            downloadgroup.loadState.onDownloadFinished(true);
            DownloadProgressState downloadprogressstate = downloadgroup.progress;
            if (downloadprogressstate != null)
            {
                downloadprogressstate.loadedBytes += downloadedSize;
            }
        }
        DownloadQueue.finishTask(this);
    }

    @Override
    @NotNull
    public final String toString() {
        return (new StringBuilder()).append("DownloadTask{soLib=").append(entry.getName()).append(", retryCount=").append(retryCount).append("}").toString();
    }


}
