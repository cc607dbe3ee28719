package app.dialog.util;

import app.update.DownloadCallback2;
import app.update.UpdateCallback2;
import app.update.UpdateView;

import update.trace.TraceCallback;

/**
 * Resolves components the same lazy way as UpdateConfig. One TraceCallback serves as update
 * callback, download callback and view, and hands each event on to the config's callbacks.
 */
public final class TraceUpdateConfig extends UpdateConfig {

    public final TraceCallback traceHolder;

    @Override
    public final UpdateCallback2 getCallback() {
        // The same TraceCallback is also returned by getDownloadCallback and getView.
        return traceHolder;
    }

    @Override
    public final DownloadCallback2 getDownloadCallback() {
        return traceHolder;
    }

    @Override
    public final UpdateView getView() {
        return traceHolder;
    }

    /**
     * UpdateConfig's no-arg constructor runs first, so the no-op fields still exist but are not
     * returned by these overrides.
     */
    public TraceUpdateConfig(LocalUpdateConfig config) {
        this.config = config;
        this.traceHolder = new TraceCallback();
        this.traceHolder.updateCallback = config.callback;
        // Read once here; a later change to config.downloadTrackingCallback does not reach
        // traceHolder.
        this.traceHolder.downloadCallback = config.downloadTrackingCallback;
        this.traceHolder.update = null;
        // This call also creates and caches the config's store, and a missing key yields the
        // given default.
        this.traceHolder.traceId = config.createConfigStore().get("traceId", "");
    }
}
