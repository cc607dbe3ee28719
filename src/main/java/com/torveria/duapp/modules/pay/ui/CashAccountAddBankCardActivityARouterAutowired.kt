/*
 * Fills userType, userToken and verifyToken of a CashAccountAddBankCardActivity from the launching
 * intent's extras.
 */
package com.torveria.duapp.modules.pay.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CashAccountAddBankCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        target as CashAccountAddBankCardActivity
        // A field changes only when extras exist and hold a non-null string under the key; with no
        // extras, a missing key or a null value, the current value, null by default, is kept.
        target.userType = target.intent.extras?.getString(
            "userType",
            target.userType
        ) ?: target.userType
        target.userToken = target.intent.extras?.getString(
            "userToken",
            target.userToken
        ) ?: target.userToken
        target.verifyToken = target.intent.extras?.getString(
            "verifyToken",
            target.verifyToken
        ) ?: target.verifyToken
    }
}
