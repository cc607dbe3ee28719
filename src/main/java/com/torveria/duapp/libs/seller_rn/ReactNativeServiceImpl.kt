/*
 * Sets up and opens a React Native mini-app runtime behind a router service. initReactNative runs
 * once: it prepares the bundle-update client, installs adapters backed by remote config into
 * static holders, builds a SellerRnConfig from the nested factories and providers, and calls
 * MiniApi.initialize. It then sets many runtime flags and counts from remote config, some sampled
 * against ConfigCenter's random value, and finally registers the built-in bundles. openReactNative
 * may only run after that, because it checks MiniApi.initialized. preloadReactNative does not
 * touch the runtime; it only registers one-key login when a remote switch is on.
 */
package com.torveria.duapp.libs.seller_rn

import app.fenriria.abi.AbiSupport
import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import api.model.JsonParamsBody
import api.model.RestClient
import builtin.BuiltInBundleRegistry
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.image.IImageUrlConverter
import com.facebook.react.image.ReactImageUrlManager
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.util.ReactExceptionRecorder
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.utils.DeviceIdentity
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.seller_rn.download.DuPumpPelneDexClient
import com.torveria.duapp.libs.seller_rn.download.DuMiroRoDownloadStrategy
import com.torveria.duapp.libs.seller_rn.dubridge.DuFaceVerifyBridgeModule
import com.torveria.duapp.libs.seller_rn.dubridge.DuSellerBridgeModule
import com.torveria.duapp.libs.seller_rn.dubridge.MiniBBridgeImpl
import com.torveria.duapp.libs.seller_rn.dubridge.MiniBBridgeModule
import com.torveria.duapp.libs.seller_rn.mini.MiniAppBridge
import com.torveria.duapp.libs.seller_rn.mini.MiniMmkvStorage
import com.torveria.duapp.libs.seller_rn.mini.MiniLogger
import com.torveria.duapp.libs.seller_rn.onekey.CmccOneKeyLogin
import com.torveria.duapp.libs.seller_rn.onekey.OneKeyLoginHelper
import com.torveria.duapp.libs.seller_rn.views.CompatibleReactTextViewManager
import com.torveria.duapp.libs.seller_rn.views.DUFooterLoadViewManager
import com.torveria.duapp.libs.seller_rn.views.DuMiniRefreshViewManager
import com.torveria.duapp.libs.seller_rn.views.LinearGradient.LinearGradientManager
import com.torveria.duapp.libs.seller_rn.views.MerchantApplyAddressBridgeViewManager
import com.torveria.duapp.libs.seller_rn.views.nestedscrollstick.DUStickVerticalScrollViewManager
import com.torveria.duapp.libs.seller_rn.views.numbertextview.DUNumberLabelManager
import com.torveria.duapp.libs.seller_rn.views.svg.SvgPackage
import com.torveria.duapp.libs.seller_rn.views.webview.DuWebviewViewManager
import com.torveria.duapp.modules.rn.ImageConfig
import com.torveria.duapp.modules.rn.MiniActivityLifecycle
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.SellerRnConfig
import com.torveria.duapp.modules.rn.TimeoutConfig
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.mini.MiniReactInstanceHelper
import com.torveria.duapp.modules.rn.models.FontFamilyModel
import com.torveria.duapp.modules.rn.net.DownloadHelper
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleUpdateFetcher
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleUpdateUtil
import com.torveria.duapp.modules.rn.net.download.MiniUpdateScheduler
import com.torveria.duapp.modules.rn.newruntime.MiniRuntimeConfig
import com.torveria.duapp.modules.rn.newruntime.MiniRuntimeEnvironment
import com.torveria.duapp.modules.rn.newruntime.observability.ObservabilityConfig
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniReadinessChecker
import com.torveria.duapp.modules.rn.utils.MiniReporter
import com.torveria.duapp.modules.rn.utils.MiniRuntimeStats
import com.torveria.duapp.modules.router.service.IReactNativeService
import app.config2.ConfigCenter
import app.router.ServiceLocator
import app.debug.EnvFlags
import app.font.TypefaceLoader
import app.host.HostConfig
import app.log2.AppLogger
import miniconfig.ActiveSession
import miniconfig.MiniRemoteConfig
import app.mini.MiniBridgeFactory
import app.mini.MiniEventRegistrar
import app.mini.MiniPackageProvider
import app.mini.MiniStorageProvider
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The router registers this class under the path, so callers get the service through the router
 * instead of constructing it.
 */
@Route(path = "/mini/rn_service")
class ReactNativeServiceImpl : IReactNativeService {

    /**
     * One shared provider instance, handed to BundleUpdateUtil.init inside initReactNative.
     */
    val bundleUpdateParams = BundleUpdateParamsProvider()

    /**
     * Turns the bundle-update request parameters into a JSON request body.
     */
    class BundleUpdateParamsProvider : BundleUpdateFetcher {
        // The cast to Map<String, Any?> is not checked at runtime, so callers must pass String
        // keys. The map goes through ParamsBuilder.newParams before JsonParamsBody.create wraps
        // it.
        override fun fetchUpdate(params: HashMap<*, *>): JsonParamsBody {
            return JsonParamsBody.create(ParamsBuilder.newParams(params as Map<String, Any?>))
        }
    }

    /**
     * Left empty because all setup happens in initReactNative, which must run before
     * openReactNative.
     */
    override fun init(context: Context) {}

    /**
     * Each method reads RemoteConfigHelper on every call, so results follow the current remote
     * config rather than a copy taken at startup. Switches are doubles that count as on when
     * greater than 0, so a default of 0.0 is off and 1.0 is on.
     */
    val miniSwitchConfig: ActiveSession = object:ActiveSession{
        override fun isDownloadGraySwitchOn(): Boolean {
            return RemoteConfigHelper.getDouble(0.0, "rn_mini", "downLoadGraySwitch") > 0
        }
        // Returns 15 when the key is not configured.
        override fun downloadGrayRangeMinuteTime(): Int {
            return RemoteConfigHelper.getInt(15, "rn_mini", "downLoadGrayRangeMinuteTime")
        }
        override fun isLegacyBundleMigrationOn(): Boolean {
            return RemoteConfigHelper.getDouble(
                0.0,
                "rn_mini",
                "legacyBundleMigrationSwitch"
            ) > 0
        }

        // Unlike the other switches in this object it defaults to 1.0, so it is on unless the
        // config sets it to 0 or less.
        override fun isSaveBundleTooLargeFixOn(): Boolean {
            return RemoteConfigHelper.getDouble(
                1.0,
                "rn_mini",
                "saveBundleTooLargeFixSwitch"
            ) > 0
        }
    }
    /**
     * The MiniRuntimeStats methods carry timer settings here: getTotalSize returns the timer
     * period, getMaxSize the delay and isEmpty the on switch. The period and delay each default to
     * 5 * 60 * 1000 = 300000.
     */
    val downloadTimerConfig:MiniRuntimeStats = object :MiniRuntimeStats{
        override fun getTotalSize(): Long =
            RemoteConfigHelper.getLong(5 * 60 * 1000L, "rn_mini", "downloadTimerPeriod")
        override fun getMaxSize(): Long =
            RemoteConfigHelper.getLong(5 * 60 * 1000L, "rn_mini", "downloadTimerDelay")
        override fun isEmpty(): Boolean =
            RemoteConfigHelper.getDouble(1.0, "rn_mini", "downloadTimerSwitch") > 0
        // Returns a new empty map on each call.
        override fun getEntries(): java.util.LinkedHashMap<*, *> = LinkedHashMap<String, Any>()
        // clear asks ConfigCenter to fetch again only if its data has expired.
        override fun clear() {
            ConfigCenter.fetchIfExpired()
        }
    }

    /**
     * Passed into SellerRnConfig as the source of MiniAppBridge instances.
     */
    class MiniModuleFactory : MiniBridgeFactory {

        /**
         * Builds a new bridge for each React context and sets reactContext before returning, so no
         * bridge leaves this method without its context.
         */
        override fun createBridge(reactContext: ReactApplicationContext): MiniAppBridge {
            val appBridge = MiniAppBridge()
            appBridge.reactContext = reactContext
            return appBridge
        }
    }

    /**
     * Supplies the native modules and view managers that SellerRnConfig registers with React
     * Native.
     */
    class DuReactPackage : ReactPackage {


        /**
         * Three bridge modules come first; the SVG package's modules follow them.
         */
        override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
            val baseList = mutableListOf<NativeModule>(
                MiniBBridgeModule(reactContext, MiniBBridgeImpl(reactContext)),
                DuSellerBridgeModule(reactContext),
                DuFaceVerifyBridgeModule(reactContext)
            )
            baseList.addAll(SvgPackage().createNativeModules(reactContext))
            // toList returns a read-only copy of the mutable list.
            return baseList.toList()

        }

        /**
         * Fixed view managers are added first, then the SVG managers, then an extra text manager
         * depending on the API level.
         */
        override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
            val baseManager: MutableList<ViewManager<*, *>> = mutableListOf(
                DuMiniRefreshViewManager(),
                DUFooterLoadViewManager(),
                LinearGradientManager(),
                DUNumberLabelManager(),
                DUStickVerticalScrollViewManager(),
                DuWebviewViewManager(),
                MerchantApplyAddressBridgeViewManager()
            )
            baseManager.addAll(SvgPackage().createViewManagers(reactContext))
            // The range is inclusive, so the compatible text manager is added on API 33 and 34
            // only; API 32 or 35 does not get it.
            if (Build.VERSION.SDK_INT in 33..34) {
                baseManager.add(CompatibleReactTextViewManager())
            }
            return baseManager.toList()
        }
    }

    /**
     * Returns a new MiniMmkvStorage for each call, keyed by the given name.
     */
    class MmkvStorageFactory : MiniStorageProvider {
        override fun getStorage(name: String): MiniMmkvStorage {
            return MiniMmkvStorage(name)
        }
    }

    /**
     * Maps React font family names and styles to typefaces that TypefaceLoader loads by file name.
     */
    class FontFamilyProvider : MiniPackageProvider {

        /**
         * The same typeface is registered under one family name for both NORMAL and BOLD, so
         * either style of that family uses the same face.
         */
        override fun createPackages(application: Application): List<FontFamilyModel> {
            val boldItalicTyp = TypefaceLoader.getInstance(application)
                    .getTypeface("DWSans-Wide-Bold.ttf")
            val iconTypeface = TypefaceLoader.getInstance(application)
                    .getTypeface("iconfont.ttf")
            return listOf(
                FontFamilyModel("HelveticaNeue-CondensedBold", Typeface.NORMAL, boldItalicTyp),
                FontFamilyModel("HelveticaNeue-CondensedBold", Typeface.BOLD, boldItalicTyp),
                FontFamilyModel("iconFont", Typeface.NORMAL, iconTypeface)
            )
        }
    }

    /**
     * Calls the listener once, right away, with true and does not keep it, so the listener is
     * never called again later.
     */
    class TrueFunctionCaller : MiniEventRegistrar {
        override fun registerListener(listener: (Boolean) -> Unit) {
            listener.invoke(true)
        }
    }
    /**
     * Installed on ReactImageUrlManager at the end of initReactNative, so React image URLs pass
     * through it.
     */
    class DuImageUrlConverter : IImageUrlConverter {
        override fun shouldConvert(uri: String): Boolean {
            // The prefix test matches both "http" and "https" URIs; other schemes such as file or
            // res are not converted.
            return uri.startsWith("http")
        }
        override fun convertUrl(url: String, width: Int, height: Int): String {
            // Passes the target width and height to DuImage.processString with both boolean flags
            // set to true.
            return DuImage.processString(width, height, url,true,true)
        }
    }

    /**
     * check throws IllegalStateException with this message when initReactNative has not finished
     * MiniApi.initialize.
     */
    override fun openReactNative(bundle: Bundle, target: String) {
        check(MiniApi.initialized) { "Please MiniApi.initialize First!!!" }
        MiniEnvironment.sendMessage(bundle, target)
    }


    /**
     * Returns at once when MiniApi.initialized is already true, so a second call changes nothing.
     */
    override fun initReactNative(context: Context) {
        if (MiniApi.initialized) {
            AppLogger.tag("ReactNativeServiceImpl").error("checkAndInit isInitialized")
            return
        }
        AppLogger.tag("ReactNativeServiceImpl").error("checkAndInit init")
        //初始化 前置工作
        try {
            val rnUrl = HostConfig.getHttpsBaseUrl("app")
            // newBuilder copies the shared legacy Retrofit setup and build creates a separate
            // instance, so only this copy gets the "app" base URL.
            val finalRetrofit = RestClient.getInstance().legacyRetrofit.newBuilder().baseUrl(rnUrl).build()
            BundleUpdateUtil.init(finalRetrofit,
                AppInfoUtils.getAppVersionName(context),
                DeviceIdentity.getInstance().androidId,
                bundleUpdateParams)
            // Only reached when init does not throw; after a failure clientMode keeps its previous
            // value.
            BundleUpdateUtil.clientMode = true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        //启动定时器
        MiniUpdateScheduler.bundleUpdater = downloadTimerConfig
        // Both adapters are installed before MiniApi.initialize runs.
        MiniRemoteConfig.session = miniSwitchConfig
        // value not used
        RemoteConfigHelper.getDouble(1.0, "rn_mini", "enableMaxConcurrency2")
        // Arguments are positional, so their order must match the SellerRnConfig constructor. The
        // polling interval is 10 when EnvFlags.enabled is true and 1 * 60 * 1000 = 60000
        // otherwise.
        val reactConfig = SellerRnConfig(
            HostConfig.getHttpsUrl("apk"),     // 请求后台地址Base Url
            MiniModuleFactory(),         // 提供通用基建实现
            GsonConverterFactory.create(GsonHelper.getGson()),
            FontFamilyProvider(),
            MmkvStorageFactory(),
            DuReactPackage(),           // mini平台自带module和viewManager
            MiniLogger(),                  // 打印日志
            EnvFlags.enabled,                   // 是否开启debug模式
            EmptyReactCallback(),
            if (EnvFlags.enabled) 10 else 1 * 60 * 1000L,        //后台轮训定时间隔
            TrueFunctionCaller(),
            ImageConfig({ DuImage.getPipelineConfig() as ImagePipelineConfig }, 5),  //配置Fresco
            TimeoutConfig(),                                          //超时时间
            DuThreadPool.threadPool,                                //线程池
            null,
            DuPumpPelneDexClient()                              //下载策略
        )
        // The config value comes from the key runtimeDegradeFailureThreshold_new and is stored as
        // maxDownloadTasks.
        val runtimeDegradeFailureThreshold = RemoteConfigHelper.getInt(
            3,
            "rn_mini", "runtimeDegradeFailureThreshold_new")
        // Any value of 0 or less falls back to 3; for example 0 or -2 gives 3, while 5 stays 5.
        MiniRuntimeConfig.maxDownloadTasks = runtimeDegradeFailureThreshold.takeIf { it > 0 } ?: 3
        //读取配置中白名单 （除去 DUMiniBase）的收工预置名单
        val legacyMiniIds = RemoteConfigHelper.getObject(
            "rn_mini",
            "legacyMigrationMiniIds_new",
            Array<String>::class.java,
            arrayOf<String>()
        ).toList()
        // LinkedHashSet keeps insertion order and drops duplicates, so DUMiniBase is always first.
        // Entries are trimmed and blank ones skipped: [" A ", "", "DUMiniBase", "A"] gives
        // [DUMiniBase, A].
        val miniIds = LinkedHashSet<String>().apply {
            add("DUMiniBase")
            legacyMiniIds.forEach { id -> id.trim().takeIf { it.isNotEmpty() }?.let(::add) }
        }
        MiniRuntimeConfig.preinstalledMiniIds = miniIds.toList()
        AppLogger.tag("ReactNativeServiceImpl").error("checkAndInit 开始initialize 赋值miniconfig")

        // The cast holds because an application context is the Application instance.
        MiniApi.initialize(context.applicationContext as Application, reactConfig) // 进行miniSdk的配置注册
        AppLogger.tag("ReactNativeServiceImpl").error("checkAndInit MiniApi.initialize结束")
        // A sampled flag is on when the configured value is greater than ConfigCenter's random
        // value. With 0.3 it is on for random 0.25 and off for 0.5.
        var enableNewRuntime =
            RemoteConfigHelper.getDouble(
                1.0,
                "rn_mini",
                "enableNewRuntime"
            ) > ConfigCenter.getConfig().random
        // In debug, a stored switch replaces the sampled value and uses that value as its default.
        // runCatching swallows any failure, which leaves the sampled value in place.
        if (MiniApi.application != null) {
            kotlin.runCatching {
                if (MiniApi.config.debug) {
                    enableNewRuntime = MiniEnvironment.getMiniStorage().getBoolean(
                        "mini_key_debug_use_new_rn_runtime_switch",
                        enableNewRuntime)
                }
            }
        }
        MiniRuntimeEnvironment.setNewRuntimeEnabled(enableNewRuntime)
        val enableBuiltInSkip =
            RemoteConfigHelper.getDouble(
                1.0,
                "rn_mini",
                "enableBuiltInBundleSkipLoading"
            ) > ConfigCenter.getConfig().random
        // Uses its own comparison against the random value, separate from the one for
        // enableNewRuntime.
        MiniRuntimeConfig.preloadEnabled = enableBuiltInSkip
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(ReactAppLifecycleCallback())
        //设置页面渲染检查器
        MiniReadinessChecker.closeEvtEnabled = false

        // 设置下载器
        if (RemoteConfigHelper.getDouble(
                1.0,
                "rn_mini", "airforceNewDownloadStrategyV2") > 0) {
            // Replaced only when the switch is above 0; otherwise DownloadHelper keeps whatever
            // downloader it already had. It uses MiniApi.application, which is read after
            // MiniApi.initialize.
            DownloadHelper.downloader = DuMiroRoDownloadStrategy(MiniApi.application)
        }
        AppLogger.tag("ReactNativeServiceImpl").error("checkAndInit 设置完Example下载器")

        // Turbo modules can only be on in the "debug" environment, and there only when the stored
        // switch is true.
        try {
            if (MiniApi.environmentName == "debug") {
                val isTurboModeStatus = MiniEnvironment.getMiniStorage().getBoolean("mini_key_debug_turbo_module_switch", false)
                DefaultNewArchitectureEntryPoint.setTurboModulesEnabled(isTurboModeStatus)
            }  else {
                DefaultNewArchitectureEntryPoint.setTurboModulesEnabled(false)
            }
        } catch (e: Throwable) {
            // Any failure forces turbo modules off and records the error wrapped in a
            // RuntimeException.
            DefaultNewArchitectureEntryPoint.setTurboModulesEnabled(false)
            ReactExceptionRecorder.handleException( RuntimeException(e))
        }
        // Each observability flag is sampled on its own, so one can be on while another is off.
        ObservabilityConfig.reportEnabled = RemoteConfigHelper.getDouble(
            1.0,
            "rn_mini", "reportEnable_new") > ConfigCenter.getConfig().random
        ObservabilityConfig.localLogEnabled = RemoteConfigHelper.getDouble(
            1.0,
            "rn_mini", "localLogEnable_new") > ConfigCenter.getConfig().random

        val unbindReactInstanceAfter2Sec = RemoteConfigHelper.getDouble(
            0.0,
            "rn_mini", "unbindReactInstanceAfterJSQueueDestroySwitch") > 0
        // Defaults to off, because the default 0.0 is not greater than 0.
        MiniReactInstanceHelper.destroyInstance2Sec = unbindReactInstanceAfter2Sec


        // The key without the "_new" suffix sets MiniReporter, and the "_new" key sets
        // ObservabilityConfig; the two are sampled independently.
        MiniReporter.logSampling = RemoteConfigHelper.getDouble(
            1.0,
            "rn_mini", "rn_log_sampling") > ConfigCenter.getConfig().random

        ObservabilityConfig.rnLogSampling = RemoteConfigHelper.getDouble(
            1.0,
            "rn_mini", "rn_log_sampling_new") > ConfigCenter.getConfig().random

        MiniReporter.logErrorSampling = RemoteConfigHelper.getDouble(
            1.0,
            "rn_mini", "rn_log_error_sampling") > ConfigCenter.getConfig().random

        ObservabilityConfig.rnLogErrorSampling = RemoteConfigHelper.getDouble(
            1.0,
            "rn_mini", "rn_log_error_sampling_new") > ConfigCenter.getConfig().random

        ObservabilityConfig.loadingLogSampling = RemoteConfigHelper.getDouble(
            1.0,
            "rn_mini", "loadingLogSamplingEnable_new") > ConfigCenter.getConfig().random

        // Preloading and retry settings come from remote config only on a 64-bit ABI; otherwise
        // every preload flag is off and both counts are 1.
        if (AbiSupport.use64BitAbi()) {
            MiniReactInstanceHelper.canPreloadBase = RemoteConfigHelper.getDouble(
                1.0,
                "rn_mini",
                "startup_base_preload_enable_v6"
            ) > 0

            // Defaults to off, unlike the neighbouring flags which default to on.
            MiniRuntimeConfig.debugEnabled = RemoteConfigHelper.getDouble(
                0.0,
                "rn_mini",
                "startup_base_preload_enable_v6_new"
            ) > 0

            MiniReactInstanceHelper.preload2ndBundle = RemoteConfigHelper.getDouble(
                1.0,
                "rn_mini",
                "base_bundle_preload_enable_v6"
            ) > 0

            MiniRuntimeConfig.verifyEnabled = RemoteConfigHelper.getDouble(
                1.0,
                "rn_mini",
                "base_bundle_preload_enable_v6_new"
            ) > 0
            // On 64-bit the defaults are 1 for maxLoadAttempts and 8 for maxRetryCount.
            MiniReactInstanceHelper.maxLoadAttempts = RemoteConfigHelper.getInt(
                1,
                "rn_mini", "max_bridge_usage_count_v2")

            MiniRuntimeConfig.maxRetryCount = RemoteConfigHelper.getInt(
                8,
                "rn_mini", "max_bridge_usage_count_v2_new")
        } else {
            MiniReactInstanceHelper.canPreloadBase =false
            MiniRuntimeConfig.debugEnabled =false
            MiniReactInstanceHelper.preload2ndBundle =false
            MiniRuntimeConfig.verifyEnabled =false
            MiniReactInstanceHelper.maxLoadAttempts = 1

            MiniRuntimeConfig.maxRetryCount = 1

        }
        // Read on every ABI and defaults to 10.
        MiniReactInstanceHelper.basePreloadDelaySeconds = RemoteConfigHelper.getInt(
            10,
            "rn_mini", "base_bundle_preload_delay")

        // Reads the key base_bundle_preload_delay_new into maxConcurrentTasks and defaults to 15.
        MiniRuntimeConfig.maxConcurrentTasks = RemoteConfigHelper.getInt(
            15,
            "rn_mini", "base_bundle_preload_delay_new")

        AppLogger.tag("ReactNativeServiceImpl").error("checkAndInit 开启预加载base")

        // When on, the fixed fallback IDs below are added to the whitelist.
        val stabilizeBuzBundle = RemoteConfigHelper.getDouble(
            1.0,
            "rn_mini",
            "rn_stablize_buz_bundle"
        ) > 0

        // A map from mini ID to a numeric value; it defaults to an empty map when the key is
        // missing.
        val allResult: Map<*, *> = RemoteConfigHelper.getObject(
            "rn_mini",
            "buz_bundle_whitelist",
            Map::class.java,
            emptyMap<Any, Any>()
        )
        // Only entries whose value is a Double greater than 0 are kept. For
        // {"A":1.0,"B":0.0,"C":true} the result is [A].
        val localPreferences = arrayListOf<String>()
        allResult.forEach { (key, value) ->
            if (value is Double && value > 0) {
                localPreferences.add(key.toString())
            }
        }
        // localPreferences is a plain list, so IDs already taken from the remote map, or added
        // below, can appear more than once.
        if (stabilizeBuzBundle) {
            // 保底白名单
            localPreferences.addAll(listOf(
                "DuBusinessMerchantLoginRN",
                "DuBusinessMerchantRN",
                "DuCustomerServiceRN",
                "DuMerchantBasicRN",
                "DuMerchantBidRN",
                "DuMerchantDepositRN",
                "DuMerchantOrderRN",
                "DuCustomerServiceChatPageRN",
                "DuCustomerServiceSessionListRN"
            ))
        }
        // 客服saas 预加载
        localPreferences.add("DuCustomerServiceSessionListRN")
        // These two IDs are added on every run, whatever the flags and the remote map say.
        localPreferences.add("DuCustomerServiceChatPageRN")
        // The list is published here; the debug step below may replace it.
        MiniReactInstanceHelper.pendingMiniIds = localPreferences

        // Runs only when the stored debug switch allow_mini_split_buz is true.
        if (MiniEnvironment.getMiniStorage()
                .getBoolean("allow_mini_split_buz", false)){
            // Each ID maps to its stored supportDebugBuz_ flag, which defaults to false.
            val localSettings: MutableMap<String, Boolean> = LinkedHashMap()
            for (miniId in MiniReactInstanceHelper.pendingMiniIds) {
                localSettings[miniId] = MiniEnvironment.getMiniStorage().getBoolean(
                    "supportDebugBuz_" + miniId, false)
            }
            val injectedSettings: MutableList<String> = ArrayList()
            injectedSettings.addAll(localPreferences)
            // IDs flagged false are removed, including every duplicate copy, and IDs flagged true
            // stay. For [A, B, B] with only A stored as true, the result is [A].
            for ((miniId, support) in localSettings) {
                if (support && !injectedSettings.contains(miniId)) {
                    injectedSettings.add(miniId)
                } else if (!support && injectedSettings.contains(miniId)) {
                    injectedSettings.removeAll { it == miniId }
                }
            }
            MiniLog.verbose("ReactNative", "Inject buz bundle white list:$injectedSettings")
            MiniReactInstanceHelper.pendingMiniIds = injectedSettings
        }
        // Defaults to off.
        DownloadHelper.threadSwitch = RemoteConfigHelper.getDouble(
            0.0,
            "rn_mini", "maxRequestRemoveDuplicates"
        ) > 0

        // value not used
        RemoteConfigHelper.getDouble(
            0.0,
            "rn_mini", "maxRequestRemoveDuplicates_new"
        )

        // Defaults to on.
        MiniActivityLifecycle.fixAppToForegroundEnabled = RemoteConfigHelper.getDouble(
            1.0,
            "rn_mini", "fixAppToForegroundEnable"
        ) > 0
        // Sets the converter globally, so it affects all React image views from this point on.
        ReactImageUrlManager.setImageUrlConverter(DuImageUrlConverter())
        val hostIntReuse = RemoteConfigHelper.getInt(
            0,
            "rn_mini", "host_expire_period"
        )
        // The value read from host_expire_period, default 0, is stored as MiniApi.activityCount.
        MiniApi.activityCount = hostIntReuse

        // Set only after all the runtime flags above have been assigned.
        MiniReactInstanceHelper.miniInitialized = true

        // Each call registers a numeric ID parsed from a string, a mini ID and a version string.
        // The mini IDs are DUMiniBase plus the nine fallback whitelist IDs.
        BuiltInBundleRegistry.register("743".toLong(), "DUMiniBase", "5604.2")
        BuiltInBundleRegistry.register("848".toLong(), "DuBusinessMerchantLoginRN", "6232.2")
        BuiltInBundleRegistry.register("1143".toLong(), "DuBusinessMerchantRN", "8574.2")
        BuiltInBundleRegistry.register("1096".toLong(), "DuCustomerServiceRN", "8082.2")
        BuiltInBundleRegistry.register("1151".toLong(), "DuMerchantBasicRN", "8598.2")
        BuiltInBundleRegistry.register("1149".toLong(), "DuMerchantBidRN", "8585.2")
        BuiltInBundleRegistry.register("1153".toLong(), "DuMerchantDepositRN", "8584.2")
        BuiltInBundleRegistry.register("1147".toLong(), "DuMerchantOrderRN", "8586.2")
        BuiltInBundleRegistry.register("1117".toLong(), "DuCustomerServiceChatPageRN", "8354.2")
        BuiltInBundleRegistry.register("1165".toLong(), "DuCustomerServiceSessionListRN", "8652.2")
        AppLogger.tag("ReactNativeServiceImpl").error("checkAndInit 初始化完毕")

    }

    /**
     * Does no React Native preloading; it only registers the one-key login SDK when main_config's
     * login_one_key_config is true, which defaults to false.
     */
    override fun preloadReactNative() {
        //OneKeyLogin 注册SDK
        val application = ServiceLocator.Holder.instance.application
        if (RemoteConfigHelper.getBoolean(
                "main_config",
                "login_one_key_config",
                false
            )
        ) {
            AppLogger.tag("OneKeyLogin").error("注册SDK")
            // The instance is stored in OneKeyLoginHelper before register is called, so other code
            // can reach it through the helper.
            OneKeyLoginHelper.cmccLogin = CmccOneKeyLogin()
            OneKeyLoginHelper.cmccLogin?.register()
            AppLogger.tag("OneKeyLogin").error("注册成功")
        }
    }
}
