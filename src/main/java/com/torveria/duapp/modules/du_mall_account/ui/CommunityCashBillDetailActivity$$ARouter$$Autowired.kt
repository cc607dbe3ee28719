/*
 * Copies the "billId" and "commandNo" string extras from the launching intent into a
 * CommunityCashBillDetailActivity when ARouter injects it.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommunityCashBillDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CommunityCashBillDetailActivity
        // If the intent has no extras, or lacks the key, the field keeps its current value, so the
        // activity's "" defaults survive. Any target that is not a CommunityCashBillDetailActivity
        // makes the cast above throw.
        substitute.billId = if (null == substitute.intent.extras) substitute.billId else substitute.intent.extras!!.getString("billId", substitute.billId)
        substitute.commandNo = if (null == substitute.intent.extras) substitute.commandNo else substitute.intent.extras!!.getString("commandNo", substitute.commandNo)
    }
}
