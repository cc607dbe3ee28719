/*
 * Caches the screen width and height in pixels. They are computed once when the object is first
 * touched and can be refreshed by calling updateScreenSize again. The height comes from the
 * display's real size, or from ScreenUtils when no WindowManager is available. The width comes
 * from MallScreenGridUtils, which is given the top activity only when the call happens on the main
 * thread.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.content.Context
import android.graphics.Point
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.torveria.duapp.common.base.BaseApplication
import app.display.ScreenUtils

object ScreenSizeUtils {
    @JvmField
    internal var screenWidth: Int = 0
    internal var screenHeight: Int = 0

    init {
        updateScreenSize()
    }

    internal fun updateScreenSize() {
        // The top activity is looked up only on the main thread. From any other thread, null is
        // passed to the width calculation.
        val inMainThread = Looper.getMainLooper().thread == Thread.currentThread()
        val currentActivity: AppCompatActivity? = if (inMainThread) {
            ActivityUtils.getTopActivity() as? AppCompatActivity
        } else {
            null
        }
        val point = Point()
        val context = BaseApplication.getInstance()

        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val density = context.resources.displayMetrics?.density
        if (wm != null) {
            // getRealSize includes the areas taken by system bars, so the cached height is the
            // full display height.
            wm.defaultDisplay.getRealSize(point)
        } else {
            point.x = ScreenUtils.screenWidth
            point.y = ScreenUtils.screenHeight
        }
        var screenWidthPx =
            MallScreenGridUtils.getScreenWidthPx(currentActivity)
        var screenHeightPx = point.y

        // The fields are written only when a value changed. Both are replaced together.
        if (screenWidthPx != screenWidth || screenHeightPx != screenHeight) {
            screenWidth = screenWidthPx
            screenHeight = screenHeightPx
        }
    }
}
