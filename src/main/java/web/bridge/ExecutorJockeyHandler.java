/*
 * Jockey handler that takes the work off the calling thread. perform wraps the callback and map in
 * a JockeyTaskRunnable and hands it to the shared ExecutorHolder.executor, whose worker later
 * calls back into doPerform.
 */
package web.bridge;

import com.torveria.duapp.libs.web.JockeyDispatcher;
import com.torveria.duapp.libs.web.jockeyjs.JockeyHandler;
import com.torveria.duapp.libs.web.jockeyjs.JockeyJsCallbacks;
import com.torveria.peldalio.threadpool.canary.proxy.ShadowScheduledExecutor;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import threading.ExecutorHolder;

public final class ExecutorJockeyHandler extends JockeyHandler {
    @Override // com.torveria.duapp.libs.web.jockeyjs.JockeyHandler
    public final void perform(JockeyJsCallbacks.JockeyCallback jockeyCallback, Map map) {
        JockeyTaskRunnable jockeyTaskRunnable = new JockeyTaskRunnable(this, map, jockeyCallback);
        ShadowScheduledExecutor shadowScheduledExecutor = ExecutorHolder.executor;
        // An ExecutorService gets submit, and the returned Future is not kept; any other executor
        // gets execute.
        if (shadowScheduledExecutor instanceof ExecutorService) {
            shadowScheduledExecutor.submit(jockeyTaskRunnable);
        } else {
            shadowScheduledExecutor.execute(jockeyTaskRunnable);
        }
    }
    public ExecutorJockeyHandler(JockeyDispatcher jockeyDispatcher) {
        super(jockeyDispatcher);
    }
}
