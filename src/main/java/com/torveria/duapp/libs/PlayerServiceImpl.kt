/*
 * Registers an IPlayerService at the router path /player/service, whose init hands itself and the
 * given context to ModuleInitializer.init.
 */
package com.torveria.duapp.libs

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.router.service.IPlayerService
import initializer.ModuleInitializer

/**
 * 播放器服务提供
 */
@Route(path = "/player/service")
class PlayerServiceImpl : IPlayerService {
    override fun init(context: Context) {
        ModuleInitializer.init(this, context)
    }

}
