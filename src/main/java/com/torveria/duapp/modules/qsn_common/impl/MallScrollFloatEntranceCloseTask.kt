/*
 * Suspending task, invoked as an extension on a coroutine scope, that asks QsnFacade to close the
 * question result for the model's ruleId.
 */
package com.torveria.duapp.modules.qsn_common.impl

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultH5Model
import com.torveria.duapp.modules.qsn_common.net.QsnFacade
import kotlinx.coroutines.CoroutineScope

internal class MallScrollFloatEntranceCloseTask(val model: QsnTriggerResultH5Model) {
    suspend operator fun CoroutineScope.invoke() {
        QsnFacade.closeQuestionResult(model.ruleId)
    }
}
