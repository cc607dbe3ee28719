package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's injector for BillDetailActivity's @Autowired fields (the router loads it by this name): an extra that
 * the intent holds replaces the field, a missing one leaves the field as it is.
 */
class `BillDetailActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as BillDetailActivity
        val extras = substitute.intent.extras ?: return
        substitute.fundChannelCode = extras.getString("fundChannelCode", substitute.fundChannelCode)
        if (extras.containsKey("year")) substitute.year = extras.getInt("year")
        if (extras.containsKey("month")) substitute.month = extras.getInt("month")
    }
}
