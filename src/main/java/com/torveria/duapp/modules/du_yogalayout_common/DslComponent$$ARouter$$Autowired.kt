/*
 * Copies the financeEntrance and sourcePage intent extras onto a DslComponent for ARouter
 * autowiring. Each field keeps its current value when the intent has no extras. Because
 * Bundle.getString is given a default, the field is also kept when the key is missing.
 */
package com.torveria.duapp.modules.du_yogalayout_common

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DslComponent$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a DslComponent; any other type fails this cast with a
        // ClassCastException.
        val substitute = target as DslComponent
        substitute.financeEntrance = if (substitute.getIntent().extras == null) substitute.financeEntrance else substitute.getIntent().extras!!.getString("financeEntrance", substitute.financeEntrance)
        substitute.sourcePage = if (substitute.getIntent().extras == null) substitute.sourcePage else substitute.getIntent().extras!!.getString("sourcePage", substitute.sourcePage)
    }
}
