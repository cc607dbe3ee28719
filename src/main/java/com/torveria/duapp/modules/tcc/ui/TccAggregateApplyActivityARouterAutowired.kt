/*
 * Copies the four route extras into the activity's fields. The two strings are read only when an
 * extras bundle exists, and the two booleans are read with getBooleanExtra. In every case the
 * field's current value is the default, so an absent key leaves the field unchanged.
 */
package com.torveria.duapp.modules.tcc.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TccAggregateApplyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the injected object is not this activity.
        val substitute = `object` as TccAggregateApplyActivity
        substitute.applyType =
            if (substitute.intent.extras == null) substitute.applyType else substitute.intent.extras!!.getString(
                "applyType",
                substitute.applyType
            )
        substitute.showResultPage =
            substitute.intent.getBooleanExtra("showResultPage", substitute.showResultPage)
        // The extra key "isModify" is written to the field named modify.
        substitute.modify = substitute.intent.getBooleanExtra("isModify", substitute.modify)
        substitute.source =
            if (substitute.intent.extras == null) substitute.source else substitute.intent.extras!!.getString(
                "source",
                substitute.source
            )
    }
}
