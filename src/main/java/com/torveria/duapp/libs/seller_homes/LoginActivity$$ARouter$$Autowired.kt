/*
 * Fills LoginActivity's groupId from its launch intent; the target must be a LoginActivity,
 * because any other object fails the cast before anything is set.
 */
package com.torveria.duapp.libs.seller_homes

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: LoginActivity = target as LoginActivity
        val intent = substitute.intent
        // Absent extras or a missing key keep the current groupId.
        substitute.groupId = intent.extras?.getString("groupId", substitute.groupId) ?: substitute.groupId
    }
}
