/*
 * Hands out ready React Native instance providers for mini programs through acquire, trying three
 * sources in turn: a cached reusable provider for the same miniId, a preloaded base provider that
 * gets a business bundle added, or a new provider built after BundleManager prepares the bundle.
 * Cache writes go through lock together with lastUsedTimes, and providers picked for disposal are
 * destroyed only after the lock is released. Base providers sit in a concurrent queue that
 * schedulePreload refills in a coroutine, and preloadScheduled keeps at most one refill in flight.
 * The caller's callbacks run in a fixed order: onBeforeAcquireResult once, then onBundlePrepared
 * once a bundle is ready or a reused provider is found.
 */
package com.torveria.duapp.modules.rn.instance.service

import com.facebook.react.config.ReactFeatureFlags
import com.torveria.duapp.modules.rn.bundle.api.BundleFileResult
import com.torveria.duapp.modules.rn.bundle.api.BundleManager
import com.torveria.duapp.modules.rn.bundle.api.BundlePrepareRequest
import com.torveria.duapp.modules.rn.bundle.api.PrepareScene
import com.torveria.duapp.modules.rn.bundle.model.PackageKind
import com.torveria.duapp.modules.rn.instance.api.AcquireResult
import com.torveria.duapp.modules.rn.instance.api.BasePreloadRequest
import com.torveria.duapp.modules.rn.instance.api.InstanceAcquireRequest
import com.torveria.duapp.modules.rn.instance.api.InstanceManager
import com.torveria.duapp.modules.rn.instance.api.InstanceManagerConfig
import com.torveria.duapp.modules.rn.instance.api.InstanceMode
import com.torveria.duapp.modules.rn.instance.api.InstanceScene
import com.torveria.duapp.modules.rn.instance.loader.MiniJSBundleLoader
import com.torveria.duapp.modules.rn.instance.provider.NewMiniReactInstanceProvider
import com.torveria.duapp.modules.rn.instance.provider.ProviderState
import app.rn.InstanceRuntimeFactory
import app.state.GlobalHolder
import raltavex.MiniRuntimeInfo
import raltavex.RaltaVexError
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 小程序级实例获取 / 缓存 / 底包预加载服务。
 *
 * 与 [BundlePrepareRequest] 字段映射：
 *  - [InstanceAcquireRequest.miniId] -> [BundlePrepareRequest.miniId];
 *  - [InstanceScene.PAGE_OPEN] -> [PrepareScene.PAGE_OPEN]、[InstanceScene.MANUAL_RETRY] -> [PrepareScene.MANUAL_RETRY];
 *  - [InstanceAcquireRequest.testId] -> [BundlePrepareRequest.testId];
 *  - [InstanceAcquireRequest.forceLocal] -> [BundlePrepareRequest.forceLocal];
 *  - [InstanceAcquireRequest.sessionContext] -> [BundlePrepareRequest.sessionContext];
 *  - [BundlePrepareRequest.hasBasePreloadHit] 表示本次是否取到了底包预加载 provider。
 *
 * 准入回调的触发顺序：
 *  - 失败：invokeCallback(error)、return Failure；
 *  - 命中复用 READY provider：invokeCallback(null)、invokeOnFinish、return toInstanceResult(reused=true)；
 *  - base preload provider 命中：invokeCallback(null)、invokeOnFinish、return toInstanceResult(reused=false)。
 */
class DefaultInstanceManagerService @JvmOverloads constructor(
    private val bundleService: BundleManager,
    private val runtimeFactory: InstanceRuntimeFactory,
    private val config: InstanceManagerConfig,
    private val scope: CoroutineScope,
    private val onInstanceCheck: suspend (String) -> Boolean = { true },
    private val onPreloadDelay: suspend (Long) -> Unit = { delay(it) },
) : InstanceManager {

    // Guards compound changes to providersByMiniId and lastUsedTimes. Destroy calls are made
    // outside it, on lists collected while holding it.
    private val lock = Any()
    // Cache of reusable providers keyed by miniId. Only onProviderCreated inserts, and it clears
    // the map first, so it holds at most one entry right after each insert.
    private val providersByMiniId = ConcurrentHashMap<String, NewMiniReactInstanceProvider>()
    // Maps a miniId to the System.nanoTime of its last setInstanceKey call. It is read and written
    // only under lock, because LinkedHashMap is not thread-safe.
    private val lastUsedTimes = LinkedHashMap<String, Long>()
    // Base providers whose createInstance succeeded. createBaseProvider adds them, non-develop
    // acquires take them, and a failed bundle prepare puts them back.
    private val readyBaseProviders = ConcurrentLinkedQueue<NewMiniReactInstanceProvider>()
    // True from the moment a preload coroutine is scheduled until its finally block runs.
    private val preloadScheduled = AtomicBoolean(false)

    // A provider enters the cache only if canReuse is true and it became active after the last
    // setInstanceKey for its miniId. Example: lastUsedTimes["a"] = 500 and activeSinceNanos = 400,
    // so the provider is destroyed rather than cached.
    override fun onProviderCreated(provider: NewMiniReactInstanceProvider) {
        provider.exceptionHandler = null
        val disposables = synchronized(lock) {
            if (!provider.canReuse()) {
                return@synchronized listOf(provider)
            }

            val lastUsedAt = lastUsedTimes[provider.miniId]
            if (lastUsedAt != null && provider.activeSinceNanos < lastUsedAt) {
                return@synchronized listOf(provider)
            }

            // 缓存同一时刻只保留一个 provider：新 provider 可复用时，
            // 把缓存里其余的旧 provider 整体销毁。
            val disposables = providersByMiniId.values.filterNot { it == provider }
            providersByMiniId.clear()
            providersByMiniId[provider.miniId] = provider
            disposables
        }
        // Destroying after the synchronized block keeps provider teardown from running while other
        // threads wait on lock.
        disposables.forEach { it.destroy() }
    }

    // Drops the provider from the base queue and the cache before destroying it, so no later
    // acquire can return it.
    override fun onProviderReleased(provider: NewMiniReactInstanceProvider) {
        readyBaseProviders.remove(provider)
        synchronized(lock) {
            providersByMiniId.entries
                .filter { it.value == provider }
                .forEach { providersByMiniId.remove(it.key, provider) }
        }
        provider.destroy()
    }

    // Startup preload needs both this flag and basePreloadEnabled, which schedulePreload checks.
    override fun addListener(request: BasePreloadRequest) {
        // 只有启动预热开关打开时才安排底包预加载。
        if (!config.startupBasePreloadEnabled) {
            return
        }
        schedulePreload(request, config.startupPreloadDelayMs)
    }

    // A null key evicts every cached provider. A non-null key evicts only that miniId and stamps
    // its time, so providers that became active before the stamp are later refused by
    // onProviderCreated. The base key "DUMiniBase" is never stamped.
    override fun setInstanceKey(key: String?) {
        val disposables = synchronized(lock) {
            if (key != null && key != "DUMiniBase") {
                lastUsedTimes[key] = System.nanoTime()
            }
            if (key == null) {
                val list = providersByMiniId.values.toList()
                providersByMiniId.clear()
                list
            } else {
                listOfNotNull(providersByMiniId.remove(key))
            }
        }
        disposables.forEach { it.destroy() }
    }

    override suspend fun acquire(request: InstanceAcquireRequest): AcquireResult {
        // 1) 准入拦截：失败时回调 onBeforeAcquireResult 并返回 Failure。
        if (!onInstanceCheck(request.miniId)) {
            val error = RaltaVexError("instance_create", "instance_intercepted", null)
            invokeCallback(request, error)
            return AcquireResult.Failure(error)
        }
        // onBeforeAcquireResult fires exactly once per acquire: with the error at the interception
        // above, otherwise here with null before any provider work.
        invokeCallback(request, null)

        // 2) 直接复用已经建好的 provider；develop 模式或带 testId 的请求不参与复用。
        val mainThreadReused = if (request.mode == InstanceMode.NORMAL && request.testId.isNullOrBlank()) {
            // Removing under lock means two concurrent acquires for the same miniId cannot both
            // take one cached provider. Develop-mode and testId requests skip the cache.
            synchronized(lock) { providersByMiniId.remove(request.miniId) }
        } else {
            null
        }
        // A cached provider that can no longer be reused is destroyed, and the request falls
        // through to the base-queue or new-provider path.
        val provider = mainThreadReused?.takeIf { it.canReuse() } ?: run {
            mainThreadReused?.destroy()
            null
        }
        if (provider != null) {
            invokeOnFinish(request)
            return toInstanceResult(provider, request.sessionContext, reused = true)
        }

        // 3) 非 develop 模式取出一个底包预加载 provider；队列空了就安排补充预加载。
        val preparedProvider = if (request.mode != InstanceMode.DEVELOP) readyBaseProviders.poll() else null
        // Refilling starts whenever this poll empties the queue or it was already empty. It reuses
        // the request's runtime under a fresh UUID and the base miniId.
        if (request.mode != InstanceMode.DEVELOP && readyBaseProviders.isEmpty()) {
            schedulePreload(
                BasePreloadRequest(
                    MiniRuntimeInfo(
                        UUID.randomUUID().toString(),
                        "DUMiniBase",
                        request.sessionContext.runtime,
                    ),
                ),
                config.replenishBaseDelayMs,
            )
        }

        // 4) develop 模式不准备 bundle，直接新建 provider；normal 模式先准备 bundle。
        if (request.mode == InstanceMode.DEVELOP) {
            // In develop mode onBundlePrepared fires before createInstance, so it fires even if
            // instance creation then fails.
            invokeOnFinish(request)
            return createDevelopProvider(request)
        }

        return prepareNormalProvider(request, preparedProvider)
    }

    /**
     * develop 模式：每次新建一个不带 bundle loader 的 provider，
     * 用请求里的 jsMainModulePath 与当前 Activity 创建实例。
     */
    private suspend fun createDevelopProvider(request: InstanceAcquireRequest): AcquireResult {
        // Builds a provider with no bundle loader. If createInstance returns an error or the
        // coroutine is cancelled, the provider is destroyed so it never leaks.
        val newProvider = newProvider(request, null)
        val error = try {
            newProvider.createInstance(
                miniName = request.jsMainModulePath,
                activity = request.currentActivity,
            )
        } catch (cancellation: CancellationException) {
            newProvider.destroy()
            throw cancellation
        }
        if (error == null) {
            return toInstanceResult(newProvider, request.sessionContext, reused = false)
        }
        newProvider.destroy()
        return AcquireResult.Failure(error)
    }

    // Same as the develop path, but the provider gets the bundle loader prepared by
    // prepareNormalProvider.
    private suspend fun createProvider(
        request: InstanceAcquireRequest,
        bundleLoader: MiniJSBundleLoader,
    ): AcquireResult {
        val newProvider = newProvider(request, bundleLoader)
        val error = try {
            newProvider.createInstance(
                miniName = request.jsMainModulePath,
                activity = request.currentActivity,
            )
        } catch (cancellation: CancellationException) {
            newProvider.destroy()
            throw cancellation
        }
        if (error == null) {
            return toInstanceResult(newProvider, request.sessionContext, reused = false)
        }
        newProvider.destroy()
        return AcquireResult.Failure(error)
    }

    // If installBundle throws, the polled base provider goes back to the queue untouched.
    // Cancellation is rethrown; any other throwable becomes an unknown_exception Failure without
    // calling onBundlePrepared.
    private suspend fun prepareNormalProvider(
        request: InstanceAcquireRequest,
        preparedProvider: NewMiniReactInstanceProvider?,
    ): AcquireResult {
        val prepareResult = try {
            bundleService.installBundle(
                buildPrepareRequest(request, preparedProvider != null),
            )
        } catch (cancellation: CancellationException) {
            preparedProvider?.let(readyBaseProviders::offer)
            throw cancellation
        } catch (throwable: Throwable) {
            preparedProvider?.let(readyBaseProviders::offer)
            return AcquireResult.Failure(
                RaltaVexError("bundle_prepare", "unknown_exception", null),
            )
        }

        // bundle 准备结果不是 Failure 时回调 onBundlePrepared。
        val isFailure = prepareResult is BundleFileResult.Failure
        // onBundlePrepared fires for Full and Split results before an instance exists, so it can
        // fire even when the later load or create fails.
        if (!isFailure) {
            invokeOnFinish(request)
        }

        // 5) 命中底包预加载实例：直接在原 provider 的运行时上追加业务包。
        if (preparedProvider != null) {
            // A base provider can take only a Split result. Full and Failure return it to the
            // queue unchanged, so the next acquire can still use it.
            return when (prepareResult) {
                is BundleFileResult.Split -> {
                    if (!request.testId.isNullOrBlank()) {
                        // Matches newProvider: any request with a testId marks the provider
                        // suspended.
                        preparedProvider.suspended.set(true)
                    }
                    val error = try {
                        preparedProvider.loadBusinessBundle(request.miniId, prepareResult)
                    } catch (cancellation: CancellationException) {
                        preparedProvider.destroy()
                        throw cancellation
                    }
                    // After loadBusinessBundle has run, a failed provider is destroyed rather than
                    // returned to the queue.
                    if (error != null) {
                        preparedProvider.destroy()
                        return AcquireResult.Failure(error)
                    }
                    toInstanceResult(preparedProvider, request.sessionContext, reused = false)
                }

                is BundleFileResult.Failure -> {
                    readyBaseProviders.offer(preparedProvider)
                    AcquireResult.Failure(prepareResult.error)
                }

                is BundleFileResult.Full -> {
                    readyBaseProviders.offer(preparedProvider)
                    AcquireResult.Failure(
                        RaltaVexError(
                            "bundle_prepare",
                            "invalid_bundle_result",
                            null,
                        ),
                    )
                }
            }
        }

        // Without a base provider, Full and Split results each get a dedicated loader and a new
        // provider.
        return when (prepareResult) {
            is BundleFileResult.Full -> {
                val bundleLoader = MiniJSBundleLoader.forFull(request.miniId, prepareResult)
                createProvider(request, bundleLoader)
            }

            is BundleFileResult.Split -> {
                // 拆包 loader 创建失败时记录日志并返回 Failure。
                val loaderResult = runCatching {
                    MiniJSBundleLoader.forSplit(request.miniId, prepareResult)
                }
                loaderResult.fold(
                    onSuccess = { bundleLoader -> createProvider(request, bundleLoader) },
                    onFailure = { throwable ->
                        GlobalHolder.sharedInstance?.error(
                            "RNInstanceService",
                            "create split loader failure miniId=${request.miniId}",
                            throwable,
                        )
                        AcquireResult.Failure(
                            RaltaVexError(
                                "bundle_prepare",
                                "invalid_bundle_result",
                                null,
                            ),
                        )
                    },
                )
            }

            is BundleFileResult.Failure -> AcquireResult.Failure(prepareResult.error)
        }
    }

    // Only develop mode passes devRimReference as the callback. Every provider gets maxUsageCount
    // from config.
    private fun newProvider(
        request: InstanceAcquireRequest,
        bundleLoader: MiniJSBundleLoader?,
    ): NewMiniReactInstanceProvider {
        return NewMiniReactInstanceProvider(
            instanceFactory = runtimeFactory,
            bundleLoader = bundleLoader,
            maxInstances = config.maxUsageCount,
            miniId = request.miniId,
            instanceMode = request.mode,
            callback = if (request.mode == InstanceMode.DEVELOP) {
                request.devRimReference
            } else {
                null
            },
        ).also { provider ->
            // 带 testId 的请求置位 suspended 标志。
            if (!request.testId.isNullOrBlank()) {
                provider.suspended.set(true)
            }
        }
    }

    // The when over InstanceScene is exhaustive, so adding a scene there forces a mapping here.
    // PrepareScene.PRELOAD is only sent by schedulePreload.
    private fun buildPrepareRequest(
        request: InstanceAcquireRequest,
        hasBasePreloadHit: Boolean,
    ): BundlePrepareRequest {
        val prepareScene = when (request.scene) {
            InstanceScene.PAGE_OPEN -> PrepareScene.PAGE_OPEN
            InstanceScene.MANUAL_RETRY -> PrepareScene.MANUAL_RETRY
        }
        return BundlePrepareRequest(
            miniId = request.miniId,
            scene = prepareScene,
            forceLocal = request.forceLocal,
            testId = request.testId,
            basePreloaded = hasBasePreloadHit,
            sessionContext = request.sessionContext,
        )
    }

    // Exceptions thrown by the caller's callback are swallowed, so they cannot change the acquire
    // result.
    private fun invokeCallback(request: InstanceAcquireRequest, error: RaltaVexError?) {
        runCatching {
            request.onBeforeAcquireResult(error)
        }
    }

    private fun invokeOnFinish(request: InstanceAcquireRequest) {
        runCatching {
            request.onBundlePrepared()
        }
    }

    // Returns early if preload is disabled or the queue already has a provider. The compareAndSet
    // lets only one caller launch, and calls made while a preload is pending are dropped, not
    // queued.
    private fun schedulePreload(request: BasePreloadRequest, delayMs: Long) {
        if (!config.basePreloadEnabled || readyBaseProviders.isNotEmpty()) {
            return
        }
        if (!preloadScheduled.compareAndSet(false, true)) {
            return
        }
        // Read before launch, so the coroutine uses the context of the request that scheduled it.
        val requestContext = request.sessionContext
        scope.launch {
            try {
                if (delayMs > 0) {
                    onPreloadDelay(delayMs)
                }
                // The queue is checked again after the delay because other code may have filled it
                // in the meantime. The base miniId must also pass onInstanceCheck.
                if (readyBaseProviders.isEmpty() && onInstanceCheck("DUMiniBase")) {
                    // 底包准备失败时直接结束本次预加载，不记录日志。
                    val prepareResult = try {
                        bundleService.installBundle(
                            BundlePrepareRequest(
                                miniId = "DUMiniBase",
                                scene = PrepareScene.PRELOAD,
                                forceLocal = false,
                                testId = null,
                                basePreloaded = false,
                                sessionContext = requestContext,
                            ),
                        )
                    } catch (cancellation: CancellationException) {
                        throw cancellation
                    } catch (throwable: Throwable) {
                        return@launch
                    }
                    // Only a Full result becomes a base provider. Split and Failure results end
                    // this preload silently.
                    when (prepareResult) {
                        is BundleFileResult.Full -> createBaseProvider(prepareResult)
                        else -> Unit
                    }
                }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Throwable) {
                GlobalHolder.sharedInstance?.error(
                    "RNInstanceService",
                    "base preload unexpected failure",
                    error,
                )
            } finally {
                // Runs on success, failure and cancellation, so a later schedulePreload call can
                // launch again.
                preloadScheduled.set(false)
            }
        }
    }

    // The base provider is created with no miniName and no activity. It joins the queue only if
    // createInstance returns no error.
    private suspend fun createBaseProvider(bundleResult: BundleFileResult.Full) {
        val newProvider = NewMiniReactInstanceProvider(
            instanceFactory = runtimeFactory,
            bundleLoader = MiniJSBundleLoader.forBasePreload(bundleResult),
            maxInstances = config.maxUsageCount,
            miniId = "DUMiniBase",
            instanceMode = InstanceMode.NORMAL,
            callback = null,
        )
        val error = try {
            newProvider.createInstance(miniName = null, activity = null)
        } catch (cancellation: CancellationException) {
            newProvider.destroy()
            throw cancellation
        }
        if (error == null) {
            readyBaseProviders.offer(newProvider)
        } else {
            newProvider.destroy()
        }
    }

    private fun toInstanceResult(
        provider: NewMiniReactInstanceProvider,
        info: MiniRuntimeInfo,
        reused: Boolean,
    ): AcquireResult {
        // Any provider that is not READY makes check throw IllegalStateException rather than reach
        // a page.
        check(provider.state == ProviderState.READY) { "只有 READY Provider 可以被页面获取" }
        // Counts each handout. Both the reuse and the fresh paths go through here, so the count
        // includes the first use.
        provider.usageCount += 1
        info.providerReused = reused
        val bundleLoader = provider.bundleLoader
        if (bundleLoader != null) {
            val runtimeInfo = bundleLoader.runtimeInfo
            info.bundleVersion = runtimeInfo.bundleVersion
            info.releaseId = runtimeInfo.releaseId
            info.packageType = runtimeInfo.packageKind.name
            // bundleType is true only for PackageKind.BUZ packages.
            info.bundleType = runtimeInfo.packageKind == PackageKind.BUZ
            info.bundleFrom = runtimeInfo.source.value
            info.commonBundleVersion = runtimeInfo.baseVersion
            info.hitBasePreload = runtimeInfo.hitBasePreload
            info.fallbackAttempted = runtimeInfo.fromFallback
        }
        info.turboModule = ReactFeatureFlags.useTurboModules
        // Written after the loader's runtimeInfo values, so callers see provider.bundleLoaded as
        // hitBasePreload.
        info.hitBasePreload = provider.bundleLoaded
        info.rnUsageCount = provider.usageCount
        info.instanceKey = provider.instanceKey
        info.providerState = provider.state.name
        return AcquireResult.Success(provider)
    }
}
