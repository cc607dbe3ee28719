/*
 * Hosts one React Native mini-program page for a fragment. On construction it picks an instance
 * provider: first a cached provider for the same miniId if isProviderReadyFor accepts it, then a
 * preloaded base provider if the base id is pending and its bundle is ready, and otherwise a new
 * one. createRootView then mounts the app on that provider, and key, intent, activity-result and
 * permission calls are forwarded to its manager. Pause, resume and destroy arrive as lifecycle
 * events and are also sent to JS as view events. On destroy, a recyclable provider becomes the
 * only entry in the shared cache, where the next delegate's init can find it.
 */
package com.torveria.duapp.modules.rn.mini

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.mini.MiniPageListener
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.NativeModuleCallExceptionHandler
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.devsupport.DoubleTapReloadRecognizer
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.modules.core.PermissionListener
import com.torveria.duapp.modules.pay.ccv2.callback.CashierEventObserver
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.models.MiniReactInstanceProvider
import com.torveria.duapp.modules.rn.utils.MiniFileUtils
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils
import java.lang.ref.WeakReference

class MiniReactDelegateV2(
    private val activity: Activity,
    fragment: MiniReactFragment,
    var miniKey: MiniKey,
    private val environmentKey: String,
    private val devSupportEnabled: Boolean
) : MiniReactDelegate2, LifecycleObserver {

    /**
     * Set once by createRootView and cleared in onDestroy; while it is non-null, a second
     * createRootView call throws.
     */
    private var rootView: MiniReactRootView? = null
    /**
     * Created in onCreate; before that, the double-tap check in onKeyUp yields null and so counts
     * as no match.
     */
    private var doubleTapRecognizer: DoubleTapReloadRecognizer? = null
    /**
     * Holds the listener from the latest requestPermissions call; each call replaces the previous
     * one.
     */
    internal @JvmField var permissionListener: PermissionListener? = null
    /**
     * Pending permission result that is run and cleared on the next onResume, so a second result
     * arriving before that resume replaces the first.
     */
    private var permissionResult: PermissionCallbackV2? = null
    /**
     * Read only in createRootView, so setExceptionHandler must be called before that for the
     * handler to be bound.
     */
    private var exceptionHandler: NativeModuleCallExceptionHandler? = null

    val instanceProvider : MiniReactInstanceProvider

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment, CashierEventObserver(this, 1))

        // The lookup is by miniId alone; isProviderReadyFor decides whether the cached provider
        // fits the full key.
        val provider = MiniReactInstanceHelper.providersByMiniId[miniKey.miniId]
        instanceProvider =
            (if (MiniReactInstanceHelper.isProviderReadyFor(provider, miniKey)) {
                // Removing the entry gives this delegate sole use of the provider until onDestroy
                // may put it back.
                MiniReactInstanceHelper.providersByMiniId.remove(miniKey.miniId).also {
                    it?.incUsageCount()
                    MiniLog.verbose("MiniReactInstanceHelper", "findReactInstanceProvider ::: $it")
                }
            } else {
                null
            })?.also {
                // In the debug environment the delegate takes on the reused provider's key, which
                // can differ from the requested one.
                if (MiniApi.environmentName == "debug") {
                    this.miniKey = it.miniKey
                }
            } ?: run {
                // Try to reuse an instance preloaded from the base bundle before creating a new one
                val baseKey = when {
                    // Example: miniId "abccHAiBiz" gives base id "abc" with isBuz false; a Buz key
                    // without the suffix is used unchanged.
                    miniKey.miniId.endsWith("cHAiBiz") ->
                        miniKey.copy(miniId = miniKey.miniId.removeSuffix("cHAiBiz"), isBuz = false)
                    !miniKey.isBuz -> miniKey.copy(isBuz = false)
                    else -> miniKey
                }
                var basePreloadProvider: MiniReactInstanceProvider? = null
                if (MiniReactInstanceHelper.pendingMiniIds.contains(baseKey.miniId)) {
                    if (MiniFileUtils.isBundleReady(baseKey)) {
                        val preloadedProviders = MiniReactInstanceHelper.readyBaseProviders
                        // poll takes at most one preloaded provider and returns null when the
                        // queue is empty.
                        val preloaded = preloadedProviders.poll()
                        // The queue is refilled once it is drained and no preload is running, even
                        // when poll returned null, so a later page can use a preload.
                        if (preloadedProviders.isEmpty() && !MiniReactInstanceHelper.preloading) {
                            MiniReactInstanceHelper.preloadBaseReactInstance()
                        }
                        if (preloaded != null) {
                            // The base instance is retargeted to this page's key, and isSplit
                            // makes createRootView start the "DUMiniApp" component instead of the
                            // miniId.
                            preloaded.miniKey = miniKey
                            preloaded.hitBasePreload = true
                            preloaded.isSplit = true
                            MiniLog.verbose(
                                "MiniReactInstanceHelper",
                                "using reactInstanceManager from base bundle preload"
                            )
                            // The business bundle is loaded by a task posted to miniHandler rather
                            // than inline here.
                            MiniReactInstanceHelper.miniHandler
                                .post(MiniReactInstanceHelper.LoadBusinessBundleOperation(preloaded))
                            basePreloadProvider = preloaded
                        }
                    }
                }
                if (basePreloadProvider != null) {
                    if (MiniApi.environmentName == "debug") {
                        this.miniKey = basePreloadProvider.miniKey
                    }
                    basePreloadProvider
                } else {
                    // Last resort: a fresh provider with its own manager, with its usage counted
                    // once.
                    MiniReactInstanceProvider(miniKey).also {
                        it.createReactInstanceManager()
                        it.incUsageCount()
                    }
                }
            }
    }

    private fun sendViewEvent(delegate: MiniReactDelegateV2, eventName: String) {
        // The event runs as a mini task that receives the React context, and its payload carries
        // environmentKey under "uuid".
        delegate.instanceProvider.addMiniTask { reactContext ->
            val args = ReactUtils.buildWritableMap("uuid" to delegate.environmentKey)
            val data: ReadableMap? = null
            if (data != null) {
                args.merge(data)
            }
            MiniLog.verbose(
                "MiniReactDelegateV2",
                "sendViewEvent eventName:$eventName, map:$args"
            )
            ReactUtils.emitDeviceEvent(reactContext, eventName, args)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This does nothing when the provider has no manager.
        instanceProvider.reactInstanceManager?.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun isDelegateReady(): Boolean {
        // Returns whether an instance exists, and when it does, also forwards a back press to the
        // manager.
        return if (instanceProvider.hasInstance()){
            instanceProvider.reactInstanceManager?.onBackPressed()
            true
        } else {
            false
        }
    }

    override fun createRootView(
        activity: Activity,
        launchArgs: Bundle?,
        callback: MiniPageListener?
    ): ReactRootView {
        if (rootView != null) {
            throw IllegalStateException("Cannot loadApp while app is already running.")
        }
        MiniLog.verbose("MiniReactDelegateV2", "setUpView...miniKey: $miniKey")
        // This is null unless setExceptionHandler ran first.
        val exHandler = exceptionHandler
        instanceProvider.bindExceptionHandler(exHandler)

        rootView = MiniReactRootView(WeakReference(callback), activity)
        // The block receives the provider's React context; createRootView returns the root view
        // without waiting for it.
        instanceProvider.addMiniTask {
            it.setHostMiniId(miniKey.miniId)
            it.bindActivity(activity)
            callback?.onRefresh()
            val key = miniKey
            MiniLog.verbose("MiniReactDelegateV2", "startReactApplication...miniKey: $key")

            if (launchArgs != null) {
                val instance = instanceProvider.reactInstanceManager
                // Falls back to 0 when the provider has no manager yet.
                val instanceUsageCount = instance?.instanceUsageCount ?: 0
                // Example: a manager with a usage count of 3 puts "3" into the caller's bundle,
                // which is changed in place.
                launchArgs.putString("rnUsageCount", instanceUsageCount.toString())
            }

            rootView?.startReactApplication(
                instanceProvider.reactInstanceManager,
                if (instanceProvider.isSplit) "DUMiniApp" else key.miniId,
                launchArgs
            )
        }
        // rootView was assigned just above, so the assertion holds here.
        return rootView!!
    }

    override fun setExceptionHandler(handler: NativeModuleCallExceptionHandler) {
        exceptionHandler = handler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        doubleTapRecognizer = DoubleTapReloadRecognizer()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (devSupportEnabled) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                // Tracking the key-down is what lets Android deliver the later long press to
                // onKeyLongPress.
                event.startTracking()
                return true
            }
        }
        return false
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        return if (instanceProvider.hasInstance() && devSupportEnabled) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                instanceProvider.reactInstanceManager?.showDevOptionsDialog()
                true
            } else false
        } else {
            false
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (devSupportEnabled) {
            // With dev support on, the menu key opens the dev dialog and a double-tapped R reloads
            // the JS bundle.
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                instanceProvider.reactInstanceManager?.showDevOptionsDialog()
                true
            }  else if (doubleTapRecognizer?.didDoubleTapR(keyCode, activity.currentFocus) == true) {
                instanceProvider.reactInstanceManager?.devSupportManager?.handleReloadJS()
                true
            } else false
        } else {
            false
        }
    }

    override fun onNewIntent(intent: Intent): Boolean {
        // This is forwarded only when an instance exists; the return value tells the caller
        // whether it was handled.
        return if (instanceProvider.hasInstance()) {
            instanceProvider.reactInstanceManager?.onNewIntent(intent)
            true
        } else {
            false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Teardown order: leave the environment registry, tell JS the page is leaving, unmount the
        // view, then release the provider.
        MiniLog.verbose("MiniReactDelegateV2", "onDestroy mini:$miniKey")

        MiniEnvironment.delegates.remove(environmentKey)

        sendViewEvent(this, "uninstallFromNavigationStack")
        rootView?.unmountReactApplication()
        rootView = null

        val instanceProvider = this.instanceProvider
        instanceProvider.removeMiniTask()
        instanceProvider.reactInstanceManager?.onHostDestroy(activity)
        instanceProvider.unbindExceptionHandler()
        // A non-recyclable provider is destroyed. A recyclable one causes every other cached
        // provider to be destroyed and becomes the only entry under its miniId.
        if (!instanceProvider.isRecyclable()) {
            instanceProvider.destroy()
        } else {
            val oldInstanceProviders = MiniReactInstanceHelper.providersByMiniId
            for (key in oldInstanceProviders.keys) {
                oldInstanceProviders.remove(key)?.destroy()
            }
            oldInstanceProviders[instanceProvider.miniKey.miniId] = instanceProvider
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        MiniLog.verbose("MiniReactDelegateV2", "onPause mini:$miniKey")
        // A failure in onHostPause is only logged, so the viewWillDisappear event is still sent.
        try {
            instanceProvider.reactInstanceManager?.onHostPause(activity)
        } catch (t: Throwable) {
            MiniLog.errorWithThrowable("MiniReactDelegate", "onHostPause", t)
        }
        sendViewEvent(this, "viewWillDisappear")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The result is only stored here; onResume runs it after the host has resumed.
        permissionResult =
            PermissionCallbackV2(this, requestCode, permissions, grantResults)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        MiniLog.verbose("MiniReactDelegateV2", "onResume mini:$miniKey")
        instanceProvider.reactInstanceManager?.onHostResume(
            activity,
            activity as? DefaultHardwareBackBtnHandler
        )
        permissionResult?.let {
            it.invoke()
            // Clearing the result ensures each one is run once.
            permissionResult = null
        }
        sendViewEvent(this, "viewWillAppear")
    }

    override fun requestPermissions(
        required: Array<String>,
        requestCode: Int,
        listener: PermissionListener
    ) {
        permissionListener = listener
        ActivityCompat.requestPermissions(activity, required, requestCode)
    }

    override fun showDevOptionsDialog() {
        instanceProvider.reactInstanceManager?.showDevOptionsDialog()
    }
}
