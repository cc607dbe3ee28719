/*
 * Copies the launching intent's extras into the @Autowired fields of
 * SelectRealNameVerifyWayActivity when ARouter calls inject. Each field keeps its current value
 * when its key is missing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectRealNameVerifyWayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not this activity throws a ClassCastException.
        val substitute = target as SelectRealNameVerifyWayActivity
        val bundle_get_t = substitute.intent.extras
        // Reads key "name". A missing key or a stored null keeps the field's default "".
        substitute.userName = bundle_get_t?.getString("name", substitute.userName)?: substitute.userName
        substitute.certNo = bundle_get_t?.getString("certNo", substitute.certNo)?: substitute.certNo
        // The int fields read straight from the intent, and a missing key keeps the current
        // default.
        substitute.bindBankCardScene = substitute.intent.getIntExtra("bindBankCardScene", substitute.bindBankCardScene)
        substitute.verifyPolicyTypeId = substitute.intent.getIntExtra("verifyPolicyTypeId", substitute.verifyPolicyTypeId)
        substitute.liveTypeId = bundle_get_t?.getString("liveTypeId", substitute.liveTypeId)?: substitute.liveTypeId
    }
}
