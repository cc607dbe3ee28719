/*
 * Loads universal-search results and their filter data, and passes each outcome to listeners as
 * events on flowBus, while the title and sort-tab header is published through titleAndTabFlow.
 * fetchSearchResultPageList sets titleAndTabState first and then posts a list event.
 * fetchSearchScreen and fetchSearchCount each post their own event, but only when data comes back.
 * Every fetch runs inside launch, and each event carries the searchWord passed to that call.
 * isFirstLoad is changed only by the list fetch.
 */
package com.torveria.duapp.modules.du_mall_common.search.vm

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.CommonProductFacade
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.api.getData
import com.torveria.duapp.modules.du_mall_common.api.isLoadComplete
import com.torveria.duapp.modules.du_mall_common.search.model.TitleAndTabModel
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchCountModel
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchCountRefreshEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchListModel
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchListRefreshEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchScreenModel
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchScreenRefreshEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniversalSearchResultModel
import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusCore
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * requestId is a fresh random UUID made once per ViewModel instance; it is not the requestId that
 * count responses carry.
 */
class UniversalSearchViewModel(application: Application, stateHandle: SavedStateHandle) :
    BaseViewModel<UniversalSearchResultModel>(application) {

    /** 请求id */
    val requestId: String = UUID.randomUUID().toString()

    // 无限流 - 事件总线
    val flowBus: FlowBusCore = FlowBusCore(this)

    // 标题、筛选TAB布局 - 状态流
    val titleAndTabState: MutableStateFlow<TitleAndTabModel> =
        MutableStateFlow(TitleAndTabModel())

    // 标题、筛选TAB布局 - 管线流
    val titleAndTabFlow: StateFlow<TitleAndTabModel> = titleAndTabState.asStateFlow()

    /** 首次数据加载 */
    var isFirstLoad: Boolean = true

    /**
     * The header state is written before UniSearchListRefreshEvent is posted, so titleAndTabState
     * already holds this response's title and sort tabs when the event goes out.
     */
    fun fetchSearchResultPageList(
        params: Map<String, Any>,
        isRefresh: Boolean,
        searchWord: String
    ) {
        launch {
            // Only a Success is converted: its data becomes a UniSearchListModel, a null list
            // turns into an empty one, and the cache, refresh, paging, cost and trace fields are
            // kept. Every other state is passed on unchanged.
            val res = CommonProductFacade.fetchUniversalSearchResultPageList(params)
            // 刷新搜索标题、筛选TAB布局
            titleAndTabState.value = TitleAndTabModel(
                getData(res)?.landTitle,
                getData(res)?.landTab?.sortView?.let {
                    // Sets each sort view's currentSortMode to its sortModeDown in place, then
                    // gathers those same objects into a new list of equal size. The inner its
                    // shadow the outer list.
                    it.mapTo(ArrayList(it.size)) { it.also { it.currentSortMode = it.sortModeDown } }
                })
            // 刷新搜索内容列表
            val listData = { it: UniversalSearchResultModel ->
                UniSearchListModel(list = it.list ?: listOf(), lastId = it.lastId)
            }
            // 按结果状态转换为列表数据，其余状态原样重建
            val result = when (res) {
                is ApiResult.Success -> ApiResult.Success(
                    res.data?.let(listData),
                    res.isCache,
                    res.isRefresh,
                    res.hasMoreData,
                    res.costTime,
                    res.traceId
                )
                is ApiResult.ErrorResult -> res
                is ApiResult.Loading -> res
                is ApiResult.PageLoading -> res
                is ApiResult.LoadingWithState -> res
                is ApiResult.Empty -> res
            }
            // Stays true until a response reports isLoadComplete(), and once false it never turns
            // true again. For example, true && !false stays true, but true && !true gives false.
            isFirstLoad = isFirstLoad && !res.isLoadComplete()
            // 事件分发
            flowBus.post(UniSearchListRefreshEvent(result, isRefresh, searchWord))
        }
    }

    /**
     * 请求筛选项：the filter groups go out as a UniSearchScreenRefreshEvent on flowBus; a failed request posts none.
     */
    fun fetchSearchScreen(params: Map<String, Any?>, searchWord: String) {
        launch {
            // toMutableMap copies params, so this call leaves the caller's map unchanged. A null
            // from dataOrNull ends the coroutine without posting an event.
            val data = CommonProductFacade.getSearchFilterDataNew(FILTER_PATH, params.toMutableMap()).dataOrNull() ?: return@launch
            flowBus.post(UniSearchScreenRefreshEvent(ApiResult.Success(UniSearchScreenModel(screenViews = data.screenViews, screenTabs = data.screenTabs)), searchWord))
        }
    }

    /**
     * 请求筛选结果数量：the count goes out as a UniSearchCountRefreshEvent on flowBus; a failed request posts none.
     */
    fun fetchSearchCount(params: Map<String, Any?>, searchWord: String) {
        launch {
            // Works the same way as fetchSearchScreen. The requestId put into the model comes from
            // the response, not from this ViewModel's requestId.
            val data = CommonProductFacade.getSearchFilterCountNew(FILTER_PATH, params.toMutableMap()).dataOrNull() ?: return@launch
            flowBus.post(UniSearchCountRefreshEvent(ApiResult.Success(UniSearchCountModel(data.requestId, data.total, data.totalText)), searchWord))
        }
    }

    /**
     * FILTER_PATH is passed by both filter requests, the screen request and the count request.
     */
    companion object {
        /** The search screen service's path for this page: the list's own endpoint name. */
        const val FILTER_PATH = "general-adapter"
    }
}
