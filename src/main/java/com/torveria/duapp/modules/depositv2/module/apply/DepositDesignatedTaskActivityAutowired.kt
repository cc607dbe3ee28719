/*
 * Copies the "taskId" and "taskType" intent extras into the activity's fields. The current field
 * values, 0 by default, are kept whenever an extra is missing.
 */
package com.torveria.duapp.modules.depositv2.module.apply

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DepositDesignatedTaskActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Throws ClassCastException if the target is not this activity.
        val substitute = target as DepositDesignatedTaskActivity
        substitute.taskId =
            substitute.intent.getLongExtra("taskId", substitute.taskId)
        substitute.taskType =
            substitute.intent.getIntExtra("taskType", substitute.taskType)
    }
}
