package com.torveria.duapp.modules.mall_seller.merchant.info.module.intelligence

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the @Autowired fields of [MerchantIntelligenceActivity] from its intent extras, as the
 * router's injector does for every routed screen; a missing extra keeps the field's current value.
 */
class `MerchantIntelligenceActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as MerchantIntelligenceActivity
    val intent = substitute.intent
    substitute.merchantIdCard = intent.getStringExtra("merchantIdCard") ?: substitute.merchantIdCard
    substitute.orderNo = intent.getStringExtra("orderNo") ?: substitute.orderNo
    substitute.merchantId = intent.getStringExtra("merchantId") ?: substitute.merchantId
    substitute.skuCategory = intent.getStringExtra("skuCategory") ?: substitute.skuCategory
    substitute.brandId = intent.getStringExtra("brandId") ?: substitute.brandId
    substitute.spuId = intent.getLongExtra("spuId", substitute.spuId)
    substitute.invNo = intent.getStringExtra("invNo") ?: substitute.invNo
    substitute.bidType = intent.getIntExtra("bidType", substitute.bidType ?: 0)
  }
}
