/*
 * Hosts a React Native mini page inside a Fragment. Each lifecycle override goes through
 * MiniReactFragment_boostWeave, which calls a companion perform* method, which reaches Fragment's
 * own implementation through a private superOn* helper. onAttach must run first: it sets the host
 * activity, the launch options and the timing marks. performOnCreate then picks a delegate,
 * registers the fragment in MiniEnvironment.registry by session id and installs the built-in event
 * handlers; onDestroy removes the registry entry. Key, permission, result and intent calls go to
 * the delegate when there is one. Page callbacks report timings and errors through MiniReporter,
 * and NewMiniReactFragment subclasses skip most of this setup.
 */
package com.torveria.duapp.modules.rn.mini

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import com.melnetec.seller.R
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.Dynamic
import com.facebook.react.bridge.NativeModuleCallExceptionHandler
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.devsupport.StackTraceHelper
import com.facebook.react.modules.core.PermissionListener
import com.facebook.react.util.ReactEventRecorder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.rn.BundleSource
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.models.EMPTY_MINI_KEY
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniLaunchOptions
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.rn.modules.event.EventHandler
import com.torveria.duapp.modules.rn.modules.event.EventModuleRegistry
import com.torveria.duapp.modules.rn.modules.event.MiniEventHandler
import com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactFragment
import com.torveria.duapp.modules.rn.utils.FatalErrorDialogRunnable
import com.torveria.duapp.modules.rn.utils.FileUtils
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniReporter
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil
import com.torveria.duapp.modules.rn.utils.ReactUtils
import com.torveria.duapp.modules.rn.utils.DragTouchListener
import com.torveria.duapp.modules.rn.utils.TimeRecorder
import app.mini.MiniPageListener
import java.io.File

open class MiniReactFragment : Fragment(), MiniEventHandler, EventModuleRegistry, NativeModuleCallExceptionHandler,
    MiniPageListener {

    companion object {
        /**
         * Passed as the default to getIntOrDefault for navigateBack's "delta", which is only
         * logged.
         */
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun performOnCreate(fragment: MiniReactFragment, savedInstanceState: Bundle?) {
            fragment.superOnCreate(savedInstanceState)
            if (fragment is NewMiniReactFragment) {
                return
            }

            MiniReporter.report(
                11, fragment.launchOptions,
                "rn_page_create",
                "rn_is_fragment" to "true"
            )

            MiniLog.debug("MiniReactFragment", "onCreate ${fragment.launchOptions}")
            // An empty mini key gives a null delegate, so every forwarding method below does
            // nothing or returns false. A non-develop launch with basePreloadAllowed gets
            // MiniReactDelegateV2. Any other launch gets MiniReactDelegate, which also takes
            // mainModuleName and isolate.
            fragment.delegate = if (fragment.launchOptions.miniKey != EMPTY_MINI_KEY) {
                if (!fragment.launchOptions.isDevelop && MiniReactInstanceHelper.basePreloadAllowed) {
                    MiniReactDelegateV2(
                        fragment.hostActivity,
                        fragment,
                        fragment.launchOptions.miniKey,
                        fragment.launchOptions.rnSessionID,
                        fragment.launchOptions.isDevelop
                    ).apply {
                        // Replaces launchOptions with a copy that holds the delegate's miniKey and
                        // the provider's hitBasePreload and isSplit flags, so later reports and
                        // bundle file paths use these values.
                        fragment.launchOptions =
                            fragment.launchOptions.copy(
                                miniKey = this.miniKey,
                                hitBasePreload = instanceProvider.hitBasePreload,
                                isSplit = instanceProvider.isSplit
                            )
                    }
                } else {
                    MiniReactDelegate(
                        fragment.hostActivity,
                        fragment,
                        fragment.launchOptions.miniKey,
                        fragment.launchOptions.rnSessionID,
                        fragment.launchOptions.isDevelop,
                        fragment.launchOptions.mainModuleName,
                        fragment.launchOptions.isolate
                    )
                }
            } else {
                null
            }
            // The exception handler is set before onCreate, so the delegate already has it when its own
            // onCreate runs.
            fragment.delegate?.setExceptionHandler(fragment)
            fragment.delegate?.onCreate(savedInstanceState)

            // Keyed by rnSessionID; onDestroy removes the same key.
            MiniEnvironment.registry.put(fragment.launchOptions.rnSessionID, fragment)
            val pendingItems = MiniEnvironment.pendingItems
            // Each pending item registers against this fragment before the built-in handlers are
            // added. A pending registration under "close", "navigateTo", "sendEventToPageOpener",
            // "navigateBack" or "reload" is therefore replaced by the built-in handler.
            for (item in pendingItems) {
                item.register(fragment)
            }

            // The activity argument is the fragment's current activity from dispatchEvent, which
            // is null once the fragment is detached; then nothing is finished.
            fragment.registerInnerHandler("close") { activity, _, _ ->
                if (activity != null) {
                    ActivityAop.onPreFinish(
                        activity,
                        "com.torveria.duapp.modules.rn.mini.MiniReactFragment\$registerInnerHandler\$1", "invoke"
                    )
                    activity.finish()
                }
            }
            // Needs map data with a non-null "pageId". The page opens with isReplace = true under
            // this fragment's session id, and its page comes from params.page. For example,
            // {pageId: "a", transType: "redirect", params: {page: "p"}} opens "a" at page "p" and
            // then finishes the current activity. Any other transType leaves the current activity
            // open.
            fragment.registerInnerHandler("navigateTo") { activity, data, _ ->
                if (data != null && data.type == ReadableType.Map && activity != null) {
                    val map = data.asMap()
                    val pageId = ReactUtils.getStringSafe(map, "pageId")
                    if (pageId != null) {
                        val transType = ReactUtils.getStringSafe(map, "transType")
                        val params = ReactUtils.getMapSafe(map, "params")

                        MiniApi.open(
                            activity, MiniOption(
                                miniId = pageId,
                                page = params?.let { ReactUtils.getStringSafe(it, "page") },
                                params = params?.let { Arguments.toBundle(it) },
                                rnSessionID = fragment.launchOptions.rnSessionID,
                                isReplace = true
                            )
                        )

                        if ("redirect" == transType) {
                            ActivityAop.onPreFinish(
                                activity,
                                "com.torveria.duapp.modules.rn.mini.MiniReactFragment\$registerInnerHandler\$2",
                                "invoke"
                            )
                            activity.finish()
                        }
                        MiniLog.debug(
                            "MiniReactFragment",
                            "handleEvent pageId:$pageId, transType:$transType, params:$params"
                        )
                    }
                }
            }
            // Sends "eventByPageOpened" with the given eventName and data to the delegate stored
            // in MiniEnvironment.delegates under this page's sourceUuid. A null sourceUuid only
            // logs an error, and a uuid with no stored delegate does nothing.
            fragment.registerInnerHandler("sendEventToPageOpener") { _, data, _ ->
                if (data != null && data.type == ReadableType.Map) {
                    val map = data.asMap()
                    val eventName = ReactUtils.getStringSafe(map, "eventName")
                    if (eventName != null) {
                        val dataMap = ReactUtils.getMapSafe(map, "data")
                        val uuid = fragment.launchOptions.sourceUuid
                        if (uuid == null) {
                            MiniLog.error("MiniReactFragment", "handleEvent sourceUuid:  is null")
                        } else {
                            MiniLog.debug(
                                "MiniReactFragment",
                                "sendEventToPageOpener eventName:$eventName, data:${dataMap?.javaClass}, uuid:$uuid"
                            )
                            val sourceMap = ReactUtils.buildWritableMap(
                                "eventName" to eventName,
                                "data" to dataMap
                            )
                            MiniEnvironment.delegates[uuid]?.let { MiniReactDelegate.sendViewEvent(it, "eventByPageOpened", sourceMap) }
                        }
                    }
                }
            }
            // The activity is finished whatever the delta is; delta (default DEFAULT_INDEX) is
            // only logged, and only when the data is a map.
            fragment.registerInnerHandler("navigateBack") { activity, data, _ ->
                if (activity != null) {
                    ActivityAop.onPreFinish(
                        activity,
                        "com.torveria.duapp.modules.rn.mini.MiniReactFragment\$registerInnerHandler\$4", "invoke"
                    )
                    activity.finish()
                }
                if (data != null && data.type == ReadableType.Map) {
                    MiniLog.debug(
                        "MiniReactFragment",
                        "navigateBack delta:${ReactUtils.getIntOrDefault(DEFAULT_INDEX, "delta", data.asMap())}"
                    )
                }
            }
            // Hands the current mini key to the page observer; with no observer this does nothing.
            fragment.registerInnerHandler("reload") { _, _, _ ->
                fragment.pageListener?.onMiniKey(fragment.launchOptions.miniKey)
            }
        }

        @JvmStatic
        fun performOnStart(fragment: MiniReactFragment) {
            fragment.superOnStart()
        }

        @JvmStatic
        fun performOnResume(fragment: MiniReactFragment) {
            fragment.superOnResume()
        }

        @JvmStatic
        fun performOnViewCreated(fragment: MiniReactFragment, view: View, savedInstanceState: Bundle?) {
            fragment.superOnViewCreated(view, savedInstanceState)
        }
    }

    /**
     * performOnCreate leaves this null for an empty mini key, and for NewMiniReactFragment it
     * never sets it.
     */
    @JvmField
    var delegate: MiniReactDelegate2? = null
    /**
     * Both lateinit fields are set in onAttach; reading either one before attach throws.
     */
    lateinit var hostActivity: Activity
    lateinit var launchOptions: MiniLaunchOptions
    /**
     * onAttach fills this from launchOptions.rnSessionID only when it is null or empty, so a value
     * set earlier is kept.
     */
    @JvmField
    var sessionId: String? = null
    @JvmField
    var rootView: ReactRootView? = null
    /**
     * Set in onAttach from the activity, then overwritten by the parent fragment when that is also
     * a MiniKeyObserver, so the parent fragment takes precedence.
     */
    @JvmField
    var pageListener: MiniKeyObserver? = null
    /**
     * One handler per event name: a later registration under the same name replaces the earlier
     * one.
     */
    @JvmField
    val eventHandlers = ArrayMap<String, EventHandler>()
    /**
     * elapsedRealtime at attach; the base for totalTime, loadTime and firstFrameTime.
     * attachTimeMillis is the wall-clock time of the same moment and is sent as "entryTime".
     */
    @JvmField
    var attachTime = 0L
    /**
     * Stays 0 until onLoadFailed records the render start.
     */
    @JvmField
    var renderStartTime = 0L
    @JvmField
    var firstFrameTime = 0L
    /**
     * Reset in onAttach and set in onReload; the timeout task stops polling once it is true.
     */
    @JvmField
    var firstFrameReceived = false
    @JvmField
    var attachTimeMillis = 0L

    // Checks once a second until the first frame arrives; reports a timeout after 12 retries.
    @JvmField
    val renderTimeoutTask: Runnable = object : Runnable {
        // Kept across runs of this fragment's task and never reset. The first run sees 0 and
        // reschedules at 1 through 11; the thirteenth run, about 12 seconds after the first, sees
        // 12 and reports.
        private var retryCount = 0
        override fun run() {
            // These two early returns end polling without rescheduling and without a report, so
            // the task repeats only while the runtime is initialized and the bundle is ready.
            if (!MiniReactInstanceHelper.miniInitialized) {
                return
            }
            if (!MiniFileUtils.isBundleReadyForUse(launchOptions.miniKey)) {
                return
            }
            // The timeout check comes before the first-frame check, so a frame that arrives only
            // on the final run is still reported as a timeout.
            if (retryCount >= 12) {
                MiniReporter.report(
                    6, launchOptions,
                    "rn_page_render_fail",
                    "error" to "Timeout",
                    "rn_is_fragment" to "true"
                )
                return
            }

            if (firstFrameReceived) {
                MiniLog.debug("MiniReactFragment", "Current render operation is successful.")
                return
            }

            retryCount++

            UiThreadUtil.runOnUiThread(this, 1000)
        }
    }

    /**
     * The weave object times this call and runs performOnCreate; onCreateView, onStart, onResume
     * and onViewCreated follow the same routing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MiniReactFragment_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return MiniReactFragment_boostWeave.FragmentMethodWeaver_onCreateView(
            this, inflater, container, savedInstanceState
        )
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onStart() {
        MiniReactFragment_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        // Tracking runs after the routed resume so that it sees the resumed state.
        MiniReactFragment_boostWeave.FragmentMethodWeaver_onResume(this)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MiniReactFragment_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Private bridges to Fragment's implementations, used only by the companion perform* methods.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onBack() {
        // Starts the "MiniContentAppeared" timer, which onReload stops.
        TimeRecorder.start("MiniContentAppeared")
    }

    override fun onPageReady() {
        MiniReporter.report(
            12,
            launchOptions, "rn_bridge_destory", "rn_is_fragment" to "true"
        )
        // Failures while building or sending this log are swallowed, so reporting never throws out
        // of the callback.
        try {
            MiniReporter.reportLog(
                12,
                launchOptions, "rn_onreactrootviewdestroy",
                "rn_first_frame_received" to firstFrameReceived.toString(),
                "stacktrace" to MiniReporter.getStackTrace(),
            )
        } catch (e: Throwable) {
        }
    }

    override fun registerEventHandler(event: String, handler: EventHandler) {
        eventHandlers[event] = handler
    }

    override fun dispatchEvent(event: String, data: Dynamic?, callback: Callback?) {
        // The fragment's activity is passed as it stands and may be null. An unknown event only
        // logs a warning; its callback is never invoked.
        eventHandlers[event]?.handleEvent(activity, data, callback) ?:
            MiniLog.warn("MiniReactFragment", "can not find event=$event, ")
    }

    override fun onReload() {
        // Marks the first frame, which also ends the timeout polling. Example: attachTime 1000,
        // renderStartTime 1300 and now 2000 give totalTime 1000, loadTime 300 and renderTime 700.
        TimeRecorder.stop("MiniContentAppeared")
        firstFrameReceived = true
        this.firstFrameTime = SystemClock.elapsedRealtime() - attachTime
        val loadTime = renderStartTime - attachTime
        val renderTime = SystemClock.elapsedRealtime() - renderStartTime
        // Bundles from LocalCache or BuildInPkg count as "local"; every other source counts as
        // "network".
        val bundleFrom = when (launchOptions.bundleSource) {
            BundleSource.LocalCache, BundleSource.BuildInPkg -> "local"
            else -> "network"
        }

        MiniReporter.report(
            3, launchOptions, "rn_page_render_success",
            "totalTime" to firstFrameTime.toString(),
            "loadTime" to loadTime.toString(),
            "renderTime" to renderTime.toString(),
            "rn_is_fragment" to "true",
            "rnUsageCount" to (rootView?.reactInstanceManager?.instanceUsageCount ?: 0).toString(),
            "bundleFrom" to bundleFrom
        )

        pageListener?.reset()
        // Writes the current wall-clock time to "used_last_time" through MiniThreadUtil.execute2.
        // Buz keys use the buz version directory and other keys use the plain version directory.
        MiniThreadUtil.execute2 {
            FileUtils.writeText(
                File(
                    if (launchOptions.miniKey.isBuz) {
                        FileUtils.joinPath(
                            MiniFileUtils.getBuzVersionDir(launchOptions.miniKey),
                            "used_last_time"
                        )
                    } else {
                        FileUtils.joinPath(
                            MiniFileUtils.getVersionDir(launchOptions.miniKey),
                            "used_last_time"
                        )
                    }
                ), System.currentTimeMillis().toString()
            )
        }
    }

    override fun onTitleChanged(content: String) {
        // Uses the same timing math as onReload, but totalTime is measured now. firstFrameTime is
        // still 0 if onReload has not run.
        val totalTime = SystemClock.elapsedRealtime() - attachTime
        val loadTime = renderStartTime - attachTime
        val renderTime = SystemClock.elapsedRealtime() - renderStartTime

        MiniReporter.report(
            9, launchOptions,
            "rn_page_large_content",
            "totalTime" to totalTime.toString(),
            "loadTime" to loadTime.toString(),
            "renderTime" to renderTime.toString(),
            "rn_time_first_frame" to firstFrameTime.toString(),
            "rn_lcp_scan_text" to content,
            "rn_is_fragment" to "true",
            "rnUsageCount" to (rootView?.reactInstanceManager?.instanceUsageCount ?: 0).toString()
        )
    }

    override fun onLoadFailed() {
        // Records the render start that loadTime and renderTime are measured from in onReload and
        // onTitleChanged.
        renderStartTime = SystemClock.elapsedRealtime()
        val miniConfig =
            MiniEnvironment.getConfigFor(MiniInfoModel(miniId = launchOptions.miniKey.miniId))

        MiniReporter.report(
            7, launchOptions,
            "rn_page_render_start",
            "rn_is_fragment" to "true",
            "rn_bundleType" to RaltaVexTracker.isRunningState(miniConfig.getBundleType()).toString()
        )
    }

    override fun handleException(e: Exception) {
        if (view != null) {
            if (!hostActivity.isDestroyed) {
                hostActivity.isFinishing
            }
        }
        // Reports the exception with this page's launch options and the fragment itself.
        MiniEnvironment.reportException(launchOptions, e, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Without a delegate the result is dropped.
        if (delegate != null) {
            delegate!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // NewMiniReactFragment keeps Fragment's attach only, so none of the fields below are set
        // for it.
        if (this is NewMiniReactFragment) {
            return
        }
        firstFrameReceived = false
        attachTimeMillis = System.currentTimeMillis()
        attachTime = SystemClock.elapsedRealtime()

        // Throws ClassCastException when the host context is not an Activity.
        hostActivity = context as Activity
        if (context is MiniKeyObserver) {
            pageListener = context
        }
        if (parentFragment is MiniKeyObserver) {
            pageListener = parentFragment as MiniKeyObserver
        }
        val arguments = arguments
        // Missing arguments or a missing "ARG_KEY_MINI_OPTION" entry fall back to default
        // MiniLaunchOptions.
        launchOptions = arguments?.getParcelable<MiniLaunchOptions>("ARG_KEY_MINI_OPTION")
            ?: MiniLaunchOptions()
        // An empty session id is replaced with a fresh one in place, before sessionId copies it
        // below.
        if (launchOptions.rnSessionID.isEmpty()) {
            launchOptions.rnSessionID =
                MiniEnvironment.nextSessionId()
        }
        if (sessionId == null || sessionId!!.isEmpty()) {
            sessionId = launchOptions.rnSessionID
        }
    }

    open fun onBackPressed(): Boolean {
        if (delegate != null) {
            // The result is the delegate's readiness; without a delegate it is false.
            return delegate!!.isDelegateReady()
        }
        return false
    }

    override fun onDestroy() {
        if (this is NewMiniReactFragment) {
            return super.onDestroy()
        }
        // Cancels any pending timeout check and stops the event recorder before the fragment
        // leaves the registry. The destroy reports are sent after Fragment.onDestroy.
        UiThreadUtil.removeCallbacks(renderTimeoutTask)

        ReactEventRecorder.get().stop()

        MiniLog.debug("MiniReactFragment", "onDestroy")
        MiniEnvironment.registry.remove(launchOptions.rnSessionID)

        super.onDestroy()

        MiniReporter.report(
            13, launchOptions, "rn_page_destory",
            "rn_is_fragment" to "true"
        )
        try {
            MiniReporter.reportLog(
                13,
                launchOptions, "rn_ondestroy",
                "rn_first_frame_received" to firstFrameReceived.toString(),
                "stacktrace" to MiniReporter.getStackTrace(),
            )
        } catch (e: Throwable) {
        }
    }

    open fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // This and the other key and intent methods return the delegate's answer, or false when
        // there is no delegate.
        return if (delegate != null) delegate!!.onKeyUp(keyCode, event) else false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (delegate != null) {
            delegate!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    open fun requestPermissions(permissions: Array<out String>, requestCode: Int, listener: PermissionListener) {
        if (delegate != null) {
            delegate!!.requestPermissions(permissions, requestCode, listener)
        }
    }

    override fun onRefresh() {
        val current = delegate
        // Copies the V2 provider's current isSplit into launchOptions before reporting, so the
        // launch-success report carries the current value.
        if (current is MiniReactDelegateV2) {
            val newOptions = launchOptions.isSplit != current.instanceProvider.isSplit
            if (newOptions) {
                launchOptions = launchOptions.copy(
                    isSplit = current.instanceProvider.isSplit,
                )
            }
        }

        MiniReporter.report(
            7, launchOptions,
            "rn_bridge_launch_success",
            "rn_is_fragment" to "true"
        )
    }

    open fun getSessionId(): String {
        // While sessionId is null, each call returns a new id from nextSessionId and stores none
        // of them.
        return if (sessionId == null)
            MiniEnvironment.nextSessionId() else sessionId!!
    }

    /**
     * Adds a draggable DEBUG button to the given root.
     */
    fun inflateDebugInfoView(root: ViewGroup, parameters: Bundle) {
        val contextThemeWrapper: Context = ContextThemeWrapper(
            root.getContext(), R.style.Widget_MaterialComponents_Button
        )
        val fab = ExtendedFloatingActionButton(contextThemeWrapper)

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Width, height and end margin are in pixels: a 200 by 200 button, 50 from the end edge
        // and centred vertically.
        params.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        params.width = 200
        params.height = 200
        params.setMarginEnd(50)

        root.addView(fab, params)

        fab.text = "DEBUG"
        fab.textAlignment = View.TEXT_ALIGNMENT_CENTER
        fab.setPadding(0, 0, 0, 0)
        val appContext = root.getContext().getApplicationContext()

        val dragTouchListener = DragTouchListener()
        // The scaled touch slop for this device is handed to the DragTouchListener; a click opens
        // MiniDebugInfoClickListener with the given parameters.
        dragTouchListener.touchSlop =
            ViewConfiguration.get(appContext).getScaledTouchSlop()
        fab.setOnTouchListener(dragTouchListener)
        fab.setOnClickListener(MiniDebugInfoClickListener(this, parameters, root))
    }

    open fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (delegate != null) delegate!!.onKeyDown(keyCode, event) else false
    }

    override fun onShare(title: String, stackTrace: String, content: String, isFatal: Boolean) {
        // Every JS error is sent with its fatal or soft type and the current lifecycle state.
        MiniReporter.send(
            MiniReporter.buildEvent(
                10, launchOptions,
                "rn_page_jserror",
                "exceptionType" to if (isFatal) "JSFatal" else "JSSoft",
                "exceptionMessage" to title,
                "stacktrace" to stackTrace,
                "extra" to content,
                "rn_lifecycle_state" to lifecycle.currentState.toString()
            )
        )
        // Uses a non-short-circuit or, so both flags are read. The error dialog is posted to the
        // UI thread only while an activity is attached.
        if (MiniApi.isDebug() or MiniApi.config.debug) {
            val fragmentActivity = activity
            val stackFrames = StackTraceHelper.convertJsStackTrace(stackTrace)
            if (fragmentActivity != null) {
                UiThreadUtil.runOnUiThread(FatalErrorDialogRunnable(isFatal, fragmentActivity, stackFrames))
            }
        }
    }

    open fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        return if (delegate != null) delegate!!.onKeyLongPress(keyCode, event) else false
    }

    open fun onNewIntent(intent: Intent): Boolean {
        return if (delegate != null) delegate!!.onNewIntent(intent) else false
    }

    fun registerInnerHandler(event: String, callback: (Activity?, Dynamic?, Callback?) -> Unit) {
        // Wraps the lambda in a FunctionEventHandler and stores it like registerEventHandler does,
        // replacing any handler of the same name.
        val handler = FunctionEventHandler(callback)
        eventHandlers[event] = handler
    }

    /**
     * Adapts a plain lambda to EventHandler by passing all three arguments straight through.
     */
    class FunctionEventHandler(private val function: (Activity?, Dynamic?, Callback?) -> Unit) : EventHandler {
        override fun handleEvent(activity: Activity?, data: Dynamic?, callback: Callback?) {
            function(activity, data, callback)
        }
    }
}
