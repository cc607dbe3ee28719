/*
 * Routed login service: showLogin logs out through the servizio service and then through the
 * account service, and init hands setup to ModuleInitializer.
 */
package com.torveria.duapp.common.base.delegate.service;

import android.content.Context;

import app.router.ServiceLocator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torveria.duapp.modules.router.service.ILoginService;

import initializer.ModuleInitializer;

@Route(path = "/login/service")
public class LoginService implements ILoginService {

    @Override
    public void showLogin() {
        ServiceLocator.getServizioService().logout();
        ServiceLocator.getAccountService().logout();
    }

    @Override
    public void init(Context context) {
        ModuleInitializer.init(this, context);
    }

}
