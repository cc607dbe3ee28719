/*
 * Backs a search-results screen by sending list, filter-screen and count requests as events on an
 * injected FlowBusCore and turning the matching response events into LiveData for the UI.
 * bindFlowBus must run first: it stores the bus, subscribes to the three response flows and sends
 * the first round of requests, and until it runs every post is skipped because flowBusCore is
 * null. Sort fields, filter maps and lastId are shared state that buildParams reads into each
 * request map. The ViewModel is also its own LifecycleOwner, started at construction and destroyed
 * in onCleared, which drives ownFlowBus and isSafety.
 */
package com.torveria.duapp.modules.du_mall_common.search.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.safety.SafetyCheckable
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.modules.du_mall_common.api.ResultState
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.api.isSuccess
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_mall_common.model.filter.SortTabModel
import com.torveria.duapp.modules.du_mall_common.search.model.FieldShowConfig
import com.torveria.duapp.modules.du_mall_common.search.model.ResetExposureEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchCountModel
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchCountRefreshEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchFetchCountEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchFetchListEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchFetchScreenEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchListModel
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchListRefreshEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchScreenModel
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchScreenRefreshEvent
import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusCore
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UniversalSRViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application), LifecycleOwner, SafetyCheckable {

    @JvmField
    var flowBusCore: FlowBusCore? = null

    init {
        loadArgFromUri("searchSource", String::class.java, savedStateHandle)
    }

    /**
     * Falls back to an empty string when the argument is absent; every response collector drops
     * events whose uniqueId differs from this one.
     */
    val uniqueId: String =
        loadArgFromUri("uniqueId", String::class.java, savedStateHandle) ?: ""

    var sortTabModel: SortTabModel? = null

    /**
     * 排序类型
     */
    var sortType: String = ""

    /**
     * 排序方式
     */
    var sortMode: Int = 0

    /**
     * 排序名称
     */
    @JvmField
    var sortName: String = ""

    /**
     * Paging cursor: buildParams sends it, list responses overwrite it, and a request built with
     * isFirst true clears it.
     */
    var lastId = ""

    val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    /**
     * Built with this ViewModel as its LifecycleOwner, so it follows the lifecycle driven by
     * lifecycleRegistry.
     */
    val ownFlowBus = FlowBusCore(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    val title: String = ""

    /**
     * buildParams sends this map when not loading more; selectedFilterData below is sent when it
     * is.
     */
    val defaultFilterData = linkedMapOf<String, Any>()

    val selectedFilterData = linkedMapOf<String, Any>()

    @JvmField
    val pendingParams = linkedMapOf<String, Any?>()


    /**
     * 请求结果列表
     */
    val resultListLiveData = MutableLiveData<List<Any>>()

    /**
     * 同上
     */
    val resultListAlias = resultListLiveData

    @JvmField
    val lineShowNumLiveData = MutableLiveData<Int>()

    /**
     * 请求字段展示配置
     */
    val fieldShowConfigLiveData = MutableLiveData<FieldShowConfig>()

    /**
     * 请求筛选列表
     */
    val screenLiveData = MutableLiveData<UniSearchScreenModel>()

    /**
     * 同上
     */
    val screenLiveDataAlias = screenLiveData

    /**
     * 请求结果数量
     */
    val countLiveData = MutableLiveData<UniSearchCountModel>()

    /**
     * 同上
     */
    val countLiveDataAlias = countLiveData


    val loadResultLiveData = MutableLiveData<ResultState>()

    val loadResultAlias = loadResultLiveData

    /**
     * 重新设置sortName和sortType、sortMode
     */
    fun setSortTab(model: SortTabModel?) {
        // A null model clears sortTabModel but keeps the previous sortType, sortMode and sortName.
        this.sortTabModel = model
        model?.let {
            sortType = it.sortType ?: ""
            // A missing currentSortMode becomes 1, not the field's initial 0.
            sortMode = it.currentSortMode ?: 1
            sortName = it.sortName ?: ""
        }
    }

    /**
     * Runs after the property initializers above, so the registry exists and is STARTED before
     * anyone observes it.
     */
    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    companion object {
        @JvmStatic
        fun requestList(model: UniversalSRViewModel, isRefresh: Boolean) {
            val params = linkedMapOf<String, Any>()
            if (params.isEmpty()) {
                // With isRefresh true, buildParams clears lastId first, so the request starts from
                // the first page.
                params.putAll(model.buildParams(isLoadMore = false, isFirst = isRefresh))
            }
            // Does nothing if bindFlowBus has not supplied a bus yet.
            model.flowBusCore?.post(
                UniSearchFetchListEvent(params, isRefresh, model.uniqueId)
            )
        }

        @JvmStatic
        fun requestCount(model: UniversalSRViewModel, isRefresh: Boolean) {
            // Passing an empty map makes postFetchCount build the parameters itself.
            val params = mutableMapOf<String, Any>()
            model.postFetchCount(params, isRefresh)
        }
    }

    /**
     * Fills an empty map in place with buildParams(isLoadMore = isRefresh), so a refresh count
     * uses selectedFilterData; a non-empty map is sent unchanged.
     */
    fun postFetchCount(params: MutableMap<String, Any>, isRefresh: Boolean) {
        if (params.isEmpty()) {
            params.putAll(buildParams(isLoadMore = isRefresh))
        }
        flowBusCore?.post(
            UniSearchFetchCountEvent(params, uniqueId)
        )
    }

    /**
     * Same rule as postFetchCount: only an empty map is filled, otherwise the caller's parameters
     * go out as given.
     */
    fun postFetchScreen(params: MutableMap<String, Any>, isRefresh: Boolean) {
        if (params.isEmpty()) {
            params.putAll(buildParams(isLoadMore = isRefresh))
        }
        flowBusCore?.post(
            UniSearchFetchScreenEvent(params, uniqueId)
        )
    }


    /**
     * Each call launches three more collectors in viewModelScope, which stay active until the
     * ViewModel is cleared, and then sends an initial list, screen and count request.
     */
    fun bindFlowBus(flowBus: FlowBusCore?) {
        flowBusCore = flowBus
        flowBus?.let {
            it.getOrCreateFlow(
                UniSearchListRefreshEvent::class.java,
                UniSearchListRefreshEvent::class.java.name
            )
                .readOnlyFlow
                .onEach { event ->
                    if (event.uniqueId != uniqueId) return@onEach
                    val isSuccess = event.result.isSuccess()
                    val nextLastId = event.result.dataOrNull<UniSearchListModel<*>>()?.lastId ?: ""
                    // An empty cursor in the response means no further page, e.g. lastId "" gives
                    // hasNext false.
                    val hasNext = nextLastId.isNotEmpty()
                    // A response without data keeps the current lastId, so the next page request
                    // continues from where it left off.
                    event.result.dataOrNull<UniSearchListModel<*>>()?.let { lastId = it.lastId ?: "" }
                    // Emitted before the data check, so a failed or empty response still ends the
                    // loading state.
                    loadResultLiveData.value =
                        ResultState.Finish(isSuccess, 2, event.isRefresh, hasNext)
                    // Without data, the list, image preload and exposure reset are all skipped.
                    val model = event.result.dataOrNull<UniSearchListModel<*>>() ?: return@onEach
                    val isRefresh = event.isRefresh
                    val data = model.list ?: mutableListOf<Any>()
                    // 没有场景图的商品取logo图
                    val logoUrls = ArrayList<String>()
                    val sceneImageUrls = ArrayList<String>()
                    // Items that are not BaseProductItemModel are left out of the preload; a
                    // product with an empty sceneImageUrl adds its logoUrl instead.
                    data.forEach { item ->
                        if (item is BaseProductItemModel) {
                            if (item.sceneImageUrl.isEmpty()) {
                                logoUrls.add(item.logoUrl)
                            } else {
                                sceneImageUrls.add(item.sceneImageUrl)
                            }
                        }
                    }
                    // The image preload runs on the shared thread pool, so the collector does not
                    // wait for it.
                    DuThreadPool.execute(
                        ProductImagePreloadTask(logoUrls, this@UniversalSRViewModel, sceneImageUrls)
                    )
                    val targetList = mutableListOf<Any>()
                    val liveData = resultListAlias
                    // A refresh replaces the list; load-more appends, e.g. 20 shown plus 20 new
                    // gives 40. A new list is assigned each time so observers always get a fresh
                    // value.
                    val setLiveaData = {
                        if (isRefresh) {
                            // 每次刷新都设置列表展示布局和字段信息
                            lineShowNumLiveData.setValueIfChanged(model.lineShowNum)
                            fieldShowConfigLiveData.setValueIfChanged(model.fieldShowConfig)
                            // 刷新，不需要旧列表数据
                            targetList.addAll(data)
                        } else {
                            // 加载更多时
                            targetList.addAll(liveData.value ?: mutableListOf())
                            targetList.addAll(data)
                        }
                        liveData.value = targetList
                    }
                    setLiveaData()
                    // Tells listeners on ownFlowBus whether exposure tracking should start over,
                    // which happens only on refresh.
                    ownFlowBus.post(
                        ResetExposureEvent(isReset = event.isRefresh)
                    )
                }
                .launchIn(viewModelScope)

            it.getOrCreateFlow(
                UniSearchScreenRefreshEvent::class.java,
                UniSearchScreenRefreshEvent::class.java.name
            )
                .readOnlyFlow
                .onEach { event ->
                    if (event.uniqueId != uniqueId) return@onEach
                    // A response without data leaves the previously shown screen model in place.
                    val model = event.result.dataOrNull<UniSearchScreenModel>() ?: return@onEach
                    screenLiveDataAlias.value = model
                }
                .launchIn(viewModelScope)

            it.getOrCreateFlow(
                UniSearchCountRefreshEvent::class.java,
                UniSearchCountRefreshEvent::class.java.name
            )
                .readOnlyFlow
                .onEach { event ->
                    if (event.uniqueId != uniqueId) return@onEach
                    // As with the screen flow, a response without data keeps the last count.
                    val model = event.result.dataOrNull<UniSearchCountModel>() ?: return@onEach
                    countLiveDataAlias.value = model
                }
                .launchIn(viewModelScope)
        }

        // Set before the requests are sent, so the UI shows loading until the list collector posts
        // Finish.
        loadResultLiveData.value = ResultState.Loading.INSTANCE

        // Uses defaultFilterData and the current lastId without clearing it.
        val params = buildParams(isLoadMore = false, isFirst = false)

        if (params.isEmpty()) {
            params.putAll(buildParams(isLoadMore = false, isFirst = true))
        }

        // 加载搜索列表、筛选数据和数量信息
        flowBusCore?.post(UniSearchFetchListEvent(params, true, uniqueId))
        postFetchScreen(params, false)
        postFetchCount(params, false)
    }

    /**
     * Page size is fixed at 20. filterData holds a reference to the filter map itself, so later
     * edits to that map show up in maps already built.
     */
    fun buildParams(isLoadMore: Boolean = false, isFirst: Boolean = false): LinkedHashMap<String, Any> {
        // 是否重置参数
        if (isFirst) {
            lastId = ""
        }
        return linkedMapOf<String, Any>().apply {
            put("limit", 20)
            put("sortType", sortType)
            put("sortMode", sortMode)
            put("lastId", lastId)
            put("title", title)
            if (isLoadMore) {
                put("filterData", selectedFilterData)
            } else {
                put("filterData", defaultFilterData)
            }
        }
    }

    /**
     * True from construction, since init moves the registry to STARTED, until onCleared moves it
     * to DESTROYED.
     */
    override fun isSafety(): Boolean {
        return lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
    }

    override fun onCleared() {
        super.onCleared()
        // Sending ON_STOP before ON_DESTROY lets observers receive both events in order as the
        // ViewModel is cleared.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

}
