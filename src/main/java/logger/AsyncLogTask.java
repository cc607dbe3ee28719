/*
 * Carries one log entry and its local and remote flags onto XLogger's async executor; run hands
 * them to XLogger.dispatch on the worker thread.
 */
package logger;

import com.torveria.duapp.libs.xlogger.DefaultLogInfo;
import com.torveria.duapp.libs.xlogger.XLogInfo;

public final class AsyncLogTask implements Runnable {
    public final XLogInfo info;
    public final boolean localFlag;
    public final boolean remoteFlag;

    public AsyncLogTask(DefaultLogInfo info, boolean localFlag, boolean remoteFlag) {
        this.info = info;
        this.localFlag = localFlag;
        this.remoteFlag = remoteFlag;
    }

    @Override
    public final void run() {
        boolean initialized = XLogger.initialized;
        // The cast holds because the constructor accepts only a DefaultLogInfo.
        XLogger.dispatch((DefaultLogInfo) this.info, this.localFlag, this.remoteFlag);
    }
}
