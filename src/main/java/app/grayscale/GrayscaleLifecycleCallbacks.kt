/*
 * Grays out activities when they are created, driven by remote-config flags in the "blackAndWhite"
 * group. The "all" flag grays every activity. Otherwise the "home" and "webview" flags gray only
 * the matching home or browser activity class. Graying puts a zero-saturation color filter on the
 * window's decor view as a hardware layer, so the whole view tree draws in gray. Activities whose
 * class name contains LiveRoom or LiveCamera are logged and left in color, and the other lifecycle
 * callbacks do nothing.
 */
package app.grayscale

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import app.log2.AppLogger
import com.torveria.duapp.common.helper.RemoteConfigHelper

/**
 * 灰度，打开activity设置灰色
 */
class GrayscaleLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (RemoteConfigHelper.getBoolean("blackAndWhite", "all", false)) {
            applyGrayscale(activity)
        } else {
            // Class names are compared exactly, so a subclass of either activity does not match
            // its flag.
            if (RemoteConfigHelper.getBoolean("blackAndWhite", "home", false) &&
                activity.javaClass.name == "com.torveria.duapp.modules.home.ui.HomeActivity"
            ) {
                applyGrayscale(activity)
            }
            if (RemoteConfigHelper.getBoolean("blackAndWhite", "webview", false) &&
                activity.javaClass.name == "com.torveria.duapp.modules.web.ui.BrowserActivity"
            ) {
                applyGrayscale(activity)
            }
        }
    }

    /**
     * The filter is set once at creation and stays on the layer, so the later callbacks need no
     * work.
     */
    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {
        fun applyGrayscale(activity: Activity) {
            val activityName = activity.javaClass.name
            // This is a substring test on the full class name, so any package or class containing
            // either word is excluded.
            if (activityName.contains("LiveRoom") ||
                activityName.contains("LiveCamera")
            ) {
                AppLogger.info("not support $activityName")
                return
            }
            val paint = Paint()
            val matrix = ColorMatrix()
            // Saturation 0 maps each color to a gray of matching brightness.
            matrix.setSaturation(0f)
            paint.colorFilter = ColorMatrixColorFilter(matrix)
            val window = activity.window
            // If the activity has no window or decor view yet, nothing is applied.
            window?.decorView?.setLayerType(
                View.LAYER_TYPE_HARDWARE,
                paint,
            )
        }
    }
}
