/*
 * Runs a trigger fetch, with a time limit when one is set, then maps the request's result model to
 * a final state: a model that does not match dismisses the trigger, and one that matches goes on
 * to triggerEntrance.
 */
package com.torveria.duapp.libs.seller_homes.qsn

import kotlinx.coroutines.withTimeoutOrNull
import app.log2.AppLogger
import app.utils.QsnLogUtil
import app.qsn.track.QsnTrackParams
import app.seller.trigger.TriggerRequest
import app.seller.trigger.TriggerState

suspend fun triggerEventDeferred(
    eventType: Int,
    trackParams: QsnTrackParams,
    trigger: TriggerRequest
): TriggerState {
    AppLogger.tag("QsnLogger").info("triggerEvent launched ${trigger.describe()}")
    // A timeoutMillis of zero or below waits with no limit; otherwise running out of time yields
    // Expired.
    val result = if (trackParams.timeoutMillis <= 0) {
        QsnHelper2.fetchTriggerEvent(eventType, trackParams, trigger)
    } else {
        // 只等待timestamp时间，超过就返回null了
        withTimeoutOrNull(trackParams.timeoutMillis) {
            QsnHelper2.fetchTriggerEvent(eventType, trackParams, trigger)
        } ?: TriggerState.Expired.INSTANCE
    }
    // Without a result model the fetch's own state is returned, which includes Expired after a
    // timeout.
    val resultModel = trigger.mResultModel ?: return result
    if (!resultModel.isMatch) {
        QsnLogUtil.log("fetchTriggerResult, is not Hit")
        return TriggerState.Dismissed.INSTANCE
    }
    return QsnHelper2.triggerEntrance(trigger, trackParams, resultModel)
}
