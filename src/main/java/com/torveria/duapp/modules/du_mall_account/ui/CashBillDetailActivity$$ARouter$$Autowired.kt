/*
 * Copies the bizNo intent extra into CashBillDetailActivity's bizNo field when ARouter injects
 * that activity's Autowired fields.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** @suppress */
class `CashBillDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a CashBillDetailActivity fails here with a ClassCastException.
        var substitute = target as CashBillDetailActivity
        var extras: Bundle? = substitute.intent.extras
        // With no extras, or no bizNo key, the field keeps its current value, because that value
        // is passed as the getString default.
        substitute.bizNo = if (extras == null) substitute.bizNo else extras!!.getString(
            "bizNo",
            substitute.bizNo
        )
    }
}
