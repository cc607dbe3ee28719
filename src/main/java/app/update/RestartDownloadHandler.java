/*
 * Restarts a download by reporting a download_restart event with the config's traceId and handing
 * the stored update and config back to the update manager. init must be called first, and it
 * returns this so that restart can be chained.
 */
package app.update;

import android.app.Activity;

import app.dialog.util.UpdateConfig;

import com.torveria.duapp.libs.update.AppUpdateEvent;
import com.torveria.duapp.libs.update.model.Update;

import java.util.HashMap;

/**
 * 重新下载处理
 */
public abstract class RestartDownloadHandler {
    public Update update;
    public UpdateConfig config;

    public final RestartDownloadHandler init(Update update, UpdateConfig config) {
        this.update = update;
        this.config = config;
        return this;
    }

    public final void restart() {
        HashMap<String, String> map = new HashMap<>();
        map.put("traceId", config.getConfigStore().get("traceId", ""));
        map.put("event", "download_restart");
        AppUpdateEvent.reportEvent(map);
        UpdateManager manager = UpdateManager.getInstance();
        manager.handleUpdate(update, config);
    }

    /**
     * Subclasses build the download listener for a given update and activity.
     */
    public abstract DownloadCallback2 createDownloader(Update update, Activity activity);
}
