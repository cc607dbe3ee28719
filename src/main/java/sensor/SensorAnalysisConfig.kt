package sensor

import analytics.config.AnalyticsConfig
import com.sensorsdata.analytics.android.sdk.listener.SALogImpl
import com.sensorsdata.analytics.android.sdk.listener.SAEventStateListener

/**
 * The analytics SDK's settings, filled from remote config by DewuAnalyzeTask and handed to the
 * analytics factory, which starts the SDK with them. serverUrl is the live project; projectName
 * holds the test project's URL, which debug builds report to unless enableAutoTrace (the online
 * switch) is set.
 */
class SensorAnalysisConfig {
    var serverUrl: String? = null
    var projectName: String? = null
    var networkPolicy: Int = 3
    var flushInterval: Int = 15000
    var bulkSize: Int = 100
    var whiteListLogs: Array<String>? = null
    var enableWhiteList: Boolean = true
    var whiteListInterval: Long = 0L
    var ignoredActivities: ArrayDeque<String> = ArrayDeque()
    var sampleRate: Double = 0.0
    var whenCrash: Boolean = false
    var enableClickTraceReport: Boolean = false
    var maxClickTrace: Int = 512
    var propertyOption: String? = null
    var logger: SALogImpl? = null
    var eventListener: SAEventStateListener? = null
    var enableAutoTrace: Boolean = false
    var enableLog: Boolean = false

    /**
     * The settings that the analytics factory's tracker reads (PeldalioAnalyzeFactory.analyzer):
     * the white-listed events are those whose upload is flushed at once, and a non-null
     * ignoredPages marks the SDK as started, so its errors are reported from then on.
     */
    fun toAnalyticsConfig(): AnalyticsConfig {
        val analytics = AnalyticsConfig()
        analytics.serverUrl = serverUrl ?: ""
        analytics.projectName = projectName ?: ""
        analytics.flushInterval = flushInterval
        analytics.disabledEvents = whiteListLogs
        analytics.ignoredPages = ignoredActivities
        analytics.logger = logger
        analytics.eventListener = eventListener
        analytics.enableAutoTrack = enableAutoTrace
        analytics.enableLog = enableLog
        analytics.sampleRate = sampleRate.toFloat()
        return analytics
    }
}
