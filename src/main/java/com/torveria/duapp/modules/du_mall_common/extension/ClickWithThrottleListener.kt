/*
 * A click listener that drops clicks arriving within throttleMillis of the last accepted one and
 * runs the action only for accepted clicks on a non-null view. Every click, accepted or dropped,
 * is reported to the Sensors Data auto-track helper.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ClickWithThrottleListener(
    private val throttleMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val currentClickTime = SystemClock.elapsedRealtime()
        // elapsedRealtime is monotonic, so wall-clock changes cannot open or close the window.
        // With throttleMillis 500 and the last accepted click at 1000, a click at 1300 is dropped
        // and leaves the window where it was, while a click at 1600 passes.
        if (currentClickTime - lastClickTime < throttleMillis) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // The time is already recorded here, so a click with a null view still starts a new window
        // even though no action runs.
        v?.let {
            action.invoke(it)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
