package com.torveria.duapp.modules.financialstagesdk.cashloan.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's injector for ClConsumerApplyAuthActivity's @Autowired fields (the router loads it by this name): an extra that
 * the intent holds replaces the field, a missing one leaves the field as it is.
 */
class `ClConsumerApplyAuthActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as ClConsumerApplyAuthActivity
        val extras = substitute.intent.extras ?: return
        substitute.financeEntrance = extras.getString("finance_entrance", substitute.financeEntrance)
        substitute.pushTaskId = extras.getString("push_task_id", substitute.pushTaskId)
        substitute.sceneType = extras.getString("sceneType", substitute.sceneType)
        substitute.paramsExtString = extras.getString("paramsExtString", substitute.paramsExtString)
        substitute.themeExtString = extras.getString("themeExtString", substitute.themeExtString)
        substitute.financeFloating = extras.getBoolean("isFinanceFloating", substitute.financeFloating)
        substitute.extraInfoModelJsonStr = extras.getString("extraInfoModelJsonStr", substitute.extraInfoModelJsonStr)
    }
}
