/*
 * Copies five string extras from the activity's intent into its router fields, matching each field
 * to the extra with the same key.
 */
package com.torveria.duapp.modules.pay.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CashAccountVerifyBankCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CashAccountVerifyBankCardActivity
        // The field's current value is the default, and a missing extras bundle or a null result
        // also falls back to it, so an absent key leaves the field unchanged.
        substitute.bankName = substitute.intent.extras?.getString("bankName", substitute.bankName) ?: substitute.bankName
        substitute.bankNum = substitute.intent.extras?.getString("bankNum", substitute.bankNum) ?: substitute.bankNum
        substitute.userType = substitute.intent.extras?.getString("userType", substitute.userType) ?: substitute.userType
        substitute.userToken = substitute.intent.extras?.getString("userToken", substitute.userToken) ?: substitute.userToken
        substitute.verifyToken = substitute.intent.extras?.getString("verifyToken", substitute.verifyToken) ?: substitute.verifyToken
    }
}
