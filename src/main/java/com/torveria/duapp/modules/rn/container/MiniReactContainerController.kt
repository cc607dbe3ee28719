/*
 * Drives one mini-program launch. start records the request and callback and asks the
 * InstanceManager for a provider. On success, attachRootView binds the root view through the host
 * delegate, launches the request and schedules a 12-second FirstFrameTimeoutTask on the main
 * looper. Failures during acquire, attach or launch are logged, reported as MiniReporter2 session
 * events and passed to the ContainerCallback. The provider, callback, miniId and request fields
 * are filled during start and cleared by destroy or abort; once destroyed is set, start throws and
 * the other entry points return early.
 */
package com.torveria.duapp.modules.rn.container

import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import app.state.GlobalHolder
import com.torveria.duapp.modules.rn.base.observability.MiniTrackResult
import com.torveria.duapp.modules.rn.instance.api.AcquireResult
import com.torveria.duapp.modules.rn.instance.api.InstanceAcquireRequest
import com.torveria.duapp.modules.rn.instance.api.InstanceManager
import com.torveria.duapp.modules.rn.instance.api.InstanceScene
import com.torveria.duapp.modules.rn.instance.provider.NewMiniReactInstanceProvider
import raltavex.MiniReporter2
import raltavex.RaltaVexError
import raltavex.RaltaVexEvent
import java.util.concurrent.CancellationException

/**
 * 小程序 RN 容器控制器。
 *
 * 编排实例获取、根 View 挂载、宿主委托调用和权限回调。
 */
internal class MiniReactContainerController(
    private val instanceManager: InstanceManager,
    @JvmField val hostDelegate: MiniReactHostDelegate,
    private val reporter: MiniReporter2
) {

    /**
     * Set only when attachRootView accepts a provider; destroy and abort hand it back to the
     * InstanceManager and reset it to null.
     */
    private var provider: NewMiniReactInstanceProvider? = null
    @JvmField var callback: ContainerCallback? = null
    private var miniId: String? = null
    @JvmField var request: MiniLaunchRequest? = null
    @JvmField var timeoutHandler: Handler? = null
    /**
     * Set by destroy or abort and never reset, so a controller cannot be started again after
     * either runs.
     */
    @JvmField var destroyed = false
    /**
     * Blocks a second start while an acquire is suspended; cleared in start's finally block on
     * every exit path.
     */
    private var starting = false
    @JvmField var startTime = 0L
    @JvmField var endTime = 0L
    @JvmField var attached = false
    /**
     * A single task instance is kept so that removeCallbacks in destroy and abort cancels exactly
     * the Runnable posted in attachRootView.
     */
    @JvmField val timeoutTask: FirstFrameTimeoutTask = FirstFrameTimeoutTask(this)

    // ==================== 公共接口 ====================

    /**
     * 启动容器，获取实例并附加根 View。
     *
     * 暂停等待实例获取，恢复后完成根 View 附加和应用启动。
     */
    suspend fun start(
        viewGroup: ViewGroup,
        request: MiniLaunchRequest,
        scene: InstanceScene,
        callback: ContainerCallback
    ) {
        // Both checks run before any field is written, so a rejected call leaves the controller's
        // state as it was.
        if (this.destroyed) throw IllegalStateException("Container 已销毁")
        if (this.starting) throw IllegalStateException("Container 正在启动")
        this.starting = true
        this.callback = callback
        this.miniId = request.miniId
        this.request = request
        callback.onContainerClosed()

        try {
            val acquireRequest = createAcquireRequest(request, scene)
            this.hostDelegate.instanceState = acquireRequest
            // runCatching also catches CancellationException, so the next lines rethrow it to keep
            // coroutine cancellation intact; any other non-Exception throwable is rethrown as
            // well. Only an Exception is logged, tracked and turned into onLaunchFailed.
            val result = runCatching { this.instanceManager.acquire(acquireRequest) }
            if (result.isFailure) {
                val error = result.exceptionOrNull()!!
                if (error is CancellationException) throw error
                val exception = error as? Exception ?: throw error
                GlobalHolder.sharedInstance?.error(
                    "RNContainer",
                    "acquire exception miniId=${request.miniId}",
                    exception
                )
                trackException(request, exception)
                callback.onLaunchFailed()
                return
            }
            when (val acquireResult = result.getOrNull()) {
                is AcquireResult.Success -> attachRootView(
                    viewGroup,
                    request,
                    acquireResult.provider,
                    callback
                )

                is AcquireResult.Failure -> callback.onRenderFailed(acquireResult.error)
                // Reached when acquire returns null; the callback receives nothing in that case.
                null -> {}
            }
        } finally {
            this.starting = false
        }
    }

    /**
     * 销毁容器，归还实例并清理宿主委托。
     */
    fun destroy() {
        // A second call returns at once, so the provider is never handed back twice.
        if (this.destroyed) return
        this.destroyed = true
        this.timeoutHandler?.removeCallbacks(this.timeoutTask)
        this.timeoutHandler = null
        val currentProvider = this.provider
        // The Boolean from cleanup decides how the provider is returned: true goes to
        // onProviderCreated, false to onProviderReleased.
        val cleaned = this.hostDelegate.cleanup()
        if (null != currentProvider) {
            if (cleaned) {
                this.instanceManager.onProviderCreated(currentProvider)
            } else {
                this.instanceManager.onProviderReleased(currentProvider)
            }
        }
        this.provider = null
        this.callback = null
        this.miniId = null
        this.request = null
    }

    /**
     * Handles only dev-mode keys. It returns false when destroyed, outside develop mode or without
     * a React instance manager. MENU opens the dev options dialog, and a double-tapped R (judged
     * against the focused view) reloads JS. true means the key was consumed; a recognised double
     * tap is consumed even when devSupportManager is null.
     */
    fun handleKeyEvent(keyCode: Int): Boolean {
        if (this.destroyed) return false
        if (!this.hostDelegate.isDevelopMode()) return false
        val manager = this.hostDelegate.reactInstanceManager ?: return false
        if (KeyEvent.KEYCODE_MENU == keyCode) {
            manager.showDevOptionsDialog()
            return true
        }
        val recognizer = this.hostDelegate.doubleTapRecognizer ?: return false
        val activity = this.hostDelegate.hostActivity
        if (!recognizer.didDoubleTapR(keyCode, activity?.currentFocus)) return false
        val devSupportManager = manager.devSupportManager
        if (devSupportManager != null) {
            devSupportManager.handleReloadJS()
        }
        return true
    }

    /**
     * The result is not processed here. It is wrapped in a PermissionResultAction and stored as
     * the delegate's pendingAction, but only while the delegate is not destroyed; a later result
     * overwrites an earlier one that was not yet taken.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        if (this.destroyed) return
        if (!this.hostDelegate.isDestroyed) {
            this.hostDelegate.pendingAction = MiniReactHostDelegate.PermissionResultAction(
                this.hostDelegate,
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    // ==================== 内部流程 ====================

    /**
     * 中止 Container 启动：清理委托并归还 provider。
     */
    private fun abort() {
        // Unlike destroy, abort does not check destroyed and ignores cleanup's result, always
        // returning the provider through onProviderReleased. cleanup runs inside runCatching so a
        // throwing cleanup cannot stop the reset, and setting destroyed prevents a restart after a
        // failed launch.
        val currentProvider = this.provider
        this.destroyed = true
        this.timeoutHandler?.removeCallbacks(this.timeoutTask)
        this.timeoutHandler = null
        runCatching { this.hostDelegate.cleanup() }
        if (null != currentProvider) {
            this.instanceManager.onProviderReleased(currentProvider)
        }
        this.provider = null
        this.callback = null
        this.miniId = null
        this.request = null
    }

    private fun attachRootView(
        viewGroup: ViewGroup,
        request: MiniLaunchRequest,
        provider: NewMiniReactInstanceProvider,
        callback: ContainerCallback
    ) {
        // The container may have been destroyed while acquire was suspended; the new provider is
        // handed straight back and nothing is attached.
        if (this.destroyed) {
            this.instanceManager.onProviderCreated(provider)
            return
        }
        // initialProperties is modified in place before attaching so the values travel with the
        // launch; the miniInfo bundle is updated only when present.
        val miniInfo = request.initialProperties.getBundle("miniInfo")
        if (null != miniInfo) {
            miniInfo.putString("bundleVersion", request.sessionContext.bundleVersion)
            miniInfo.putString("miniVersion", request.sessionContext.bundleVersion)
        }
        request.initialProperties.putString(
            "rnUsageCount",
            request.sessionContext.rnUsageCount.toString()
        )
        // Stored before attaching so that abort can return this provider if attach or launch
        // throws.
        this.provider = provider
        provider.reactInstanceManager?.currentReactContext?.setHostMiniId(request.miniId)
        val currentProvider = checkNotNull(this.provider)

        // failure carries an error out of each catch block, so the callback is notified only after
        // abort has cleared the controller's state.
        var failure: RaltaVexError? = null
        try {
            this.hostDelegate.attachRootView(
                container = viewGroup,
                provider = currentProvider,
                callback = ContainerEventReporter(this, request)
            )
            trackResult("rn_root_view_attach_result", request, null)
        } catch (exception: Exception) {
            GlobalHolder.sharedInstance?.error(
                "RNContainer",
                "attach root view failure miniId=${request.miniId}",
                exception
            )
            failure = RaltaVexError(
                "root_view_attach",
                "root_view_attach_failed",
                exception.javaClass.getSimpleName()
            )
            trackResult("rn_root_view_attach_result", request, failure)
            abort()
        }
        if (null != failure) {
            // Uses the callback parameter rather than the field, which abort has already set to
            // null.
            callback.onRenderFailed(failure!!)
            return
        }
        try {
            this.hostDelegate.launch(request)
            trackResult("rn_start_application_result", request, null)
        } catch (exception: Exception) {
            GlobalHolder.sharedInstance?.error(
                "RNContainer",
                "start application failure miniId=${request.miniId}",
                exception
            )
            failure = RaltaVexError(
                "start_application",
                "start_application_failed",
                exception.javaClass.getSimpleName()
            )
            trackResult("rn_start_application_result", request, failure)
            abort()
        }
        if (null != failure) {
            callback.onRenderFailed(failure!!)
            return
        }
        // Reached only when both attach and launch succeed. If the Handler cannot be created, no
        // timeout is scheduled; otherwise FirstFrameTimeoutTask runs after 12000 ms unless destroy
        // or abort removes it first.
        this.timeoutHandler = runCatching { Handler(Looper.getMainLooper()) }.getOrNull()
        this.timeoutHandler?.postDelayed(this.timeoutTask, 12000L)
    }

    // ==================== 工具方法 ====================

    private fun createAcquireRequest(
        request: MiniLaunchRequest,
        scene: InstanceScene
    ): InstanceAcquireRequest {
        // The two lambdas run later, during acquire. onBeforeAcquireResult reads the callback
        // field, so it does nothing once destroy or abort has cleared that field. currentActivity
        // falls back to the react fragment's activity when the delegate has no host activity.
        return InstanceAcquireRequest(
            miniId = request.miniId,
            scene = scene,
            forceLocal = request.forceLocal,
            testId = request.testId,
            mode = request.mode,
            jsMainModulePath = request.jsMainModulePath,
            sessionContext = request.sessionContext,
            currentActivity = this.hostDelegate.hostActivity
                ?: this.hostDelegate.reactFragment.activity,
            onBeforeAcquireResult = { callback?.onRenderErrorCleared(it) },
            onBundlePrepared = { trackEvent("rn_page_create", request) }
        )
    }

    /**
     * When the delegate has no lifecycle, the lifecycle state is sent as the string "null",
     * because toString is called on a null value.
     */
    fun trackException(request: MiniLaunchRequest, error: Exception) {
        trackEvent(
            eventName = "rn_page_exception",
            request = request,
            extras = mapOf(
                "exceptionType" to "Fatal",
                "exceptionMessage" to (error.message ?: ""),
                "stacktrace" to error.stackTraceToString(),
                "rn_lifecycle_state" to this.hostDelegate.lifecycle?.currentState.toString()
            )
        )
    }

    /**
     * A null error maps to SUCCESS and a non-null error maps to FAIL.
     */
    private fun trackResult(
        eventName: String,
        request: MiniLaunchRequest,
        error: RaltaVexError?
    ) {
        trackEvent(
            eventName = eventName,
            request = request,
            result = if (null == error) MiniTrackResult.SUCCESS else MiniTrackResult.FAIL,
            error = error
        )
    }

    private fun trackEvent(
        eventName: String,
        request: MiniLaunchRequest,
        result: MiniTrackResult? = null,
        durationMs: Long? = null,
        error: RaltaVexError? = null,
        extras: Map<String, Any?> = emptyMap()
    ) {
        // Reporting errors are swallowed so that tracking cannot break the launch flow. Extra
        // values are converted to strings, with null becoming empty: mapOf("a" to null, "b" to 3)
        // sends a="" and b="3".
        runCatching {
            this.reporter.reportSession(
                RaltaVexEvent(
                    eventName = eventName,
                    result = result,
                    durationMs = durationMs,
                    context = request.sessionContext,
                    error = error,
                    extras = extras.mapValues { it.value?.toString().orEmpty() }
                )
            )
        }
    }

    /**
     * Lets Java callers reach the private trackEvent; a null extras map is replaced by an empty
     * one before forwarding.
     */
    companion object {
        /**
         * The Java listeners' form of trackEvent: every argument given, flags naming the ones
         * they leave at their defaults (passed as null there).
         */
        @JvmStatic
        fun trackEvent(
            controller: MiniReactContainerController,
            eventName: String,
            request: MiniLaunchRequest,
            result: MiniTrackResult?,
            durationMs: Long?,
            error: RaltaVexError?,
            extras: Map<String, Any?>?,
            @Suppress("UNUSED_PARAMETER") flags: Int
        ) = controller.trackEvent(eventName, request, result, durationMs, error, extras ?: emptyMap())
    }

}
