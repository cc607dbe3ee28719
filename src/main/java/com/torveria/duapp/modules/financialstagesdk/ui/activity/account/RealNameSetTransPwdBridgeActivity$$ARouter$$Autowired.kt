/*
 * Fills three fields of RealNameSetTransPwdBridgeActivity from intent extras when ARouter.inject
 * runs on it. A missing key or null value keeps each field's default, so aliPayTypeId stays "0"
 * and the other two stay empty.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RealNameSetTransPwdBridgeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: RealNameSetTransPwdBridgeActivity = `object` as RealNameSetTransPwdBridgeActivity
        target.title = target.intent.extras?.getString(
            "title", target.title
        ) ?: target.title
        target.aliPayTypeId = target.intent.extras?.getString(
            "aliPayTypeId", target.aliPayTypeId
        ) ?: target.aliPayTypeId
        // The extra key is "wbCloudSceneType" even though the field is named cloudSceneType, so
        // callers must put the value under that key.
        target.cloudSceneType = target.intent.extras?.getString(
            "wbCloudSceneType", target.cloudSceneType
        ) ?: target.cloudSceneType
    }
}
