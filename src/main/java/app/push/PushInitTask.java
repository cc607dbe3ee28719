/*
 * Wraps push initialisation in a Runnable that holds the context to use. run calls
 * DuPushManager.initPush once and turns any Throwable into a pushInitError event on the
 * launchOptimize logger, so a failure never escapes to the thread running the task.
 */
package app.push;

import android.content.Context;

import app.log2.AppLogger;
import app.log2.LogConfig;
import com.torveria.duapp.libs.dupush.DuPushManager;
import logger.LogInfoBuilder;
import logger.Loggers;
import logger.XLogger;

public final class PushInitTask implements Runnable {
    public final Context context;

    public PushInitTask(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        try {
            DuPushManager.initPush(context);
        } catch (Throwable th) {
            LogConfig logConfig = AppLogger.config;
            int defaultLevel = Loggers.DEFAULT_LEVEL;
            XLogger xLogger = XLogger.INSTANCE;
            LogInfoBuilder logInfoBuilderEvent = xLogger.getLogger("launchOptimize").newBuilder("pushInitError");
            // The exception and localOverride flag are set on the builder before build() is
            // called.
            logInfoBuilderEvent.exception = th;
            logInfoBuilderEvent.localOverride = Boolean.TRUE;
            logInfoBuilderEvent.build();
        }
    }
}
