package app.startup;

import android.app.Application;

import app.router.ServiceLocator;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

/**
 * Warms the account service (the router makes its provider on first use) before the tasks that
 * read the signed-in account.
 */
public final class AccountServicePreloadTask extends TaskBootstrap {

    public AccountServicePreloadTask(Application application, String name, boolean async) {
        super(application, name, async);
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        ServiceLocator.getAccountService();
    }
}
