package com.torveria.duapp.libs.du_hawk

import android.app.Application
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.DeviceInfoHelper
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.du_hawk.bundle.HawkBundleManagerWrapper
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal
import app.config2.ConfigCenter
import app.debug.EnvFlags
import app.zennoria.HawkPageCache
import app.log2.AppLogger
import app.hawk.HawkAnalytics
import java.util.concurrent.atomic.AtomicBoolean

object Hawk {
    @JvmField val memoryEnabled = AtomicBoolean(false)
    /** Set by the first caller that starts the SDK (HawkPageActivity's class init). */
    @JvmField val initFlag = AtomicBoolean(false)
    @JvmField var hawkHit: Boolean? = null
    @JvmField var reasonReported = false
    @JvmField val preloadDone = AtomicBoolean(false)

    /**
     * Read once when Hawk is first touched; later AB changes are not seen until the process
     * restarts.
     */
    @JvmField val instructionNewEnabled =
        AbTestManager.getStringValue("instructionNew", "0") == "1"

    @JvmField val initBundleNewEnabled =
        AbTestManager.getStringValue("initBundleNew", "0") == "1"

    /**
     * Evaluated on first access, so the AB value is fixed at that moment rather than at object
     * init.
     */
    @JvmField val shadow2MainLazy: Lazy<Boolean?> = lazy {
        AbTestManager.getStringValue("shadow2Main", "0") == "1"
    }

    @JvmField var initDone: Boolean = false

    @JvmField val defaultTimeMs: Long = -1L

    @JvmField var userRange: Float = 0f

    @JvmField var hawkRange: Double = 0.0
    @JvmField var hawkRangeMax: Double = 0.0

    @JvmField var baseLibUpdateHit: Boolean = false

    @JvmField var p0p1ApiEnabled: Boolean = false

    // Reads the hawk switch from the config center: the device id's white/black
    // list entry overrides the user range check.
    /** How long the one config read took, in ms (0 until it ran). */
    @JvmField var readConfigCost: Long = 0L

    private val alreadyCalled = AtomicBoolean(false)

    init {
        readConfig()
    }

    /**
     * Reads the switches once, when an application is set; later calls only log that the config
     * was read already.
     */
    @JvmStatic
    fun readConfig() {
        val startTime = System.currentTimeMillis()
        val context: Application? = WidgetGlobal.application
        if (context != null) {
            if (!alreadyCalled.compareAndSet(false, true)) {
                AppLogger.tag("Hawk").error("获取hawk开关 已经读取过配置中心，不重复读取")
                // 已经读过一次，保持原有 hawkHit 值
            }
            else {
                userRange = ConfigCenter.getConfig().random
                hawkRange = RemoteConfigHelper.getDouble(
                    1.0,
                    "hawk",
                    "hawkRange569"
                )
                // Only logged. For example, hawkRange 0.3 gives max 0.6, so userRange 0.4 misses
                // isHit but passes the max check.
                hawkRangeMax = hawkRange * 2
                // Strict comparison: a threshold equal to userRange is a miss.
                baseLibUpdateHit = userRange < RemoteConfigHelper.getDouble(
                    0.0,
                    "hawk",
                    "baseLibUpdate"
                )

                p0p1ApiEnabled = EnvFlags.enabled ||
                    AbTestManager.getStringValue("p0p1Api", "0") == "1"
                val baseLibEnableVersionList = RemoteConfigHelper.getString(
                    "hawk",
                    "baseLibEnableVersionList",
                    ""
                )

                HawkBundleManagerWrapper.currentProcessName = baseLibEnableVersionList
                HawkBundleManagerWrapper.useAsyncInit =
                    AbTestManager.getStringValue("bundleInitNew", "0") == "1"

                // hawkRange defaults to 1.0 when the config is absent.
                val isHit = userRange < hawkRange
                val whiteList = RemoteConfigHelper.getString(
                    "hawk",
                    "whiteList",
                    ""
                ).split(",")

                val blackList = RemoteConfigHelper.getString(
                    "hawk",
                    "blackList",
                    ""
                ).split(",")

                val androidId: String? = DeviceInfoHelper.getInstance(
                    context
                ).androidId

                AppLogger.tag("Hawk").error("configCenter ---> whiteList:$whiteList  ---blackList:$blackList")
                AppLogger.tag("Hawk").error("configCenter --->hawkRange = ${hawkRangeMax}  isHit = $isHit")
                AppLogger.tag("Hawk").error("获取hawk开关 配置中心是否命中：$isHit hawkRange是否命中：${userRange < hawkRangeMax}")
                AppLogger.tag("Hawk").error("CurrentId ---> " + "$androidId")
                // The white list is checked first, so an id present in both lists is a hit. A null
                // androidId matches neither list.
                var result = isHit
                when {
                    whiteList.contains(androidId) -> {
                        AppLogger.tag("Hawk").error("CurrentId ---> " + "$androidId")
                        result = true
                    }

                    blackList.contains(androidId) -> {
                        AppLogger.tag("Hawk").error("CurrentId ---> " + "$androidId")
                        result = false
                    }

                    else -> {}
                }

                // hawkHit stays null when no application is available; isMemoryEnabled treats null
                // as a miss.
                hawkHit = result
                readConfigCost = System.currentTimeMillis() - startTime
            }
        }
    }

    /**
     * The memory switch is only on while it is set and the config center hit the device;
     * a miss also turns the memory switch off.
     */
    /** Reports a failed SDK start (3: the hotfix libraries, 5: the V8 library) as a hawk error. */
    @JvmStatic
    fun reportInitFailure(errorCode: Int, errorMsg: String) {
        HawkAnalytics.reportErrorSimple(errorCode.toShort(), errorMsg)
    }

    @JvmStatic
    fun isMemoryEnabled(): Boolean {
        if (memoryEnabled.get().not()) {
            AppLogger.tag("Hawk").error("获取hawk开关 内存开关关闭状态")
            return false
        }

        if (hawkHit != true) {
            AppLogger.tag("Hawk").error("获取hawk开关 配置中心没有命中")
            // Cleared here, so later calls stop at the first check even if hawkHit becomes true
            // afterwards.
            memoryEnabled.set(false)
            return false
        }

        return true
    }

    @JvmStatic
    fun getSwitch(bundleName: String, pageName: String): Boolean {
        val available = HawkPageCache.isPageAvailable(bundleName, pageName, false)
        return available
    }

    @JvmStatic
    fun disableMemory(errorCode: Int, errorMsg: String) {
        memoryEnabled.set(false)
        // Only the first disable sends the reason event; later calls still turn memory off and
        // log.
        if (!reasonReported) {
            reasonReported = true
            val params = LinkedHashMap<String, String>()
            params["errorCode"] = errorCode.toString()
            params["errorMsg"] = errorMsg
            BM.hawk().reportEvent("hawkDisableReason", params)
        }
        AppLogger.tag("Hawk").error("内存开关 关闭")
    }
}
