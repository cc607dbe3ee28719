/*
 * Fills RepaymentActivity's routed fields from its launch intent. Each field's current value is
 * used as the default when its extra is absent. Year and month are read as Int extras, so their
 * fields must be non-null when this runs.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RepaymentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter
            .getInstance()
            .navigation(SerializationService::class.java);
        // Throws a ClassCastException if target is not a RepaymentActivity.
        val substitute = target as RepaymentActivity
        substitute.month = substitute.intent.getIntExtra("month", substitute.month!!)
        substitute.year = substitute.intent.getIntExtra("year", substitute.year!!)
        // String extras are read only when the intent has an extras bundle; otherwise the field
        // keeps its value.
        substitute.fundChannelCode = if (null == substitute.intent.extras) substitute.fundChannelCode else substitute.intent.extras!!.getString("fundChannelCode", substitute.fundChannelCode)
        substitute.isOnlyInstallment = substitute.intent.getBooleanExtra("isOnlyInstallment", substitute.isOnlyInstallment)
        substitute.marketingInfo = if (null == substitute.intent.extras) substitute.marketingInfo else substitute.intent.extras!!.getString("marketingInfo", substitute.marketingInfo)
    }
}
