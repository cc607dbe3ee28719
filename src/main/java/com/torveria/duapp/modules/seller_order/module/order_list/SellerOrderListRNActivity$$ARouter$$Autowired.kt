/*
 * Copies the "tabId" int extra from the launching intent into SellerOrderListRNActivity, and
 * ARouter finds this injector by its class name.
 */
package com.torveria.duapp.modules.seller_order.module.order_list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `SellerOrderListRNActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is not a SellerOrderListRNActivity.
        target as SellerOrderListRNActivity
        // The current tabId is the fallback, so a missing extra leaves the field as it was (0 by
        // default).
        target.tabId = target.intent.getIntExtra("tabId", target.tabId)
    }
}
