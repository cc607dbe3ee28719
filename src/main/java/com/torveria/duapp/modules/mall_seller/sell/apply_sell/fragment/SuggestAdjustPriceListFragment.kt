/*
 * Shows a paged list of SKU items for one product, filling the refresh and load hooks of
 * SuggestBaseListFragment. The spuId from the "itemData" argument goes both to
 * SuggestSkuListViewModel.fetchList and to every item view. fetchData observes pageResult and
 * switches between loading, error and list views; on success it hands skuInfoList and the view
 * model's currentLastId to bindListData.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentProperty
import com.torveria.duapp.modules.du_mall_common.api.getSuccessData
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestDialogSkuItemModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestDialogSkuModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestProductItemModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.SellSuggestDialogSkuItemView
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.viewmodel.SuggestSkuListViewModel
import app.display.ScreenUtils

class SuggestAdjustPriceListFragment : SuggestBaseListFragment() {
    /**
     * If the argument is absent, data stays null and every spuId use falls back to 0L.
     */
    private val data: SuggestProductItemModel? by FragmentArgumentProperty("itemData", null)
    private val viewModel by viewModels<SuggestSkuListViewModel>()

    override fun refreshData() {
        // refreshData passes false and loadData passes true, so the flag is the only difference
        // between their requests.
        viewModel.fetchList(false, data?.spuId ?: 0L)
    }

    override fun loadData() {
        viewModel.fetchList(true, data?.spuId ?: 0L)
    }

    override fun onPreLoad() {
        recyclerView.layoutManager = LinearLayoutManager(this.requireContext())
    }

    override fun initModules() {
        moduleAdapter.delegate
            .registerView(
                SuggestDialogSkuItemModel::class.java, 1, null, -1, true, null, null, null,
                ItemSpace(0, ScreenUtils.dpToPx(8), 0)
            ) { parent ->
                // Each item view is created with the parent's context and carries the current spu id
                SellSuggestDialogSkuItemView(parent.context, null, 0).apply { spuId = this@SuggestAdjustPriceListFragment.data?.spuId ?: 0L }
            }
    }

    override fun fetchData() {
        viewModel.pageResult.observeLoadResult(
            this,
            { showLoadingView() },
            {
                // A success without data or without skuInfoList yields an empty list rather than
                // null.
                val list = it.getSuccessData<SuggestDialogSkuModel>()?.skuInfoList.orEmpty()
                bindListData(result = it, list, viewModel.currentLastId, null)
            },
            { showErrorView() }
        )
    }
}
