/*
 * Router-registered wallet preload service: init passes itself and the context to
 * ModuleInitializer, and isPreloaded answers from the activity stack.
 */
package com.torveria.duapp.modules.du_mall_account.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.torveria.duapp.modules.du_mall_account.wallet.MyWalletV4Activity
import com.torveria.duapp.modules.router.service.preload.IMyWalletPreloadService
import initializer.ModuleInitializer

@Route(
    path = "/wallet/preload"
)
class MyWalletPreloadService : IMyWalletPreloadService {
    override fun init(context: Context?) {
        ModuleInitializer.init(this, context)
    }

    /**
     * Returns true whenever any MyWalletV4Activity instance sits in the activity stack.
     */
    override fun isPreloaded(): Boolean {
        return ActivityUtils.isActivityExistsInStack(
            MyWalletV4Activity::class.java
        )
    }
}
