package com.torveria.duapp.common.helper;

import com.torveria.duapp.modules.router.service.account.IAccountService;

/**
 * The login listener of LoginHelper.loginWithCallback: runs the caller's action once the user has
 * logged in; a logout runs nothing.
 */
final class RunnableLoginListener implements IAccountService.LoginStateListener {
    private final Runnable runnable;

    RunnableLoginListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onLoginSuccess() {
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onLogout() {
    }
}
