/*
 * Copies the aggregateType, addOrChange and page string extras into TccAggregateBridgeActivity,
 * keeping each field's current value when the intent has no extras or a key is missing or null.
 * Example: an intent carrying only aggregateType leaves addOrChange at ADD and page at Aggregate.
 */
package com.torveria.duapp.modules.tcc.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TccAggregateBridgeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TccAggregateBridgeActivity
        substitute.aggregateType =
            substitute.intent.extras?.getString("aggregateType", substitute.aggregateType) ?: substitute.aggregateType
        substitute.addOrChange =
            substitute.intent.extras?.getString("addOrChange", substitute.addOrChange) ?: substitute.addOrChange
        substitute.page = substitute.intent.extras?.getString("page", substitute.page) ?: substitute.page
    }
}
