/*
 * Stores a log whose real-time upload failed into the local table, so a later cache upload can
 * send it.
 */
package selribex;

//重试
public final class UploadRetryRunnable implements Runnable {

    public final ImLogUploadListener listener;

    public UploadRetryRunnable(ImLogUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.repository.insertLog(listener.task.log);
    }
}
