/*
 * Opens the activity's year picker with currentYear preselected and ignores taps that arrive
 * within 500 ms of the last accepted one. If no load has succeeded yet, yearPicker is null and a
 * tap does nothing. Every tap is still reported to the analytics helper.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class AllBillActivityThrottledClickListener(private val activity: AllBillActivity) : View.OnClickListener {
    /**
     * Each instance keeps its own timestamp, so every listener instance set by a successful load
     * starts with no throttle.
     */
    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Ignore clicks within 500 ms of the last handled one
        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // yearValues is built around currentYear on every success, so indexOf finds it there; -1
        // would only result if the lists were out of step with currentYear.
        activity.yearPicker?.setSelectedOption1(activity.yearValues.indexOf(activity.currentYear))
        activity.yearPicker?.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
