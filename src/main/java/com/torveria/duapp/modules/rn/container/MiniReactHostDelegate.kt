/*
 * Hosts a React Native root view inside a Fragment and ties its start, resume, pause and teardown
 * to the Android lifecycle. attachRootView stores the provider and callback, makes this the
 * provider's exception handler and fills the container with a HostRootView. launch then starts the
 * React application. ON_RESUME and launch each call resumeHost only once both the app is started
 * and the lifecycle is resumed, so either order of the two gives exactly one onHostResume. cleanup
 * runs on ON_DESTROY or when called directly, runs its steps only on the first call, drops every
 * reference and reports whether all steps succeeded. HostRootView and PermissionResultAction reach
 * back into the delegate's callback and permission listener.
 */
package com.torveria.duapp.modules.rn.container

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.state.GlobalHolder
import com.ixmenix.react.IReactJSErrorHandler
import com.ixmenix.react.IReactTextLayoutCallback
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.NativeModuleCallExceptionHandler
import com.facebook.react.devsupport.DoubleTapReloadRecognizer
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.modules.core.PermissionListener
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback.MiniReactLifecycleObserver
import com.torveria.duapp.modules.rn.instance.api.InstanceAcquireRequest
import com.torveria.duapp.modules.rn.instance.api.InstanceMode
import com.torveria.duapp.modules.rn.instance.provider.NewMiniReactInstanceProvider

/**
 * RN 页面宿主代理：管理 RootView 挂载、RN 启动与宿主生命周期。
 *
 * ## 生命周期状态机
 *
 * ```
 * attachRootView() → launch() → resumeHost() → emitEvent(可选) → cleanup()
 * ```
 *
 * 各阶段对 RN 状态的操作：
 * - **attachRootView**: 保存引用、创建 RootView 并加入容器
 * - **resumeHost**: ReactInstanceManager.onHostResume + hostResumed/pendingAction 召回/viewWillAppear 事件
 * - **launch**: 启动回调 + startReactApplication
 */
class MiniReactHostDelegate(
    val reactFragment: Fragment,
) : NativeModuleCallExceptionHandler, LifecycleEventObserver {

    /**
     * Non-null only between attachRootView and cleanup; it is also the guard that rejects a second
     * attach.
     */
    private var rootView: HostRootView? = null
    private var instanceProvider: NewMiniReactInstanceProvider? = null
    private var hostCallback: BridgeEventListener? = null
    private var permissionListener: PermissionListener? = null
    /**
     * Runs at most once, on the next resumeHost after onHostResume, and is then cleared; a
     * PermissionResultAction can be stored here, so a permission result is applied once the host
     * is resumed again.
     */
    var pendingAction: (() -> Unit)? = null
    /**
     * Created only for DEVELOP-mode providers in attachRootView and cleared in cleanup.
     */
    var doubleTapRecognizer: DoubleTapReloadRecognizer? = null

    /** 从 initialProperties 中提取，用于事件发射 */
    private var miniUuid: String? = null

    /** 宿主 Activity 引用 */
    var hostActivity: FragmentActivity? = null

    /** 生命周期是否处于 ON_RESUME */
    private var lifecycleResumed = false

    /** 是否已通过 launch() 触发 startReactApplication */
    private var appStarted = false

    /** 是否已调用 onHostResume */
    private var hostResumed = false

    /** 清理是否全部成功 */
    private var cleanupSucceeded = false

    /** 是否已执行清理（销毁幂等防护） */
    private var destroyed = false

    /**
     * Turns true on the first cleanup call and never resets, so a delegate cannot be reused.
     */
    val isDestroyed: Boolean
        get() = destroyed

    /** 持有 lifecycle 引用，在 cleanup 中主动 removeObserver */
    var lifecycle: Lifecycle? = null

    /**
     * When it carries a devRimReference, reactInstanceManager prefers that manager; isDevelopMode
     * also reads its mode.
     */
    internal var instanceState: InstanceAcquireRequest? = null

    /** 错误计数 */
    private var errorCount = 0

    private val viewLifecycleObserver: Observer<LifecycleOwner?> =
        MiniReactLifecycleObserver(this, 1) as Observer<LifecycleOwner?>

    init {
        // Registered with the fragment as owner; cleanup also removes it explicitly.
        reactFragment.viewLifecycleOwnerLiveData.observe(reactFragment, viewLifecycleObserver)
    }

    /**
     * 将 RootView 挂载到容器，等待 launch() 启动 RN。
     *
     * @param container 挂载 RootView 的宿主容器
     */
    fun attachRootView(
        container: ViewGroup,
        provider: NewMiniReactInstanceProvider,
        callback: BridgeEventListener,
    ) {
        // Any attach after cleanup fails with IllegalStateException.
        if (destroyed) error("HostDelegate 已销毁")
        check(rootView == null) { "RN 页面不能重复挂载" }
        this.instanceProvider = provider
        this.hostCallback = callback
        // Native module exceptions now reach handleException and go on to the callback; cleanup
        // resets this to null.
        provider.exceptionHandler = this

        if (provider.instanceMode == InstanceMode.DEVELOP) {
            doubleTapRecognizer = DoubleTapReloadRecognizer()
        }

        // HostRootView's init calls hostCallback.onBridgeLaunch, so hostCallback must be assigned
        // above before this construction.
        rootView = HostRootView(container.context, this).also { hostRootView ->
            // 移除旧子 View（防止重复挂载）
            container.removeAllViews()
            // Because the container was emptied first, the root view ends up as its only child,
            // filling it.
            container.addView(
                hostRootView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    /**
     * 启动 RN root component。
     *
     * 若生命周期已处于 resumed，启动后追加 onHostResume 完成生命周期配对。
     */
    fun launch(request: MiniLaunchRequest) {
        if (destroyed) error("HostDelegate 已销毁")
        // launch needs a prior attachRootView; otherwise it throws before any callback fires.
        val provider = instanceProvider ?: error("Provider 尚未挂载")
        val root = rootView ?: error("RootView 尚未创建")

        // 从 initialProperties 中捕获 miniUUID，用于后续事件发射
        val miniInfoBundle = request.initialProperties.getBundle("miniInfo")
        // A missing "miniInfo" bundle or key leaves miniUuid null, which turns every emitEvent
        // call into a no-op.
        miniUuid = miniInfoBundle?.getString("miniUUID")

        // Reported before startReactApplication, so it fires even if starting the app then throws.
        hostCallback?.onBridgeLaunchSuccess()

        val manager = provider.getReactInstanceManager()
        // The bundle loader's miniId wins; provider.miniId is used only when there is no loader.
        val moduleName = provider.bundleLoader?.miniId ?: provider.miniId
        root.startReactApplication(
            manager,
            moduleName,
            request.initialProperties
        )
        // Set only after startReactApplication returns, so an ON_RESUME during a failed start does
        // not resume the host.
        appStarted = true
        // 若生命周期已 resume，追加 onHostResume 完成生命周期配对
        if (lifecycleResumed) {
            // Example: ON_RESUME arrives first, so lifecycleResumed becomes true but appStarted is
            // false and nothing resumes; launch then sets appStarted and resumes here.
            resumeHost()
        }
    }

    /**
     * 恢复原生与 RN 的 Bridge：
     * onHostResume + 召回/执行 pendingAction + 发送 viewWillAppear 事件。
     */
    private fun resumeHost() {
        // hostActivity is a public field the caller must set before any resume; a null value
        // throws here.
        val hostActivity = hostActivity ?: error("宿主 Activity 已释放")
        val provider = instanceProvider ?: return
        provider.getReactInstanceManager().onHostResume(
            hostActivity,
            hostActivity as? DefaultHardwareBackBtnHandler
        )
        // Decides whether ON_PAUSE calls onHostPause and which onHostDestroy overload cleanup
        // uses.
        hostResumed = true
        // 召回离开时遗留的待执行动作（如权限结果）
        pendingAction?.invoke()
        pendingAction = null
        // 向 JS 发送页面可见事件
        emitEvent("viewWillAppear")
    }

    /**
     * 清理 RN 资源（幂等安全）。
     *
     * 各阶段操作：
     *   - rootView.unmountReactApplication(): 卸载 RN 应用
     *   - instanceManager.onHostDestroy(): RN Host 销毁
     *   - instanceProvider.exceptionHandler = null: 解绑异常回调，避免销毁后仍收到 handleException
     *
     * 不调用 onHostResume/onHostPause。
     */
    fun cleanup(): Boolean {
        // Repeated calls return the first result without redoing any step.
        if (destroyed) return cleanupSucceeded
        // Set before any work, so handleException and ON_PAUSE are ignored from here on.
        destroyed = true

        var unmountSucceeded = false

        // If the provider fails to supply a manager, the failure becomes null and cleanup
        // continues.
        val rim = runCatching { instanceProvider?.getReactInstanceManager() }.getOrNull()
        val activity = hostActivity
        // 清理 ReactContext 上注册的回调（可能 ReactContext 仍存活）
        rim?.currentReactContext?.run {
            // Removes the handlers HostRootView registered, because the ReactContext may outlive
            // this delegate.
            setReactJSErrorHandler(null)
            setReactTextLayoutCallback(null)
        }
        // onBridgeDestroy fires only when a root view existed; if unmount throws, it is skipped
        // and unmountSucceeded stays false.
        runCatching {
            rootView?.unmountReactApplication()
            if (rootView != null) hostCallback?.onBridgeDestroy()
        }.onSuccess { unmountSucceeded = true }
        val unbindSucceeded = runCatching {
            // The Activity overload is used only after onHostResume; a lost activity then counts
            // as a failed step.
            if (hostResumed) {
                rim?.onHostDestroy(activity ?: error("宿主 Activity 引用已丢失"))
            } else {
                rim?.onHostDestroy()
            }
        }.isSuccess

        val handlerUnbindSucceeded = runCatching {
            instanceProvider?.exceptionHandler = null
        }.isSuccess

        // All three steps must succeed; otherwise a warning lists each flag.
        cleanupSucceeded = unmountSucceeded && unbindSucceeded && handlerUnbindSucceeded
        if (!cleanupSucceeded) {
            GlobalHolder.sharedInstance?.warn(
                "RNHostDelegate",
                "host cleanup incomplete unmount=$unmountSucceeded, rim=$unbindSucceeded, unbind=$handlerUnbindSucceeded"
            )
        }

        // References are dropped even after a failed step, so the delegate stops holding the view,
        // activity and callbacks.
        hostCallback = null
        rootView = null
        instanceProvider = null
        hostActivity = null
        permissionListener = null
        pendingAction = null
        doubleTapRecognizer = null
        miniUuid = null
        // Clears the development-mode manager reference so reactInstanceManager falls back to the
        // provider, which is also null by now.
        instanceState?.devRimReference?.let { ref ->
            ref.instanceManagerRef?.clear()
            ref.instanceManagerRef = null
        }
        instanceState = null
        lifecycleResumed = false
        appStarted = false
        hostResumed = false

        reactFragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleObserver)
        // Only removes this observer if a caller stored the Lifecycle in the field.
        lifecycle?.removeObserver(this)
        lifecycle = null

        return cleanupSucceeded
    }

    /**
     * 向 JS 发送生命周期事件。
     *
     * 事件数据中追加 uuid 字段（从 initialProperties.miniInfo.miniUUID 提取）。
     *
     * @param eventName "viewWillAppear" 或 "viewWillDisappear"
     */
    private fun emitEvent(eventName: String) {
        val uuid = miniUuid ?: return
        val params = Arguments.createMap().apply {
            putString("uuid", uuid)
        }
        // With no current ReactContext the event is dropped silently.
        val currentReactContext = instanceProvider?.getReactInstanceManager()?.currentReactContext
        currentReactContext
            ?.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            ?.emit(eventName, params)
    }

    /**
     * @return 当前宿主是否为 DEVELOP 模式
     */
    fun isDevelopMode(): Boolean {
        if (destroyed) return false
        // Either the provider's mode or the acquire request's mode counts as DEVELOP.
        return instanceProvider?.instanceMode == InstanceMode.DEVELOP
            || instanceState?.mode == InstanceMode.DEVELOP
    }

    override fun handleException(e: Exception) {
        // Exceptions after cleanup are neither counted nor forwarded.
        if (destroyed) return
        errorCount++
        hostCallback?.onNativeException(e)
    }

    /** 当前 ReactInstanceManager，优先取开发态持有的引用 */
    val reactInstanceManager: ReactInstanceManager?
        get() = instanceState?.devRimReference?.instanceManagerRef?.get()
            ?: runCatching { instanceProvider?.getReactInstanceManager() }.getOrNull()

    // ── LifecycleEventObserver ──

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // A resume after cleanup throws, whereas pause returns silently.
                if (destroyed) error("HostDelegate 已销毁")
                lifecycleResumed = true
                if (appStarted) {
                    resumeHost()
                }
                // 若尚未 launch，launch() 内会根据 lifecycleResumed 追加 onHostResume
            }
            Lifecycle.Event.ON_PAUSE -> {
                if (destroyed) return
                lifecycleResumed = false
                // Pause runs only after onHostResume, keeping resume and pause paired; a pause
                // without an earlier resume sends no viewWillDisappear.
                if (hostResumed) {
                    val hostActivity = hostActivity ?: error("宿主 Activity 已释放")
                    instanceProvider?.getReactInstanceManager()?.onHostPause(hostActivity)
                    // 向 JS 发送页面不可见事件
                    emitEvent("viewWillDisappear")
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // cleanup also removes this observer, and a second ON_DESTROY does nothing.
                cleanup()
            }
            else -> Unit
        }
    }

    // ── PERMISSIONS HANDLING ──

    internal class PermissionResultAction(
        private val host: MiniReactHostDelegate,
        private val requestCode: Int,
        private val permissions: Array<out String?>,
        private val grantResults: IntArray,
    ) : () -> Unit {
        override fun invoke() {
            // The listener stays registered while it returns false, so later results still reach
            // it; it is cleared once it returns true.
            host.permissionListener?.let { handler ->
                if (handler.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    host.permissionListener = null
                }
            }
        }
    }

    /**
     * 宿主根 View：注册 JS 错误回调与文本布局回调，并通知首帧。
     */
    internal class HostRootView(
        context: Context,
        private val host: MiniReactHostDelegate,
    ) : ReactRootView(context) {

        /**
         * Makes onFirstFrame fire once per root view, on the first child added.
         */
        private var firstFrameSent = false

        /** 大页面检测：当前已更新次数（从 0 开始） */
        private var textLayoutCount = 0

        init {
            // Runs during construction in attachRootView, after hostCallback has been assigned.
            host.hostCallback?.onBridgeLaunch()
        }

        /**
         * onRenderStart fires before super; if there is no current ReactContext afterwards, no
         * handlers are registered.
         */
        override fun onAttachedToReactInstance() {
            host.hostCallback?.onRenderStart()
            super.onAttachedToReactInstance()
            // attach 到 React 实例后注册 JsErrorHandler 和 TextLayout callback
            host.instanceProvider?.getReactInstanceManager()?.currentReactContext?.let { ctx ->
                ctx.setReactJSErrorHandler(JsErrorHandler(host))
                ctx.setReactTextLayoutCallback(object : IReactTextLayoutCallback {
                    override fun onTextLayout(jsonStr: String) {
                        // 仅在第 3 次文本布局回调时通知（大页面检测）
                        if (textLayoutCount == 2) {
                            // Counts 0 and 1 are skipped, 2 is reported, and 3 and above are
                            // skipped, so only the third layout is reported.
                            host.hostCallback?.onLargeContent(jsonStr)
                        }
                        textLayoutCount++
                    }
                })
            }
        }


        override fun onViewAdded(child: View) {
            super.onViewAdded(child)
            if (!firstFrameSent) {
                firstFrameSent = true
                host.hostCallback?.onFirstFrame()
            }
        }

        // ── JS 错误处理器 ──

        private class JsErrorHandler(
            private val host: MiniReactHostDelegate,
        ) : IReactJSErrorHandler {
            override fun handleJSError(
                message: String,
                stack: String,
                extra: String,
                isFatal: Boolean,
            ) {
                // Passes the JS arguments through unchanged, including isFatal, in a different
                // order.
                host.hostCallback?.onJsError(
                    MiniReactJsError(isFatal, message, stack, extra)
                )
            }
        }
    }
}
