package com.torveria.duapp.modules.depositv2.module.delivery_manage

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the @Autowired fields of [DepositPickUpDetailActivity] from its intent extras, as the router's injector does
 * for every routed screen; a missing extra keeps the field's current value.
 */
class `DepositPickUpDetailActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as DepositPickUpDetailActivity
    val intent = substitute.intent
    substitute.cancelPickUp = intent.getBooleanExtra("cancelPickUp", substitute.cancelPickUp)
  }
}
