/*
 * Copies four routed intent extras onto a MerchantApplyNewActivity when ARouter injects it. Each
 * lookup passes the field's current value as the default, so an absent extra leaves the field as
 * declared.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MerchantApplyNewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any other target type, so this injector can only
    // serve this activity.
    val substitute: MerchantApplyNewActivity = target as MerchantApplyNewActivity
    substitute.source = substitute.intent.getIntExtra("source", substitute.source)
    substitute.isProductDetail = substitute.intent.getBooleanExtra("isProductDetail", substitute.isProductDetail)
    substitute.bizType = substitute.intent.getIntExtra("bizType", substitute.bizType)
    substitute.hitVirtualZeroDeposit = substitute.intent.getBooleanExtra("hitVirtualZeroDeposit", substitute.hitVirtualZeroDeposit)
  }
}
