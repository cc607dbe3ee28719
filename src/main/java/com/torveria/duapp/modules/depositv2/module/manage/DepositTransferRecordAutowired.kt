/*
 * Copies the long skuId extra from the target activity's intent into its field. When the extra is
 * missing, the field keeps its current value as the default.
 */
package com.torveria.duapp.modules.depositv2.module.manage

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired fields of [DepositTransferRecordActivity] from its intent extras.
 */
class `DepositTransferRecordActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // A target of any other type throws ClassCastException.
    val substitute = target as DepositTransferRecordActivity
    substitute.skuId = substitute.getIntent().getLongExtra("skuId", substitute.skuId)
  }
}
