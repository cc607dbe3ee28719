/*
 * Copies the "productCode" intent extra into AliPasswordFreePaySettingActivity.productCode during
 * injection. If there are no extras, or the key is missing, the field keeps the value it already
 * had.
 */
package com.torveria.duapp.modules.pay.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AliPasswordFreePaySettingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is handed any object other than this activity.
    val substitute = target as AliPasswordFreePaySettingActivity

    val fieldProductCode = "productCode"
    if (substitute.intent.extras == null) {
      val defaultValue : String? = substitute.productCode
      substitute.productCode = defaultValue
    } else
      substitute.productCode = substitute.intent.extras!!.getString(fieldProductCode, substitute.productCode)
  }
}
