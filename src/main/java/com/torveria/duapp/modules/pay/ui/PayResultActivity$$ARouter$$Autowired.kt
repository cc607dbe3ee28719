/*
 * Copies the "accountType" and "msg" string extras from a PayResultActivity's launch intent into
 * its fields. A field keeps its current value when the intent has no extras or lacks that key.
 */
package com.torveria.duapp.modules.pay.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject gets anything other than a
        // PayResultActivity.
        val substitute = `object` as PayResultActivity
        substitute.accountType = substitute.intent.extras
            ?.getString("accountType", substitute.accountType) ?: substitute.accountType
        substitute.msg = substitute.intent.extras
            ?.getString("msg", substitute.msg) ?: substitute.msg
    }
}
