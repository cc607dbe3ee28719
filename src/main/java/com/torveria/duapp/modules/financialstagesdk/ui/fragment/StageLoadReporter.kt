/*
 * Reports each finished load of the finance additional-information stage. It logs the total
 * duration and cache flag with BM under a fixed scene id, with the prepare, request and layout
 * durations attached. It then writes all four durations to AppLogger.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import app.log2.AppLogger
import com.torveria.duapp.libs.bpm.BM
import finance.LoadRecorder

class StageLoadReporter : LoadRecorder() {

    override fun onRecorded(lr: LoadRecorder.LoadRecord) {

        val sid = "mall_finance_additional_info"

        // The three phase durations go in the extra map as strings, while allDuration and isCache
        // are passed to logWithDuration as separate arguments.
        val map = mapOf<String,String>(
            "prepareDuration" to "${lr.prepareDuration}",
            "requestDuration" to "${lr.requestDuration}",
            "layoutDuration" to "${lr.layoutDuration}"
        )
        BM.mall().logWithDuration(sid,lr.allDuration,lr.isCache,map)


        // The log line repeats every duration but leaves out the cache flag.
        AppLogger.info(
            "allDuration = ${lr.allDuration}" +
                    " prepareDuration = ${lr.prepareDuration}" +
                    " requestDuration = ${lr.requestDuration}" +
                    " layoutDuration = ${lr.layoutDuration}"
        )
    }
}
