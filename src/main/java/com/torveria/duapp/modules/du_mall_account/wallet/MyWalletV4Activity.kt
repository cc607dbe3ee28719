/*
 * Hosts the wallet page: it builds the view binding, registers a fixed set of wallet callbacks on
 * a WalletPage holder, and relays view-model events to every holder listener that implements
 * WalletBaseViewCallback. Data flows from WalletViewModel's pageResult, loadStatus and mainData
 * live data into those callbacks. fetchMainData is called once at the end of initData and again
 * from onLeaveForeground. onCreate, onStart and onResume pass through
 * MyWalletV4Activity_boostWeave, which reaches the private super methods through companion
 * bridges. The companion preload function, given a router Postcard, may start a background
 * WalletPreloader request.
 */
package com.torveria.duapp.modules.du_mall_account.wallet

import com.torveria.duapp.modules.du_mall_common.api.succeeded
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.utils.adaptCenterLargeScreenMaxWidth
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityMyWalletV4Binding
import com.torveria.duapp.modules.du_mall_account.wallet.callback.WalletBmLoggerCallback
import com.torveria.duapp.modules.du_mall_account.wallet.callback.WalletListCallback
import com.torveria.duapp.modules.du_mall_account.wallet.callback.WalletOnResumeCallback
import com.torveria.duapp.modules.du_mall_account.wallet.callback.WalletPopUpDialogCallback
import com.torveria.duapp.modules.du_mall_account.wallet.callback.WalletPvExposeCallback
import com.torveria.duapp.modules.du_mall_account.wallet.callback.WalletRefreshCallback
import com.torveria.duapp.modules.du_mall_account.wallet.callback.WalletToolBarCallback
import com.torveria.duapp.modules.du_mall_account.wallet.callback.base.WalletBaseViewCallback
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletMainModel
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.api.observeLoadStatus
import com.torveria.duapp.modules.du_mall_common.extension.delayOnLifecycle
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_mall_common.router.preload.RouterPreload
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.photoviewer.controller.WalletEntranceRunnable
import wallet.preload.WalletPreloader

@Route(extPath = ["/account/MyWalletPage", "/account/MyWalletV4Activity"])
class MyWalletV4Activity : BaseLeftBackActivity(), RouterPreload {

    /**
     * Holds the registered callbacks: initView2 and initData dispatch to it, and the live-data
     * observers iterate its listeners.
     */
    val callbackHolder = WalletPage()
    val viewModel: WalletViewModel by viewModels()
    /**
     * Assigned only in createViewBinding, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMyWalletV4Binding

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Always inflated with attachToRoot false, whatever the caller passes, and stored so that
        // later methods use this same binding.
        binding = ActivityMyWalletV4Binding.inflate(inflater, container, false)
        return binding
    }

    override fun onBeforeContentView() {
        // Both values are cleared before any content exists. Because a viewModels() view model
        // outlives configuration-change recreation, this drops the previous instance's data before
        // initData subscribes.
        viewModel.mainData.setValueIfChanged(null)
        viewModel.asyncCommonData.setValueIfChanged(null)
    }

    override fun initView2() {
        callbackHolder.dispatchInitView()
    }

    override fun applyStatusBar() {
        StatusBarUtil.setFullScreenTranslucent(this, binding.toolbar)
        StatusBarUtil.setStatusBarDarkMode(this, true)
        StatusBarUtil.setHeightToStatusBar(binding.proxyStatusBar)
        StatusBarUtil.setLightNavigationBar(this)

        // 钱包页设置一个透明色
        binding.proxyStatusBar.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // The margin adaptation is posted with a delay rather than run inline.
        updateMargin()

        // All listeners are added before dispatchInitData so that each one receives the init call.
        // The observers below iterate this same list.
        callbackHolder.apply {
            addListener(WalletOnResumeCallback(this@MyWalletV4Activity, this))
            addListener(WalletListCallback(this@MyWalletV4Activity, binding))
            addListener(WalletBmLoggerCallback(this@MyWalletV4Activity, binding))
            addListener(WalletPvExposeCallback(this@MyWalletV4Activity))
            addListener(WalletToolBarCallback(this@MyWalletV4Activity, binding))
            addListener(WalletRefreshCallback(this@MyWalletV4Activity, binding))
            addListener(WalletPopUpDialogCallback(this@MyWalletV4Activity))
            dispatchInitData(bundle)
        }
        // The first handler shows the skeleton placeholder. The second handles a finished result.
        // The third notifies onPageStart and then calls onRefresh2.
        viewModel.pageResult.observeLoadResult(this, {
            binding.placeholderLayout.showSkeleton(2131230994)
        }, { result ->
            if (result.succeeded) {
                // This cast is unchecked: a successful result whose data is not a WalletMainModel
                // throws ClassCastException here.
                val mainModel = result.data as WalletMainModel
                // Only listeners that implement WalletBaseViewCallback are notified; every other
                // listener in the holder is skipped.
                callbackHolder.listeners.forEach { listener ->
                    if (listener is WalletBaseViewCallback) {
                        listener.onMainDataLoaded(mainModel)
                    }
                }
            } else {
                callbackHolder.listeners.forEach { listener ->
                    if (listener is WalletBaseViewCallback) {
                        listener.onPageStop()
                    }
                }
            }
            // Runs after both the success branch and the failure branch.
            onLoadMore()
        }, {
            callbackHolder.listeners.forEach { listener ->
                if (listener is WalletBaseViewCallback) {
                    listener.onPageStart()
                }
            }
            onRefresh2()
        })
        viewModel.loadStatus.observeLoadStatus(this) {
            callbackHolder.listeners.forEach { listener ->
                if (listener is WalletBaseViewCallback) {
                    listener.onPageResume()
                }
            }
        }
        // 订阅mainModel变更通知
        viewModel.mainData.observeSafely(this) {
            callbackHolder.listeners.forEach { listener ->
                if (listener is WalletBaseViewCallback) {
                    listener.onMainDataRefreshed(it)
                }
            }
            // Set after every mainData notification, so once any value has been delivered the flag
            // stays "N" for this view model.
            viewModel.firstLoadFlag = "N"
        }
        // the page's first request (onLeaveForeground, the network error's retry, asks again)
        viewModel.fetchMainData()
    }

    /**
     * Called from initData and onConfigurationChanged, so the placeholder's width is adapted again
     * whenever the configuration changes. It does nothing if the activity is no longer alive.
     */
    private fun updateMargin() {
        if (isActivityAlive()) {
            delayOnLifecycle(1L) {
                adaptCenterLargeScreenMaxWidth(binding.placeholderLayout)
            }
        }
    }

    /**
     * Main data is fetched again when the network error's retry is tapped.
     */
    override fun onLeaveForeground() {
        viewModel.fetchMainData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Delegates to the weave helper, which times the call and reaches super.onCreate through
        // callSuperOnCreate. onStart and onResume follow the same pattern.
        MyWalletV4Activity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onStart() {
        MyWalletV4Activity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    override fun onResume() {
        MyWalletV4Activity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    /**
     * Private, so only this class and its companion can reach the framework onCreate. The
     * companion bridges expose it to the helper.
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

    override fun onPause() {
        super.onPause()
        // elapsedRealtime is monotonic and keeps counting during deep sleep, so the stored pause
        // time is unaffected by wall-clock changes.
        viewModel.lastPauseTime = SystemClock.elapsedRealtime()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateMargin()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the global flag when the page is destroyed. onSaveInstanceState runs before
        // onDestroy, so it has already recorded the flag if it was set.
        FinancialStageKit.initialized = false
    }

    override fun onRestoreInstanceState(saveInstanceState: Bundle) {
        super.onRestoreInstanceState(saveInstanceState)
        // Example: if the flag was true when state was saved, a recreated page restores
        // initialized to true, even though the previous instance's onDestroy set it to false.
        if (saveInstanceState.getBoolean("backToWalletPage", false)) {
            FinancialStageKit.initialized = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (FinancialStageKit.initialized) {
            outState.putBoolean("backToWalletPage", true)
        }
    }

    companion object {
        @JvmStatic
        fun callSuperOnCreate(activity: MyWalletV4Activity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: MyWalletV4Activity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: MyWalletV4Activity) {
            activity.superOnResume()
        }

        @JvmStatic
        fun preload(postcard: Postcard) {
            // Stamped on every call, before the A/B check, so the postcard always carries a trace
            // id.
            postcard.withLong("router_trace_id", System.currentTimeMillis())
            // Locking on the WalletPreloader class makes three actions one step for callers that
            // take the same lock: marking the old preload failed, replacing current, and starting
            // the runnable.
            synchronized(WalletPreloader::class.java) {
                // This is null when the postcard has no extras. Only an explicit true suppresses
                // the preload.
                val isFirstNotRequest = postcard.extras?.getBoolean("isFirstNotRequest")
                // Example: when the experiment value is absent, the default "0" is compared, so
                // nothing is preloaded.
                if (AbTestManager.getStringValue(
                        "582_new_wallet_net_preload",
                        "0"
                    ) == "1" && isFirstNotRequest != true
                ) {
                    // Reads back the timestamp written above, so the new preload state carries the
                    // same id as the postcard.
                    val traceId = postcard.extras.getLong("router_trace_id")
                    // 标记上一次预加载，并以新的预加载替换
                    WalletPreloader.current?.failed = true
                    // The runnable is handed to DuThreadPool, so the preload does not run on the
                    // caller's thread.
                    WalletPreloader.WalletPreloadState(traceId).let {
                        WalletPreloader.current = it
                        DuThreadPool.execute(WalletEntranceRunnable(it, 1))
                    }
                }
            }
        }
    }
}
