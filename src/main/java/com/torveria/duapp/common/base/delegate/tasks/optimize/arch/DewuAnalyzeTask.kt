/*
 * Starts the Sensors analytics SDK at app startup from remote config values, then fills the shared
 * common analytics parameters. onTaskRun reads each setting with a fallback default and copies it
 * into a SensorAnalysisConfig, which is handed to PeldalioAnalyzeFactory. It then builds
 * SAConfigOptions, starts SensorsDataAPI and applies the flush policy, listeners and property
 * limits. Last, it writes user, device and session fields on CommonAnalyticsParams, calling
 * sendCommonProperties after the base fields, after each field that changes, and once more at the
 * end. The nested listeners send SDK errors and log messages to AppLogger and BM, and trace the
 * life of one search exposure event. The companion holds the event white list, which is read from
 * MMKV once and then cached.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch

import analytics2.CommonAnalyticsParams
import analytics2.SensorsTrackEventListener
import analytics2.UserAgentHolder
import android.app.Application
import android.os.Build
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SALog
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.listener.SAEventStateListener
import com.sensorsdata.analytics.android.sdk.listener.SALogImpl
import com.sensorsdata.analytics.android.sdk.util.NetworkUtils
import com.torveria.duapp.common.helper.DeviceInfoHelper
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.DeviceIdentity
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import com.torveria.stone.SZStone
import app.debug.EnvFlags
import app.debug.HostManager
import app.host.HostConfig
import identity.DeviceIdStore
import java.util.concurrent.ConcurrentHashMap
import app.log2.AppLogger
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject
import app.config2.ConfigCenter
import app.router.ServiceLocator
import sensor.SensorAnalysisConfig
import app.task2.TaskBootstrap

/**
 * userId becomes CommonAnalyticsParams.userId, or an empty string when null. The task name
 * TASK_DEWU_ANALYZE is also the AppLogger tag used for every log in this file.
 */
class DewuAnalyzeTask(application: Application, val userId: String?) : TaskBootstrap(application, "TASK_DEWU_ANALYZE", true) {

    override fun onTaskRun(msg: String) {
        // getInt and getLong take the default first and the config path after it, while getBoolean
        // and getString take the path first and the default last. Here a missing networkPolicy
        // gives 3, which the else branch of the mapping below turns into 30.
        val networkPolicy = RemoteConfigHelper.getInt(
            3,
            "sensorConfig",
            "networkPolicy"
        )
        // Stored in the companion field rather than in the config. In this method it is only
        // logged.
        Companion.isRefreshTimeOffSet = RemoteConfigHelper.getBoolean(
            "sensorConfig",
            "refreshTimeOffset",
            true
        )
        val bulkSize = RemoteConfigHelper.getInt(
            100,
            "sensorConfig",
            "bulkSize"
        )
        val flushInterval = RemoteConfigHelper.getInt(
            15000,
            "sensorConfig",
            "flushInterval"
        )
        val enableWhiteList =
            RemoteConfigHelper.getBoolean("whiteList", "enable", true)
        // Inverted: the value is true only when sensorGlobalClick is false. It ends up in
        // config.enableLog, which picks auto-track type 15 over 11 when options are built.
        val enableClickTraceReport = !RemoteConfigHelper.getBoolean(
            "sensorConfig",
            "sensorGlobalClick",
            true
        )
        // Controls only whether SensorsEventStateListener is attached. SDK log output follows
        // EnvFlags.isEnabled instead.
        val enableDebugLog = RemoteConfigHelper.getBoolean(
            "sensorConfig",
            "sensorEventLog",
            true
        )
        // With the default 0, tracker.flushIntervalMillis is set to 0.
        val whiteListInterval =
            RemoteConfigHelper.getLong(0L, "whiteList", "interval")
        // A JSON string that is parsed when properties are configured. With the default "{}",
        // enable reads as 0.0, so the property-limit block runs only if the sample is below 0.
        val option = RemoteConfigHelper.getString(
            "sensorConfig",
            "propertyOption",
            "{}"
        )
        // A rate that is compared with the shared sample. For example, flushWhenCrash 0.3 and
        // sample 0.2 give samplecCashFlag true, so crash flushing is enabled.
        var whenCrash =
            RemoteConfigHelper.getDouble(0.0, "sensorConfig", "flushWhenCrash")
        // This single draw is reused for the crash-flush, click-trace and property-option
        // thresholds, and it is also stored as config.sampleRate.
        val sample = ConfigCenter.getConfig().getRandom()
        val samplecCashFlag = sample.toDouble() < whenCrash
        // The default depends on the env flags. With neither flag set it is -1.0, so tracing is on
        // only for a sample below -1. With either flag set it is 1.0, so tracing is on for any
        // sample below 1.
        val clickTraceEnable = sample < RemoteConfigHelper.getDouble(
            if (!EnvFlags.isEnabled && !EnvFlags.isVerbose) -1.0 else 1.0,
            "sensorConfig",
            "globalTraceEnabled"
        )
        // The default is 512. It becomes tracker.maxExtraValueLength.
        val maxClickTrace = RemoteConfigHelper.getInt(
            128 * 4,
            "sensorConfig",
            "globalTraceSingleLimit"
        )
        AppLogger.tag("TASK_DEWU_ANALYZE")
            .info("propertyOption:" + option + "refreshTimeOffset:" + Companion.isRefreshTimeOffSet + " flushWhenCrash:" + samplecCashFlag + " globalTraceEnabled: " + clickTraceEnable + " globalTraceSingleLimit: " + maxClickTrace)
        // For example, version name 1.2.3 on Android release 13 gives
        // "/DuSellerApp/1.2.3(android;13)".
        UserAgentHolder.userAgent =
            StringBuilder("/DuSellerApp/")
                .append(DeviceInfoHelper.getVersionName(DuDCGlobal.getContext()))
                .append("(android;")
                .append(Build.VERSION.RELEASE)
                .append(")")
                .toString()
        // The first assignments are all overwritten below. serverUrl ends as the merchant project
        // URL and projectName as the merchant_test URL; one of them is picked as the SDK server
        // when options are built.
        val config = SensorAnalysisConfig()
        config.serverUrl = ""
        config.projectName = ""
        config.networkPolicy = 3
        config.flushInterval = 15000
        config.bulkSize = 100
        config.serverUrl = HostConfig.getHttpsUrl("sensors") + "/sa?project=merchant"
        config.projectName = HostConfig.getHttpsUrl("sensors") + "/sa?project=merchant_test"
        // Cached after the first call, so the stored list is read only once per process.
        config.whiteListLogs = getWhiteList()
        config.enableWhiteList = enableWhiteList
        config.whiteListInterval = whiteListInterval
        config.networkPolicy = networkPolicy
        config.bulkSize = bulkSize
        config.flushInterval = flushInterval
        config.ignoredActivities = ArrayDeque()
        // The same sample is stored so that the propertyOption enable threshold can be checked
        // against it later.
        config.sampleRate = sample.toDouble()
        config.whenCrash = samplecCashFlag
        config.enableClickTraceReport = clickTraceEnable
        config.maxClickTrace = maxClickTrace
        config.propertyOption = option
        config.logger = SensorsLogListener()
        if (enableDebugLog) {
            config.eventListener = SensorsEventStateListener()
        }
        // enableAutoTrace is written only on debug builds pointed at the default or test host, and
        // its value comes from the isOnline switch in the sensor_server_switch MMKV file.
        if (EnvFlags.isEnabled
            && (HostManager.isDefaultHost() || HostManager.isTestHost())
        ) {
            config.enableAutoTrace =
                MmkvUtils.getMMKV("sensor_server_switch").getBoolean("isOnline", false)
        }
        // This is a second getRandom call, compared with fixNetworkTypeRate (default 1.0). When
        // the draw passes, the SDK uses NetworkTypeProvider to report the network type.
        if (ConfigCenter.getConfig().getRandom() <= RemoteConfigHelper.getDouble(
                1.0,
                "sensorConfig",
                "fixNetworkTypeRate"
            )
        ) {
            NetworkUtils.setNetworkTypeChecker(NetworkTypeProvider())
        }
        config.enableLog = enableClickTraceReport
        // application and context both hold this.instance; context supplies the application
        // context passed to the SDK.
        val application = this.instance
        val context = this.instance
        val enableDebugLogFinal = EnvFlags.isEnabled

        // Sensors SDK initialization
        PeldalioAnalyzeFactory.analyzer = config.toAnalyticsConfig()
        // The tracker is read after the converted config has been assigned. Its flush and
        // extra-property fields are then set from the config below.
        val tracker = PeldalioAnalyzeFactory.instance
        Logger2.tag("dudatastatistics").print("sensor init start")
        val analyzeConfig: SensorAnalysisConfig? = config
        // Debug builds report to the test server unless the online switch is on
        val serverUrl = if (enableDebugLogFinal && (analyzeConfig == null || !analyzeConfig.enableAutoTrace)) {
            analyzeConfig?.projectName
        } else {
            analyzeConfig?.serverUrl
        }
        Logger2.tag("dudatastatistics").printf("sensor server %s", serverUrl)
        val options = SAConfigOptions(serverUrl)
        val currentConfig: SensorAnalysisConfig? = config
        // The auto-track type is 15 when enableLog is set and 11 otherwise.
        options.setAutoTrackEventType(if (currentConfig != null && currentConfig.enableLog) 15 else 11)
            .enableVisualizedAutoTrack(false)
            .enableTrackScreenOrientation(true)
            .enableLog(enableDebugLogFinal)
        if (analyzeConfig != null) {
            if (analyzeConfig.whenCrash) {
                options.enableFlushWhenCrash()
            }
            // The white-list interval and enable switch go to the factory tracker, not to the SDK
            // options.
            tracker.flushIntervalMillis = analyzeConfig.whiteListInterval
            tracker.flushEnabled = analyzeConfig.enableWhiteList
            options.setFlushBulkSize(analyzeConfig.bulkSize)
            options.setFlushInterval(analyzeConfig.flushInterval)
            // The SDK is started before any sharedInstance call in this method.
            SensorsDataAPI.startWithConfigOptions(context.applicationContext, options)
            val api = SensorsDataAPI.sharedInstance()
            // Maps the remote networkPolicy to the SDK flush policy value. For example, 0 gives
            // 255, 4 gives 28, and the default 3 or any unlisted value gives 30.
            val flushNetworkPolicy = when (analyzeConfig.networkPolicy) {
                0 -> 255
                1 -> 8
                2 -> 22
                4 -> 28
                5 -> 24
                else -> 30
            }
            api.setFlushNetworkPolicy(flushNetworkPolicy)
            // The listener is non-null only when sensorEventLog was true. The logger is always
            // set.
            val eventListener = analyzeConfig.eventListener
            if (eventListener != null) {
                SensorsDataAPI.sharedInstance().addEventStateListener(eventListener)
            }
            val logger = analyzeConfig.logger
            if (logger != null) {
                SALog.setLogImpl(logger)
            }
            val propertyOption = analyzeConfig.propertyOption
            if (propertyOption != null) {
                // A malformed propertyOption throws JSONException here, and nothing in this method
                // catches it.
                val jsonObject = JSONObject(propertyOption)
                val enable = jsonObject.optDouble("enable", 0.0)
                // For example, {"enable":0.5} with sample 0.3 sets maxLength to 14336 and
                // skipDefault to true on release builds or false on debug builds, unless the JSON
                // gives its own values.
                if (analyzeConfig.sampleRate < enable) {
                    val skipDefault = jsonObject.optBoolean("skipDefault", !enableDebugLogFinal)
                    val maxLength = jsonObject.optInt("maxLength", 14336)
                    SensorsDataAPI.sharedInstance().setPropertyMaxLength(maxLength)
                    SensorsDataAPI.sharedInstance().setSkipDefaultReport(skipDefault)
                }
            }
            // The extra-property switch comes from the globalTraceEnabled sample test, and the
            // length cap comes from globalTraceSingleLimit.
            tracker.extraPropsEnabled = analyzeConfig.enableClickTraceReport
            tracker.maxExtraValueLength = analyzeConfig.maxClickTrace
        }
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
        // Tracked events are passed through SensorsTrackEventListener, which wraps the factory
        // tracker.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(SensorsTrackEventListener(tracker))

        // Common analytics parameters
        val stoneSync = SZStone.getStoneSync(application)
        // DeviceIdStore.load is called when an id is empty. It may run twice if both ids are
        // empty.
        if (TextUtils.isEmpty(DeviceIdStore.deviceId)) {
            DeviceIdStore.load("")
        }
        val deviceId = DeviceIdStore.deviceId
        if (TextUtils.isEmpty(DeviceIdStore.uniqueId)) {
            DeviceIdStore.load("")
        }
        val uniqueId = DeviceIdStore.uniqueId
        if (stoneSync != null && stoneSync.isNotEmpty()) {
            CommonAnalyticsParams.shumeiId = stoneSync
        }
        CommonAnalyticsParams.initialized = true
        CommonAnalyticsParams.app = application
        CommonAnalyticsParams.userId = userId ?: ""
        CommonAnalyticsParams.deviceId = deviceId ?: ""
        // The fallback applies only when uniqueId is null; an empty uniqueId is kept. For example,
        // deviceId "abc" at millis 1000 gives "abc1000".
        CommonAnalyticsParams.sessionId = uniqueId ?: (CommonAnalyticsParams.deviceId + System.currentTimeMillis())
        // The first send covers the base fields. Later sends happen only when apiEnv, foldable or
        // pad changes, plus once unconditionally at the end.
        CommonAnalyticsParams.sendCommonProperties()
        val service = ServiceLocator.getDeveloperService()
        if (service != null) {
            // apiEnv follows the developer service's DNS environment name, when that service
            // exists.
            val developerTag = service.getDnsConfig().getEnvName()
            if (CommonAnalyticsParams.apiEnv != developerTag) {
                CommonAnalyticsParams.apiEnv = developerTag
                CommonAnalyticsParams.sendCommonProperties()
            }
        }
        val primaryId = DeviceIdentity.getInstance().getOaid()
        CommonAnalyticsParams.oaid = primaryId ?: ""
        val secondaryId = DeviceIdentity.getInstance().getImei()
        if (secondaryId != null) {
            CommonAnalyticsParams.imei = secondaryId
        }
        val identity = DeviceIdentity.getInstance()
        // The foldable check runs once per DeviceIdentity instance, and the !! below depends on
        // this assignment.
        if (identity.cachedFlag == null) {
            identity.cachedFlag = FoldDisplayUtils.isFoldableDevice(DuDCGlobal.getContext())
        }
        val deviceFeature: Boolean = identity.cachedFlag!!
        if (CommonAnalyticsParams.foldable != deviceFeature) {
            CommonAnalyticsParams.foldable = deviceFeature
            CommonAnalyticsParams.sendCommonProperties()
        }
        // pad is recomputed on each run, not cached.
        val appFeature = FoldDisplayUtils.isTablet(this.instance)
        if (CommonAnalyticsParams.pad != appFeature) {
            CommonAnalyticsParams.pad = appFeature
            CommonAnalyticsParams.sendCommonProperties()
        }
        val extraId = DeviceIdentity.getInstance().getSmid()
        // A non-null smid replaces shumeiId. Otherwise the value from SZStone, or any earlier
        // value, stays.
        CommonAnalyticsParams.shumeiId = extraId ?: CommonAnalyticsParams.shumeiId
        CommonAnalyticsParams.sendCommonProperties()
    }

    /**
     * Routes SDK internals to app logging. Errors are reported to BM under app_error_sensor and
     * also logged with their throwable, while plain messages are logged at info level.
     */
    class SensorsLogListener : SALogImpl() {
        override fun trackError(e: Exception) {
            BM.app().reportException("app_error_sensor", e)
            AppLogger.tag("TASK_DEWU_ANALYZE").errorWithThrowable("神策内部异常", e)
        }

        override fun trackMsg(msg: String) {
            AppLogger.tag("TASK_DEWU_ANALYZE").info(msg)
        }
    }

    /**
     * Logs SDK event lifecycle callbacks only for the trade_search_result_expouse_36_72 key.
     * onEventStart compares the raw event name, while the other callbacks compare the composite
     * key from buildEventKey.
     */
    class SensorsEventStateListener : SAEventStateListener {
        override fun onEventStart(eventName: String) {
            if (TextUtils.equals(eventName, "trade_search_result_expouse_36_72")) {
                AppLogger.tag("TASK_DEWU_ANALYZE").info("onEventStart: event:$eventName")
            }
        }

        override fun onEventInDbSuccess(properties: JSONObject) {
            // _track_id is read only for the log line. It is an empty string when absent.
            val trackId = properties.optString("_track_id")
            val eventId = buildEventKey(properties)
            if (TextUtils.equals(eventId, "trade_search_result_expouse_36_72")) {
                AppLogger.tag("TASK_DEWU_ANALYZE")
                    .info("onEventInDbSuccess: event:" + eventId + "; _track_id:" + trackId)
            }
        }

        override fun onEventInDbFailed(
            properties: JSONObject,
            exception: Exception?,
            extraMsg: String
        ) {
            val trackId = properties.optString("_track_id")
            val eventId = buildEventKey(properties)
            if (TextUtils.equals(eventId, "trade_search_result_expouse_36_72")) {
                AppLogger.tag("TASK_DEWU_ANALYZE")
                    .info("onEventInDbFailed: event:" + eventId + "; _track_id:" + trackId + " extraMsg:" + extraMsg)
            }
        }

        override fun onEventUploadSuccess(properties: JSONObject) {
            val trackId = properties.optString("_track_id")
            val eventId = buildEventKey(properties)
            if (TextUtils.equals(eventId, "trade_search_result_expouse_36_72")) {
                AppLogger.tag("TASK_DEWU_ANALYZE")
                    .info("onEventUploadSuccess: event:" + eventId + "; _track_id:" + trackId)
            }
        }

        override fun onEventUploadFailed(
            properties: JSONObject,
            exception: Exception?,
            extraMsg: String
        ) {
            val trackId = properties.optString("_track_id")
            val eventId = buildEventKey(properties)
            if (TextUtils.equals(eventId, "trade_search_result_expouse_36_72")) {
                AppLogger.tag("TASK_DEWU_ANALYZE")
                    .info("onEventUploadFailed: event:" + eventId + "; _track_id:" + trackId + " extraMsg:" + extraMsg)
            }
        }

        override fun onEventDeleted(properties: JSONObject, extraMsg: String) {
            val trackId = properties.optString("_track_id")
            val eventId = buildEventKey(properties)
            if (TextUtils.equals(eventId, "trade_search_result_expouse_36_72")) {
                AppLogger.tag("TASK_DEWU_ANALYZE")
                    .info("onEventDeleted: event:" + eventId + "; _track_id:" + trackId + " extraMsg:" + extraMsg)
            }
        }

        companion object {
            @JvmStatic
            fun buildEventKey(properties: JSONObject): String {
                val eventName = properties.optString("event")
                val property = properties.optJSONObject("properties")
                if (property != null) {
                    val extraPageName = property.optString("current_page")
                    val blockType = property.optString("block_type")
                    return TextUtils.concat(
                        eventName,
                        if (TextUtils.isEmpty(extraPageName)) "" else "_$extraPageName",
                        if (TextUtils.isEmpty(blockType)) "" else "_$blockType"
                    ).toString()
                }
                return ""
            }
        }
    }

    companion object {
        /**
         * Overwritten from remote config refreshTimeOffset on every onTaskRun.
         */
        @JvmField
        var isRefreshTimeOffSet: Boolean = true

        /**
         * null means not yet loaded. Once getWhiteList sets it, later calls return it without
         * reading MMKV.
         */
        @JvmField
        var whiteListCache: Array<String>? = null

        private val eventCache = ConcurrentHashMap<String, Any>()

        /**
         * Default event white list, used when no remote list can be read.
         */
        @JvmField
        val WHITE_LISTS: Array<String> = arrayOf(
            "trade_block_content_click_300000_6",
            "trade_block_content_click_300000_60",
            "trade_block_content_exposure_300000_6",
            "trade_block_content_exposure_300000_10",
            "trade_product_detail_size_choose_400000_408",
            "trade_product_detail_pageview_400000",
            "trade_product_pruchase_click_400004_411",
            "trade_recommend_feed_exposure_300000_9",
            "trade_product_collect_success_47",
            "trade_product_collect_cancel_47",
            "trade_product_bid_click_400000_20",
            "common_collect_product_delete_46",
            "trade_recommend_feed_exposure_300000_35",
            "trade_search_result_click_36_72",
            "trade_search_result_expouse_36_72",
            "trade_search_key_word_click_51",
            "trade_product_detail_page_share_400000",
            "trade_search_result_click_36_62",
            "trade_search_result_expouse_36_62",
            "community_recommend_feed_negative_feedback_click_89",
            "trade_recommend_feed_negative_feedback_click_300000_9",
            "common_other_app_start",
            "community_circle_click_103_134",
            "community_content_exposure_15_137",
            "community_circle_click_89_137",
            "community_circle_click_103_136",
            "community_circle_follow_click_95_148",
            "community_circle_click_95_148",
            "community_content_like_click_9_145",
            "community_content_like_click_89_137",
            "community_circle_follow_click_95_96",
            "community_content_click_89_137",
            "community_content_exposure_89_137",
            "community_content_pageview_9",
            "community_circle_follow_click_95_94",
            "community_content_share_click_9_145",
            "community_circle_click_9_145",
            "community_circle_click_102_149",
            "community_circle_click_95_96",
            "community_circle_click_95_94",
            "community_user_follow_click_9_145",
            "community_content_like_click_9_139",
            "community_content_share_platform_click_9_145",
            "community_content_exposure_102_137",
            "community_block_click_103_201",
            "community_video_play_click_9_145",
            "community_comment_click_9_145",
            "peldalio_third_login_block_click_419_596",
            "common_collect_outfits_click_46_601",
            "common_collect_outfits_exposure_46_601"
        )

        /**
         * Synchronized, so concurrent first calls resolve the list only once. The stored string
         * must be a JSON object whose events field holds a string array. When the stored value is
         * absent or empty, JSONObject("") throws JSONException and the catch falls back to
         * WHITE_LISTS.
         */
        @JvmStatic
        @Synchronized
        fun getWhiteList(): Array<String>? {
            if (whiteListCache != null) {
                return whiteListCache
            }
            // A missing key and a null value both become "".
            val whiteList = MmkvUtils.get("", "PELDALIO_ANALYSIS_WHITE_LIST", null) as String? ?: ""
            if (whiteList.isEmpty()) {
                whiteListCache = WHITE_LISTS
            }
            return try {
                val jsonObject = JSONObject(whiteList)
                whiteListCache = GsonHelper.fromJson(
                    jsonObject.optString("events"),
                    object : TypeToken<Array<String>>() {}.type,
                    "GsonHelper_fromJson"
                )
                whiteListCache
            } catch (e: JSONException) {
                whiteListCache = WHITE_LISTS
                whiteListCache
            }
        }
    }
}
