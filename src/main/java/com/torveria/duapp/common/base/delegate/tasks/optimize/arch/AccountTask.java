package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.app.Application;

import com.torveria.duapp.modules.router.service.account.IAccountService;

import app.router.ServiceLocator;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

/**
 * Launch task "AccountTask": after analytics (TASK_DEWU_ANALYZE) and the request client are up,
 * a signed-in user's start is reloaded through the account service, which records it.
 */
public final class AccountTask extends TaskBootstrap {

    public AccountTask(Application application, String name, boolean async) {
        super(application, name, async);
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        IAccountService accountService = ServiceLocator.getAccountService();
        if (accountService != null && accountService.isLogin()) {
            accountService.reloadUserInfo();
        }
    }
}
