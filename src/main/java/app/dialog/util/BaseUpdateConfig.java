package app.dialog.util;

import java.util.concurrent.ExecutorService;

import app.update.ApkVerifier;
import app.update.ConfigReader;
import app.update.DownloadCallback2;
import app.update.FileCreator;
import app.update.InstallHandler;
import app.update.RestartDownloadHandler;
import app.update.UpdateCallback2;
import app.update.UpdateParser;
import app.update.UpdateValidator;
import app.update2.DownloadTask;
import app.update2.UpdatePrompter;
import app.update2.UpdateTaskCallback;

import update.impl.ConfigStore;

/**
 * Plain holder of update components. Null fields get defaults stored into them by the UpdateConfig
 * getters on first use.
 */
public class BaseUpdateConfig {
    public ConfigStore configStore;
    /** The update checker: decides whether a parsed update is taken. */
    public UpdateValidator globalFilter;
    /** The download notifier: shows a download's progress. */
    public RestartDownloadHandler plugin;
    /** The check notifier: asks the user about a found update. */
    public UpdatePrompter notifier;
    /** The file checker: verifies and prepares the downloaded package. */
    public ApkVerifier fileChecker;
    public UpdateCallback2 callback;
    public DownloadCallback2 downloadTrackingCallback;
    public ExecutorService executor;
    /** Whether the user is asked first, and whether a download is silent. */
    public update.task.UpdateCallback2 silentUpdate;

    /** Names the file of a download. */
    public FileCreator parser;
    /** The install notifier: asks to install the downloaded package. */
    public InstallHandler dialogProvider;

    public UpdateParser responseParser;

    /** The check worker and the download worker. */
    public Class<? extends UpdateTaskCallback> fetcher;
    public Class<? extends DownloadTask> task;

    /**
     * throw null raises NullPointerException, so subclasses must override this; LocalUpdateConfig
     * does.
     */
    public ConfigStore createConfigStore() {
        throw null;
    }
}
