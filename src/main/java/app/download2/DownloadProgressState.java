/*
 * Holds the shared byte counters and the status of a load group's progress, and forwards errors to
 * a completion listener on the main thread.
 */
package app.download2;

import com.torveria.duapp.libs.fenriria.listener.FenririaCompleteListener;

import app.reflect.ThreadDispatcher;

public final class DownloadProgressState {
    public int status;
    public long totalBytes;
    public long loadedBytes;
    public FenririaCompleteListener listener;

    public final void notifyError(final String name, final String id, final String cusTips, final String error) {
        // The status becomes 6 even when no listener is set.
        status = 6;
        if (listener != null)
            ThreadDispatcher.runOnMain(new ErrorNotifyRunnable(this, name, id, cusTips, error));
    }
}
