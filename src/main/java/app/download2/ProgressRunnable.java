/*
 * Computes a progress percentage for a load group and delivers it to the listener on the main
 * thread.
 */
package app.download2;

public final class ProgressRunnable implements Runnable {
    public final DownloadProgressState state;
    public final long loadedBytes;
    public ProgressRunnable(DownloadProgressState downloadprogressstate, long l) {
        state = downloadprogressstate;
        loadedBytes = l;
    }

    @Override
    public final void run() {
        final DownloadProgressState downloadProgressState = state;
        long totalBytes = downloadProgressState.totalBytes;
        // With no total known, it reports 99 with 0 of 1 bytes. Otherwise, for example, 400
        // finished bytes plus 300 in flight over a total of 1000 gives 70, and any value above 100
        // is capped.
        if(totalBytes == 0L){
            downloadProgressState.listener.onProgress(99, 0L, 1L);
        } else {
            long progressBytes = downloadProgressState.loadedBytes + loadedBytes;
            int percent = (int)(progressBytes * 100L / totalBytes);
            if (percent > 100) {
                percent = 100;
            }
            downloadProgressState.listener.onProgress(percent, progressBytes, totalBytes);
        }
    }
}
