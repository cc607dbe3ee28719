/*
 * Copies the "accountType" string extra from the launching intent into a
 * CommunityCashBillListActivity during ARouter injection.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommunityCashBillListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CommunityCashBillListActivity
        // With no extras or no such key, accountType keeps its default, the COMMUNITY_CASH type.
        substitute.accountType = if (null == substitute.intent.extras) substitute.accountType else substitute.intent.extras!!.getString("accountType", substitute.accountType)
    }
}
