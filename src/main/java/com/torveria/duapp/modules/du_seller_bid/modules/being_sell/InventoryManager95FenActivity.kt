/*
 * Shows one product's inventory bids. The view model's fetch fills `inventoryData`, which sets the
 * product header and the bid list. The first fetch is started by `initView2`. Another fetch runs
 * one second after a matching `MessageEvent` arrives. `binding` is assigned in
 * `createViewBinding`, which `initData` depends on. Each lifecycle override times its `super` call
 * and reports it to `UIComponentDispatcher` only when the runtime class is exactly this activity.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import boost.UIComponentDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivityInventoryManager95fenBinding
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.InventoryBidDetailModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.view.Inventory95FenItemView
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.vm.InventoryManager95FenVM
import com.torveria.model.event.MessageEvent
import app.display.ScreenUtils

@Route(path = "/orderV2/InventoryManager95FenPage")
class InventoryManager95FenActivity : BaseLeftBackActivity() {

    /**
     * Scoped to this activity by `viewModels`, so the same instance and its observed data survive
     * configuration changes.
     */
    private val viewModel by viewModels<InventoryManager95FenVM>()

    override fun onEvent(event: SCEvent) {
        super.onEvent(event)
        if (event is MessageEvent) {
            // Only this exact message string triggers a refetch, and the 1000 ms delay holds the
            // fetch back one second after the event.
            if (event.message == "95fen_bid_refresh_event") {
                runDelayed(this, 1000L) {
                    viewModel.fetchInventory()
                }
            }
        }
    }

    /**
     * Starts the first load; its result reaches the screen through the `inventoryData` observer
     * registered in `initData`.
     */
    override fun initView2() {
        viewModel.fetchInventory()
    }

    /**
     * `lateinit`, so reading it before `createViewBinding` assigns it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: ActivityInventoryManager95fenBinding

    private val adapter: DuModuleAdapter by lazy { DuModuleAdapter() }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // Pull-to-refresh and load-more are both off; the whole page comes from a single fetch.
        binding.smartLayout.setEnableRefresh(false)
        binding.smartLayout.setEnableLoadMore(false)
        // Rows of type `InventoryBidDetailModel` are drawn by `Inventory95FenItemView`.
        adapter.delegate.registerView(InventoryBidDetailModel::class.java, 1, null, -1, true, null, null, null, null) { parent ->
            Inventory95FenItemView(parent.context)
        }
        binding.recyclerView.adapter = adapter
        // Rows are separated by an 8 dp divider, converted to pixels here.
        binding.recyclerView.addItemDecoration(
            DuLinearDividerDecoration(
                this,
                color = ContextCompat.getColor(this, 2131099959),
                dividerSize = ScreenUtils.dpToPx(8)
            )
        )

        // Each load state of `pageResult` calls a base-class callback; success does nothing here
        // because content arrives through `inventoryData`.
        viewModel.pageResult.observeLoadResult(
            this,
            onLoading = {
                onRetry()
            },
            onSuccess = {

            },
            onFailure = {
                onRefresh2()
            }
        )
        viewModel.inventoryData.observe(this) {
            onLoadMore()
            // When `sellingSpuInfoDto` is null the header is left as it was.
            it.sellingSpuInfoDto?.let { spuInfo ->
                binding.productImg.loadUrl(spuInfo.spuPic).load()
                binding.leftIcon.loadUrl(spuInfo.iconUrl).load()
                binding.tvSpuTitle.text = spuInfo.spuTitle
                binding.tvSpuDesc.text = spuInfo.saleInventoryDesc
                binding.clProduct.setDefaultClickListener {
                    // A missing `spuId` opens product detail with 0.
                    MallRouteNavigator.openProductDetail(this, spuId = spuInfo.spuId ?: 0L)
                }
            }
            // A null list leaves the adapter's current items in place.
            it.bidDetailDTOS?.let { list ->
                adapter.setItems(list)
            }
        }

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // `attachToParent` is ignored; the layout is always inflated unattached, as `false` is
        // passed.
        binding = ActivityInventoryManager95fenBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dispatcher is switched on before any timing is taken, so later reports are not
        // skipped.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // Only `super.onCreate` lies between the two timestamps.
        val start = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        val end = System.currentTimeMillis()
        // lifecycle timings are reported only for this exact class, not for subclasses
        if (javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.being_sell.InventoryManager95FenActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(this, start, end)
        }
    }

    override fun onResume() {
        val start = System.currentTimeMillis()
        super.onResume()
        // Tracking runs before `end` is read, so the reported resume time includes it.
        ScanDialogListener.trackEvent(8, "trade_sell_pageview", "2422", "")
        val end = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.being_sell.InventoryManager95FenActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(this, start, end)
        }
    }

    override fun onStart() {
        val start = System.currentTimeMillis()
        super.onStart()
        val end = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.being_sell.InventoryManager95FenActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(this, start, end)
        }
    }
}
