package com.torveria.duapp.modules.depositv2.module.apply

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the @Autowired fields of [InsureSellProtocolActivity] from its intent extras, as the router's injector does
 * for every routed screen; a missing extra keeps the field's current value.
 */
class `InsureSellProtocolActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as InsureSellProtocolActivity
    val intent = substitute.intent
    substitute.protocolUrl = intent.getStringExtra("protocolUrl") ?: substitute.protocolUrl
  }
}
