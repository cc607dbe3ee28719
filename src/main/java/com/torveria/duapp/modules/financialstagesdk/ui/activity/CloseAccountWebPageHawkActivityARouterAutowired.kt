/*
 * Fills the activity's @Autowired fields from its launch intent extras. When extras exist, each
 * field takes the extra with its own name and otherwise keeps its current value. So source stays
 * "Setting" when no "source" extra is sent.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CloseAccountWebPageHawkActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is not this activity.
        val substitute = target as CloseAccountWebPageHawkActivity
        substitute.controllerTitle = if (substitute.intent.extras == null) substitute.controllerTitle else substitute.intent.extras!!.getString("controllerTitle", substitute.controllerTitle)
        substitute.source = if (substitute.intent.extras == null) substitute.source else substitute.intent.extras!!.getString("source", substitute.source)
    }
}
