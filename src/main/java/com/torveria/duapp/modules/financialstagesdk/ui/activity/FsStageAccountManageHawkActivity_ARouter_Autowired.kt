/*
 * Copies launch-intent extras into FsStageAccountManageHawkActivity's @Autowired fields when
 * ARouter injects into an instance of it.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this class by its name, so the name must keep the "$$ARouter$$Autowired" suffix.
class `FsStageAccountManageHawkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The !! makes injection throw a NullPointerException when ARouter passes a null target.
        val substitute = `object` as FsStageAccountManageHawkActivity?
        substitute!!.productName = substitute.intent.extras?.getString("productName", substitute.productName) ?: substitute.productName
        substitute!!.source = substitute.intent.extras?.getString("source", substitute.source) ?: substitute.source
    }
}
