/*
 * Builds an ARouter Postcard for a route path and completes it through LogisticsCenter, so the
 * route's target and metadata are filled in before the caller gets it.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.business;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public final class RouteBuilder {
    public static Postcard buildPostcard(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard;
    }
}
