package app.update;

import app.dialog.util.UpdateConfig;
import app.update2.UpdateTaskCallback;

import android.os.Handler;
import android.os.Looper;

import com.torveria.duapp.libs.update.model.Update;

/**
 * The check worker: fetches the update info (fetchUpdateInfo, which hands the body to
 * handleResponse), parses it with the config's parser and lets the config's update checker decide.
 * The listener hears onStart(update) for an update, onComplete() for none and onError(e) on
 * failure, on the main thread; a found update then goes to UpdateManager.onUpdateFound.
 */
public abstract class UpdateRequestTask implements UpdateTaskCallback {
    public UpdateConfig owner;
    public UpdateCallback2 listener;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void bindInfo(UpdateConfig updateConfig) {
        this.owner = updateConfig;
    }

    @Override
    public final void setCallback(UpdateCallback2 callback) {
        this.listener = callback;
    }

    /** Whether a failed fetch is tried once more before the error is reported. */
    public abstract boolean isRetryable();

    /** Requests the update info and passes the response body to handleResponse. */
    public abstract void fetchUpdateInfo();

    @Override
    public final void run() {
        try {
            fetchUpdateInfo();
        } catch (Throwable e) {
            if (!isRetryable()) {
                mainHandler.post(new NotifyErrorTask(this, e));
                return;
            }
            try {
                fetchUpdateInfo();
            } catch (Throwable again) {
                mainHandler.post(new NotifyErrorTask(this, again));
            }
        }
    }

    public final void handleResponse(String response) throws Exception {
        final Update update = owner.getUpdateParser().parse(response);
        if (update == null) {
            throw new IllegalArgumentException("update info can not be parsed: " + response);
        }
        // An empty update (no package url) or one that the update checker refuses means no update.
        if (update.getUpdateUrl() == null || update.getUpdateUrl().length() == 0
                || !owner.getInstaller().validate(update)) {
            mainHandler.post(new NotifyFinishTask(this));
            return;
        }
        mainHandler.post(new NotifyUpdateTask(this, update));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                UpdateManager.getInstance().onUpdateFound(update, owner);
            }
        });
    }
}
