/*
 * Copies the "result" parcelable extra into TccAggregateApplyResultActivity.result whenever inject
 * is called, and a missing extra sets it to null. The target must be that activity, otherwise the
 * cast throws ClassCastException.
 */
package com.torveria.duapp.modules.tcc.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.modules.du_mall_common.model.tcc.AggregateResult

class `TccAggregateApplyResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TccAggregateApplyResultActivity
        substitute.result = substitute.intent.getParcelableExtra<AggregateResult>("result")
    }
}
