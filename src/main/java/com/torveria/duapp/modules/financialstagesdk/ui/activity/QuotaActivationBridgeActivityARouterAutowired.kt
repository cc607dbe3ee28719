/*
 * ARouter injector for QuotaActivationBridgeActivity. inject casts its target to that activity and
 * copies seven string extras onto the matching fields. A field keeps its current value when the
 * intent has no extras bundle, the key is missing, or the stored value is null. It also looks up
 * the serialization service through ARouter before copying.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QuotaActivationBridgeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target other than QuotaActivationBridgeActivity fails here with ClassCastException.
    val substitute: QuotaActivationBridgeActivity = target as QuotaActivationBridgeActivity
    // Example: with no source extra, getString returns the supplied default, the current loan
    // origin; with a null extras bundle, the elvis operator keeps the field as it is.
    substitute.source= substitute.intent.extras?.getString("source",substitute.source) ?: substitute.source
    substitute.fundChannelCode= substitute.intent.extras?.getString("fundChannelCode",substitute.fundChannelCode) ?: substitute.fundChannelCode
    substitute.activeProcessNode= substitute.intent.extras?.getString("activeProcessNode",substitute.activeProcessNode) ?: substitute.activeProcessNode
    substitute.bindCardPath= substitute.intent.extras?.getString("bindCardPath",substitute.bindCardPath) ?: substitute.bindCardPath
    substitute.mergePayAbValue= substitute.intent.extras?.getString("mergePayAbValue",substitute.mergePayAbValue) ?: substitute.mergePayAbValue
    substitute.extraInfoModelJsonStr= substitute.intent.extras?.getString("extraInfoModelJsonStr",substitute.extraInfoModelJsonStr) ?: substitute.extraInfoModelJsonStr
    substitute.mergePayToken= substitute.intent.extras?.getString("mergePayToken",substitute.mergePayToken) ?: substitute.mergePayToken
  }
}
