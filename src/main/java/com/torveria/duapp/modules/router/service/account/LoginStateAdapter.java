package com.torveria.duapp.modules.router.service.account;

/**
 * Gives an empty logout callback; subclasses implement onLoginSuccess.
 */
public abstract class LoginStateAdapter implements IAccountService.LoginStateListener {

    /**
     * Final, so subclasses cannot override it and logout events are always ignored.
     */
    @Override
    public final void onLogout() {

    }
}
