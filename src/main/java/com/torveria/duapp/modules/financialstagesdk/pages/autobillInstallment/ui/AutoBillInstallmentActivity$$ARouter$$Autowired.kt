/*
 * Copies launch extras into an AutoBillInstallmentActivity's autowired fields, keeping each
 * field's current value when its extra is absent.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AutoBillInstallmentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Throws ClassCastException if the target is not an AutoBillInstallmentActivity.
     */
    override fun inject(autowiredTarget: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = autowiredTarget as AutoBillInstallmentActivity
        substitute.financeFloating = substitute.intent.getBooleanExtra(
            "isFinanceFloating",
            substitute.financeFloating
        )
        // A missing extras bundle, a missing key or a null stored string all leave enterSource
        // unchanged.
        substitute.enterSource = substitute.intent.extras?.getString("enterSource", substitute.enterSource) ?: substitute.enterSource
    }
}
