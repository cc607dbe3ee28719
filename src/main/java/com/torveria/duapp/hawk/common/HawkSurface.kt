/*
 * Wraps one natively rendered surface, identified by surfaceId and configured from a Bundle, as an
 * EmbeddedPage whose work is mostly forwarded to JNI methods. The constructor creates the native
 * peer; attach binds a host, attachView binds the HWSurfaceView, and start then registers with the
 * host, derives measure specs from the bundle or screen size and sends layout constraints before
 * nStart. Later size changes go through updateLayoutSpecs, which filters out repeated or
 * near-equal specs before resending constraints. Callbacks set by the embedding page are invoked
 * from size, click and JS events, and trace flags order the analytics stages around page data and
 * layout.
 */
package com.torveria.duapp.hawk.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import androidx.annotation.Keep
import animation3.MainThreadPoster
import app.hawk.HawkAnalytics
import app.hawk.TraceRecord
import app.view.AbTestSettings
import app.view.EmbeddedPage
import com.torveria.duapp.hawk.fbjni.HybridData
import com.torveria.duapp.hawk.jni.HWListItemHolder
import com.torveria.duapp.hawk.render.HawkUIManager
import com.torveria.duapp.hawk.runtime.HawkBundleRegistry
import com.torveria.duapp.hawk.runtime.HawkHostImpl
import com.torveria.duapp.hawk.runtime.HawkInstance
import action.AppLogBridge
import action.EventTrackerHolder
import org.json.JSONObject
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

@Keep
class HawkSurface(
    private var mContext: Context, private val surfaceId: Int, private val mBundle: Bundle
) : EmbeddedPage {

    /**
     * Set once by attachView; getView, childCount and clear read it, and start throws while it is
     * still null.
     */
    private val mSurfaceView = AtomicReference<HWSurfaceView?>(null)
    /**
     * Holds the host set by attach and cleared by detach; isAttached, hawkHost and uiManager
     * derive from it.
     */
    private val mHawkHost = AtomicReference<HawkHostImpl?>(null)
    val surfaceID: Int = surfaceId
    /**
     * Assigned in the init block by initHybrid; stop calls resetNative on it.
     */
    private val mHybridData: HybridData

    /**
     * Missing bundle keys fall back to an empty string here and for appKey.
     */
    val pageName: String = mBundle.getString("path") ?: ""
    val appKey: String = mBundle.getString("appKey") ?: ""
    val use375: Boolean = mBundle.getBoolean("use375", false)
    /**
     * Sizes follow createMeasureSpec: a positive value is an exact size, -2 wraps content and -1
     * fills the screen. getInt returns 0 when the key is absent, which falls to the AT_MOST
     * branch.
     */
    private val bundleWidth = mBundle.getInt("width")
    private val bundleHeight = mBundle.getInt("height")
    private val isAutoHeight = mBundle.getBoolean("autoHeight")
    /**
     * autoHeight wins: when it is set, autoWidth is forced off whatever the bundle says.
     */
    private val isAutoWidth = if (isAutoHeight) false else mBundle.getBoolean("autoWidth")

    // track缓存区
    var mTraceModel: TraceRecord? = null
    var mTraceId = ""
    var mRuntimeTraceId = ""
    /**
     * hasTrace becomes true after the first traceInstructionEnd; hasSetData is raised by
     * setPageData and lowered by the next traceInstructionEnd, and together they choose which
     * stages are marked.
     */
    private var hasTrace = false
    private var hasSetData = false

    private var clickEvent: ((data: JSONObject) -> Unit)? = null
    private var jsEvent: ((data: JSONObject) -> Unit)? = null
    private var viewSizeEvent: ((newWidth: Float, newHeight: Float) -> Unit)? = null
    private var rootSizeChangeEvent: ((newWidth: Int, newHeight: Int) -> Unit)? = null
    private var currentPageGetter: (() -> Activity)? = null

    /**
     * reusedId counts onReused calls and is sent with each nSetPageData.
     */
    private var isReused = false
    private var reusedId = 0

    init {
        // Runs after the property initializers above, so pageName has already been read from the
        // bundle when it is passed to the native peer.
        mHybridData = initHybrid(surfaceId, pageName, mBundle.getString("params") ?: "")

        AppLogBridge.logErrorWithTag("列表测试", "surfaceView create")
    }

    /**
     * Last width and height specs seen by start or updateLayoutSpecs; used to skip identical
     * updates.
     */
    private var mLastWidthSpec = 0
    private var mLastHeightSpec = 0

    /**
     * Read once during construction, so later assignments to mContext in attachView do not change
     * it; start and updateLayoutSpecs read display metrics from it.
     */
    val context: Context = mContext

    /**
     * 创建 widthMeasureSpec/heightMeasureSpec
     * @param initSize   初始值，即外部 bundle 参数中的值，包含 -2：wrap_content ； -1：match_parent ； 实际大小；intrinsic。
     * @param screenSize 屏幕宽高
     * @param isAuto 是否 wrap_content
     * @return MeasureSpec
     */
    private fun createMeasureSpec(initSize: Int, screenSize: Int, isAuto: Boolean = false): Int {
        // isAuto overrides any bundle value with -2. Example: initSize 300 gives EXACTLY 300, -2
        // gives UNSPECIFIED with the screen size, -1 gives EXACTLY screen size, and 0 or -3 gives
        // AT_MOST screen size with a warning.
        val interceptInitSize = if (isAuto) -2 else initSize
        return when {
            // 1. 实际大小. point
            interceptInitSize > 0 -> {
                makeMeasureSpec(interceptInitSize, MeasureSpec.EXACTLY)
            }
            // 2. INTRINSIC 特殊情况. -2 Auto
            interceptInitSize == -2 -> {
                makeMeasureSpec(screenSize, MeasureSpec.UNSPECIFIED)
            }
            // 3. INTRINSIC 特殊情况. -1 Full
            interceptInitSize == -1 -> {
                makeMeasureSpec(screenSize, MeasureSpec.EXACTLY)
            }
            else -> {
                AppLogBridge.logWarning(
                    TAG, "Unexpected size value: $interceptInitSize, using AT_MOST mode"
                )
                makeMeasureSpec(screenSize, MeasureSpec.AT_MOST)
            }
        }
    }

    /**
     * Reports -2 for an auto axis, otherwise the raw bundle value.
     */
    val initWidth: Int
        get() = if (isAutoWidth) -2 else bundleWidth

    val initHeight: Int
        get() = if (isAutoHeight) -2 else bundleHeight

    val isCard: Boolean
        get() = (mBundle.getString("viewType") ?: "") == "card"

    /**
     * Treats any mode other than EXACTLY as content-sized.
     */
    private fun isAuto(spec: Int): Boolean {
        val mode = MeasureSpec.getMode(spec)
        // 检查是否为自动尺寸模式
        return mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST
    }

    override fun getView(): ViewGroup? = mSurfaceView.get()

    fun attach(host: HawkHostImpl?) {
        // Loops only while the swap fails and the reference reads back null. Once another host is
        // present, it throws under AbTestSettings.enabled or otherwise keeps the existing host.
        // Passing null succeeds while nothing is attached and leaves the surface detached.
        while (!mHawkHost.compareAndSet(null, host)) {
            if (mHawkHost.get() != null) {
                if (AbTestSettings.enabled) {
                    throw IllegalStateException("This surface is already attached to a host!")
                } else {
                    break
                }
            }
        }
    }

    fun attachView(view: HWSurfaceView) {
        // Same compare-and-set pattern as attach: the first view wins, and a second call either
        // throws or is ignored depending on AbTestSettings.enabled.
        while (!mSurfaceView.compareAndSet(null, view)) {
            if (mSurfaceView.get() != null) {
                if (AbTestSettings.enabled) {
                    throw IllegalStateException(
                        "Trying to call HawkRoot.attachView(), but the view is already attached."
                    )
                } else {
                    break
                }
            }
        }

        // Runs even when the new view was rejected, so mContext follows the latest view passed in.
        mContext = view.getContext()
    }

    fun clear() {
        // Posted to the main thread because it removes child views.
        MainThreadPoster.post {
            HawkSurface.clearSurfaceView(this)
        }
    }

    fun detach() {
        // Only clears the reference; host.surfaces and the host reference count are not changed
        // here.
        mHawkHost.set(null)
    }

    val childCount: Int
        get() {
            val surfaceView = getView()
            // Zero when no view is attached, which onReceivedTimeoutCheck also treats as an empty
            // screen.
            return if (surfaceView == null) 0 else surfaceView.childCount
        }

    val currentPage: Activity?
        get() = if (currentPageGetter == null) null else currentPageGetter!!.invoke()

    val hawkHost: HawkHostImpl?
        get() = mHawkHost.get()

    /**
     * Null while detached.
     */
    val uiManager: HawkUIManager?
        get() = if (hawkHost == null) null else hawkHost!!.hawkInstance
            .hawkUIManager

    val isAttached: Boolean
        get() = mHawkHost.get() != null

    val isRunning: Boolean
        get() = nIsRunning()

    fun invokeClickCallback(data: JSONObject) {
        if (clickEvent != null) {
            clickEvent!!.invoke(data)
        }
    }

    fun invokeJSEventCallback(data: JSONObject) {
        if (jsEvent != null) {
            jsEvent!!.invoke(data)
        }
    }

    override fun onExposure() {
        HawkAnalytics.markStage(21, mTraceId)
        nOnVisible()
    }

    /**
     * onHidden and onPause both map to nOnPause.
     */
    fun onHidden() {
        nOnPause()
    }

    override fun onPause() {
        nOnPause()
    }

    @Keep
    fun onReceivedError(type: Short, description: String) {
        // 错误收集
        HawkAnalytics.reportError(type, description, appKey)
        // Every error is reported; only types 2, 4, 7 and 8 also pass appKey to the registry
        // callback, when one is set.
        if (type == 2.toShort() || type == 4.toShort() || type == 7.toShort() || type == 8.toShort()) {
            HawkBundleRegistry.callback?.invoke(appKey)
        }
    }

    @Keep
    fun onReceivedTimeoutCheck(reusedId: Int) {
        // A surface with no child views, or no view at all, is reported as a white-screen event
        // carrying start and instruction trace info.
        if (childCount == 0) {
            val lunchParams = LinkedHashMap<String, String>()
            HawkAnalytics.fillAppStartInfo(mRuntimeTraceId, lunchParams)
            HawkAnalytics.fillInstructionInfo(mTraceId, lunchParams)
            EventTrackerHolder.tracker?.reportEvent("hawkAppWhiteScreen", lunchParams)
        }
    }

    override fun onResume() {
        nOnResume()
    }

    override fun onReused() {
        // 标记是复用的
        reusedId++
        isReused = true
        mTraceModel?.reused = true
        // Resets the reused trace record before the start is reported again.
        mTraceModel?.exposureMs = 0
        HawkAnalytics.markStage(8, mTraceId)
        HawkAnalytics.reportAppStart(this)
    }

    fun onRootSizeChanged(width: Int, height: Int) {
        if (rootSizeChangeEvent != null) {
            rootSizeChangeEvent!!.invoke(width, height)
        }
    }

    @Keep
    fun onSurfaceSize(width: Float, height: Float) {
        if (viewSizeEvent != null) {
            // The callback is re-read on the main thread, so if stop clears it before the post
            // runs, nothing is invoked.
            MainThreadPoster.post {
                viewSizeEvent?.invoke(
                    width, height
                )
            }
        }
    }

    fun performLazyRenderItem(
        containerId: Int, dataIndex: Int, oldItemHolder: HWListItemHolder?, mode: Int
    ) {
        nPerformLazyRenderItem(containerId, dataIndex, oldItemHolder, mode)
    }

    override fun setClickCallback(clickCallback: (data: JSONObject) -> Unit) {
        clickEvent = clickCallback
    }

    override fun setCurrentPageGetter(getter: () -> Activity) {
        currentPageGetter = getter
    }

    override fun setJSEventCallback(eventCallback: (data: JSONObject) -> Unit) {
        jsEvent = eventCallback
    }

    override fun setPageData(pageData: String) {
        HawkAnalytics.markStage(18, mTraceId)
        // hasSetData makes the next traceInstructionStart and traceInstructionEnd mark the
        // data-update stages instead of the first-render ones.
        nSetPageData(pageData, reusedId)
        hasSetData = true
    }

    override fun setRootSizeChanged(callback: (newWidth: Int, newHeight: Int) -> Unit) {
        rootSizeChangeEvent = callback
    }

    override fun setViewSizeCallback(callback: (width: Float, height: Float) -> Unit) {
        viewSizeEvent = callback
    }

    override fun start() {
        AppLogBridge.logInfo(TAG, "surfaceView start")

        // attachView must run first; without a view, start throws before any native call.
        if (mSurfaceView.get() == null) {
            throw IllegalStateException(
                "Trying to call HawkRoot.start(), but view is not created."
            )
        }

        // Gives native code this instance before the host starts it.
        nInstallSelf(this)

        val host = mHawkHost.get()
        // A missing host is fatal only under AbTestSettings.enabled; otherwise the surface starts
        // without host registration.
        if (host == null && AbTestSettings.enabled) {
            throw IllegalStateException(
                "Trying to call HawkRoot.start(), but host is not attached."
            )
        }
        if (host != null) {
            AppLogBridge.logInfo("f", "attachSurface(surfaceId = ${surfaceID})")
            // Adds under the list's own monitor, so the add is serialized with any other code that
            // synchronizes on host.surfaces.
            synchronized(host.surfaces) {
                host.surfaces.add(this)
            }
            val instance: HawkInstance = host.hawkInstance
            val refCount = host.refCount
            // Each started surface adds one reference to the host.
            refCount.incrementAndGet()
            AppLogBridge.logInfo("HawkHost", "引用计数+1 当前引用数：" + refCount.get())
            instance.startSurface(this)
        }

        // 初始化时，设置原生绘制所需要的宽和高
        val dm = context.getResources().getDisplayMetrics()
        // Cards use the bundle sizes; other views get AT_MOST screen size on both axes, which
        // means a minimum of 0 and the screen as maximum.
        if (isCard) {
            mLastWidthSpec = createMeasureSpec(bundleWidth, dm.widthPixels, isAutoWidth)
            mLastHeightSpec = createMeasureSpec(bundleHeight, dm.heightPixels, isAutoHeight)
        } else {
            mLastWidthSpec = makeMeasureSpec(dm.widthPixels, MeasureSpec.AT_MOST)
            mLastHeightSpec = makeMeasureSpec(dm.heightPixels, MeasureSpec.AT_MOST)
        }
        // Example: EXACTLY 300 gives min and max 300, AT_MOST 1080 gives 0 to 1080, and
        // UNSPECIFIED gives 0 to infinity.
        val maxWidth = maxSizeOf(mLastWidthSpec)
        val maxHeight = maxSizeOf(mLastHeightSpec)
        val minWidth = minSizeOf(mLastWidthSpec)
        val minHeight = minSizeOf(mLastHeightSpec)

        AppLogBridge.logInfo(
            TAG,
            "id: $surfaceID, start maxSize:$maxWidth $maxHeight, minSize:$minWidth $minHeight"
        )

        // The same scale is passed as both point and pixel factor; offsets start at zero and RTL
        // is off.
        val pointScaleFactor = pixelScale(context, use375)
        nSetLayoutConstraints(
            minWidth, minHeight, maxWidth, maxHeight, 0F, 0F, false,
            pointScaleFactor,
            pixelScale(context, use375),
            context.getResources().getDisplayMetrics().widthPixels
        )
        nStart()
    }


    fun stop() {
        // Native stop runs before the native peer is reset. The callbacks are dropped, so later
        // events reaching the invoke methods do nothing.
        nStop()

        mHybridData.resetNative()
        clickEvent = null
        jsEvent = null

        viewSizeEvent = null
        rootSizeChangeEvent = null
    }

    fun traceInstructionEnd(telemetryData: HashMap<String, String>) {
        // Data-update path: clears hasSetData and reports only for cards. First-render path: runs
        // only while hasTrace is false and reports only for non-cards. A call matching neither
        // path only logs.
        if (hasSetData) {
            hasSetData = false
            HawkAnalytics.markStage(20, mTraceId)
            if (isCard) {
                HawkAnalytics.fillAppStartInfo(mRuntimeTraceId, telemetryData)
                HawkAnalytics.fillInstructionInfo(mTraceId, telemetryData)
                EventTrackerHolder.tracker?.reportEvent("hawkApp", telemetryData)
            }
        } else if (!hasTrace) {
            HawkAnalytics.markStage(17, mTraceId)
            if (!isCard) {
                HawkAnalytics.fillAppStartInfo(mRuntimeTraceId, telemetryData)
                HawkAnalytics.fillInstructionInfo(mTraceId, telemetryData)
                EventTrackerHolder.tracker?.reportEvent("hawkApp", telemetryData)
            }
        }

        AppLogBridge.logInfo("卡片性能-", "完成测量和布局")
        hasTrace = true
    }

    fun traceInstructionStart() {

        // Mirrors traceInstructionEnd: a pending page-data update takes precedence over the
        // first-render stage.
        if (hasSetData) {
            HawkAnalytics.markStage(19, mTraceId)
        } else if (!hasTrace) {
            HawkAnalytics.markStage(16, mTraceId)
        }
    }


    override fun updateExtraData(extraData: String) {
        nUpdateExtraData(extraData)
    }

    /**
     * Synchronized so that concurrent updates compare and store the last specs as one step.
     */
    @Synchronized
    fun updateLayoutSpecs(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        offsetX: Int,
        offsetY: Int
    ) {
        // Nothing to do until attachView has run.
        val view = mSurfaceView.get() ?: return

        // 当上次传入的和这次相等，就不要再回调C++
        if (mLastWidthSpec == widthMeasureSpec && mLastHeightSpec == heightMeasureSpec) {
            AppLogBridge.logInfo(
                TAG, "宽、高 和上次相等，不再回调C++"
            )
            return
        }
        // Stored before the checks below, so a spec rejected by them still counts as the last spec
        // for the next comparison.
        mLastWidthSpec = widthMeasureSpec
        mLastHeightSpec = heightMeasureSpec
        val newWidth = MeasureSpec.getSize(widthMeasureSpec)
        val newHeight = MeasureSpec.getSize(heightMeasureSpec)

        val cacheWidth = view.cacheWidth
        val cacheHeight = view.cacheHeight

        AppLogBridge.logInfo(
            TAG,
            "newWidth * newHeight = ($newWidth * $newHeight) cacheWidth * cacheHeight = ($cacheWidth * $cacheHeight) "
        )

        // 当宽/高误差在1像素内时，认为相等，不再回调C++
        if (abs(cacheWidth - newWidth) <= 1 && abs(cacheHeight - newHeight) <= 1) {
            AppLogBridge.logInfo(TAG, "Warning 宽和高只相差1像素")
            return
        }

        // 当传入的 wrap_content，且容器尺寸和hawk 尺寸一致，不要重复回调C++
        if (isAuto(widthMeasureSpec) || isAuto(heightMeasureSpec) || isAutoWidth || isAutoHeight) {
            if (newHeight == cacheHeight && newWidth == cacheWidth) {
                AppLogBridge.logInfo(
                    TAG, "容器尺寸和hawk尺寸相同，不再回调C++"
                )
                return
            }
        }

        val maxWidth = maxSizeOf(mLastWidthSpec)
        val maxHeight = maxSizeOf(mLastHeightSpec)
        val minWidth = minSizeOf(mLastWidthSpec)
        val minHeight = minSizeOf(mLastHeightSpec)

        AppLogBridge.logInfo(
            TAG,
            "updateLayoutSpecs id:$surfaceID, maxSize:$maxWidth $maxHeight, minSize:$minWidth $minHeight"
        )

        val pointScaleFactor = pixelScale(context, use375)
        // Unlike start, the caller's offsets are passed through, converted to float.
        nSetLayoutConstraints(
            minWidth, minHeight, maxWidth, maxHeight, offsetX * 1.0f, offsetY * 1.0f, false,
            pointScaleFactor,
            pixelScale(context, use375),
            context.getResources().getDisplayMetrics().widthPixels
        )
    }

    // ---------------------------------------
    // JNI
    // ---------------------------------------
    private external fun initHybrid(
        surfaceId: Int, moduleName: String, reqParams: String
    ): HybridData

    private external fun nStart()

    private external fun nStop()

    private external fun nSetLayoutConstraints(
        minWidth: Float,
        minHeight: Float,
        maxWidth: Float,
        maxHeight: Float,
        offsetWidth: Float,
        offsetHeight: Float,
        isRTL: Boolean,
        pointScaleFactor: Float,
        pixelScaleFactor: Float,
        deviceWidth: Int
    )

    private external fun nInstallSelf(surface: HawkSurface)

    private external fun nPerformLazyRenderItem(
        listId: Int,
        index: Int,
        oldHolder: HWListItemHolder?,
        reuse: Int,
    )

    private external fun nSetPageData(
        data: String, id: Int
    )

    private external fun nUpdateExtraData(data: String)
    private external fun nIsRunning(): Boolean
    private external fun nOnVisible()
    private external fun nOnResume()
    private external fun nOnPause()

    companion object {

        private val TAG = HawkSurface::class.java.simpleName


        // UNSPECIFIED means unbounded, so the max is infinity; EXACTLY and AT_MOST cap it at the
        // spec size.
        private fun maxSizeOf(measureSpec: Int): Float {
            val lastSpecMode = MeasureSpec.getMode(measureSpec)
            val lastSpecSize = MeasureSpec.getSize(measureSpec)
            return if (lastSpecMode == MeasureSpec.UNSPECIFIED) {
                Float.POSITIVE_INFINITY
            } else {
                lastSpecSize.toFloat()
            }
        }

        // Only EXACTLY forces a minimum; other modes allow shrinking to 0.
        private fun minSizeOf(measureSpec: Int): Float {
            val lastSpecMode = MeasureSpec.getMode(measureSpec)
            val lastSpecSize = MeasureSpec.getSize(measureSpec)
            return if (MeasureSpec.EXACTLY == lastSpecMode) {
                lastSpecSize.toFloat()
            } else {
                0f
            }
        }

        private fun pixelScale(context: Context, use375: Boolean): Float {
            val displayMetrics = context.getResources().getDisplayMetrics()
            val pixelScaleFactor: Float = if (use375) {
                // Example: with use375, a 1080-pixel-wide screen gives 1080 / 375 = 2.88;
                // otherwise the display density is used.
                displayMetrics.widthPixels / 375f
            } else {
                displayMetrics.density
            }
            return pixelScaleFactor
        }

        private fun clearSurfaceView(surface: HawkSurface) {
            // Returns quietly when no view is attached.
            val sv: HWSurfaceView = surface.getView() as? HWSurfaceView ?: return
            sv.removeAllViews()
            // Resets the view id after its children are removed.
            sv.id = View.NO_ID
        }

        @JvmStatic
        fun getMaxSize(measureSpec: Int): Float {
            return maxSizeOf(measureSpec)
        }

        @JvmStatic
        fun getMinSize(measureSpec: Int): Float {
            return minSizeOf(measureSpec)
        }
    }
}
