/*
 * Click listener that drops clicks arriving within 500 ms of the last accepted one; an accepted
 * click finishes the container's activity only when keepTopBar is set.
 */
package com.torveria.duapp.modules.financialstagesdk.helper.floating

import android.os.SystemClock
import android.view.View

class ThrottledClickListener(
    val fsThrottleLatestParam: FloatingRatioHeightContainer
) : View.OnClickListener {

    var lastClickTime = 0L

    override fun onClick(v: View?) {
        // Ignore clicks within 500 ms of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 500L)return
        lastClickTime = SystemClock.elapsedRealtime()
        with(fsThrottleLatestParam) {
            if(keepTopBar){
            activity.finish()
        }
        }

    }
}
