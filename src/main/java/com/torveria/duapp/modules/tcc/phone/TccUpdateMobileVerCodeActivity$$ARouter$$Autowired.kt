/*
 * Copies phoneNumber and countryCode from the launching intent into
 * TccUpdateMobileVerCodeActivity; each field keeps its current value when its extra is absent.
 */
package com.torveria.duapp.modules.tcc.phone

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `TccUpdateMobileVerCodeActivity$$ARouter$$Autowired`() : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        `object` as TccUpdateMobileVerCodeActivity
        // With no extras, the safe call yields null and the elvis keeps the existing phoneNumber.
        `object`.phoneNumber = `object`.intent.extras?.getString("phoneNumber", `object`.phoneNumber) ?: `object`.phoneNumber
        // When the extra is absent, the current value, 86 by default, is kept.
        `object`.countryCode = `object`.intent.getIntExtra("countryCode", `object`.countryCode)
    }
}
