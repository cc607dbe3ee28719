/*
 * MiniApi is a process-wide singleton that connects the mini-program React Native layer to the
 * host app and launches mini pages. initialize must run once, on the main thread, before open is
 * called. It stores the config, registers activity lifecycle callbacks and installs an image URL
 * parser that prefers local bundle files. It also tries to install the new runtime, adds
 * performance recorders in strict mode and schedules delayed startup work. open and newFragment
 * try the new runtime first and fall back to the older activity and fragment path. Package mode
 * and the develop flag are read from mini storage on every call.
 */
package com.torveria.duapp.modules.rn

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import rn.bundle.SharedPrefsBundleStateStore
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.image.IImageUrlParser
import com.facebook.react.image.ReactImageUrlManager
import com.facebook.react.util.ReactEventRecorder
import com.facebook.react.util.ReactExceptionRecorder
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.rn.base.runtime.BundleEnvironment
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.mini.MiniPageEventRegistrar
import com.torveria.duapp.modules.rn.mini.MiniPageMetricsRecorder
import com.torveria.duapp.modules.rn.mini.MiniReactActivity
import com.torveria.duapp.modules.rn.mini.MiniReactMainFragment
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.rn.modules.file.TempUriParser
import com.torveria.duapp.modules.rn.net.DownloadHelper
import com.torveria.duapp.modules.rn.net.download.MaxRequestDownloadStrategyNew
import com.torveria.duapp.modules.rn.net.download.MiniUpdateScheduler
import com.torveria.duapp.modules.rn.newruntime.MiniRuntimeEnvironment
import com.torveria.duapp.modules.rn.newruntime.adapter.bundle.MiniBundleServiceFactory
import com.torveria.duapp.modules.rn.newruntime.adapter.instance.InstanceManagerServiceProvider
import com.torveria.duapp.modules.rn.newruntime.observability.NewMiniEventRecorder
import com.torveria.duapp.modules.rn.newruntime.observability.NewMiniReportSink
import com.torveria.duapp.modules.rn.newruntime.observability.PerfEventRecorder
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniReporter
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil
import com.torveria.duapp.modules.rn.utils.ReactUtils
import com.torveria.duapp.modules.rn.utils.FileUtils
import rn.degrade.RnDegradeGuard
import logging.Logger2
import raltavex.MiniReporter2
import app.state.GlobalHolder
import timer.TickTimer
import url.parser.ParserChain

object MiniApi {
    /**
     * 是否被初按照过
     */
    var initialized: Boolean = false
    /**
     * 外部传入配置参数
     */
    lateinit var config: SellerRnConfig
    lateinit var application: Application
    // 获取包的模式
    fun getPackageMode(): String {
        // An unset mode yields the empty string, which every mapping below treats as release.
        return MiniEnvironment.getMiniStorage().getString("mini_package_mode", "") ?: ""
    }
    // 初始化，单例
    fun initialize(app: Application, config: SellerRnConfig) {
        // Repeat calls return before the thread check, so they are ignored on any thread; an
        // off-thread first call throws before the flag is set.
        if (initialized) {
            return
        } else {
            if (Looper.getMainLooper().thread != Thread.currentThread()) {
                throw IllegalAccessException("Expected to run on UI thread! MiniApi.initialize")
            }
        }
        // The flag is set before the rest of setup, so if a later step throws, a retry returns
        // immediately.
        this.initialized = true
        this.application = app
        this.config = config
        this.bridge = config.timeoutConfig
        this.developMode = config.debug
        config.logger?.let { MiniLog.logger = it }
        // Registrars are queued in order: the built-in page registrar first, then the host's
        // registrar if the config supplies one.
        MiniEnvironment.pendingItems.apply {
            add(MiniPageEventRegistrar())
            config.eventModuleRegistrar?.let { add(it) }
        }

        MiniEnvironment.hostDelegate = config.eventRegistrar
        val activeLifecycle1 = MiniActivityLifecycle()
        // The lifecycle is kept in a field so the delayed start call below, setDevelop and the
        // privacy action can reach it.
        this.activityLifecycle = activeLifecycle1
        app.registerActivityLifecycleCallbacks(activeLifecycle1)

        if (config.preload) {
            ReactMarker.addListener(ReactMarkerLogger())
        }

        // The parser is process-wide: parse delegates to the urlParser chain, and parseSource
        // checks local files before it falls back to the uri.
        ReactImageUrlManager.setUrlParser(object : IImageUrlParser {
            override fun parse(s: String?): String? {
                return urlParser.parse(s)
            }

            override fun parseSource(source: ReadableMap, context: Context): String? {
                var url = source.getString("uri")
                val filePath = ReactUtils.getStringSafe(source, "filePath")
                val miniId = ReactUtils.getStringSafe(source, "miniId")
                val version = ReactUtils.getStringSafe(source, "version")
                val preloadUrl: String =
                    if (context is ReactContext) context.sourceURL ?: "" else ""
                val preloadEnable = this@MiniApi.config.preload
                // For v2 bundles, suffix is everything before index.jsbundle, or the whole URL if
                // that text is absent, and filePath is resolved against it.
                if (preloadUrl.contains("rn_bundle_v2")) {
                    val suffix =
                        preloadUrl.substringBefore("index.jsbundle")
                    if (filePath != null) {
                        val path = FileUtils.joinPath(suffix, filePath)
                        if (FileUtils.isExistingFile(path)) {
                            return "file://$path"
                        }
                    }
                } else if (filePath != null && miniId != null) {
                    val miniKey = MiniEnvironment.buildMiniKey(MiniInfoModel(miniId))
                    val path = FileUtils.joinPath(
                        MiniFileUtils.getVersionDir(miniKey),
                        filePath
                    )
                    val exist = FileUtils.isExistingFile(path)
                    val preloadUrl1 = this@MiniApi.config.preload
                    if (exist) {
                        return "file://$path"
                    }
                }

                try {
                    var path: String?
                    if (url != null && url.startsWith("file://")
                        && url.contains("DUMiniBase", false)
                        && url.contains("drawable-", false)
                        && preloadUrl.isNotEmpty()
                    ) {
                        path = url.substring(
                            url.indexOf("drawable-"), url.length
                        )
                        if (preloadUrl.contains("index.jsbundle")) {
                            val newPreLoadUrl: String =
                                preloadUrl.replace("index.jsbundle", "")
                            MiniLog.verbose("MiniUriParserImpl", "parseSource absFilePath:$newPreLoadUrl")
                            url = "file://$newPreLoadUrl$path"
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

                // This can be null when the source has no uri and no local file matched.
                return url
            }
        })

        val packageMode: String = getPackageMode()
        // Unknown or empty modes map to RELEASE.
        val bundleEnvironment = when (packageMode) {
            "debug" -> BundleEnvironment.DEBUG
            "preRelease" -> BundleEnvironment.PRE_RELEASE
            else -> BundleEnvironment.RELEASE
        }
        // A host-supplied store wins; otherwise bundle state is kept in SharedPreferences.
        val effectiveStateStore = config.bundleStateStore
            ?: SharedPrefsBundleStateStore(application)
        // The new runtime is installed at most once per process. A failure before install is only
        // logged, which leaves it uninstalled, so open and newFragment use the older path.
        if (!MiniRuntimeEnvironment.isInstalled()) {
            GlobalHolder.sharedInstance = Logger2.getLogger("MiniRuntime")
            runCatching {
                // The sink reports the app as foreground according to MiniEnvironment.initialized.
                val observability = MiniReporter2(
                    NewMiniReportSink(
                        isForeground = { MiniEnvironment.initialized }
                    )
                )
                MiniReporter.sink = observability.sink
                val packageManager = application.packageManager
                // The version comes from the host package and is empty if the package reports
                // none.
                val versionName =
                    packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""

                val bundleService = MiniBundleServiceFactory.create(
                    application,
                    versionName,
                    effectiveStateStore,
                    observability,
                    config.downloadClient,
                    bundleEnvironment
                )
                val degradeGuard = RnDegradeGuard(application)
                MiniRuntimeEnvironment.install(
                    bundleService = bundleService,
                    instanceManager = InstanceManagerServiceProvider.createInstanceManagerService(bundleService),
                    hostConfig = observability,
                    degradeGuard = degradeGuard
                )
                // Cleanup runs only after install, inside the same failure guard.
                MiniRuntimeEnvironment.cleanupBundlesOnStartup()
            }.onFailure { throwable ->
                MiniLog.errorWithThrowable("MiniApi", "initialize new runtime failed", throwable)
            }
        }

        // Page metrics are recorded only in strict mode. When the new runtime is installed, the
        // recorder is wrapped together with a new-runtime recorder, and that wrapper also becomes
        // the runtime observer.
        if (config.strictMode) {
            val recorder = MiniPageMetricsRecorder().apply {
                // The handler is bound to the main looper so recorder callbacks run on the UI
                // thread.
                this.handler = Handler(Looper.getMainLooper())
                val dm = app.resources.displayMetrics
                screenHeight = dm.heightPixels
            }
            val reactEventRecorder = if (MiniRuntimeEnvironment.isInstalled()) {
                val hostConfig = MiniRuntimeEnvironment.hostConfig
                PerfEventRecorder(
                    recorder,
                    NewMiniEventRecorder(app, hostConfig)
                ).also {
                    MiniRuntimeEnvironment.observer = it
                }
            } else {
                recorder
            }
            ReactEventRecorder.registerEventRecorder(reactEventRecorder)
        }

        DownloadHelper.downloader = MaxRequestDownloadStrategyNew(app)

        // After 30 s the periodic update timer starts only if an updater exists, is empty and no
        // timer was created yet. Delay and period re-read the updater and fall back to 300000 ms
        // if it was cleared in between.
        MiniThreadUtil.postDelayed(30000L) {
            val bundleSelector = MiniUpdateScheduler.bundleUpdater
            if (bundleSelector != null && bundleSelector.isEmpty() && MiniUpdateScheduler.downloadHelper == null) {
                val timerUtil = TickTimer("\u200bcom.torveria.duapp.modules.rn.net.download.DownTimerUtil")
                // The timer is stored before scheduling, so a later check sees it and does not
                // start a second one.
                MiniUpdateScheduler.downloadHelper = timerUtil
                val task = MiniUpdateScheduler.UpdateTimerTask()
                val delay: Long =
                    MiniUpdateScheduler.bundleUpdater?.getMaxSize() ?: 300000L
                val period: Long =
                    MiniUpdateScheduler.bundleUpdater?.getTotalSize() ?: 300000L
                timerUtil.schedule(task, delay, period)
            }
        }

        // After 100 ms the cold start is reported once through the same hook used for returns from
        // background.
        MiniThreadUtil.postDelayed(100L) {
            activityLifecycle?.onAppStartFromBackground()
        }

        ReactExceptionRecorder.registerEventRecorder(PageExceptionReporter())
    }

    /**
     * Lazy properties read config on first access; touching them before initialize throws because
     * config is lateinit.
     */
    val bridgeFactory by lazy { config.bridgeFactory }

    val fontFamilyFactory by lazy { config.packageProvider }

    /**
     * The chain holds only TempUriParser and serves the image parser's parse method.
     */
    val urlParser by lazy {
        ParserChain(
            listOf(TempUriParser())
        )
    }
    // 是否是测试环境
    fun isDebug(): Boolean {
        // Only "debug" counts; "preRelease" and empty both return false.
        return TextUtils.equals(getPackageMode(), "debug")
    }
    // 是否开启开发模式
    fun isDevelop(): Boolean {
        // This stored flag is independent of developMode, which comes from the config.
        return MiniEnvironment.getMiniStorage().getBoolean("mini_is_develop", false)
    }
    // 创建小程序页面fragment，新运行时优先
    fun newFragment(option: MiniOption): MiniReactMainFragment {
        // A fragment from the new runtime wins. When it returns null, the legacy fragment receives
        // the option under "mini_options".
        MiniRuntimeEnvironment.createFragment(option)?.let { return it }

        return MiniReactMainFragment().apply {
            arguments = Bundle().apply {
                putParcelable("mini_options", option)
            }
        }
    }
    // 打开Mini
    fun open(context: Context?, option: MiniOption) {
        // Unlike newFragment, open refuses to run before initialize.
        if (!initialized) {
            throw IllegalStateException("Please MiniApi.initialize First!!!")
        }
        if (MiniRuntimeEnvironment.openMiniRuntime(context, option)) {
            return
        }

        // Translucent options get the translucent activity and multi-page options get the
        // multi-instance activity. All other options reuse one of the fixed single-page slots.
        val miniUIActivityClass = if (option.isTranslucent) {
            MiniReactActivity.MiniUITranslucentReactActivity::class.java
        } else if (!option.multiPage) {
            val minId = option.miniId
            // 复用已打开同一小程序的页面，否则回收最早的页面
            val miniUIs = MiniEnvironment.reactUIKeys
            // A slot already bound to this miniId is reused as is and keeps its position in the
            // list.
            val existing = miniUIs.firstOrNull { it.miniId == minId }
            if (existing != null) {
                existing.activityClass
            } else {
                // With no match, the first slot is taken and its activity finished, then it is
                // rebound to miniId and moved to the end. Slots therefore rotate in order of
                // assignment.
                val ui = miniUIs.removeAt(0)
                val activity: Activity? = ui.activity
                if (activity != null) {
                    ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.rn.mini.MiniEnvironment","getAvailableActivity")
                    activity.finish()
                }

                ui.miniId = minId
                miniUIs.add(ui)
                ui.activityClass
            }
        } else {
            MiniReactActivity.MiniUIXReactActivity::class.java
        }
        // A null context falls back to the application. Android requires FLAG_ACTIVITY_NEW_TASK
        // when starting an activity from a non-Activity context.
        val contextResult: Context = context ?: application
        val intent = Intent(contextResult, miniUIActivityClass)
        if (contextResult !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The option's own animation wins; the config animation is copied in only when the option
        // has none.
        val inputOption = if (option.anim == null && config.anim != null) {
            option.copy(anim = config.anim)
        } else {
            option
        }
        intent.putExtra("mini_options", inputOption)
        contextResult.startActivity(intent)

        // A transition override is possible only when the launching context is an Activity.
        inputOption.anim?.let {
            (contextResult as? Activity)?.overridePendingTransition(
                it.openEnter,
                it.openExit
            )
        }
    }
    /**
     * Mirrors the bundle environment mapping, as a name that defaults to "release".
     */
    val environmentName: String
        get() {
            val packageMode = getPackageMode()
            return when (packageMode) {
                "debug" -> "debug"
                "preRelease" -> "preRelease"
                else -> "release"
            }
        }
    @JvmField
    var packageMode: String? = null
    /** How long (ms) an idle extra React host may live before it is trimmed ("host_expire_period"). */
    @JvmField
    var activityCount: Int = 0
    // 设置是否开启开发模式
    @JvmStatic
    fun setDevelop(isDevelop: Boolean) {
        // The lifecycle's lastCheckTime is zeroed before the flag is stored; nothing changes on it
        // if initialize has not run.
        MiniApi.activityLifecycle?.lastCheckTime = 0L
        MiniEnvironment.getMiniStorage().putBoolean("mini_is_develop", isDevelop)
    }
    // 设置调试服务地址
    fun setDebugHost(debugHost: String?, debugPort: String?) {
        // The value is stored as "host:port" text, so a null part becomes the literal text "null",
        // as in "null:8081".
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString("debug_http_host", "$debugHost:$debugPort").apply()
    }
    /**
     * Comes from config.debug and is separate from the stored flag read by isDevelop.
     */
    var developMode = false
    /**
     * Set from config.timeoutConfig during initialize.
     */
    lateinit var bridge: TimeoutConfig
    @JvmField
    val extendPackage: Lazy<ReactPackage?> = lazy { config.reactPackage }
    val storageFactory: app.mini.MiniStorageProvider? by lazy { config.storageProvider }
    /**
     * This stays null until initialize and is assigned only there.
     */
    var activityLifecycle: MiniActivityLifecycle? = null
        private set
}
