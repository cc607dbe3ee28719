/*
 * Fills the dialog activity's launch fields from its intent when ARouter injects it. Each field
 * passes its own current value as the default, so a missing key leaves that field unchanged; two
 * Int fields use getIntExtra and four String fields read the extras Bundle.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this injector by the activity's class name plus "$$ARouter$$Autowired"
class `FinanceStageDialogActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target that is not a
        // FinanceStageDialogActivity.
        val substitute = target as FinanceStageDialogActivity
        substitute.installmentNum =
            substitute.intent.getIntExtra("year", substitute.installmentNum)
        substitute.repaymentId = substitute.intent.getIntExtra("month", substitute.repaymentId)
        // Checking extras for null first keeps extras!! from throwing, and Bundle.getString
        // returns the default when the key is absent; the three fields below follow the same
        // pattern.
        substitute.fromPage =
            if (null == substitute.intent.extras) substitute.fromPage else substitute.intent.extras!!.getString(
                "fundChannelCode",
                substitute.fromPage
            )
        substitute.financeEntrance =
            if (null == substitute.intent.extras) substitute.financeEntrance else substitute.intent.extras!!.getString(
                "finance_entrance",
                substitute.financeEntrance
            )
        substitute.bizSource =
            if (null == substitute.intent.extras) substitute.bizSource else substitute.intent.extras!!.getString(
                "popWindowStr",
                substitute.bizSource
            )
        substitute.spmSource =
            if (null == substitute.intent.extras) substitute.spmSource else substitute.intent.extras!!.getString(
                "pageSource",
                substitute.spmSource
            )
    }
}
