/*
 * Copies the "agreementUrl" and "agreementName" intent extras into the matching fields of a
 * CloseQuickPayActivity passed to inject. A missing extra, or no extras bundle at all, leaves the
 * field's current value, so the "" defaults survive.
 */
package com.torveria.duapp.modules.pay.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CloseQuickPayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException here.
        val substitute = target as CloseQuickPayActivity
        substitute.agreementUrl =
            substitute.getIntent().getExtras()?.getString("agreementUrl", substitute.agreementUrl)
                ?: substitute.agreementUrl
        substitute.agreementName = substitute.getIntent().getExtras()
            ?.getString("agreementName", substitute.agreementName) ?: substitute.agreementName
    }
}
