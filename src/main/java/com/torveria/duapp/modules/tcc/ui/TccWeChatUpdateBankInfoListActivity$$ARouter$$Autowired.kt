package com.torveria.duapp.modules.tcc.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Injects the route's extras into the bank change records page: which account's records it lists. */
class `TccWeChatUpdateBankInfoListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TccWeChatUpdateBankInfoListActivity
    // When there are no extras, or the key is absent, the field keeps its current value.
    substitute.applyType = if (null == substitute.intent.extras) substitute.applyType else substitute.intent.extras!!.getString("applyType",
        substitute.applyType)
  }
}
