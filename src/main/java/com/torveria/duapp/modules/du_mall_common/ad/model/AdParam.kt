/*
 * Builds an ad request parameter bundle: a scene plus a body content whose risk map is filled with
 * device and app details. The companion gathers these details through initCommonRiskParams the
 * first time an AdParam is constructed, caches them in commonRiskParams and marks hasInit. Every
 * AdParam then copies the cached map into its body content's riskParam. createBodyContent stamps
 * the request time, the time since launch and the current user id onto a new body content. Header,
 * body and bpmParams start empty for each instance, and section is derived from the scene's pid.
 */
package com.torveria.duapp.modules.du_mall_common.ad.model

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils

import app.log2.AppLogger
import app.router.ServiceLocator

import com.sensorsdata.analytics.android.sdk.util.DeviceUtils
import com.torveria.duapp.common.base.BaseApplication
import com.torveria.duapp.common.base.delegate.tasks.net.Ipv4Manager
import com.torveria.duapp.common.utils.DeviceIdentity
import com.torveria.duapp.modules.du_mall_common.ad.AdTaskTags
import com.torveria.stone.SZStone

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

import kotlinx.android.parcel.Parcelize

@Parcelize
class AdParam(
    val adScene: DuAdScene,
    val adRequestBodyContent: AdRequestBodyContent
) : Parcelable {

    companion object {

        /**
         * Set after the first init fills commonRiskParams, so later instances reuse the cached map
         * instead of reading device details again.
         */
        var hasInit = false

        /**
         * Shared cache of device and app fields; init copies its entries into each request's
         * riskParam, so later edits to this map reach only requests created afterwards.
         */
        var commonRiskParams: MutableMap<String, String> = mutableMapOf()

        /**
         * The two timestamps read the clock separately; appLaunchTime is the milliseconds elapsed
         * since the launch timestamp, e.g. now 10500 and launch 10000 give 500. adResultMap may be
         * null and is passed as the named adResult argument.
         */
        fun createBodyContent(
            spuId: String,
            propertyValueId: String,
            cspuId: String,
            requestId: String,
            traceId: String,
            adResultMap: DuAdResultMap?
        ): AdRequestBodyContent {
            val appReuqestTime = System.currentTimeMillis()
            val appLaunchTime =
                System.currentTimeMillis() - ServiceLocator.getInitService().getLaunchTimestamp()
            val userId = ServiceLocator.getAccountService().userId
            return AdRequestBodyContent(
                userId,
                spuId,
                propertyValueId,
                cspuId,
                requestId,
                traceId,
                appReuqestTime,
                appLaunchTime,
                adResult = adResultMap
            )
        }

        /**
         * Builds a new map on each call and sets every key, with failures in the guarded steps
         * logged and replaced by empty or UNKNOWN values.
         */
        fun initCommonRiskParams(): MutableMap<String, String> {
            val context: Context? = BaseApplication.getInstance().baseContext
            var appVersion = ""
            val unknown = "UNKNOWN"
            val map = mutableMapOf<String, String>()
            if (context == null) {
                appVersion = ""
            } else {
                // AdTaskTags.adTag caches the version name across calls; the package manager is
                // only asked while it is empty, and it stays empty if that lookup throws.
                if (AdTaskTags.adTag.isNotEmpty()) {
                    appVersion = AdTaskTags.adTag
                } else {
                    try {
                        AdTaskTags.adTag = context.packageManager.getPackageInfo(context.packageName, 0)
                            .versionName ?: ""
                    } catch (e: Exception) {
                        AppLogger.error("DuAd.Exception", "", e)
                    }
                    appVersion = AdTaskTags.adTag
                }
            }
            map["appVersion"] = appVersion
            map["ip"] = Ipv4Manager.ipv4Address
            var manufacturer = ""
            var model = ""
            var processName = ""
            var smid = ""
            var sk: String = ""
            try {
                // Trims spaces and control characters (anything up to ' ') and uppercases, e.g. '
                // acme ' becomes 'ACME'; a null manufacturer gives UNKNOWN.
                manufacturer = Build.MANUFACTURER?.trim { it <= ' ' }?.uppercase(Locale.getDefault()) ?: unknown
            } catch (e: Exception) {
                AppLogger.error("DuAd.Exception", "", e)
                manufacturer = unknown
            }
            map["manufacturer"] = manufacturer
            // An empty or null model yields UNKNOWN; otherwise it is trimmed like the manufacturer
            // but keeps its case.
            model =
                if (!TextUtils.isEmpty(Build.MODEL)) (Build.MODEL ?: "").trim { it <= ' ' } else unknown
            map["model"] = model

            smid = DeviceIdentity.getInstance().smid ?: ""
            map["shumeiId"] = smid

            // ua takes the form /duapp/<versionName>(android;<release>); versionName stays empty
            // when there is no context or the package lookup fails.
            var ua = "/duapp/"
            var versionName = ""
            if (context != null) {
                val packageManager = context.packageManager
                var packageInfo: PackageInfo? = null
                try {
                    packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    AppLogger.tag("DU_AD_LOGGER").error("获取appVersion失败")
                }
                versionName = if (packageInfo == null) "" else (packageInfo.versionName) ?: ""
            }
            ua += versionName + "(android;" + Build.VERSION.RELEASE + ")"
            map["ua"] = ua

            // getFallbackChannel is used only when the primary channel is null or empty; a null
            // from either becomes empty.
            var channel = ServiceLocator.getAccountService().getChannel() ?: ""
            if (channel.isEmpty()) {
                channel = ServiceLocator.getAccountService().getFallbackChannel() ?: ""
            }
            map["channel"] = channel
            sk = SZStone.getStoneSync(context) ?: ""
            map["sk"] = sk

            // appId holds the application's process name and stays empty when context is null or
            // reading it throws.
            if (context != null) {
                try {
                    processName = context.applicationInfo.processName
                } catch (ex: java.lang.Exception) {
                    AppLogger.tag("DU_AD_LOGGER")
                        .error("获取processName失败，msg：${ex.message}")
                    ex.printStackTrace()
                }
            }
            map["appId"] = processName

            // Detect HarmonyOS and read its platform version, falling back to Android
            val platform = "Android"
            var harmonyOS = ""
            var osVersion = ""
            // BuildEx.getOsBrand is called by reflection; a missing class or method throws, gets
            // logged and leaves harmonyOS empty, so the Android path is taken.
            try {
                val buildEx = Class.forName("com.huawei.system.BuildEx")
                val osBrand = buildEx.getMethod("getOsBrand").invoke(buildEx)
                harmonyOS = if (osBrand != null && "harmony".equals(
                        osBrand.toString(),
                        ignoreCase = true
                    )
                ) {
                    "HarmonyOS"
                } else {
                    ""
                }
            } catch (ex: Throwable) {
                AppLogger.tag("DU_AD_LOGGER").error("SA.HasHarmonyOS ${ex.message}")
                harmonyOS = ""
            }

            // For HarmonyOS, harmonyOS is overwritten with the platform version, first through
            // SystemProperties.get, then by running getprop if still empty; osVersion takes
            // whatever remains, possibly empty.
            if (TextUtils.isEmpty(harmonyOS)) {
                osVersion = Build.VERSION.RELEASE ?: unknown
            } else {
                try {
                    val buildExClass = Class.forName("android.os.SystemProperties")
                    val method =
                        buildExClass.getDeclaredMethod("get", java.lang.String::class.java)
                    harmonyOS =
                        method.invoke(buildExClass, "hw_sc.build.platform.version") as String? ?: ""
                    if (TextUtils.isEmpty(harmonyOS)) {
                        harmonyOS = ""
                    }
                } catch (ex: Throwable) {
                    AppLogger.tag("DU_AD_LOGGER").error("SA.SystemProperties   ${ex.message} ")
                    harmonyOS = ""
                }
                if (TextUtils.isEmpty(harmonyOS)) {
                    var proc: java.lang.Process? = null
                    var ein: InputStreamReader? = null
                    var bin: BufferedReader? = null
                    try {
                        proc = java.lang.Runtime.getRuntime()
                            .exec("getprop hw_sc.build.platform.version")
                        ein = InputStreamReader(proc.inputStream)
                        bin = BufferedReader(ein)
                        val s = java.lang.StringBuilder()
                        var r: String? = null
                        // Joins all output lines with no separator between them.
                        while (bin.readLine().also { r = it } != null) {
                            s.append(r)
                        }
                        harmonyOS = s.toString()
                    } catch (ex: Throwable) {
                        harmonyOS = ""
                        AppLogger.tag("DU_AD_LOGGER")
                            .error("SA.Exec   " + ex.message)
                    } finally {
                        try {
                            bin?.close()
                        } catch (ex: Throwable) {
                            AppLogger.tag("DU_AD_LOGGER")
                                .error("SA.Exec   ${ex.message}")
                        }
                        try {
                            ein?.close()
                        } catch (ex: IOException) {
                            AppLogger.tag("DU_AD_LOGGER")
                                .error("SA.Exec   ${ex.message}")
                        }
                    }
                }
                osVersion = harmonyOS
            }
            // If both version lookups came back empty, harmonyOS is empty here and the device is
            // reported as Android with Build.VERSION.RELEASE, even though the brand check matched.
            if (!TextUtils.isEmpty(harmonyOS)) {
                map["platform"] = "HarmonyOS"
                map["osVersion"] = osVersion
            } else {
                map["platform"] = platform
                map["osVersion"] = Build.VERSION.RELEASE ?: unknown
            }

            // Index 0 is stored as screenWidth and index 1 as screenHeight.
            val deviceSize = DeviceUtils.getDeviceSize(context)
            map["screenHeight"] = deviceSize[1].toString()
            map["screenWidth"] = deviceSize[0].toString()

            return map
        }

    }

    /**
     * Each instance gets its own empty header, body and bpmParams; only the risk values are shared
     * through the companion.
     */
    val requestHeader = AdRequestHeader()

    val requestBody = AdRequestBody()

    val bpmParams = mutableMapOf<String, Any>()
    /**
     * section adds the scene pid after a fixed prefix, e.g. pid 12 gives
     * transaction_advertisement_12.
     */
    val section: String = "transaction_advertisement_" + adScene.pid

    /**
     * Runs after the property initializers above; on first construction it fills the shared cache,
     * then it always copies the cache into this request's riskParam, overwriting any keys of the
     * same name.
     */
    init {
        if (!hasInit) {
            commonRiskParams.putAll(initCommonRiskParams())
            hasInit = true
        }
        adRequestBodyContent.riskParam.putAll(commonRiskParams)
    }

    override fun describeContents(): Int {
        return 0
    }
}
