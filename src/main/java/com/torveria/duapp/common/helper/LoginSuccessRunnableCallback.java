/*
 * Login state listener that runs the given action on login success. A null action is skipped, and
 * other login events keep the adapter's behaviour.
 */
package com.torveria.duapp.common.helper;

import com.torveria.duapp.modules.router.service.account.LoginStateAdapter;

public final class LoginSuccessRunnableCallback extends LoginStateAdapter {
    public final Runnable onSuccessAction;

    public LoginSuccessRunnableCallback(Runnable onSuccessAction) {
        this.onSuccessAction = onSuccessAction;
    }

    @Override
    public final void onLoginSuccess() {
        if (onSuccessAction != null) {
            onSuccessAction.run();
        }
    }
}
