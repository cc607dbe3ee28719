/*
 * Decides how many columns mall pages use and whether the screen counts as large, using window
 * width in dp, device kind and orientation. Remote-config and A/B switches choose between
 * strategies. getGridSize and getGridSizeByWidth can both fall back to getDefaultGridSize, which
 * calls isLargeScreenMall. That method calls getScreenWidthPx first, so the cached dimensions are
 * refreshed on every check. The object keeps process-wide one-shot report flags and cached sizes,
 * and it reads user column choices from MMKV because every override constant is -1.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import app.log2.AppLogger
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal
import app.display.ScreenUtils

object MallScreenGridUtils {

    /**
     * 获取 Mall 页面的列数、分格
     * @param activity 当前页面的 Activity
     */
    fun getGridSize(activity: AppCompatActivity?): Int {
        // With the remote flag on, columns are computed here with a 750 dp breakpoint for the
        // fourth column. Otherwise getDefaultGridSize uses 700 dp, so an unfolded screen 720 dp
        // wide gets 3 columns with the flag and 4 without.
        val isDowngrade = RemoteConfigHelper.getBoolean(
            "mall_module",
            "Key_559_get_grid_size",
            false
        )
        val gridSize = if (isDowngrade) {
            if (isFoldOrLandscapeTablet(activity)) { // 折叠屏或横屏平板
                val screenWidthDp = FoldDisplayUtils.getScreenWidthDp(activity)
                when {
                    screenWidthDp < 525 -> 2
                    screenWidthDp < 750 -> 3
                    screenWidthDp < 1000 -> 4
                    else -> 5
                }
            } else {
                if (isLargeScreenMall(activity)) 3 else 2
            }
        } else {
            getDefaultGridSize(activity)
        }
        AppLogger.tag("getGridSize").error("getGridSize: $gridSize,isDowngrade:$isDowngrade")
        return gridSize
    }

    /**
     * 按宽度获取 Mall 页面的列数、分格
     * @param activity 当前页面的 Activity
     */
    fun getGridSizeByWidth(activity: Activity?): Int {
        // isDowngrade only matters on the path taken when useGoogleLogic is false.
        val isDowngrade = RemoteConfigHelper.getBoolean(
            "mall_module",
            "Key_564_get_grid_size",
            false
        )
        val needUseGoogleLogic = RemoteConfigHelper.getBoolean(
            "mall_module",
            "useGoogleLogic",
            true
        )

        // With the default true, columns follow width classes. Under 600 dp the result is always
        // 2. From 600 dp up, a candidate count (4, or a user value from MMKV) is kept only if each
        // column stays at least 174 dp wide; otherwise the result is 3.
        if (needUseGoogleLogic) {
            val screenWidthDp = FoldDisplayUtils.getScreenWidthDp(activity)

            // 根据宽度（dp）区分小屏(<600dp)、中屏(600dp-840dp)、大屏(>= 840dp)
            val gridSize = when {
                screenWidthDp < 600 -> { // 宽度小于 600dp，2 列
                    2
                }

                screenWidthDp < 840 -> { // 宽度 600-840dp
                    // 列宽 >= 174dp 时使用该列数，否则 3 列
                    var crateColumns = 4 // 默认 4 列
                    // The override is -1, so the stored MMKV value is read, and -1 there also
                    // means unset and keeps 4. Example: 700 dp / 4 = 175 keeps 4 columns, while
                    // 680 dp / 4 = 170 falls back to 3.
                    if ((if (width600to840ColumnsOverride == -1) MmkvUtils.get(-1, "userDefinedColumnsWidth600to840", null) else width600to840ColumnsOverride) != -1) {
                        crateColumns =
                            if (width600to840ColumnsOverride == -1) (MmkvUtils.get(-1, "userDefinedColumnsWidth600to840", null) as Int) else width600to840ColumnsOverride
                    }
                    val itemWidth = screenWidthDp / crateColumns
                    if (itemWidth >= 174) crateColumns else 3
                }
                // 宽度大于等于 840dp
                else -> {
                    // 列宽 >= 174dp 时使用该列数，否则 3 列
                    var crateColumns = 4 // 默认 4 列
                    // Same rule for 840 dp and wider: 900 dp / 4 = 225 keeps 4, while a stored 6
                    // gives 150 and falls back to 3.
                    if ((if (width840PlusColumnsOverride == -1) MmkvUtils.get(-1, "userDefinedColumnsWidth840Plus", null) else width840PlusColumnsOverride) != -1) {
                        crateColumns =
                            if (width840PlusColumnsOverride == -1) (MmkvUtils.get(-1, "userDefinedColumnsWidth840Plus", null) as Int) else width840PlusColumnsOverride
                    }
                    val itemWidth = screenWidthDp / crateColumns
                    if (itemWidth >= 174) crateColumns else 3
                }
            }
            AppLogger.tag("getGridSizeByWidth")
                .error("screenWidthDp: $screenWidthDp, gridSize: $gridSize")

            return gridSize
        } else {
            // Only foldables or tablets reach the breakpoint logic. Other devices, or any device
            // while the downgrade flag is on, use getDefaultGridSize.
            val application = WidgetGlobal.application
            val isLarge = FoldDisplayUtils.isFoldableDevice(application) || FoldDisplayUtils.isTablet(
                application
            )

            if (!isLarge || isDowngrade) { // 非大屏
                return getDefaultGridSize(activity)
            } else {
                // 用户模拟屏幕断点的逻辑
                val screenWidthDp = FoldDisplayUtils.getScreenWidthDp(activity)

                val breakpoint1 = 525
                val breakpoint2 = 700
                val breakpoint3 = 1000

                // This column count is derived from width alone and is compared below with the
                // ceiling for the detected device type.
                val breakpoint = when {
                    screenWidthDp < breakpoint1 -> 2
                    screenWidthDp < breakpoint2 -> 3
                    screenWidthDp < breakpoint3 -> 4
                    else -> 5
                }

                val column = getDeviceColumns(activity)

                // Maps the device type to its column ceiling; the -1 from getDeviceColumns for
                // other devices lands in the else branch.
                val maxColumn = when (column) {
                    PAD_LAND -> 5
                    PAD_VERTICAL -> 4
                    FOLD -> 4
                    WIDTH_600_TO_840 -> 4
                    WIDTH_840_PLUS -> 3
                    else -> if (isLargeScreenMall(activity)) 3 else 2
                }

                // When the width-derived count is below the device ceiling, width decides, using
                // the same breakpoints. Example: a foldable at 600 dp yields 3 against a ceiling
                // of 4, so 3 is returned.
                val isUserImmitation = breakpoint < maxColumn

                if (isUserImmitation) {
                    val screenWidthDp = FoldDisplayUtils.getScreenWidthDp(activity)

                    //根据宽度返回适配大小
                    if (screenWidthDp < 525) return 2
                    if (screenWidthDp < 700) return 3
                    if (screenWidthDp >= 1000) return 5
                    return 4
                } else {

                    // 0: 横屏 Pad  1:竖屏 Pad  2:折叠屏
                    when (getDeviceColumns(activity)) {
                        // This branch is reached only when the width count is at least the
                        // ceiling. For tablets and foldables, a value stored in MMKV replaces the
                        // fixed default, and -1 means none was stored. Example: a landscape tablet
                        // at 1100 dp gives 5, equal to its ceiling, so the stored value or 5 is
                        // used.
                        PAD_LAND -> { // Pad 横屏
                            if ((if (padLandColumnsOverride == -1) MmkvUtils.get(-1, "userDefinedColumnsPadLand", null) else padLandColumnsOverride) == -1) {
                                return 5
                            }
                            return if (padLandColumnsOverride == -1) (MmkvUtils.get(-1, "userDefinedColumnsPadLand", null) as Int) else padLandColumnsOverride
                        }

                        PAD_VERTICAL -> { // Pad 竖屏
                            if ((if (padVerticalColumnsOverride == -1) MmkvUtils.get(-1, "userDefinedColumnsPadVertical", null) else padVerticalColumnsOverride) == -1) {
                                return 4
                            }
                            return if (padVerticalColumnsOverride == -1) (MmkvUtils.get(-1, "userDefinedColumnsPadVertical", null) as Int) else padVerticalColumnsOverride
                        }

                        FOLD -> { // 折叠屏
                            if ((if (foldColumnsOverride == -1) MmkvUtils.get(-1, "userDefinedColumnsFold", null) else foldColumnsOverride) == -1) {
                                return 4
                            }
                            return if (foldColumnsOverride == -1) (MmkvUtils.get(-1, "userDefinedColumnsFold", null) as Int) else foldColumnsOverride
                        }

                        WIDTH_600_TO_840 -> {
                            return 4
                        }

                        WIDTH_840_PLUS -> {
                            return 3
                        }

                        else -> {
                            return if (isLargeScreenMall(activity)) 3 else 2
                        }
                    }
                }
            }
        }
    }

    /**
     * 默认策略获取 Mall 页面的列数、分格
     * @param activity 当前页面的 Activity
     */
    fun getDefaultGridSize(activity: Activity?): Int {
        // Only expanded foldables and landscape tablets get breakpoints at 525, 700 and 1000 dp.
        // Everything else gets 3 columns when isLargeScreenMall reports large, otherwise 2; for
        // example, a portrait tablet at 800 dp with the A/B value "0" gets 3.
        return if (isFoldOrLandscapeTablet(activity)) { // 折叠屏或横屏平板
            val screenWidthDp = FoldDisplayUtils.getScreenWidthDp(activity)
            when {
                screenWidthDp < 525 -> 2
                screenWidthDp < 700 -> 3
                screenWidthDp < 1000 -> 4
                else -> 5
            }
        } else {
            if (isLargeScreenMall(activity)) 3 else 2
        }
    }

    /**
     * 获取对应系统活动的的真实宽度
     * @param activity
     * @return 返回宽度
     */
    @JvmStatic
    @JvmOverloads
    fun getScreenWidthPx(activity: Activity?): Int {
        // 计算systemResource
        val systemDisplayMetrics = Resources.getSystem().displayMetrics
        val systemConfiguration = Resources.getSystem().configuration

        val systemDensity = systemDisplayMetrics.density
        val systemOrientation = systemConfiguration.orientation
        val systemWidth = systemDisplayMetrics.widthPixels
        val systemHeight = systemDisplayMetrics.heightPixels
        // screenWidthDp multiplied by density gives a pixel count, e.g. 411 dp at density 2.625
        // gives 1078. These system values are returned when there is no activity or no resources,
        // and when the activity is landscape or square.
        val systemWidthDp = (systemConfiguration.screenWidthDp * systemDensity).toInt()
        val systemHeightDp = (systemConfiguration.screenHeightDp * systemDensity).toInt()

        // The cache is set from system values first and is overwritten below only for a portrait
        // activity.
        cachedWidthDp = systemWidthDp
        cachedHeightDp = systemHeightDp

        if (activity == null) {
            return systemWidthDp
        }

        val resources: Resources? = activity.resources
        if (resources == null) {
            return systemWidthDp
        }
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        val density = displayMetrics.density
        val orientation = configuration.orientation

        // dp 换算后的宽高
        val widthDp = (configuration.screenWidthDp * density).toInt()
        val heightDp = (configuration.screenHeightDp * density).toInt()
        // px宽高
        val widthPx = displayMetrics.widthPixels
        val heightPx = displayMetrics.heightPixels

        // 日志数据上报
        val params = mapOf(
            "width" to systemWidth.toString(),
            "height" to systemHeight.toString(),
            "widthDp" to systemWidthDp.toString(),
            "heightDp" to systemHeightDp.toString(),
            "systemDensity" to systemDensity.toString(),
            "systemOrientation" to systemOrientation.toString(),
            "widthDpWithActivity" to widthDp.toString(),
            "heightDpWithActivity" to heightDp.toString(),
            "widthWidthActivity" to widthPx.toString(),
            "heightWidthActivity" to heightPx.toString(),
            "activityDensity" to density.toString(),
            "activityOrientation" to orientation.toString()
        )

        // 系统宽度大于高度，或与 Activity 的宽度不一致时，只上报一次
        if ((systemWidth > systemHeight || systemWidth != widthPx || systemWidthDp != widthDp) && !hasWidthErrorReported) {
            // This report fires once per process. A landscape system display, or a system width
            // differing from the activity's in pixels or in scaled dp, triggers widthError, and
            // the flag suppresses later reports.
            BM.mall().reportError("widthError", null, params, false)
            hasWidthErrorReported = true
        }
        // Activity 为竖向时，优先使用 Activity 的宽度
        if (widthPx < heightPx) {
            // For a portrait activity (width below height), the activity's pixel size wins, e.g.
            // 1080×2340 returns 1080. When width equals height, the system value is returned.
            cachedWidthDp = widthPx
            cachedHeightDp = heightPx
            return widthPx
        }

        return systemWidthDp
    }

    init {
        RemoteConfigHelper.getBoolean("mall_module", "useGoogleLogic", true)
    }

    // 大屏、非大屏状态各上报一次
    @JvmField
    var hasLargeScreenReported = false
    /**
     * These flags live for the whole process and nothing in this object resets them, so each
     * report below fires at most once per state.
     */
    var hasNonLargeScreenReported = false
    var hasWidthErrorReported = false


    @JvmStatic
    fun isLargeScreenMall(activity: Activity?): Boolean {
        // This call is made for its side effects: it refreshes cachedWidthDp and cachedHeightDp
        // and may send the widthError report.
        getScreenWidthPx(activity)
        val isWidth = if (activity == null) {
            // 525 dp is the large-screen threshold, read from the system configuration when no
            // activity is given.
            Resources.getSystem().configuration.screenWidthDp >= 525
        } else {
            activity.resources.configuration.screenWidthDp >= 525
        }
        // Any A/B value other than "0" forces non-large regardless of width.
        val isLargeScreen =
            if (AbTestManager.getStringValue("513_mall_large_screen", "0") != "0") {
                false
            } else {
                isWidth
            }

        // Without an activity, nothing is reported and the flags stay untouched, because the
        // report needs the activity's window metrics.
        if (activity != null) {  // 大屏、非大屏状态各上报一次
            var needReport = false
            if (isLargeScreen) {
                if (!hasLargeScreenReported) {
                    hasLargeScreenReported = true
                    needReport = true
                }
            } else {
                if (!hasNonLargeScreenReported) {
                    hasNonLargeScreenReported = true
                    needReport = true
                }
            }

            if (needReport) {
                val metrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getRealMetrics(metrics)
                // The item width assumes 40 dp of padding and 3 columns when large, or no padding
                // and 2 columns otherwise. Example: 1600 px at density 2, with 80 px of padding,
                // gives (1600 − 80) / 3 ≈ 506.7 px, about 253 dp.
                val padding = if (isLargeScreen) ScreenUtils.dpToPx(40) else 0
                val divideCount = if (isLargeScreen) 3f else 2f

                // 按照当前分格计算出来的 Item 宽度
                val itemWidth = (metrics.widthPixels - padding) / divideCount
                val divideCountWidth = ScreenUtils.pxToDp(itemWidth)
                val realWidth = ScreenUtils.pxToDp(metrics.widthPixels.toFloat())

                val params = mapOf(
                    "isLargeScreen" to if (isLargeScreen) "1" else "0",
                    "screenWidth" to realWidth.toString(), // 当前屏幕宽度
                    "mhListItemWidth" to divideCountWidth.toString(), // 当前分格下，Item 的宽度
                    "isLargeByWidth" to if (isWidth) "1" else "0",
                    "device" to Build.DEVICE,
                    "model" to Build.MODEL,
                    "width" to metrics.widthPixels.toString(),
                    "height" to metrics.heightPixels.toString(),
                    "xdpi" to metrics.xdpi.toString(),
                    "ydpi" to metrics.ydpi.toString(),
                    "density" to metrics.density.toString()
                )

                for ((key, value) in params) {
                    AppLogger.info("mall_screen_display   $key:$value")
                }
                BM.mall().report("mall_screen_display", params)
            }
        }


        AppLogger.info("isLargeScreenMall    currentActivity = ${activity?.javaClass?.simpleName ?: ""}  isLargeScreen = $isLargeScreen")
        return isLargeScreen
    }

    /**
     * 是否为展开的折叠屏或横屏平板
     */
    fun isFoldOrLandscapeTablet(activity: Activity?): Boolean {
        // With this remote switch on, no device counts as an expanded fold or a landscape tablet.
        if (RemoteConfigHelper.getBoolean("mall_module", "Key_546_mall_large_Screen", false)) {
            return false
        }
        val isFoldExpand = FoldDisplayUtils.isFoldableScreen(activity)
        val isTablet = FoldDisplayUtils.isTabletActivity(activity)
        val isLand =
            activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        AppLogger.tag("isLargeScreenMallV2")
            .error("isFoldExpand: $isFoldExpand, isTablet: $isTablet, isLand: $isLand")
        // && binds tighter than ||, so an expanded foldable qualifies in any orientation but a
        // tablet qualifies only in landscape.
        return isFoldExpand || isTablet && isLand
    }



    /**
     * These are the device-type codes returned by getDeviceColumns; -1 means none of them applies.
     */
    private const val PAD_LAND: Int = 0 // Pad 横屏
    private const val PAD_VERTICAL: Int = 1 // Pad 竖屏
    private const val FOLD: Int = 2 // 折叠屏
    private const val WIDTH_600_TO_840: Int = 3 // 宽度处于 600 - 840
    private const val WIDTH_840_PLUS: Int = 4 // 宽度处于 840 +

    /**
     * All override values are -1, so every lookup falls through to the value stored in MMKV under
     * the matching key.
     */
    val padLandColumnsOverride: Int = -1 // -1 表示按照默认模式来
    val padVerticalColumnsOverride: Int = -1 // -1 表示按照默认模式来
    val foldColumnsOverride: Int = -1 // -1 表示按照默认模式来
    val width600to840ColumnsOverride: Int = -1  // -1 表示按照默认模式来
    val width840PlusColumnsOverride: Int = -1 // -1 表示按照默认模式来

    /**
     * Written by getScreenWidthPx; it holds the density-scaled system width or, for a portrait
     * activity, that activity's pixel width.
     */
    var cachedWidthDp: Int = -1
    @JvmField
    var cachedHeightDp: Int = -1


    /**
     * Classifies the device from the real display size. A foldable starts as FOLD and is
     * reclassified when its shape is far from square, a tablet is split by orientation, and any
     * other device yields -1.
     */
    fun getDeviceColumns(activity: Activity?): Int {
        var currentDeviceType = -1

        val outPoint = FoldDisplayUtils.getRealDisplaySize(WidgetGlobal.application)
        val realWidth = outPoint.x
        val realHeight = outPoint.y

        if (FoldDisplayUtils.isFoldableScreen(activity)) { // 该机型支持变形
            val wDiffH = (realWidth - realHeight).toFloat()


            currentDeviceType = FOLD // 先默认当折叠屏处理
            val trigger1 =
                0.25 // 触发值1，竖向时宽高差与宽度之比达到该值，按宽度 840+ 处理
            val trigger3 =
                0.25 // 触发值3，横向时宽高差与高度之比达到该值，按宽度 600 - 840 处理
            // The side difference divided by the shorter side decides. Example: 1800×2400 gives
            // 600/1800 ≈ 0.33, which is at least 0.25, so WIDTH_840_PLUS; 2200×1800 gives 400/1800
            // ≈ 0.22, so FOLD stays. A square display takes the else branch with ratio 0 and stays
            // FOLD.
            if (wDiffH < 0) { // 竖向
                if (!(-wDiffH / realWidth < trigger1)) {
                    currentDeviceType = WIDTH_840_PLUS
                }
            } else {
                if (!(wDiffH / realHeight < trigger3)) {
                    currentDeviceType = WIDTH_600_TO_840
                }
            }
        } else if (FoldDisplayUtils.isTabletActivity(activity)) { // 平板
            currentDeviceType =
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) PAD_LAND else PAD_VERTICAL
        }

        return currentDeviceType
    }

}
