/*
 * Copies the adjustmentNo extra from the launching intent into a DepositOwnerAdjustDetailActivity
 * when inject runs. Any other target type makes the cast throw ClassCastException.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DepositOwnerAdjustDetailActivity$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: DepositOwnerAdjustDetailActivity = target as DepositOwnerAdjustDetailActivity
    // Both fallbacks keep the field's current value: getString's default covers a missing key, and
    // the elvis covers null extras.
    substitute.adjustmentNo = substitute.intent.extras?.getString("adjustmentNo", substitute.adjustmentNo) ?: substitute.adjustmentNo
  }
}
