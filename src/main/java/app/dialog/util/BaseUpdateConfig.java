package app.dialog.util;

import java.util.concurrent.ExecutorService;

import app.update.ApkVerifier;
import app.update.ConfigReader;
import app.update.DownloadCallback2;
import app.update.InstallHandler;
import app.update.RestartDownloadHandler;
import app.update.UpdateParser;
import app.update.UpdateValidator;
import app.update2.DownloadTask;
import app.update2.UpdatePrompter;
import app.update2.UpdateTaskCallback;

import update.http.AgreeClickListener;
import update.impl.AgreementSpanClickListener;
import update.impl.ConfigStore;
import update.task.HttpManager;

/**
 * Plain holder of update components. Null fields get defaults stored into them by the UpdateConfig
 * getters on first use.
 */
public class BaseUpdateConfig {
    public ConfigStore configStore;
    public UpdateValidator installer;
    public RestartDownloadHandler updateHandler;
    public UpdatePrompter checker;
    public ApkVerifier updateChecker;
    public DownloadCallback2 downloadCallback;
    public AgreementSpanClickListener notifier;
    public ExecutorService executor;

    public AgreeClickListener httpClient;
    public InstallHandler downloadCreator;

    public UpdateParser updateParser;

    public HttpManager httpManager;

    public Class<? extends UpdateTaskCallback> checkWorkerClass;
    public Class<? extends DownloadTask> downloadWorkerClass;

    /**
     * throw null raises NullPointerException, so subclasses must override this; LocalUpdateConfig
     * does.
     */
    public ConfigReader createConfigStore() {
        throw null;
    }
}
