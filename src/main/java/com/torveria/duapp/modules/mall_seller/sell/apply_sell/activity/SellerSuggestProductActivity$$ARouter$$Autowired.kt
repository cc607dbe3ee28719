package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the @Autowired fields of [SellerSuggestProductActivity] from its intent extras, as the router's injector does
 * for every routed screen; a missing extra keeps the field's current value.
 */
class `SellerSuggestProductActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as SellerSuggestProductActivity
    val intent = substitute.intent
    substitute.selectedTabId = intent.getIntExtra("tabId", substitute.selectedTabId)
  }
}
