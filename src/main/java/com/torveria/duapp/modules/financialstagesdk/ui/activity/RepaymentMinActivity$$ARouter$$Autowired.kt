/*
 * Copies route extras from the activity's launch intent into its @Autowired fields when the router
 * injects a RepaymentMinActivity target, and any extra that is absent leaves the field's current
 * value in place.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RepaymentMinActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RepaymentMinActivity

        // The field's current value is the fallback, so an intent without "month" or "year" leaves
        // the field at the activity's initial 0.
        substitute.month = substitute.intent.getIntExtra("month", substitute.month!!)

        substitute.year = substitute.intent.getIntExtra("year", substitute.year!!)

        // The String extras are read only when the intent carries a Bundle; with no Bundle every
        // String field keeps its value.
        substitute.fundChannelCode =
            if (null == substitute.intent.extras) substitute.fundChannelCode else substitute.intent.extras!!.getString(
                "fundChannelCode",
                substitute.fundChannelCode
            )

        substitute.marketingInfo =
            if (null == substitute.intent.extras) substitute.marketingInfo else substitute.intent.extras!!.getString(
                "marketingInfo",
                substitute.marketingInfo
            )

        substitute.repayType =
            if (null == substitute.intent.extras) substitute.repayType else substitute.intent.extras!!.getString(
                "repayType",
                substitute.repayType
            )

        substitute.pageSource =
            if (null == substitute.intent.extras) substitute.pageSource else substitute.intent.extras!!.getString(
                "pageSource",
                substitute.pageSource
            )
    }
}
