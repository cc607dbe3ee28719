package threading;

import com.torveria.peldalio.threadpool.canary.proxy.ShadowScheduledExecutor;

import app.thread.ClassUtils;

/** The worker thread that the web bridge's executor handlers run their JavaScript calls on. */
public final class ExecutorHolder {
    public static final ShadowScheduledExecutor executor =
            ClassUtils.newScheduledExecutor(1, "\u200bweb.bridge.ExecutorJockeyHandler");

    private ExecutorHolder() {
    }
}
