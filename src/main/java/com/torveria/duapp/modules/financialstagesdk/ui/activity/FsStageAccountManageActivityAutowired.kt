/*
 * Copies the productName and source launch extras into FsStageAccountManageActivity when ARouter
 * injects it.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FsStageAccountManageActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        with(target as FsStageAccountManageActivity) {
            // The getString default and the elvis operator both return the current value, so a
            // missing bundle or key keeps it; for example, source stays "Setting".
            productName = intent.extras?.getString("productName", productName) ?: productName
            source = intent.extras?.getString("source", source) ?: source
        }
    }
}
