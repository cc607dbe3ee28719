/*
 * Builds and owns one React Native instance manager for a mini key, decides which JS bundle files
 * feed it, and tracks its load status. createReactInstanceManager wires in a custom
 * JSBundleLoader, the native packages and this object as exception handler. A context-initialized
 * listener then moves status from PRE_CREATE to PRE_CREATE_READY, or otherwise to READY, and
 * flushes queued tasks. For split business keys the loader runs the shared base bundle first;
 * during pre-create the business bundle is loaded later through loadBusinessBundle with the saved
 * delegate. destroy tears the manager down either at once or deferred, depending on preloading,
 * and handleException reports only the first error and marks status ERROR.
 */
package com.torveria.duapp.modules.rn.models

import android.text.TextUtils
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.bridge.JSBundleLoaderDelegate
import com.facebook.react.bridge.NativeModuleCallExceptionHandler
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.common.LifecycleState
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate
import com.facebook.react.devsupport.JSException
import com.facebook.react.shell.MainPackageConfig
import com.facebook.react.shell.MainReactPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.mini.MiniReactInstanceHelper
import com.torveria.duapp.modules.rn.mini.MiniReactNativeHost
import com.torveria.duapp.modules.rn.mini.MiniReactPackage
import com.torveria.duapp.modules.rn.net.NetHelper
import com.torveria.duapp.modules.rn.tr.MiniException
import com.torveria.duapp.modules.rn.utils.FileContentHasher
import com.torveria.duapp.modules.rn.utils.FileUtils
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniReporter
import com.torveria.duapp.modules.rn.utils.MiniSilentUpdateCallback
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil
import com.torveria.duapp.modules.rn.utils.MiniUpdateTaskAirforce
import com.torveria.duapp.modules.rn.utils.TimeRecorder
import com.swmansion.gesturehandler.RNGestureHandlerPackage
import com.swmansion.reanimated.IReanimatedPackageBinder
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.rnscreens.RNScreensPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage
import app.pagerview.PagerViewPackage
import svg.SvgReactPackage
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Serves as both the native-module and the JS exception handler of the manager it builds, so every
 * error ends in handleException; miniKey is read again on each load, report and deletion.
 */
class MiniReactInstanceProvider(
    var miniKey: MiniKey
) : NativeModuleCallExceptionHandler {

    /**
     * Captured by the context-initialized listener; stays null until the first context exists, so
     * onReactInstanceManagerReady and addMiniTask can find nothing to run against.
     */
    private var mReactContext: ReactContext? = null

    /**
     * 当前RN实例的引用.
     */
    @Volatile
    var reactInstanceManager: ReactInstanceManager? = null

    /**
     * Set once the loader has run the shared base bundle before the business module; nothing here
     * resets it.
     */
    @Volatile
    var isSplit: Boolean = false

    /**
     * Within this class status is only moved to PRE_CREATE_READY, READY or ERROR; PRE_CREATE has
     * to be set by the caller before the context initializes for the listener to take the
     * pre-create branch.
     */
    enum class LoadStatus {
        IDLE,
        LOADING,
        PRE_CREATE,
        PRE_CREATE_READY,
        CREATE,
        READY,
        ERROR
    }

    /**
     * Volatile because the loader, the posted error handler and the UI-thread callbacks read and
     * write it.
     */
    @Volatile
    var status = LoadStatus.IDLE

    /**
     * 用于处理线程并发记录loadScript函数执行的锁
     */
    private val jsLoadLock = Any()

    /**
     * 加载JS文件时可用来给别人回调
     */
    private var mLoaderDelegate: JSBundleLoaderDelegate? = null

    /**
     * When bound, it receives the reported exception in place of MiniEnvironment.reportException.
     */
    private var mExceptionHandler: NativeModuleCallExceptionHandler? = null

    /**
     * 当此RN码包被使用到时的累加次数
     */
    private var mUsageCount: AtomicInteger = AtomicInteger(0)

    /**
     * Lets only the first exception report and set ERROR; later ones are just logged.
     */
    private val hasException = AtomicBoolean(false)

    /**
     * Every write is mirrored into MiniReactInstanceHelper.preloadingTask. It is cleared when the
     * preloaded provider is handed to readyBaseProviders or destroyed after an error.
     */
    @Volatile
    var isBaseBundlePreload: Boolean = false
        set(value) {
            field = value
            MiniReactInstanceHelper.preloadingTask = value
        }

    /**
     * If true when the context initializes in PRE_CREATE, the business bundle is loaded at once
     * and the provider becomes READY.
     */
    @Volatile
    var waitLoadBusinessBundle: Boolean = false

    var hitBasePreload: Boolean = false

    /**
     * Set by destroy while no context exists; the listener consumes it with compareAndSet, so the
     * deferred teardown replaces normal initialization exactly once.
     */
    private val destroyAfterReactContextInitialized = AtomicBoolean(false)

    /**
     * The loader stores the delegate under jsLoadLock so loadBusinessBundle can reuse it later,
     * and always returns null. Example: a business key with a valid bundle, a ready DUMiniBase
     * bundle and status PRE_CREATE loads only the base index bundle and sets isSplit.
     */
    private fun createJsFileLoader(): JSBundleLoader {
        return object : JSBundleLoader() {
            @Throws(FileNotFoundException::class)
            override fun loadScript(delegate: JSBundleLoaderDelegate): String? {
                synchronized(jsLoadLock) {
                    mLoaderDelegate = delegate
                    TimeRecorder.start("loadScript")
                    // A business key whose base bundle isn't ready, or a non-business key, loads
                    // its own index bundle as a whole.
                    if (miniKey.isBuz && MiniFileUtils.isBundleValid(miniKey)) {
                        if (MiniFileUtils.isBundleReady(MiniEnvironment.buildMiniKeyFromBundleState(MiniInfoModel("DUMiniBase")))) {
                            loadMiniJsBundle(
                                delegate,
                                MiniEnvironment.buildMiniKeyFromBundleState(MiniInfoModel("DUMiniBase"))
                            )
                            isSplit = true
                            // In PRE_CREATE only the base runs here; the business module follows
                            // after context initialization.
                            if (status != LoadStatus.PRE_CREATE
                            ) {
                                loadBuzJsBundle(delegate, miniKey)
                            }

                        } else {
                            loadMiniJsBundle(delegate, miniKey)
                        }
                    } else {
                        loadMiniJsBundle(delegate, miniKey)
                    }
                    TimeRecorder.stop("loadScript")
                }
                return null
            }
        }
    }

    /**
     * 加载分包js文件
     */
    @Throws(FileNotFoundException::class)
    private fun loadBuzJsBundle(delegate: JSBundleLoaderDelegate, miniKey: MiniKey) {
        // The business bundle must exist. A FileNotFoundException propagates out of loadScript, or
        // is caught by loadBusinessBundle and sent to handleException.
        val jsBundlePath: String = MiniFileUtils.getBundleFilePath(miniKey)
        MiniLog.verbose(
            TAG,
            "loadBuzJsBundle jsBundle:${jsBundlePath}, exists: " + FileUtils.isExistingFile(
                jsBundlePath
            )
        )
        if (!FileUtils.isExistingFile(jsBundlePath)) {
            val t: Throwable = FileNotFoundException("loadBuzJsBundle:$miniKey, jsBundlePath: $jsBundlePath")
            throw t
        }
        TimeRecorder.start("loadScriptFromFile:$jsBundlePath")
        // The module is registered as miniId_version, e.g. id abc and version 12 give abc_12.
        delegate.loadModuleFromBuz("${miniKey.miniId}_${miniKey.version}", jsBundlePath)
        TimeRecorder.stop("loadScriptFromFile:$jsBundlePath")
    }

    /**
     * 加载主包js文件
     */
    @Throws(FileNotFoundException::class)
    private fun loadMiniJsBundle(delegate: JSBundleLoaderDelegate, miniKey: MiniKey) {
        // Loads the expected index bundle. If it is missing, it tries index.jsbundle in the first
        // entry of the version directory's parent and reports rn_package_fixed with fixed 1 on
        // success, or fixed 0 before throwing.
        val jsBundle: String = MiniFileUtils.getIndexBundlePath(miniKey)
        MiniLog.verbose(
            TAG,
            "loadMiniJsBundle jsBundle:${jsBundle}, exists: " + FileUtils.isExistingFile(jsBundle)
        )
        TimeRecorder.start("loadScriptFromFile:$jsBundle")
        if (FileUtils.isExistingFile(jsBundle)) {
            delegate.loadScriptFromFile(jsBundle, jsBundle, false)
        } else {
            var realJsBundleFile: String = jsBundle
            if (!FileUtils.isExistingFile(jsBundle)) {
                miniKey.isBuz
                // 期望的版本目录不存在时，尝试同级目录下的第一个 version 目录
                val miniDir: String = MiniFileUtils.getVersionDir(miniKey)
                val bundleDirs: File = File(miniDir).parentFile ?: File("")
                if (bundleDirs.isDirectory) {
                    // File.listFiles has no defined order, so which sibling counts as first
                    // depends on the file system.
                    val versionDir: String = bundleDirs.listFiles()?.firstOrNull()?.absolutePath ?: ""
                    if (!TextUtils.isEmpty(versionDir)) {
                        val file = File(versionDir)
                        // The candidate is accepted only as an existing directory whose name
                        // contains "version"; otherwise realJsBundleFile stays the missing path
                        // and the report below marks fixed 0.
                        if (file.exists() && file.isDirectory && File(versionDir).name.contains(
                                "version"
                            )
                        ) {
                            realJsBundleFile = FileUtils.joinPath(versionDir, "index.jsbundle")
                        }
                    }
                }
                // The report keeps the originally expected path in bundlePath even when a fallback
                // is found.
                val params = LinkedHashMap<String, String>()
                params["miniId"] = miniKey.toString()
                params["miniVersion"] = miniKey.miniVersion
                params["bundleVersion"] = miniKey.version
                params["bundlePath"] = jsBundle
                params["oldProcess"] = "0"
                if (FileUtils.isExistingFile(realJsBundleFile)) {
                    params["fixed"] = "1"
                    MiniReporter.reportMap("rn_package_fixed", params)
                } else {
                    params["fixed"] = "0"
                    MiniReporter.reportMap("rn_package_fixed", params)
                    val t: Throwable = FileNotFoundException("loadMiniJsBundle:$miniKey, jsBundlePath: $jsBundle")
                    throw t
                }
            }
            // Reached only after the fallback file is confirmed to exist.
            delegate.loadScriptFromFile(realJsBundleFile, realJsBundleFile, false)
        }
        // Timing is keyed by the expected path, matching the start call even when the fallback
        // file was loaded.
        TimeRecorder.stop("loadScriptFromFile:$jsBundle")
    }

    /**
     * Fresco uses the first non-null of imagePipelineConfig, the image factory and NetHelper's
     * default. Packages are returned in the order they are later passed to addPackage, and
     * ReanimatedPackage receives the main package.
     */
    private fun getPackages(): List<ReactPackage> {
        val packages = arrayListOf<ReactPackage>()
        val imageConfig = MiniApi.config.imageConfig
        val builder = MainPackageConfig.Builder()
            .setFrescoConfig(
                imageConfig.imagePipelineConfig
                    ?: imageConfig.image?.invoke()
                    ?: NetHelper.imagePipelineConfig.value
            )
            .setFrescoClearOnDestroy(MiniApi.config.imageConfig.pipelineConfig)
            .build()
        MainReactPackage(builder)?.apply {
            packages.add(this)
            packages.add(MiniReactPackage())
            packages.add(RNGestureHandlerPackage())
            packages.add(RNCWebViewPackage())
            packages.add(SvgReactPackage())
            packages.add(SafeAreaContextPackage())
            packages.add(RNScreensPackage())
            packages.add(PagerViewPackage())
            packages.add(ReanimatedPackage(this))
        }
        return packages
    }

    fun createReactInstanceManager(): ReactInstanceManager {
        ReactMarker.logMarker(ReactMarkerConstants.GET_REACT_INSTANCE_MANAGER_START)
        ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_START)
        val reactPackages: List<ReactPackage>
        // Developer support is off, fonts are initialized during configuration, and this provider
        // is registered as both exception handlers before the loader and packages are set.
        val builder = ReactInstanceManager.builder()
            .setApplication(MiniApi.application)
            .setJSMainModulePath("index")
            .setUseDeveloperSupport(false)
            .setRedBoxHandler(null)
            .setJavaScriptExecutorFactory(null)
            .setJSIModulesPackage(null)
            .setDestroyOnException(false)
            .setInitialLifecycleState(LifecycleState.BEFORE_CREATE).apply {
                MiniReactNativeHost.HostRegistry.run {
                    initFonts()
                }
                setNativeModuleCallExceptionHandler(this@MiniReactInstanceProvider)
                setJSExceptionHandler(this@MiniReactInstanceProvider)
                setJSBundleLoader(createJsFileLoader())
                // The package list is kept outside the builder so the same instances can be bound
                // to the built manager.
                reactPackages = getPackages()
                reactPackages.forEach {
                    addPackage(it)
                }
                setReactPackageTurboModuleManagerDelegateBuilder(DefaultTurboModuleManagerDelegate.Builder())
            }
        // Each package implementing IReanimatedPackageBinder is bound to the new manager;
        // unbindReactInstance undoes this.
        val manager = builder.build().apply {
            reactPackages.forEach {
                if (it is IReanimatedPackageBinder) {
                    it.bindReactInstance(this)
                }
            }
        }

        ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_END)
        // Runs on context initialization. A pending destroy request tears the manager down
        // instead. Otherwise PRE_CREATE moves to PRE_CREATE_READY and then either loads the
        // business bundle or, for a base preload, joins readyBaseProviders; any other status
        // becomes READY and flushes pending tasks.
        manager.addReactInstanceEventListener {
            if (destroyAfterReactContextInitialized.compareAndSet(true, false)) {
                MiniLog.verbose(
                    TAG,
                    "initial complete，wait for JS Queue stopped, then start destroy ReactInstanceManager"
                )
                destroyReactInstanceManagerAfterJSQueueStopped(manager)
            } else {
                MiniLog.verbose(TAG, "onReactContextInitialized $miniKey")
                mReactContext = it
                if (status == LoadStatus.PRE_CREATE) {
                    status = LoadStatus.PRE_CREATE_READY
                    if (waitLoadBusinessBundle) {
                        // If loading fails, handleException already received the error and status
                        // stays PRE_CREATE_READY until its posted handler sets ERROR.
                        if (loadBusinessBundle()) {
                           onReactInstanceManagerReady()
                        }
                    } else if (isBaseBundlePreload) {
                        isBaseBundlePreload = false
                        MiniReactInstanceHelper.readyBaseProviders.add(this)
                    }
                } else {
                    status = LoadStatus.READY
                    runMiniTasks(it)
                }

            }
        }
        MiniLog.verbose(TAG, "createReactInstanceManager")
        ReactMarker.logMarker(ReactMarkerConstants.GET_REACT_INSTANCE_MANAGER_END)
        // Registered as active before the context starts; destroy removes it.
        MiniReactInstanceHelper.activeProviders.add(this)
        // Context creation starts only when the mini layer is initialized; otherwise the manager
        // is returned unstarted.
        if (MiniReactInstanceHelper.miniInitialized) {
            UiThreadUtil.runOnUiThread {
                manager.createReactContextInBackground()
            }
        }

        reactInstanceManager = manager

        return manager

    }

    /**
     * Unbinding is deferred into the callback given to destroy and then posted to the UI thread;
     * with a null manager it only reports the unbind.
     */
    private fun destroyReactInstanceManagerAfterJSQueueStopped(instanceManager: ReactInstanceManager?) {
        if (instanceManager != null) {
            instanceManager.destroy {
                UiThreadUtil.runOnUiThread {
                    MiniLog.verbose(TAG, "JS Queue Stopped，start destroy ReactInstanceManager")
                    unbindReactInstance(instanceManager)
                }
            }
        } else {
            unbindReactInstance(null)
        }
    }

    /**
     * Returns false when loadScript hasn't run yet, so no delegate exists, or when loading throws.
     */
    fun loadBusinessBundle(): Boolean {
        val delegate = mLoaderDelegate ?: return false
        return try {
            loadBuzJsBundle(delegate, miniKey)
            true
        } catch (e: Exception) {
            handleException(e)
            false
        }
    }

    /**
     * While preloading, unbinding is deferred: with no context yet the listener performs the
     * teardown later, otherwise destroy's callback does. Without preloading it unbinds and
     * destroys at once. In both cases the provider leaves activeProviders and reactInstanceManager
     * is cleared.
     */
    fun destroy() {
        val instance = reactInstanceManager
        var unbindAfterJSQueueDestroyed =
            MiniReactInstanceHelper.preloading

        MiniLog.verbose(
            TAG,
            "unbindAfterJSQueueDestroyed is $unbindAfterJSQueueDestroyed"
        )

        if (unbindAfterJSQueueDestroyed) {
            //Cannot unbind when JS queue is running. Destroy() it asynchronously
        } else {
            unbindReactInstance(instance)
        }

        MiniReactInstanceHelper.activeProviders.remove(this)

        if (unbindAfterJSQueueDestroyed) {
            if (instance != null && instance.currentReactContext == null) {
                MiniLog.verbose(TAG, "context in null, wait for context initialized")
                destroyAfterReactContextInitialized.set(true)
            } else {
                MiniLog.verbose(TAG, "context is not null，wait for JS Queue stopped, then start destroy ReactInstanceManager")
                destroyReactInstanceManagerAfterJSQueueStopped(instance)
            }
        } else {
            instance?.destroy()
        }

        reactInstanceManager = null

        // Unused bundles are deleted in the background only when no loaded host and no active
        // provider still uses this mini id; a failing report is swallowed so the deletion is still
        // scheduled.
        if (MiniReactNativeHost.HostRegistry.isLoadedByMiniId(miniKey.miniId)) {
        } else if (MiniReactInstanceHelper.containsActiveMini(miniKey.miniId)) {
        } else {
            try {
                MiniReporter.report(
                    12,
                    MiniLaunchOptions(miniKey),
                    "rn_delete_unused_bundle",
                    "stacktrace" to MiniReporter.stackTrace()
                )
            } catch (e: Throwable) {
            }
            MiniThreadUtil.execute2 {
                MiniFileUtils.deleteUnusedBundles(
                    MiniEnvironment.buildMiniKeyFromBundleState(
                        MiniInfoModel(miniKey.miniId)
                    )
                )
            }
        }

    }

    /**
     * Unbinds Reanimated packages from the manager and reports the unbind even when the manager is
     * null.
     */
    private fun unbindReactInstance(instance: ReactInstanceManager?) {
        if (instance != null) {
            val packages = instance.packages
            if (packages != null) {
                packages.forEach {
                    if (it is IReanimatedPackageBinder) {
                        it.unbindReactInstance()
                    }
                }
            }
        }
        try {
            MiniReporter.report(
                12,
                MiniLaunchOptions(miniKey),
                "rn_unbind_react_instance",
                "stacktrace" to MiniReporter.stackTrace()
            )
        } catch (e: Throwable) {
        }
    }

    /**
     * @return 是否已创建RN实例
     **/
    fun hasInstance(): Boolean {
        return reactInstanceManager != null
    }

    /**
     * @return 该RN实例是否可被回收（无异常且使用次数小于允许值）
     **/
    fun isRecyclable(): Boolean {
        // Example: with maxLoadAttempts 3, two uses leave it recyclable, and a third incUsageCount
        // makes 3 < 3 false.
        return status != LoadStatus.ERROR &&
                mUsageCount.get() < MiniReactInstanceHelper.maxLoadAttempts
    }

    fun incUsageCount() {
        mUsageCount.incrementAndGet()
    }


    /**
     * Status becomes READY at once; queued tasks run on the UI thread only if a context was
     * captured, otherwise they stay queued.
     */
    fun onReactInstanceManagerReady() {
        status = LoadStatus.READY
        UiThreadUtil.runOnUiThread {
            val reactContext = mReactContext ?: return@runOnUiThread
            runMiniTasks(reactContext)
        }
    }


    /**
     * Runs each queued task once, in the order added, then empties the queue; callers must be on
     * the UI thread.
     */
    private fun runMiniTasks(reactContext: ReactContext) {
        UiThreadUtil.assertOnUiThread()
        pendingMiniTask.forEach { it(reactContext) }
        pendingMiniTask.clear()
    }

    /**
     * 等待RN上下文就绪后执行的任务
     */
    private val pendingMiniTask = arrayListOf<(ReactContext) -> Unit>()

    fun removeMiniTask() {
        UiThreadUtil.assertOnUiThread()
        pendingMiniTask.clear()
    }

    /**
     * When READY, the task runs now with the saved context, and if that context is null it is
     * neither run nor queued; before READY it waits for runMiniTasks.
     */
    fun addMiniTask(task: (ReactContext) -> Unit) {
        UiThreadUtil.assertOnUiThread()
        if (status == LoadStatus.READY) {
            task(mReactContext ?: return)
        } else {
            pendingMiniTask.add(task)
        }
    }

    /**
     * A JSException, or a message exactly "stoi: no conversion", is wrapped in a MiniException
     * saying whether the bundle file is missing or its hash differs from or matches the stored
     * hash. Other exceptions, and cases with a blank stored hash, pass unchanged. Business keys
     * check the bundle file; others check the index bundle.
     */
    override fun handleException(e: Exception) {

        val reason = if (!(e is JSException || "stoi: no conversion" == e.message)) e else {
            val jsBundlePath: String
            val secret: String
            if (miniKey.isBuz) {
                jsBundlePath = MiniFileUtils.getBundleFilePath(miniKey)
                secret = FileUtils.readText(File(MiniFileUtils.getSecretHashPath(miniKey)))
            } else {
                jsBundlePath = MiniFileUtils.getIndexBundlePath(miniKey)
                secret = FileUtils.readText(File(MiniFileUtils.getSecretHashFilePath(miniKey)))
            }

            val t = if (!FileUtils.isExistingFile(jsBundlePath)) {
                MiniException("File not exists $jsBundlePath", e)
            } else if (secret.isNotBlank()) {

                val has = FileContentHasher.hashFile(jsBundlePath)
                if (secret != has) {
                    MiniException(
                        "File " + jsBundlePath + ", has is changed, target:" + secret + ", but now is:" + has,
                        e
                    )
                } else {
                    e.printStackTrace()
                    MiniException(
                        "File " + jsBundlePath + ", has is not changed, secret:" + secret,
                        e
                    )
                }

            } else {
                e
            }

            t
        }

        /**
         * 删除当前码包并重新检查更新
         */
        if (e.message == "stoi: no conversion") {
            // This runs on the calling thread on every call, not just the first: the local package
            // is deleted and a silent update check is queued.
            MiniFileUtils.deleteJsBundlePackage(miniKey)
            MiniUpdateTaskAirforce.addCheckUpdateTask(
                miniKey,
                MiniSilentUpdateCallback(),
                null
            )
        }


        // Reporting is posted. The first exception sets ERROR and goes to the bound handler or to
        // MiniEnvironment.reportException, and a failed base preload is destroyed.
        MiniThreadUtil.post {
            if (hasException.get()) {
                MiniLog.error(TAG, "has already exception, ${miniKey}")
                return@post
            }
            hasException.set(true)
            status = LoadStatus.ERROR

            MiniLog.errorWithThrowable(
                TAG, "handleException: MiniKey:${miniKey}, hasException:$hasException", reason
            )

            mExceptionHandler?.handleException(reason) ?: let {
                MiniEnvironment.reportException(MiniLaunchOptions(miniKey), reason, null)
            }
            if (isBaseBundlePreload) {
                isBaseBundlePreload = false
                destroy()
            }

        }
    }

    /**
     * 绑定异常处理.
     */
    fun bindExceptionHandler(exceptionHandler: NativeModuleCallExceptionHandler?) {
        // Replaces any earlier handler; passing null restores the default reporting.
        mExceptionHandler = exceptionHandler
    }

    /**
     * 解绑异常处理.
     */
    fun unbindExceptionHandler() {
        mExceptionHandler = null
    }

    private companion object {
        const val TAG = "MiniReactInstanceHelper"
    }
}
