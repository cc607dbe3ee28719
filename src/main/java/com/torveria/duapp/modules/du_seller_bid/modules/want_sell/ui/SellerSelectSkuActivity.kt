/*
 * Lets a seller pick a SKU of one product to sell, one bid channel per tab. initData copies the
 * route arguments into SellerSelectSkuViewModel and requests the seller-center sale info, and
 * initView then wires observers on the view model's LiveData for sale info, guides, income
 * visibility, tab selection and the want-sell tip. A tab selection reaches updateTabContent, which
 * either shows one of three channel status views or fills the shared DuModuleAdapter through
 * bindSkuList. ModuleAdapterState is shared by bindSkuList, the income observer and
 * getPriceTabTitle, carrying the income flag and a cached size text size. Page and exposure
 * tracking is sent on resume and from exposure callbacks.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.api.observeLoadStatus
import com.torveria.duapp.modules.du_mall_common.api.observePageResult
import com.torveria.duapp.modules.du_mall_common.constant.SellType
import com.torveria.duapp.modules.du_mall_common.extension.getDisplayLength
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.extension.isResumed
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_mall_common.model.Sku
import com.torveria.duapp.modules.du_mall_common.model.filterValidSkuList
import com.torveria.duapp.modules.du_mall_common.seller.vm.SellValidViewModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_mall_common.utils.exposure.TabLayoutExposureHelper
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitProvider
import com.torveria.duapp.modules.du_mall_common.utils.hit.PriorityHitManager
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivitySelectSellerSkuBinding
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.guide.controller.BidGuideHitController
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.guide.controller.FirstBidGuideHit
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.guide.controller.IncomeTipGuideHit
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.guide.SellerSelectSkuGuideHitManager
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper.CollapseTransformParams
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper.ModuleAdapterState
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper.ProductCollapseMeasureTask
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper.ProductCollapseOffsetListener
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper.SellerSelectSkuGuideHelper
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper.SellerSelectSkuLauncher
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.SellerSelectSkuItemView
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views.SellerSelectSkuMultiPropsItemView
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.vm.SellerSelectSkuViewModel
import app.display.ScreenUtils
import events.ValidContentEvent

/**
 * 卖家上家页-选货行动页
 */
@Route(path = "/product/seller/SellerSelectSkuActivity")
class SellerSelectSkuActivity : BaseLeftBackActivity() {

    /**
     * Activity-scoped view model shared by every observer below; initData must fill its query
     * fields before fetchSaleInfo reads them back.
     */
    val viewModel by viewModels<SellerSelectSkuViewModel>()

    /**
     * Assigned in createViewBinding; because it is lateinit, touching it earlier throws, which
     * also applies to the lazy tabExposureHelper that reads it.
     */
    lateinit var binding: ActivitySelectSellerSkuBinding

    /**
     * Created on first use, either from onResume or from the guide list observer, whichever runs
     * first.
     */
    private val guideHelper by lazy {
        SellerSelectSkuGuideHelper()
    }

    /**
     * Built in initData from spuId and stays null until then.
     */
    var launcher: SellerSelectSkuLauncher? = null

    /**
     * Route argument, left at 0 when absent; passed to the sale-info query and to every tracking
     * event.
     */
    @JvmField
    @Autowired
    var spuId: Long = 0

    /**
     * Copied into viewModel.sellerId by initData.
     */
    @JvmField
    @Autowired
    var bidId: Long = 0

    /**
     * Sent as prior_page_source_title in the pageview event, with "其他" when null.
     */
    @JvmField
    @Autowired
    var priorPageTitle: String? = null

    /**
     * Sent as block_content_title in the pageview event, with "其他" when null.
     */
    @JvmField
    @Autowired
    var blockContentTitle: String? = null

    /**
     * 选货页来源
     */
    @JvmField
    @Autowired(name = "from")
    var fromPage: Int = 0

    /**
     * 活动类型
     */
    @JvmField
    @Autowired(name = "activityType")
    var activityType: String? = null

    /**
     * 活动id
     */
    @JvmField
    @Autowired(name = "activityId")
    var activityId: String? = null

    /**
     * 活动来源
     */
    @JvmField
    @Autowired(name = "activitySource")
    var activitySource: Int = 0

    /**
     * Sent unchanged as source_name, so an absent argument is tracked as an empty string.
     */
    @JvmField
    @Autowired
    var sourceName: String = ""

    /**
     * 支持的出售方式
     */
    @JvmField
    @Autowired
    var bidMode: Int = -1

    /**
     * 顶部吸顶文案
     */
    @JvmField
    @Autowired(name = "topTips")
    var topTips: String = ""

    /**
     * 可投放售卖方式的SKUID
     */
    @JvmField
    @Autowired(name = "canBiddingSkuIds")
    var canBiddingSkuIds: String = ""

    /**
     * Lazy so that moduleAdapter, declared further down, has already been initialised when the
     * state object first captures it.
     */
    private val adapterDataHelper by lazy {
        ModuleAdapterState(moduleAdapter)
    }

    /**
     * Every call on it is a safe call, so exposure restarts are skipped while it holds null.
     */
    var exposureHelper: MallModuleExposureHelper? = null

    /**
     * Lazy because it needs binding.bidTypeLayout; its first use is in initView, after the binding
     * exists.
     */
    private val tabExposureHelper by lazy {
        TabLayoutExposureHelper(this, binding.bidTypeLayout, "SellerSelectSkuTab")
    }

    /**
     * The one adapter for the SKU list; bindSkuList replaces its items and the income observer
     * edits them in place.
     */
    val moduleAdapter = DuModuleAdapter()

    /**
     * The lazy block runs once per activity, so the manager is added to the lifecycle and the
     * three hit providers are appended at most once.
     */
    val guideHitManager: PriorityHitManager by lazy {
        val manager = SellerSelectSkuGuideHitManager(this@SellerSelectSkuActivity)
        lifecycle.addObserver(manager)
        val hits = arrayOf<HitProvider>(
            FirstBidGuideHit(this@SellerSelectSkuActivity),
            IncomeTipGuideHit(this@SellerSelectSkuActivity),
            BidGuideHitController(this@SellerSelectSkuActivity)
        )
        // 引导任务执行中时不再追加
        if (manager.hitJob?.isActive != true) {
            // A null hitJob compares as not true, so the hits are added when no job exists yet as
            // well as when one has finished.
            manager.hits.addAll(hits)
        }
        manager
    }

    /**
     * Uses the selected tab, or position 0 when none is selected, to pick a channel. Example: tab
     * 1 selected with flagged true gives bidChannelList[1].incomeTabText, or "预计收入" if that text
     * is null or index 1 is out of range; with flagged false it gives minPriceTabText or "最低出售价".
     */
    fun getPriceTabTitle(): String {
        val position = viewModel.selectedTabLiveData.value?.position ?: 0
        val bidChannels =
            viewModel.getSaleInfo()?.bidChannelList
        val bidChannelItem = bidChannels?.getOrNull(position)
        return if (adapterDataHelper.flagged) {
            bidChannelItem?.incomeTabText ?: "预计收入"
        } else {
            bidChannelItem?.minPriceTabText ?: "最低出售价"
        }
    }

    /**
     * Maps route fields onto the view model as they are named there (activityId to sizeFilter,
     * activityType to sizeTitle, activitySource to incomeType) before the first query, because
     * fetchSaleInfo reads those fields back from the model.
     */
    override fun initData() {
        viewModel.spuId = spuId
        viewModel.sellerId = bidId
        viewModel.selectedBidType = bidMode
        viewModel.sizeFilter = activityId
        viewModel.sizeTitle = activityType
        viewModel.incomeType = activitySource
        // Created after spuId has been bound from the route, so the launcher gets the real product
        // id.
        launcher = SellerSelectSkuLauncher(this, spuId)
        fetchSaleInfo()
    }

    /**
     * spuId comes from the activity field while the other filters come from the view model; an
     * empty canBiddingSkuIds is sent as null rather than "". The result is reported to the view
     * model through PageLoadCallback.
     */
    fun fetchSaleInfo() {
        val model = viewModel
        SellerBidFacade.querySellerCenterSaleInfo(
            spuId,
            model.sizeTitle,
            model.sizeFilter,
            model.incomeType,
            if (canBiddingSkuIds.isEmpty()) null else canBiddingSkuIds,
            BaseViewModel.PageLoadCallback(model, true)
        )
    }

    /**
     * A retry (the network error's button) repeats the same request with the same route arguments;
     * onRetry stays the base page's loading state, which the page result shows while loading.
     */
    override fun onLeaveForeground() {
        // Each call sends the same query again, using the arguments initData stored.
        fetchSaleInfo()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Always inflates with attachToRoot false, ignoring the parameter, and stores the binding
        // before returning it so initView and the observers can use it.
        return ActivitySelectSellerSkuBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking parameters are rebuilt on every resume, so a pageview is sent each time the
        // page returns to the foreground.
        val params = ArrayMap<String, Any>(8)
        params["block_content_title"] = blockContentTitle ?: "其他"
        params["prior_page_source_title"] = priorPageTitle ?: "其他"
        params["source_name"] = sourceName
        SensorTracker.track("trade_sell_pageview", "625", "", params)
        // Covers a want-sell button that was already visible before this resume; the tips observer
        // covers the tip that arrives while resumed, so either order yields an exposure event.
        if (binding.llWantSell.visibility == View.VISIBLE) {
            SensorTracker.track(
                "trade_common_exposure", "625", "1658",
                ArrayMap<String, Any>(8).apply {
                    put("spu_id", spuId)
                    put("button_title", binding.tvWantSell.text.toString())
                }
            )
        }
        // Runs on every resume, after the page and button events.
        guideHelper.reportExposure()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The top tips bar is shown only when the topTips route argument is non-empty.
        binding.llTopTips.visibility = if (topTips.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // 吸顶文案内容
        binding.tvTips.customViewText = topTips
        // tab曝光
        tabExposureHelper.exposureDelegate.exposureCallback = {
            it.forEach { intItem ->
                val tabItem = viewModel.getSaleInfo()?.bidChannelList?.getOrNull(intItem)
                // One event per exposed tab index; an index beyond bidChannelList still tracks,
                // with an empty level_1_tab_title.
                SensorTracker.track(
                    "trade_sell_block_exposure", "625", "4318",
                    ArrayMap<String, Any>(8).apply {
                        put("spu_id", spuId)
                        put("level_1_tab_title", tabItem?.bidName ?: "")
                    }
                )
            }
        }
        // 按是否多属性区分 sku 条目样式
        moduleAdapter.delegate.registerModelKeyGetter(Sku::class.java) { sku: Sku ->
            if (sku.multiProps) "MULTI_PROPS" else "NOT_MULTI_PROPS"
        }
        // This factory serves only Sku items for which the key getter above returned
        // "NOT_MULTI_PROPS"; its item callbacks are empty lambdas.
        moduleAdapter.delegate.registerView(
            Sku::class.java, 1, null, -1, true, "NOT_MULTI_PROPS", null, null, null
        ) {
            SellerSelectSkuItemView(this@SellerSelectSkuActivity).apply {
                addCallBack = { }
                itemCallBack = { }
                exposureCallback = { }
                addSizeExposureCallback = { }
            }
        }

        // 处理多属性商品
        moduleAdapter.delegate.registerView(
            Sku::class.java, 1, null, -1, true, "MULTI_PROPS", null, null, null
        ) {
            // Same registration for Sku items keyed "MULTI_PROPS", which bindSkuList sets from the
            // sale info's multiProps flag.
            SellerSelectSkuMultiPropsItemView(this@SellerSelectSkuActivity).apply {
                addCallBack = { }
                itemCallBack = { }
                exposureCallback = { }
                addSizeExposureCallback = { }
            }
        }
        // The retry callback calls onRetry and the refresh callback calls onRefresh2; the middle
        // callback does nothing.
        observePageResult(
            viewModel.pageResult,
            this,
            { onRetry() },
            { },
            { onRefresh2() }
        )
        // Each load status restarts tab exposure, passing whether the load was a refresh.
        observeLoadStatus(viewModel.loadStatus, this) {
            tabExposureHelper.startExposure(it.isRefresh)
        }
        // Sale info updates are handled by SellerSelectSkuObserver, which is given both the
        // activity and the view model.
        viewModel.saleInfo.observe(this, SellerSelectSkuObserver(this, viewModel))
        viewModel.guideInfoList.observe(this, Observer {
            val window = this.window
            // The guide needs the window's decor view as a ViewGroup to attach to; without one the
            // emission is dropped.
            val rootView = window?.decorView as? ViewGroup
            if (rootView == null) {
                return@Observer
            }
            if (it.isNotEmpty()) {  // 有引导时切回第一个 tab
                binding.bidTypeLayout.selectTabAt(0)
            }
            // Called for an empty list as well; only the tab reset above depends on the list
            // having entries.
            guideHelper.show(
                this@SellerSelectSkuActivity, rootView, it, viewModel.getSaleInfo(),
                viewModel.spuId,
                { },
                { }
            )
        })
        // Holds the income flag in ModuleAdapterState so SKUs bound later by bindSkuList pick up
        // the same value.
        viewModel.visibleLiveData.observe(this) {
            val helper = adapterDataHelper
            val showIncome: Boolean = it
            // Items are only rewritten and redrawn when the flag actually changes; a repeated
            // value skips the full notifyDataSetChanged.
            if (helper.flagged != showIncome) {
                helper.flagged = showIncome
                val moduleAdapter = helper.adapter
                for (item in moduleAdapter.items) {
                    if (item is Sku) {
                        item.showIncome = showIncome
                    }
                }
                moduleAdapter.notifyDataSetChanged()
            }

            // Exposure restarts on every emission, whether or not the flag changed.
            exposureHelper?.startExposure(true)
        }

        // Each selection redraws the tab content first, then may report the flash-sale activity.
        viewModel.selectedTabLiveData.observe(this) { tabItem ->
            updateTabContent(tabItem)
            if (tabItem != null) {
                val channel = viewModel.getSaleInfo()?.bidChannelList?.getOrNull(tabItem.position)
                if (channel != null) {
                    // The local copy lets the null-or-empty check smart-cast the mutable property;
                    // the report is sent only for a flash-sale channel when an activityId came in
                    // with the route.
                    val activityId = activityId
                    if (!activityId.isNullOrEmpty() &&
                        channel.bidType == SellType.SELL_FLASH_SALE.value
                    ) {
                        SellerBidFacade.reportActivityStored(
                            activityId,
                            spuId.toSafeString(),
                            ObjectRequestCallback().withoutToast()
                        )
                    }
                }
            }
        }

        // 处理求购意愿标签UI
        viewModel.collectGoodsTipsLiveData.observe(this) { info ->
            if (info == null) {
                // A null tip hides the whole want-sell button.
                binding.llWantSell.visibility = View.GONE
            } else {
                // Exposure is tracked here only while resumed; if the tip arrives earlier,
                // onResume tracks it once the button is visible.
                if (isResumed) {
                    SensorTracker.track(
                        "trade_common_exposure", "625", "1658",
                        ArrayMap<String, Any>(8).apply {
                            put("spu_id", spuId)
                            put("button_title", info.collectGoodsButton ?: "")
                        }
                    )
                }
                binding.llWantSell.visibility = View.VISIBLE
                // With collectGoodsStyle the icon is shown and padding is 8/4/10/4 dp for
                // left/top/right/bottom; without it the icon is gone and padding is an even
                // 9/4/9/4 dp. The same flag picks the background below.
                if (info.collectGoodsStyle) {
                    binding.icWantSell.visibility = View.VISIBLE
                    binding.llWantSell.setPadding(
                        ScreenUtils.dpToPx(8f),
                        ScreenUtils.dpToPx(4f),
                        ScreenUtils.dpToPx(10f),
                        ScreenUtils.dpToPx(4f)
                    )
                } else {
                    binding.icWantSell.gone()
                    binding.llWantSell.setPadding(
                        ScreenUtils.dpToPx(9f),
                        ScreenUtils.dpToPx(4f),
                        ScreenUtils.dpToPx(9f),
                        ScreenUtils.dpToPx(4f)
                    )
                }
                binding.tvWantSell.text = info.collectGoodsButton
                binding.llWantSell.setBackgroundResource(
                    if (info.collectGoodsStyle) {
                        2131230854
                    } else {
                        2131230939
                    }
                )
                // The click listener body is empty.
                binding.llWantSell.setDefaultClickListener { }
            }
        }
        // Posted so the task runs after the current main-thread work, when the collapsed view is
        // attached.
        binding.collapseProductView.post(ViewUpdateTask(this, 0))
        // 配置上滑动画数据
        val params = CollapseTransformParams()
        params.scale = 1f
        // 目标视图1
        val targetView1 = binding.productView
        // 源视图
        val sourceView = binding.collapseProductView
        // Posted so measuring happens after layout has given both views their sizes.
        binding.appbar.post(
            ProductCollapseMeasureTask(
                targetView1,
                sourceView,
                params
            )
        )
        binding.appbar.addOnOffsetChangedListener(
            ProductCollapseOffsetListener(
                targetView1,
                sourceView,
                params
            )
        )
        // Events on the page-scoped START_GUIDE channel go to GuideHitObserver for as long as this
        // activity's lifecycle is active.
        PageEventBus.getInstanceFromContext(this@SellerSelectSkuActivity)
            .getChannel("START_GUIDE")
            .observe(this, GuideHitObserver(this))
    }

    /**
     * 更新Tab内容
     */
    fun updateTabContent(tabItem: MTabLayout.TabItem?) {
        // Leaves the current content untouched when there is no tab, no sale info yet, or the
        // position is outside bidChannelList.
        if (tabItem == null) return
        val saleInfo = viewModel.getSaleInfo() ?: return
        val bean = saleInfo.bidChannelList?.getOrNull(tabItem.position) ?: return
        bean.consignTextInfo?.let {
            binding.bidHintView.updateData(it)
        }
        // The hint view is filled and shown only when the channel has consignTextInfo; otherwise
        // it is hidden and keeps its old data.
        binding.bidHintView.isVisible = bean.consignTextInfo != null
        when (bean.bidType) {
            SellType.SELL_NINE_FIVE.value -> {
                showStatusView(binding.sellerNineFiveStatusView)
                val statusView = binding.sellerNineFiveStatusView
                val onUnbind: () -> Unit = { }
                val nineFiveBinding = statusView.binding
                nineFiveBinding.tvToNineFiveSell.setOnClickListener { onUnbind() }
                // limitSeller != false treats null the same as true; only an explicit false shows
                // the fixed string resource and hides the button while keeping its space
                // (INVISIBLE).
                if (bean.limitSeller != false) {
                    nineFiveBinding.tvNineFiveFee.text = bean.caption
                    nineFiveBinding.tvToNineFiveSell.visibility = View.VISIBLE
                } else {
                    nineFiveBinding.tvNineFiveFee.text = statusView.context.getString(2131757819)
                    nineFiveBinding.tvToNineFiveSell.visibility = View.INVISIBLE
                }
            }

            SellType.SELL_FLASH_SALE.value -> {
                // A null or true limitSeller shows the SKU list; an explicit false shows the
                // unavailable view, with default texts for a missing mainTitle or subTitle.
                if (bean.limitSeller != false) {
                    showStatusView(binding.nsRV)
                    bindSkuList(saleInfo, bean)
                } else {
                    showStatusView(binding.sellerFlashDeliveryStatusView)
                    val onApply: () -> Unit = { }
                    val flashBinding = binding.sellerFlashDeliveryStatusView.binding
                    flashBinding.leftFlashTips.text = bean.mainTitle ?: "暂不支持申请"
                    flashBinding.tvFlashTip.text =
                        bean.subTitle ?: "该商品闪电仓发渠道为指定卖家出售，您当前无法申请"
                    flashBinding.tvFlashTitle.text = bean.caption
                    // The tip icon appears only when the channel carries faqInfo.
                    if (bean.faqInfo != null) {
                        flashBinding.ifFlashTipIcon.visibility = View.VISIBLE
                        flashBinding.ifFlashTipIcon.setOnClickListener { onApply() }
                    } else {
                        flashBinding.ifFlashTipIcon.visibility = View.GONE
                    }
                }
            }

            SellType.SELL_PRE_SALE.value -> {
                // Same limitSeller rule as flash sale: null or true lists the SKUs, and only false
                // shows the application view.
                if (bean.limitSeller != false) {
                    showStatusView(binding.nsRV)
                    bindSkuList(saleInfo, bean)
                } else {
                    showStatusView(binding.sellerPreSaleStatusView)
                    val preSaleBinding = binding.sellerPreSaleStatusView.statusBinding
                    // A blank button text keeps the button's space (INVISIBLE), while blank
                    // content removes the content view from layout (GONE).
                    preSaleBinding.tvApplyButton.visibility =
                        if (!bean.preSaleApplyButtonTxt.isNullOrBlank()) View.VISIBLE else View.INVISIBLE
                    preSaleBinding.tvApplyContent.visibility =
                        if (!bean.preSaleApplyTXT.isNullOrBlank()) View.VISIBLE else View.GONE
                    preSaleBinding.tvApplyButton.text = bean.preSaleApplyButtonTxt ?: ""
                    preSaleBinding.tvApplyTitle.text = bean.preSaleApplyTitle ?: ""
                    preSaleBinding.tvApplyContent.text = bean.preSaleApplyTXT ?: ""
                    preSaleBinding.tvApplyButton.setDefaultClickListener { }
                }
            }

            else -> {
                // Any other bidType shows the SKU list without extra checks.
                showStatusView(binding.nsRV)
                bindSkuList(saleInfo, bean)
            }
        }
    }

    /**
     * At most one of the four containers is visible afterwards; a view that is none of them hides
     * all four.
     */
    private fun showStatusView(target: View) {
        binding.sellerNineFiveStatusView.isVisible =
            target == binding.sellerNineFiveStatusView
        binding.sellerFlashDeliveryStatusView.isVisible =
            target == binding.sellerFlashDeliveryStatusView
        binding.sellerPreSaleStatusView.isVisible =
            target == binding.sellerPreSaleStatusView
        binding.nsRV.isVisible = target == binding.nsRV
    }

    private fun bindSkuList(
        saleInfo: SellerCenterSaleInfo,
        bean: BidChannel
    ) {
        // Exposure restarts before the list is rebuilt.
        exposureHelper?.startExposure(true)
        val helper = adapterDataHelper
        val hasMultiProps = saleInfo.multiProps ?: false
        val canApplySize = saleInfo.canApplySize ?: false
        val processorList = mutableListOf<Sku>()
        // 动态计算尺码字体大小
        if (helper.offset == null) {
            val maxLength = bean.filterValidSkuList()?.maxOfOrNull {
                getDisplayLength(it.skuProp ?: "")
            } ?: 0
            helper.offset = when {
                maxLength > 10 -> 11f
                maxLength > 6 -> 13f
                else -> 18f
            }
        }

        // Valid SKUs are updated in place with the channel's bidType and toWantBuySaleType, the
        // current income flag, the multiProps flag and the cached text size.
        bean.filterValidSkuList()?.forEach {
            it.bidType = bean.bidType
            it.showIncome = helper.flagged
            it.multiProps = hasMultiProps
            it.renderPropTextSize = helper.offset ?: 13f
            it.toWantBuySaleType = bean.toWantBuySaleType
            processorList.add(it)
        }
        // When canApplySize is true, the add-size entry is appended after all real SKUs, carrying
        // the same multiProps flag so it uses the matching item view.
        if (canApplySize) {
            processorList.add(
                Sku(
                    skuProp = "添加尺码",
                    isAddSizeItem = true,
                    multiProps = hasMultiProps
                )
            )
        }
        val moduleAdapter = helper.adapter
        // Replaces the adapter's entire item list with the new one.
        moduleAdapter.setItems(processorList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1088 with a non-null "content" extra is handled; any other result is
        // ignored.
        if (requestCode == 1088 && data != null) {
            val content = data.getStringExtra("content")
            if (content != null) {
                // ViewModelProvider(this) gives the activity-scoped SellValidViewModel, so its
                // validationMessage is posted together with the returned content.
                val validViewModel = ViewModelProvider(this)[SellValidViewModel::class.java]
                PageEventBus.getInstanceFromOwner(this)
                    .post(ValidContentEvent(validViewModel.validationMessage, content))
            }
        }
    }

    // Super calls for the timing weave (SellerSelectSkuActivityBoostWeave), which cannot call super itself
    private fun weaveSuperOnCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)
    /**
     * Runs onResume from the base class only, skipping this class's tracking override.
     */
    private fun weaveSuperOnResume() = super.onResume()
    /**
     * Runs onStart from the base class.
     */
    private fun weaveSuperOnStart() = super.onStart()

    /**
     * The static helpers below let callers outside the instance run the base lifecycle methods
     * through an owner, by way of the private super calls above.
     */
    companion object {
        /** The position GuideHitObserver starts from (no tab position). */
        const val NO_POSITION = -1

        @JvmStatic
        fun handleCreate(owner: SellerSelectSkuActivity, savedInstanceState: Bundle?) = owner.weaveSuperOnCreate(savedInstanceState)
        @JvmStatic
        fun handleResume(owner: SellerSelectSkuActivity) = owner.weaveSuperOnResume()
        @JvmStatic
        fun handleStart(owner: SellerSelectSkuActivity) = owner.weaveSuperOnStart()
    }
}
