/*
 * Runnable that carries two progress numbers captured when it is created. When it runs, it
 * forwards them in constructor order to the download worker's listener, and makes no call if there
 * is no listener.
 */
package app.update;

public final class NotifyProgressTask implements Runnable {

    public final DownloadWorker task;
    public final long add;
    public final long total;

    public NotifyProgressTask(DownloadWorker DownloadWorker, long add, long total) {
        this.task = DownloadWorker;
        this.add = add;
        this.total = total;
    }

    @Override
    public final void run() {
        DownloadCallback2 listener = task.listener;
        if (listener == null) {
            return;
        }
        //更新下载进度
        listener.onProgress(add, total);
    }
}
