/*
 * Copies the `source`, `sceneType` and `verifyToken` intent extras into the
 * ExtractRestrictActivity given to inject. An absent key or absent extras bundle leaves that
 * field's current value in place.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExtractRestrictActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ExtractRestrictActivity
        // The field is passed as the default so a missing key keeps it, and the elvis does the
        // same when the whole extras bundle is null.
        substitute.source = substitute.intent.extras?.getString("source", substitute.source) ?: substitute.source
        substitute.sceneType = substitute.intent.extras?.getString("sceneType", substitute.sceneType) ?: substitute.sceneType
        substitute.verifyToken = substitute.intent.extras?.getString("verifyToken", substitute.verifyToken) ?: substitute.verifyToken
    }
}
