/*
 * Hosts a page rendered by the Hawk runtime from a bundle keyed by an app key, after a one-time
 * engine setup that runs in the companion's static initializer. That setup is guarded by an atomic
 * flag held in Hawk. It registers the bundle wrapper for events, reads config in the background
 * and initializes bundles. It then installs any native library path stored for this app version
 * and forces the loader class to load. Only when init succeeds does it wire runtime listeners,
 * main-thread tasks and the view pool. Per activity, createContentView wraps an empty frame in a
 * placeholder, initData waits for the bundle when it is not cached, and loadHawkApp puts the
 * delegate's surface view into that frame.
 */
package com.torveria.duapp.libs.du_hawk

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.AppVersionInfo
import app.display.StatusBarUtils
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.generated.HawkChannelRegistry
import com.torveria.duapp.hawk.jni.CloudConfig
import com.torveria.duapp.hawk.jni.HawkScreenAdapter
import com.torveria.duapp.hawk.modules.ModuleManager
import com.torveria.duapp.hawk.render.HawkUIManager
import com.torveria.duapp.hawk.runtime.HawkDelegate
import com.torveria.duapp.hawk.runtime.HawkGlobalConfig
import com.torveria.duapp.hawk.runtime.HawkInstance
import com.torveria.duapp.hawk.runtime.HawkRuntime
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.du_hawk.bundle.BundleLoadResult
import com.torveria.duapp.libs.du_hawk.bundle.HawkBundleLazyLoader
import com.torveria.duapp.libs.du_hawk.bundle.HawkBundleManagerWrapper
import com.torveria.duapp.libs.du_hawk.handlers.JSEventHandlerRegistry
import com.torveria.duapp.libs.widgetcollect.WidgetGlobal
import com.torveria.duapp.libs.fenriria.Fenriria
import app.debug.EnvFlags
import com.torveria.duapp.common.utils.devicelevel.DeviceLevelUtil
import events.EventDispatcher
import action.AppLogBridge
import app.log2.AppLogger as DuLogger
import app.zennoria.HawkPageCache
import soloader.NativeLibraryPathInstaller

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

@Route(path = "/hawk/hawkPage")
class HawkPageActivity : BaseLeftBackActivity() {
    companion object {
        // Initializes the Hawk SDK once; later calls only report that it was already initialized.
        init {
            val context: Context = WidgetGlobal.application
            // compareAndSet succeeds only for the first caller, and the flag lives in Hawk rather
            // than in this class. So if setup already ran through another path, this branch only
            // logs and reports an event instead of repeating it.
            if (!Hawk.initFlag.compareAndSet(false, true)) {
                DuLogger.tag("Hawk").info("SDK has Init")
                BM.hawk().logEvent("hawkInitFromOther", LinkedHashMap<String, String>())
            } else {
                // The timestamps taken here and at each later phase become the timing map. For
                // example, a start of 1000 and a setup end of 1004 report setup as "4".
                val startTime = System.currentTimeMillis()
                val observer = HawkBundleManagerWrapper
                // The isRegistered check stops the wrapper from being registered a second time if
                // it was already registered.
                if (!EventDispatcher.getDefault().isRegistered(observer)) {
                    EventDispatcher.getDefault().register(observer)
                }
                val setupEndTime = System.currentTimeMillis()
                // Channel constructors are registered either here (sync mode) or after a
                // successful init further down (async mode), chosen by the same useAsyncInit flag.
                // In async mode a failed init leaves them unregistered.
                if (!HawkBundleManagerWrapper.useAsyncInit) {
                    ModuleManager.sRegisterChannelMap.putAll(HawkChannelRegistry.constructors)
                }
                val moduleEndTime = System.currentTimeMillis()
                // readConfig runs on the IO dispatcher and does not block the rest of this
                // initializer.
                GlobalScope.launch(Dispatchers.IO) {
                    Hawk.readConfig()
                }
                if (EnvFlags.isDebug) {
                    EnvFlags.debugMode = true
                    // In debug builds initHawkBundle runs here and again unconditionally below, so
                    // it runs twice.
                    HawkBundleManagerWrapper.initHawkBundle(context)
                    if (EnvFlags.dev) {
                        // A developer-set library path is prepended through the reflective "b"
                        // method before the two libraries are loaded. If loading throws, the
                        // stored path is removed so the next launch does not retry it.
                        val soPath = MmkvUtils.get("", "hawk_debug_so_path", null) as String?
                        if (!soPath.isNullOrEmpty()) {
                            try {
                                val method = NativeLibraryPathInstaller::class.java
                                    .getDeclaredMethod("b", ClassLoader::class.java, File::class.java)
                                method.isAccessible = true
                                method.invoke(null, context.classLoader, File(soPath))
                            } catch (e: Throwable) {
                                AppLogBridge.logDebug("Hawk", "hawk debug installNativeLibraryPath failure")
                            }
                            try {
                                System.loadLibrary("duv8")
                                System.loadLibrary("hawk")
                            } catch (e: Throwable) {
                                MmkvUtils.remove2("hawk_debug_so_path", null)
                            }
                            Fenriria.load(false, context, { _, _ -> }, { }, "c0c933a99dcfe3745b0c68dcd072894b")
                        }
                    }
                    // The inspector config is applied only when ip is non-empty and port is
                    // non-zero. Because optInt returns 0 for a missing port, a config without one
                    // is ignored. Malformed JSON is caught and only logged.
                    val inspectorConfig = MmkvUtils.get("", "hawk_inspector_config", null) as String?
                    if (!inspectorConfig.isNullOrEmpty()) {
                        try {
                            val json = JSONObject(inspectorConfig)
                            val ip = json.optString("ip")
                            val port = json.optInt("port")
                            val waitForDebug = json.optBoolean("waitForDebug")
                            if (ip.isNotEmpty() && port != 0) {
                                HawkGlobalConfig.setInspectorConfigForDev(ip, port, true, waitForDebug)
                            }
                        } catch (e: Throwable) {
                            AppLogBridge.logDebug("hawk", "loadInspectorConfig onError, throwable: $e")
                        }
                    }
                    // HawkScreenAdapter.init takes the Application, so it is skipped if the
                    // context is not one.
                    if (context is Application) {
                        HawkScreenAdapter.init(context)
                    }
                }
                HawkRuntime.baseLibUpdateEnable = Hawk.baseLibUpdateHit
                HawkBundleManagerWrapper.initHawkBundle(context)
                val bundleEndTime = System.currentTimeMillis()

                // A hotfix so path is stored per app version
                val hotfixKey = "hawk_hotfix_path_" + AppVersionInfo.getVersionCode(context)
                // The labeled run block yields false when no path is stored or the path cannot be
                // installed. Otherwise it yields HotfixState.installed after the load attempt.
                val hotfixPath = MmkvUtils.get("", hotfixKey, null) as String?
                val hotfixInstalled = run hotfix@{
                    if (hotfixPath.isNullOrEmpty()) return@hotfix false
                    try {
                        val method = NativeLibraryPathInstaller::class.java
                            .getDeclaredMethod("b", ClassLoader::class.java, File::class.java)
                        method.isAccessible = true
                        method.invoke(null, context.classLoader, File(hotfixPath))
                    } catch (e: Throwable) {
                        AppLogBridge.logDebug("Hawk", "hawk hotfix installNativeLibraryPath failure")
                        BM.hawk().reportEvent(
                            "hawkHotfixFail",
                            mutableMapOf("errorCode" to "601", "errorMsg" to e.toString())
                        )
                        return@hotfix false
                    }
                    try {
                        // The key is removed before loading and written back only after success. A
                        // crash or throw during loading therefore leaves no stored path to retry.
                        MmkvUtils.remove2(hotfixKey, null)
                        // Loading the class runs its static so loading
                        Class.forName(HawkSoLoader::class.java.name)
                        HotfixState.installed = true
                        Hawk.initDone = true
                        MmkvUtils.put(hotfixPath, hotfixKey, null)
                        AppLogBridge.logDebug("Hawk", "hawk hotfix install success")
                        BM.hawk().reportEvent("hawkHotfixSuccess", LinkedHashMap<String, String>())
                    } catch (e: Throwable) {
                        // On failure, code 5 is reported with the V8 loader's error if that
                        // library never loaded; otherwise code 3 is reported with the exception
                        // message.
                        Hawk.initDone = false
                        MmkvUtils.remove2(hotfixKey, null)
                        if (!DuV8LibLoader.loaded) {
                            Hawk.reportInitFailure(5, DuV8LibLoader.loadError)
                        } else {
                            Hawk.reportInitFailure(3, e.message ?: "")
                        }
                        AppLogBridge.logDebug("Hawk", "hawk \u70ed\u4fee\u8865\u4e01\u5b89\u88c5\u5931\u8d25")
                        BM.hawk().reportEvent(
                            "hawkHotfixFail",
                            mutableMapOf("errorCode" to "602", "errorMsg" to e.toString())
                        )
                    }
                    HotfixState.installed
                }
                // Without an installed hotfix, the loader class is loaded from the default library
                // paths instead.
                if (!hotfixInstalled) {
                    Class.forName(HawkSoLoader::class.java.name)
                }
                val totalEndTime = System.currentTimeMillis()
                // Everything below runs only when initDone is true. Otherwise preloadDone stays
                // unset and no timing is logged.
                if (Hawk.initDone) {
                    Hawk.preloadDone.set(true)
                    // All values are milliseconds as strings, except bundleInitNew, which is the
                    // async flag, and v8Opt, which is always "false".
                    val timing = mutableMapOf(
                        "readConfig" to Hawk.readConfigCost.toString(),
                        "setup" to (setupEndTime - startTime).toString(),
                        "initModule" to (moduleEndTime - setupEndTime).toString(),
                        "initBundle" to (bundleEndTime - moduleEndTime).toString(),
                        "soLoad_v8" to HawkSoLoader.classLoadMillis.toString(),
                        "soLoad_hawk" to HawkSoLoader.libLoadMillis.toString(),
                        "total" to (totalEndTime - startTime).toString(),
                        "bundleInitNew" to HawkBundleManagerWrapper.useAsyncInit.toString(),
                        "v8Opt" to false.toString()
                    )
                    DuLogger.tag("Hawk").info("initTiming --> $timing")
                    BM.hawk().logEvent("hawk_init_timing", timing)
                    if (HawkBundleManagerWrapper.useAsyncInit) {
                        ModuleManager.sRegisterChannelMap.putAll(HawkChannelRegistry.constructors)
                    }
                    // The cache option is on only when the A/B value is exactly "1"; its default
                    // is "0".
                    CloudConfig.initialize(AbTestManager.getValue("useCacheV591", "0") == "1")
                    HawkUIManager.instructionTaskNew = Hawk.instructionNewEnabled
                    Handler(Looper.getMainLooper()).post(ShadowMainTask())
                    HawkRuntime.runtimeListener = HawkRuntimeErrorListener()
                    HawkInstance.hostVersion = AppVersionInfo.getVersionName(context)
                    // The affinity task is posted only when the device's socScore is below the
                    // remote range. With the default 0.0, any score of 0 or more skips it. With a
                    // range of 60 and a score of 45, it runs after cpuAffinityDelay (default 5000
                    // ms).
                    val cpuAffinityRange = RemoteConfigHelper.getDouble(0.0, "hawk", "cpuAffinityRange")
                    val cpuAffinityDelay = RemoteConfigHelper.getLong(5000L, "hawk", "cpuAffinityDelay")
                    if (!(DeviceLevelUtil.getDeviceLevel().socScore.toDouble() >= cpuAffinityRange)) {
                        Handler(Looper.getMainLooper()).postDelayed(HawkDispatchTask(0), cpuAffinityDelay)
                    }
                    GlobalScope.launch(Dispatchers.Main) { preLoadEngine(context) }
                    DuThreadPool.execute(HotfixCheckTask(context))
                    // Because this sits inside the once-guarded branch, the view pool's lifecycle
                    // callbacks are registered at most once per process from here.
                    WidgetGlobal.application.registerActivityLifecycleCallbacks(HawkViewPool.lifecycleCallbacks)
                }
            }
        }
    }

    /**
     * Stays null until loadHawkApp creates the delegate.
     */
    var hawkDelegate: HawkDelegate? = null
    lateinit var placeholderLayout: PlaceholderLayout
    val viewModel: HawkPageViewModel by viewModels()
    lateinit var contentLayout: FrameLayout

    /**
     * No layout resource id is given; the view tree comes from createContentView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun applyStatusBar() {
        StatusBarUtils.setStatusBarDarkMode(window, true, true)
        // statusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the
        // flag is added before the color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val fl = FrameLayout(this)
        // contentLayout is lateinit, and loadHawkApp adds the surface view to it. This view must
        // therefore be created before initData reaches loadHawkApp.
        this.contentLayout = fl
        val layout = PlaceholderLayout(this)
        layout.addView(fl, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))
        this.placeholderLayout = layout
        return layout
    }

    override fun initData() {
        val appKey = viewModel.appKey
        // A cached bundle shows the page at once. Otherwise the wait runs in lifecycleScope, so it
        // is cancelled if the activity is destroyed first.
        val bundle = HawkPageCache.getBundle(appKey)
        if (bundle != null) {
            placeholderLayout.showTargetView()
            loadHawkApp()
        } else {
            placeholderLayout.showLoading(null)
            lifecycleScope.launch {
                val result = HawkBundleLazyLoader.waitForPageBundle(appKey)
                when (result) {
                    BundleLoadResult.Loaded -> {
                        placeholderLayout.showTargetView()
                        loadHawkApp()
                    }
                    BundleLoadResult.TimedOut -> {
                        // Timeout and a missing bundle differ only in the reason reported. Both
                        // offer a retry that shows loading again and reruns initData from the top,
                        // including the cache check.
                        HawkPageCache.reportResourceError(appKey, viewModel.pagePath, "timeout")
                        placeholderLayout.showNetworkError {
                            placeholderLayout.showLoading(null)
                            initData()
                            true
                        }
                    }
                    BundleLoadResult.Missing -> {
                        HawkPageCache.reportResourceError(appKey, viewModel.pagePath, "download_failed")
                        placeholderLayout.showNetworkError {
                            placeholderLayout.showLoading(null)
                            initData()
                            true
                        }
                    }
                }
            }
        }
    }

    fun loadHawkApp() {
        // The delegate receives the view model's appKey, pagePath and pageParams under the keys
        // "appKey", "path" and "params".
        val args = Bundle().apply {
            putString("appKey", viewModel.appKey)
            putString("path", viewModel.pagePath)
            putString("params", viewModel.pageParams)
        }
        val delegate = HawkDelegate(this, args)
        this.hawkDelegate = delegate
        HawkDelegate.startSurface(delegate)

        // The page getter hands back this activity. The surface's view is added only if the
        // surface and its view are non-null.
        delegate.surface?.setCurrentPageGetter { this }

        val surfaceView = delegate.surface?.view

        surfaceView?.let {
            contentLayout.addView(it)
        }

        // The JS event handler is registered after the surface view is attached, using the same
        // delegate and this activity.
        hawkDelegate?.let { d ->
            val jsEventHandler = JSEventHandlerRegistry(d, this)
            jsEventHandler.registerJsEventCallback()
        }
    }
}
