package com.torveria.duapp.modules.depositv2.module.delivery

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the @Autowired fields of [DepositAppointPickUpActivity] from its intent extras, as the router's injector does
 * for every routed screen; a missing extra keeps the field's current value.
 */
class `DepositAppointPickUpActivity$$ARouter$$Autowired` : ISyringe {
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun inject(target: Any) {
    val substitute = target as DepositAppointPickUpActivity
    val intent = substitute.intent
    substitute.fsNoList = intent.getSerializableExtra("fsNoList") as? ArrayList<String> ?: substitute.fsNoList
    substitute.fsNoListStr = intent.getStringExtra("fsNoListStr") ?: substitute.fsNoListStr
    substitute.sourceName = intent.getStringExtra("sourceName") ?: substitute.sourceName
  }
}
