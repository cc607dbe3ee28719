package com.torveria.duapp.modules.router.service;

import android.content.Context;

import app.router.ServiceLocator;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The identify provider (/router/identifyService) that the scan page and the Hawk identify channel ask for.
 */
public class IdentifyService implements IIdentifyService {
    /**
     * The identify pages belong to the larger program, not to this app: no table holds the route, so
     * LostService reports it and nothing opens.
     */
    @Override
    public final void startIdentify() {
        ARouter.getInstance().build("/identify/HomePage").navigation();
    }

    /**
     * The signed-in user counts as identified when they are an identify expert.
     */
    @Override
    public final boolean isIdentified() {
        return ServiceLocator.getAccountService().getUserInfo().isIdentity();
    }

    /**
     * Needs no setup, so init is left empty.
     */
    @Override
    public final void init(Context context) {

    }
}
