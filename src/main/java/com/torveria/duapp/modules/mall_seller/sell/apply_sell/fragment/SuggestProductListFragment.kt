/*
 * Shows the suggested-product list for one tab, with a tips row above the product rows.
 * `refreshData` and `loadData` both ask the shared view model for the current `tabId` and differ
 * only in the flag they pass. `fetchData` observes the view model's page result and passes the
 * products, the view model's last id and the remark text to `bindListData`.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.fragment

import android.graphics.Color
import android.graphics.Point
import androidx.fragment.app.viewModels
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestProductItemModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestProductModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestTipsModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.SellSuggestProductItemView
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.SellSuggestTipsView
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.viewmodel.SuggestProductViewModel
import app.display.ScreenUtils

class SuggestProductListFragment : SuggestBaseListFragment() {

    /**
     * `viewModels` gives a fragment-scoped Lazy, so every method here reads the same view model
     * instance through `.value`.
     */
    private val viewModelLazy = viewModels<SuggestProductViewModel>()

    override fun refreshData() {
        // Refresh passes false and `loadData` passes true, for the same `tabId`.
        viewModelLazy.value.fetchList(false, tabId)
    }

    override fun loadData() {
        viewModelLazy.value.fetchList(true, tabId)

    }

    override fun onPreLoad() {
        recyclerView.addItemDecoration(
            DuLinearDividerDecoration(
                requireContext(),
                color = Color.parseColor("#f1f1f5"),
                margin = Point(ScreenUtils.dpToPx(17f), ScreenUtils.dpToPx(17f))
            )
        )
        smartLayout.setBackgroundResource(2131100754)
    }

    override fun initModules() {
        moduleAdapter.delegate.registerView(SuggestTipsModel::class.java, 1, null, -1, true, null, null, null, null){
            SellSuggestTipsView(it.context)
        }
        moduleAdapter.delegate.registerView(SuggestProductItemModel::class.java, 1, null, -1, true, null, null, null, null){
            // The trailing lambda reads `hasTips` each time the view calls it, so the view gets
            // the current value rather than one fixed when it was registered.
            SellSuggestProductItemView(it.context,tabName){
                hasTips
            }
        }
    }

    override fun fetchData() {
        // Of the three callbacks, the first calls `onRetry`, the second binds the data and the
        // trailing one calls `onRefresh2`.
        viewModelLazy.value.pageResult.observeLoadResult(this ,  {
            onRetry()
        } ,{
            // A null result or a missing list becomes an empty list, and a missing remark becomes
            // an empty string, so `bindListData` never gets null.
            val data =   (it.dataOrNull() as SuggestProductModel?)?.suggestSaleSpuInfos ?:  emptyList()
            val tipsData = (it.dataOrNull() as SuggestProductModel?)?.suggestRemark ?:  ""

            // `currentLastId` is read from the view model when the result arrives.
            bindListData(it, data, viewModelLazy.value.currentLastId  ,tipsData)

        }){
            onRefresh2()
        }
    }
}
