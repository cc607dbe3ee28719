package service;

import app.router.ServiceLocator;

import com.torveria.duapp.modules.router.service.account.IAccountService;

/** The router's account service ({@link ServiceLocator}) under the name mall_seller's merchant apply imports. */
public final class ServiceManager {
    private ServiceManager() {
    }

    public static IAccountService getAccountService() {
        return ServiceLocator.getAccountService();
    }
}
