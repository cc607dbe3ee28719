/*
 * Loads a growth discount landing page from tab, flow and index sources and merges them into one
 * page result. Route arguments are read from the saved state once, at construction. fetchMainData
 * publishes Loading, then collects the three sources concurrently. It keeps cached and network
 * results in separate slots and calls handleMainData whenever a tab and flow pair from the same
 * source is complete. handleMainData stamps trace ids, updates the paging fields and publishes
 * either a success or an error.
 */
package com.torveria.duapp.modules.du_mall_account.growth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.discount.DiscountFacade
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountFlowResult
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountGoodsLoadResult
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountIndexResult
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountPageResult
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountTabResultTab
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.api.isSuccess
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import kotlinx.coroutines.launch

class GrowthDiscountViewModel(application: Application, savedStateHandle: SavedStateHandle) : BaseViewModel<DiscountPageResult>(application) {

    /**
     * Read once at construction and never refreshed; pageId also keys both caches in
     * fetchMainData.
     */
    val pageId: String? = loadArgFromUri("pageId", String::class.java, savedStateHandle)
    val spuId: String? = loadArgFromUri("spuId", String::class.java, savedStateHandle)
    val channel: String? = loadArgFromUri("channel", String::class.java, savedStateHandle)
    val bizCode: String? = loadArgFromUri("bizCode", String::class.java, savedStateHandle)
    val source: String? = loadArgFromUri("source", String::class.java, savedStateHandle)
    val uniqueTCode: String? = loadArgFromUri("uniqueTCode", String::class.java, savedStateHandle)

    var currentTab: String = "0"
    var hasMore: Boolean = false
    var mixedList: List<Any>? = null
    /**
     * Set together with mixedList and isCache from the last flow data applied in handleMainData.
     */
    var page: Int = 0
    var isLoadingMore: Boolean = false
    var isCache: Boolean = false

    val discountLiveData = MutableLiveData<DiscountGoodsLoadResult>()

    fun fetchMainData() {
        // Published first so observers see loading until the first merge replaces it.
        setLoadResult(ApiResult.Loading)

        launch("main") {
            // Both keys include pageId, so each landing page gets its own cache entries.
            val tabCache = DiscountTabCache("growth_discount_tab_" + (pageId ?: ""), 0)
            val flowCache = DiscountFlowCache("growth_discount_flow_" + (pageId ?: ""), 0)
            // 缓存结果与网络结果分开保存，只与同来源的另一半结果合并
            var cachedTabResult: ApiResult<DiscountTabResultTab>? = null
            var cachedFlowResult: ApiResult<DiscountFlowResult>? = null
            var tabResult: ApiResult<DiscountTabResultTab>? = null
            var flowResult: ApiResult<DiscountFlowResult>? = null
            // Index has no cached slot: each merge passes whatever index result has arrived so
            // far, which may still be null.
            var indexResult: ApiResult<DiscountIndexResult>? = null

            launch {
                DiscountFacade.getDiscountResultTab(pageId = pageId, source = source, tabCache).collect { result ->
                    if (result is ApiResult.Success && result.isCache) {
                        // A cached tab alone renders nothing; e.g. cached tab then cached flow
                        // gives exactly one merge, from the flow collector, with isCache true.
                        cachedTabResult = result
                        cachedFlowResult?.let { handleMainData(result, it, indexResult, true) }
                    } else if (result !is ApiResult.Loading) {
                        tabResult = result
                        flowResult?.let { handleMainData(result, it, indexResult, false) }
                    }
                }
            }

            launch {
                DiscountFacade.getDiscountFlow(
                    page = 1,
                    pageId = pageId,
                    topSpuIds = spuId,
                    channel = channel,
                    bizCode = bizCode,
                    source = source,
                    isInitLandingPage = true,
                    uniqueTCode = uniqueTCode,
                    loadable = flowCache,
                ).collect { result ->
                    if (result is ApiResult.Success && result.isCache) {
                        cachedFlowResult = result
                        cachedTabResult?.let { handleMainData(it, result, indexResult, true) }
                    } else if (result !is ApiResult.Loading) {
                        // A failed network flow here replaces any cached render with ErrorResult
                        // once a network tab has arrived.
                        flowResult = result
                        tabResult?.let { handleMainData(it, result, indexResult, false) }
                    }
                }
            }

            launch {
                DiscountFacade.getIndexData(pageId = pageId, source = source, channel = channel).collect { result ->
                    if (result !is ApiResult.Loading) {
                        indexResult = result
                        val tab = tabResult
                        if (tab != null) {
                            val flow = flowResult
                            if (flow != null) {
                                handleMainData(tab, flow, result, false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the flow decides success or error; tab and index may be null or failed and still be
     * passed through.
     */
    fun handleMainData(
        tab: ApiResult<DiscountTabResultTab>?,
        flow: ApiResult<DiscountFlowResult>,
        index: ApiResult<DiscountIndexResult>?,
        isCache: Boolean,
    ) {
        if (flow.isSuccess()) {
            val tabList = tab?.dataOrNull()?.tabList
            val flowData = flow.dataOrNull()
            // Non-success results carry no traceId, so the empty fallback is used for them.
            val tabTraceId = (tab as? ApiResult.Success<*>)?.traceId ?: ""
            val flowTraceId = (flow as? ApiResult.Success<*>)?.traceId ?: ""
            // Mutates the items in place, so every tab and goods entry carries its own response's
            // trace id before publishing.
            tabList?.forEach { it.traceId = tabTraceId }
            flowData?.flowList?.forEach { it.goods?.traceId = flowTraceId }
            flowData?.discountGoods?.goodsList?.forEach { it.traceId = flowTraceId }
            // A success with null data still publishes, but keeps the previous mixedList, page and
            // isCache.
            if (flowData != null) {
                mixedList = flowData.mapToMixedList()
                page = flowData.page
                this.isCache = isCache
            }
            setLoadResult(ApiResult.Success(DiscountPageResult(tabList, flowData, index?.dataOrNull(), isCache)))
        } else {
            setLoadResult(ApiResult.ErrorResult())
        }
    }
}
