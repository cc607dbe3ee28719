/*
 * Answers layout questions for tablets, foldables, split-screen and free-form windows, and exposes
 * fixed dp spacings converted to pixels once when the object loads. Most checks read the current
 * window or configuration of the activity passed in and log what they saw. Size classes come from
 * the FoldDisplayUtils width in dp, which getScreenMode buckets into 0, 1 or 2 and
 * getFloatingPagePercent turns into the share of width left beside a floating page.
 * getNaviBarInteractionMode reads several system settings and falls back to measuring the
 * navigation bar height.
 */
package com.torveria.duapp.common.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.WindowMetrics
import androidx.fragment.app.FragmentActivity
import app.display.ScreenUtils
import app.log2.AppLogger
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlin.math.max

object LargeScreenUtil {
    /**
     * Spacings are in pixels and computed once when the object is first initialised, so they use
     * the display density at that moment.
     */
    @JvmField
    val spacingSmall = ScreenUtils.dpToPx(4)
    @JvmField
    val spacingLarge = ScreenUtils.dpToPx(20)
    @JvmField
    val spacingMedium = ScreenUtils.dpToPx(12)

    /** The floating page's margin and corner radius (8 and 16 dp). */
    @JvmField
    val contentMargin = ScreenUtils.dpToPx(8)
    @JvmField
    val cornerRadius = ScreenUtils.dpToPx(16)

    /**
     * True only when the brand reads Xiaomi or Redmi and the device is also foldable or a tablet.
     */
    @JvmStatic
    fun isXiaomiLargeScreen(): Boolean = isXiaomiBrand() && isLargeScreenDevice(Utils.getApp())

    /** Whether the window shows a navigation bar at its bottom now. */
    @JvmStatic
    fun isNavigationBarShown(activity: Activity): Boolean {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return false
        return insets.isVisible(WindowInsetsCompat.Type.navigationBars()) &&
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
    }

    /**
     * 根据屏幕模式计算浮层页面的剩余宽度比例
     */
    @JvmStatic
    fun getFloatingPagePercent(activity: FragmentActivity?, defaultPercent: Float, checkHwParallel: Boolean): Float {
        // Returns the fraction of width left after the floating page takes its share. A medium
        // screen gives 1 - 0.6 = 0.4. On a large screen the page takes 35% but at least 360 dp, so
        // 900 dp gives 1 - 360/900 = 0.6 and 1200 dp gives 1 - 0.35 = 0.65.
        if (activity == null) {
            return defaultPercent
        }
        // A Huawei parallel window leaves no spare width, so 0 is returned when the caller asks
        // for this check.
        if (checkHwParallel && isHwParallel(activity)) {
            return 0.0f
        }
        val widthDp = FoldDisplayUtils.getDisplayWidthDp(activity)
        val widthPercent = when (getScreenMode(activity)) {
            1 -> 0.6f
            2 -> if (widthDp * 0.35f < 360.0f) 360.0f / widthDp else 0.35f
            else -> 1.0f
        }
        AppLogger.tag("LargeScreenUtil").debug("getFloatingPagePercent widthPercent=$widthPercent, widthDp:$widthDp")
        val percent = 1.0f - widthPercent
        // On a normal screen the page takes the full width and the result would be 0, so the
        // caller's default is returned instead.
        if (percent == 0.0f) {
            return defaultPercent
        }
        return percent.coerceAtLeast(0.0f)
    }

    /**
     * 判断华为平行窗口
     */
    @JvmStatic
    fun isHwParallel(activity: Activity?): Boolean {
        var isInMagicWindow = false
        // Detection relies on the text form of the configuration containing one of two markers; a
        // null activity or configuration gives false.
        activity?.resources?.configuration?.toString()?.let { config ->
            isInMagicWindow =
                config.contains("hwMultiwindow-magic") || config.contains("hw-magic-windows")
            AppLogger.tag("LargeScreenUtil").debug("isHwParallel isInMagicWindow:$isInMagicWindow, config:$config")
        }
        return isInMagicWindow
    }

    @JvmStatic
    fun getScreenMode(activity: Activity?): Int {
        val screenWidthDp = FoldDisplayUtils.getDisplayWidthDp(activity)
        // Widths below 600 dp are mode 0, 600 to 839 dp are mode 1, and 840 dp or more are mode 2;
        // for example, 700 dp gives 1.
        val isMiddleWidth = screenWidthDp in 600 until 840
        val isExpandedWidth = screenWidthDp >= 840
        var screenMode = 0 // 普通屏
        if (isMiddleWidth) {
            screenMode = 1 // 中等屏
        } else if (isExpandedWidth) {
            screenMode = 2 // 大屏
        }
        AppLogger.tag("LargeScreenUtil").debug("getScreenMode screenMode is $screenMode, screenWidthDp:$screenWidthDp")
        return screenMode
    }

     /**
      * 判断app是否处于分屏、自由窗口模式
      */
    @JvmStatic
      fun isWindowResized(activity: Activity?): Boolean {
          if (activity == null) {
              return false
          }
          var result = false
          // On Oppo the result comes only from comparing the current window bounds with the
          // largest possible ones, and it stays false below Android 11 because WindowMetrics is
          // unavailable there. Other makers use the platform multi-window flag from Android 7 on.
          if (RomUtils.isOppo()) {
              val currentWindowMetricsHeight: Int
              val currentWindowMetricsWidth: Int
              val maximumWindowMetricsHeight: Int
              val maximumWindowMetricsWidth: Int
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                  val currentWindowMetrics: WindowMetrics = activity.windowManager.currentWindowMetrics
                  currentWindowMetricsHeight = currentWindowMetrics.bounds.height()
                  currentWindowMetricsWidth = currentWindowMetrics.bounds.width()
                  AppLogger.tag("LargeScreenCompatHelper").debug("app check window width: $currentWindowMetricsWidth height: $currentWindowMetricsHeight")
                  val maximumWindowMetrics: WindowMetrics = activity.windowManager.maximumWindowMetrics
                  maximumWindowMetricsHeight = maximumWindowMetrics.bounds.height()
                  maximumWindowMetricsWidth = maximumWindowMetrics.bounds.width()
                  AppLogger.tag("LargeScreenCompatHelper").debug("app check window physicalWidth: $maximumWindowMetricsWidth maximumWindowMetricsHeight: $maximumWindowMetricsHeight")
                  if (currentWindowMetricsWidth != maximumWindowMetricsWidth || currentWindowMetricsHeight != maximumWindowMetricsHeight) {
                      result = true
                  }
              }
              return result
          }
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              return activity.isInMultiWindowMode
          }
          return false
      }

    /**
     * 判断当前页面窗口的高度是否占满整个屏幕，是则为真
     */
    @JvmStatic
    fun isFullHeight(activity: Activity): Boolean {
        var isFullHeight = true
        // Before Android 11 the window is assumed to fill the full height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowManager = activity.windowManager
            val height = windowManager.currentWindowMetrics.bounds.height()
            val maximumWindowMetricsHeight = windowManager.maximumWindowMetrics.bounds.height()
            AppLogger.tag("LargeScreenCompatHelper").debug("isFullHeight ,height: $height maximumWindowMetricsHeight: $maximumWindowMetricsHeight")
            isFullHeight = height == maximumWindowMetricsHeight
        }
        return isFullHeight
    }

    @JvmStatic
    fun getNaviBarInteractionMode(context: Context): Int {
        // This check returns mode 0 before any setting is read.
        if (DeviceIdentity.getInstance().isClassLoaderAvailable) {
            return 0 // 三键导航
        }
        // Each source starts at -1 and keeps that value if it cannot be read; 0, 1 and 2 mean
        // three-key, two-key and gesture navigation, as the branches below mark.
        var commNaviMode = -1
        var sysTem10NaviMode = -1
        var vivoNaviMode = -1
        val resources = context.resources
        try {
            vivoNaviMode =
                Settings.Secure.getInt(context.contentResolver, "navigation_gesture_on", -1)
            AppLogger.tag("LargeScreenUtil").debug("getNaviBarInteractionMode vivoNaviMode:${vivoNaviMode}")
        } catch (e: Exception) {
            AppLogger.tag("LargeScreenUtil").log(5, e, "getNaviBarInteractionMode")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                sysTem10NaviMode =
                    Settings.Secure.getInt(context.contentResolver, "navigation_mode", -1)
                AppLogger.tag("LargeScreenUtil").debug("getNaviBarInteractionMode sysTem10NaviMode:${sysTem10NaviMode}")
            } catch (e: Exception) {
                AppLogger.tag("LargeScreenUtil").log(5, e, "getNaviBarInteractionMode")
            }
        }
        try {
            val resourceId = resources.getIdentifier("config_navBarInteractionMode", "integer", "android")
            if (resourceId > 0) {
                commNaviMode = resources.getInteger(resourceId)
            }
            AppLogger.tag("LargeScreenUtil").debug("getNaviBarInteractionMode resourceId:$resourceId, commNaviMode:$commNaviMode")
        } catch (e: Throwable) {
            AppLogger.tag("LargeScreenUtil").log(5, e, "getNaviBarInteractionMode")
        }
        // The largest value wins, so vivo 1 and system 2 give 2. If any source reports a value
        // above 2, the max falls outside 0..2 and the bar height decides.
        val naviBarInteractionMode = max(vivoNaviMode, max(sysTem10NaviMode, commNaviMode))
        AppLogger.tag("LargeScreenUtil").debug("getNaviBarInteractionMode naviBarInteractionMode:$naviBarInteractionMode")
        if (naviBarInteractionMode in 0..2) {
            return naviBarInteractionMode
        }
        val navigationBarHeight = StatusBarUtil.getNavigationBarHeight(context)
        AppLogger.tag("LargeScreenUtil").debug("getNaviBarInteractionMode navigationBarHeight:$navigationBarHeight")
        // Fallback by bar height: taller than spacingLarge (20 dp) means three-key, no bar means
        // gesture, and anything in between means two-key.
        val navigationBarMode: Int = if (navigationBarHeight > spacingLarge ){
            0 // 三键导航
        } else if(navigationBarHeight == 0 ) {
            2 // 手势导航
        }else{
            1 // 两键导航
        }

        return navigationBarMode
    }

    /** Whether the activity may turn with the device: its requested orientation is not a fixed one. */
    @JvmStatic
    fun supportsOrientation(activity: Activity?): Boolean {
        // A null activity counts as not rotatable. Every orientation other than these five, such
        // as unspecified or the sensor-based ones, counts as rotatable.
        val requested = activity?.requestedOrientation ?: return false
        return requested != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                && requested != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && requested != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                && requested != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                && requested != ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    @JvmStatic
    fun isLargeScreen(activity: Activity?): Boolean = FoldDisplayUtils.isLargeScreen(activity)

    /** A foldable device showing its small (folded) screen. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isFolded(activity: Activity?): Boolean =
        FoldDisplayUtils.isFoldableDevice(activity) && !FoldDisplayUtils.isFoldableScreen(activity)

    @JvmStatic
    fun isLargeScreenDevice(context: Context?): Boolean {
        // A device counts as large if it is foldable or a tablet, whatever the size of its current
        // window.
        return FoldDisplayUtils.isFoldableDevice(context) || FoldDisplayUtils.isTablet(context)
    }

    @JvmStatic
    fun isXiaomiBrand(): Boolean {
        // The brand is trimmed of spaces and control characters, URL-encoded, then compared
        // case-sensitively, so 'xiaomi' and 'Redmi Note' do not match.
        var brand = Build.BRAND
        try {
            brand = URLEncoder.encode(brand.trim { it <= ' ' }, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            brand = brand.trim { it <= ' ' }
        }
        return "Xiaomi" == brand || "Redmi" == brand
    }
}
