/*
 * Forwards native event reports to the shared event tracker; reports are dropped when no tracker
 * is set.
 */
package com.torveria.duapp.hawk.jni

import androidx.annotation.Keep
import action.EventTrackerHolder

@Keep
class HawkCollector {
    companion object {
        @JvmStatic
        fun report(eventId: String, params: HashMap<String, String>) {
            EventTrackerHolder.tracker?.reportEvent(eventId, params)
        }
    }
}
