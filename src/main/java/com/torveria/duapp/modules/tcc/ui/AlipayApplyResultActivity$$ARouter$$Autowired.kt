/*
 * Copies the launching Intent's "isChange" boolean extra into an AlipayApplyResultActivity passed
 * as target, and keeps the field's prior value when no such extra is present.
 */
package com.torveria.duapp.modules.tcc.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AlipayApplyResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        // A target of any other type makes this cast throw.
        val `object` = target as AlipayApplyResultActivity
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        `object`.isChange = `object`.intent.getBooleanExtra("isChange", `object`.isChange)
    }
}
