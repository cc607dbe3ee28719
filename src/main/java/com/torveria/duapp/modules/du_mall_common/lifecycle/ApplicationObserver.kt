/*
 * Logs app background and foreground moves from ON_STOP and ON_START, but only when
 * ActivityTracker reports no top activity. A stop while the screen is interactive is logged. A
 * stop while the screen is off sets inBackground instead, and the next start clears that flag
 * without logging.
 */
package com.torveria.duapp.modules.du_mall_common.lifecycle

import android.content.Context
import android.os.PowerManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.Utils
import app.log2.AppLogger
import lifecycle.ActivityTracker

class ApplicationObserver : LifecycleObserver {

    private var inBackground = false

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        if (ActivityTracker.Holder.instance.topActivity != null) {
            return
        }
        // A missing PowerManager counts as not interactive, so the flag is set.
        val powerManager = Utils.getApp().getSystemService(Context.POWER_SERVICE) as? PowerManager
        if (powerManager?.isInteractive == true) {
            AppLogger.tag(TAG)
                .i("--->>>>>onBackground!")
        } else {
            inBackground = true
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        if (ActivityTracker.Holder.instance.topActivity != null) {
            return
        }
        // This consumes the flag set by a screen-off stop, so that cycle produces no foreground
        // log.
        if (inBackground) {
            inBackground = false
        } else {
            AppLogger.tag(TAG)
                .i("--->>>>>onForeground!")
        }
    }

    companion object {
        const val TAG = "ApplicationObserver"
    }
}
