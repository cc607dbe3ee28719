/*
 * Copies the launching intent's "sceneType" extra into VerifyTransAndSmsActivity.cashAccountType
 * when inject runs; a target of any other type fails the cast with ClassCastException.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VerifyTransAndSmsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  @Suppress("WRONG_CONSTANT", "Duplicates")
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as com.torveria.duapp.modules.du_mall_account.ui.VerifyTransAndSmsActivity
    // With no extras the field keeps its declared default. With extras but no "sceneType" key,
    // getString returns that same current value, so the field is unchanged.
    substitute.cashAccountType = if (substitute.intent.extras == null)
            substitute.cashAccountType
            else substitute.intent.extras!!.getString("sceneType", substitute.cashAccountType)
  }
}
