/*
 * Injects route extras into SupplyInfoActivity. inject casts the target to that class, so any
 * other type throws, and copies the string extra extraInfoModelJsonStr into extraInfoModelJson.
 * The current value is kept when the intent has no extras or lacks that key.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SupplyInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: SupplyInfoActivity = target as SupplyInfoActivity
    val extras = substitute.intent.extras
    substitute.extraInfoModelJson = if (extras == null) substitute.extraInfoModelJson
    else extras.getString("extraInfoModelJsonStr", substitute.extraInfoModelJson)
  }
}
