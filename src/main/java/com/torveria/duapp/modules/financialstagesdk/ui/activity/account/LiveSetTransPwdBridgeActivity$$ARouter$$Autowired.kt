/*
 * Copies the "wbCloudSceneType" intent extra into LiveSetTransPwdBridgeActivity when
 * ARouter.inject runs on it. A missing extras bundle or key, or a null value under the key, leaves
 * the field as it was, empty by default.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LiveSetTransPwdBridgeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: LiveSetTransPwdBridgeActivity = `object` as LiveSetTransPwdBridgeActivity
        target.wbCloudSceneType = target.intent.extras?.getString(
            "wbCloudSceneType", target.wbCloudSceneType
        ) ?: target.wbCloudSceneType
    }
}
