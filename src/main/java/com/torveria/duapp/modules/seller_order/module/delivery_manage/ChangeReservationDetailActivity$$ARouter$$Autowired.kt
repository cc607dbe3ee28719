package com.torveria.duapp.modules.seller_order.module.delivery_manage

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the @Autowired fields of [ChangeReservationDetailActivity] from its intent extras, as the router's injector does
 * for every routed screen; a missing extra keeps the field's current value.
 */
class `ChangeReservationDetailActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as ChangeReservationDetailActivity
    val intent = substitute.intent
    substitute.eaNo = intent.getStringExtra("eaNo") ?: substitute.eaNo
  }
}
