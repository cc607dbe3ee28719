/*
 * Handles the end of one okdownload transfer for a DownloadTask. A completed transfer is unzipped,
 * with one more try after clearing the unzip folder, and then copied into the install folder.
 * Success goes to DownloadTask.onSuccess and every failure goes to retryTask, and both of these
 * end in DownloadQueue.finishTask. A failed unzip or copy also deletes the downloaded archive and
 * the unzip folder. A transfer that did not complete is retried without deleting anything here.
 */
package app.download2;

import android.util.Log;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.torveria.duapp.common.utils.FileUtil2;
import com.torveria.duapp.common.utils.FenririaZipUtil;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;

import app.file.FileUtils;
import app.reflect.Logger2;
import fenriria.FenririaState;

import java.io.File;

public final class DownloadCompleteTask implements Runnable {
    public final DownloadTaskListener task;
    public final EndCause endCause;
    public final Exception exception;

    /**
     * Holds the listener and the okdownload end state so that run() can process them later, after
     * the listener posts this task to the async dispatcher.
     */
    public DownloadCompleteTask(DownloadTaskListener downloadtasklistener, EndCause endcause, Exception exception1) {
        task = downloadtasklistener;
        endCause = endcause;
        exception = exception1;
    }

    @Override
    public final void run() {
        DownloadTaskListener listener = task;
        EndCause endcause = endCause;
        Exception exception1 = exception;
        if (endcause == EndCause.COMPLETED) {
            try {
                Logger2.info("download " + listener.task.entry.getFileName() + " success");
                FenririaEntry yeezyentry = listener.task.entry;
                // A false result triggers the second attempt below, and that attempt runs only
                // after the whole unzip parent folder is removed, so a completed download gets at
                // most two unzip attempts.
                boolean unzipped = FenririaZipUtil.unzipEntry(yeezyentry);
                boolean result = true;
                if (!unzipped) {
                    // clear the unzip folder and try to unzip once more
                    FileUtils.deleteDirectory(new File(yeezyentry.getUnzipParent()), false);
                    result = FenririaZipUtil.unzipEntry(yeezyentry);
                }
                Logger2.info("unzip " + listener.task.entry.getFileName() + " result: " + result);
                if (result) {
                    DownloadTask downloadtask = listener.task;
                    // The unzipped file path is the copy source, and copyToInstallFolder also
                    // requires the entry to pass canInstall after the copy, so copying a bad file
                    // counts as a failure.
                    if (DownloadTask.copyToInstallFolder(downloadtask, downloadtask.entry.getUnzipFile())) {
                        Logger2.info("copy to install folder " + listener.task.entry.getInstallPath() + " success");
                        listener.task.onSuccess();
                    } else {
                        listener.task.errorMessage = "unzip success but copy " + listener.task.entry.getFileName() + " fail";
                        Logger2.info(listener.task.errorMessage);
                        FenririaEntry failedEntry = listener.task.entry;
                        // Removing both the archive and the unzip folder means the retried start()
                        // cannot pick up these files again.
                        FileUtil2.deleteFileSafely(failedEntry.getDownloadPath());
                        FileUtil2.deleteDirSafely(failedEntry.getUnzipParent());
                        listener.task.retryTask();
                    }
                } else {
                    listener.task.errorMessage = "unzip " + listener.task.entry.getFileName() + " fail";
                    Logger2.info(listener.task.errorMessage);
                    FenririaEntry failedEntry = listener.task.entry;
                    FileUtil2.deleteFileSafely(failedEntry.getDownloadPath());
                    FileUtil2.deleteDirSafely(failedEntry.getUnzipParent());
                    listener.task.retryTask();
                }
            } catch (Exception e) {
                listener.task.errorMessage = "unzip or delete " + listener.task.entry.getName() + "error. " + Log.getStackTraceString(e);
                Logger2.warn(listener.task.errorMessage);
                e.printStackTrace();
                FenririaEntry failedEntry = listener.task.entry;
                FileUtil2.deleteFileSafely(failedEntry.getDownloadPath());
                FileUtil2.deleteDirSafely(failedEntry.getUnzipParent());
                listener.task.retryTask();
            }
        } else {
            // The message records the end cause, the exception and whatever id
            // FenririaState.cachedVersion holds at this moment.
            listener.task.errorMessage = new StringBuilder("download ").append(listener.task.entry.getName()).append(" from ")
                    .append(listener.task.isLoadTask() ? "load" : "preLoad").append(" fail ").append(endcause).append(": ")
                    .append(exception1).append("; downloading = ").append(FenririaState.cachedVersion).toString();
            Logger2.warn(listener.task.errorMessage);
            // retryTask counts this attempt and then lets finishTask either requeue or drop the
            // task.
            listener.task.retryTask();
        }
    }
}
