/*
 * Fills the activity's productName and source from the extras of its launching intent when ARouter
 * injects it.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CloseAccountWebPageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The target is cast without a check, so passing any other object throws ClassCastException.
     */
    override fun inject(target: Any) {
        this.serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val closeAccountWebPageActivity = target as CloseAccountWebPageActivity
        // Each field keeps its current value when extras are absent or the key maps to null. For
        // example, with no "source" extra, source stays "Setting".
        closeAccountWebPageActivity.productName =
            closeAccountWebPageActivity.intent.extras?.getString(
                "productName",
                closeAccountWebPageActivity.productName
            )
                ?: closeAccountWebPageActivity.productName
        closeAccountWebPageActivity.source =
            closeAccountWebPageActivity.intent.extras?.getString(
                "source", closeAccountWebPageActivity.source
            )
                ?: closeAccountWebPageActivity.source
    }
}
