package app.dialog.util;

import app.update.AgreeProtocolCallback;
import app.update.ApkVerifier;
import app.update.DownloadCallback2;
import app.update.InstallHandler;
import app.update.RestartDownloadHandler;
import app.update.UpdateCallback2;
import app.update.UpdateParser;
import app.update.UpdateValidator;
import app.update.UpdateView;
import app.update2.DownloadTask;
import app.update2.UpdatePrompter;
import app.update2.UpdateTaskCallback;

import com.torveria.duapp.common.helper.update.NotificationUpdateProvider;

import update.http.AgreeClickListener;
import update.impl.AddressWrapper;
import update.impl.AgreementDialogListener;
import update.impl.AgreementSpanClickListener;
import update.impl.AppointMoreProductModel;
import update.impl.ArrivalReminderConstants;
import update.impl.AttachStateListener;
import update.impl.ClosureJoinPoint;
import update.impl.ExposureStates;
import update.impl.ResourceUtils;
import update.task.HttpManager;

/**
 * Getters resolve components lazily. The first call takes the value from config, storing a default
 * there if it is missing, then caches it; later changes to config are not seen.
 */
public class UpdateConfig {

    public BaseUpdateConfig config;

    /**
     * No-op defaults returned by the base getters, so callers get a non-null callback;
     * TraceUpdateConfig overrides these getters.
     */
    public final UpdateCallback2 noOpCallback = new NoOpCallback();
    public final UpdateView noOpListener = new NoOpListener();
    public final DownloadCallback2 noOpProgress = new NoOpProgress();


    public UpdatePrompter notifier;
    public DownloadTask downloader;

    public UpdateParser updateParser;
    public AgreeClickListener httpClient;
    public RestartDownloadHandler updateHandler;
    public InstallHandler downloadCreator;
    public AgreeProtocolCallback notifier2;
    public UpdateValidator installer;

    public Class<? extends UpdateTaskCallback> checkWorkerClass;
    public Class<? extends DownloadTask> downloadWorkerClass;
    public HttpManager httpManager;

    /**
     * Every getter casts config to LocalUpdateConfig. Any other BaseUpdateConfig throws
     * ClassCastException, and the no-arg constructor leaves config null until it is set.
     */
    public UpdateConfig(LocalUpdateConfig config) {
        this.config = config;
    }

    public UpdateCallback2 getCallback() {
        return noOpCallback;
    }

    public UpdatePrompter getChecker() {
        if (notifier == null) {
            // The default is written back into the shared config, so every UpdateConfig over that
            // config gets the same instance.
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.checker == null) {
                config.checker = new ExposureStates();
            }
            notifier = config.checker;
        }
        return notifier;
    }

    /**
     * There is no default: a missing checkWorkerClass throws IllegalStateException on every call
     * until it is set.
     */
    public Class<? extends UpdateTaskCallback> getCheckWorkerClass() {
        if (checkWorkerClass == null) {
            Class<? extends UpdateTaskCallback> source = ((LocalUpdateConfig) config).checkWorkerClass;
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

    public DownloadCallback2 getDownloadCallback() {
        return noOpProgress;
    }

    /**
     * Backed by the updateHandler field, so an earlier setUpdateHandler call takes precedence over
     * the config value.
     */
    public RestartDownloadHandler getDownloadCreator() {
        if (updateHandler == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.updateHandler == null) {
                config.updateHandler = new AgreementDialogListener();
            }
            updateHandler = config.updateHandler;
        }
        return updateHandler;
    }

    public Class<? extends DownloadTask> getDownloadWorkerClass() {
        if (downloadWorkerClass == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.downloadWorkerClass == null) {
                config.downloadWorkerClass = AddressWrapper.class;
            }
            downloadWorkerClass = config.downloadWorkerClass;
        }
        return downloadWorkerClass;
    }

    /**
     * No default: null until setDownloader is called.
     */
    public DownloadTask getDownloader() {
        return downloader;
    }

    /**
     * The base config supplies no verifier.
     */
    public ApkVerifier getNotifier() {
        return null;
    }

    public AgreeClickListener getHttpClient() {
        if (httpClient == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.httpClient == null) {
                config.httpClient = new AppointMoreProductModel();
            }
            httpClient = config.httpClient;
        }
        return httpClient;
    }

    public UpdateView getNoOpListener() {
        return noOpListener;
    }

    public InstallHandler getDownloadCreatorConfig() {
        if (downloadCreator == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.downloadCreator == null) {
                config.downloadCreator = new ArrivalReminderConstants();
            }
            downloadCreator = config.downloadCreator;
        }
        return downloadCreator;
    }

    public AgreeProtocolCallback getDownloadProcessor() {
        if (notifier2 == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.notifier == null) {
                config.notifier = new AgreementSpanClickListener();
            }
            notifier2 = config.notifier;
        }
        return notifier2;
    }

    public UpdateValidator getInstaller() {
        if (installer == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.installer == null) {
                config.installer = new AttachStateListener();
            }
            installer = config.installer;
        }
        return installer;
    }

    /**
     * There is no default: a missing parser throws IllegalStateException.
     */
    public UpdateParser getUpdateParser() {
        if (updateParser == null) {
            UpdateParser parser = ((LocalUpdateConfig) config).updateParser;
            if (parser == null) {
                throw new IllegalStateException("update parser is null");
            }
            updateParser = parser;
        }
        return updateParser;
    }

    public HttpManager getHttpManager() {
        if (httpManager == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.httpManager == null) {
                config.httpManager = new ResourceUtils();
            }
            httpManager = config.httpManager;
        }
        return httpManager;
    }

    /**
     * Setters write the cache fields directly. Called before the matching getter, they take
     * precedence over config; called after, they replace the cached value.
     */
    public void setUpdateHandler(NotificationUpdateProvider updateHandler) {
        this.updateHandler = updateHandler;
    }

    public void setDownloader(DownloadTask downloader) {
        this.downloader = downloader;
    }

    public void setHttpManager(ClosureJoinPoint httpManager) {
        this.httpManager = httpManager;
    }

    public UpdateConfig() {
    }
}
