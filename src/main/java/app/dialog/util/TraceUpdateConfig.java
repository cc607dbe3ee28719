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
import update.impl.AttachCallback;
import update.impl.AttachStateListener;
import update.impl.ClosureJoinPoint;
import update.impl.ConfigStore;
import update.impl.ExposureStates;
import update.impl.ResourceUtils;
import update.task.HttpManager;
import update.trace.TraceCallback;

/**
 * Resolves components the same lazy way as UpdateConfig. One TraceCallback serves as update
 * callback, download callback and view, and getNotifier supplies a default verifier.
 */
public final class TraceUpdateConfig extends UpdateConfig {

    public final TraceCallback traceHolder;

    @Override
    public final UpdateCallback2 getCallback() {
        // The same TraceCallback is also returned by getDownloadCallback and getNoOpListener.
        return traceHolder;
    }

    @Override
    public final UpdatePrompter getChecker() {
        if (notifier == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.checker == null) {
                config.checker = new ExposureStates();
            }
            notifier = config.checker;
        }
        return notifier;
    }


    @Override
    public final Class<? extends UpdateTaskCallback> getCheckWorkerClass() {
        if (checkWorkerClass == null) {
            Class<? extends UpdateTaskCallback> source = ((LocalUpdateConfig) config).checkWorkerClass;
            if (source == null) {
                throw new IllegalStateException("CheckWorker  is null");
            }
            checkWorkerClass = source;
        }
        return checkWorkerClass;
    }

    @Override
    public final BaseUpdateConfig getConfig() {
        return config;
    }

    @Override
    public final DownloadCallback2 getDownloadCallback() {
        return traceHolder;
    }

    @Override
    public final RestartDownloadHandler getDownloadCreator() {
        if (updateHandler == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.updateHandler == null) {
                config.updateHandler = new AgreementDialogListener();
            }
            updateHandler = config.updateHandler;
        }
        return updateHandler;
    }

    @Override
    public final Class<? extends DownloadTask> getDownloadWorkerClass() {
        if (downloadWorkerClass == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.downloadWorkerClass == null) {
                config.downloadWorkerClass = AddressWrapper.class;
            }
            downloadWorkerClass = config.downloadWorkerClass;
        }
        return downloadWorkerClass;
    }

    @Override
    public final DownloadTask getDownloader() {
        return downloader;
    }

    @Override
    public final ApkVerifier getNotifier() {
        // Not cached in a field of this object. It reads config on each call and stores an
        // AttachCallback there on the first.
        BaseUpdateConfig config = (LocalUpdateConfig) this.config;
        if (config.updateChecker == null) {
            config.updateChecker = new AttachCallback();
        }
        return config.updateChecker;
    }

    @Override
    public final AgreeClickListener getHttpClient() {
        if (httpClient == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.httpClient == null) {
                config.httpClient = new AppointMoreProductModel();
            }
            httpClient = config.httpClient;
        }
        return httpClient;
    }

    @Override
    public final UpdateView getNoOpListener() {
        return traceHolder;
    }

    @Override
    public final InstallHandler getDownloadCreatorConfig() {
        if (downloadCreator == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.downloadCreator == null) {
                config.downloadCreator = new ArrivalReminderConstants();
            }
            downloadCreator = config.downloadCreator;
        }
        return downloadCreator;
    }

    @Override
    public final AgreeProtocolCallback getDownloadProcessor() {
        if (notifier2 == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.notifier == null) {
                config.notifier = new AgreementSpanClickListener();
            }
            notifier2 = config.notifier;
        }
        return notifier2;
    }

    @Override
    public final UpdateValidator getInstaller() {
        if (installer == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.installer == null) {
                config.installer = new AttachStateListener();
            }
            installer = config.installer;
        }
        return installer;
    }

    @Override
    public final UpdateParser getUpdateParser() {
        if (updateParser == null) {
            UpdateParser parser = ((LocalUpdateConfig) config).updateParser;
            if (parser == null) {
                throw new IllegalStateException("update parser is null");
            }
            updateParser = parser;
        }
        return updateParser;
    }

    @Override
    public final HttpManager getHttpManager() {
        if (httpManager == null) {
            BaseUpdateConfig config = (LocalUpdateConfig) this.config;
            if (config.httpManager == null) {
                config.httpManager = new ResourceUtils();
            }
            httpManager = config.httpManager;
        }
        return httpManager;
    }


    @Override
    public final void setUpdateHandler(NotificationUpdateProvider updateHandler) {
        this.updateHandler = updateHandler;
    }

    @Override
    public final void setDownloader(DownloadTask downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void setHttpManager(ClosureJoinPoint httpManager) {
        this.httpManager = httpManager;
    }


    /**
     * UpdateConfig's no-arg constructor runs first, so the no-op fields still exist but are not
     * returned by these overrides.
     */
    public TraceUpdateConfig(LocalUpdateConfig config) {
        this.config = config;
        this.traceHolder = new TraceCallback();
        this.traceHolder.updateCallback = null;
        // Read once here; a later change to config.downloadCallback does not reach traceHolder.
        this.traceHolder.downloadCallback = config.downloadCallback;
        this.traceHolder.update = null;
        // LocalUpdateConfig.createConfigStore returns a ConfigStore, so the cast holds. This call
        // also creates and caches the config's store, and a missing key yields the given default.
        this.traceHolder.traceId = ((ConfigStore) config.createConfigStore()).get("traceId", "");
    }
}
