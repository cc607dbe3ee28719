/*
 * Drives the list in the universal search result fragment. It takes the fragment's RecyclerView,
 * placeholder, refresh layout and filter label from its binding and registers one product item
 * view type on a NormalModuleAdapter. It then reacts to the view model's result list, column count
 * and load state. registerViews picks how item views are built, in order of preference:
 * itemViewFactory, then moduleFactory, then a built-in BaseMallProductItemView with a fixed set of
 * funcs. The click and exposure trackers, the load-more presenter and the refresh listener all
 * receive this instance cast to the base model type.
 */
package com.torveria.duapp.modules.du_mall_common.search.func

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.ModuleAdapterDelegate.Companion.registerWithDelegate
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.module.RvPositionDiffCallback
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.du_mall_common.api.ResultState
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.search.model.FieldShowConfig
import com.torveria.duapp.modules.du_mall_common.search.model.ResetExposureEvent
import com.torveria.duapp.modules.du_mall_common.search.ui.UniversalSearchResultFragment
import com.torveria.duapp.modules.du_mall_common.search.vm.UniversalSRViewModel
import com.torveria.duapp.modules.du_mall_common.search.widget.UniversalFilterLabel
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleSectionExposureHelper
import com.torveria.duapp.modules.du_mall_common.utils.page.FragmentViewCallback
import com.torveria.duapp.modules.du_mall_common.utils.product.BaseMallProductItemView
import com.torveria.duapp.modules.du_mall_common.utils.product.ProductListConfig
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductClickFunc
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductContainerFunc
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductDiscountPriceDefaultFunc
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductFrontLabelDefaultFunc
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductImgDefaultFunc
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductItemFunc
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductItemFuncHandler
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductPriceDefaultFunc
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductSoldDefaultFunc
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductTitleDefaultFunc
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.DefaultProductItemView
import com.torveria.duapp.modules.du_mall_common.views.ProductItemDecoration
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.loadmore.LoadMorePresenter
import app.product.list.ProductViewBuilder
import app.display.ScreenUtils

/**
 * adapterBinder runs after the column key getter is set up and before the TWO_COLUMNS delegate is
 * registered. It receives the adapter, the list view, both tracking callbacks and a getter for the
 * current field show config. onLoadComplete runs whenever the column count becomes 3 or 4.
 */
class UniversalFeedFunc<M : BaseProductItemModel>(
    fragment: UniversalSearchResultFragment<*>,
    private val moduleFactory: (() -> ProductListConfig<M>)? = null,
    private val itemViewFactory: (() -> ProductViewBuilder<M, DefaultProductItemView<M>>)? = null,
    private val adapterBinder: ((adapter: NormalModuleAdapter, recyclerView: View, click: (m: M, o: ValueObserver<M>) -> Unit, exposure: (m: M, o: ValueObserver<M>) -> Unit, fieldShowConfig: () -> FieldShowConfig?) -> Unit)? = null,
    private val onLoadComplete: ((recyclerView: View) -> Unit)? = null,
) : FragmentViewCallback(fragment, true) {

    /**
     * The renamed JVM getter keeps this private property from clashing with the public
     * getViewModel() function below, since both would otherwise compile to the same method
     * signature.
     */
    @get:JvmName("viewModelOfFragment")
    private val viewModel by fragment.viewModels<UniversalSRViewModel>()
    /**
     * Kept as a Lazy rather than a delegate, so callers read `.value`. LazyThreadSafetyMode.NONE
     * does no locking, so the first access must happen on a single thread.
     */
    private val loadMoreHelper = lazy(LazyThreadSafetyMode.NONE) {
        LoadMorePresenter.create(DatePickCallback(self), 3)
    }
    /**
     * The helper is built on first access with the recyclerView and adapter assigned in init. In
     * registerViews that first access happens through setSuspended(false).
     */
    private val productListExposureHelper by lazy(LazyThreadSafetyMode.NONE) {
        MallModuleSectionExposureHelper(this, recyclerView, adapter)
    }
    private val productAdapter = lazy(LazyThreadSafetyMode.NONE) {
        NormalModuleAdapter(false, 0)
    }
    /**
     * Both span caches are turned off, so span positions are recomputed on every lookup. This
     * matters because the same items can be rebound under a different column key.
     */
    private val layoutManager by lazy(LazyThreadSafetyMode.NONE) {
        adapter.createLayoutManager(fragment.requireContext()).apply {
            spanSizeLookup.isSpanGroupIndexCacheEnabled = false
            spanSizeLookup.isSpanIndexCacheEnabled = false
        }
    }
    private val recyclerView: RecyclerView
    private val placeholderLayout: PlaceholderLayout
    private val smartLayout: DuSmartLayout
    private val filterLabel: UniversalFilterLabel
    /**
     * This reads the LiveData on every call, so adapterBinder always sees the latest config rather
     * than a snapshot taken at registration.
     */
    private val fieldShowConfigProvider: () -> FieldShowConfig? = {
        viewModel.fieldShowConfigLiveData.value
    }

    /**
     * These fields are assigned once from the fragment's binding. The lazy members above read them
     * only when first accessed, which is after this block has run.
     */
    init {
        val binding = fragment.binding
        recyclerView = binding.resultList
        placeholderLayout = binding.placeholderLayout
        smartLayout = binding.smartLayout
        filterLabel = binding.filterLabel
    }

    fun getViewModel() = viewModel

    /** The trackers and listeners of this func take it with the base model type. */
    @Suppress("UNCHECKED_CAST")
    private val self: UniversalFeedFunc<BaseProductItemModel>
        get() = this as UniversalFeedFunc<BaseProductItemModel>

    val adapter: NormalModuleAdapter
        get() = productAdapter.value

    override fun initData() {
        // An empty list shows the empty placeholder with its hint set and its button hidden. It
        // still falls through to updateItems, so the adapter is cleared as well.
        viewModel.resultListAlias.observe(this, {
            val listItems = it as List<Any>
            if (listItems.isEmpty()) {
                placeholderLayout.showEmptyWith {
                    findViewById<TextView>(R.id.emptyHint)?.text =
                        getStringRes(2131756284)
                    findViewById<TextView>(R.id.emptyBt)?.visibility = View.GONE
                }
            }
            // The old side of the diff is an ArrayList copy of the current items. The comparison
            // therefore runs against a fixed snapshot while the adapter's contents change.
            adapter.updateItems(listItems, RvPositionDiffCallback(ArrayList(adapter.items), listItems), null)
        })
        // A value of 3 or 4 triggers onLoadComplete, while 2, null or any other value does
        // nothing.
        viewModel.lineShowNumLiveData.observe(this, {
            val lineNum = it as Int?
            if (lineNum == 4 || lineNum == 3) {
                onLoadComplete?.invoke(recyclerView)
            }
        })
        // Loading shows the skeleton. A successful finish shows the list, and a successful refresh
        // first scrolls back to position 0. hasMoreData chooses between updateHasMore and
        // resetLoadMore.
        viewModel.loadResultAlias.observe(this, {
            val noticeLoadResult = it as ResultState
            if (noticeLoadResult is ResultState.Loading) {
                placeholderLayout.showSkeleton(2131231888)
            } else if (noticeLoadResult is ResultState.Finish) {
                if (noticeLoadResult.isSuccess) {
                    if (noticeLoadResult.isRefresh) {
                        recyclerView.scrollToPosition(0)
                    }
                    placeholderLayout.showTargetView()
                    if (noticeLoadResult.isRefresh) {
                        smartLayout.a()
                    }
                    if (noticeLoadResult.hasMoreData) {
                        loadMoreHelper.value.updateHasMore("more")
                    } else {
                        loadMoreHelper.value.resetLoadMore()
                    }
                } else {
                    // When a refresh fails, the filter label is hidden and the network error view
                    // is shown. Its retry action re-requests the list, the screen data and the
                    // count, all as refreshes.
                    if (noticeLoadResult.isRefresh) {
                        filterLabel.visibility = View.GONE
                        smartLayout.A(false)
                        placeholderLayout.showNetworkError {
                            UniversalSRViewModel.requestList(viewModel, true)
                            viewModel.postFetchScreen(mutableMapOf(), true)
                            UniversalSRViewModel.requestCount(viewModel, true)
                            // The retry lambda returns true after queuing all three requests.
                            true
                        }
                    } else {
                        smartLayout.z(false)
                    }
                }
            }
        })
        // Only ResetExposureEvent instances with isReset set re-enable the exposure helper.
        // Collection runs in lifecycleScope and ends when that scope is cancelled.
        viewModel.ownFlowBus
            .getOrCreateFlow(ResetExposureEvent::class.java, ResetExposureEvent::class.java.name)
            .flow
            .filter {
                it.isReset
            }
            .onEach {
                productListExposureHelper.setEnabled(true)
            }
            .launchIn(lifecycleScope)
    }

    override fun registerViews(savedInstanceState: Bundle?) {
        // Both trackers are built for the base model type and then cast to the M-typed callback
        // signature that the adapter and item views expect.
        @Suppress("UNCHECKED_CAST")
        val clickFunc = ProductClickTracker(self) as (M, ValueObserver<M>) -> Unit
        @Suppress("UNCHECKED_CAST")
        val exposureFunc = ProductExposureTracker(self) as (M, ValueObserver<M>) -> Unit
        val fieldShowConfig = fieldShowConfigProvider
        // `also` returns its receiver, so the chain stops at the first non-null factory. If
        // itemViewFactory is present but its modelClass is null, no delegate is registered and
        // neither fallback is used.
        itemViewFactory?.also { factory ->
            val viewBuilder = factory.invoke()
            val dataClazz = viewBuilder.modelClass
            if (dataClazz != null) {
                // Item key follows the column count selected in the view model
                adapter.getDelegate().registerModelKeyGetter(dataClazz) {
                    // For example, a value of 4 yields "FOUR_COLUMNS" and 3 yields
                    // KEY_THREE_COLUMNS. A value of 2, null or anything else yields "TWO_COLUMNS".
                    when (viewModel.lineShowNumLiveData.value) {
                        4 -> "FOUR_COLUMNS"
                        3 -> KEY_THREE_COLUMNS
                        else -> "TWO_COLUMNS"
                    }
                }
                adapterBinder?.invoke(adapter, recyclerView, clickFunc, exposureFunc, fieldShowConfig)
                // One viewBuilder instance serves every created view. Its bind and expose
                // callbacks are reassigned before each createView call.
                adapter.getDelegate().registerWithDelegate(dataClazz, 2, "list", -1, true, "TWO_COLUMNS", null) {
                    viewBuilder.apply {
                        bindCallback = clickFunc
                        exposeCallback = exposureFunc
                    }.createView(it.context)
                }
            }
        } ?: moduleFactory?.also { factory ->
            val dataClazz = factory.invoke().modelClass
            if (dataClazz != null) {
                // Item key follows the column count selected in the view model
                adapter.getDelegate().registerModelKeyGetter(dataClazz) {
                    when (viewModel.lineShowNumLiveData.value) {
                        4 -> "FOUR_COLUMNS"
                        3 -> KEY_THREE_COLUMNS
                        else -> "TWO_COLUMNS"
                    }
                }
                adapterBinder?.invoke(adapter, recyclerView, clickFunc, exposureFunc, fieldShowConfig)
                adapter.getDelegate()
                    .registerWithDelegate(dataClazz, 2, "list", -1, true, "TWO_COLUMNS", null) {
                        // Both callbacks are set on the fresh config before the handler check, so
                        // a handler created there wraps the trackers.
                        val config = factory.invoke()
                        config.actionCallback = clickFunc
                        config.exposeCallback = exposureFunc
                        val context = it.context
                        // A handler already supplied by the config is kept. One is built from the
                        // config's callbacks only when none is present.
                        if (config.eventHandler == null) {
                            config.eventHandler = ProductItemFuncHandler(config.actionCallback, config.exposeCallback)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val itemFuncs = (config.funcs as List<ProductItemFunc<M, BaseMallProductItemView<M>>>).map { func ->
                            func.updateCompactMode(config.flag)
                            func.newInstance()
                        }.toMutableList()
                        val productSource = config.source
                        BaseMallProductItemView<M>(context).apply {
                            this.productSource = productSource
                            addFuncs(itemFuncs, config.eventHandler, config.clickCallback, productSource)
                        }
                    }
            }
        } ?: adapter.getDelegate()
            .registerWithDelegate(BaseProductItemModel::class.java as Class<M>, 2, "list", -1, true, null, null) {
                // This ProductClickFunc is handed to addFuncs as the view's click callback,
                // separate from the handler that carries the trackers.
                val testFunc = ProductClickFunc<M>()
                // Seven funcs are added in a fixed order: container, image, title, price, sold,
                // discount price and front label. They are inserted at index 0 of an empty list.
                val funcs = mutableListOf<ProductItemFunc<M, BaseMallProductItemView<M>>>().apply {
                    val testFuncs: MutableList<ProductItemFunc<M, BaseMallProductItemView<M>>> = mutableListOf()
                    testFuncs.add(ProductContainerFunc(false, true))
                    testFuncs.add(ProductImgDefaultFunc())
                    testFuncs.add(ProductTitleDefaultFunc(false, true))
                    testFuncs.add(ProductPriceDefaultFunc(false))
                    testFuncs.add(ProductSoldDefaultFunc(false))
                    testFuncs.add(ProductDiscountPriceDefaultFunc(false))
                    testFuncs.add(ProductFrontLabelDefaultFunc(false))
                    this.addAll(0, testFuncs)
                }
                val context = it.context
                val funcHandler = ProductItemFuncHandler<M>(clickFunc, exposureFunc)
                // Compact mode is always off for the default view, and each func is copied so
                // every view holds its own instances.
                val itemFuncs = funcs.map { func ->
                    func.updateCompactMode(false)
                    func.newInstance()
                }.toMutableList()
                BaseMallProductItemView<M>(context).apply {
                    productSource = "other"
                    addFuncs(itemFuncs, funcHandler, testFunc, "other")
                }
            }
        recyclerView.apply {
            layoutManager = this@UniversalFeedFunc.layoutManager
            // With no item animator, updateItems swaps rows without change animations.
            itemAnimator = null
            adapter = this@UniversalFeedFunc.adapter
            // The divider thickness is 0.5dp converted to pixels.
            addItemDecoration(
                ProductItemDecoration(
                    fragment.requireContext(),
                    this@UniversalFeedFunc.adapter,
                    "list",
                    ScreenUtils.dpToPx(0.5f),
                    -657927,
                )
            )
        }
        // This first access creates the exposure helper with the recyclerView and adapter set up
        // above, and then unsuspends it.
        productListExposureHelper.setSuspended(false)
        loadMoreHelper.value.attach(recyclerView)
        // The refresh listener receives the base-typed instance, the same way the trackers and the
        // load-more presenter do.
        smartLayout.setDuRefreshLoadMoreListener(FeedRefreshListener(self))
        smartLayout.s(false)
    }

    companion object {
        /**
         * Returned by the column key getter when the view model reports three columns.
         */
        private const val KEY_THREE_COLUMNS = "KEY_THREE_COLUMNS"
    }
}
