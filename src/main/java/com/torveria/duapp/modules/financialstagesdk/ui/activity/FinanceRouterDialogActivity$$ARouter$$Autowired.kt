/*
 * Copies launch-intent extras into the four string fields of a FinanceRouterDialogActivity when
 * ARouter injects it. Each field is read with its current value as the default, so it keeps that
 * value when the intent has no extras bundle or the key is absent.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FinanceRouterDialogActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any other object.
        val substitute = target as FinanceRouterDialogActivity
        substitute.typeCode =
            if (substitute.intent.extras == null) substitute.typeCode else substitute.intent.extras!!
                .getString("typeCode", substitute.typeCode)
        substitute.marketingInfo =
            if (substitute.intent.extras == null) substitute.marketingInfo else substitute.intent.extras!!
                .getString("marketingInfo", substitute.marketingInfo)
        // The bundle key is "finance_entrance", not the field name, matching the name given in the
        // field's @Autowired annotation.
        substitute.financeEntrance =
            if (substitute.intent.extras == null) substitute.financeEntrance else substitute.intent.extras!!
                .getString("finance_entrance", substitute.financeEntrance)
        substitute.extraInfoModelJsonStr =
            if (substitute.intent.extras == null) substitute.extraInfoModelJsonStr else substitute.intent.extras!!
                .getString("extraInfoModelJsonStr", substitute.extraInfoModelJsonStr)
    }
}
