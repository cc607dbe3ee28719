/*
 * Runnable that, when run, asks the login module service to request the current login status.
 */
package com.torveria.duapp.common.helper;

import app.router.ServiceLocator;

public final class AbTestRefreshTask implements Runnable {

    public AbTestRefreshTask() {

    }

    @Override
    public final void run() {
        ServiceLocator.getLoginModuleService().requestLoginStatus();
    }
}
