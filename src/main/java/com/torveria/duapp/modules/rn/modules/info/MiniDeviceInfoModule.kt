/*
 * Supplies React Native, under the name DUMiniDeviceInfo, a map of app, device, locale and system
 * constants. getConstants gathers package data, the bridge's unique id, tablet and emulator checks
 * and Build fields, then lets the bridge's settings map override any key. Tablet detection prefers
 * the configured smallest screen width and falls back to measuring the physical display. Emulator
 * detection is a chain of string checks on Build fields.
 */
package com.torveria.duapp.modules.rn.modules.info

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.facebook.react.bridge.ReactApplicationContext
import com.torveria.duapp.modules.rn.modules.MiniBaseModule
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils
import java.util.Locale
import java.util.TimeZone
import kotlin.math.pow
import kotlin.math.sqrt

class MiniDeviceInfoModule(reactContext: ReactApplicationContext) : MiniBaseModule(reactContext) {

    private fun isTablet(context: Context): Boolean {
        val smallest = context.resources.configuration.smallestScreenWidthDp
        // Zero means the width is undefined, so the physical display size is measured instead.
        if (smallest == 0) {
            return isTabletFromPhysicalSize(this.reactApplicationContext)
        }
        // 600dp is the threshold; a 411dp phone gives false.
        return smallest >= 600
    }

    private fun isTabletFromPhysicalSize(context: Context): Boolean {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(dm)
        // Pixels divided by dots per inch give inches: 1080 px at 400 dpi is 2.7 in, and 1920 px
        // at 400 dpi is 4.8 in.
        val xInches = dm.widthPixels.toDouble() / dm.xdpi
        val yInches = dm.heightPixels.toDouble() / dm.ydpi
        val diagonalInches = sqrt(xInches.pow(2.0) + yInches.pow(2.0))
        // Those sizes give a diagonal near 5.5 in, so the result is false; only diagonals above
        // 6.9 and up to 18 in count as tablets.
        return diagonalInches > 6.9 && diagonalInches <= 18
    }


    override fun getConstants(): MutableMap<String, Any?> {
        var appVersion = "unknown"
        var buildNumber = "unknown"
        var appName = "unknown"
        // If any call here throws, version and build are reset to unknown, and appName stays
        // unknown because its assignment comes last.
        try {
            val pInfo = this.reactApplicationContext.packageManager.getPackageInfo(this.reactApplicationContext.packageName, 0)
            appVersion = pInfo.versionName.toString()
            buildNumber = pInfo.versionCode.toString()
            appName = this.reactApplicationContext.applicationInfo.loadLabel(this.reactApplicationContext.packageManager).toString()
        } catch (ignore: Exception) {
            appVersion = "unknown"
            buildNumber = "unknown"
        }
        val bridge = ReactUtils.getMiniBridge(this.reactApplicationContext)
        // Empty string when no bridge is found.
        val uniqueId = bridge?.uniqueId ?: ""

        val result = mutableMapOf<String, Any?>()
        result["uniqueId"] = uniqueId
        result["appName"] = appName
        result["appBundleId"] = this.reactApplicationContext.packageName
        result["appVersion"] = appVersion
        result["buildNumber"] = buildNumber
        result["isEmulator"] = isEmulator
        result["isTablet"] = isTablet(this.reactApplicationContext)
        // device info
        result["brand"] = Build.BRAND
        result["model"] = Build.MODEL
        result["language"] = Locale.getDefault().language
        result["country"] = Locale.getDefault().country
        result["timeZone"] = TimeZone.getDefault().id
        // system info
        result["systemName"] = "Android"
        result["systemVersion"] = Build.VERSION.RELEASE

        // Applied last, so a settings key with the same name replaces the value set above, for
        // example appName.
        ReactUtils.getMiniBridge(this.reactApplicationContext)?.settings?.let {
            result.putAll(it)
        }
        MiniLog.verbose("DUMiniDeviceInfo", "deviceInfo: $result")
        return result
    }

    override fun getName(): String {
        return "DUMiniDeviceInfo"
    }

    /**
     * @return true if running in the emulator otherwise return false
     */
    @get:SuppressLint("DefaultLocale")
    val isEmulator: Boolean
        get() {
            val deviceFingerprint = Build.FINGERPRINT
            // Checks run in order and return true at the first match; the result is false only
            // when none of them hit.
            if (deviceFingerprint.startsWith("generic") ||
                    deviceFingerprint.startsWith("unknown")) {
                return true
            }

            // Model names are compared case-sensitively except for the droid4x test, which
            // lowercases first.
            if (Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.lowercase(Locale.getDefault()).contains("droid4x") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86")) {
                return true
            }

            if (Build.MANUFACTURER.contains("Genymotion")) {
                return true
            }

            if (Build.HARDWARE.contains("goldfish") ||
                    Build.HARDWARE.contains("ranchu") ||
                    Build.HARDWARE.contains("vbox86")) {
                return true
            }

            if (Build.PRODUCT.contains("sdk") ||
                    Build.PRODUCT.contains("google_sdk") ||
                    Build.PRODUCT.contains("sdk_google") ||
                    Build.PRODUCT.contains("sdk_x86") ||
                    Build.PRODUCT.contains("vbox86p") ||
                    Build.PRODUCT.contains("emulator") ||
                    Build.PRODUCT.contains("simulator")) {
                return true
            }

            // Each field is lowercased, so nox matches in any casing.
            if (Build.BOARD.lowercase(Locale.getDefault()).contains("nox") ||
                    Build.BOOTLOADER.lowercase(Locale.getDefault()).contains("nox") ||
                    Build.HARDWARE.lowercase(Locale.getDefault()).contains("nox") ||
                    Build.PRODUCT.lowercase(Locale.getDefault()).contains("nox")) {
                return true
            }

            // Both brand and device must start with generic for this check to match.
            if (Build.BRAND.startsWith("generic") &&
                    Build.DEVICE.startsWith("generic")) {
                return true
            }

            return false
        }

    companion object
}
