/*
 * Copies the selectedAddressId and appointBizType intent extras into a
 * MerchantPickUpAddressActivity, keeping each field's current value when its extra is absent.
 */
package com.torveria.duapp.modules.mall_seller.merchant.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MerchantPickUpAddressActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(obj: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // obj must be that activity, or the cast throws ClassCastException.
        val target = obj as MerchantPickUpAddressActivity
        target.selectedAddressId = target.intent.getLongExtra("selectedAddressId", target.selectedAddressId)
        target.appointBizType = target.intent.getIntExtra("appointBizType", target.appointBizType)
    }
}
