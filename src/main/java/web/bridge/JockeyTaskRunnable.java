/*
 * Runnable that holds a handler, parameter map and callback captured at construction. When run, it
 * calls the handler's doPerform with them on the executing thread.
 */
package web.bridge;

import com.torveria.duapp.libs.web.jockeyjs.JockeyJsCallbacks;

import java.util.Map;

public final class JockeyTaskRunnable implements Runnable {
    public final ExecutorJockeyHandler handler;
    public final JockeyJsCallbacks.JockeyCallback callback;
    public final Map params;

    public JockeyTaskRunnable(ExecutorJockeyHandler executorJockeyHandler, Map map, JockeyJsCallbacks.JockeyCallback jockeyCallback) {
        this.handler = executorJockeyHandler;
        this.params = map;
        this.callback = jockeyCallback;
    }

    @Override
    public final void run() {
        this.handler.doPerform(this.callback, this.params);
    }
}
