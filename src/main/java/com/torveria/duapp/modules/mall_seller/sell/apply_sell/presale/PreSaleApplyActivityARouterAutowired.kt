/*
 * Copies the "spuId" long extra from the activity's launching intent into its spuId field, keeping
 * the field's current value (-1 by default) when the extra is missing.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PreSaleApplyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as PreSaleApplyActivity
        substitute.spuId = substitute.intent.getLongExtra("spuId", substitute.spuId)
    }
}
