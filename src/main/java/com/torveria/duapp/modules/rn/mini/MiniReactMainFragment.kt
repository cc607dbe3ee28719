/*
 * Hosts a React Native mini-program screen as a fragment. It reads a MiniOption from its arguments
 * and shows a loading view. It then picks the bundle source (preload, local cache, built-in
 * package or download) and attaches one child MiniReactFragment into the main container. Loading
 * runs through loadBundleSource or loadMiniJsBundle, which hand a LoadBundleCallback to
 * MiniUpdateTaskAirforce; that callback reports the outcome and either calls
 * prepareAttachReactFragment or shows the failure state. The bundleSource field is shared state
 * that buildLaunchOptions copies, so each report carries whichever source was set before it was
 * built.
 */
package com.torveria.duapp.modules.rn.mini

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import builtin.BuiltInBundleRegistry
import com.melnetec.seller.R
import com.facebook.react.util.ReactEventRecorder
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.torveria.duapp.modules.rn.BundleSource
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.MiniConstants
import com.torveria.duapp.modules.rn.models.EMPTY_MINI_KEY
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.models.MiniLaunchOptions
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleListModel
import com.torveria.duapp.modules.rn.utils.MiniError
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniPreloadRegistry
import com.torveria.duapp.modules.rn.utils.MiniReadinessChecker
import com.torveria.duapp.modules.rn.utils.MiniReporter
import com.torveria.duapp.modules.rn.utils.MiniSilentUpdateCallback
import com.torveria.duapp.modules.rn.utils.MiniThreadUtil
import com.torveria.duapp.modules.rn.utils.MiniUpdateStateUtil
import com.torveria.duapp.modules.rn.utils.MiniUpdateTaskAirforce
import com.torveria.duapp.modules.rn.utils.ReactUtils
import com.torveria.duapp.modules.rn.widgets.MiniLoadState
import rn.loading.MiniLoadingManager
import mini.loading.MiniLoadStateView
import app.mini.MiniErrorListener
import boost.UIComponentDispatcher

/**
 * Container fragment whose content is the loading view plus at most one child MiniReactFragment,
 * tagged "tag_react_fragment" inside R.id.mainContainer. onMiniKey and reset are its
 * MiniKeyObserver entry points.
 */
open class MiniReactMainFragment : Fragment(), MiniKeyObserver {

    /**
     * Launch settings, replaced in onCreate by the "mini_options" argument when one is present;
     * otherwise the miniId stays empty. Every key lookup and every launch option built later reads
     * this field.
     */
    var miniOption: MiniOption = MiniOption("")

    /**
     * Currently attached child. Only prepareAttachReactFragment sets it, and refreshBundle clears
     * it. It is kept so the next attach can remove the old child in the same transaction, and so
     * its session id and activity results stay reachable.
     */
    @JvmField
    internal var reactFragment: MiniReactFragment? = null

    /**
     * Last callback given to MiniUpdateTaskAirforce. loadMiniJsBundle passes it to
     * removeUpdateListener before it stores a replacement; on the first call it is still null.
     */
    private var updateCallback: LoadBundleCallback? = null

    /**
     * Starts as UrlLoad and is switched to Preload, LocalCache, BuildInPkg or Download along the
     * load paths. Reports built before a switch keep the older value.
     */
    private var bundleSource: BundleSource = BundleSource.UrlLoad

    /**
     * Loading view from the configured factory, set only when debug is off and the container
     * exists. When it is null, the show methods do nothing in non-debug mode.
     */
    private var loadStateListener: MiniLoadStateView? = null

    /**
     * The mainContainer from the inflated layout. It is set in onCreateView, and setUpContent
     * needs it to add the loading view.
     */
    private var containerView: FrameLayout? = null
    /**
     * Loading manager used instead of loadStateListener; it is created only when
     * MiniApi.config.debug is on.
     */
    private var rootViewHelper: MiniLoadingManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Wall-clock bounds around the method body. The same start/end pattern is repeated in
        // onCreateView, onViewCreated, onStart and onResume.
        val startMs = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Missing arguments or a missing "mini_options" parcelable leave the default MiniOption in
        // place.
        var miniOptionB: MiniOption? = null
        if (bundle != null) {
            miniOptionB = bundle.getParcelable<MiniOption>("mini_options")
        }
        if (miniOptionB != null) {
            miniOption = miniOptionB
        }
        // Set before the open report, so buildLaunchOptions already sees the fragment flag.
        miniOption.isFragment = true
        // Open event. buildLaunchOptions(null) derives the key from the current bundle state for
        // miniOption.miniId, and bundleSource is still UrlLoad at this point.
        MiniReporter.report(
            22,
            buildLaunchOptions(null),
            "rn_open_container"
        )
        val endMs = System.currentTimeMillis()
        // lifecycle timing, only reported for this exact class
        if (javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactMainFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(this, startMs, endMs)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val startMs = System.currentTimeMillis()
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.du_mini_detail_fragment_layout, container, false)
        containerView = view.findViewById(R.id.mainContainer)
        val endMs = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactMainFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(this, startMs, endMs)
        }
        return view;
    }


    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setUpContent runs here because containerView was stored in onCreateView; the tracking
        // helper is called only after the timing has been dispatched.
        val startMs = System.currentTimeMillis()
        super.onViewCreated(view, savedInstanceState)
        setUpContent()
        val endMs = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactMainFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(this, startMs, endMs)
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Fixed decision order: drop the restored child, build the loading UI, then take the first
     * matching path. The paths are develop preload, stored test id, registered preload, and
     * finally loadBundleSource.
     */
    private fun setUpContent() {
        // drop a react fragment restored from saved state
        val oldFragment = childFragmentManager.findFragmentByTag("tag_react_fragment")
        // executePendingTransactions applies the removal immediately, so a later add under the
        // same tag cannot end up next to the restored copy.
        if (oldFragment != null) {
            childFragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
            MiniLog.verbose(TAG, "remove saved Fragment!")
        }

        // With no container, no loading UI is created, and the later show calls have no target.
        val container = containerView
        if (container != null) {
            if (MiniApi.config.debug) {
                // Retry goes back to loadBundleSource, so the local-readiness checks run again
                // instead of the previous request being repeated.
                val callback = {
                    loadBundleSource()
                    Unit
                }

                rootViewHelper = MiniLoadingManager(
                    false,
                    requireContext(),
                    container,
                    miniOption,
                    {

                    },
                    callback,
                    "",
                    false)
                rootViewHelper?.createLoadingView()
            } else {
                //创建loading
                val loadingView = MiniApi.config.loadingViewFactory.createLoadingView(
                    requireContext(),
                    container,
                    miniOption
                )
                container.addView(loadingView)
                // Retry from the failure state restarts the whole source decision, the same as in
                // debug mode.
                loadingView.setOnRetryListener {
                    loadBundleSource()
                }
                loadStateListener = loadingView
            }
        }
        // In develop preload mode, the child is attached without any bundle check. The debug host
        // is set only when an ip was supplied, and it is paired with miniOption.port.
        if (MiniApi.config.preload && MiniApi.isDevelop()) {
            prepareAttachReactFragment()
            miniOption.ip?.also {
                MiniApi.setDebugHost(it, miniOption.port)
            }
            return
        }
        if (MiniApi.config.preload) {
            val miniStorage = MiniEnvironment.getMiniStorage()
            val testId = miniStorage.getString(MiniConstants.buildTestIdKey(miniOption.miniId), "")
            // A stored test id for this miniId takes over only when the package mode is not
            // "release". The local package is deleted and a non-forced check runs with that test
            // id, so a failure goes through the network branch of LoadBundleCallback.onError.
            if (!testId.isNullOrEmpty() && MiniApi.getPackageMode() != "release") {
                Toast.makeText(
                    activity,
                    miniOption.miniId + " testid: " + MiniEnvironment.getMiniStorage()
                        .getString(MiniConstants.buildTestIdKey(miniOption.miniId), ""), Toast.LENGTH_SHORT
                ).show()
                val newVer = MiniEnvironment.buildMiniKeyFromBundleState(
                    MiniInfoModel(
                        miniOption.miniId
                    )
                )

                //debug 直接删除
                MiniFileUtils.deleteJsBundlePackage(newVer)
                loadMiniJsBundle(
                    newVer, false, MiniError.IllegalLocalBundle, false,
                    null, MiniEnvironment.getMiniStorage()
                        .getString(MiniConstants.buildTestIdKey(miniOption.miniId), "")
                )
                return
            }
        }

        // 检查是否预加载了？是加载预加载的，否加载本地或者下载
        if (MiniPreloadRegistry.entries.contains(miniOption.miniId)) {
            showLoading()
            val start = SystemClock.elapsedRealtime()
            ReactEventRecorder.get().start(Bundle().apply {
                putParcelable("MiniLaunchOptions", buildLaunchOptions(null))
            })
            bundleSource = BundleSource.Preload;
            prepareAttachReactFragment()
        } else {
            loadBundleSource()
        }
    }

    /**
     * The attach happens inside the hostDelegate listener, so it waits for the host's answer. A
     * false answer shows InterceptError instead. A missing activity stops the attach before the
     * listener is even registered.
     */
    private fun prepareAttachReactFragment() {
        if (activity == null) return
        // 检查权限
        MiniEnvironment.hostDelegate
            .registerListener { granted ->
                if (granted) {
                    // The answer can arrive after the fragment has left the screen, so the
                    // lifecycle state is checked again before any transaction.
                    if (activity == null || activity!!.isDestroyed || activity!!.isFinishing
                        || isDetached || isRemoving
                    ) {
                        return@registerListener
                    }
                    // The key is rebuilt from the bundle state at attach time, so the version
                    // produced by the preceding load is the one that opens and is recorded below.
                    val newVer = MiniEnvironment.buildMiniKeyFromBundleState(MiniInfoModel(miniOption.miniId))
                    val openOption = buildLaunchOptions(newVer)
                    val rnFragment = MiniReactFragment()
                    rnFragment.arguments = Bundle().apply {
                        putParcelable("ARG_KEY_MINI_OPTION", openOption)
                    }
                    val transaction = childFragmentManager.beginTransaction()
                    // Removing the previous child in the same transaction as the add keeps a
                    // single child under the tag.
                    if (reactFragment != null) {
                        transaction.remove(reactFragment!!)
                    }
                    // commitAllowingStateLoss avoids the exception a plain commit throws after
                    // state is saved. Unlike the removals in setUpContent and refreshBundle, this
                    // add is not forced through executePendingTransactions.
                    transaction
                        .add(R.id.mainContainer, rnFragment, "tag_react_fragment")
                        .commitAllowingStateLoss()
                    reactFragment = rnFragment
                    val end = SystemClock.elapsedRealtime()
                    // The attached version is recorded per miniId in
                    // MiniUpdateStateUtil.snapshotVersions.
                    MiniUpdateStateUtil.snapshotVersions[newVer.miniId] = newVer.version
                    MiniLog.verbose("MiniUpdateStateUtil", "update newMiniKey.version=" + newVer.version)
                } else {
                    showLoadFailed(MiniError.InterceptError, null)
                }
            }
    }

    /**
     * Tears down the current child and its React provider, then restarts source selection through
     * loadBundleSource. It does nothing once the activity is gone, finishing or destroyed, or the
     * fragment is detached or being removed.
     */
    open fun refreshBundle() {
        if (activity == null || activity!!.isDestroyed || activity!!.isFinishing
            || isDetached || isRemoving
        ) {
            return
        }
        val oldFragment = reactFragment
        // Read before the removal, so both refresh reports describe the fragment that is being
        // destroyed.
        val firstFrameReceived = oldFragment?.firstFrameReceived ?: false
        var launchOptions: MiniLaunchOptions? = null
        // Built while the old child is still attached, so its session id can be used. If building
        // fails, the reports fall back to EMPTY_MINI_KEY.
        runCatching {
            launchOptions = buildLaunchOptions(null)
        }
        val refreshStart = SystemClock.elapsedRealtime()
        reportRefreshBundle(launchOptions, firstFrameReceived, "rn_refreshbundle_enter")
        if (oldFragment != null) {
            childFragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        }
        reactFragment = null
        val miniId = miniOption.miniId
        // The provider is taken out of providersByMiniId and destroyed before loading restarts, so
        // the old entry for this miniId is gone before the next attach.
        MiniReactInstanceHelper.providersByMiniId.remove(miniId)?.destroy()
        loadBundleSource()
        // costMs covers only the work done before loadBundleSource returns. Loading that finishes
        // later in callbacks is not included.
        reportRefreshBundle(
            launchOptions,
            firstFrameReceived,
            "rn_refreshbundle_end",
            SystemClock.elapsedRealtime() - refreshStart
        )
    }

    /**
     * runCatching swallows any failure while building or sending the report, so a refresh never
     * stops because of reporting. The "enter" call has no cost, while the "end" call adds, for
     * example, "costMs" to "35".
     */
    private fun reportRefreshBundle(
        launchOptions: MiniLaunchOptions?,
        firstFrameReceived: Boolean,
        eventName: String,
        refreshCostMs: Long? = null
    ) {
        runCatching {
            val launchOptionsSafe = launchOptions ?: MiniLaunchOptions(EMPTY_MINI_KEY)
            val items = mutableListOf<Pair<String, String>>(
                "rn_destroy_reason" to "refreshBundle",
                "rn_first_frame_received" to firstFrameReceived.toString(),
                "stacktrace" to MiniReporter.stackTrace()
            )
            if (refreshCostMs != null) {
                items.add("costMs" to refreshCostMs.toString())
            }
            MiniReporter.report(
                12,
                launchOptionsSafe,
                eventName,
                *items.toTypedArray()
            )
        }
    }

    /**
     * The mode decides the target: rootViewHelper in debug, otherwise loadStateListener. This
     * implementation does not use errorThrowable.
     */
    open fun showLoadFailed(error: MiniError, errorThrowable: Throwable?) {
        if (MiniApi.config.debug) {
            rootViewHelper?.showLoadFail(error)
        } else {
            loadStateListener?.showState(MiniLoadState.FAIL, error)
        }
    }

    open fun showLoading() {
        if (MiniApi.config.debug) {
            rootViewHelper?.showLoading()
        } else {
            loadStateListener?.showState(MiniLoadState.LOADING, null)
        }

    }

    open fun showLoadSuccess() {
        if (MiniApi.config.debug) {
            // In debug mode, success hides the load view instead of showing a success state.
            rootViewHelper?.hideLoadView2()
        } else {
            loadStateListener?.showState(MiniLoadState.SUCCESS, null)
        }
    }

    open fun getReactFragment(): MiniReactFragment? {
        return reactFragment
    }

    /**
     * Non-forced check with skipIfUnchanged. If the update task reports the same key back, nothing
     * is reported or attached.
     */
    override fun onMiniKey(miniKey: MiniKey) {
        MiniLog.verbose(
            TAG, "tryUpdate...miniKey:" + miniKey
        )
        loadMiniJsBundle(miniKey, false, skipIfUnchanged = true)
    }


    /**
     * Only switches the loading UI to success; the attached child is left as it is.
     */
    override fun reset() {
        MiniLog.verbose(
            TAG, "onRootViewReady..."
        )
        showLoadSuccess()
    }


    override fun onStart() {
        val startMs = System.currentTimeMillis()
        super.onStart()
        val endMs = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactMainFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(this, startMs, endMs)
        }
    }


    @SensorsDataInstrumented
    override fun onResume() {
        val startMs = System.currentTimeMillis()
        super.onResume()
        val endMs = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactMainFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(this, startMs, endMs)
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    /**
     * force true loads the local package through tryLoadLocalPackage, passing along the error and
     * throwable that led there. force false queues addCheckUpdateTask with testId, and error and
     * errorThrowable are then not passed on.
     */
    private fun loadMiniJsBundle(
        miniKey: MiniKey,
        force: Boolean = false,
        error: MiniError = MiniError.Unknown,
        skipIfUnchanged: Boolean = false,
        errorThrowable: Throwable? = null,
        testId: String? = null
    ) {
        MiniUpdateTaskAirforce.removeUpdateListener(MiniInfoModel(miniKey.miniId), updateCallback)
        // The callback's isLocal equals force, which later decides between the built-in/network
        // reporting and between failing or retrying.
        val callback = LoadBundleCallback(skipIfUnchanged, miniKey, this, force)
        updateCallback = callback
        if (force) {
            MiniUpdateTaskAirforce.tryLoadLocalPackage(
                miniKey,
                callback,
                error,
                errorThrowable
            )
        } else {
            MiniUpdateTaskAirforce.addCheckUpdateTask(miniKey, callback, testId)
        }
    }


    /**
     * Chooses the load path from two checks on the key rebuilt from bundle state. The first is
     * isBundleReadyForUse (files) and the second is MiniReadinessChecker.isReady. Only when both
     * hold can an existing bundle be opened without a load request.
     */
    private fun loadBundleSource() {
        val miniId = miniOption.miniId
        val newVer = MiniEnvironment.buildMiniKeyFromBundleState(MiniInfoModel(miniId))
        val bundleReady = MiniFileUtils.isBundleReadyForUse(newVer)
        val ready = MiniReadinessChecker.isReady(newVer)

        // 调整加载状态
        if (bundleReady) {
            // Success is shown up front only when the files are ready and the React instance is
            // already initialized; every other case shows loading.
            if (MiniReactInstanceHelper.miniInitialized) {
                showLoadSuccess()
            } else {
                showLoading()
            }
        } else {
            showLoading()
        }

        // 已有本地包，无需加载，直接启动, 有本地包，但不是最新的更新，再更新
        val start = SystemClock.elapsedRealtime()
        ReactEventRecorder.get().start(Bundle().apply {
            putParcelable(
                "MiniLaunchOptions",
                buildLaunchOptions(null)
            )
        })
        // When both checks pass, bundleSource becomes LocalCache before either branch runs.
        if (bundleReady && ready) {
            bundleSource = BundleSource.LocalCache;
            // An up-to-date local bundle still goes through tryLoadLocalPackage (force true), so
            // LoadBundleCallback with isLocal true attaches it or shows the failure.
            if (MiniUpdateTaskAirforce.isLocalBundleUpToDate(newVer.miniId)) {
                loadMiniJsBundle(newVer, true, MiniError.IllegalLocalBundle)

            } else {
                MiniReporter.reportEvent(
                    4,
                    buildLaunchOptions(null),
                    "rn_package_success",
                    "rn_miniId" to newVer.miniId,
                    "bundleFilePath" to MiniFileUtils.getIndexBundlePath(newVer),
                    "bundleFrom" to "local",
                )
                // If the local bundle is not up to date, the existing bundle is attached at once
                // and a check is queued with MiniSilentUpdateCallback, so this fragment's own
                // callback is not involved.
                prepareAttachReactFragment()
                MiniUpdateTaskAirforce.addCheckUpdateTask(
                    newVer, MiniSilentUpdateCallback(), null
                )
            }
        } else {
            //force default local
            loadMiniJsBundle(
                newVer,
                miniOption.forceLocal || MiniUpdateTaskAirforce.isLocalBundleUpToDate(newVer.miniId)
            )
        }
    }

    /**
     * Fills MiniLaunchOptions from miniOption. When miniKey is null, it uses the key rebuilt from
     * the current bundle state.
     */
    private fun buildLaunchOptions(miniKey: MiniKey?): MiniLaunchOptions {
        val myMiniKey =
            miniKey ?: MiniEnvironment.buildMiniKeyFromBundleState(MiniInfoModel(miniOption.miniId))
        val openConfit = miniOption

        val page = openConfit.page
        var params = openConfit.params
        // 旧的模式传递json串
        if (params == null) {
            // Used only when params is null; a paramsStr of null leaves params null.
            params = openConfit.paramsStr?.let { ReactUtils.toReactBundle(it) }
        }
        val openWay = openConfit.openWay

        val sourceUuid = openConfit.sourceUuid
        // isDevelop is the same preload-and-develop condition that setUpContent uses for its
        // direct attach.
        val enablePreload =
            MiniApi.config.preload && MiniApi.isDevelop()
        val mainModuleName = openConfit.mainModuleName
        val isolateOpen = openConfit.isolate
        // A snapshot of the field at call time; later changes to bundleSource do not affect
        // options that are already built.
        val eventTraceSource = bundleSource
        // 优先使用参数中的session_id，否则使用当前react fragment的session_id
        val sessionId = openConfit.rnSessionID ?: reactFragment?.getSessionId().orEmpty()
        return MiniLaunchOptions(
            miniKey = myMiniKey,
            isDevelop = enablePreload,
            page = page,
            params = params,
            openWay = openWay,
            sourceUuid = sourceUuid,
            mainModuleName = mainModuleName,
            isolate = isolateOpen,
            bundleSource = eventTraceSource,
            rnSessionID = sessionId
        )
    }

    /**
     * Result handler for loadMiniJsBundle. isLocal is the force flag of that request, and miniKey
     * is the key that was requested, used for skip comparison and error reports.
     */
    private class LoadBundleCallback(
        val skipIfUnchanged: Boolean,
        val miniKey: MiniKey, val fragment: MiniReactMainFragment, val isLocal: Boolean,
    ) : MiniErrorListener {

        override fun onKeyChanged(newKey: MiniKey) {
            MiniLog.verbose(TAG, "loadMiniJsBundle onSuccess: $newKey")
            // Skips only when both conditions hold. With skipIfUnchanged false, even an unchanged
            // key is reported and attached.
            if (skipIfUnchanged && newKey == miniKey) {
                MiniLog.verbose(
                    TAG,
                    "loadMiniJsBundle onSuccess, updateNot Change, $newKey"
                )
                return
            }
            // Set before the report below, so buildLaunchOptions already carries BuildInPkg or
            // Download.
            fragment.bundleSource = if (isLocal) BundleSource.BuildInPkg else BundleSource.Download

            MiniReporter.reportEvent(
                4,
                fragment.buildLaunchOptions(null),
                "rn_package_success",
                "rn_miniId" to newKey.miniId,
                "bundleFilePath" to MiniFileUtils.getIndexBundlePath(newKey),
                "bundleFrom" to if (isLocal) "bulitIn" else "network",
            )

            // Business bundles also need "DUMiniBase". The attach waits until that base is ready,
            // and the method returns here whichever way the base is handled.
            if (newKey.isBuz) {
                val dumKey = MiniEnvironment.buildMiniKeyFromBundleState(MiniInfoModel("DUMiniBase"))
                if (MiniFileUtils.isBundleReady(dumKey)) {
                    MiniReporter.reportEvent(
                        4,
                        fragment.buildLaunchOptions(dumKey),
                        "rn_package_success",
                        "rn_miniId" to dumKey.miniId,
                        "bundleFilePath" to MiniFileUtils.getIndexBundlePath(dumKey),
                        "bundleFrom" to "local",
                    )
                    fragment.prepareAttachReactFragment()
                } else {
                    // 直接去下载检查DUMiniBase, 看情况是否要点加载本地，还是走一下是否需要重新下载
                    val updateCallback = FallbackUpdateCallback(fragment, isLocal, dumKey)
                    // With forceLocal true but the base not up to date, the inner check fails and
                    // the base update task is queued. Only an up-to-date base goes through
                    // tryLoadLocalPackage.
                    if (fragment.miniOption.forceLocal || MiniUpdateTaskAirforce.isLocalBundleUpToDate(
                            dumKey.miniId
                        )
                    ) {
                        if (MiniUpdateTaskAirforce.isLocalBundleUpToDate(dumKey.miniId)) {
                            MiniUpdateTaskAirforce.tryLoadLocalPackage(
                                dumKey,
                                updateCallback,
                                MiniError.IllegalLocalBundle,
                                null
                            )
                            return
                        }
                    }
                    MiniUpdateTaskAirforce.addCheckBaseUpdateTask(updateCallback)
                }
                return
            }
            fragment.prepareAttachReactFragment()
        }

        /**
         * Reports, then either shows the failure (local request) or falls back to the local
         * package (network request). The reveal report is always sent.
         */
        override fun onError(error: MiniError, errorThrowable: Throwable?) {

            MiniLog.verbose(
                TAG, "loadMiniJsBundle failure, $error"
            )

            var buildInBundleModel: BundleListModel? = null
            if (isLocal) {
                buildInBundleModel = BuiltInBundleRegistry.findBundle(miniKey.miniId)
            }

            // A local failure with no built-in registry entry sends no failure event here; only
            // the reveal report below covers it.
            if (isLocal && buildInBundleModel != null) {
                MiniReporter.reportFailure(
                    2,
                    fragment.buildLaunchOptions(null),
                    "rn_build_in_package_fail",
                    *buildErrorPairs(
                        miniKey,
                        error,
                        errorThrowable,
                        "bulitIn",
                        buildInBundleModel.toString()
                    )
                )
            } else if (!isLocal) {
                MiniReporter.reportFailure(
                    2,
                    fragment.buildLaunchOptions(null),
                    "rn_package_fail",
                    *buildErrorPairs(miniKey, error, errorThrowable, "network")
                )
            }

            if (isLocal) {
                fragment.showLoadFailed(error, errorThrowable)
            } else {
                // The retry is forced and has no skip, so its callback has isLocal true. A second
                // failure therefore shows the error instead of retrying again. The retry is posted
                // through MiniThreadUtil.post instead of being called directly.
                MiniThreadUtil.post {
                    fragment.loadMiniJsBundle(miniKey, true, error, false, errorThrowable)
                }
            }
            // buildInBundleModel.toString() on null returns the string "null" in Kotlin, so
            // "bundleBuildInfo" is always present in this report.
            MiniReporter.report(
                2,
                fragment.buildLaunchOptions(null),
                "rn_package_fail_reveal",
                *buildErrorPairs(
                    miniKey,
                    error,
                    errorThrowable,
                    if (isLocal && buildInBundleModel != null) "bulitIn" else "network",
                    buildInBundleModel.toString()
                ),
                "isTryLocal" to isLocal.toString()
            )
        }


        /**
         * Handler for loading the "DUMiniBase" bundle. On success it attaches the business
         * mini-program, because prepareAttachReactFragment rebuilds the key from the fragment's
         * miniOption and not from this base key.
         */
        private class FallbackUpdateCallback(
            val fragment: MiniReactMainFragment, val isLocal: Boolean,
            val miniKey: MiniKey,
        ) : MiniErrorListener {
            override fun onKeyChanged(newKey: MiniKey) {
                MiniReporter.reportEvent(
                    4,
                    fragment.buildLaunchOptions(newKey),
                    "rn_package_success",
                    "rn_miniId" to newKey.miniId,
                    "bundleFilePath" to MiniFileUtils.getIndexBundlePath(newKey),
                    "bundleFrom" to if (isLocal) "bulitIn" else "network",
                )
                fragment.prepareAttachReactFragment()
            }

            /**
             * No retry in this handler: every failure of the base load ends in the failure state
             * after reporting.
             */
            override fun onError(error: MiniError, errorThrowable: Throwable?) {
                var buildInBundleModel: BundleListModel? = null
                if (isLocal) {
                    buildInBundleModel = BuiltInBundleRegistry.findBundle(miniKey.miniId)
                }

                if (isLocal && buildInBundleModel != null) {
                    MiniReporter.reportEvent(
                        2,
                        fragment.buildLaunchOptions(miniKey),
                        "rn_build_in_package_fail",
                        *buildErrorPairs(
                            miniKey,
                            error,
                            errorThrowable,
                            "bulitIn",
                            buildInBundleModel.toString()
                        )
                    )
                } else if (!isLocal) {
                    MiniReporter.reportEvent(
                        2,
                        fragment.buildLaunchOptions(miniKey),
                        "rn_package_fail",
                        *buildErrorPairs(miniKey, error, errorThrowable, "network")
                    )
                }

                fragment.showLoadFailed(error, errorThrowable)
                // As in onError above, buildInBundleModel.toString() yields "null" when there is
                // no built-in entry, and that string is sent as "bundleBuildInfo".
                MiniReporter.report(
                    2,
                    fragment.buildLaunchOptions(miniKey),
                    "rn_package_fail_reveal",
                    *buildErrorPairs(
                        miniKey,
                        error,
                        errorThrowable,
                        if (isLocal && buildInBundleModel != null) "bulitIn" else "network",
                        buildInBundleModel.toString()
                    ),
                    "isTryLocal" to isLocal.toString()
                )
            }

        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Analytics hooks in this and the next two overrides run after the platform call.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Forwarded only to the child React fragment, and super is not called; with no child attached,
     * the result is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        reactFragment?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val TAG = "MiniReactMainFragment"

        /**
         * Shared error fields for reports. "error" holds the full stack trace, or "" without a
         * throwable. Example: with buildId "X", six pairs plus ("bundleBuildInfo","X") are
         * returned; with null, only the six.
         */
        private fun buildErrorPairs(
            miniKey: MiniKey,
            error: MiniError,
            errorThrowable: Throwable?,
            from: String,
            buildId: String? = null
        ): Array<Pair<String, String>> {
            val pairs = mutableListOf(
                "rn_miniId" to miniKey.miniId,
                "error" to (errorThrowable?.let { Log.getStackTraceString(it) } ?: ""),
                "error_code" to error.code.toString(),
                "error_msg" to error.desc,
                "bundleHasLocal" to MiniFileUtils.isBundleReadyForUse(miniKey).toString(),
                "bundleFrom" to from
            )
            if (buildId != null) {
                pairs.add("bundleBuildInfo" to buildId)
            }
            return pairs.toTypedArray()
        }
    }
}
