/*
 * Hosts one mini React Native page in an activity. onCreate reads the MiniOption extra and builds
 * a loading view. loadBundle then chooses between a ready local cache, a local package and a
 * network check. Each attempt goes through loadMiniJsBundle2, whose LoadBundleUpdateCallback
 * reports the result and calls back into prepareAttachReactFragment or reportLoadFailure. The
 * fragment is added only after the host delegate signals success. miniOption, bundleSource and
 * reactFragment feed buildLaunchOptions for every report. MiniEnvironment.reactUIKeys is reordered
 * on resume and destroy. Back, key, permission and result events reach the attached
 * MiniReactFragment first.
 */
package com.torveria.duapp.modules.rn.mini

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melnetec.seller.R
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.facebook.react.util.ReactEventRecorder
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.modules.rn.BundleSource
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.MiniConstants
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.models.MiniLaunchOptions
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.rn.newruntime.MiniRuntimeEnvironment
import com.torveria.duapp.modules.rn.utils.FileContentHasher
import com.torveria.duapp.modules.rn.utils.MiniError
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.MiniReadinessChecker
import com.torveria.duapp.modules.rn.utils.MiniReporter
import com.torveria.duapp.modules.rn.utils.MiniSilentUpdateCallback
import com.torveria.duapp.modules.rn.utils.MiniUpdateTaskAirforce
import com.torveria.duapp.modules.rn.utils.ReactUtils
import com.torveria.duapp.modules.rn.utils.SnapShotHelper
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.modules.rn.widgets.MiniLoadState
import mini.loading.MiniLoadStateView
import miniconfig.MiniRemoteConfig
import rn.loading.MiniLoadingManager

/**
 * Open base for the nested MiniUI*ReactActivity classes. They only route onCreate, onResume and
 * onStart through their own weave helpers. The translucent variant also gets no status bar styling
 * and a zero close animation.
 */
open class MiniReactActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler,
    PermissionAwareActivity, MiniKeyObserver {
    /**
     * The container that holds the loading view. It is assigned in onCreateImpl before any loading
     * UI is built, because that code reads it with !!.
     */
    private var container: ViewGroup? = null
    /**
     * The attached page. It stays null until the host delegate reports success in
     * prepareAttachReactFragment, and every forwarding method below checks it.
     */
    private var reactFragment: MiniReactFragment? = null
    /**
     * The loading and failure view from the configured factory. It is set only when config.debug
     * is false; in debug mode loadingManager plays this role.
     */
    private var loadStateListener: MiniLoadStateView? = null
    /**
     * The listener of the newest load attempt. loadMiniJsBundle2 unregisters the previous one
     * before storing a new one, and onDestroy unregisters it.
     */
    private var updateCallback: LoadBundleUpdateCallback? = null
    /**
     * Snapshot view helper, used only in the non-debug setup; the debug loading manager keeps its
     * own helper.
     */
    private var snapShotHelper: SnapShotHelper? = null

    //加载动画管理类
    private var loadingManager: MiniLoadingManager? = null
    /**
     * True when both config.preload and MiniApi.isDevelop() hold. In that case the page is
     * attached without loading a bundle, and the debug host may be set.
     */
    private var preloadEnabled = false
    /**
     * This is an empty option until onCreateImpl copies the intent's options. buildLaunchOptions
     * and isFromLink read it, so anything called earlier sees an empty miniId.
     */
    internal var miniOption: MiniOption = MiniOption("")
    /**
     * Records where the running bundle came from. loadBundle and LoadBundleUpdateCallback
     * overwrite this UrlLoad default, and buildLaunchOptions reports the current value.
     */
    internal var bundleSource = BundleSource.UrlLoad

    /**
     * The transition is overridden after super.finish(). The option's close animation wins if
     * present. Otherwise the translucent subclass closes with no animation, and the others keep
     * the default.
     */
    override fun finish() {
        super.finish()
        miniOption.anim?.let {
            overridePendingTransition(it.closeEnter, it.closeExit)
        } ?: run {
            if (this is MiniUITranslucentReactActivity) {
                // 透明主题的容器需要设置无动画效果
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Called when the React page does not handle back. It goes straight to the framework's back
     * handling, bypassing this class's onBackPressed, which would ask the fragment again.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * A new bundle key starts a network check with skipIfSame set, so a key equal to the current
     * one changes nothing.
     */
    override fun onMiniKey(miniKey: MiniKey) {
        MiniLog.verbose("MiniReactActivity", "tryUpdate...miniKey:$miniKey")
        loadMiniJsBundle2(this, miniKey, skipIfSame = true)
    }

    /**
     * Runs when the page root is ready. In debug mode the loading manager hides its view and, for
     * an activity with loading style 1, schedules removal of its snapshot and traces it. Otherwise
     * the factory view shows success and this activity's snapshot is scheduled for removal.
     */
    override fun reset() {
        MiniLog.verbose("MiniReactActivity", "onRootViewReady...")
        if (MiniApi.config!!.debug) {
            loadingManager?.hideLoadView2()
            loadingManager?.also {
                val isActivity = it.isActivity
                val style = it.loadingStyle
                MiniLog.verbose(
                    "MiniLoadingManager",
                    "onViewReady() isActivity = $isActivity, loadingStyle =  $style"
                )
                if (isActivity && style == 1) {
                    it.snapShotHelper?.scheduleRemoval()
                    MiniReporter.reportTrace(21, it.buildLaunchOptions(), "rn_loading_create_snapshot")
                }
            }
        } else {
            notifyLoadSuccess()
            snapShotHelper?.scheduleRemoval()
        }
    }

    /**
     * Goes through the weave helper, which times onCreateImpl and reports it. Subclasses override
     * this to go through their own helper instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MiniReactActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    fun onCreateImpl(savedInstanceState: Bundle?) {
        // When MiniRuntimeEnvironment.isRoutable() is true, this container closes at once. Android
        // still requires super.onCreate to run, and passing null drops any saved state.
        if (MiniRuntimeEnvironment.isRoutable()) {
            super.onCreate(null)
            ActivityAop.onPreFinish(
                this,
                "com.torveria.duapp.modules.rn.mini.MiniReactActivity",
                "onCreate\$_original_"
            )
            finish()
            return
        } else {
            // Opaque variants get a white status bar with dark icons. The translucent variant
            // keeps its window as themed.
            if (this !is MiniUITranslucentReactActivity) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.statusBarColor = Color.WHITE
                StatusBarUtil.setLightStatusBar(this, true)
                StatusBarUtil.setRootFitsSystemWindows(this)
            }
        }
        // A missing extra or an empty miniId is handled further down, after the layout is set.
        val option = intent?.getParcelableExtra<MiniOption>("mini_options")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mini_pro_ui_react_activity)
        container = findViewById(R.id.container)

        // 移除恢复时保存的 Fragment
        var fragment =
            supportFragmentManager.findFragmentByTag("tag_react_fragment")
        // The fragment manager can restore the previous page from savedInstanceState. That
        // fragment is removed, and the removal is executed right away. This leaves the fresh
        // fragment that prepareAttachReactFragment adds later as the only one under
        // tag_react_fragment.
        fragment?.let {
            supportFragmentManager
                .beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
            supportFragmentManager
                .executePendingTransactions()
            MiniLog.verbose("MiniReactActivity", "remove saved Fragment!")
        }

        // Without a usable option nothing is loaded. The failure is still reported, with empty
        // launch options. No loading view exists yet, so no failure UI appears.
        if (option == null || option.miniId.isEmpty()) {
            reportLoadFailure(MiniError.IllegalArgument, null)
            return
        }
        // miniOption is valid from here on. buildLaunchOptions and getSnapshotFileName depend on
        // it, so they must not run before this line.
        miniOption = option
        MiniReporter.reportTrace(22, buildLaunchOptions(), "rn_open_container")

        // 初始化界面加载指示器
        preloadEnabled = MiniApi.config!!.preload && MiniApi.isDevelop()

        // The debug config uses MiniLoadingManager for loading, failure and snapshots. Otherwise
        // the factory's view and a SnapShotHelper are used. In both setups, retry re-runs
        // loadBundle and close finishes the activity.
        if (MiniApi.config!!.debug) {
            loadingManager = MiniLoadingManager(
                true,
                this,
                container!!,
                option,
                onCloseListener = {
                    ActivityAop.onPreFinish(
                        this,
                        "com.torveria.duapp.modules.rn.mini.MiniReactActivity\$onCreate\$2",
                        "invoke"
                    )
                    finish()
                },
                onRetryListener = { loadBundle() },
                getSnapshotFileName(),
                this is MiniUITranslucentReactActivity,
            )
            loadingManager?.createLoadingView()
        } else {
            val loadingViewFactory = MiniApi.config!!.loadingViewFactory
            val loadView = loadingViewFactory.createLoadingView(this, container!!, option)
            container!!.addView(loadView)
            loadView.setOnCloseListener {
                ActivityAop.onPreFinish(
                    this,
                    "com.torveria.duapp.modules.rn.mini.MiniReactActivity\$onCreate\$4",
                    "invoke"
                )
                finish()
            }
            loadView.setOnRetryListener { loadBundle() }
            loadStateListener = loadView

            snapShotHelper = SnapShotHelper(this, false, miniOption.miniId, getSnapshotFileName())
        }

        // In develop mode with preload, the page is attached straight away and no bundle is
        // loaded.
        if (preloadEnabled) {
            prepareAttachReactFragment()
        } else {
            if (MiniApi.config!!.preload
            ) {
                val testId: String? =
                    MiniEnvironment.getMiniStorage()
                        .getString(MiniConstants.buildTestIdKey(miniOption.miniId), "")
                // With preload on but not in develop mode, a stored test id in a non-release
                // package forces a fresh download. The local package is deleted and a network
                // check starts, tagged with the test id. The IllegalLocalBundle argument is not
                // used on this path, because loadMiniJsBundle2 passes error only to
                // tryLoadLocalPackage.
                if (testId?.isNotEmpty() == true && MiniApi.getPackageMode() != "release") {
                    Toast.makeText(
                        this,
                        "${miniOption.miniId} testid: ${
                            MiniEnvironment.getMiniStorage()
                                .getString(MiniConstants.buildTestIdKey(miniOption.miniId), "")
                        }",
                        Toast.LENGTH_SHORT
                    ).show()
                    val miniKey =
                        MiniEnvironment.buildMiniKeyFromBundleState(MiniInfoModel(miniId = miniOption.miniId))
                    MiniFileUtils.deleteJsBundlePackage(miniKey)
                    loadMiniJsBundle2(
                        this@MiniReactActivity,
                        miniKey,
                        false,
                        MiniError.IllegalLocalBundle,
                        tag = MiniEnvironment.getMiniStorage()
                            .getString(MiniConstants.buildTestIdKey(miniOption.miniId), ""),
                    )
                } else {
                    loadBundle()
                }
            } else {
                loadBundle()
            }
        }
        // The debug host is set only in preload mode, and only when the option carries both an ip
        // and a port.
        if (option.ip != null && option.port != null && preloadEnabled) {
            MiniApi.setDebugHost(
                option.ip!!,
                option.port!!
            )
        }
        // Binds this activity to every UI key registered for its class. onDestroy clears the
        // binding again.
        MiniEnvironment.reactUIKeys
            .forEach {
                if (it.activityClass == javaClass) {
                    it.activity = this
                }
            }

    }

    override fun onResume() {
        MiniReactActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    fun onResumeImpl() {
        super.onResume()
        // Only the first key whose activityClass matches is moved. For example, keys [A, B, C]
        // with B resumed become [A, C, B]. onDestroy moves a released key to the front instead.
        val reactKey: MiniEnvironment.ReactUIKey? =
            MiniEnvironment.reactUIKeys.firstOrNull {
                it.activityClass == javaClass
            }
        // 将当前页面对应的 key 移到队尾
        reactKey?.let {
            MiniEnvironment.reactUIKeys.remove(it)
            MiniEnvironment.reactUIKeys.add(it)
        }
    }

    override fun onStart() {
        MiniReactActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    fun onStartImpl() {
        super.onStart()
    }

    /**
     * Waits for the host delegate through registerListener, then adds a new MiniReactFragment
     * carrying the current launch options. It is called from the preload path, from loadBundle's
     * cache path and from both listeners in LoadBundleUpdateCallback. It can therefore run more
     * than once, and each run replaces reactFragment.
     */
    internal fun prepareAttachReactFragment() {
        val registry = MiniEnvironment.hostDelegate
        val miniInfoModel = MiniInfoModel(miniOption.miniId)
        val key = MiniEnvironment.buildMiniKeyFromBundleState(miniInfoModel)
        if (isFromLink()) {
            MiniReporter.report(4, buildLaunchOptions(), "rn_push_so_start")
        }
        registry.registerListener { success: Boolean ->
            if (success) {
                if (isFromLink()) {
                    MiniReporter.report(
                        4,
                        buildLaunchOptions(),
                        "rn_push_so_success"
                    )
                }
                val launchOptions = buildLaunchOptions()
                val fragment = MiniReactFragment()
                val bundle = Bundle().apply {
                    putParcelable("ARG_KEY_MINI_OPTION", launchOptions)
                }
                fragment.arguments = bundle
                // The old fragment is removed and the new one added in a single transaction.
                // commitAllowingStateLoss avoids the exception that commit() throws once state has
                // been saved.
                supportFragmentManager
                    .beginTransaction()
                    .apply {
                        reactFragment?.also {
                            remove(it)
                        }
                        add(
                            R.id.fragment_container,
                            fragment,
                            "tag_react_fragment"
                        )
                    }
                    .commitAllowingStateLoss()
                reactFragment = fragment
                var timestamp = 0L
                if (!preloadEnabled) {
                    timestamp = SystemClock.elapsedRealtime()
                }
                // rn_router_success goes out right after the commit is scheduled, with the same
                // options given to the fragment.
                MiniReporter.report(19, launchOptions, "rn_router_success")
            } else {
                if (isFromLink()) {
                    MiniReporter.report(
                        4,
                        buildLaunchOptions(),
                        "rn_push_so_fail"
                    )
                }
                // A failure from the host delegate ends the load with InterceptError.
                reportLoadFailure(MiniError.InterceptError, null)
            }
        }
    }

    /**
     * Shows the failure in whichever loading UI exists, and in the non-debug setup removes the
     * snapshot. It then reports rn_router_fail with the error code and text. IllegalArgument comes
     * only from onCreateImpl before miniOption is set, so that report uses empty launch options.
     */
    internal fun reportLoadFailure(error: MiniError, throwable: Throwable?) {
        if (MiniApi.config!!.debug) {
            loadingManager?.apply {
                showLoadFail(error)
            }
        } else {
            loadStateListener?.showState(
                MiniLoadState.FAIL,
                error
            )
            snapShotHelper?.removeSnapshotView()
        }
        val launchOptions =
            if (error == MiniError.IllegalArgument) {
                MiniLaunchOptions()
            } else {
                buildLaunchOptions()
            }
        MiniReporter.report(
            18,
            launchOptions,
            "rn_router_fail",
            "error_code" to error.code.toString(),
            "error_msg" to error.desc

        )
    }

    /**
     * The key is customKey when one is given, otherwise the bundle-state key for
     * miniOption.miniId. params prefers the Bundle, then the parsed paramsStr, then null.
     * rnSessionID falls back to the attached fragment's session id and then to an empty string.
     */
    internal fun buildLaunchOptions(customKey: MiniKey? = null): MiniLaunchOptions {
        val miniInfoModel = MiniInfoModel(miniOption.miniId)
        val miniKey = MiniEnvironment.buildMiniKeyFromBundleState(miniInfoModel)
        val key = customKey ?: miniKey
        val props = miniOption.params
        val isDevelop = MiniApi.config!!.preload && MiniApi.isDevelop()

        val params = props
            ?: if (miniOption.paramsStr != null) ReactUtils.toReactBundle(miniOption.paramsStr!!) else null;
        return MiniLaunchOptions(
            miniKey = key,
            isDevelop = isDevelop,
            page = miniOption.page,
            params = params,
            openWay = miniOption.openWay,
            sourceUuid = miniOption.sourceUuid,
            mainModuleName = miniOption.mainModuleName,
            isolate = miniOption.isolate,
            bundleSource = bundleSource,
            rnSessionID = miniOption.rnSessionID ?: reactFragment?.getSessionId() ?: "",
            isFromDeepLink = miniOption.isFromDeepLink,
            isFromPushLink = miniOption.isFromPushLink
        )
    }

    /**
     * Example: miniId "shop", version 3, no page, no params, not develop and not debug give the
     * key "shop3falsefalse", which is hashed into "<hash>.mini.snapshot.webp". If the hasher
     * returns null, the raw key becomes the name. A different page or params gives a different
     * snapshot file.
     */
    private fun getSnapshotFileName(): String {
        val launchOptions = buildLaunchOptions()
        val key =
            "${launchOptions.miniKey.miniId}${launchOptions.miniKey.version}" +
                    "${launchOptions.page ?: ""}${launchOptions.params?.toString() ?: ""}" +
                    "${launchOptions.isDevelop}${MiniApi.isDebug()}"
        return "${FileContentHasher.hash(key) ?: key}.mini.snapshot.webp"
    }

    private fun notifyLoadSuccess() {
        if (MiniApi.config!!.debug) {
            loadingManager?.hideLoadView2()
        } else {
            loadStateListener?.showState(MiniLoadState.SUCCESS, null)
        }
    }

    internal fun isFromLink(): Boolean {
        return miniOption.isFromDeepLink || miniOption.isFromPushLink
    }

    /**
     * Called from onCreateImpl and from both retry listeners.
     */
    private fun loadBundle() {
        val miniInfoModel = MiniInfoModel(miniOption.miniId)

        val miniKey = MiniEnvironment.buildMiniKeyFromBundleState(miniInfoModel)
        val localBundleUsable = MiniFileUtils.isBundleReadyForUse(miniKey)
        val remoteConfigReadyForUse = MiniReadinessChecker.isReady(miniKey)

        // Shows success at once when three things hold: the local bundle is usable, base
        // preloading is allowed, and the provider stored for this non-empty miniId is ready.
        // Otherwise a loading indicator is shown until a listener reports.
        if (localBundleUsable && MiniReactInstanceHelper.basePreloadAllowed &&
            (if (miniKey.miniId.isEmpty()) false else MiniReactInstanceHelper.isProviderReadyFor(
                MiniReactInstanceHelper.providersByMiniId[miniKey.miniId],
                miniKey
            ))
        ) {
            notifyLoadSuccess()
        } else {
            if (MiniApi.config!!.debug) {
                loadingManager?.showLoading()
            } else {
                loadStateListener?.showState(MiniLoadState.LOADING, null)
            }
        }

        val start = SystemClock.elapsedRealtime()
        ReactEventRecorder.get().start(
            Bundle().apply {
                putParcelable("MiniLaunchOptions", buildLaunchOptions())
            }
        )
        // When both the local bundle and the remote config are ready, the source is marked
        // LocalCache.
        if (localBundleUsable && remoteConfigReadyForUse) {
            bundleSource = BundleSource.LocalCache
            if (isFromLink()) {
                MiniReporter.report(
                    4,
                    buildLaunchOptions(),
                    "rn_push_bundle_success",
                    "rn_miniId" to miniKey.miniId,
                    "bundleFilePath" to MiniFileUtils.getIndexBundlePath(miniKey),
                    "rn_bundleType" to "local"
                )
            }
            // If isLocalBundleUpToDate holds, the bundle still goes through the local package path
            // and its listener. Otherwise the page is attached from the cache at once, and an
            // update check with a MiniSilentUpdateCallback is queued. That check is not stored as
            // updateCallback.
            if (MiniUpdateTaskAirforce.isLocalBundleUpToDate(miniKey.miniId)) {
                loadMiniJsBundle2(
                    this@MiniReactActivity,
                    miniKey,
                    isTryLocal = true,
                    error = MiniError.IllegalLocalBundle
                )
            } else {
                MiniReporter.report(
                    4,
                    buildLaunchOptions(),
                    "rn_package_success",
                    "rn_miniId" to miniKey.miniId,
                    "bundleFilePath" to MiniFileUtils.getIndexBundlePath(miniKey),
                    "bundleFrom" to "local",
                )
                prepareAttachReactFragment()
                MiniUpdateTaskAirforce.addCheckUpdateTask(
                    prevKey = miniKey,
                    listener = MiniSilentUpdateCallback(),
                    requestId = null,
                )
            }
        } else {
            // Without a ready cache, a local load is tried when forced or up to date; otherwise a
            // network check runs. A network failure then falls back to local inside the listener.
            val isTryLocal = miniOption.forceLocal || MiniUpdateTaskAirforce.isLocalBundleUpToDate(
                miniKey.miniId
            )
            loadMiniJsBundle2(
                this@MiniReactActivity,
                miniKey,
                isTryLocal = isTryLocal,
                error = MiniError.IllegalLocalBundle
            )
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results are passed on to the page after the activity's own handling, and only if a
        // fragment is attached.
        reactFragment?.onActivityResult(requestCode, resultCode, intent)
    }

    public override fun onBackPressed() {
        // The fragment gets the back press first. The activity handles it only when there is no
        // fragment or the fragment returns false.
        if (reactFragment == null || !reactFragment!!.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * The released UI key loses its activity and miniId and moves to the front of reactUIKeys, the
     * opposite end from onResumeImpl. The last load listener is then unregistered, so the update
     * task no longer calls into this activity.
     */
    public override fun onDestroy() {
        MiniEnvironment.reactUIKeys
            .firstOrNull {
                it.activityClass == javaClass
            }?.apply {
                activity = null
                miniId = null
                MiniEnvironment.reactUIKeys.remove(this)
                MiniEnvironment.reactUIKeys.add(0, this)
            }
        MiniUpdateTaskAirforce.removeUpdateListener(MiniInfoModel(miniOption.miniId), updateCallback)
        super.onDestroy()
    }

    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The || short-circuits, so super sees the key only when there is no fragment or the
        // fragment declines it. Long press and key up follow the same rule.
        return (reactFragment != null && reactFragment!!.onKeyDown(keyCode, event)) || super.onKeyDown(
            keyCode,
            event
        )
    }


    public override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        return (reactFragment != null && reactFragment!!.onKeyLongPress(keyCode, event)) || super.onKeyLongPress(
            keyCode,
            event
        )
    }

    public override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return (reactFragment != null && reactFragment!!.onKeyUp(keyCode, event)) || super.onKeyUp(
            keyCode,
            event
        )
    }

    public override fun onNewIntent(intent: Intent) {
        // The fragment may consume the new intent; otherwise the framework handles it.
        if (reactFragment == null || !reactFragment!!.onNewIntent(intent)) {
            super.onNewIntent(intent)
        }
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        reactFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        MiniLog.verbose("MiniReactActivity", "onSaveInstanceState")
        val session = MiniRemoteConfig.session
        // With the remote switch on, the framework still writes its state and the size is reported
        // with status "1". The bundle is then cleared, so nothing is kept for recreation.
        // Otherwise the state is kept and reported with "0".
        if (session != null && session.isSaveBundleTooLargeFixOn()) {
            super.onSaveInstanceState(outState)
            reportBundleSize(outState, "1")
            outState.clear()
        } else {
            super.onSaveInstanceState(outState)
            reportBundleSize(outState, "0")
        }
    }

    public override fun requestPermissions(
        permissions: Array<String>,
        requestCode: Int,
        listener: PermissionListener
    ) {
        reactFragment?.requestPermissions(permissions, requestCode, listener)
    }


    companion object {
        /**
         * Measures the state by writing it into a Parcel and reading dataSize. Only sizes above
         * 300000 bytes are reported, tagged with the switch status. Any Throwable while writing is
         * logged and reported as rn_page_exception, so it does not escape onSaveInstanceState.
         */
        private fun reportBundleSize(outState: Bundle, status: String) {
            try {
                val parcel = Parcel.obtain();
                outState.writeToParcel(parcel, 0);
                val size = parcel.dataSize();
                MiniLog.verbose("MiniReactActivity", "Parcel == " + size);
                parcel.recycle();
                if (size > 300000) {
                    MiniReporter.reportEvent(
                        "rn_container_error",
                        linkedMapOf(
                            "rn_container_bundle_size" to size.toString(),
                            "rn_switch" to status
                        ),
                        14
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                MiniReporter.reportEvent(
                    "rn_page_exception",
                    linkedMapOf(
                        "exceptionMessage" to e.message.toString(),
                        "stacktrace" to Log.getStackTraceString(e)
                    ),
                    14
                )
            }
        }


        /**
         * Shared error fields in fixed order: miniId, stack trace or "", code, message, whether a
         * usable local bundle exists, and bundleFrom. bundleBuildInfo is added only when non-null,
         * so a network failure yields six pairs and a built-in failure seven.
         */
        internal fun buildErrorPairs(
            key: MiniKey,
            error: MiniError,
            throwable: Throwable?,
            fileFrom: String?,
            buildInfo: String?
        ): Array<Pair<String, String?>> = buildList<Pair<String, String?>> {
            add("rn_miniId" to key.miniId)
            add("error" to if (throwable == null) "" else Log.getStackTraceString(throwable))
            add("error_code" to error.code.toString())
            add("error_msg" to error.desc)
            add("bundleHasLocal" to MiniFileUtils.isBundleReadyForUse(key).toString())
            add("bundleFrom" to fileFrom)
            buildInfo?.let { add("bundleBuildInfo" to it) }
        }.toTypedArray()

        /**
         * Starts one load attempt. The previous listener is unregistered first, so only the newest
         * attempt drives the page. The new callback is stored before the task starts, so onDestroy
         * and the next attempt can find it.
         */
        internal fun loadMiniJsBundle2(
            miniReactActivity: MiniReactActivity,
            miniKey: MiniKey,
            isTryLocal: Boolean = false,
            error: MiniError = MiniError.Unknown,
            skipIfSame: Boolean = false,
            throwable: Throwable? = null,
            tag: String? = null,
        ) {
            // Link launches record the start of a download, but only when a network check is about
            // to run.
            if (miniReactActivity.isFromLink() && !isTryLocal) {
                MiniReporter.report(
                    4,
                    miniReactActivity.buildLaunchOptions(),
                    "rn_push_bundle_start_download",
                    "rn_bundleType" to "network"
                )
            }
            MiniUpdateTaskAirforce.removeUpdateListener(
                MiniInfoModel(miniKey.miniId),
                miniReactActivity.updateCallback
            )
            LoadBundleUpdateCallback(
                skipIfSame,
                miniKey,
                miniReactActivity,
                isTryLocal
            )
                .also {
                    miniReactActivity.updateCallback = it
                    if (isTryLocal) {
                        // Local attempts pass error and throwable to tryLoadLocalPackage. Network
                        // attempts pass tag to addCheckUpdateTask instead.
                        MiniUpdateTaskAirforce.tryLoadLocalPackage(miniKey, it, error, throwable)
                    } else {
                        MiniUpdateTaskAirforce.addCheckUpdateTask(miniKey, it, tag)
                    }
                }
        }
    }

    /**
     * Behaves like the base class. Only the lifecycle entry points go through
     * MiniUI0ReactActivityBoostWeave, which reports timings under this class name.
     */
    class MiniUI0ReactActivity : MiniReactActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            MiniUI0ReactActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
        }

        override fun onResume() {
            MiniUI0ReactActivityBoostWeave.ActivityMethodWeaver_onResume(this)
        }

        override fun onStart() {
            MiniUI0ReactActivityBoostWeave.ActivityMethodWeaver_onStart(this)
        }
    }

    /**
     * Same as the base class, with create, resume and start routed through
     * MiniUI1ReactActivityBoostWeave.
     */
    class MiniUI1ReactActivity : MiniReactActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            MiniUI1ReactActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
        }

        override fun onResume() {
            MiniUI1ReactActivityBoostWeave.ActivityMethodWeaver_onResume(this)
        }

        override fun onStart() {
            MiniUI1ReactActivityBoostWeave.ActivityMethodWeaver_onStart(this)
        }
    }

    /**
     * Same as the base class, with create, resume and start routed through
     * MiniUI2ReactActivityBoostWeave.
     */
    class MiniUI2ReactActivity : MiniReactActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            MiniUI2ReactActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
        }

        override fun onResume() {
            MiniUI2ReactActivityBoostWeave.ActivityMethodWeaver_onResume(this)
        }

        override fun onStart() {
            MiniUI2ReactActivityBoostWeave.ActivityMethodWeaver_onStart(this)
        }
    }

    // 透明主题的容器
    class MiniUITranslucentReactActivity : MiniReactActivity() {
        /**
         * Being this class turns off the status bar styling in onCreateImpl and makes finish use
         * no close animation when the option has none.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            MiniUITranslucentReactActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
        }

        override fun onResume() {
            MiniUITranslucentReactActivityBoostWeave.ActivityMethodWeaver_onResume(this)
        }

        override fun onStart() {
            MiniUITranslucentReactActivityBoostWeave.ActivityMethodWeaver_onStart(this)
        }
    }

    /**
     * Same as the base class, with create, resume and start routed through
     * MiniUIXReactActivityBoostWeave.
     */
    class MiniUIXReactActivity : MiniReactActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            MiniUIXReactActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
        }

        override fun onResume() {
            MiniUIXReactActivityBoostWeave.ActivityMethodWeaver_onResume(this)
        }

        override fun onStart() {
            MiniUIXReactActivityBoostWeave.ActivityMethodWeaver_onStart(this)
        }
    }

}
