/*
 * Copies PreferentialActivity's activityId and skuId from the launch intent's long extras. A field
 * keeps its current value when its extra is absent. A target of any other type fails the cast with
 * ClassCastException.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter 按 "类名$$ARouter$$Autowired" 查找注入类，类名不可更改
class `PreferentialActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as PreferentialActivity
        substitute.activityId = substitute.intent.getLongExtra("activityId", substitute.activityId)
        substitute.skuId = substitute.intent.getLongExtra("skuId", substitute.skuId)
    }
}
