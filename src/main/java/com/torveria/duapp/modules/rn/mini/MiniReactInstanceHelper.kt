package com.torveria.duapp.modules.rn.mini

import android.os.Handler
import app.thread.ApmHandlerThread
import app.thread.NamedThread
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.models.MiniReactInstanceProvider
import com.torveria.duapp.modules.rn.utils.FileUtils
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import com.torveria.duapp.modules.rn.utils.MiniLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

object MiniReactInstanceHelper {


    /**
     * 以正在使用 RN 的 Mini 列表
     */
    val activeProviders = ConcurrentLinkedQueue<MiniReactInstanceProvider>()

    /**
     * 可用的 RN 实例（目前主要是基座实例）
     */
    val readyBaseProviders = ConcurrentLinkedQueue<MiniReactInstanceProvider>()

    /**
     * 即将启动的 mini，Key 为 miniId
     */
    val providersByMiniId = ConcurrentHashMap<String, MiniReactInstanceProvider>()

    var pendingMiniIds: MutableList<String> = mutableListOf()

    // 单独的线程
    val miniHandler: Handler by lazy {
        val thread = ApmHandlerThread(
            "mini_react",
            "\u200bcom.torveria.duapp.modules.rn.mini.MiniReactInstanceHelper\$miniHandler\$2"
        )
        thread.name = NamedThread.makeThreadName(
            thread.name,
            "\u200bcom.torveria.duapp.modules.rn.mini.MiniReactInstanceHelper\$miniHandler\$2"
        )
        thread.start()
        Handler(thread.looper)
    }
    var maxInstances = 15

    /**
     * 是否正在预加载 Mini 任务
     */
    @Volatile
    var preloadingTask = false

    /**
     * 是否在预加载基座
     */
    @Volatile
    var preloading = false

    /**
     * 标准初始化完成
     */
    var miniInitialized = false

    /**
     * 基座是否加载完毕
     */
    @Volatile
    var baseReady = false
        private set

    /**
     * 业务是否允许开启基座预加载
     * 默认开启
     */
    var basePreloadAllowed = true

    /**
     * reactInstance 创建最大尝试次数.
     */
    var maxLoadAttempts = 2

    /**
     * Whether the base instance is preloaded once DUMiniBase's bundle is written (remote config
     * at start).
     */
    @Volatile
    var canPreloadBase = true

    /**
     * Whether the base bundle is also preloaded into a second instance (remote config at start).
     */
    @Volatile
    var preload2ndBundle = true

    /**
     * Seconds after a bundle update before the base instance is preloaded.
     */
    @Volatile
    var basePreloadDelaySeconds = 10

    /**
     * Whether a React instance is unbound two seconds after its JS queue is destroyed (remote
     * config at start).
     */
    @Volatile
    var destroyInstance2Sec = false

    /**
     * 是否存在使用中的 mini
     */
    fun containsActiveMini(miniId: String): Boolean {
        val activeProvider = activeProviders.any {
            // Every "cHAiBiz" in the argument is removed before comparing, while the stored miniId
            // is compared unchanged.
            it.miniKey.miniId == miniId.replace("cHAiBiz", "")
        }
        return activeProvider
    }

    /**
     * 对应 miniKey 的 provider 是否可用，否则需要预加载。
     */
    fun isProviderReadyFor(provider: MiniReactInstanceProvider?, miniKey: MiniKey): Boolean {
        if (provider == null) return false
        // Outside the debug environment the provider's miniKey must equal the requested one. In
        // debug, a provider built for another key, such as the base one, may serve it.
        if (provider.miniKey != miniKey &&
            // 仅 debug 环境使用 base 实例来加载
            MiniApi.environmentName != "debug"
        ) return false
        // Any status other than IDLE, LOADING or ERROR counts as ready.
        return provider.status != MiniReactInstanceProvider.LoadStatus.IDLE &&
                provider.status != MiniReactInstanceProvider.LoadStatus.LOADING &&
                provider.status != MiniReactInstanceProvider.LoadStatus.ERROR
    }


    abstract class ProviderOperation(val provider: MiniReactInstanceProvider) : Runnable


    /**
     * 等待宿主就绪后创建 reactInstance
     */
    class PrepareReactInstanceOperation(provider: MiniReactInstanceProvider) : ProviderOperation(provider) {
        override fun run() {
            MiniEnvironment.hostDelegate.registerListener { success ->
                if (success) {
                    // Creation runs on the miniHandler thread. If the host reports failure,
                    // nothing is posted and the provider keeps its current status.
                    miniHandler.post(CreateReactInstanceManagerOperation(provider))
                }
            }
        }

    }

    /**
     * 创建 reactInstance
     */
    class CreateReactInstanceManagerOperation(provider: MiniReactInstanceProvider) :
        ProviderOperation(provider) {
        override fun run() {
            // PRE_CREATE is set before creation starts, so a LoadBusinessBundleOperation that runs
            // in the meantime only sets waitLoadBusinessBundle.
            provider.status = MiniReactInstanceProvider.LoadStatus.PRE_CREATE
            provider.createReactInstanceManager()
        }
    }
    /**
     * 加载业务包
     */
    class LoadBusinessBundleOperation(provider: MiniReactInstanceProvider) :
        ProviderOperation(provider) {
        override fun run() {
            // Loading waits while creation is still under way. Any status other than PRE_CREATE or
            // PRE_CREATE_READY makes this a no-op.
            if (provider.status == MiniReactInstanceProvider.LoadStatus.PRE_CREATE) {
                provider.waitLoadBusinessBundle = true
            } else if (provider.status == MiniReactInstanceProvider.LoadStatus.PRE_CREATE_READY) {
                // onReactInstanceManagerReady is called only when loadBusinessBundle returns true.
                if (provider.loadBusinessBundle()) {
                    provider.onReactInstanceManagerReady()
                }
            }
        }
    }

    /**
     * Prepares an instance for [miniKey] on miniHandler, cached in providersByMiniId under its
     * miniId so that a later page for that mini finds it (callers destroy a stale one first).
     */
    fun preloadInstance(miniKey: MiniKey) {
        val provider = MiniReactInstanceProvider(miniKey)
        providersByMiniId[miniKey.miniId] = provider
        miniHandler.post(PrepareReactInstanceOperation(provider))
    }

    /** ### 预加载基础 reactNative 能力. */
    fun preloadBaseReactInstance() {

        if (!MiniApi.initialized) {
            MiniLog.verbose(
                "MiniReactInstanceHelper",
                "preloadBaseReactInstance:: MiniApi NOT initialized."
            )
            return
        }
        if (!basePreloadAllowed) {
            MiniLog.verbose(
                "MiniReactInstanceHelper",
                "preloadBaseReactInstance:: NOT allowed preload base ReactInstance."
            )
            return
        }

        // 基座的业务 ID
        val base = MiniEnvironment.buildMiniKey(MiniInfoModel("DUMiniBase"))

        // 基座包文件不存在
        if (!FileUtils.isExistingFile(MiniFileUtils.getIndexBundlePath(base))) {
            MiniLog.verbose(
                "MiniReactInstanceHelper",
                "preloadBaseReactInstance:: base.bundle file NOT exist."
            )
            return
        }

        if (preloadingTask) {
            MiniLog.verbose(
                "MiniReactInstanceHelper",
                "preloadBaseReactInstance:: EXIST preloading task."
            )
            return
        }

        // 已有准备好的基座实例
        if (!readyBaseProviders.isEmpty()) {
            MiniLog.verbose(
                "MiniReactInstanceHelper",
                "preloadBaseReactInstance:: EXIST ready base ReactInstance."
            )
            return
        }

        val provider = MiniReactInstanceProvider(base)
        provider.isBaseBundlePreload = true
        // The checks above run on the caller's thread. Preparation itself starts on miniHandler
        // after 100 ms.
        miniHandler.postDelayed(PrepareReactInstanceOperation(provider), 100L)
    }

}
