package app.dialog.util;

import app.update.ApkVerifier;
import app.update.DownloadCallback2;
import app.update.FileCreator;
import app.update.InstallHandler;
import app.update.RestartDownloadHandler;
import app.update.UpdateCallback2;
import app.update.UpdateParser;
import app.update.UpdateValidator;
import app.update.UpdateView;
import app.update2.DownloadTask;
import app.update2.UpdatePrompter;
import app.update2.UpdateTaskCallback;

import com.torveria.duapp.common.helper.update.AcceptAllUpdateFilter;
import com.torveria.duapp.common.helper.update.InstallDialogProvider;
import com.torveria.duapp.common.helper.update.NotificationUpdateProvider;
import com.torveria.duapp.libs.update.model.Update;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import update.impl.ConfigStore;
import update.impl.DefaultFileCreator;
import update.impl.Md5FileChecker;

/**
 * Getters resolve components lazily. The first call takes the value from config, storing a default
 * there if it is missing, then caches it; later changes to config are not seen.
 */
public class UpdateConfig {

    public BaseUpdateConfig config;

    /**
     * No-op defaults returned by the base getters when the config has no callback, so callers get a
     * non-null callback; TraceUpdateConfig overrides these getters.
     */
    public final UpdateCallback2 noOpCallback = new NoOpCallback();
    public final UpdateView noOpListener = new NoOpListener();
    public final DownloadCallback2 noOpProgress = new NoOpProgress();


    public UpdatePrompter notifier;
    public DownloadTask downloader;

    public UpdateParser updateParser;
    public FileCreator httpClient;
    public RestartDownloadHandler updateHandler;
    public InstallHandler downloadCreator;
    public UpdateValidator installer;
    public update.task.UpdateCallback2 strategy;

    public Class<? extends UpdateTaskCallback> checkWorkerClass;
    public Class<? extends DownloadTask> downloadWorkerClass;

    /**
     * The no-arg constructor leaves config null until it is set.
     */
    public UpdateConfig(LocalUpdateConfig config) {
        this.config = config;
    }

    public UpdateCallback2 getCallback() {
        return config.callback != null ? config.callback : noOpCallback;
    }

    /**
     * There is no default: a missing check notifier throws IllegalStateException.
     */
    public UpdatePrompter getChecker() {
        if (notifier == null) {
            if (config.notifier == null) {
                throw new IllegalStateException("check notifier is null");
            }
            notifier = config.notifier;
        }
        return notifier;
    }

    /**
     * There is no default: a missing check worker throws IllegalStateException on every call
     * until it is set.
     */
    public Class<? extends UpdateTaskCallback> getCheckWorkerClass() {
        if (checkWorkerClass == null) {
            Class<? extends UpdateTaskCallback> source = config.fetcher;
            if (source == null) {
                throw new IllegalStateException("CheckWorker  is null");
            }
            checkWorkerClass = source;
        }
        return checkWorkerClass;
    }

    public BaseUpdateConfig getConfig() {
        return config;
    }

    /** The values of this run (its traceId among them), made on first use. */
    public ConfigStore getConfigStore() {
        return config.createConfigStore();
    }

    public DownloadCallback2 getDownloadCallback() {
        return config.downloadTrackingCallback != null ? config.downloadTrackingCallback : noOpProgress;
    }

    /**
     * The download notifier. Backed by the updateHandler field, so an earlier setUpdateHandler call
     * takes precedence over the config value.
     */
    public RestartDownloadHandler getDownloadCreator() {
        if (updateHandler == null) {
            if (config.plugin == null) {
                config.plugin = new NotificationUpdateProvider();
            }
            updateHandler = config.plugin;
        }
        return updateHandler;
    }

    /**
     * There is no default: a missing download worker throws IllegalStateException.
     */
    public Class<? extends DownloadTask> getDownloadWorkerClass() {
        if (downloadWorkerClass == null) {
            if (config.task == null) {
                throw new IllegalStateException("DownloadWorker is null");
            }
            downloadWorkerClass = config.task;
        }
        return downloadWorkerClass;
    }

    /**
     * The running download; null until setDownloader is called.
     */
    public DownloadTask getDownloader() {
        return downloader;
    }

    /**
     * The file checker. Not cached in a field of this object: it reads config on each call and
     * stores an Md5FileChecker there on the first.
     */
    public ApkVerifier getNotifier() {
        if (config.fileChecker == null) {
            config.fileChecker = new Md5FileChecker();
        }
        return config.fileChecker;
    }

    /** The file creator. */
    public FileCreator getHttpClient() {
        if (httpClient == null) {
            if (config.parser == null) {
                config.parser = new DefaultFileCreator();
            }
            httpClient = config.parser;
        }
        return httpClient;
    }

    public UpdateView getView() {
        return noOpListener;
    }

    /** The install notifier. */
    public InstallHandler getDownloadCreatorConfig() {
        if (downloadCreator == null) {
            if (config.dialogProvider == null) {
                config.dialogProvider = new InstallDialogProvider(null);
            }
            downloadCreator = config.dialogProvider;
        }
        return downloadCreator;
    }

    /** The update checker; without one every parsed update is taken. */
    public UpdateValidator getInstaller() {
        if (installer == null) {
            if (config.globalFilter == null) {
                config.globalFilter = new UpdateValidator() {
                    @Override
                    public boolean validate(Update update) {
                        return true;
                    }
                };
            }
            installer = config.globalFilter;
        }
        return installer;
    }

    /**
     * There is no default: a missing parser throws IllegalStateException.
     */
    public UpdateParser getUpdateParser() {
        if (updateParser == null) {
            UpdateParser parser = config.responseParser;
            if (parser == null) {
                throw new IllegalStateException("update parser is null");
            }
            updateParser = parser;
        }
        return updateParser;
    }

    /** The update strategy. */
    public update.task.UpdateCallback2 getUpdateStrategy() {
        if (strategy == null) {
            if (config.silentUpdate == null) {
                config.silentUpdate = new AcceptAllUpdateFilter();
            }
            strategy = config.silentUpdate;
        }
        return strategy;
    }

    public ExecutorService getExecutor() {
        if (config.executor == null) {
            config.executor = Executors.newSingleThreadExecutor();
        }
        return config.executor;
    }

    /**
     * Setters write the cache fields directly. Called before the matching getter, they take
     * precedence over config; called after, they replace the cached value.
     */
    public void setUpdateHandler(RestartDownloadHandler updateHandler) {
        this.updateHandler = updateHandler;
    }

    public void setDownloader(DownloadTask downloader) {
        this.downloader = downloader;
    }

    public UpdateConfig() {
    }
}
