/*
 * Click handler for the failed-result pay button that closes the page through finishPage. It
 * ignores taps within 500 ms of the last accepted one, and reports every tap to the click-tracking
 * helper, whether ignored or not.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class FailedStatusClickListener(
    private val activity: TransApplyResultActivity
) : View.OnClickListener {
    private var lastClickTime = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        activity.finishPage()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
