/*
 * Adapts okdownload callbacks for one DownloadTask. It logs connection and progress, pushes
 * progress to the load group's listener on the main thread, and moves end handling to
 * DownloadCompleteTask on the async dispatcher.
 */
package app.download2;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase;

import app.reflect.Logger2;
import app.reflect.ThreadDispatcher;
import fenriria.FenririaState;

import org.jetbrains.annotations.Nullable;

public final class DownloadTaskListener extends DownloadListenerBase {
    public final DownloadTask task;

    public DownloadTaskListener(DownloadTask downloadtask) {
        task = downloadtask;
    }

    @Override
    public final void connected(@NonNull com.liulishuo.okdownload.DownloadTask task1, int i, long l, long l1) {
        final StringBuilder sb = new StringBuilder();
        sb.append(task.entry.getFileName());
        sb.append(" connected: ");
        sb.append(l);
        sb.append("; total: ").append(l1).append("; ");
        String infoString = sb.append(i).toString();
        Logger2.info(infoString);
    }

    @Override
    public final void onProgressLegacy(@NonNull com.liulishuo.okdownload.DownloadTask task1, float f, long l, long l1) {
        Logger2.info((new StringBuilder()).append(task.entry.getFileName()).append(" - ").append(f * 100f).append("%").toString());
        // Only load tasks report progress. l goes to ProgressRunnable, which adds it to the
        // group's loadedBytes. Status 3 is set even when no listener is attached.
        final DownloadGroup group = task.group;
        if(group != null)
        {
            DownloadProgressState downloadprogressstate = group.progress;
            if(downloadprogressstate != null)
            {
                if(downloadprogressstate.listener != null)
                {
                    ThreadDispatcher.runOnMain(new ProgressRunnable(downloadprogressstate, l));
                }
                downloadprogressstate.status = 3;
            }
        }
    }

    @Override
    public final void onTaskEndLegacy(@NonNull com.liulishuo.okdownload.DownloadTask task1, @NonNull EndCause endcause, @Nullable Exception exception) {
        ThreadDispatcher.runAsync(new DownloadCompleteTask(this, endcause, exception));
    }

    @Override
    public final boolean isAutoRetryEnabled() {
        // Automatic retry is off, so failures go through retryTask and the queue's requeue
        // instead.
        return false;
    }

    @Override
    public final void onTaskCancel(@NonNull com.liulishuo.okdownload.DownloadTask task1) {
        Logger2.info((new StringBuilder()).append("downloading ").append(task.entry.getFileName()).toString());
        // Recording the id makes startDownload hold off and makes start() keep this entry's unzip
        // file, until finishTask clears cachedVersion.
        FenririaState.cachedVersion = task.entry.getId();
    }
}
