/*
 * Turns each completed load record into a face-auth duration event on the mall BM channel and an
 * info log line. Both carry the total duration and the prepare, request and layout phases.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import app.log2.AppLogger
import com.torveria.duapp.libs.bpm.BM
import finance.LoadRecorder
import finance.LoadRecorder.LoadRecord

class FaceAuthTimingReporter : LoadRecorder() {
    override fun onRecorded(record: LoadRecord) {
        // The total duration and cache flag go as direct arguments. The three phase durations are
        // converted to strings for the extra map.
        BM.mall().logWithDuration(
            "mall_finance_face_auth",
            record.allDuration,
            record.isCache,
            mapOf(
                "prepareDuration" to record.prepareDuration.toString(),
                "requestDuration" to record.requestDuration.toString(),
                "layoutDuration" to record.layoutDuration.toString()
            )
        )
        AppLogger.info(
            "allDuration = " + record.allDuration + " prepareDuration = " + record.prepareDuration
                    + " requestDuration = " + record.requestDuration
                    + " layoutDuration = " + record.layoutDuration
        )
    }
}
