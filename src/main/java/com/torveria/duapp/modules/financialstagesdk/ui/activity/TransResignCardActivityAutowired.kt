/*
 * Fills TransResignCardActivity's route fields from its launch intent, reading one string extra
 * for each field under the same key. A field is overwritten only when the extras bundle exists and
 * holds a non-null string for its key. Otherwise it keeps its current value, so businessCode keeps
 * its declared default and the others stay null.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter finds this injector by a name formed from the target class plus the $$ARouter$$Autowired
 * suffix.
 */
class `TransResignCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast requires the target to be this activity, and any other object throws
        // ClassCastException.
        val substitute : TransResignCardActivity = target as TransResignCardActivity
        // The current value is passed as getString's default for a missing key, and the elvis
        // keeps it when there is no extras bundle.
        substitute.cardId = substitute.getIntent().getExtras()?.getString("cardId",substitute.cardId) ?:
            substitute.cardId
        substitute.orderId = substitute.getIntent().getExtras()?.getString("orderId",substitute.orderId) ?:
            substitute.orderId
        substitute.businessCode = substitute.getIntent().getExtras()?.getString("businessCode",substitute.businessCode) ?:
            substitute.businessCode
        substitute.cardType = substitute.getIntent().getExtras()?.getString("cardType",substitute.cardType) ?:
            substitute.cardType
        substitute.channelCode = substitute.getIntent().getExtras()?.getString("channelCode",substitute.channelCode) ?:
            substitute.channelCode
        substitute.source = substitute.getIntent().getExtras()?.getString("source",substitute.source) ?:
            substitute.source
        substitute.secondSource = substitute.getIntent().getExtras()?.getString("secondSource",substitute.secondSource) ?:
            substitute.secondSource
        substitute.cardSignType = substitute.getIntent().getExtras()?.getString("cardSignType",substitute.cardSignType) ?:
            substitute.cardSignType
        substitute.bankRouteBusinessScene = substitute.getIntent().getExtras()?.getString("bankRouteBusinessScene",substitute.bankRouteBusinessScene) ?:
            substitute.bankRouteBusinessScene
    }
}
