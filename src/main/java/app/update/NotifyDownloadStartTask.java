/*
 * Runnable that tells a download worker's listener the download started. It reads the listener at
 * run time and skips the call if there is none.
 */
package app.update;

public final class NotifyDownloadStartTask implements Runnable {
    public final DownloadWorker task;

    public NotifyDownloadStartTask(DownloadWorker task) {
        this.task = task;
    }

    @Override
    public final void run() {
        DownloadCallback2 listener = task.listener;
        if (listener == null) {
            return;
        }
        listener.onStart();
    }
}
