/*
 * Click listener that drops any click arriving within 500 ms of the last accepted one, measured on
 * the monotonic elapsed-realtime clock.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.SystemClock
import android.view.View

internal class AutoJumpClickThrottle : View.OnClickListener {
    private var lastClickTime: Long = 0L
    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < 500) return
        lastClickTime = now
    }
}
