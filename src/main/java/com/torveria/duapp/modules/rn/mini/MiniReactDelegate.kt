/*
 * Drives one mini page's React Native view on a MiniReactNativeHost that can hold several pages at
 * once. createRootView registers the page's uuid with the host and MiniEnvironment, reuses or
 * builds the ReactInstanceManager, and queues the app start until the React context is ready.
 * onDestroy undoes that registration, and when the host has no pages left it decides whether to
 * destroy the host or trim idle hosts. The pause, resume and destroy handlers forward to the
 * manager and send view events to JS. The MiniReactDelegate2 overrides forward key, intent,
 * activity-result and permission calls; in temporary mode certain keys open the developer menu or
 * reload JS.
 */
package com.torveria.duapp.modules.rn.mini

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.mini.MiniPageListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.NativeModuleCallExceptionHandler
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.common.LifecycleState
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate
import com.facebook.react.devsupport.DoubleTapReloadRecognizer
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionListener
import com.facebook.react.shell.MainPackageConfig
import com.facebook.react.shell.MainReactPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.torveria.duapp.modules.pay.ccv2.callback.SwitchObserver
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.net.NetHelper
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil
import com.torveria.duapp.modules.rn.utils.ReactUtils
import com.swmansion.gesturehandler.RNGestureHandlerPackage
import com.swmansion.reanimated.IReanimatedPackageBinder
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.rnscreens.RNScreensPackage
import com.th3rdwave.safeareacontext.SafeAreaContextPackage
import app.pagerview.PagerViewPackage
import svg.SvgReactPackage
import java.lang.ref.WeakReference

class MiniReactDelegate(
    val activity: Activity,          // 上游 Activity
    fragment: MiniReactFragment,     // 对应 Fragment
    val miniKey: MiniKey,            // Mini 标识
    val uuid: String,                // 页面实例 uuid
    isTemporary: Boolean,            // 是否临时（调试/特殊）
    bundleName: String?,             // BundleName
    preload: Boolean                 // 是否预加载
) : MiniReactDelegate2, LifecycleObserver {

    /**
     * Set by requestPermissions; only the latest listener is kept, so a second request replaces
     * the first.
     */
    @JvmField var permissionListener: PermissionListener? = null
    /**
     * Non-null from createRootView until onDestroy; createRootView refuses to run while it is set,
     * and the deferred start task does nothing once it is cleared.
     */
    private var rootView: MiniRootView? = null
    /**
     * Latest permission result, held until the next onResume replays it; a second result arriving
     * before that replaces the first.
     */
    private var pendingPermissionCallback: PermissionCallback? = null
    /**
     * Created in onCreate; before that, onKeyUp's double-tap check sees null and never reloads.
     */
    private var doubleTapReloadRecognizer: DoubleTapReloadRecognizer? = null
    /**
     * Copied into the host's exceptionHandlers only if setExceptionHandler ran before
     * createRootView.
     */
    private var exceptionHandler: NativeModuleCallExceptionHandler? = null
    /**
     * A host can serve several pages: taskStack holds the uuid of every page on it, and the cached
     * manager is shared by all of them.
     */
    private val reactNativeHost: MiniReactNativeHost =
        MiniReactNativeHost.obtainHost(activity.application, miniKey, isTemporary, preload)

    init {
        // 绑定到 Fragment 的生命周期
        fragment.viewLifecycleOwnerLiveData.observe(fragment, SwitchObserver(this, 1))
        // Must be set before createRootView builds a manager, because the JS main module path is
        // read from it; a null or empty name falls back to "index".
        reactNativeHost.bundleName = bundleName   // 设置 BundleName
    }

    // 创建双击 R 重新加载的识别器
    override fun onCreate(savedInstanceState: Bundle?) {
        doubleTapReloadRecognizer = DoubleTapReloadRecognizer()
    }

    // Activity 生命周期回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 转发给 ReactInstanceManager
        reactNativeHost.reactInstanceManager?.let { reactInstanceManager ->
            reactInstanceManager.onActivityResult(activity, requestCode, resultCode, data)
        }
    }

    /**
     * Returns true only when the host already holds a manager, and in that case it also forwards a
     * back press to that manager; with no manager nothing is sent.
     */
    override fun isDelegateReady(): Boolean {
        reactNativeHost.reactInstanceManager?.run {
            onBackPressed()
            return true
        }
        return false
    }

    override fun createRootView(
        activity: Activity,
        initialProps: Bundle?,
        listener: MiniPageListener?
    ): ReactRootView {
        // rootView is only cleared in onDestroy, so a delegate can create its view again only
        // after being destroyed.
        check(rootView == null) { "Cannot loadApp while app is already running." }
        MiniLog.verbose(TAG, "setUpView...miniKey: $miniKey")

        // 1. 注册页面到宿主
        MiniLog.verbose("MiniReactNativeHost", "addPage uuid:$uuid, miniKey:$miniKey")
        // These entries, the delegate entry and the exception handler are what onDestroy removes
        // again; onResume later moves this uuid to the end of taskStack.
        reactNativeHost.keyByName[uuid] = miniKey
        reactNativeHost.taskStack.add(uuid)
        // 记录该 uuid 对应的 react 代理
        MiniEnvironment.delegates[uuid] = this

        // 2. 注册 (uuid -> ErrorHandler) 映射
        exceptionHandler?.let { reactNativeHost.exceptionHandlers[uuid] = it }

        // 3. 获取/创建（或预取好的）ReactInstanceManager
        val reactInstanceManager: ReactInstanceManager =
            reactNativeHost.reactInstanceManager ?: run {
                // The GET markers wrap the whole fetch-or-build path and the BUILD markers wrap
                // only the builder, for React Native's performance logging.
                ReactMarker.logMarker(ReactMarkerConstants.GET_REACT_INSTANCE_MANAGER_START)
                ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_START)

                // Kept in a local list so the same package instances can be added to the builder
                // and, after build, bound to the manager if they are Reanimated binders.
                val packages = ArrayList<ReactPackage>()
                // 构建 ReactInstanceManager
                ReactInstanceManager.builder()
                    .setApplication(reactNativeHost.application)
                    .setJSMainModulePath(
                        reactNativeHost.bundleName.let { if (it.isNullOrEmpty()) "index" else it }
                    )
                    .setUseDeveloperSupport(reactNativeHost.isTemporary)
                    .setRedBoxHandler(null)
                    .setJavaScriptExecutorFactory(null)
                    .setJSIModulesPackage(null)
                    .setDestroyOnException(false)
                    .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                    .run {
                        // 初始化字体
                        MiniReactNativeHost.initFonts()
                        // 开发模式与生产模式下的 bundle/调试器配置
                        if (reactNativeHost.isTemporary) {
                            // Debug 环境：从 APK assets 读取 bundle
                            setBundleAssetName("index.android.bundle")
                            // The host handles native-module and JS exceptions in both modes; only
                            // the bundle source and developer support differ.
                            setNativeModuleCallExceptionHandler(reactNativeHost)
                            setJSExceptionHandler(reactNativeHost)
                        } else {
                            // Release 环境：自定义 MiniBundleLoader
                            setNativeModuleCallExceptionHandler(reactNativeHost)
                            setJSExceptionHandler(reactNativeHost)
                            // Outside temporary mode the bundle comes from a MiniBundleLoader
                            // built on the host instead of a fixed asset name.
                            setJSBundleLoader(MiniBundleLoader(reactNativeHost))
                        }
                    }.run {
                        // 注入 ReactPackage（业务与 RN 内置）
                        // Fresco 配置：优先使用直接配置，其次是配置提供者，最后是默认配置
                        val frescoConfig = MiniApi.config!!.imageConfig
                        // MiniApi.config must be set before the first manager is built, otherwise
                        // the !! throws a NullPointerException.
                        val mainReactPackage = MainReactPackage(
                            MainPackageConfig.Builder().setFrescoConfig(
                                frescoConfig.imagePipelineConfig
                                    ?: frescoConfig.image?.invoke()
                                    ?: NetHelper.imagePipelineConfig.value
                            ).setFrescoClearOnDestroy(MiniApi.config!!.imageConfig.pipelineConfig).build()
                        )
                        packages.add(mainReactPackage)
                        packages.add(MiniReactPackage())
                        packages.add(RNGestureHandlerPackage())
                        packages.add(RNCWebViewPackage())
                        packages.add(SvgReactPackage())
                        packages.add(SafeAreaContextPackage())
                        packages.add(RNScreensPackage())
                        packages.add(PagerViewPackage())
                        // Reanimated is given the same MainReactPackage instance that was added
                        // first, not a new one.
                        packages.add(ReanimatedPackage(mainReactPackage))
                        for (reactPackage in packages) {
                            addPackage(reactPackage)
                        }
                        setReactPackageTurboModuleManagerDelegateBuilder(
                            DefaultTurboModuleManagerDelegate.Builder()
                        )
                    }.run {
                        // Binding needs the built manager, so it runs after build() over the same
                        // package list.
                        build().let { manager ->
                            for (it in packages) {
                                if (it is IReanimatedPackageBinder) {
                                    it.bindReactInstance(manager)
                                }
                            }
                            ReactMarker.logMarker(ReactMarkerConstants.BUILD_REACT_INSTANCE_MANAGER_END)
                            // Registered right after build, before createReactContextInBackground
                            // can run, so the listener is in place for the first context.
                            manager.addReactInstanceEventListener(MiniReactContextInitListener(
                                reactNativeHost
                            ))
                            manager
                        }
                    }.also {
                        MiniLog.verbose("MiniReactNativeHost", "createReactInstanceManager")
                        ReactMarker.logMarker(ReactMarkerConstants.GET_REACT_INSTANCE_MANAGER_END)
                        // 仅在此条件下立即创建 ReactContext 并缓存到宿主
                        if (MiniReactInstanceHelper.miniInitialized) {
                            it.createReactContextInBackground()
                            reactNativeHost.reactInstanceManager = it
                        }
                    }
            }

        // Assigned before the task is queued, because the task reads this field and would skip
        // startReactApplication if it were still null.
        rootView = MiniRootView(WeakReference(listener), activity)

        // 4. 把实际的 React 渲染放到 reactNativeHost 的“挂起任务”队列里，等 ReactContext 就绪后再执行
        reactNativeHost.addMiniTask(miniKey) {
            // it == ReactContext
            it.setHostMiniId(miniKey.miniId) // 给 ReactContext 打上 miniId
            // The task captures the local manager, so the app starts on the instance obtained
            // above even if that instance was never cached on the host.
            listener?.onRefresh()
            MiniLog.verbose(TAG, "startReactApplication...miniKey: $miniKey")

            // 5. 启动 RN 应用
            initialProps?.run {
                // 统计同一实例被使用的次数
                val usageCount = reactInstanceManager.instanceUsageCount
                // Writes into the caller's initialProps bundle; a usage count of 3 reaches JS as
                // the string "3".
                putString("rnUsageCount", usageCount.toString())
            }
            // If onDestroy cleared the view before the context became ready, nothing is started.
            rootView?.startReactApplication(reactInstanceManager, miniKey.miniId, initialProps)
        }
        return rootView!!
    }

    /**
     * Must be called before createRootView, which is where the handler is registered in the host's
     * exceptionHandlers under this uuid.
     */
    override fun setExceptionHandler(exceptionHandler: NativeModuleCallExceptionHandler) {
        this.exceptionHandler = exceptionHandler
    }

    // Activity 生命周期回调
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        MiniLog.verbose(TAG, "onDestroy mini:$miniKey")

        MiniEnvironment.delegates.remove(uuid)

        // 告诉 RN：页面要从导航栈移除
        sendViewEvent(this, "uninstallFromNavigationStack")

        // 卸载 RN 应用
        rootView?.unmountReactApplication()
        // Cleared so that a later createRootView check passes and any start task still queued
        // finds no view.
        rootView = null

        // 从 reactNativeHost 中移除本页面
        val host = reactNativeHost
        // The host bookkeeping below runs on the main thread; the assertion throws on any other
        // thread.
        UiThreadUtil.assertOnUiThread()
        // Pending tasks are keyed by miniKey, not by uuid.
        host.pendingTasks.remove(miniKey)
        // Called on every page destroy, even while other pages remain on the host.
        host.reactInstanceManager?.onHostDestroy(activity)
        host.exceptionHandlers.remove(uuid)
        val pages = host.taskStack
        pages.remove(uuid)
        MiniLog.verbose("MiniReactNativeHost", "removePage uuid:$uuid, isPageEmpty:${pages.isEmpty()}")
        // Cleanup starts only when the last page leaves a host; while pages remain, the host is
        // left as is.
        if (pages.isEmpty()) {
            // Recorded each time the host becomes empty, before any of the destroy decisions
            // below.
            host.pageEmptyTime = SystemClock.elapsedRealtime()
            // Temporary hosts are never kept idle; they are destroyed as soon as their last page
            // closes.
            if (host.isTemporary) {
                host.destroy()
            } else {
                val mainMiniKey = host.mainMiniKey
                // After an exception the host is destroyed instead of kept; the flag is reset in a
                // posted task, so it stays true until that task runs.
                if (host.hasException.get()) {
                    MiniLog.verbose("MiniReactNativeHost", "clearBecauseException mainMiniKey: $mainMiniKey")
                    host.destroy()
                    MiniThreadUtil.post {
                        host.hasException.set(false)
                    }
                } else {
                    val miniId = mainMiniKey.miniId
                    // Apart from the "DUMiniBase" id, a host whose mainMiniKey no longer equals
                    // the key MiniEnvironment builds now for the same miniId is destroyed instead
                    // of kept idle.
                    if ("DUMiniBase" != miniId
                        && mainMiniKey != MiniEnvironment.buildMiniKey(MiniInfoModel(miniId))
                    ) {
                        MiniLog.warn(
                            "MiniReactNativeHost",
                            "removePage mini version changed, clear it, mainMiniKey:$mainMiniKey, miniKey:" +
                                MiniEnvironment.buildMiniKey(MiniInfoModel(miniId))
                        )
                        host.destroy()
                    } else if (MiniEnvironment.trimInstanceEnabled) {
                        // 空闲实例超出上限时，清理最早的空闲实例
                        UiThreadUtil.assertOnUiThread()
                        // The host that just emptied counts too; onResume moves each resumed host
                        // to the end of mainHosts, so the front of this filtered list holds the
                        // least recently resumed hosts.
                        val idleHosts = MiniReactNativeHost.mainHosts.filter { it.taskStack.isEmpty() }
                        val maxMiniSize = MiniApi.config!!.maxMiniSize
                        val size = idleHosts.size
                        if (size > maxMiniSize) {
                            MiniLog.verbose(
                                "MiniReactNativeHost",
                                "trimMiniInstance maxMiniSize:$maxMiniSize, now siz:$size, minis: " +
                                    idleHosts.map { it.mainMiniKey }
                            )
                            // Destroys the oldest surplus: with maxMiniSize 3 and 5 idle hosts,
                            // the first 2 in list order are destroyed.
                            for (idleHost in idleHosts.take(size - maxMiniSize)) {
                                idleHost.destroy()
                            }
                            // Timed-out trimming runs only when the idle count was over the limit.
                            MiniReactNativeHost.trimTimedOutHosts()
                        }
                    } else {
                        // With trimming off, idle hosts go to destroyIdleHosts instead of being
                        // counted against maxMiniSize.
                        MiniReactNativeHost.destroyIdleHosts()
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (reactNativeHost.isTemporary) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                // startTracking is what lets Android deliver onKeyLongPress for this key;
                // returning true consumes the press.
                event.startTracking()
                return true
            }
        }
        return false
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        val reactInstanceManager = reactNativeHost.reactInstanceManager
        // The developer menu opens on a long press of fast-forward only in temporary mode and only
        // once a manager exists.
        if (reactInstanceManager != null && reactNativeHost.isTemporary) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                reactInstanceManager.showDevOptionsDialog()
                return true
            }
        }
        return false
    }

    // 键盘入口
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (reactNativeHost.isTemporary) {
            // The menu key is checked first, so a menu press never reaches the double-tap check.
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                reactNativeHost.reactInstanceManager?.showDevOptionsDialog()
                return true
            }
            // Relies on the recognizer made in onCreate; a second R press within its window
            // reloads the JS bundle.
            if (doubleTapReloadRecognizer?.didDoubleTapR(keyCode, activity.getCurrentFocus()) == true) {
                reactNativeHost.reactInstanceManager?.devSupportManager?.handleReloadJS()
                return true
            }
        }
        return false
    }

    // 把 Intent（比如 deep link）转发给 react
    override fun onNewIntent(data: Intent): Boolean {
        // Returns whether the intent was forwarded; false when the host has no manager yet.
        reactNativeHost.reactInstanceManager?.run {
            onNewIntent(data)
            return true
        }
        return false
    }

    // Activity 生命周期回调
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        MiniLog.verbose(TAG, "onPause mini:$miniKey")
        // A failure in onHostPause is logged and swallowed so that viewWillDisappear is still
        // sent.
        try {
            reactNativeHost.reactInstanceManager?.onHostPause(activity)
        } catch (e: Throwable) {
            MiniLog.errorWithThrowable(TAG, "onHostPause", e)
        }
        sendViewEvent(this, "viewWillDisappear")
    }

    /**
     * The result is not delivered here; onResume replays it after onHostResume.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 缓存权限结果，等到 onResume 后再分发
        pendingPermissionCallback = PermissionCallback(this, requestCode, permissions, grantResults)
    }

    // Activity 生命周期回调
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        MiniLog.verbose(TAG, "onResume mini:$miniKey")

        // 把当前页面移到页面列表末尾
        MiniLog.verbose("MiniReactNativeHost", "addPage uuid:$uuid")
        val pages = reactNativeHost.taskStack
        // Keeps the most recently resumed page last in taskStack; nothing moves if it is already
        // last.
        if (pages.last() != uuid) {
            pages.remove(uuid)
            pages.add(uuid)
        }
        // 把当前宿主移到实例列表末尾
        UiThreadUtil.assertOnUiThread()
        val hosts = MiniReactNativeHost.mainHosts
        // Keeps mainHosts in resume order, which the trimming in onDestroy relies on to pick the
        // oldest idle hosts.
        if (hosts.lastOrNull() != reactNativeHost) {
            hosts.remove(reactNativeHost)
            hosts.add(reactNativeHost)
        }

        // The activity is passed as the back-button handler only if it implements
        // DefaultHardwareBackBtnHandler; otherwise null is passed.
        reactNativeHost.reactInstanceManager?.apply {
            // 把当前 Activity 交给 ReactInstanceManager 作为“生命周期宿主”
            onHostResume(activity, activity as? DefaultHardwareBackBtnHandler)
        }

        // 补发权限结果（如果有）
        pendingPermissionCallback?.run {
            // Runs after onHostResume and is cleared right away, so each stored result is replayed
            // once.
            invoke()
            pendingPermissionCallback = null
        }

        // 通知 RN：页面即将显示
        sendViewEvent(this, "viewWillAppear")
    }

    override fun requestPermissions(
        permissions: Array<out String>,
        requestCode: Int,
        listener: PermissionListener
    ) {
        // Stored before the system request; the result comes back through
        // onRequestPermissionsResult and is replayed on the next resume.
        permissionListener = listener
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /**
     * Does nothing while the host has no manager.
     */
    override fun showDevOptionsDialog() {
        reactNativeHost.reactInstanceManager?.showDevOptionsDialog()
    }

    companion object {
        private const val TAG = "MiniReactDelegate"

        fun sendViewEvent(delegate: MiniReactDelegate, eventName: String) {
            sendViewEvent(delegate, eventName, null)
        }

        fun sendViewEvent(
            delegate: MiniReactDelegate,
            eventName: String,
            optionalParams: ReadableMap?
        ) {
            // Goes through addMiniTask like the app start, so every event carries this page's uuid
            // and is sent on the mini's React context.
            delegate.reactNativeHost.addMiniTask(delegate.miniKey) { reactContext: ReactContext ->
                val params = ReactUtils.buildWritableMap("uuid" to delegate.uuid).apply {
                    // Optional params are merged into the map after uuid has been put.
                    optionalParams?.let {
                        merge(it)
                    }
                }
                MiniLog.verbose(TAG, "sendViewEvent eventName:$eventName, map:$params")
                ReactUtils.sendEvent(reactContext, eventName, params)
            }
        }
    }
}
