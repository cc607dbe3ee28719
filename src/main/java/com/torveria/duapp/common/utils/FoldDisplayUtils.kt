/*
 * Decides whether the device is a foldable, a tablet or a large screen, and reports screen width,
 * height and diagonal size. The foldable and tablet checks first ask vendor-specific sources:
 * Settings.Global values, package features and hidden system classes reached by reflection. If
 * none of them answers, they fall back to dp or physical-inch thresholds. isTablet keeps its
 * verdict in the shared deviceType field, so later calls return at once. It also reads the white
 * and black lists, so these must be filled before its first decisive call to have any effect.
 */
package com.torveria.duapp.common.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager
import app.log2.AppLogger
import app.display.ScreenUtils
import java.lang.reflect.InvocationTargetException
import kotlin.math.pow
import kotlin.math.sqrt

object FoldDisplayUtils {
/**
 * Matched against Build.DEVICE exactly. A hit makes isTablet store DEVICE_PHONE. The white list is
 * checked first, so a device on both lists counts as a tablet.
 */
@JvmField
val largeScreenBlackList = ArrayList<String>()

@JvmField
val largeScreenWhiteList = ArrayList<String>()

/**
 * isTablet treats 2 as phone and any value of 3 or more as a tablet, so a new tablet kind must be
 * numbered above 3.
 */
private const val DEVICE_PHONE = 2
private const val DEVICE_TABLET = 3
private const val DEVICE_HW_TABLET = 4
private const val DEVICE_OPPO_TABLET = 5
private const val DEVICE_VIVO_TABLET = 6
private const val DEVICE_LENOVO_TABLET = 7
private const val DEVICE_XIAOMI_TABLET = 8
private const val DEVICE_OTHER_PAD = 9

/**
 * Cached verdict of isTablet: -1 means undecided. Because it is public and mutable, writing 2 or
 * any value of 3 or more from outside skips detection entirely.
 */
@JvmField
var deviceType = -1

/**
 * 兼容不同平台下判断主屏折叠屏(大屏设备)
 * 1、优先系统接口 Settings.Global.getInt(...)
 * 2、如果系统接口拿不到，可以通过屏幕宽高来判断 isLargeScreen(activity)。
 */
@Deprecated(message = "请使用断点适配判断LargeScreenUtil.getScreenMode(activity) == ScreenMode.MODE_E")
fun isFoldableScreen(activity: Activity?): Boolean {
    if (activity == null) {
        return false
    }
    // The vendor setting is only consulted on devices that isFoldableDevice recognises as
    // foldable; others are never reported as foldable screens.
    if (!isFoldableDevice(activity)) {
        return false
    }
    if ("HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)) {
        val value = Settings.Global.getInt(
            activity.contentResolver,
            "hw_fold_display_mode_prepare",
            0
        )
        // On Huawei, only setting values 1 or 3 count, and the screen must also pass the dp test
        // in isLargeScreen.
        return (value == 1 || value == 3) && isLargeScreen(activity)
    } else if ("OPPO".equals(Build.BRAND, ignoreCase = true)) {
        val value = Settings.Global.getInt(
            activity.contentResolver,
            "oplus_system_device_state",
            0
        )
        // On OPPO, any positive value counts, and a missing setting reads as the default 0, which
        // means not foldable.
        return value > 0 && isLargeScreen(activity)
    } else if ("xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)) {
        try {
            val value = Settings.Global.getInt(
                activity.contentResolver,
                "device_posture",
                0
            )
            // On Xiaomi, the value must exceed 1 and the screen must also pass the dp test in
            // isLargeScreen.
            return value > 1 && isLargeScreen(activity)
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    } else {
        return isLargeScreen(activity)
    }
    // Reached only when the Xiaomi branch catches an exception; it falls back to the plain dp
    // test.
    return isLargeScreen(activity)
}

/**
 * 不同厂商各自维护了相关的定制化接口
 */
fun isFoldableDevice(context: Context?): Boolean {
    if (context == null) {
        return false
    }
    // Below Android 11 (API 30) every vendor is reported as not foldable.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        return false
    }
    if ("xiaomi".equals(Build.BRAND, ignoreCase = true) || "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)) {
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            // The local deviceType shadows the object field, so this probe never updates the
            // isTablet cache. Only a value of exactly 2 counts.
            val deviceType = method.invoke(clazz, "persist.sys.muiltdisplay_type", 0) as Int
            return deviceType == 2
        } catch (ignored: Exception) {
        }
    } else if ("HUAWEI".equals(Build.BRAND, ignoreCase = true) || "HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)) {
        return context.packageManager.hasSystemFeature("com.huawei.hardware.sensor.posture")
    } else if ("OPPO".equals(Build.BRAND, ignoreCase = true) || "OnePlus".equals(Build.BRAND, ignoreCase = true) || "realme".equals(Build.BRAND, ignoreCase = true)) {
        try {
            val mClazz = Class.forName("com.oplus.content.OplusFeatureConfigManager")
            val mGetInstance = mClazz.getMethod("getInstance")
            val mOplusFeatureManager = mGetInstance.invoke(null)
            val mHasFeature = mClazz.getDeclaredMethod("hasFeature", String::class.java)
            val hasFeature = mHasFeature.invoke(mOplusFeatureManager, "oplus.hardware.type.fold")
            // A null or non-Boolean result falls through to false.
            if (hasFeature is Boolean) {
                return hasFeature
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    } else if ("vivo".equals(Build.BRAND, ignoreCase = true)) {
        try {
            val clazz = Class.forName("android.util.FtDeviceInfo")
            val method = clazz.getMethod("getDeviceType")
            val deviceType = method.invoke(clazz) as String
            // The vendor method is invoked with the Class as receiver, which works only for a
            // static method.
            return "foldable" == deviceType
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else if ("samsung".equals(Build.BRAND, ignoreCase = true) || "samsung".equals(Build.MANUFACTURER, ignoreCase = true)) {
        return try {
            val clazz = Class.forName("com.samsung.android.feature.SemFloatingFeature")
            val getInstance = clazz.getMethod("getInstance")
            val instance = getInstance.invoke(null)
            val getString =
                clazz.getDeclaredMethod("getString", String::class.java)
            val hasFeature = getString.invoke(
                instance,
                "SEC_FLOATING_FEATURE_FRAMEWORK_SUPPORT_FOLDABLE_TYPE_FOLD"
            ) as String?
            ("TRUE" == hasFeature)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    } else if ("HONOR".equals(Build.MANUFACTURER, ignoreCase = true)) {
        return if (context.packageManager == null) {
            false
        } else context.packageManager.hasSystemFeature("com.hihonor.hardware.sensor.posture")
    } else {
        // Generic fallback: it reads the framework array resource by name. getIdentifier returns 0
        // when the resource is absent, and a foldable is assumed only when the array lists at
        // least two folded states.
        try {
            val resId = context.resources.getIdentifier(
                "config_foldedDeviceStates", "array",
                "android"
            )
            if (resId > 0) {
                val foldedStates = context.resources.getIntArray(resId)
                if (foldedStates.size > 1) {
                    return true
                }
            }
        } catch (ignored: Exception) {
        }
        return false
    }
    return false
}

/**
 * 通过系统属性 ro.build.characteristics 判断是否为平板
 */
fun isSystemPropertyTablet(): Boolean {
    var wsmInfo = ""

    try {
        val spClass = Class.forName("android.os.SystemProperties")
        val getValue = spClass.getMethod("get", String::class.java)
        wsmInfo = getValue.invoke(null ,"ro.build.characteristics") as String
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Substring match, so a comma list such as "nosdcard,tablet" still counts as a tablet. A
    // failed lookup leaves the empty default and gives false.
    return wsmInfo.contains("tablet")
}

/**
 * 判断是否华为平板
 */
fun isHuaweiTablet(): Boolean {
    if ("HUAWEI".equals(Build.BRAND, ignoreCase = true) || "HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)) {
        try {
            val clazz = Class.forName("com.huawei.android.os.SystemPropertiesEx")
            val method = clazz.getMethod(
                "get", String::class.java, String::class.java
            )
            // Exact comparison, unlike isSystemPropertyTablet: a value with extra entries is not
            // treated as a Huawei tablet.
            val deviceType = method.invoke(clazz.newInstance(), "ro.build.characteristics", "") as String
            return "tablet" == deviceType
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return false
}

/**
 * 判断是否OPPO或一加或realme平板
 */
fun isOppoTablet(): Boolean {
    if ("OPPO".equals(Build.BRAND, ignoreCase = true) || "OnePlus".equals(Build.BRAND, ignoreCase = true) || "realme".equals(Build.BRAND, ignoreCase = true)) {
        try {
            val clazz = Class.forName("com.oplus.content.OplusFeatureConfigManager")
            val getInstance = clazz.getMethod("getInstance")
            val instance = getInstance.invoke(null)
            val hasFeature = clazz.getDeclaredMethod("hasFeature", String::class.java)
            val featureFlag = hasFeature.invoke(instance, "oplus.hardware.type.tablet")
            if (featureFlag is Boolean) {
                return featureFlag
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return false
}

/**
 * 通过vivo平板配置信息，获取vivo平板
 */
fun isVivoTablet(): Boolean {
    if ("vivo".equals(Build.BRAND, ignoreCase = true)) {
        try {
            val clazz = Class.forName("android.util.FtDeviceInfo")
            val method = clazz.getMethod("getDeviceType")
            val deviceType = method.invoke(clazz) as String
            return "tablet" == deviceType
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return false
}

/**
 * 是否为大屏设备
 */
fun isTabletActivity(activity: Activity?): Boolean {
    if (activity == null) {
        return false
    }
    return isTablet(activity)
}

/** Whether this device is in the remote large-screen blacklist (MainInitTask fills it). */
fun isInLargeScreenBlackList(activity: Activity?): Boolean = largeScreenBlackList.contains(Build.DEVICE)

/**
 * Checks run in a fixed order: cache, white list, black list, Huawei, OPPO, Lenovo and vivo
 * probes, the system property, then the physical size. The first decisive check stores its kind in
 * deviceType. Any Throwable is logged and returns false without changing the cache, so the next
 * call probes again.
 */
@JvmStatic
fun isTablet(activity: Context?): Boolean {
    try {
        if (activity == null) {
            AppLogger.tag("FoldDisplayUtils").error("isTablet activity is null")
            return false
        }

        val tag = AppLogger.tag("FoldDisplayUtils")
        // Logged at error level on every call, including calls answered from the cache.
        tag.error("isTablet DEVICE_TYPE:$deviceType")

        if (deviceType == DEVICE_PHONE) {
            return false
        }
        if (deviceType >= DEVICE_TABLET) {
            return true
        }

        // 手动适配列表机型
        if (largeScreenWhiteList.contains(Build.DEVICE)) {
            // Every white-list hit is stored as DEVICE_XIAOMI_TABLET whatever the brand. Only the
            // fact that it is 3 or more matters to later calls.
            deviceType = DEVICE_XIAOMI_TABLET
            AppLogger.tag("FoldDisplayUtils")
                    .error("isTablet largeScreenWhiteList.contains(Build.DEVICE), DEVICE:${Build.DEVICE}")
            return true
        }

        if (largeScreenBlackList.contains(Build.DEVICE)) {
            deviceType = DEVICE_PHONE
            AppLogger.tag("FoldDisplayUtils")
                    .error("isTablet largeScreenBlackList.contains(Build.DEVICE), DEVICE:${Build.DEVICE}")
            return false
        }

        // 通过 systemProperty 判断是否为平板
        if (isHuaweiTablet()) {
            deviceType = DEVICE_HW_TABLET
            AppLogger.tag("FoldDisplayUtils").error("isTablet isHWTablet")
            return true
        }

        if (isOppoTablet()) {
            deviceType = DEVICE_OPPO_TABLET
            AppLogger.tag("FoldDisplayUtils").error("isTablet isOPPOTablet")
            return true
        }

        if (isVivoTablet()) {
            deviceType = DEVICE_VIVO_TABLET
            AppLogger.tag("FoldDisplayUtils").error("isTablet isViVoTablet")
            return true
        }

        // The check on "TB" is case-sensitive and matches it anywhere in the model string.
        if ("Lenovo".equals(Build.BRAND, ignoreCase = true) && Build.MODEL.contains("TB")) {
            deviceType = DEVICE_LENOVO_TABLET
            AppLogger.tag("FoldDisplayUtils").error("isTablet isLenovoTable")
            return true
        }

        if (isSystemPropertyTablet()) {
            deviceType = DEVICE_TABLET
            AppLogger.tag("FoldDisplayUtils").error("isTablet systemPropertyIsTablet")
            return true
        }

        // 通过屏幕大小进行判断
        val screenSize = getScreenSizeInches(activity)
        if (8.4 <= screenSize && screenSize <= 19.0) {
            // A foldable inside the size range returns false without setting deviceType, so every
            // call on such a device repeats the whole probe chain.
            if (isFoldableDevice(activity)){
                return false
            }

            AppLogger.tag("FoldDisplayUtils").info("determine the tablet based on the screen")
            deviceType = DEVICE_OTHER_PAD
            return true
        }

        deviceType = DEVICE_PHONE
        AppLogger.tag("FoldDisplayUtils").error("isTablet DEVICE_TYPE set is DEVICE_PHONE")
        return false
    } catch (t: Throwable) {
        AppLogger.tag("isTablet").d("error", t)
        return false
    }
}

@JvmStatic
fun getDisplayWidthDp(activity: Activity?): Int {
    // With an activity, the pixel width is divided by density and the result truncated: 1080 px at
    // density 2.75 gives 392.7, returned as 392.
    val widthDp = if (activity == null) {
        ScreenUtils.pxToDp(Resources.getSystem().displayMetrics.widthPixels.toFloat())
    } else {
        (activity.resources.displayMetrics.widthPixels / activity.resources.displayMetrics.density).toInt()
    }
    AppLogger.tag("FoldDisplayUtils").error("getDisplayWidthDp widthDp:$widthDp")
    return widthDp
}

@Deprecated(message = "建议使用getDisplayWidthDp方法，screenWidthDp在小米折叠屏小窗上获取不准")
fun getScreenWidthDp(activity: Activity?): Int {
    return if (activity == null) {
        // Falls back to the system configuration when there is no activity, which does not reflect
        // any window or multi-window size.
        Resources.getSystem().configuration.screenWidthDp
    } else {
        activity.resources.configuration.screenWidthDp
    }
}

/**
 * 获取屏幕真实物理高度（可使用ScreenUtils.heightPixels替换）
 */
fun getDisplayHeight(activity: Activity?): Int {
    val height = if (activity == null) {
        Resources.getSystem().displayMetrics.heightPixels
    } else {
        activity.resources.displayMetrics.heightPixels
    }
    AppLogger.tag("FoldDisplayUtils").error("getDisplayHeight height:$height")
    return height
}

/**
 * Both conditions are needed: a landscape phone at 800×360 dp passes the width test but fails on
 * height.
 */
fun isLargeScreen(activity: Activity?): Boolean {
    // 只有当宽高都大时 才视为大屏
    return getScreenWidthDp(activity) >= 600 && (if (activity == null) {
        Resources.getSystem().configuration.screenHeightDp
    } else {
        activity.resources.configuration.screenHeightDp
    }) >= 480
}

/**
 * 是否为横屏大尺寸
 */
fun isLandscapeLargeScreen(activity: Activity?): Boolean {
    // A null activity is never treated as landscape.
    if (activity == null) {
        return false
    }
    return activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            && getScreenWidthDp(activity) >= 750
}

// 获取手机屏幕尺寸
// context: 上下文
fun getScreenSizeInches(context: Context): Double {
    // Uses the full display size including system bars, not the app window, so split-screen does
    // not shrink the result.
    val realSize = getRealDisplaySize(context)
    // 获取手机屏幕的物理宽度和高度
    val metrics: DisplayMetrics = context.resources.displayMetrics
    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏模式
        // Swaps the axes in landscape so the two sides are in portrait order before they are
        // divided by xdpi and ydpi.
        realSize.x = realSize.y.also { realSize.y = realSize.x }
    }
    val x = (realSize.x / metrics.xdpi).toDouble()
    val y = (realSize.y / metrics.ydpi).toDouble()

    // 计算屏幕尺寸（单位为英寸）
    return sqrt(x.pow(2.0).toFloat().toDouble() + y.pow(2.0).toFloat())
}

/**
 * 物理尺寸
 */
fun getRealDisplaySize(context: Context): Point {
    val point = Point()
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    // If there is no default display, the point stays at 0×0. That makes getScreenSizeInches
    // return 0, which is below the tablet range.
    if (display != null) {
        display.getRealSize(point)
    }
    return point
}
}
