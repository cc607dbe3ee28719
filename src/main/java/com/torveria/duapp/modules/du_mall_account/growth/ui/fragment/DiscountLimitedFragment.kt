/*
 * Shows one tab of a discounted-product feed as a RecyclerView list, loads its pages through
 * DiscountFacade, and reports item clicks and exposures through PeldalioAnalyzeFactory. onCreate
 * reads the tab's name, id, extra info and position from the fragment arguments, and
 * inflateContentView returns a lazily built tree: a white intercepting frame, then a placeholder
 * layout, then the list. initData wires the adapter, item decoration, scroll-direction listener
 * and a LoadMorePresenter that asks for the next page. initView either shows a first page
 * preloaded in the activity-scoped GrowthDiscountViewModel or requests page 1, with results handed
 * to a DiscountFlowCallback built around this fragment.
 */
package com.torveria.duapp.modules.du_mall_account.growth.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.modules.du_mall_account.growth.GrowthDiscountViewModel
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountProductItemModel
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountResourceItemModel
import com.torveria.duapp.modules.du_mall_account.growth.ui.view.DiscountFlowResourceItemView
import com.torveria.duapp.modules.du_mall_account.growth.widget.GrowthInterceptFrameLayout
import com.torveria.duapp.modules.du_mall_common.extension.setLoadMoreState
import com.torveria.duapp.modules.du_mall_common.utils.addToFrameLayout
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2.ProductFuncConfig
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.DefaultProductItemView
import com.torveria.duapp.modules.du_mall_common.utils.product.v2.view.ProductItemViewFactory
import com.torveria.duapp.modules.du_mall_common.views.ProductItemDecoration
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import app.discount.DiscountFacade
import app.display.ScreenUtils
import app.loadmore.LoadMorePresenter
import app.product.list.ProductViewBuilder
import app.router.ServiceLocator

/**
 * The internal members below are reachable from other code in the module, such as the
 * DiscountFlowCallback built in loadDiscountList.
 */
class DiscountLimitedFragment : BaseFragment() {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
    private var tabName = ""
    private var tabId = ""
    private var tabExtInfo = ""
    /**
     * One-based page sent with the next request. A refresh resets it to 1, and initView may set it
     * from a preloaded page; nothing in this class increments it.
     */
    internal var pageNumber = 1
    private val viewModel by activityViewModels<GrowthDiscountViewModel>()
    /**
     * loadDiscountList sets this flag and returns early while it is true. Within this class it is
     * never set back to false.
     */
    internal var isLoading = false
    /**
     * The load-more presenter, which is null until initData creates it. Calls made through a safe
     * call before then do nothing.
     */
    internal var exposureTracker: LoadMorePresenter? = null
    /**
     * Direction of the last non-zero vertical scroll, sent as is_up "1" or "0" with click and
     * exposure events.
     */
    private var isScrollingUp = false
    /**
     * Zero-based tab index from the arguments. Events report it plus one, so index 2 is sent as
     * "3".
     */
    private var tabPosition = 0

    /**
     * Built suspended and first read in initView's preload branch. Its lazy is unsynchronized, so
     * the first read must happen on the thread that uses it.
     */
    private val listExposureHelper by lazy(LazyThreadSafetyMode.NONE) {
        MallModuleExposureHelper(this, recyclerView, listAdapter, false).apply {
            setSuspended(true)
        }
    }

    /**
     * Needs requireContext(), so it must first be read while the fragment is attached.
     */
    private val recyclerView by lazy {
        RecyclerView(requireContext())
    }
    internal val listAdapter by lazy {
        NormalModuleAdapter().apply {
            // Product items are built by a ProductViewBuilder. Its click handler and exposure
            // callback are replaced in the steps below, inside the view factory lambda.
            delegate.registerView(DiscountProductItemModel::class.java, 2, "list", 12, true, null, null, null, null) {
                ProductViewBuilder<DiscountProductItemModel, DefaultProductItemView<DiscountProductItemModel>>(DiscountProductItemModel::class.java, ProductItemViewFactory<DiscountProductItemModel>()).apply {
                    defaultParams = ProductFuncConfig(
                        "限时折扣",
                        defaultParams.styleConfig,
                        true,
                        defaultParams.extraConfig,
                        false,
                    )
                    // First click action: it opens the mall service only while the fragment has an
                    // activity. It is kept below as openAction and wrapped.
                    clickHandler = { item: DiscountProductItemModel, _: ValueObserver<*> ->
                        if (activity != null) {
                            val mallService = ServiceLocator.getMallService()
                            item.spuId
                            item.skuId
                            item.propertyValueId
                            item.logoUrl
                            mallService.openMall()
                        }
                    }
                    // Builds the click event fields. Adapter positions are sent one-based, so
                    // layout position 0 becomes "1"; price, original price and trace id are sent
                    // as strings, with a null trace id sent as empty.
                    val clickSensor = { item: DiscountProductItemModel, holder: ValueObserver<*> ->
                        val position = "${holder.getLayoutPosition() + 1}"
                        val spuId = "${item.spuId}"
                        val spuPrice = "${item.price}"
                        val activityId = viewModel.pageId
                        val isUp = if (isScrollingUp) "1" else "0"
                        val isBack = viewModel.currentTab
                        val acm = item.acm
                        val tabTitle = tabName
                        val tabId = tabId
                        val originalPrice = "${item.originPrice}"
                        val traceId = item.traceId.orEmpty()
                        val tabPosition = "${tabPosition + 1}"
                        val eventParams = hashMapOf(
                            "current_page" to "4141",
                            "block_type" to "9540",
                            "position" to position,
                            "spu_id" to spuId,
                            "spu_price" to spuPrice,
                            "activity_id" to activityId,
                            "is_up" to isUp,
                            "is_back" to isBack,
                            "acm" to acm,
                            "tab_title" to tabTitle,
                            "page_type" to "万物瀑布流",
                            "tab_id" to tabId,
                            "original_price" to originalPrice,
                            "trace_id" to traceId,
                            "tab_position" to tabPosition,
                        )
                        PeldalioAnalyzeFactory.track("activity_common_feed_click", eventParams)
                    }
                    // The click event is sent before the click's own action runs.
                    val openAction = clickHandler
                    // openAction holds the previous handler. Calling clickHandler inside this
                    // lambda would reach the lambda itself rather than the mall-opening action.
                    clickHandler = { item: DiscountProductItemModel, holder: ValueObserver<DiscountProductItemModel> ->
                        clickSensor(item, holder)
                        openAction?.invoke(item, holder)
                    }
                    // Sends the same fields as clickSensor under the exposure event name, with
                    // values read at exposure time. isScrollingUp therefore reflects the scroll
                    // direction at that moment.
                    exposeCallback = { item: DiscountProductItemModel, holder: ValueObserver<*> ->
                        val position = "${holder.getLayoutPosition() + 1}"
                        val spuId = "${item.spuId}"
                        val spuPrice = "${item.price}"
                        val activityId = viewModel.pageId
                        val isUp = if (isScrollingUp) "1" else "0"
                        val isBack = viewModel.currentTab
                        val acm = item.acm
                        val tabTitle = tabName
                        val tabId = tabId
                        val originalPrice = "${item.originPrice}"
                        val traceId = item.traceId.orEmpty()
                        val tabPosition = "${tabPosition + 1}"
                        val eventParams = hashMapOf(
                            "current_page" to "4141",
                            "block_type" to "9540",
                            "position" to position,
                            "spu_id" to spuId,
                            "spu_price" to spuPrice,
                            "activity_id" to activityId,
                            "is_up" to isUp,
                            "is_back" to isBack,
                            "acm" to acm,
                            "tab_title" to tabTitle,
                            "page_type" to "万物瀑布流",
                            "tab_id" to tabId,
                            "original_price" to originalPrice,
                            "trace_id" to traceId,
                            "tab_position" to tabPosition,
                        )
                        PeldalioAnalyzeFactory.track("activity_common_feed_exposure", eventParams)
                    }
                }.createView(requireContext())
            }
            // 资源位
            delegate.registerView(DiscountResourceItemModel::class.java, 2, "list", 2, true, null, null, null, null) {
                // Resource items use their own view, built with the item parent's context.
                DiscountFlowResourceItemView(it.context)
            }
        }
    }

    /**
     * Reading this builds the whole view chain, because placeholderLayout is created while the
     * frame is built and it in turn creates recyclerView.
     */
    private val rootContainer by lazy {
        GrowthInterceptFrameLayout(requireContext(), null).apply {
            setBackgroundColor(Color.WHITE)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            addToFrameLayout(
                placeholderLayout,
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    private val placeholderLayout by lazy {
        PlaceholderLayout(requireContext()).apply {
            id = R.id.placeholderLayout
            addToFrameLayout(
                recyclerView,
                width = ViewGroup.LayoutParams.MATCH_PARENT,
                height = ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
    }

    /**
     * No layout resource is used; the content view comes from inflateContentView.
     */
    override fun getLayoutResId() = 0
    override fun getSkeletonImageRes() = R.drawable.img_skeleton_rmtg_list
    /**
     * Shows the skeleton and asks for page 1. If a load is already running, loadDiscountList
     * returns at once, but the skeleton is still shown.
     */
    override fun onInvisible() {
        showSkeletonView()
        loadDiscountList(true)
    }

    override fun initView() {
        // The preload path runs only for the default tab, only while the view model's
        // isLoadingMore flag is false, and only when it holds a mixed list.
        if (tabPosition == DEFAULT_TAB_INDEX && !viewModel.isLoadingMore &&
            viewModel.mixedList != null
        ) {
            // Take the preloaded first page only once
            val pair = if (viewModel.isLoadingMore) {
                null
            } else {
                // Marks the preload as taken. A later initView on this or another fragment then
                // skips this branch and requests page 1 instead.
                viewModel.isLoadingMore = true
                viewModel.mixedList to viewModel.page
            }
            if (pair != null) {
                val (items, page) = pair
                if (!items.isNullOrEmpty()) {
                    onLoadMore()
                    listAdapter.setItems(items)
                    // A preloaded page of 0 or less leaves pageNumber unchanged; for example, page
                    // 3 makes the next load-more request page 3.
                    if (page > 0) {
                        pageNumber = page
                    }
                    val hasMore = items.isNotEmpty()
                    exposureTracker?.setLoadMoreState(hasMore)
                    listExposureHelper.setSuspended(true)
                    // When the preloaded list is not from cache, it is shown as is and no request
                    // is made. Otherwise the code falls through and a page-1 refresh replaces it.
                    if (!viewModel.isCache) {
                        return
                    }
                }
            }
        }
        // Reached when there is no usable preload, when the preloaded list is null or empty, or
        // when it came from cache.
        showSkeletonView()
        loadDiscountList(true)
    }

    /**
     * A refresh resets pageNumber to 1 before the request, while a load-more request sends the
     * current pageNumber. isRefresh is passed on to the callback with this fragment.
     */
    fun loadDiscountList(isRefresh: Boolean) {
        if (isLoading) {
            return
        }
        isLoading = true
        if (isRefresh) {
            pageNumber = 1
        }

        DiscountFacade.getDiscountFlow(
            tabId,
            tabExtInfo,
            pageNumber,
            pageId = viewModel.pageId,
            topSpuIds = viewModel.spuId,
            channel = viewModel.channel,
            bizCode = viewModel.bizCode,
            source = viewModel.source,
            uniqueTCode = viewModel.uniqueTCode,
            callback = DiscountFlowCallback(this, isRefresh),
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The layout manager comes from the adapter's createLayoutManager, and it is set before
        // the adapter is attached.
        recyclerView.layoutManager = listAdapter.createLayoutManager(requireContext())
        recyclerView.adapter = listAdapter
        // Item change animations are turned off for this list.
        recyclerView.itemAnimator = null
        activity?.let {
            recyclerView.addItemDecoration(
                ProductItemDecoration(it, listAdapter, "list", ScreenUtils.dpToPx(0.5f))
            )
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A zero dy leaves the last direction in place, so pure horizontal or
                    // layout-only scroll callbacks do not reset it to "down".
                    if (dy != 0) {
                        isScrollingUp = dy < 0
                    }
                }
            })
        }
        // Each load-more trigger calls loadDiscountList(false), which is dropped while isLoading
        // is true.
        exposureTracker = LoadMorePresenter.create({ loadDiscountList(false) }, 4).also {
            it.attach(recyclerView)
        }
    }

    /**
     * The lazy property always returns the same view instance for this fragment object.
     */
    override fun inflateContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = rootContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to empty strings and the default tab index. Without arguments,
        // the fields keep their initial values.
        arguments?.run {
            tabName = getString("tab_name", "")
            tabId = getString("tab_id", "")
            tabExtInfo = getString("tab_ext_info", "")
            tabPosition = getInt("tab_position", DEFAULT_TAB_INDEX)
        }
    }
}
