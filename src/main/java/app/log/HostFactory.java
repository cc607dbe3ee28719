package app.log;

import androidx.annotation.WorkerThread;

public interface HostFactory {
    /**
     * Marked for a worker thread, so do not call it from the main thread.
     */
    @WorkerThread
    String getHost();
}
