/*
 * Debounces clicks: a click within delayMillis of the last accepted one is dropped, and every
 * click, dropped or not, is still reported to analytics tracking.
 */
package com.torveria.duapp.libs.seller_homes.common.extension

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 防抖点击监听
 */
class ThrottledClickListener(
    private val delayMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val currentTime = SystemClock.elapsedRealtime()
        // Dropped clicks leave lastClickTime unchanged. With delayMillis 500 and the last
        // acceptance at 1000 ms, a click at 1300 is dropped and one at 1600 runs.
        if (currentTime - lastClickTime < delayMillis) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        v?.let { action(it) }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
