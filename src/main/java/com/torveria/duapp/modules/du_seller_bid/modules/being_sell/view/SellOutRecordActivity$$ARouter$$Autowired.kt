/*
 * Copies routed intent extras into a SellOutRecordActivity's fields, and each field keeps its
 * current value when its extra is absent. inject first looks up and stores a SerializationService,
 * then casts target, so it fails unless target is a SellOutRecordActivity.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SellOutRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)

        val substitute: SellOutRecordActivity = target as SellOutRecordActivity

        substitute.spuId = substitute.intent.getLongExtra("spuId", substitute.spuId)

        substitute.biddingType =
            substitute.intent.getIntExtra("biddingType", substitute.biddingType)

        substitute.bidFrom95Flag = substitute.intent.getBooleanExtra("bidFrom95Flag", substitute.bidFrom95Flag)

        // The extras bundle may be null; the elvis operator then keeps the existing bidTypeName,
        // as the default argument does for a missing key.
        substitute.bidTypeName = substitute.intent.extras?.getString("bidTypeName", substitute.bidTypeName) ?: substitute.bidTypeName
    }
}
