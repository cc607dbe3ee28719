/*
 * Registered with the router at /tcc/service; init passes this service and the context to
 * ModuleInitializer.
 */
package com.torveria.duapp.modules.tcc.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.router.service.ITccService
import initializer.ModuleInitializer

@Route(path = "/tcc/service")
class TccModuleServiceImpl : ITccService {
    override fun init(context: Context?) {
        ModuleInitializer.init(this, context)
    }
}
