/*
 * Builds the runtime environment for one app key and serves surfaces from it. Construction first
 * sets up process-wide frame timing once. It then obtains a runtime by reusing an attached one, a
 * cached one for the same app, a cached blank one, or a newly created one, and wraps a fresh
 * HawkContext, UI manager and module manager around it. initHybrid links these three objects to
 * native code, and device information is then pushed to the runtime. startSurface and stopSurface
 * delegate to the UI manager, and release tears down the Java side before resetting the native
 * link.
 */
package com.torveria.duapp.hawk.runtime

import action.ActivityHelperHolder
import action.AppLogBridge
import android.content.Context
import android.content.res.AssetManager
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.annotation.Keep
import app.channel.HawkMessenger
import app.hawk.FrameMetrics2
import app.hawk.HawkAnalytics
import app.hawk.TraceRecord
import com.torveria.duapp.hawk.common.HawkSurface
import com.torveria.duapp.hawk.fbjni.HybridData
import com.torveria.duapp.hawk.jni.AppConfig
import com.torveria.duapp.hawk.model.HawkBundleModel
import com.torveria.duapp.hawk.modules.ModuleManager
import com.torveria.duapp.hawk.render.DisplayMetricsHolder
import com.torveria.duapp.hawk.render.HawkUIManager
import com.torveria.duapp.hawk.render.mounting.HWComponentInstanceFactory
import kotlin.math.roundToInt

/**
 * Hawk框架的核心实例类
 * 负责管理Hawk应用的运行时环境和生命周期
 */
@Keep
class HawkInstance(
    val context: Context,
    val appKey: String
) {
    /**
     * Created per instance in init, even when the runtime is shared; the managers receive it and
     * it gets back-references to them, which release clears.
     */
    private val mApplicationContext: HawkContext
    private val mHawkRuntime: HawkRuntime
    private val mComponentInstanceFactory: HWComponentInstanceFactory
    private val mHawkUIManager: HawkUIManager
    private val mModuleManager: ModuleManager

    /**
     * [HybridData]是将namespace和实例加到C++空间的类
     */
    private val mHybridData: HybridData

    val runtime: HawkRuntime
        get() = mHawkRuntime

    val hawkContext: HawkContext
        get() = mApplicationContext

    val hawkUIManager: HawkUIManager
        get() = mHawkUIManager

    val hawkMessenger: HawkMessenger
        get() = mModuleManager.getMessenger()

    val moduleManager: ModuleManager
        get() = mModuleManager

    /**
     * 主动释放框架生命周期
     */
    fun release() {
        // Java-side components are released and the context's back-references cleared before the
        // native link is reset, so native teardown comes last.
        mHawkRuntime.release()
        mModuleManager.release()
        mHawkUIManager.release()
        mApplicationContext.hawkUIManager = null
        mApplicationContext.hawkRuntime = null
        mHybridData.resetNative()
    }

    /**
     * 启动Hawk表面视图
     *
     * @param hawkSurface 要启动的Hawk表面
     * @return 表面的唯一标识符
     * @throws IllegalStateException 如果没有提供视图
     */
    fun startSurface(hawkSurface: HawkSurface): Int {
        // Fails fast when the surface has no view instead of starting a root without one.
        val rootView = hawkSurface.getView()
        if (rootView == null) {
            throw IllegalStateException(
                "Starting root without a view is not supported, use prerenderSurface instead."
            )
        }

        // Any id already set on the root view is cleared before the view is handed to the UI
        // manager.
        if (rootView.id != View.NO_ID) {
            rootView.id = View.NO_ID
        }

        // Each start builds a new trace record from the runtime's trace id and the page name, and
        // stores it on the surface.
        val traceModel = TraceRecord()
        traceModel.traceId = mHawkRuntime.mTraceId
        traceModel.pageName = hawkSurface.pageName
        traceModel.viewType = if (hawkSurface.isCard) "0" else "1"
        hawkSurface.mRuntimeTraceId = mHawkRuntime.mTraceId
        hawkSurface.mTraceModel = traceModel

        val prevTraceModel = HawkAnalytics.appLaunchRecords
        // The key joins surface id and runtime trace id; surface 3 with runtime trace "r7" gives
        // "3-r7". It keys both the analytics map and the stage marks below.
        hawkSurface.mTraceId = hawkSurface.surfaceID.toString() + "-" + hawkSurface.mRuntimeTraceId
        HawkAnalytics.surfaceTraces.put(hawkSurface.mTraceId, traceModel)

        HawkAnalytics.markStage(8, hawkSurface.mTraceId)
        HawkAnalytics.markStage(11, hawkSurface.mTraceId)
        HawkAnalytics.reportAppStart(hawkSurface)

        // A surface that is already running only has its root view attached again; otherwise the
        // UI manager starts it from scratch using the surface's own context.
        if (hawkSurface.isRunning) {
            mHawkUIManager.attachRootView(hawkSurface, rootView)
        } else {
            mHawkUIManager.startSurface(hawkSurface.context, hawkSurface, rootView)
        }
        return hawkSurface.surfaceID
    }

    /**
     * 停止指定的Hawk表面视图
     *
     * @param hawkSurface 要停止的Hawk表面
     */
    fun stopSurface(hawkSurface: HawkSurface) {
        AppLogBridge.logDebug(TAG, "stopSurface surfaceID = " + hawkSurface.surfaceID)
        mHawkUIManager.stopSurface(hawkSurface)
    }

    /**
     * 从文件加载JS bundle
     *
     * @param filePath JS bundle文件的路径
     * @param sourceURL 源文件URL
     */
    external fun loadJSBundleFromFile(filePath: String, sourceURL: String)

    /**
     * 从Android Assets加载JS bundle
     *
     * @param assetManager Android AssetManager实例
     * @param assetURL Assets中的文件URL
     */
    external fun loadJSBundleFromAssets(assetManager: AssetManager, assetURL: String)

    /**
     * 初始化Hybrid模式，创建Java和C++两个命名空间之间的连接
     *
     * @param moduleManager 模块管理器实例
     * @param hawkRuntime Hawk运行时实例
     * @param hwUIManager UI管理器实例
     * @return HybridData实例，用于管理JNI连接
     */
    private external fun initHybrid(
        moduleManager: ModuleManager,
        hawkRuntime: HawkRuntime,
        hwUIManager: HawkUIManager
    ): HybridData

    companion object {
        private val TAG = HawkHostImpl::class.java.simpleName

        /**
         * Process-wide; every new instance overwrites it with its own context's assets during
         * init.
         */
        @JvmField
        var assetsManager: AssetManager? = null

        @JvmStatic
        var cachePath: String = ""

        /**
         * These are mutable statics shared by all instances; hostVersion below goes into every
         * AppConfig built in init.
         */
        @JvmStatic
        var appVersion: String = "1.0.0"

        // 宿主版本
        @JvmStatic
        var hostVersion = "5.88.0"
    }

    init {

        // --- FrameMetrics 初始化开始 ---
        if (!FrameMetrics2.initialized) {
            // Runs at most once per process, because initialized is set afterwards whether setup
            // succeeded, fell back or threw.
            try {
                // 获取刷新率并计算预算
                val refreshRate = FrameMetrics2.initRefreshRate(context)

                // 防御性编程
                val frameTimeMs = if (refreshRate <= 0.0f) 16
                else (1000.0f / refreshRate).roundToInt()

                // The frame time must round into 8–16 ms. At 90 Hz it is 11 ms with budget 8 (8.25
                // truncated), and at 120 Hz it is 8 ms with budget 6. At 60 Hz, 16.67 rounds to 17
                // and the defaults are used. A non-positive rate yields 16 and passes.
                val isLegal = 8 <= frameTimeMs && frameTimeMs < 17
                if (isLegal) {

                    FrameMetrics2.refreshRate = refreshRate
                    FrameMetrics2.frameTimeMs = frameTimeMs
                    FrameMetrics2.safetyBudgetMs = (FrameMetrics2.frameTimeMs * 0.75f).toInt()

                    AppLogBridge.logInfo(
                        "FrameMetrics",
                        "初始化成功: 刷新率=${FrameMetrics2.refreshRate}Hz, 帧时间=${FrameMetrics2.frameTimeMs}ms, 安全预算=${FrameMetrics2.safetyBudgetMs}ms"
                    )
                } else {
                    AppLogBridge.logWarning(
                        "FrameMetrics",
                        "检测到异常帧时间: ${frameTimeMs}ms (刷新率=${refreshRate}Hz), 使用默认值"
                    )
                    FrameMetrics2.resetDefaults()
                }

            } catch (e: Exception) {
                // Any exception while reading the rate also falls back to defaults rather than
                // failing construction.
                AppLogBridge.logError("FrameMetrics", "初始化失败: ${e.message}，使用默认值")
                FrameMetrics2.resetDefaults()
            }
            // 标记初始化完成
            FrameMetrics2.initialized = true
        }


        mApplicationContext = HawkContext(context)
        // A runtime already attached for this app key is taken as is, without rebinding its bundle
        // model or context and without scheduling work.
        var hawkRuntime: HawkRuntime? = HawkRuntime.attachRuntimeMap[appKey]
        // 如果这个runtime不存在
        if (hawkRuntime == null) {
            val bundleModel: HawkBundleModel =
                HawkBundleRegistry.findBundleModel(appKey)
            bundleModel.timestamp = SystemClock.elapsedRealtime()
            AppLogBridge.logInfo(
                "HawkRuntime",
                "getAppConfig --$appKey --" + bundleModel.filePath
            )
            // The config carries app id, build number as text, host version and bundle path; it is
            // used only when a blank cached runtime is run or a new one is created.
            val appConfig = AppConfig(
                bundleModel.hawkAppId,
                bundleModel.buildNo.toString(),
                hostVersion,
                bundleModel.filePath
            )
            // 是否缓存过
            var cacheRuntime: HawkRuntime? =
                HawkRuntime.cacheRuntimeQueue.removeMatching { it.mHawkBundleModel?.hawkAppId == appKey }

            // A cached runtime already holding this app's bundle was removed from the queue and is
            // reused without run; it is only rebound to the fresh bundle model and context before
            // work is scheduled.
            if (cacheRuntime != null) {
                // 如果缓存中的runtime存在并且对应的是同一个appKey的bundle
                AppLogBridge.logInfo("HawkRuntime", "obtain a cacheRuntimeWithAppkey $cacheRuntime")
                cacheRuntime.mHawkBundleModel = bundleModel
                cacheRuntime.mAppContext = mApplicationContext
                HawkRuntime.scheduleRuntimeWork(mApplicationContext)
                hawkRuntime = cacheRuntime
            } else {
                // 否则取一个空appKey的缓存runtime
                cacheRuntime =
                    HawkRuntime.cacheRuntimeQueue.removeMatching { it.mHawkBundleModel?.hawkAppId.isNullOrEmpty() }
                // 如果这个缓存的runtime存在
                if (cacheRuntime != null) {
                    // With base-library updates disabled, any blank cached runtime is accepted and
                    // started with this app's config.
                    if (!HawkRuntime.baseLibUpdateEnable) {
                        // 如果基础库升级功能未可用，则使用这个runtime
                        cacheRuntime.run(appConfig)
                        AppLogBridge.logInfo(
                            "HawkRuntime",
                            "obtain a cacheRuntimeWithEmptyAppkey $cacheRuntime"
                        )
                        cacheRuntime.mHawkBundleModel = bundleModel
                        cacheRuntime.mAppContext = mApplicationContext
                        HawkRuntime.scheduleRuntimeWork(mApplicationContext)
                        hawkRuntime = cacheRuntime
                    } else {
                        // 否则，判断下这个runtime与目标的hawk基础库的关系
                        val baseLibModel: HawkBundleModel? = cacheRuntime.mHawkBaseLibModel
                        // Otherwise the blank runtime is kept only if it has a base library the
                        // bundle can run on; a missing or incompatible one causes it to be
                        // released, and creation follows.
                        if (baseLibModel != null && bundleModel.isCanUseInSpecialBaseLib(baseLibModel)) {
                            // 如果是支持目标hawk的基础库，则使用该runtime
                            cacheRuntime.run(appConfig)
                            AppLogBridge.logInfo(
                                "HawkRuntime",
                                "obtain a cacheRuntimeWithEmptyAppkey $cacheRuntime"
                            )
                            cacheRuntime.mHawkBundleModel = bundleModel
                            cacheRuntime.mAppContext = mApplicationContext
                            HawkRuntime.scheduleRuntimeWork(mApplicationContext)
                            hawkRuntime = cacheRuntime
                        } else {
                            // 如果不支持，则需要释放这个runtime
                            cacheRuntime.release()
                            hawkRuntime = null
                        }
                    }
                }
                // 如果 hawkRuntime 仍然为空，说明没有符合条件的缓存实例，需要创建新实例
                if (hawkRuntime == null) {
                    // 创建一个新的runtime
                    AppLogBridge.logInfo(
                        "HawkRuntime",
                        "obtain：没有取到可用的，创建一个新的runtime"
                    )
                    // Reached when no cached runtime fit or when the blank one was released.
                    hawkRuntime = HawkRuntime.createRuntime(mApplicationContext, appConfig)
                    hawkRuntime.mHawkBundleModel = bundleModel

                    // 新建的runtime从缓存队列中移除
                    synchronized(HawkRuntime.cacheRuntimeQueue.items) {
                        // The list is locked on its own item list so the freshly created runtime
                        // does not remain in the reuse pool for another instance.
                        HawkRuntime.cacheRuntimeQueue.items.remove(hawkRuntime)
                    }
                }
            }
        }
        // Every branch above leaves a runtime assigned, so this assertion holds.
        mHawkRuntime = hawkRuntime!!
        assetsManager = mApplicationContext.assets
        mComponentInstanceFactory = HWComponentInstanceFactory()

        // --- Choreographer 初始化开始 ---
        if (HawkChoreographer.instance == null) {
            // One choreographer is shared by all instances and created by whichever instance comes
            // first.
            HawkChoreographer.instance = HawkChoreographer()
        }
        // --- Choreographer 初始化结束 ---

        mHawkUIManager = HawkUIManager(
            mApplicationContext,
            mComponentInstanceFactory,
            mHawkRuntime
        )
        // Each manager is installed with itself right after construction; both must exist before
        // initHybrid links them to native code.
        mHawkUIManager.installUiManager(mHawkUIManager)
        mModuleManager = ModuleManager(mApplicationContext, mHawkRuntime)
        mModuleManager.installModuleManager(mModuleManager)

        // Display metrics are captured once per process. windowMetrics starts as a copy so
        // screenMetrics is not overwritten. It then takes the default display's real size, which
        // includes areas such as system bars.
        if (DisplayMetricsHolder.windowMetrics == null) {
            val displayMetrics = mApplicationContext.resources.displayMetrics
            DisplayMetricsHolder.screenMetrics = displayMetrics
            val windowMetrics = DisplayMetrics()
            windowMetrics.setTo(displayMetrics)
            val defaultDisplay =
                (mApplicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            defaultDisplay.getRealMetrics(windowMetrics)

            DisplayMetricsHolder.windowMetrics = windowMetrics
        }

        // Native linking happens only after all three objects exist; the context's back-references
        // are set afterwards and cleared again in release.
        mHybridData = initHybrid(mModuleManager, mHawkRuntime, mHawkUIManager)
        mApplicationContext.hawkUIManager = mHawkUIManager
        mApplicationContext.hawkRuntime = mHawkRuntime

        // Without an activity helper, the scale stays 0 and every mode below reports 0, except
        // full screen, which stays 1.
        var displayScale: Float = 0f
        if (ActivityHelperHolder.helper != null) displayScale =
            ActivityHelperHolder.helper!!.getDisplayScale(mApplicationContext)
        val glass_mode: Int
        var statusbar_mode = 0
        var statusbar_color_mode = 0
        // Glass mode is 2 when the helper reports it available, then 1 when enabled, else 0.
        if (ActivityHelperHolder.helper != null && ActivityHelperHolder.helper!!.isAvailableFor(
                mApplicationContext
            )
        ) glass_mode = 2
        else if (ActivityHelperHolder.helper != null && ActivityHelperHolder.helper!!.isEnabledFor(
                mApplicationContext
            )
        ) glass_mode = 1
        else glass_mode = 0
        var full_screen = 1
        // Full screen is reported as 3 when the current activity, possibly null, is full screen;
        // otherwise it is 1.
        if (ActivityHelperHolder.helper != null && ActivityHelperHolder.helper!!.isFullScreen(
                mApplicationContext.currentActivity
            )
        ) {
            full_screen = 3
        }
        val statusBarMode =
            if (ActivityHelperHolder.helper != null) ActivityHelperHolder.helper!!.getStatusBarMode(
                mApplicationContext.currentActivity
            ) else null
        // A null status bar mode maps to 0, true to 1 and false to 2.
        if (statusBarMode == null) statusbar_mode = 0
        else if (statusBarMode) statusbar_mode = 1
        else statusbar_mode = 2


        // 状态栏颜色未检测，存在helper时按非浅色上报
        val isLightColor: Boolean? =
            if (ActivityHelperHolder.helper != null) {
                mApplicationContext.currentActivity
                false
            } else null

        // Null maps to 0, light to 2 and non-light to 1, so any helper yields 1 here.
        if (isLightColor == null) statusbar_color_mode = 0
        else if (isLightColor) statusbar_color_mode = 2
        else statusbar_color_mode = 1


        // Modes are narrowed to Short. The locale is fixed to zh_CN, and the last two float
        // arguments are passed as 0.
        mHawkRuntime.updateDeviceInfo(
            glass_mode.toShort(),
            full_screen.toShort(),
            statusbar_mode.toShort(),
            displayScale,
            "zh_CN",
            statusbar_color_mode.toShort(),
            0f,
            0f
        )
    }
}
