/*
 * Holds the new runtime's service singletons and forwards open and fragment requests to an
 * AttachCallback router, falling back to the old runtime when the router has no launcher. install
 * must run before the lateinit services are read, and most entry points first check isInstalled.
 * The router's routing state controls whether the holders it configures get local bundle state and
 * session ids. Bundle cleanup and update run as background jobs on an IO scope, and the update
 * loaders turn callback APIs into suspend functions.
 */
package com.torveria.duapp.modules.rn.newruntime

import android.content.Context
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.base.observability.RuntimeName
import com.torveria.duapp.modules.rn.bundle.api.BundleManager
import com.torveria.duapp.modules.rn.bundle.api.BundleUpdateRequest
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import com.torveria.duapp.modules.rn.bundle.service.DefaultMiniBundleService
import com.torveria.duapp.modules.rn.instance.api.InstanceManager
import com.torveria.duapp.modules.rn.instance.service.DefaultInstanceManagerService
import com.torveria.duapp.modules.rn.mini.MiniReactMainFragment
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleUpdateUtil
import com.torveria.duapp.modules.rn.newruntime.adapter.bundle.LegacyBundleConfigClient
import com.torveria.duapp.modules.rn.newruntime.adapter.bundle.MiniBundleUpdateNotifier
import com.torveria.duapp.modules.rn.newruntime.observability.PerfEventRecorder
import com.torveria.duapp.modules.rn.runtime.NewRuntimeRoutingState
import rn.degrade.RnDegradeGuard
import miniconfig.MiniRemoteConfig
import app.minirn.AttachCallback
import app.minirn.MiniBundleStateHolder
import app.minirn.MiniVersionHolder
import raltavex.MiniReporter2
import raltavex.MiniRuntimeInfo
import app.miroro.BundleRemoteConfig
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 新运行时运行期环境。[install] 之后服务字段可用，对外暴露 [isInstalled]
 * 供启动路径快速判断。
 */
object MiniRuntimeEnvironment {

    /**
     * Holds the enabled flag, routing state and launcher; getLauncher can return null until
     * install calls attach.
     */
    private val router: AttachCallback = AttachCallback()

    /** 运行期服务：install 之后可用 */
    lateinit var bundleService: BundleManager

    lateinit var instanceManager: InstanceManager

    lateinit var hostConfig: MiniReporter2

    /** 运行期观测者 */
    var observer: PerfEventRecorder? = null

    /**
     * SupervisorJob keeps one failed cleanup or update job from cancelling the scope for later
     * jobs.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 跟踪当前更新任务状态，防止并发执行更新流程
    private val updating = AtomicBoolean(false)

    /** Activity 启动器 */
    val activityStarter: MiniActivityLauncher = MiniActivityLauncher(
        applicationProvider = { MiniApi.application },
        animProvider = { MiniApi.config.anim },
    )

    /**
     * True only when all three fields are set; install assigns them one by one, so a half-finished
     * install still reads as not installed.
     */
    fun isInstalled(): Boolean =
        ::bundleService.isInitialized && ::instanceManager.isInitialized && ::hostConfig.isInitialized

    @JvmStatic
    fun isNewRuntimeEnabled(): Boolean = router.newRuntimeEnabled.get()

    fun setNewRuntimeEnabled(enabled: Boolean) {
        router.newRuntimeEnabled.set(enabled)
    }

    fun getRoutingState(): NewRuntimeRoutingState = router.getRoutingState()

    fun isRoutable(): Boolean = router.getRoutingState() == NewRuntimeRoutingState.ROUTABLE

    /**
     * Passes MiniRuntimeConfig.maxDownloadTasks to the router as the argument of the failure
     * record.
     */
    fun reportNewRuntimeFailure() {
        router.recordNewRuntimeFailure(MiniRuntimeConfig.maxDownloadTasks)
    }

    @JvmStatic
    fun createFragment(option: MiniOption): MiniReactMainFragment? = router.getLauncher()?.createFragment(option)

    /**
     * 通过新运行时打开小程序。
     * 返回 true 表示已交给新运行时处理；false 表示需由调用方走旧运行时。
     */
    fun openMiniRuntime(context: Context?, option: MiniOption): Boolean {
        // A null launcher means attach has not run, so false tells the caller to use the old
        // runtime.
        val launcher = router.getLauncher() ?: return false
        launcher.open(context, option)
        return true
    }

    /**
     * 组装运行期服务。重复调用安全，直接返回。
     */
    fun install(
        bundleService: DefaultMiniBundleService,
        instanceManager: DefaultInstanceManagerService,
        hostConfig: MiniReporter2,
        degradeGuard: RnDegradeGuard,
    ) {
        // A second call returns here, so any services passed to it are ignored.
        if (isInstalled()) return
        this.bundleService = bundleService
        this.instanceManager = instanceManager
        // 实例管理服务同时交给 bundle 更新通知方
        MiniBundleUpdateNotifier.instance.listener = instanceManager
        this.hostConfig = hostConfig
        // 仅在新运行时可路由时提供本地 bundle 状态
        MiniBundleStateHolder.localStateProvider = { mr -> if (isRoutable()) bundleService.getLocalState(mr) else null }
        // 仅在新运行时可路由时生成新的 sessionId
        MiniVersionHolder.nameProvider = { if (isRoutable()) java.util.UUID.randomUUID().toString() else null }

        // attach runs last, after the providers above are in place.
        router.attach(
            launcher = NewMiniRuntimeLauncher(activityStarter),
            degradeGuard = degradeGuard,
        )
    }

    /**
     * 启动时清理本地小程序，15s 后执行
     */
    fun cleanupBundlesOnStartup() {
        if (!isInstalled()) return
        scope.launch {
            // Waits 15 × 1000 = 15000 ms; runCatching discards any cleanup failure so it does not
            // reach the scope.
            delay(15 * 1000L)
            runCatching { bundleService.cleanup() }
        }
    }

    /**
     * 检测并更新 bundle，同一时间只允许一个流程执行。
     */
    @JvmStatic
    fun checkAndUpdateBundles() {
        if (!isInstalled()) return
        // Only the caller that flips false to true continues; calls made during a running update
        // return at once and are not queued.
        if (!updating.compareAndSet(false, true)) {
            return
        }
        scope.launch {
            val runner = BundleCheckAndUpdateRunner(
                bundleManager = bundleService,
                instanceManager = instanceManager,
                isUpdateEnabled = MiniRemoteConfig::isLegacyBundleMigrationEnabled,
                bundleIdsProvider = { MiniRuntimeConfig.preinstalledMiniIds },
                legacyBundleLister = ::loadSpecifiedUpdateRequests,
                p0BundleLister = ::loadP0UpdateRequests,
            )
            runner.run()
        }.invokeOnCompletion {
            updating.set(false)
        }
    }

    /**
     * Results follow the order of miniIds. An id is dropped if it has no matching config or its
     * conversion returns null. When several configs share an id, find uses the first.
     */
    private suspend fun loadSpecifiedUpdateRequests(miniIds: List<String>): List<BundleUpdateRequest> =
        suspendCancellableCoroutine { continuation ->
            BundleUpdateUtil.getBundleSpecifyMiniList(
                miniIds.toMutableList(),
                { miniBundleConfigs ->
                if (!continuation.isActive) return@getBundleSpecifyMiniList
                val requests = miniIds.mapNotNull { miniId ->
                    miniBundleConfigs.find { it.miniId == miniId }
                        ?.let {
                            LegacyBundleConfigClient.BundleInfoFactory.toBundleConfig(
                                it,
                                if (miniId == "DUMiniBase") PackageKind.FULL else PackageKind.BUZ
                            )
                        }
                        ?.let { createBundleDescriptor(miniId, it) }
                }
                continuation.resume(requests)
            },
                { throwable ->
                if (!continuation.isActive) return@getBundleSpecifyMiniList
                // The callback's throwable is rethrown inside BundleCheckAndUpdateRunner's call to
                // this lister.
                continuation.resumeWithException(throwable)
            },
                null,
            )
        }

    private suspend fun loadP0UpdateRequests(): List<BundleUpdateRequest> =
        suspendCancellableCoroutine { continuation ->
            BundleUpdateUtil.getBundleP0List(
                { miniBundleConfigs ->
                if (!continuation.isActive) return@getBundleP0List
                // Configs with a null or blank miniId are skipped, and the output keeps the order
                // of the P0 list.
                val requests = miniBundleConfigs.mapNotNull { config ->
                    config.miniId
                        ?.takeIf { it.isNotBlank() }
                        ?.let { miniId ->
                            LegacyBundleConfigClient
                                .BundleInfoFactory.toBundleConfig(config, if (miniId == "DUMiniBase") PackageKind.FULL else PackageKind.BUZ)
                                ?.let { createBundleDescriptor(miniId, it) }
                        }
                }
                continuation.resume(requests)
            },
                { throwable ->
                if (!continuation.isActive) return@getBundleP0List
                continuation.resumeWithException(throwable)
            },
            )
        }

    /**
     * Every request gets its own new session id, runtime NEW, and a moduleName equal to miniId.
     */
    private fun createBundleDescriptor(
        miniId: String,
        remoteConfig: BundleRemoteConfig,
    ): BundleUpdateRequest = BundleUpdateRequest(
        miniId = miniId,
        sessionContext = MiniRuntimeInfo(
            sessionId = UUID.randomUUID().toString(),
            miniId = miniId,
            runtime = RuntimeName.NEW,
            moduleName = miniId,
        ),
        remoteConfig = remoteConfig,
    )

}
