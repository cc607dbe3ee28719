/*
 * Sends log requests asynchronously: postLog sends a single entry and postCachedLog sends cached
 * logs. Each fills a request message with the client's headers and body, pairs it with a response
 * parser and an execution context, submits the task to RequestOperation's static executor, and
 * returns an AsyncResult that wraps the task's Future. postLog first records the caller's callback
 * in callbacks, where LogCallbackDispatcher reads it by entry; postCachedLog attaches the no-op
 * callback.
 */
package app.widget.log;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;
import com.torveria.duapp.libs.widgetcollect.sls.ResponseParsers.PostCachedLogResponseParser;
import com.torveria.duapp.libs.widgetcollect.sls.ResponseParsers.PostLogResponseParser;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;
import java.util.concurrent.Future;

import log.callback2.LogCallback;
import log2.SlsConfig;
import log2.SlsLogEntry;
import player.bridge.DefaultEmitterA;
import player.bridge.DefaultEmitterB;
import transport.AsyncResult;
import transport.ExecutionContext;
import transport.RequestMessage;
import transport.RequestOperation;
import transport.RequestTask;

public final class LogSender {

    public LogCallbackDispatcher successDispatcher;

    public NoOpLogCallback noopDispatcher;

    public RequestOperation client;

    /**
     * Maps each posted entry to its caller's callback; keys are held weakly, so once an entry is
     * no longer referenced elsewhere, its callback can be dropped with it.
     */
    public WeakHashMap<SlsLogEntry, LogCallback<SlsLogEntry, DefaultEmitterB>> callbacks;

    public String projectName;

    public String storeName;
    @Override public final void finalize() throws Throwable {
        super.finalize();
    }
    public final AsyncResult<DefaultEmitterA> postCachedLog(SlsConfig slsConfig) throws LogException {
        NoOpLogCallback dispatcher = this.noopDispatcher;
        RequestOperation client = this.client;
        RequestMessage requestParams = new RequestMessage();
        client.prepareCachedLogHeaders(slsConfig, requestParams);
        client.prepareCachedLogBody(slsConfig, requestParams);
        PostCachedLogResponseParser responseParser = new PostCachedLogResponseParser();
        ExecutionContext requestHeaders = new ExecutionContext<>(client.getClient(), slsConfig);
        // The context holds the callback only through a WeakReference; when the field is null, no
        // callback is attached to the request at all.
        if (dispatcher != null) {
            requestHeaders.callback = new WeakReference<>(dispatcher);
        }
        RequestTask slsRequest = new RequestTask<>(requestParams, responseParser, requestHeaders, client.requestConfig);
        Future future = RequestOperation.executorService.submit(slsRequest);
        AsyncResult result = new AsyncResult<>();
        result.future = future;
        return result;
    }

    public final AsyncResult<DefaultEmitterB> postLog(SlsLogEntry logEntry, LogCallback<SlsLogEntry, DefaultEmitterB> logCallback) throws LogException {
        // Stored before the task is submitted, so the callback is already in the map even if the
        // request completes at once.
        this.callbacks.put(logEntry, logCallback);
        LogCallbackDispatcher callback = this.successDispatcher;
        RequestOperation client = this.client;
        RequestMessage requestParams = new RequestMessage();
        client.prepareLogHeaders(logEntry, requestParams);
        client.prepareLogBody(logEntry, requestParams);
        PostLogResponseParser responseParser = new PostLogResponseParser();
        ExecutionContext requestHeaders = new ExecutionContext<>(client.getClient(), logEntry);
        if (callback != null) {
            requestHeaders.callback = new WeakReference<>(callback);
        }
        RequestTask slsRequest = new RequestTask<>(requestParams, responseParser, requestHeaders, client.requestConfig);
        // Both methods submit to the same static executor, and the returned result carries only
        // the task's Future.
        Future future = RequestOperation.executorService.submit(slsRequest);
        AsyncResult result = new AsyncResult<>();
        result.future = future;
        return result;
    }

}
