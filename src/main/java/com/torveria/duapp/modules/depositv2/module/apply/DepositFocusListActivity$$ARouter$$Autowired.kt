package com.torveria.duapp.modules.depositv2.module.apply

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the @Autowired fields of [DepositFocusListActivity] from its intent extras, as the router's injector does
 * for every routed screen; a missing extra keeps the field's current value.
 */
class `DepositFocusListActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as DepositFocusListActivity
    val intent = substitute.intent
    substitute.source = intent.getStringExtra("source") ?: substitute.source
  }
}
