/*
 * Fills FinanceBindAlipayAccountBridgeActivity's marketingInfo from the launching intent's
 * "marketingInfo" string extra when ARouter injects it. If the intent has no extras or no such
 * key, the field keeps its current value.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `FinanceBindAlipayAccountBridgeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService?=null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other object.
        val substitute = target as FinanceBindAlipayAccountBridgeActivity
        substitute.marketingInfo = if (substitute.getIntent().getExtras() == null) substitute.marketingInfo else substitute.getIntent().getExtras()!!.getString("marketingInfo", substitute.marketingInfo)
    }
}
