/*
 * Copies the "protocolInfo" string extra from the launching intent into
 * DistributionServiceProtocolActivity.protocolInfo. The current value is kept when the intent has
 * no extras or lacks that key, and any other target type fails the cast.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DistributionServiceProtocolActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DistributionServiceProtocolActivity
        substitute.protocolInfo =
            if (substitute.intent.extras == null) substitute.protocolInfo else substitute.intent.extras!!
                .getString("protocolInfo", substitute.protocolInfo)
    }

}
