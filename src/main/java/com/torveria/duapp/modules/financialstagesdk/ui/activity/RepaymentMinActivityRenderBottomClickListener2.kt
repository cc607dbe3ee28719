/*
 * Hides the bottom resource banner when clicked, ignoring repeats within 500 ms. Because
 * trackOnResume checks that banner's visibility, later resumes stop reporting its exposure.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RepaymentMinActivityRenderBottomClickListener2(
    val activity: RepaymentMinActivity
) : View.OnClickListener {

    private var lastClickTime = 0L

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // GONE also frees the banner's layout space, not just its drawing.
        activity.binding.layoutBottomResource.root.visibility = View.GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
