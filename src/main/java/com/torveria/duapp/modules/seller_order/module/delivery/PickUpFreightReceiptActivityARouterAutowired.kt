/*
 * Copies the "type" intent extra into PickUpFreightReceiptActivity.
 */
package com.torveria.duapp.modules.seller_order.module.delivery

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Generated code. Do not modify!
class `PickUpFreightReceiptActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException for any other target.
    val substitute = target as PickUpFreightReceiptActivity
    // The field's current value acts as the default: 1 unless changed beforehand.
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
  }
}
