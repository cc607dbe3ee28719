/*
 * Routes the outcome of a posted log request back to the callback the caller gave for that entry.
 * LogSender.postLog stores each caller callback in its callbacks map, keyed by the entry, and this
 * dispatcher looks the callback up by that entry and forwards the result to it. An entry with no
 * stored callback is ignored, and an exception thrown by the caller's callback is caught so it
 * does not leave these methods.
 */
package app.widget.log;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import log.callback2.LogCallback;
import log2.SlsLogEntry;
import player.bridge.DefaultEmitterB;
import sls.LogItem;
import sls.LogResult;

public final class LogCallbackDispatcher implements LogCallback {
    public final LogSender sender;
    public LogCallbackDispatcher(LogSender sender) {
        this.sender = sender;
    }
    @Override public final void onSuccess(LogItem request, LogResult response) {
        SlsLogEntry entry = (SlsLogEntry) request;
        DefaultEmitterB emitter = (DefaultEmitterB) response;
        // The request itself is the lookup key; because the map holds its keys weakly, a callback
        // can be found only while its entry is still reachable.
        LogCallback<SlsLogEntry, DefaultEmitterB> callback = sender.callbacks.get(entry);
        if (callback != null) {
            try {
                callback.onSuccess(entry, emitter);
            } catch (Exception unused) {
            }
        }
    }
    @Override public final void onFailure(LogItem request, LogException logException) {
        SlsLogEntry entry = (SlsLogEntry) request;
        LogCallback<SlsLogEntry, DefaultEmitterB> callback = sender.callbacks.get(entry);
        if (callback != null) {
            try {
                callback.onFailure(entry, logException);
            } catch (Exception unused) {
            }
        }
    }
}
