/*
 * Manages the native rendering layer's UI for one runtime: it creates per-surface mounting
 * managers when surfaces start, binds root views to them, and tears them down on stop. Render,
 * text and list-item instructions arriving from native code are handed to a render strategy picked
 * once from instructionTaskNew. A DISPATCH_UI frame callback flushes that strategy every frame and
 * re-posts itself. Host pause removes the callback and reports frame statistics, and host resume
 * posts it again. Commands from native code are moved to the main thread and sent either to
 * surface-level handlers or to a single component.
 */
package com.torveria.duapp.hawk.render

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import action.ActivityHelperHolder
import action.AppLogBridge
import action.EventTrackerHolder
import animation3.MainThreadPoster
import app.hawk.FrameMetrics2
import app.view.AbTestSettings
import app.view.LifecycleListener
import com.torveria.duapp.hawk.common.HWSurfaceView
import com.torveria.duapp.hawk.common.HawkSurface
import com.torveria.duapp.hawk.event.EventEmitterWrapper
import com.torveria.duapp.hawk.event.HWTouchEventDispatcher
import com.torveria.duapp.hawk.fbjni.HybridData
import com.torveria.duapp.hawk.jni.HWListItemHolder
import com.torveria.duapp.hawk.render.mounting.HWComponentInstanceFactory
import com.torveria.duapp.hawk.render.mounting.SurfaceMountingManager
import com.torveria.duapp.hawk.render.mounting.SurfaceMountingManager2
import com.torveria.duapp.hawk.render.task.InstructionTaskExecutor
import com.torveria.duapp.hawk.render.task.NewRenderInstructionStrategy
import com.torveria.duapp.hawk.render.task.OldRenderInstructionStrategy
import com.torveria.duapp.hawk.render.task.RenderOperations
import com.torveria.duapp.hawk.render.view.recycle.RecycleMutationExecutor
import com.torveria.duapp.hawk.render.view.text.TextLayout
import com.torveria.duapp.hawk.runtime.HawkChoreographer
import com.torveria.duapp.hawk.runtime.HawkContext
import com.torveria.duapp.hawk.runtime.HawkRuntime
import com.torveria.duapp.hawk.runtime.HawkRuntimeContext
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONObject

/**
 * 底层UiManager
 */
@Keep
class HawkUIManager(
    applicationContext: HawkContext,
    componentInstanceFactory: HWComponentInstanceFactory,
    runtime: HawkRuntime
) :
    LifecycleListener {

    private val mHawkApplicationContext: HawkContext = applicationContext
    private val mHawkRuntime: HawkRuntime = runtime
    /**
     * Surfaces by id in insertion order. Filled by startSurface, emptied by stopSurface, and
     * handed to the old strategy, so both see the same entries.
     */
    private val mSurfaceMap: MutableMap<Int, HawkSurface?> = LinkedHashMap()
    /**
     * Used only when the new strategy is chosen; executor below is used only by the old one.
     */
    private val executorNew = InstructionTaskExecutor()
    private val executor: RunnableQueue = RunnableQueue()

    // 保证mountItem命令执行在onResume和onPause两次帧回调之间
    private var hasPostFrameCallback = true
    /**
     * Exposed so views can forward touch events through this shared dispatcher.
     */
    val touchEventDispatcher = HWTouchEventDispatcher()

    private val mHWMountingManager: SurfaceMountingManager
    val mountingManager: SurfaceMountingManager
        get() = mHWMountingManager
    private val mHybridData: HybridData

    /**
     * Lets callers drop a finished instruction batch in native code by its uniqueId. Both
     * strategies also get nCleanInstruction as their cleanup callback.
     */
    fun cleanInstruction(uniqueId: Long) {
        nCleanInstruction(uniqueId)
    }

    private external fun nCleanInstruction(uniqueId: Long)
    private external fun initHybrid(): HybridData
    private external fun nInstallUiManager(uiManager: HawkUIManager)
    private val mComponentInstanceFactory: HWComponentInstanceFactory
    private val mDispatchUIFrameCallback: DispatchUIFrameCallback = DispatchUIFrameCallback()

    /**
     * initHybrid runs first so the native peer exists before anything else is set up. The callback
     * is posted here, which is why hasPostFrameCallback starts as true and the first onHostResume
     * does not post a second copy.
     */
    init {
        mHybridData = initHybrid()
        mHWMountingManager = SurfaceMountingManager(componentInstanceFactory)
        mComponentInstanceFactory = componentInstanceFactory
        applicationContext.lifecycleListeners.add(this)

        // 注册DISPATCH_UI回调
        HawkChoreographer.instance?.postFrameCallback(
            HawkChoreographer.CallbackType.DISPATCH_UI,
            mDispatchUIFrameCallback
        )
    }

    /**
     * Moves work to the main thread. Commands for a missing or stopped surface are dropped without
     * a log.
     */
    fun dispatchCommand(surfaceId: Int, viewId: Int, commandId: Int, commandData: String) {
        AppLogBridge.logInfo("指令调试", "receiveCommand 线程切换前 $viewId")
        MainThreadPoster.post {
            AppLogBridge.logInfo("指令调试", "receiveCommand 线程切换后  $$viewId")
            val surfaceMountingManager = mHWMountingManager.getSurface(surfaceId)
            if (surfaceMountingManager != null && !surfaceMountingManager.stopped) {
                // Malformed commandData becomes an empty object, so the opt getters below return
                // defaults. For example, commandId 7 with unparsable data sets the status bar
                // color to 0.
                val json = try {
                    JSONObject(commandData)
                } catch (e: Exception) {
                    JSONObject()
                }

                // A viewId of 0 targets the surface itself. Other command ids in this branch are
                // ignored.
                if (viewId == 0) {
                    when (commandId) {
                        11 -> {
                            surfaceMountingManager.surface.invokeClickCallback(json)
                        }
                        14 -> {
                            surfaceMountingManager.surface.invokeJSEventCallback(json)
                        }
                        6 -> {
                            val hidden = json.optBoolean("hidden")
                            // Any activity that is not an AppCompatActivity is passed as null, so
                            // the helper receives no activity. The cases for commands 7 and 5
                            // below do the same.
                            val activity = surfaceMountingManager.renderContext.hawkContext.currentActivity
                            val activityHelper = ActivityHelperHolder.helper
                            activityHelper?.setStatusBarLight(
                                if (activity is AppCompatActivity) activity else null,
                                hidden
                            )
                        }
                        7 -> {
                            val color = json.optInt("color")
                            val activity = surfaceMountingManager.renderContext.hawkContext.currentActivity
                            val activityHelper = ActivityHelperHolder.helper
                            activityHelper?.setStatusBarColor(
                                if (activity is AppCompatActivity) activity else null,
                                color
                            )
                        }
                        5 -> {
                            val style = json.optInt("style")
                            val activity = surfaceMountingManager.renderContext.hawkContext.currentActivity
                            val activityHelper = ActivityHelperHolder.helper
                            activityHelper?.setNavigationBarColor(
                                if (activity is AppCompatActivity) activity else null,
                                style
                            )
                        }
                    }
                } else {
                    // A nonzero viewId goes to the component registered under it, and the
                    // component interprets commandId itself.
                    val componentInstance = surfaceMountingManager.viewRegistry.getComponent(viewId)
                    if (componentInstance == null) {
                        AppLogBridge.logInfo("指令调试", "not find componentInstance viewId $viewId")
                    } else {
                        componentInstance.onEvent(commandId, json)
                    }
                }
            }
        }
    }

    /**
     * Clears every child view of the surface's root on the main thread. It does nothing if the
     * surface or its view is absent.
     */
    @Keep
    fun reloadPage(surfaceId: Int) {
        MainThreadPoster.post {
            val surface = mountingManager.getSurface(surfaceId)?.surface
            surface?.view?.removeAllViews()
        }
    }


    /**
     * startSurface must run first for this surface. Without a registered manager this throws,
     * while a stopped manager only logs and skips binding.
     */
    fun attachRootView(surface: HawkSurface, rootView: ViewGroup) {
        val context = rootView.context
        val renderContext = HawkRuntimeContext(
            context,
            mHawkApplicationContext,
            surface.surfaceID
        )
        val manager: SurfaceMountingManager2?
        manager = mHWMountingManager.surfaces[surface.surfaceID]
        if (manager == null) {
            throw IllegalStateException(
                "Unable to find SurfaceMountingManager for surfaceId: [" + surface.surfaceID + "]" +
                        ". Context: "
            )
        } else if (manager.stopped) {
            AppLogBridge.logErrorWithTag(SurfaceMountingManager.TAG, "Trying to attach a view to a stopped surface")
        } else {
            manager.bindSurfaceView(rootView, renderContext)
        }
    }


    /**
     * Creates the surface's mounting manager and its recycle executor. It registers them, makes
     * the surface the primary one, and optionally binds rootView.
     */
    fun startSurface(context: Context, surface: HawkSurface, rootView: ViewGroup?) {
        val hawkRuntimeContext = HawkRuntimeContext(context, mHawkApplicationContext, surface.surfaceID)
        val surfaceId = surface.surfaceID
        val surfaceMountingManager = SurfaceMountingManager2(
            surface,
            mComponentInstanceFactory,
            hawkRuntimeContext
        )
        val recycleMutationExecutor = RecycleMutationExecutor(surfaceMountingManager)
        val surfaceMountingManagers = mHWMountingManager.surfaces
        // putIfAbsent keeps the first manager on repeated calls. The identity check below then
        // finds that the new instance was discarded, logs it, and later steps use the existing
        // manager.
        surfaceMountingManagers.putIfAbsent(surfaceId, surfaceMountingManager)
        mHWMountingManager.recyclerViews.putIfAbsent(surfaceId, recycleMutationExecutor)
        if (surfaceMountingManagers[surfaceId] != surfaceMountingManager) {
            AppLogBridge.logErrorWithTag(
                SurfaceMountingManager.TAG,
                "Called startSurface more than once for the SurfaceId [$surfaceId]"
            )
        }
        mHWMountingManager.primarySurface = surfaceMountingManagers[surfaceId]
        if (rootView != null) {
            // Sets the root view's id to the surface id, so the two match.
            rootView.id = surfaceId
            surfaceMountingManagers[surfaceId]?.bindSurfaceView(rootView, hawkRuntimeContext)
        }
        // The surface is registered with the runtime and mSurfaceMap even on a repeated call, and
        // mSurfaceMap overwrites the earlier entry.
        mHawkRuntime.registerSurface(surface)
        mSurfaceMap[surface.surfaceID] = surface
    }

    /**
     * Stops and forgets a surface. Runtime and mSurfaceMap cleanup below runs even when no manager
     * exists for it.
     */
    fun stopSurface(surface: HawkSurface) {
        val surfaceId = surface.surfaceID
        val surfaceMountingManager = mHWMountingManager.surfaces[surfaceId]
        if (surfaceMountingManager != null) {
            AppLogBridge.logErrorWithTag(
                "SurfaceMountingManager",
                "Stopping surface [" + surfaceMountingManager.surfaceId + "]"
            )
            // The stopped flag makes teardown run once. It also makes dispatchCommand and
            // attachRootView ignore this surface from now on.
            if (!surfaceMountingManager.stopped) {
                surfaceMountingManager.stopped = true
                // Invalidates and detaches each component's emitter and view, so events cannot
                // reach components of the stopped surface.
                for (entry in surfaceMountingManager.viewRegistry.componentsById.entries) {
                    entry.value.eventEmitter?.invalidate()
                    entry.value.eventEmitter = null
                    entry.value.view = null
                }
                EventEmitterWrapper.clearSurfaceEmitters(surfaceMountingManager.surfaceId)
                // 视图释放需在主线程执行
                val releaseRunnable = Runnable { surfaceMountingManager.releaseViews() }
                // releaseViews runs right away when already on the main thread, otherwise it is
                // posted there.
                if (Looper.getMainLooper().thread == Thread.currentThread()) {
                    releaseRunnable.run()
                } else {
                    MainThreadPoster.post(releaseRunnable)
                }
            }
            // Clears the primary and last references only when they point to this exact manager,
            // so references to other surfaces stay in place.
            if (mHWMountingManager.primarySurface === surfaceMountingManager) {
                mHWMountingManager.primarySurface = null
            }
            if (mHWMountingManager.lastSurface === surfaceMountingManager) {
                mHWMountingManager.lastSurface = null
            }
            mHWMountingManager.surfaces.remove(surfaceId)
            mHWMountingManager.recyclerViews.remove(surfaceId)
        } else {
            AppLogBridge.logErrorWithTag(
                SurfaceMountingManager.TAG,
                "Cannot call stopSurface on non-existent surface: [$surfaceId]"
            )
        }
        mHawkRuntime.unregisterSurface(surface)
        mSurfaceMap.remove(surface.surfaceID)
    }

    /**
     * Returns null when no mounting manager is registered for the id.
     */
    fun getSurfaceById(surfaceId: Int): HawkSurface? {
        val surfaceMountingManager = mountingManager.getSurface(surfaceId)
        return if (surfaceMountingManager != null) surfaceMountingManager.surface else null
    }

    /**
     * Posts the frame callback only if pause removed it, so one resume after one pause yields a
     * single callback in the queue.
     */
    override fun onHostResume() {
        if (!hasPostFrameCallback) {
            AppLogBridge.logDebug("指令调试", "onResume 开始监听frameCallback")
            HawkChoreographer.instance?.postFrameCallback(
                HawkChoreographer.CallbackType.DISPATCH_UI,
                mDispatchUIFrameCallback
            )
        }
        hasPostFrameCallback = true
    }

    /**
     * Removes this callback straight from the choreographer's DISPATCH_UI queue under its lock,
     * keeping totalCallbacks in step with the queue. The error branch covers a callback that is
     * not queued at that moment.
     */
    override fun onHostPause() {
        if (hasPostFrameCallback) {
            AppLogBridge.logDebug("指令调试", "onPause 结束监听frameCallback")
            val choreographer = HawkChoreographer.instance
            if (choreographer != null) {
                val type = HawkChoreographer.CallbackType.DISPATCH_UI
                synchronized(choreographer.callbackQueues) {
                    if (choreographer.callbackQueues[type.order].removeFirstOccurrence(mDispatchUIFrameCallback)) {
                        choreographer.totalCallbacks--
                        choreographer.removeFrameCallbackIfIdle()
                    } else {
                        AppLogBridge.logErrorWithTag("HawkChoreographer", "Tried to remove non-existent frame callback")
                    }
                }
            }
        }
        hasPostFrameCallback = false

        // 主动上报当前帧率数据
        val frameIntervalMs = FrameMetrics2.frameTimeMs
        // The label records which strategy family the flag selects, so reports from both can be
        // compared.
        val versionName = if (instructionTaskNew) "after_optimization" else "before_optimization"

        // 获取总统计数据
        val totalFrames = FrameMetrics2.totalFrames.get()
        val droppedFrames = FrameMetrics2.droppedFrameCount.get()

        // Reporting and counter reset happen only after at least one frame. For example, 600 total
        // frames with 30 dropped gives 30 * 100.0 / 600 = 5.00 percent.
        if (totalFrames > 0) {
            val dropRate = (droppedFrames * 100.0) / totalFrames
            val refreshRateMessage = buildString {
                append("[").append(versionName).append("] 强制上报(")
                append(FrameMetrics2.refreshRate).append("Hz): 总帧数=").append(totalFrames)
                append(", 掉帧数=").append(droppedFrames)
                append(", 掉帧率=").append(String.format("%.2f", dropRate)).append("%")
            }
            AppLogBridge.logInfo("FrameMetrics", refreshRateMessage)

            // 强制上报
            EventTrackerHolder.tracker?.reportEvent("hawk_frame_stats", mapOf(
                "version" to versionName,
                "refreshRate" to FrameMetrics2.refreshRate.toString(),
                "frameTimeMs" to frameIntervalMs.toString(),
                "totalFrames" to totalFrames.toString(),
                "dropFrames" to droppedFrames.toString(),
                "dropRate" to String.format("%.2f", dropRate),
                "reportType" to "force",
                "timestamp" to System.currentTimeMillis().toString()
            ))

            // 清空所有统计数据
            FrameMetrics2.totalFrames.set(0)
            FrameMetrics2.droppedFrameCount.set(0)
        }
    }

    override fun onHostDestroy() {
    }

    /**
     * Frees the native peer made by initHybrid; native calls through this object are not expected
     * to work after this.
     */
    fun release() {
        mHybridData.resetNative()
    }


    /**
     * Stamps receiveTime into the caller's telemetry map, so the map changes, then passes the
     * whole batch to the chosen strategy.
     */
    @Keep
    fun scheduleRenderInstruction(
        data: ByteBuffer,
        surfaceId: Int,
        uniqueId: Long,
        telemetryData: HashMap<String, String>
    ) {
        AppLogBridge.logInfo(
            "指令调试",
            "接收指令 $uniqueId, surfaceId: $surfaceId" +
                    " ，instructionTaskNew $instructionTaskNew"
        )
        telemetryData["receiveTime"] = System.currentTimeMillis().toString()
        strategy.executeBatch(data, surfaceId, uniqueId, telemetryData)
    }

    /**
     * A null layout is dropped silently. The debug log is written only for a positive containerId,
     * and the strategy is called either way.
     */
    @Keep
    fun scheduleRenderTextInstruction(
        textLayout: TextLayout?,
        surfaceId: Int,
        containerId: Int,
        viewId: Int,
        dataIndex: Int,
        type: Int
    ) {
        if (textLayout == null) {
            return
        }
        if (containerId > 0) {
            AppLogBridge.logDebug(
                "指令调试",
                "文本 接收指令 containerId: $containerId, dataIndex: $dataIndex ，instructionTaskNew $instructionTaskNew"
            )
        }

        strategy.mountText(textLayout, surfaceId, containerId, viewId, dataIndex, type)
    }

    /**
     * Forwards a list-item mount, with its holder and raw instruction bytes, to the chosen
     * strategy unchanged.
     */
    @Keep
    fun scheduleRenderRecyclerViewInstruction(
        surfaceId: Int,
        containerId: Int,
        viewId: Int,
        dataIndex: Int,
        newItemHolder: HWListItemHolder,
        type: Int,
        uniqueId: Long,
        data: ByteBuffer
    ) {
        AppLogBridge.logDebug(
            "指令调试",
            "RecyclerView 接收指令 containerId: $containerId, dataIndex: $dataIndex, uniqueId: $uniqueId ，instructionTaskNew $instructionTaskNew"
        )
        strategy.mountItem(
            surfaceId,
            containerId,
            viewId,
            dataIndex,
            newItemHolder,
            type,
            uniqueId,
            data
        )

    }

    /**
     * Chosen on first use from instructionTaskNew. Changing the flag later does not replace an
     * already created strategy, so set it before any instruction or frame flush arrives.
     */
    private val strategy: RenderOperations by lazy {
        if (instructionTaskNew) {
            NewRenderInstructionStrategy(
                executorNew,
                mountingManager
            ) { id -> nCleanInstruction(id) }

        } else {
            OldRenderInstructionStrategy(
                executor,
                mSurfaceMap,
                mountingManager
            ) { uniqueId -> nCleanInstruction(uniqueId) }

        }
    }

    /**
     * Passes the given instance, which may differ from this one, to native code.
     */
    fun installUiManager(uiManager: HawkUIManager) {
        nInstallUiManager(uiManager)
    }

    /**
     * Runs each DISPATCH_UI frame, flushes queued render work, and re-posts itself. Posting
     * happens only once per frame, which keeps exactly one copy queued between onHostResume and
     * onHostPause.
     */
    inner class DispatchUIFrameCallback : Choreographer.FrameCallback {

        override fun doFrame(frameTimeNanos: Long) {
            try {
                strategy.flush()
            } catch (e: Exception) {
                EventTrackerHolder.tracker?.reportEvent(
                    "hawkError", mapOf(
                        "errorCode" to "13",
                        "errorMsg" to (e.message ?: "")
                    )
                )
                if (AbTestSettings.enabled) {
                    AppLogBridge.logError(LOG_TAG, "DispatchUIFrameCallback error")
                    throw e
                }
            } finally {
                // 确保在异常情况下也能重新注册回调，保持渲染流程持续
                HawkChoreographer.instance?.postFrameCallback(
                    HawkChoreographer.CallbackType.DISPATCH_UI,
                    this
                )
            }
        }
    }

    companion object {
        private val LOG_TAG = javaClass.simpleName

        @JvmField
        var instructionTaskNew = false

        /**
         * Resolves a view's surface id from its root tag when it is a surface view, else from a
         * HawkRuntimeContext context. Only one level of ContextWrapper is unwrapped; anything else
         * returns -1.
         */
        @JvmStatic
        fun findSurfaceId(view: View): Int {
            if (view is HWSurfaceView) {
                return view.getRootViewTag()
            }
            val context = view.context
            if (context !is HawkRuntimeContext && context is ContextWrapper) {
                val baseContext = context.baseContext
                if (baseContext is HawkRuntimeContext) {
                    return baseContext.slot
                }
            } else if (context is HawkRuntimeContext) {
                return context.slot
            }
            return -1
        }
    }
}
