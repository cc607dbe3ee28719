package com.torveria.duapp.common.helper;

import app.router.ServiceLocator;

import com.torveria.duapp.modules.router.service.ILoginService;

/**
 * LoginHelper.login's step for a user who is not logged in: asks the login service to show the
 * login flow. LoginHelper runs it on the main thread.
 */
final class LoginTask implements Runnable {

    @Override
    public void run() {
        ILoginService loginService = ServiceLocator.getLoginService();
        if (loginService != null) {
            loginService.showLogin();
        }
    }
}
