/*
 * Shows a paged list of SKU items for one bizType, filtered by the tag chosen in an
 * activity-scoped view model. Each load goes through viewModel.fetchSkuListData with the current
 * bizType and tag filter. Loads are started by filter changes, by an AgreementUrlCallback event
 * and by the list's refresh and load hooks. Results come back through three observers: pageResult
 * chooses between the retry state and onLoadMore, loadStatus ends the refresh layout and toggles
 * exposure tracking, and skuItemsData rebuilds the adapter items.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.vlayout.DelegateAdapter
import com.torveria.duapp.common.base.list.DuListFragment
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.component.module.ModuleSpaceModel
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.api.observeLoadStatus
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentProperty
import com.torveria.duapp.modules.du_mall_common.extension.observeViewController
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringSkuItemModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.view.SalePlatformWaringSkuItemView
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.vm.SalePlatformWaringFragmentViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.vm.SalePlatformWaringViewModel
import event.AgreementUrlCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.display.ScreenUtils

class SalePlatformWaringFragment : DuListFragment() {
    companion object
    /**
     * Scoped to the host activity, so the filter state read here belongs to the activity rather
     * than to this fragment.
     */
    private val activityViewModel by activityViewModels<SalePlatformWaringViewModel>()
    private val viewModel by viewModels<SalePlatformWaringFragmentViewModel>()

    val moduleAdapter = DuModuleAdapter()

    /**
     * Tracks item exposure over the same recyclerView and moduleAdapter that display the list, and
     * is created on first access.
     */
    val mallExposureHelper: MallModuleExposureHelper by lazy {
        MallModuleExposureHelper(
            this, recyclerView, moduleAdapter, false
        )
    }

    /**
     * Read from the fragment arguments under key BIZ_TYPE, with 0 when absent, and passed
     * unchanged to every fetch.
     */
    private val bizType by FragmentArgumentProperty<Int>("BIZ_TYPE", 0)

    override fun onInvisible() {
        initView()
        loadFirstPage()
    }

    /**
     * Differs from loadFirstPage only in isFirstRefresh = false; both read the tag filter at call
     * time, so a null tagFilterItem sends a null commodityTagType.
     */
    override fun refreshData() {
        viewModel.fetchSkuListData(
            isFirstRefresh = false,
            bizType = bizType,
            commodityTagType = activityViewModel.filterState.tagFilterItem?.filterItemType
        )
    }

    override fun loadData() {
        loadFirstPage()
    }

    override fun configureAdapter(adapter: DelegateAdapter) {
        moduleAdapter.apply {
            // Items of SalePlatformWaringSkuItemModel are rendered as
            // SalePlatformWaringSkuItemView.
            delegate.registerView(
                SalePlatformWaringSkuItemModel::class.java,
                1, null, -1, true, null, null, null, null
            ) { parent ->
                SalePlatformWaringSkuItemView(parent.context)
            }
        }
        // Nothing set on moduleAdapter shows on screen until it is added to the DelegateAdapter.
        adapter.addAdapter(moduleAdapter)
    }

    fun loadFirstPage() {
        viewModel.fetchSkuListData(
            isFirstRefresh = true,
            bizType = bizType,
            commodityTagType = activityViewModel.filterState.tagFilterItem?.filterItemType
        )
    }

    /**
     * Delivered on the main thread, so the fetch is started directly from the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AgreementUrlCallback) {
        loadFirstPage()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        activityViewModel.filterState.filterParamsStatus.observe(
            this,
            Observer<SalePlatformWaringViewModel.FilterState.FilterParamsStatus> {
                // Only a status flagged as changed reloads, so unchanged emissions do not refetch.
                if (it.changed) {
                    loadFirstPage()
                }
            })

        viewModel.pageResult.observeViewController(
            this,
            this
        ) { result ->
            if (result.isRefresh) {
                (result.dataOrNull()?.hotSkuInfoList?.size ?: 0)
                    .let {
                        if (it == 0) {
                            showRetryState()
                        } else {
                            onLoadMore()
                        }
                    }
            } else {
                onLoadMore()
            }
        }

        viewModel.loadStatus.observeLoadStatus(
            this
        ) {
            // Closes the refresh or load-more indicator using isRefresh and whether more pages
            // exist.
            smartLayout.finishLoading(it.isRefresh, it.hasMoreData)
            if (it.hasMoreData) {
                smartLayout.t(false)
            }
            // Exposure tracking is suspended for refresh results and resumed for later pages.
            mallExposureHelper.setSuspended(it.isRefresh)
        }

        // Each sku item is followed by an 8dp spacer
        viewModel.skuItemsData.observe(this) { items ->
            val resultList = mutableListOf<Any>()
            // A spacer also follows the last item, so three SKUs give six adapter entries.
            items.forEach {
                resultList.add(it)
                resultList.add(ModuleSpaceModel(height = ScreenUtils.dpToPx(8)))
            }
            moduleAdapter.setItems(resultList)
        }

        // Sets the placeholder text shown when the list is empty.
        placeholderLayout.setEmptyContent("暂无相关数据")
    }
}
