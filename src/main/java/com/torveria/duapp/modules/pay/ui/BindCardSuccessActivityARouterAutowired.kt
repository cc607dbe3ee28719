/*
 * Copies the ifExistTradePassword boolean extra from the launching intent into a
 * BindCardSuccessActivity, keeping the field's current value (false by default) when the extra is
 * missing.
 */
package com.torveria.duapp.modules.pay.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindCardSuccessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Throws ClassCastException for any other target type.
        target as BindCardSuccessActivity
        target.ifExistTradePassword = target.intent.getBooleanExtra(
            "ifExistTradePassword",
            target.ifExistTradePassword
        )
    }
}
