/*
 * Copies the "hawkPath" and "data" string extras from the launching intent into
 * FinanceHawkDialogActivity. Each field keeps its current value when there are no extras or its
 * key is absent. performCreate triggers this through ARouter.inject before reading either field.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `FinanceHawkDialogActivity$$ARouter$$Autowired` : ISyringe {

    private  var  serializationService: SerializationService?=null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FinanceHawkDialogActivity
        substitute.hawkPath = if (substitute.getIntent().getExtras() == null) substitute.hawkPath else substitute.getIntent().getExtras()!!.getString("hawkPath", substitute.hawkPath)
        substitute.data = if (substitute.getIntent().getExtras() == null) substitute.data else substitute.getIntent().getExtras()!!.getString("data", substitute.data)
    }
}
