/*
 * Copies route extras into the page's three fields on injection, each keeping its current value
 * when the extras bundle is null or the key is absent.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RealNameAuthenticationActivityV2$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as RealNameAuthenticationActivityV2
        substitute.title = if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString("title", substitute.title)
        // sceneType is read from the "wbCloudSceneType" extra, not from a key named sceneType.
        substitute.sceneType = if (substitute.intent.extras == null) substitute.sceneType else substitute.intent.extras!!.getString("wbCloudSceneType", substitute.sceneType)
        substitute.sourceName = if (substitute.intent.extras == null) substitute.sourceName else substitute.intent.extras!!.getString("sourceName", substitute.sourceName)
    }
}
