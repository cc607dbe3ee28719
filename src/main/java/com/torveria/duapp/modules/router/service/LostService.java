/*
 * ARouter degrade service: when a route lookup fails, ARouter calls onLost, which reports the
 * postcard.
 */
package com.torveria.duapp.modules.router.service;

import android.content.Context;

import app.router.RouterHelper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;

public class LostService implements DegradeService {
    @Override
    public final void onLost(Context context, Postcard postcard) {
        RouterHelper.reportRouterJump(postcard);
    }

    /**
     * Has nothing to set up; the override only satisfies IProvider.
     */
    @Override
    public final void init(Context context) {

    }
}
