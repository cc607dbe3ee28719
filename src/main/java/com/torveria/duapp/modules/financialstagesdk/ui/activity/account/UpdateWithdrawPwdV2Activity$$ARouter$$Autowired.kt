package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's injector for UpdateWithdrawPwdV2Activity's @Autowired fields (the router loads it by this name): an extra that
 * the intent holds replaces the field, a missing one leaves the field as it is.
 */
class `UpdateWithdrawPwdV2Activity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as UpdateWithdrawPwdV2Activity
        val extras = substitute.intent.extras ?: return
        substitute.oldPassword = extras.getString("oldPassword", substitute.oldPassword)
        substitute.bizNo = extras.getString("bizNo", substitute.bizNo)
        substitute.verifyType = extras.getInt("verifyType", substitute.verifyType)
    }
}
