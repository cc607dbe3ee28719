/*
 * Copies launch extras into an AutoBillInstallmentResultActivity's fields when the router injects
 * it. The floating flag and the page source keep their current values when their extras are
 * absent. The result is always overwritten, and becomes null if its parcelable extra is missing.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AutoBillInstallmentResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AutoBillInstallmentResultActivity
        substitute.isFinanceFloating = substitute.intent.getBooleanExtra("isFinanceFloating", substitute.isFinanceFloating)
        substitute.result = substitute.intent.getParcelableExtra("extra_auto_bill_installment_result")
        val bundle: Bundle? = substitute.intent.extras
        // A null extras bundle or a missing key falls back to the existing pageSource.
        substitute.pageSource = bundle?.getString("extra_auto_bill_installment_page_source", substitute.pageSource) ?: substitute.pageSource
    }
}
