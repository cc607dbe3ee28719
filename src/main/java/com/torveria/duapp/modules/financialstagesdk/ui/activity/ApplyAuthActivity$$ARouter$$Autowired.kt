package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter's injector for ApplyAuthActivity's @Autowired fields (the router loads it by this name): an extra that
 * the intent holds replaces the field, a missing one leaves the field as it is.
 */
class `ApplyAuthActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as ApplyAuthActivity
        val extras = substitute.intent.extras ?: return
        substitute.financeEntrance = extras.getString("finance_entrance", substitute.financeEntrance)
        substitute.pushTaskId = extras.getString("push_task_id", substitute.pushTaskId)
        substitute.currentStep = extras.getInt("currentStep", substitute.currentStep)
        substitute.extraInfoModelJsonStr = extras.getString("extraInfoModelJsonStr", substitute.extraInfoModelJsonStr)
    }
}
