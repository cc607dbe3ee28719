package app.startup;

import android.app.Application;

import com.torveria.duapp.common.utils.MmkvUtils;

import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

/**
 * Launch task "PreLoadEmulatorDetectTask": opens, off the main thread and early, the signed-in
 * user's store ("du_account", the one the account service clears on logout), so the first account
 * read on the main thread does not load it.
 */
public final class UserConfigTask extends TaskBootstrap {

    public UserConfigTask(Application application, String name, boolean async) {
        super(application, name, async);
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        MmkvUtils.getMMKV("du_account");
    }
}
