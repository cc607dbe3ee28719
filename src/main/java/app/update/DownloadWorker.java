/*
 * Downloads one update package. It reports a launch event, lets the listener prepare, gets the
 * target file from the HTTP client and checks that file with the config's verifier. A file that
 * already verifies yields onExists and then onComplete, with no download. Otherwise the file is
 * claimed in activeFiles and downloadFile fetches it. Any throwable becomes notifyFailure. Config,
 * update and listener must be set before run.
 */
package app.update;


import android.os.Handler;
import android.os.Looper;

import app.dialog.util.UpdateConfig;
import app.log2.AppLogger;
import app.update2.DownloadTask;

import com.torveria.duapp.libs.update.AppUpdateEvent;
import com.torveria.duapp.libs.update.model.Update;

import java.io.File;
import java.util.HashMap;

public abstract class DownloadWorker implements Runnable, DownloadTask {
    public UpdateConfig config;
    public DownloadCallback2 listener;
    public Update update;
    // 正在下载的任务及其目标文件，防止同一文件被多个任务同时下载
    /** Delivers the listener's events on the main thread. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Maps each worker to its target file, and every access holds this map's lock. Entries are
     * removed on the main thread after the success or failure callbacks, and a file that already
     * verified is never added.
     */
    public static final HashMap<DownloadWorker, File> activeFiles = new HashMap<>();

    @Override
    public final void setConfig(UpdateConfig config) {
        this.config = config;
    }

    /**
     * The check and the insert share one lock, so two workers cannot both claim the same file. The
     * report and the throw happen outside the lock. The exception reaches run's catch, whose later
     * removal does nothing because this worker was never added.
     */
    public final void registerFile(File file) {
        boolean registered;
        synchronized (activeFiles) {
            registered = !activeFiles.containsValue(file);
            if (registered) {
                activeFiles.put(this, file);
            }
        }
        if (!registered) {
            HashMap<String, String> map = new HashMap<>();
            map.put("traceId", config.getConfigStore().get("traceId", ""));
            map.put("event", "duplicate_download");
            AppUpdateEvent.reportEvent(map);
            throw new RuntimeException("You can not download the same file using multiple download tasks simultaneously\uff0cthe file path is "
                    + file.getAbsolutePath());
        }
    }

    @Override
    public final void setUpdate(Update update) {
        this.update = update;
    }

    /**
     * Verifies the finished file through the config's verifier and then installs it. A failed
     * check or any exception from either step goes to notifyFailure instead of the success
     * callbacks.
     */
    public final void notifyDownloaded(final File file) {
        try {
            if (!config.getNotifier().verify()) {
                throw new RuntimeException("The downloaded file did not pass verification\uff0cthe file path is "
                        + file.getAbsolutePath());
            }
            config.getNotifier().install();
        } catch (Exception e) {
            notifyFailure(e);
            return;
        }
        if (listener == null) {
            return;
        }
        // The listener is checked again inside the runnable because it may be cleared between
        // posting and running.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onVerified(file);
                listener.onComplete(file);
                synchronized (activeFiles) {
                    activeFiles.remove(DownloadWorker.this);
                }
            }
        });
    }

    /**
     * Posts onFailure to the main thread and then frees this worker's file, or returns at once
     * when no listener is set.
     */
    public final void notifyFailure(final Throwable t) {
        if (listener == null) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onFailure(t);
                synchronized (activeFiles) {
                    activeFiles.remove(DownloadWorker.this);
                }
            }
        });
    }

    @Override
    public final void setDownloadListener(DownloadCallback2 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            HashMap<String, String> launchEvent = new HashMap<>();
            launchEvent.put("traceId", config.getConfigStore().get("traceId", ""));
            launchEvent.put("event", "launch_download");
            AppUpdateEvent.reportEvent(launchEvent);
            // Called directly rather than posted. With no listener this throws, the catch calls
            // notifyFailure, and that returns immediately.
            listener.onPrepare(update, config);

            final File file = config.getHttpClient().createFile(update, config);
            AppLogger.tag("du_update").info("DownloadWorker create file name %s", file.getAbsoluteFile());
            config.getNotifier().init(update, file);
            if (config.getNotifier().verify()) {
                AppLogger.tag("du_update").info("DownloadWorker md5 check %s exist", file.getAbsoluteFile());
                HashMap<String, String> existEvent = new HashMap<>();
                existEvent.put("traceId", config.getConfigStore().get("traceId", ""));
                existEvent.put("event", "already_download");
                AppUpdateEvent.reportEvent(existEvent);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onExists();
                        listener.onComplete(file);
                    }
                });
                return;
            } else {
                // Claims the file before writing to it, so a clash throws here before any download
                // starts.
                registerFile(file);
                String downloadUrl = update.getUpdateUrl();
                file.getParentFile().mkdirs();
                AppLogger.tag("du_update").info("DownloadWorker download url: %s ", downloadUrl);
                downloadFile(file, downloadUrl);
            }
        } catch (Throwable e) {
            notifyFailure(e);
        }
    }

    public abstract void downloadFile(File file, String downloadUrl) throws Exception;
}
