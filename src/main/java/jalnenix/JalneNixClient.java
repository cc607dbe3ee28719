/*
 * Implements LogClient by forwarding posts to a JalneNixClientCore, and sends only when
 * errorListener returns a non-empty group for the target. Async posts register the caller's
 * callback in callbacks, where the shared dispatcher later finds it by entry. The constructor sets
 * nothing, so core, dispatcher, noOpCallback, callbacks and errorListener must be assigned first.
 */
package jalnenix;

import android.text.TextUtils;

import app.widget.log.LogClient;

import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper;
import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import log.callback2.LogCallback;
import log2.SlsConfig;
import log2.SlsLogEntry;
import logging.Logger2;
import player.bridge.DefaultEmitterA;
import player.bridge.DefaultEmitterB;
import sls.TaskFuture;

public final class JalneNixClient implements LogClient {
    public CallbackDispatcher dispatcher;
    public EmptyLogCallback noOpCallback;
    /**
     * Weakly keyed, so a registration disappears once its entry is otherwise unreachable. Lookups
     * match keys by equals and hashCode.
     */
    public WeakHashMap<SlsLogEntry, LogCallback<SlsLogEntry, DefaultEmitterB>> callbacks;
    public JalneNixClientCore core;

    public String appName;

    public String logStore;

    public DownloadMonitorHelper errorListener;

    public JalneNixClient() {}

    @Override
    public boolean isValidTarget(String topic, String source) {
        String result = errorListener.getAbTestGroup(topic, source);
       // TextUtils.isEmpty treats null and the empty string alike, so either one makes the target
       // invalid.
       return !TextUtils.isEmpty(result);
    }

    @Override
    public boolean isCacheable(SlsConfig request) {
        return this.isValidTarget(request.project, request.logStore);
    }

    /**
     * With loggingEnabled set, the post is queued and a fresh empty DefaultEmitterA is returned at
     * once. Otherwise the call blocks for the real result, for 30 seconds with the default
     * timeoutSeconds.
     */
    @Override
    public DefaultEmitterA postCachedLogSync(SlsConfig request) throws LogException {
        LogCallback<SlsConfig, DefaultEmitterA> callback = noOpCallback;
        String endpoint;
        String project;
        String abTest;
        if (JalneNixConfig.loggingEnabled) {
            // post without waiting for the response
            core.sendCachedLog(request, callback);
            return new DefaultEmitterA();
        } else {
            endpoint = request.project;
            project = request.logStore;
            abTest = errorListener.getAbTestGroup(endpoint, project);
            Logger2.tag("JalneNixClient").info("start asyncPostCachedLog %s", abTest);
            TaskFuture<DefaultEmitterA> future = core.sendCachedLog(request, callback);
            long timeout = (long) JalneNixConfig.timeoutSeconds * 3L;
            TimeUnit unit = TimeUnit.SECONDS;

            try {
                DefaultEmitterA result = (DefaultEmitterA) future.future.get(timeout, unit);
                return result;
            } catch (Exception e) {
                // Timeout, interruption and failure inside the task all become a LogException that
                // carries the original cause.
                throw new LogException("", "", e, "");
            }
        }
    }


    @Override
    public TaskFuture<DefaultEmitterB> postLogAsync(SlsLogEntry request, LogCallback<SlsLogEntry, DefaultEmitterB> callback) throws LogException {
        try {
            String abTest = errorListener.getAbTestGroup(request.topic, request.source);

            // With no group, nothing is registered or sent, and the caller gets null instead of a
            // future.
            if (TextUtils.isEmpty(abTest))
                return null;

            // The registered callback is the one passed in by the caller.
            callbacks.put(request, callback);

            return  core.sendLog(request, dispatcher);

        } catch (Exception e) {
            // Failures go to the config's error listener, which does nothing, so callers see only
            // null, even for a LogException thrown by the core.
            Logger2.tag("JalneNixClient").exception(e);
            LogErrorListener errorListener = JalneNixConfig.noOpErrorListener;
            errorListener.onError(e);

            return null;
        }
    }

}
