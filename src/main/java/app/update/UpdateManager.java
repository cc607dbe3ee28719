package app.update;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.util.ActivityStack;
import app.dialog.util.UpdateConfig;
import app.update2.DownloadTask;
import app.update2.UpdatePrompter;
import app.update2.UpdateTaskCallback;

import com.torveria.duapp.libs.update.model.Update;

import java.io.File;

import org.json.JSONObject;

/**
 * Runs an update through a config: the check worker fetches and parses the update; the update
 * strategy decides whether the check notifier asks the user or the package downloads at once; the
 * download worker fetches it while the download notifier shows progress; the install notifier then
 * asks to install the verified file.
 */
public final class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();

    /** The config of the app's start check; later checks without their own config use it. */
    public UpdateConfig defaultConfig;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /** Keeps config as the default and checks for an update with it. */
    public void initWithConfig(UpdateConfig config) {
        this.defaultConfig = config;
        startUpdate(config);
    }

    /** Checks for an update with config. */
    public static void start(UpdateConfig config) {
        INSTANCE.startUpdate(config);
    }

    public void startUpdate(UpdateConfig config) {
        UpdateTaskCallback worker = newInstance(config.getCheckWorkerClass());
        worker.bindInfo(config);
        worker.setCallback(config.getCallback());
        config.getExecutor().execute(worker);
    }

    /**
     * An update was found (main thread): the strategy either lets the check notifier ask first or
     * downloads at once.
     */
    public void onUpdateFound(Update update, UpdateConfig config) {
        if (!config.getUpdateStrategy().shouldUpdate(update)) {
            handleUpdate(update, config);
            return;
        }
        UpdatePrompter prompter = config.getChecker();
        prompter.showUpdate(update);
        prompter.bindUpdateInfo(config);
        Activity activity = ActivityStack.INSTANCE.currentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog dialog = prompter.createDialog(activity);
        if (dialog != null) {
            dialog.show();
            return;
        }
        DialogFragment fragment = prompter.getDialogFragment();
        if (fragment != null && activity instanceof FragmentActivity) {
            fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "update_check");
        }
    }

    /** Same as handleUpdate: downloads update now. */
    public void startDownload(Update update, UpdateConfig config) {
        handleUpdate(update, config);
    }

    /**
     * Downloads update with the config's download worker. Unless the strategy is silent, the
     * download notifier shows the progress; the finished file goes to the install notifier.
     */
    public void handleUpdate(final Update update, final UpdateConfig config) {
        DownloadTask worker = newInstance(config.getDownloadWorkerClass());
        worker.setUpdate(update);
        worker.setConfig(config);
        DownloadCallback2 progress = null;
        if (!config.getUpdateStrategy().isSilentMode()) {
            RestartDownloadHandler notifier = config.getDownloadCreator();
            notifier.init(update, config);
            progress = notifier.createDownloader(update, ActivityStack.INSTANCE.currentActivity());
        }
        final DownloadCallback2 notifierCallback = progress;
        final DownloadCallback2 configCallback = config.getDownloadCallback();
        worker.setDownloadListener(new DownloadCallback2() {
            @Override
            public void onStart() {
                configCallback.onStart();
                if (notifierCallback != null) notifierCallback.onStart();
            }

            @Override
            public void onProgress(long total, long progress) {
                configCallback.onProgress(total, progress);
                if (notifierCallback != null) notifierCallback.onProgress(total, progress);
            }

            @Override
            public void onComplete(File file) {
                configCallback.onComplete(file);
                if (notifierCallback != null) notifierCallback.onComplete(file);
                install(update, file, config);
            }

            @Override
            public void onExists() {
                configCallback.onExists();
                if (notifierCallback != null) notifierCallback.onExists();
            }

            @Override
            public void onVerified(File file) {
                configCallback.onVerified(file);
                if (notifierCallback != null) notifierCallback.onVerified(file);
            }

            @Override
            public void onFailure(Throwable t) {
                configCallback.onFailure(t);
                if (notifierCallback != null) notifierCallback.onFailure(t);
            }

            @Override
            public void onPrepare(Update update, UpdateConfig config) {
                configCallback.onPrepare(update, config);
                if (notifierCallback != null) notifierCallback.onPrepare(update, config);
            }
        });
        config.setDownloader(worker);
        config.getExecutor().execute(worker);
    }

    /** Asks to install the downloaded file through the config's install notifier. */
    public void install(Update update, File file, UpdateConfig config) {
        InstallHandler installer = config.getDownloadCreatorConfig();
        installer.setConfig(config);
        installer.setFile(file);
        installer.setUpdate(update);
        Activity activity = ActivityStack.INSTANCE.currentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Updates marked for the new dialogs (as UpdatePlugin reads it) get the fragment, when the
        // notifier has one and the activity can host it.
        JSONObject extraInfo = update.getExtraInfo();
        if (extraInfo != null && extraInfo.optBoolean("v581UpdateDialogOptimize")
                && activity instanceof FragmentActivity) {
            DialogFragment fragment = installer.createDialogFragment();
            if (fragment != null) {
                fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "update_install");
                return;
            }
        }
        Dialog dialog = installer.createDialog(activity);
        if (dialog != null) {
            dialog.show();
        }
    }

    private static <T> T newInstance(Class<? extends T> type) {
        try {
            return type.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("can not create " + type.getName(), e);
        }
    }
}
