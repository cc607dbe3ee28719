/*
 * Copies the intent's "applyType" string extra into `TccWeChatAccountInfoActivity.applyType`. The
 * field keeps its current value when the extras, the key or the value are missing.
 */
package com.torveria.duapp.modules.tcc.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TccWeChatAccountInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // A target of any other type makes this cast throw `ClassCastException`.
        val substitute = target as TccWeChatAccountInfoActivity
        substitute.applyType =
            substitute.intent.extras?.getString("applyType", substitute.applyType)
                ?: (
                        substitute.applyType
                        )
    }

}
