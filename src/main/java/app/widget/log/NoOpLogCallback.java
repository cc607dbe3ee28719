/*
 * Callback for cached-log posts that does nothing with the outcome. Its methods only cast the
 * request, and on success also the response, to the cached-log types, so a request of another type
 * throws ClassCastException.
 */
package app.widget.log;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import log.callback2.LogCallback;
import log2.SlsConfig;
import player.bridge.DefaultEmitterA;
import sls.LogItem;
import sls.LogResult;

public final class NoOpLogCallback implements LogCallback {
    public final LogSender sender;
    public NoOpLogCallback(LogSender sender) {
        this.sender = sender;
    }
    @Override public final void onSuccess(LogItem request, LogResult response) {
        SlsConfig config = (SlsConfig) request;
        DefaultEmitterA output = (DefaultEmitterA) response;
    }
    @Override public final void onFailure(LogItem request, LogException logException) {
        SlsConfig config = (SlsConfig) request;
    }
}
