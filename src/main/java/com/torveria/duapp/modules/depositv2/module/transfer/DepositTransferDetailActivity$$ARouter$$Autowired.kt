/*
 * Copies the "allocationNo" string extra from a DepositTransferDetailActivity's intent into its
 * allocationNo field, as an ARouter ISyringe. If the intent has no extras, or the key is missing,
 * getString falls back to the field's current value, so the field keeps it. The
 * SerializationService is looked up from ARouter on each inject call.
 */
package com.torveria.duapp.modules.depositv2.module.transfer

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DepositTransferDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as DepositTransferDetailActivity
        substitute.allocationNo =
            if (null == substitute.intent.extras) substitute.allocationNo else substitute.intent
                .extras?.getString("allocationNo", substitute.allocationNo)
    }

}
