/*
 * Shows a balance detail list and the help entry above it. createViewBinding inflates the layout
 * and stores it in binding, so it must run before anything else reads binding. initView requests
 * the balance detail through FinancialStageRequests, and onRetry simply repeats that request.
 * initData wires the toolbar, a debounced help button and the RecyclerView to the shared lazy
 * adapter. The loading, empty and no-network overrides recolour the toolbar and proxy status bar,
 * and each resume logs a page view.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsAmountDetailBinding
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.AmountDetailAdapter
import com.torveria.duapp.modules.financialstagesdk.utils.StatusBarUtils
import app.applystatus.FinancialStageRequests
import app.host.HostConfig
import com.torveria.duapp.common.utils.StatusBarUtil

@Route(path = "/financial_stage/AmountDetailPage")
class AmountDetailActivity : BaseCoreActivity() {

    /**
     * Assigned only in createViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFsAmountDetailBinding
    /**
     * Built on first access, so initData (attaching it) and initView (checking its items) work on
     * the same instance whichever runs first.
     */
    val adapter: AmountDetailAdapter by lazy { AmountDetailAdapter() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // 不附加到父布局
        return ActivityFsAmountDetailBinding.inflate(inflater, container, false).also {
            // Kept so the state overrides, setupStatusBar and initData can reach the views after
            // the base class inflates them.
            binding = it
        }
    }

    /**
     * Retry re-issues the same balance request rather than restoring any earlier state.
     */
    override fun onRetry() {
        initView()
    }

    override fun showLoading() {
        super.showLoading()
        // Loading and no-network use the same colour resource; showEmpty uses a different one.
        binding.toolbar?.setBackgroundColor(ContextCompat.getColor(this, 2131100482))
        binding.proxyStatusBar?.setBackgroundColor(ContextCompat.getColor(this, 2131100482))
    }

    override fun showEmpty() {
        super.showEmpty()
        binding.toolbar?.setBackgroundColor(ContextCompat.getColor(this, 2131100422))
        binding.proxyStatusBar?.setBackgroundColor(ContextCompat.getColor(this, 2131100422))
    }

    override fun showNoNetwork() {
        super.showNoNetwork()
        binding.toolbar?.setBackgroundColor(ContextCompat.getColor(this, 2131100482))
        binding.proxyStatusBar?.setBackgroundColor(ContextCompat.getColor(this, 2131100482))
    }

    override fun initView() {
        // The flag is true only while the adapter holds no items, so a first load and a reload
        // after data is shown reach the callback with different values.
        FinancialStageRequests.INSTANCE.getBalanceDetail(null, AmountDetailCallback(this, adapter.items.isEmpty()))
    }

    override fun setupStatusBar() {
        StatusBarUtil.setFullScreenTranslucent(this, binding.toolbar)
        StatusBarUtils.setStatusBarDarkMode(window, true)
        StatusBarUtil.setHeightToStatusBar(binding.proxyStatusBar)
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setNavigationOnClickListener(AmountDetailBackListener(this@AmountDetailActivity))
            help.setOnClickListener(object : View.OnClickListener {
                // Held per listener instance and starts at 0, so the first click after more than
                // 500 ms of uptime always passes.
                var lastClickTime: Long = 0L

                override fun onClick(view: View?) {
                    // 500ms 内的重复点击不处理
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                        return
                    }
                    // Only accepted clicks update the time, so the window counts from the last
                    // accepted click, e.g. accepted at 10000, 10300 ignored, 10600 accepted.
                    lastClickTime = SystemClock.elapsedRealtime()
                    // With no preloadTask configured the click does nothing, though the timestamp
                    // has already been updated.
                    FinancialStageKit.config.preloadTask
                        ?.sendEvent(
                            this@AmountDetailActivity,
                            "${HostConfig.getHttpsUrl("fast")}/nezha-plus/detail/611368fa84f5ca055b761211",
                            ""
                        )
                }
            })
            // Default LinearLayoutManager lays items out vertically.
            recyclerView.layoutManager = LinearLayoutManager(this@AmountDetailActivity)
            recyclerView.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so returning to this page logs another view.
        FinancialStageKit.config.tracker?.trackDefault(null, "finance_app_pageview", "2527")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
