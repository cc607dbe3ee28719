/*
 * Copies the submitData and extraInfo strings from the launching intent's extras into
 * FsInstallmentOpenSubmitBridgeActivity's fields, acting as ARouter's ISyringe injector.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `FsInstallmentOpenSubmitBridgeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as FsInstallmentOpenSubmitBridgeActivity
    // If there are no extras, or the key is missing, the field keeps its current value, because
    // getString returns the supplied default in that case.
    substitute.submitData = if (substitute.intent.extras == null) substitute.submitData else (substitute.intent.extras!!.getString("submitData", substitute.submitData)) 
    substitute.extraInfo = if (substitute.intent.extras == null) substitute.extraInfo else (substitute.intent.extras!!.getString("extraInfo", substitute.extraInfo)) 
  }
}
