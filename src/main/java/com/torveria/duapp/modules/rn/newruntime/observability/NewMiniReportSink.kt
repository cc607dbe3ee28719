/*
 * Implements ReportSink for the mini runtime's events. Each event becomes an ordered string map:
 * log_type, the caller's entries, the foreground flag, then app, SDK, device and top-activity
 * fields. The map may be logged locally, then goes through per-category switches that can drop it.
 * Surviving events go to WidgetCollector under project "du-app" and a logstore key picked from the
 * debug and preload flags.
 */
package com.torveria.duapp.modules.rn.newruntime.observability

import com.torveria.duapp.libs.widgetcollect.WidgetCollector
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal
import com.torveria.duapp.modules.rn.MiniActivityLifecycle
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.MiniConstants
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils
import raltavex.ReportSink

internal class NewMiniReportSink(
    private val isForeground: () -> Boolean
) : ReportSink {
    /**
     * Read once per sink and cached; a null Android ID becomes "".
     */
    private val deviceId: String by lazy { WidgetGlobal.getAndroidId() ?: "" }

    override fun report(eventName: String, map: Map<String, String>) {
        // The master switch is checked first, so when it is off nothing is built, logged locally
        // or sent.
        if (!ObservabilityConfig.reportEnabled) return

        // Insertion order is kept. A caller key named log_type or isAppToForeground is overwritten
        // here, and the context fields put below overwrite caller keys with the same names.
        val params = LinkedHashMap<String, String>().apply {
            put("log_type", eventName)
            putAll(map)
            put("isAppToForeground", isForeground().toString())
        }

        // Gives the collector an application before its first use; an application already set is
        // left alone.
        if (WidgetGlobal.application == null) {
            WidgetGlobal.application = MiniApi.application
        }

        // The most recently tracked activity; with none, rn_top_activity is "".
        val activity = MiniActivityLifecycle.activities.lastOrNull()
        params.apply {
            put("rn_SDKVersion", MiniConstants.sdkVersion.toString())
            put("rn_SDKVersionName", "1.0.0")
            put("rn_app_name", ReactUtils.getAppName())
            put("rn_app_bundle_id", MiniApi.application.packageName)
            put("rn_business_code", MiniApi.config.business)
            put("rn_device_udid", deviceId)
            put("rn_oversea", MiniApi.isDevelop().toString())
            put("rn_top_activity", activity?.javaClass?.canonicalName ?: "")
            put("rn_app_state", if (MiniEnvironment.initialized) "Foreground" else "Background")
            put("rn_isAirforce", "1")
            put("rn_mini_base_version", MiniConstants.minBaseVersion)
        }

        runCatching { }

        // Local logging happens before category filtering, so events dropped below still show up
        // in the local log.
        if (ObservabilityConfig.localLogEnabled) {
            val logstoreKey = if (!MiniApi.isDebug()) {
                if (MiniApi.config.preload) "rn-dev" else "rn-prd"
            } else {
                "rn-dev"
            }
            MiniLog.verbose("NewMiniReporter", "project:du-app, logstore:$logstoreKey, map:$params")
        }

        // Drop the event when its category is switched off
        when {
            // The first matching branch decides. Page events depend only on rnLogErrorSampling;
            // loading events are matched by custom_log_type in the caller map, not by eventName;
            // all others depend on rnLogSampling. For example, "rn_page_create" is sent when
            // rnLogErrorSampling is true, even if rnLogSampling is false.
            eventName == "rn_fenriria_load_result" -> return
            eventName in PAGE_EVENT_NAMES -> if (!ObservabilityConfig.rnLogErrorSampling) return
            map["custom_log_type"] in LOADING_EVENT_NAMES -> {
                if (!ObservabilityConfig.loadingLogSampling) return
            }
            !ObservabilityConfig.rnLogSampling -> return
        }

        // Debug builds and preload configs go to "rn-dev"; otherwise "rn-prd".
        val key = if (MiniApi.isDebug()) {
            "rn-dev"
        } else {
            if (MiniApi.config.preload) "rn-dev" else "rn-prd"
        }
        WidgetCollector.getInstance().report("", "du-app", key, params)
    }

    companion object {
        /**
         * Event names gated by rnLogErrorSampling instead of the general rnLogSampling switch.
         */
        val PAGE_EVENT_NAMES = setOf(
            "rn_package_fail",
            "rn_bundle_failure",
            "rn_page_render_fail",
            "rn_page_jserror",
            "rn_page_exception",
            "rn_page_render_success",
            "rn_page_create",
            "rn_page_create_new",
            "rn_container_error"
        )

        /**
         * Matched against the caller's custom_log_type value, not the event name.
         */
        val LOADING_EVENT_NAMES = setOf(
            "rn_loading_status",
            "rn_loading_create_snapshot"
        )
    }
}
