/*
 * Copies the "wbCloudSceneType" intent extra into LiveOrRealNameActivity when ARouter.inject runs
 * on it. With no extras, no such key or a null value, the field keeps its current value, which is
 * empty by default.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LiveOrRealNameActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: LiveOrRealNameActivity = `object` as LiveOrRealNameActivity
        target.wbCloudSceneType = target.intent.extras?.getString(
            "wbCloudSceneType", target.wbCloudSceneType
        ) ?: target.wbCloudSceneType
    }
}
