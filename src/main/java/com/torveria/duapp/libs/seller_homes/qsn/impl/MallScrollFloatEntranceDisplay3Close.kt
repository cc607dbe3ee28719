/*
 * Suspending close step that passes the H5 model's ruleId, as the question id, to
 * QsnFacade.closeQuestionResult, so it must be called from a coroutine.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultH5Model
import com.torveria.duapp.libs.seller_homes.qsn.net.QsnFacade

class MallScrollFloatEntranceDisplay3Close(model: QsnTriggerResultH5Model) {
    private val model = model
    suspend fun close() {
        val questionId = model.ruleId
        QsnFacade.closeQuestionResult(questionId)
    }
}
