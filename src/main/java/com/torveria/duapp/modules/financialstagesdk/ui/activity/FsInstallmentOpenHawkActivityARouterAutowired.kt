/*
 * Fills the activity's financeEntrance, extraInfoModelJsonStr and pageHeight from its launching
 * intent. Each field keeps its current value when the extra is missing; the two strings also keep
 * it when the extras bundle is null.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `FsInstallmentOpenHawkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FsInstallmentOpenHawkActivity
        // Bundle.getString with a default returns that default when the key is missing or maps to
        // null.
        substitute.financeEntrance = substitute.intent.extras?.getString("financeEntrance", substitute.financeEntrance) ?: substitute.financeEntrance
        substitute.extraInfoModelJsonStr = substitute.intent.extras?.getString("extraInfoModelJsonStr", substitute.extraInfoModelJsonStr) ?: substitute.extraInfoModelJsonStr
        // getIntExtra returns the current pageHeight, normally 0, when the extra is absent.
        substitute.pageHeight = substitute.intent.getIntExtra("pageHeight", substitute.pageHeight)
    }
}
