/*
 * Shows a list of channel suggestions for one product, taken from the item passed in the fragment
 * arguments. onPreLoad picks the first channel of that item. refreshData and loadData ask the view
 * model for that product and channel. fetchData observes the view model's page result and writes
 * the chosen channel onto each row before binding. The fetch calls read channelCode, so it stays 0
 * unless onPreLoad has set it first.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.display.ScreenUtils
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.modules.du_mall_common.api.observeResult
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentProperty
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestDialogChannelItemModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestDialogSkuModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestProductItemModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.SellSuggestDialogChannelItemView
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.viewmodel.SuggestChannelListViewModel

/**
 * 渠道建议列表
 */
class SuggestChannelListFragment : SuggestBaseListFragment() {
    /**
     * 当前渠道
     */
    var channelCode = 0
    var channelName: String? = null

    /**
     * Null when the "itemData" argument is missing; every use then falls back to spu id 0L.
     */
    private val data by FragmentArgumentProperty<SuggestProductItemModel?>("itemData", null)
    val viewModelLazy = viewModels<SuggestChannelListViewModel>()

    override fun onPreLoad() {
        // Only the first channel entry is read; an empty or null list leaves channelCode at 0 and
        // channelName null.
        data?.channelInfoList?.getOrNull(0)?.let {
            channelCode = it.channelCode
            channelName = it.channelName
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun refreshData() {
        // Same request as loadData except that the first flag is false.
        viewModelLazy.value.fetchList(false, data?.spuId ?: 0L, channelCode)
    }

    override fun loadData() {
        viewModelLazy.value.fetchList(true, data?.spuId ?: 0L, channelCode)
    }

    override fun initModules() {
        moduleAdapter.delegate.registerView(
            SuggestDialogChannelItemModel::class.java,
            1,
            null,
            -1,
            true,
            null,
            null,
            null,
            ItemSpace(0, ScreenUtils.dpToPx(8), 0)
        ) {
            // spuId is read each time the factory builds a view.
            val spuId = data?.spuId ?: 0L
            SellSuggestDialogChannelItemView(it.context, null, 0).apply {
                this.spuId = spuId
            }
        }
    }

    override fun fetchData() {
        // The first callback retries, the second binds a result and the third calls onRefresh2.
        viewModelLazy.value.pageResult.observeResult(this, {
            onRetry()
        }, {
            val model: SuggestDialogSkuModel? = it.dataOrNull()
            val list = model?.personalAdjustInventorySkuInfoRespList ?: emptyList()
            // Each row is given this fragment's channel values, whatever the response held.
            list.forEach { model ->
                model.channelName = channelName
                model.channelCode = channelCode
            }
            bindListData(
                it,
                list,
                viewModelLazy.value.currentLastId,
                null
            )
        }, {
            onRefresh2()
        })
    }
}
