/*
 * Copies the "verifyToken" extra from the launching intent into SelectRealNameVerifyWayV2Activity
 * when inject runs. A missing bundle, a missing key or a null value leaves the field's current
 * value unchanged.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectRealNameVerifyWayV2Activity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any object that is not this activity.
        val target: SelectRealNameVerifyWayV2Activity = `object` as SelectRealNameVerifyWayV2Activity
        val bundle: Bundle? = target.intent.extras
        target.verifyToken =
            bundle?.getString("verifyToken", target.verifyToken) ?: target.verifyToken
    }
}
