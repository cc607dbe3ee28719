package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's injector for UpdateAuthActivity's @Autowired fields (the router loads it by this name): an extra that
 * the intent holds replaces the field, a missing one leaves the field as it is.
 */
class `UpdateAuthActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as UpdateAuthActivity
        val extras = substitute.intent.extras ?: return
        substitute.ocrType = extras.getString("type", substitute.ocrType)
        substitute.financeSource = extras.getString("financeSource", substitute.financeSource)
        substitute.financeEntrance = extras.getString("financeEntrance", substitute.financeEntrance)
        substitute.needFace = extras.getBoolean("needFace", substitute.needFace)
        substitute.financeFloating = extras.getBoolean("isFinanceFloating", substitute.financeFloating)
        substitute.extraInfoModelJson = extras.getString("extraInfoModelJsonStr", substitute.extraInfoModelJson)
        substitute.processEngineInfo = extras.getParcelable("processEngineInfo") ?: substitute.processEngineInfo
    }
}
