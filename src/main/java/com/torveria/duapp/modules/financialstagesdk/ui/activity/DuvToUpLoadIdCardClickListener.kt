/*
 * Click handler for the ID-upload action. After the debounce, it records a click event with the
 * activity's entrance and crowd id, each empty when absent, and submits the real-name form with
 * needToUpload true.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.SystemClock
import android.view.View
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod

class DuvToUpLoadIdCardClickListener(private val eventName :String,private val activity: FsRealNameAuthActivity) : View.OnClickListener {

    private var lastClickTime: Long = 0
    override fun onClick(v: View?) {
        // 500ms 内的重复点击忽略
        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        FinanceSensorPointMethod.trackAppClick_956_8640(eventName,activity.financeEntrance.orEmpty(),activity.chooseOcrModel?.crowdId.orEmpty())
        activity.submitRealName(true)
    }
}
