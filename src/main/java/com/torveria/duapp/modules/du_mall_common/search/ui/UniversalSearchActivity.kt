/*
 * Shows a product search result landing page that is opened through a router path. The
 * router-injected fields shape every request, and a result fragment built by UniversalSearchHelper
 * displays the list. onBeforeContentView fetches the first page directly. Later page, filter and
 * count requests arrive as events on the view model's flowBus and are sent again with the landing
 * fields merged in. A title-and-tab flow updates the toolbar and the fragment's filter bar, and
 * the landTitle it may change feeds later requests and every tracking map.
 */
package com.torveria.duapp.modules.du_mall_common.search.ui

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.common.extension.arrayMapOfNonEmpty
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_common.databinding.ActivityUniversalSearchBinding
import com.torveria.duapp.modules.du_mall_common.extension.repeatOnLifecycle
import com.torveria.duapp.modules.du_mall_common.extension.doOnEventOnce
import com.torveria.duapp.modules.du_mall_common.fav.FavContext
import com.torveria.duapp.modules.du_mall_common.fav.QuickFavHelper
import com.torveria.duapp.modules.du_mall_common.fav.QuickFavScene
import com.torveria.duapp.modules.du_mall_common.helper.PmPreviewModelFactory
import com.torveria.duapp.modules.du_mall_common.router.MallProductJumpNavigator
import com.torveria.duapp.modules.du_mall_common.router.model.MallProductJumpModel
import com.torveria.duapp.modules.du_mall_common.search.UniversalSearchHelper
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchFetchCountEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchFetchListEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchFetchScreenEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchProductItemSensorEvent
import com.torveria.duapp.modules.du_mall_common.search.model.UniSearchSortEvent
import com.torveria.duapp.modules.du_mall_common.search.vm.UniversalSearchViewModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.product.ProductListConfig
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductFavDefaultFunc
import com.torveria.duapp.modules.du_mall_common.utils.product.BaseMallProductItemView
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

@Route(path = "/product/UniversalSearchResultLandingPage")
class UniversalSearchActivity : BaseLeftBackActivity() {
    @Autowired(name = "params")
    @JvmField
    var params: String? = null
    @Autowired(name = "sortType")
    @JvmField
    var sortType: String = ""
    @Autowired(name = "sortMode")
    @JvmField
    var sortMode: Int = 0
    @Autowired(name = "traceSpuId")
    @JvmField
    var traceSpuId: Long = 0
    @Autowired(name = "landScene")
    @JvmField
    var landScene: String = ""
    @Autowired(name = "landTitle")
    @JvmField
    var landTitle: String = ""

    /**
     * Stays false until the first UniSearchFetchListEvent arrives. That event is dropped because
     * onBeforeContentView has already requested the first page.
     */
    private var initialFetchDone = false

    private lateinit var binding: ActivityUniversalSearchBinding

    internal lateinit var resultFragment: UniversalSearchResultFragment<BaseProductItemModel>

    /**
     * Scopes UniversalSearchViewModel to this activity's ViewModelStore with the default factory,
     * and creation waits until viewModel is first read.
     */
    private val viewModelLazy = ViewModelLazy(
        UniversalSearchViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    /**
     * Filled the first time the list config is built and kept here, so any later build of the
     * config reuses the same FavContext and QuickFavHelper.
     */
    private var favHelper: FavContext<BaseProductItemModel>? = null

    /**
     * The observer argument is ignored. Navigation uses only the clicked model, with its valid SKU
     * and a preview model built from its real load URL and logo URL.
     */
    private val productClickAction: (BaseProductItemModel, ValueObserver<BaseProductItemModel>) -> Unit = { model, _ ->
        MallProductJumpNavigator.navigate(
            this@UniversalSearchActivity, model.itemType,
            MallProductJumpModel(
                model.spuId,
                skuId = model.getValidSkuId(),
                sourceName = model.sourceName,
                propertyValueId = model.propertyValueId,
                auctionInfo = model.auctionInfo,
                previewModel = PmPreviewModelFactory.buildPreviewModel(model.realLoadUrl, model.logoUrl)
            )
        )
    }

    /**
     * First read in initView, and built from the view model's bus and request id. The config
     * lambda reads searchHelper itself, so it relies on being invoked only after this lazy
     * initializer has returned.
     */
    private val searchHelper: UniversalSearchHelper<BaseProductItemModel> by lazy(LazyThreadSafetyMode.NONE) {
        UniversalSearchHelper(viewModel.flowBus, viewModel.requestId){
            // Each config binds the favourite function to the fragment's feed adapter and routes
            // item clicks to productClickAction.
            ProductListConfig<BaseProductItemModel>(BaseProductItemModel::class.java, 6).apply {
                val feedAdapter = searchHelper.fragment().feedFunc.adapter
                val favFuncHelper = favHelper ?: FavContext<BaseProductItemModel>(
                    QuickFavHelper(
                        this@UniversalSearchActivity,
                        this@UniversalSearchActivity,
                        feedAdapter,
                        QuickFavScene.UNIVERSAL_SEARCH_LANDING_PAGE
                    ),
                    SearchProductClickTracker(this@UniversalSearchActivity)
                ).also { favHelper = it }

                funcs.add(ProductFavDefaultFunc<BaseProductItemModel, BaseMallProductItemView<BaseProductItemModel>>(favFuncHelper))
                clickCallback = productClickAction
            }
        }
    }

    private val viewModel: UniversalSearchViewModel
        get() = viewModelLazy.value

    override fun initData() {
        viewModel.flowBus.getOrCreateFlow<UniSearchFetchListEvent>().flow.onEach {
            // Later list events are sent with the landing fields merged over the event's params.
            // Keys on the right of + replace same-named keys on the left, so an event's own
            // landScene, landTitle or params entry is overridden. sortType and sortMode are added
            // only while the view model still reports a first load.
            if (initialFetchDone) {
                @Suppress("UNCHECKED_CAST")
                viewModel.fetchSearchResultPageList(
                    params = (it.params.toMutableMap()
                        .apply {
                            if (viewModel.isFirstLoad) {
                                this["sortType"] = sortType
                                this["sortMode"] = sortMode
                            }
                        } + arrayMapOfNonEmpty(
                    "landScene" to landScene,    // 程序内带入的落地页业务线
                    "landTitle" to landTitle,     // 落地页标题
                    "params" to params,         // 外部参数
                )) as Map<String, Any>, it.isRefresh, it.uniqueId
                )
            } else {
                initialFetchDone = true
            }
        }.launchIn(lifecycleScope)

        // The filter groups and the count are asked for on every fetch event, the result page's first included.
        viewModel.flowBus.getOrCreateFlow<UniSearchFetchScreenEvent>().flow.onEach {
            viewModel.fetchSearchScreen(it.params + arrayMapOfNonEmpty("landScene" to landScene, "params" to params), it.uniqueId)
        }.launchIn(lifecycleScope)
        viewModel.flowBus.getOrCreateFlow<UniSearchFetchCountEvent>().flow.onEach {
            viewModel.fetchSearchCount(it.params + arrayMapOfNonEmpty("landScene" to landScene, "params" to params), it.uniqueId)
        }.launchIn(lifecycleScope)

        // A null or empty title keeps the current landTitle, and the kept value is what later
        // requests and tracking read. The block reads the lateinit binding and resultFragment, so
        // it depends on createViewBinding and initView having assigned them.
        viewModel.titleAndTabFlow.repeatOnLifecycle(this) { titleAndTabModel ->
            landTitle = titleAndTabModel.title?.takeIf { it.isNotEmpty() } ?: landTitle
            binding.toolbar.title = landTitle
            val fragment = resultFragment
            val tabInfo = titleAndTabModel.tabInfo
            // A null tabInfo leaves the filter bar as it is. An empty list hides it with GONE.
            // Otherwise the bar is shown, and the tab whose sortType equals the requested one, if
            // any, is selected.
            if (tabInfo != null) {
                fragment.binding.searchFilterView.setItem(tabInfo)
                if (tabInfo.isEmpty()) {
                    fragment.binding.searchFilterView.visibility = View.GONE
                } else {
                    fragment.binding.searchFilterView.visibility = View.VISIBLE
                    // select the tab matching the requested sort type
                    tabInfo.firstOrNull { it.sortType == sortType }?.let { fragment.sortFunc.getTabSelector().select(it) }
                }
            }
        }

        viewModel.flowBus.getOrCreateFlow<UniSearchProductItemSensorEvent>().flow.repeatOnLifecycle(this) {
            // Clicks and exposures share one map layout and differ only in event name. The event's
            // position is zero-based, so the item at position 0 is reported as
            // block_content_position 1.
            val eventName = if (it.isClickSensor) "trade_common_click" else "trade_common_exposure"
            val map = ArrayMap<String, Any?>(8)
            map["block_content_id"] = it.model.spuId
            map["block_content_position"] = it.position + 1
            map["spu_id"] = traceSpuId
            map["acm"] = it.model.acm
            map["page_title"] = landTitle
            map["tab_title"] = it.sortName
            map["page_type"] = landScene
            SensorTracker.track(eventName, "2482", "536", map)
        }

        viewModel.flowBus.getOrCreateFlow<UniSearchSortEvent>().flow.repeatOnLifecycle(this) {
            // Only sort clicks are tracked, and any other sort event is ignored here.
            if (it.isClick) {
                val map = ArrayMap<String, Any?>(8)
                map["spu_id"] = traceSpuId
                map["page_title"] = landTitle
                map["tab_title"] = it.sortName
                map["page_type"] = landScene
                SensorTracker.track("trade_common_click", "2482", "1592", map)
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // commitNow adds the fragment synchronously, so it is attached before the ON_START hook
        // below is registered.
        supportFragmentManager.beginTransaction()
            .apply {
                resultFragment = searchHelper.fragment()
                add(binding.pageList.id, resultFragment)
                commitNow()
                // On the fragment's first start the filter bar is hidden but keeps its layout
                // space, and stays so until the title-and-tab flow delivers tab info.
                resultFragment.doOnEventOnce(Lifecycle.Event.ON_START) {
                    resultFragment.binding.searchFilterView?.isInvisible = true
                }
            }
    }

    override fun onBeforeContentView() {
        // Requests the first page of 20 before the content view exists, with an empty lastId and
        // the requested sort. It is marked as a refresh and keyed by the view model's request id,
        // and landTitle here is still the router value.
        viewModel.fetchSearchResultPageList(
            arrayMapOfNonEmpty(
                "limit" to 20,
                "lastId" to "",
                "sortType" to sortType,
                "sortMode" to sortMode,
                "landScene" to landScene,    // 程序内带入的落地页业务线
                "landTitle" to landTitle,     // 落地页标题
                "params" to params,         // 外部参数
            ), isRefresh = true, searchWord = viewModel.requestId,
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        // attachToParent is ignored, so the binding is always inflated unattached. It is also
        // stored in binding for the other methods.
        return ActivityUniversalSearchBinding.inflate(inflater, parent, false)
            .also { binding = it }
    }

    override fun onResume() {
        super.onResume()
        // A page view is tracked on every resume, using landTitle as the title flow last left it.
        val map = ArrayMap<String, Any?>(8)
        map["spu_id"] = traceSpuId
        map["page_title"] = landTitle
        map["page_type"] = landScene
        SensorTracker.track("trade_common_pageview", "2482", "", map)
    }

}
