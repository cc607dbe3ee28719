/*
 * Copies routing extras into a ResetWithdrawPwdActivity. It first looks up a SerializationService,
 * then reads "bankCardVerifyNo" and "bizTypeId" from the launching intent, and leaves each field
 * at its current value when the extra is absent.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ResetWithdrawPwdActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        ResetWithdrawPwdActivity::class.java.cast(`object`)?.run {
            // A null extras bundle, a missing key and a key mapped to null all leave
            // bankCardVerifyNo unchanged.
            bankCardVerifyNo = intent.extras?.getString("bankCardVerifyNo", bankCardVerifyNo) ?: bankCardVerifyNo
            bizTypeId = intent.getIntExtra("bizTypeId", bizTypeId)
        }
    }
}
