/*
 * Wraps one native engine instance reached through JNI external functions and passes its callbacks
 * on to Android-side bridges: errors, navigation events and boost completion. init creates the
 * native side and sets mIsInit, run hands it an AppConfig and records it in attachRuntimeMap by
 * app id, and release tears both down. Page preloads and boost callbacks requested before
 * onBoostDone are queued under stateLock and drained once it sets isBoostDone. The companion keeps
 * the shared cacheRuntimeQueue and attachRuntimeMap that pre-creation, reuse by app id and
 * base-library refresh go through.
 */
package com.torveria.duapp.hawk.runtime

import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.os.SystemClock
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import app.hawk.AnalyzeRuntimeModel
import app.hawk.HawkAnalytics
import app.hawk.HawkComponentRegistrar
import action.AppLogBridge
import action.DialogBridgeHolder
import action.EventTrackerHolder
import action.PageTrackerHolder
import com.torveria.duapp.hawk.common.HawkSurface
import com.torveria.duapp.hawk.fbjni.HybridData
import com.torveria.duapp.hawk.jni.AppConfig
import com.torveria.duapp.hawk.model.HawkBundleModel
import org.json.JSONObject
import animation3.MainThreadPoster
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

@Keep
class HawkRuntime {
    private val TAG: String = "HawkRuntime"

    /**
     * Set to true only by onBoostDone, under stateLock, and never reset; once true, preLoadPage
     * and addBoostDoneCallback act directly instead of queuing.
     */
    private val isBoostDone = AtomicBoolean(false)
    /**
     * Plain LinkedList, so every read and write happens inside stateLock.
     */
    private val pendingTasks = LinkedList<Runnable>()
    /**
     * Guards isBoostDone together with both queues, so work is either queued before onBoostDone
     * drains them or sees the flag set; none falls in between.
     */
    private val stateLock = Any()

    private val boostDoneCallbacks = CopyOnWriteArrayList<(HawkRuntime) -> Unit>()

    /**
     * Replaced by run; its appId keys attachRuntimeMap and is what the cache lookups and predicate
     * classes compare.
     */
    internal var mAppConfig = AppConfig()

    /**
     * Launch analytics for this runtime, registered under mTraceId at construction and filled by
     * init, run and the pre-create helpers.
     */
    private val mAnalyzeRuntimeModel = AnalyzeRuntimeModel()

    /**
     * Volatile because release nulls it while posted blocks may still read it; readers copy it to
     * a local and stop on null.
     */
    @Volatile
    internal var mAppContext: HawkContext? = null
    internal var mHawkBundleModel: HawkBundleModel? = null

    internal var mHawkBaseLibModel: HawkBundleModel? = null
    /**
     * True from a successful nCreateRuntime until release; surface, preload and boost handling
     * check it before calling native code.
     */
    private var mIsInit = AtomicBoolean(false)
    val mTraceId = System.currentTimeMillis().toString()
    private var mStart: Long = System.currentTimeMillis()
    /**
     * Initialized during construction by native initHybrid, before the init block runs; release
     * calls resetNative on it as its last step.
     */
    private val mHybridData: HybridData = initHybrid()

    init {
        HawkAnalytics.appLaunchRecords.put(mTraceId, mAnalyzeRuntimeModel)
    }

    val appConfig: AppConfig
        get() {
            return mAppConfig
        }

    val hawkBundleModel: HawkBundleModel?
        get() = mHawkBundleModel

    /**
     * Failure path for init and native errors: drops this runtime from cacheRuntimeQueue so it is
     * not reused, tells runtimeListener, and releases the engineCache host stored under the
     * bundle's app id, with an empty key when no bundle model is set.
     */
    private fun onInitError(errCode: Short = -1, errMsg: String = "") {
        cacheRuntimeQueue.remove(this)
        runtimeListener?.onError(this, errCode, errMsg)
        val engineCache = HawkApplication.engineCache
        val key = mHawkBundleModel?.hawkAppId ?: ""
        val hawkHost = engineCache[key]
        if (hawkHost == null) {
            AppLogBridge.logInfo("HawkApplication", "runtime 没有绑定 host，无需释放host")
        } else {
            hawkHost.releaseReference()
            HawkApplication.engineCache.remove(key)
        }
        // Code 2 also passes the HawkBaseLib name to HawkBundleRegistry's callback; code 1 from
        // init does not.
        if (errCode.toInt() == 2) {
            HawkBundleRegistry.callback?.invoke("HawkBaseLib")
        }
    }

    @Keep
    fun onReceivedError(errType: Short, errMsg: String) {
        // Handling happens in the posted block rather than inline in the native call; errorCount
        // is shared by all runtimes and zeroed by onBoostDone.
        MainThreadPoster.post {
            errorCount.incrementAndGet()
            onInitError(errType, errMsg)
            AppLogBridge.logDebug("HawkRuntimeAnalysis ", "OnReceivedError $errMsg")
        }
    }

    @Keep
    fun onReceivedJSError(exception: String, stackTrace: String) {
    }

    @Keep
    fun onDestroyPageOnJsThread(surfaceId: Int) {
        MainThreadPoster.post {
            // Each lookup ends the posted block on null, so a missing context, unknown surface id
            // or page that is not a FragmentActivity pops nothing.
            val context = mAppContext ?: return@post
            val surface = context.hawkUIManager?.getSurfaceById(surfaceId) ?: return@post
            val activity = surface.currentPage as? FragmentActivity ?: return@post
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    @Keep
    fun onNavigateTo(
        event: Short,
        path: String,
        appId: String,
        page: String,
        params: String,
        options: String,
        callbackId: Int
    ) {
        AppLogBridge.logDebug(
            "HawkRuntime",
            "event: $event, path: $path, appId: $appId, page: $page, params: $params, options: $options, callbackId: $callbackId"
        )
        // Handled codes: 0 opens path, 8 pops the current activity, 9 and 10 show dialogs, 5 opens
        // a router URL built from path and params, 6 tracks a page event; other codes do nothing.
        when (event.toInt()) {
            0 -> {
                val context = mAppContext ?: return
                PageTrackerHolder.tracker?.openPage(context, path)
            }
            // Only this branch answers callbackId, with an empty result after the back press;
            // without a FragmentActivity the callback is not invoked.
            8 -> {
                MainThreadPoster.post {
                    val activity = mAppContext?.currentActivity as? FragmentActivity ?: return@post
                    activity.onBackPressedDispatcher.onBackPressed()
                    nInvokeNavigateCallback(callbackId, "")
                }
            }
            10 -> {
                val activity = mAppContext?.currentActivity ?: return
                try {
                    DialogBridgeHolder.instance?.showPrimaryDialog(activity, appId, page, params, options, null, null)
                } catch (e: Exception) {
                    AppLogBridge.logErrorWithTag("HawkRuntime", "onNavigateTo, ${e.message}")
                }
            }
            9 -> {
                val activity = mAppContext?.currentActivity ?: return
                DialogBridgeHolder.instance?.showSecondaryDialog(activity, appId, page, params, options, null, null)
            }
            5 -> {
                val context = mAppContext ?: return
                try {
                    // params must be a JSON object; otherwise the exception is logged and no page
                    // opens.
                    val json = JSONObject(params)
                    // 把 params 中的字段拼到路由地址的查询参数上
                    val uriBuilder = Uri.parse("https://m.app.example/router").buildUpon()
                        .appendEncodedPath(path.removePrefix("/"))
                    val keys = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        uriBuilder.appendQueryParameter(key, json.getString(key))
                    }
                    val url = uriBuilder.build().toString()
                    PageTrackerHolder.tracker?.openPage(context, url)
                } catch (e: Exception) {
                    AppLogBridge.logErrorWithTag("HawkRuntime", "onNavigateTo, ${e.message}")
                }
            }
            6 -> {
                val context = mAppContext ?: return
                val pageParams = LinkedHashMap<String, String>()
                pageParams["appKey"] = appId
                pageParams["path"] = page
                pageParams["params"] = params
                PageTrackerHolder.tracker?.trackEvent(context.currentActivity, "/hawk/hawkPage", pageParams)
            }
        }
    }

    /**
     * 注册 Boost 完成回调
     * 如果 Boost 已完成，立即执行回调；否则加入队列等待
     */
    fun addBoostDoneCallback(callback: ((HawkRuntime) -> Unit)?) {
        if (callback == null) return
        // Checking the flag and adding under stateLock means a callback registered while
        // onBoostDone runs is either in the list it copies or sees the flag set.
        synchronized(stateLock) {
            if (isBoostDone.get()) {
                // A callback for an already booted runtime runs here on the caller's thread while
                // stateLock is held.
                callback(this)
            } else {
                boostDoneCallbacks.add(callback)
            }
        }
    }

    @Keep
    fun onBoostDone() {
        // A runtime whose native side was never created, or was released, ignores the boost, and
        // its queued preloads and callbacks are not run.
        if (!mIsInit.get()) {
            AppLogBridge.logWarning(TAG, "onBoostDone called but runtime not initialized")
            return
        }
        val cost = System.currentTimeMillis() - mStart
        AppLogBridge.logDebug(TAG, "OnBootstrap Cost ${cost}ms")
        errorCount.getAndSet(0)
        onInitSuccess()
        // Native telemetry is extended with library load start and end times, stored under
        // mTraceId and reported as hawkRuntimeInit.
        HawkAnalytics.appLaunchRecords.let {
            val telemetryData = getTelemetryData()
            telemetryData["soStart"] = HawkComponentRegistrar.soLoadStartMs.toString()
            telemetryData["soEnd"] = HawkComponentRegistrar.soLoadEndMs.toString()
            HawkAnalytics.fillAppStartInfo(mTraceId, telemetryData)
            EventTrackerHolder.tracker?.reportEvent("hawkRuntimeInit", telemetryData)
        }
        // Setting the flag and taking both queues in one locked step sends later requests down the
        // direct path while keeping every earlier one.
        val (tasks, callbacks) = synchronized(stateLock) {
            isBoostDone.set(true)
            val tasksCopy = ArrayList(pendingTasks)
            pendingTasks.clear()
            val callbacksCopy = boostDoneCallbacks.toList()
            boostDoneCallbacks.clear()
            tasksCopy to callbacksCopy
        }
        // 在锁外执行队列中的任务
        tasks.forEach { it.run() }
        callbacks.forEach { it(this) }
        this.mAppContext?.let { scheduleRuntimeWork(it) }
    }

    private fun onInitSuccess() {}

    fun preLoadPage(pageList: List<String>) {
        if (pageList.isEmpty()) return
        var executeImmediately = false
        // The queue-or-run choice is made under stateLock so it cannot race the drain in
        // onBoostDone; a runtime with mIsInit false drops the request.
        synchronized(stateLock) {
            if (!mIsInit.get()) {
                AppLogBridge.logWarning(TAG, "preLoadPage: Runtime already released, skip")
                return
            }
            if (isBoostDone.get()) {
                executeImmediately = true
            } else {
                pageList.forEach { pageName ->
                    pendingTasks.add(Runnable { nPreLoadPage(pageName) })
                }
            }
        }
        if (executeImmediately) {
            // Checked again because release may run between leaving the lock and these native
            // calls.
            if (!mIsInit.get()) {
                AppLogBridge.logWarning(TAG, "preLoadPage: Runtime released before execution, skip")
                return
            }
            AppLogBridge.logDebug(TAG, "Boost done, executing preLoadPage directly")
            pageList.forEach { pageName ->
                nPreLoadPage(pageName)
            }
        } else {
            AppLogBridge.logDebug(TAG, "Waiting for Boost to complete, ${pageList.size} pages queued")
        }
    }

    /**
     * 初始化Runtime
     */
    fun init(context: HawkContext) {
        // The context, nInstallSelf and the base library setup run on every call; only
        // nCreateRuntime is skipped once the runtime exists.
        mAppContext = context
        nInstallSelf(this)
        val baseLibInfo = HawkBundleRegistry.getBaseLibModel()
        baseLibInfo.timestamp = SystemClock.elapsedRealtime()
        mAnalyzeRuntimeModel.apply {
            this.baseLibDir = baseLibInfo.filePath
            this.baseLibVersion = baseLibInfo.buildNo.toString()
        }
        mHawkBaseLibModel = baseLibInfo
        initBaseLib(
            baseLibInfo.filePath,
            baseLibInfo.buildNo.toString(),
            HawkInstance.hostVersion,
            context.cacheDir.path
        )
        if (mIsInit.get()) return
        // The fast check avoids the lock; rechecking inside synchronized(this) keeps two
        // concurrent init calls from both creating a native runtime.
        synchronized(this) {
            if (!mIsInit.get()) {
                if (nCreateRuntime(context.assets)) {
                    mIsInit.set(true)
                } else {
                    AppLogBridge.logErrorWithTag("HawkRuntime", "HawkRuntime C++对象创建失败")
                    // mIsInit stays false after this, so createRuntime neither caches nor runs the
                    // runtime and later surface and preload calls are skipped.
                    onInitError(1, "HawkRuntime C++对象创建失败")
                }
            }
        }
    }

    fun initBaseLib(basePath: String, version: String, hostVersion: String, cacheDir: String) {
        nInitBaseLib(basePath, version, hostVersion, cacheDir)
    }

    fun invokeNavigateCallback(callbackId: Int, jsonResultStr: String) {
        nInvokeNavigateCallback(callbackId, jsonResultStr)
    }

    fun registerSurface(surfaceHandler: HawkSurface) {
        // Shares this object's monitor with release, so a surface is never registered during or
        // after native teardown.
        synchronized(this) {
            if (mIsInit.get()) {
                nRegisterSurface(surfaceHandler)
            } else {
                AppLogBridge.logWarning(TAG, "registerSurface: Runtime already released, skip register surfaceId=${surfaceHandler.surfaceID}")
            }
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        AppLogBridge.logInfo(TAG, "${this} release")
        // A second call finds mIsInit false and only logs; locks are taken as this object, then
        // stateLock.
        synchronized(this) {
            if (mIsInit.get()) {
                mIsInit.set(false)
                synchronized(stateLock) {
                    if (!isBoostDone.get()) {
                        AppLogBridge.logWarning(TAG, "Release called before onBoostDone completed (engine may have failed to load)")
                    }
                    boostDoneCallbacks.clear()
                    pendingTasks.clear()
                }
                nDestroyRuntime()
                mAppContext = null
                mHawkBundleModel = null
                mHawkBaseLibModel = null
                attachRuntimeMap.remove(mAppConfig.appId)
                mHybridData.resetNative()
            } else {
                AppLogBridge.logWarning(TAG, "Runtime already released")
            }
        }
    }

    /**
     *  加载Hawk包
     */
    fun run(config: AppConfig) {
        // Records the launch start time in the analytics entry for mTraceId and copies key,
        // directory and version into this runtime's model before nRunApp.
        HawkAnalytics.appLaunchRecords.get(this.mTraceId)?.let {
            it.runAppStart = System.currentTimeMillis()
            AppLogBridge.logInfo("HawkAnalyze", "runAppStart  :${it.runAppStart}")
        }
        mAnalyzeRuntimeModel.apply {
            this.appKey = config.appId
            this.appDir = config.bundlePath
            this.appVersion = config.buildNo
        }
        // The config is stored before nRunApp, and the attachRuntimeMap entry is added only after
        // nRunApp returns.
        mAppConfig = config
        // Read on each run, so changing shadow2Main affects only runtimes started afterwards.
        if (shadow2Main) {
            nSetShadowToMain()
        }
        nRunApp(config)
        attachRuntimeMap.put(config.appId, this)
    }

    fun getTelemetryData(): HashMap<String, String> {
        return nGetTelemetryData()
    }

    fun scheduleCpuAffinity() {
        nScheduleCpuAffinity()
    }

    fun unregisterSurface(surfaceHandler: HawkSurface) {
        synchronized(this) {
            if (mIsInit.get()) {
                nUnregisterSurface(surfaceHandler)
            } else {
                AppLogBridge.logWarning(TAG, "unregisterSurface: Runtime already released, skip unregister surfaceId=${surfaceHandler.surfaceID}")
            }
        }
    }

    fun updateDeviceInfo(
        deviceType: Short,
        foldState: Short,
        orientation: Short,
        statusBarHeight: Float,
        language: String,
        themeMode: Short,
        bottomTabBarHeight: Float = 0f,
        bottomSafeArea: Float = 0f
    ) {
        nUpdateDeviceInfo(
            deviceType,
            foldState,
            orientation,
            statusBarHeight,
            language,
            themeMode,
            bottomTabBarHeight,
            bottomSafeArea
        )
    }

    private external fun initHybrid(): HybridData

    private external fun nCreateRuntime(ptr: AssetManager): Boolean

    private external fun nDestroyRuntime(): Boolean

    //平台和Hawk框架间通信
    private external fun nInitBaseLib(
        basePath: String,
        version: String,
        hostVersion: String,
        cacheDir: String
    )

    private external fun nInvokeNavigateCallback(callbackId: Int, jsonResultStr: String)

    private external fun nInstallSelf(hawkRuntimeV2: HawkRuntime)

    private external fun nRegisterSurface(surfaceHandler: HawkSurface)

    private external fun nRunApp(config: AppConfig)

    private external fun nSetShadowToMain(): Boolean

    private external fun nUnregisterSurface(surfaceHandler: HawkSurface)

    private external fun nUpdateDeviceInfo(
        deviceType: Short,
        foldState: Short,
        orientation: Short,
        statusBarHeight: Float,
        language: String,
        themeMode: Short,
        bottomTabBarHeight: Float,
        bottomSafeArea: Float
    )

    private external fun nPreLoadPage(pageName: String)

    private external fun nGetTelemetryData(): HashMap<String, String>

    private external fun nScheduleCpuAffinity()

    companion object {
        // Runtimes whose native side was created, kept for reuse either by app id or as blank
        // runtimes; onInitError removes entries and updateRuntimeIfNeed clears it.
        val cacheRuntimeQueue = CacheQueue<HawkRuntime>()
        val attachRuntimeMap = ConcurrentHashMap<String, HawkRuntime>()

        var runtimeListener: RuntimeListener? = null
        val errorCount = AtomicInteger(0)
        var baseLibUpdateEnable = false

        @Volatile
        var shadow2Main: Boolean = false


        fun preCreateRuntime(context: Context) {
            val hawkContext = HawkContext(context)
            // Any cached runtime, blank or configured, suppresses creation; a new blank one runs
            // no app.
            if (cacheRuntimeQueue.size() == 0) {
                val runtime = createRuntime(hawkContext, null)
                runtime.mAnalyzeRuntimeModel.isPreLoad = true
                AppLogBridge.logInfo("HawkRuntime", "preCreateRuntime $runtime")
            } else {
                AppLogBridge.logInfo("HawkRuntime", "已经存在一个,不再重复创建")
            }
        }

        fun preCreateRuntimeWithAppKey(
            context: Context,
            hawkAppKey: String
        ) {
            if (hawkAppKey.isEmpty()) {
                preCreateRuntime(context)
                return
            }
            val hawkContext = HawkContext(context)
            if (attachRuntimeMap[hawkAppKey] != null) return
            val hawkBundleModel = HawkBundleRegistry.findBundleModel(hawkAppKey)
            val appConfig = AppConfig(
                hawkBundleModel.hawkAppId,
                hawkBundleModel.buildNo.toString(),
                HawkInstance.hostVersion,
                hawkBundleModel.filePath
            )
            // Lookup order: a cached runtime configured for this key, else a blank cached one
            // (empty appId) that is given the config and run, else a new runtime. Example: with
            // cached runtimes for "" and "a", key "b" runs b on the blank one, while key "a"
            // reuses its runtime unchanged.
            val runtime = cacheRuntimeQueue.find { it.mAppConfig.appId == hawkAppKey }
                ?: cacheRuntimeQueue.find { it.mAppConfig.appId.isEmpty() }
                    ?.also { it.mAppConfig = appConfig;it.run(appConfig) }
                ?: createRuntime(hawkContext, appConfig)
            runtime.mAnalyzeRuntimeModel.isPreLoad = true
        }

        fun createRuntime(context: HawkContext, config: AppConfig?): HawkRuntime {
            val runtime = HawkRuntime()
            runtime.init(context)
            // Only runtimes whose native side was created enter the queue and run.
            if (runtime.mIsInit.get()) {
                cacheRuntimeQueue.offer(runtime)
            }
            config?.takeIf { runtime.mIsInit.get() }?.let { runtime.run(it) }
            return runtime
        }

        fun scheduleRuntimeWork(context: HawkContext) {
            HawkExecutors.executorsKey.execute(HawkTaskRunnable(context, 0))
        }

        fun updateRuntimeIfNeed(context: Context) {
            if (!baseLibUpdateEnable) return
            val entryList = ArrayList<String>()
            // Each cached appId is recorded before release, then the queue is emptied and
            // pre-creation is repeated per id. Example: cached "" and "a" are released; "" creates
            // a fresh blank runtime, and "a", no longer attached, is then run on that blank one,
            // leaving a single runtime.
            cacheRuntimeQueue.forEach {
                val config = it.mAppConfig
                entryList.add(config.appId)
                it.release()
            }
            cacheRuntimeQueue.clear()
            entryList.forEach {
                preCreateRuntimeWithAppKey(context, it)
            }
        }
    }

    /**
     * Receives the code and message given to onInitError, for example 1 when nCreateRuntime fails.
     */
    interface RuntimeListener {
        fun onError(runtime: HawkRuntime, errType: Short, errMsg: String)
    }

    /**
     * Every method synchronizes on items, and the lambdas given to forEach, find and
     * removeMatching run while that lock is held.
     */
    class CacheQueue<T> {
        val items = LinkedList<T>()

        fun offer(item: T) {
            synchronized(items) {
                items.offer(item)
            }
        }

        fun size(): Int {
            synchronized(items) {
                return items.size
            }
        }

        fun remove(item: T) {
            synchronized(items) {
                items.remove(item)
            }
        }

        fun forEach(action: (T) -> Unit) {
            synchronized(items) {
                items.forEach(action)
            }
        }

        /**
         * 查找第一个匹配的元素
         */
        fun find(predicate: (T) -> Boolean): T? {
            synchronized(items) {
                return items.firstOrNull(predicate)
            }
        }

        /**
         * 查找并移除第一个匹配的元素
         */
        fun removeMatching(predicate: (T) -> Boolean): T? {
            // Removing through the iterator avoids a ConcurrentModificationException while
            // scanning.
            synchronized(items) {
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (predicate(item)) {
                        iterator.remove()
                        return item
                    }
                }
                return null
            }
        }

        /**
         * 清空队列
         */
        fun clear() {
            synchronized(items) {
                items.clear()
            }
        }

    }
}
