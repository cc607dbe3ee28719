package update.trace;

import app.dialog.util.UpdateConfig;
import app.update.DownloadCallback2;
import app.update.UpdateCallback2;
import app.update.UpdateView;

import com.torveria.duapp.libs.update.AppUpdateEvent;
import com.torveria.duapp.libs.update.model.Update;

import java.io.File;
import java.util.HashMap;

/**
 * One traced update run: hears the check events (UpdateCallback2), the download events
 * (DownloadCallback2) and the view's (UpdateView), reports each under the run's traceId through
 * AppUpdateEvent and hands it on to the config's callbacks and to the extra callback.
 */
public final class TraceCallback implements UpdateCallback2, DownloadCallback2, UpdateView {
    public String traceId;
    public Update update;
    public UpdateCallback2 updateCallback;
    public DownloadCallback2 downloadCallback;
    /** A further listener of the check events (set after the config is built). */
    public UpdateCallback2 callback;

    private void report(String event) {
        HashMap<String, String> map = new HashMap<>();
        map.put("traceId", traceId);
        map.put("event", event);
        AppUpdateEvent.reportEvent(map);
    }

    @Override
    public void onStart(Update update) {
        this.update = update;
        report("has_update");
        if (updateCallback != null) updateCallback.onStart(update);
        if (callback != null) callback.onStart(update);
    }

    @Override
    public void onReady(Update update) {
        this.update = update;
        if (updateCallback != null) updateCallback.onReady(update);
        if (callback != null) callback.onReady(update);
    }

    @Override
    public void onCancel() {
        report("user_cancel");
        if (updateCallback != null) updateCallback.onCancel();
        if (callback != null) callback.onCancel();
    }

    @Override
    public void onComplete() {
        report("no_update");
        if (updateCallback != null) updateCallback.onComplete();
        if (callback != null) callback.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        report("check_failed");
        if (updateCallback != null) updateCallback.onError(throwable);
        if (callback != null) callback.onError(throwable);
    }

    @Override
    public void onDismiss() {
        if (updateCallback != null) updateCallback.onDismiss();
        if (callback != null) callback.onDismiss();
    }

    @Override
    public void onStart() {
        report("download_start");
        if (downloadCallback != null) downloadCallback.onStart();
    }

    @Override
    public void onProgress(long total, long progress) {
        if (downloadCallback != null) downloadCallback.onProgress(total, progress);
    }

    @Override
    public void onComplete(File file) {
        report("download_complete");
        if (downloadCallback != null) downloadCallback.onComplete(file);
    }

    @Override
    public void onExists() {
        if (downloadCallback != null) downloadCallback.onExists();
    }

    @Override
    public void onVerified(File file) {
        if (downloadCallback != null) downloadCallback.onVerified(file);
    }

    @Override
    public void onFailure(Throwable t) {
        report("download_failed");
        if (downloadCallback != null) downloadCallback.onFailure(t);
    }

    @Override
    public void onPrepare(Update update, UpdateConfig config) {
        this.update = update;
        if (downloadCallback != null) downloadCallback.onPrepare(update, config);
    }

    /** Shown again when an install is put off; the trace only notes it. */
    @Override
    public void show() {
        report("show_again");
    }

    @Override
    public void bindUpdate(Update update) {
        this.update = update;
    }
}
