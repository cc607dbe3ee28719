/*
 * Shows keyword POI search results for the map address screen, driven by the activity-scoped
 * MapAddressViewModel whose searchKeyword triggers searchPoi. Each search builds a region query
 * around the current location, and the reply fills a module adapter or the empty layout. The
 * load-more presenter calls back into searchPoi with isLoadMore true for the next page. pageIndex
 * is shared state: a fresh search resets it and every request advances it, and replies for a
 * keyword that is no longer current are dropped. Tapping an item hides the results, shows progress
 * and reverse-geocodes the point, handing the outcome to PoiAddressGeocodeCallback.
 */
package com.torveria.duapp.modules.du_mall_address.locate.view

import app.address.picker.AddressConfirmListener
import app.address.picker.AddressPickedListener
import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.findLifecycleOwner
import com.torveria.duapp.common.extension.isViewAlive
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.locationsearch.PoiSearchCallback
import com.torveria.duapp.common.helper.locationsearch.TencentLocationSearch
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressPoiSearchResultViewBinding
import com.torveria.duapp.modules.du_mall_address.locate.vm.MapAddressViewModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.extension.setLoadMoreState
import com.torveria.duapp.modules.du_mall_common.helper.PoiListErrorTracker
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.model.location.LatLngModel
import com.torveria.model.location.PoiInfoModel
import com.torveria.model.location.PoiRegionSearchParam
import com.torveria.model.location.PoiSearchResult
import app.dialog.DialogHelper
import app.display.ScreenUtils as DensityUtils
import app.loadmore.LoadMorePresenter
import app.log2.AppLogger

/**
 * POI搜索结果页面
 */
class PoiSearchResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    @JvmField val binding =
        LayoutAddressPoiSearchResultViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Scoped to the activity's ViewModelStore, so this view shares one MapAddressViewModel
     * instance with anything else in the same activity that uses that store; requireActivity runs
     * during construction.
     */
    private val viewModel: MapAddressViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            MapAddressViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    // 位置搜索
    private val locationSearchHelper = TencentLocationSearch(context)

    // 列表数据适配器
    private val poiAdapter = NormalModuleAdapter(false, 0)

    // POI 页码
    private var pageIndex = DEFAULT_INDEX

    /**
     * The flag is read once, on the first non-blank searchPoi; only the exact value "1" enables
     * it, and the default "0" leaves it off.
     */
    private val manualSelectCityEnabled = lazy {
        AbTestManager.getStringValue("address_manual_select_city_enabled", "0") == "1"
    }

    // 加载更多，初始化完成前为空
    private val loadMoreHelper: LoadMorePresenter?

    init {
        setClickListener {
            // 拦截事件传递
        }

        // 搜索关键词发生变化时进行搜索
        val owner = findLifecycleOwner()
        // Without a lifecycle owner at construction, keyword changes are never observed, and
        // searches only run through explicit calls, refresh or load-more.
        if (owner != null) {
            viewModel.searchKeyword.observeSafely(owner) {
                searchPoi(keyword = it, isLoadMore = false)
            }
        }

        // Each MapPoiSearchItemWidgetModel row is rendered by a PoiSearchItemView whose click
        // passes the row's PoiInfoModel to onPoiClicked.
        poiAdapter.delegate.registerView(
            MapPoiSearchItemWidgetModel::class.java,
            1,
            null,
            -1,
            true,
            null,
            null,
            null,
            null
        ) { parent -> PoiSearchItemView(parent.context, onItemClick = { onPoiClicked(this, it) }) }
        binding.resultList.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(context)
            // Divider color 0xFFF1F1F5, with both Point values set to 20dp converted to pixels.
            recyclerView.addItemDecoration(
                DuLinearDividerDecoration(
                    context,
                    0,
                    0xFFF1F1F5.toInt(),
                    0,
                    Point(DensityUtils.dp2px(20f), DensityUtils.dp2px(20f)),
                    false,
                    false
                )
            )
            recyclerView.adapter = poiAdapter
        }

        // The listener routes every load-more trigger to loadMore, and the presenter is assigned
        // to loadMoreHelper only after its footer text is set up.
        val presenter = LoadMorePresenter.create(LoadMorePresenter.OnLoadMoreListener { loadMore(this) }, 3)
        presenter.attach(binding.resultList)
        val hintText = getStringRes(2131756111)
        val loadingView = presenter.loadingView
        // The footer's end text is replaced only when a loading view exists and the string
        // resolves to non-empty text.
        if (loadingView != null && !TextUtils.isEmpty(hintText)) {
            loadingView.endText = hintText
        }
        loadMoreHelper = presenter
    }

    /**
     * 搜索POI
     */
    fun searchPoi(keyword: String, isLoadMore: Boolean) {
        // An empty or whitespace-only keyword never hits the network: the list is cleared and
        // history is shown instead, and pageIndex is left unchanged.
        if (keyword.isBlank()) {
            poiAdapter.clearItems()
            updateEmptyState()
            return
        }

        // 当前选中的位置
        val currentLocation = viewModel.currentLocation.value
        // A null search area aborts silently, leaving the list, empty layout and pageIndex as they
        // were.
        val searchIn = viewModel.searchIn(manualSelectCityEnabled.value) ?: return
        if (!isLoadMore) pageIndex = DEFAULT_INDEX
        AppLogger.info("MapPoiSearchResultView: request page: $pageIndex, searchKeyword: $keyword, isLoadMore: $isLoadMore")
        val searchRegionParam = PoiRegionSearchParam().apply {
            cityNameOrAdCode = searchIn
            // Post-increment: the request carries the current value and the field moves on, so a
            // fresh search sends page 1 and the following load-more sends page 2.
            this.pageIndex = this@PoiSearchResultView.pageIndex++
            pageSize = 20
            this.keyword = keyword
            // 当前中心点
            if (currentLocation != null) {
                // The center is only set when a current location exists, and createOrNull may
                // still yield null.
                center = LatLngModel.createOrNull(currentLocation.latitude, currentLocation.longitude)
            }
            autoExtend = 1
            bmScene = "search_region_input"
        }
        locationSearchHelper.searchRegion(searchRegionParam, object : PoiSearchCallback {
            // The untyped overload casts its argument, so anything that is not a PoiSearchResult
            // arrives as null and is ignored by the typed handler.
            override fun onSuccess(result: Any?) = onSuccess(result as? PoiSearchResult)

            override fun onSuccess(result: PoiSearchResult?) {
                // Replies are dropped if the view is no longer alive, the result is null, or the
                // keyword has changed since the request was sent.
                if (!this@PoiSearchResultView.isViewAlive() || result == null) return
                // 比对是否是当前输入的关键词
                if (keyword != viewModel.searchKeyword.value) return
                val poiList = (result.data ?: emptyList()).map { MapPoiSearchItemWidgetModel(it, keyword) }
                // 无数据且是首次加载，显示空页面
                if (poiList.isEmpty() && !isLoadMore) {
                    binding.emptyLayout.showEmpty(content = getStringRes(2131756112))
                } else {
                    // 最多显示200条数据
                    val poiMaxCount = result.count.coerceAtMost(200)
                    // With count 57, a first page of 20 gives 20 < 57, so more can load; after the
                    // third page the total of 57 is at least 57, so loading stops. With count 500
                    // the cap is 200, so loading stops after ten pages.
                    var canLoadMore = true
                    if (!isLoadMore) {
                        poiAdapter.setItems(poiList)
                        // 实际加载的数据列表小于接口返回的数量表示可以加载更多
                        canLoadMore = poiList.size < poiMaxCount
                        updateEmptyState()
                    } else {
                        poiAdapter.appendItems(poiList)
                        // An empty page on load-more also stops paging, even if the total is still
                        // below poiMaxCount.
                        if (poiList.isEmpty() || poiAdapter.items.size >= poiMaxCount) {
                            canLoadMore = false
                        }
                    }
                    AppLogger.info("MapPoiSearchResultView: poiMaxCount: $poiMaxCount, canLoadMore: $canLoadMore")
                    loadMoreHelper?.setLoadMoreState(canLoadMore)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                if (!this@PoiSearchResultView.isViewAlive()) return
                // The network error page only replaces the list on a first-page failure, and its
                // retry re-runs refresh and returns true. Failed load-more requests keep the
                // current list, and every failure is reported with the serialized query.
                if (!isLoadMore) binding.emptyLayout.showNetworkError {
                    refresh(this@PoiSearchResultView)
                    true
                }
                PoiListErrorTracker.reportSearchError(
                    "search_region_input",
                    code.toString(),
                    msg ?: "",
                    GsonHelper.toJson(searchRegionParam)
                )
            }
        }, false)
    }

    /**
     * 更新空视图状态
     */
    fun updateEmptyState() {
        // When there are no items, the list becomes INVISIBLE, which keeps its layout space, and
        // the stored history is loaded and re-rendered. Otherwise history is hidden with GONE.
        binding.emptyLayout.showTargetView()
        val isHistoryVisible = poiAdapter.items.isEmpty()
        val historyView = binding.historyView
        val resultList = binding.resultList
        if (isHistoryVisible) {
            resultList.visibility = View.INVISIBLE
            val preferencesCollect = historyView.historyStore.loadHistory()
            historyView.viewHelper.renderHistory(preferencesCollect)
        } else {
            resultList.visibility = View.VISIBLE
            historyView.visibility = View.GONE
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 1

        /**
         * Re-reads the keyword from the view model; a null keyword becomes empty, which searchPoi
         * treats as blank and answers with the history view.
         */
        private fun refresh(view: PoiSearchResultView) {
            // 刷新重新搜索关键词
            view.searchPoi(keyword = view.viewModel.searchKeyword.value ?: "", isLoadMore = false)
        }

        /**
         * 加载下一页POI数据
         */
        private fun loadMore(view: PoiSearchResultView) {
            // Uses the same keyword source as refresh but keeps pageIndex, so the next page of the
            // current keyword is requested.
            view.searchPoi(keyword = view.viewModel.searchKeyword.value ?: "", isLoadMore = true)
        }

        /**
         * POI点击回调
         */
        private fun onPoiClicked(view: PoiSearchResultView, model: PoiInfoModel) {
            val pickedListener = view.context as? AddressPickedListener
            val confirmListener = view.context as? AddressConfirmListener
            // If the context implements neither listener, the click does nothing and the results
            // stay visible.
            if (pickedListener == null && confirmListener == null) return
            // The results are hidden and progress is shown before the geocode starts, using a new
            // TencentLocationSearch rather than this view's helper.
            view.viewModel.showPoiSearchResult.value = false
            DialogHelper.showProgress(view.context)
            TencentLocationSearch(view.context).geo2Address(
                "search_poi_search_click",
                model.lat,
                model.lng,
                PoiAddressGeocodeCallback(view, model, pickedListener, confirmListener),
                false
            )
        }
    }
}
