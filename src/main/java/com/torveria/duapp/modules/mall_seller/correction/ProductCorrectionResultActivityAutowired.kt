/*
 * Copies the "resultNumber" string extra into a ProductCorrectionResultActivity and keeps the
 * field's current value when the intent has no extras or no such key.
 */
package com.torveria.duapp.modules.mall_seller.correction

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by its name
class `ProductCorrectionResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException.
        val substitute = target as ProductCorrectionResultActivity
        val extras = substitute.intent.extras
        substitute.resultNumber = if (extras == null) substitute.resultNumber else extras.getString("resultNumber", substitute.resultNumber)
    }
}
