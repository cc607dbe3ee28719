/*
 * Copies the intent extras "source", "isProductDetail" and "applySuccess" into the activity. The
 * first two keep the field's current value when the extra is absent; applySuccess becomes null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MerchantApplySuccessActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not MerchantApplySuccessActivity throws ClassCastException here.
    val substitute = target as MerchantApplySuccessActivity
    substitute.source = substitute.intent.getIntExtra("source", substitute.source)
    substitute.isProductDetail = substitute.intent.getBooleanExtra("isProductDetail", substitute.isProductDetail)
    substitute.applySuccess = substitute.intent.getParcelableExtra("applySuccess")
  }
}
