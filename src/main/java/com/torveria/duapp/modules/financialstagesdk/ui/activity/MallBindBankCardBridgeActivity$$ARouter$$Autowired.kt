package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's injector for MallBindBankCardBridgeActivity's @Autowired fields (the router loads it by this name): an extra that
 * the intent holds replaces the field, a missing one leaves the field as it is.
 */
class `MallBindBankCardBridgeActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as MallBindBankCardBridgeActivity
        val extras = substitute.intent.extras ?: return
        substitute.extraInfoModelJsonStr = extras.getString("extraInfoModelJsonStr", substitute.extraInfoModelJsonStr)
        substitute.targetPath = extras.getString("targetPath", substitute.targetPath)
        substitute.mergePayAbValue = extras.getString("mergePayAbValue", substitute.mergePayAbValue)
    }
}
