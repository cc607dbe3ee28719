/*
 * Builds and drives a bottom-sheet dialog where a seller picks a bid channel, a price view and one
 * or more SKU property values, then goes on to sell. onCreateViewBinding inflates the layout and
 * fills the four binding fields before initView runs. initView then registers the property-grid
 * cell views, the exposure trackers, the click handlers and the view-model observers. Taps on
 * property cells go through handlePropertyClick, which updates the selection in SellNewViewModel.
 * The observers then call refreshBottomState, which sets the bottom button's text, price tip and
 * enabled state from the current channel and selection. Most user actions and block exposures are
 * also sent to SensorTracker.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.ArrayMap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.layout.dsl.helper.setShapeBackground
import com.torveria.duapp.modules.du_mall_common.constant.SellType
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomSheetDialog
import com.torveria.duapp.modules.du_mall_common.extension.observeNonNull
import com.torveria.duapp.modules.du_mall_common.extension.runOnCreated
import com.torveria.duapp.modules.du_mall_common.extension.onClick
import com.torveria.duapp.modules.du_mall_common.extension.show
import com.torveria.duapp.modules.du_mall_common.extension.updateValue
import com.torveria.duapp.modules.du_mall_common.guide.model.BidGuideInfoModel
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_mall_common.model.limitSeller
import com.torveria.duapp.modules.du_mall_common.model.product.SimpleSalePvInfoModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.FunctionRecyclerExposureHelper
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper
import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView
import com.torveria.duapp.modules.du_mall_common.views.MallSellTipsView
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.du_mall_common.widget.MarqueeTextView
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogSellerSellNewBinding
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellSkusViewNewBinding
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerFlashViewPdBinding
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerNineFiveViewPdBinding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.du_seller_bid.modules.sell.helper.SellFlexboxItemDecoration
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellAddPropertyModel
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellLevelNameModel
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellPriceType
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.SellPropertyGroupModel
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellAddPropertyView
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellLevelNameView
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellItemLinePropertyView
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellItemSquarePropertyView
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellSpuHeaderView
import com.torveria.duapp.modules.du_seller_bid.modules.sell.views.SellerDialogSelectAllSkuView
import com.torveria.duapp.modules.du_seller_bid.modules.sell.vm.SellNewFirstBidGuideViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.sell.vm.SellNewViewModel
import com.torveria.duapp.modules.du_seller_bid.modules.sell.vm.fetchIncomeInfo
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.adapter.views.SellerPreSaleStatusView
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.adapter.views.SellerSkuBidHintView
import com.torveria.duapp.modules.rn.mini.MiniReactMainFragment
import app.display.ScreenUtils as DensityUtils
import app.router.ServiceLocator

/**
 * 卖家中心卖货入口
 */
class SellerSellNewDialog : MallBaseBottomSheetDialog() {

    /**
     * Assigned only in onCreateViewBinding, together with the three nested bindings below; anything
     * that reads them before that throws because they are lateinit.
     */
    lateinit var binding: DialogSellerSellNewBinding
    /**
     * Binding for the SKU area (price-type tabs, tips and the property RecyclerView); its views
     * are looked up under skusView rather than the dialog root.
     */
    lateinit var skusBinding: LayoutSellSkusViewNewBinding
    /**
     * Binding for the nine-five entry block; onStart reads its visibility to decide whether to
     * report its exposure, and showOldRNChannel fills it in.
     */
    lateinit var nineFiveBinding: LayoutSellerNineFiveViewPdBinding
    /**
     * Binding for the flash-sale block; initView only clears its background.
     */
    lateinit var flashBinding: LayoutSellerFlashViewPdBinding
    var miniFragment: MiniReactMainFragment? = null
    val viewModel: SellNewViewModel by viewModels()
    internal val guideViewModel: SellNewFirstBidGuideViewModel by viewModels()
    /**
     * One adapter holds level-name headers, property cells and add-property cells, and its views
     * are registered in initView; the grid exposure helper reads its items by position.
     */
    private val adapter = NormalModuleAdapter(false, 0)
    /**
     * Returned by isIncomeDialog; nothing in this class assigns it after construction.
     */
    private val incomeDialog: Boolean = true

    private var initialized: Boolean = false

    //埋点
    private var exposurePair: Pair<String, String> = Pair("", "")
    /**
     * Replaced wholesale with each non-null value of guideViewModel.guideItems, so it holds only
     * the latest list.
     */
    private val guideItems = arrayListOf<BidGuideInfoModel>()

    //出价指引提示区
    private val bidHintViewExposureHelper by lazy {
        // Lazy because binding is not ready at construction; the first access is in initView,
        // after onCreateViewBinding has assigned it.
        ViewExposureHelper(this, binding.bidHintView, null).also { helper ->
            helper.exposureDelegate.exposureCallback = {
                val skuBuyItem = viewModel.getSelectedSkuBuyItem()
                val level1TabTitle = getBidName()
                val level2TabTitle = getPriceTabText()
                val params = ArrayMap<String, Any?>(8).apply {
                    put("spu_id", viewModel.spuId)
                    put("sku_id", skuBuyItem?.skuInfo?.skuId ?: "")
                    put("block_content_title", "bid_guide")
                    put("level_1_tab_title", level1TabTitle)
                    put("level_2_tab_title", level2TabTitle)
                }
                SensorTracker.track("trade_sell_block_exposure", "381", "", params)
            }
        }
    }

    //现货预售状态评估信息
    private val pmPreSaleStatusViewExposureHelper by lazy {
        // Lazy for the same reason as the bid hint helper. Its event differs only in leaving out
        // block_content_title.
        ViewExposureHelper(this, binding.pmPreSaleStatusView, null).also { helper ->
            helper.exposureDelegate.exposureCallback = {
                val skuBuyItem = viewModel.getSelectedSkuBuyItem()
                val level1TabTitle = getBidName()
                val level2TabTitle = getPriceTabText()
                val params = ArrayMap<String, Any?>(8).apply {
                    put("spu_id", viewModel.spuId)
                    put("sku_id", skuBuyItem?.skuInfo?.skuId ?: "")
                    put("level_1_tab_title", level1TabTitle)
                    put("level_2_tab_title", level2TabTitle)
                }
                SensorTracker.track("trade_sell_block_exposure", "381", "", params)
            }
        }
    }

    /**
     * Starts timing in onCreate; initView attaches the bound view and the load is reported once,
     * after that view's next layout.
     */
    internal val loadReporter = FloatLoadReporter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists; initView attaches the bound view, and the load is reported
        // after its next layout.
        loadReporter.start()
    }

    /**
     * The superclass reads this; the backing field is fixed at true.
     */
    override fun isIncomeDialog(): Boolean {
        return incomeDialog
    }

    override fun getBackgroundDrawable(): Drawable? {
        // Null when the dialog is not attached to a context; otherwise the drawable comes from the
        // app resources.
        return context?.let { ContextCompat.getDrawable(it, 2131230917) }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. With ADJUST_NOTHING the sheet is not resized when a keyboard opens,
        // and STATE_HIDDEN keeps the keyboard closed when the window appears.
        dialog?.window?.apply {
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
            addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
            )
        }

        // The page view is reported on every onStart, so it is sent again each time the dialog
        // returns to the foreground; a missing sell model or source is sent as an empty string.
        val priorPageSource = viewModel.sellModel?.prior_page_source ?: ""
        SensorTracker.track(
            "trade_sell_pageview",
            "381",
            "",
            ArrayMap<String, Any>(8).apply {
                put("prior_page_source", priorPageSource)
            }
        )

        // The nine-five block exposure is sent only when both the block and its sell button are
        // visible. showOldRNChannel makes the button INVISIBLE for channels that fail limitSeller,
        // so those channels are skipped here.
        if (nineFiveBinding.root.isVisible) {
            if (nineFiveBinding.tvToNineFiveSell.isVisible) {
                reportSellBlockExposure()
            }
        }
        reportCommonExposure()
    }

    /**
     * Handles a tap on a property cell; the branches below are checked in order and only the first
     * match runs. isLastLevel holds when the cell's level equals the size of levelList; with three
     * levels, only level-3 cells count. A multiSelectLimit of 0 or a missing channel means no cap.
     * The tap is tracked after the selection changes, so the reported SKU and price reflect the
     * new state.
     */
    fun handlePropertyClick(property: SellPropertyGroupModel) {
        val isEnable = property.isEnable
        val level = property.property.level
        val levelList = viewModel.levelList.value
        val isLastLevel = levelList != null && level == levelList.size
        val selectedChannel = viewModel.getCurrentChannel()
        val multiCount = selectedChannel?.multiSelectLimit ?: 0
        val selectedItems = viewModel.getSelectedSkuBuyItemList()
        val canMultiSelect = viewModel.isMultiSelect()
        val selectedCount = selectedItems?.size ?: 0

        // Caps picks only when adding a new last-level value. Example: with multiSelectLimit 3 and
        // three SKUs already chosen, tapping an unselected size shows the limit toast and changes
        // nothing. Tapping a size that is already selected skips this branch and falls through to
        // the deselect branch.
        if (canMultiSelect && multiCount > 0 && isLastLevel && !property.isSelected && selectedCount >= multiCount) {
            //最后一级并且多选时 限定多选数量
            ToastUtils.showToast("至多选择${multiCount}个规格")
        } else if (!isEnable) {
            // In multi-select mode a disabled last-level cell is ignored. Any other disabled cell
            // is passed to the view model with an empty selection map, multi-select off and the
            // enabled flag false.
            if (!(isLastLevel && canMultiSelect)) {
                viewModel.selectPropertyValue(property.property, sortedMapOf(), false, isEnable)
            }
        } else if (canMultiSelect && isLastLevel && !viewModel.isAllButLastLevelSelected()) {
            ToastUtils.showToast("请先选择其它规格")
        } else if (isLastLevel && property.isSelected && canMultiSelect) {
            //取消选中并且在最后一级，移除当前渠道下包含该规格的已选sku
            val key = viewModel.getCurrentChannel()?.bidType
            // With no current channel there is no bid-type key, so the SKU list is left alone, but
            // the value is still removed from the selected properties below.
            if (key != null) {
                val selectedItemMap = (viewModel.selectedSkuBuyItemsMap.value
                    ?: emptyMap()).toMutableMap()
                // selectedPvIds collects the values chosen on every level except the tapped one.
                val selectedList = selectedItemMap[key] ?: emptyList()
                val selectedSkuProperties = viewModel.getSelectedProperties()
                val filterProperties = selectedSkuProperties.filter {
                    it.key != property.property.level
                }

                val selectedSalePvList = mutableListOf<SimpleSalePvInfoModel>()
                filterProperties.forEach {
                    selectedSalePvList.addAll(it.value)
                }

                val selectedPvIds = selectedSalePvList.map { it.propertyValueId }

                // Drops each selected SKU whose related value ids contain the tapped value and
                // every other selected value. Example: Red is chosen on level 1 and size 42 is
                // tapped to deselect. An SKU relating to Red and 42 is dropped, while one relating
                // to Blue and 42 is kept.
                val filterList = selectedList.filter {
                    val relateIds = it.skuInfo.relatePvIds ?: emptyList()
                    val isCurrentPvContains =
                        relateIds.contains(property.property.propertyValueId)
                    val isSelectedPvContains =
                        isCurrentPvContains && selectedPvIds.all { id -> relateIds.contains(id) }
                    !isSelectedPvContains
                }
                // Removing the key when nothing is left keeps a channel from staying in the map
                // with an empty list.
                if (filterList.isEmpty()) {
                    selectedItemMap.remove(key)
                } else {
                    selectedItemMap[key] = filterList
                }
                // Assigns a new map instead of editing the old one; this notifies the observer
                // registered in initView, which refreshes the bottom button.
                viewModel.selectedSkuBuyItemsMap.value = selectedItemMap
            }

            //同时从已选规格中移除该规格
            val currentProperty = property.property
            val selectedProperties = viewModel.getSelectedProperties()
            val levels = viewModel.levelList.value
            if (levels != null) {
                // Searches the sale values of all levels for the tapped value id, and uses its
                // level to find which selected list to prune.
                val allSalePvList = mutableListOf<SimpleSalePvInfoModel>()
                levels.forEach {
                    allSalePvList.addAll(it.salePvList ?: emptyList())
                }
                val salePv = allSalePvList.firstOrNull {
                    it.propertyValueId == currentProperty.propertyValueId
                }
                if (salePv != null) {
                    // toSortedMap makes a copy, so the view model's map changes only through
                    // updateSelectedProperties. That call is made only when a value was actually
                    // removed, and a level left with no values is removed entirely.
                    val newProperties = selectedProperties.toSortedMap()
                    val levelProperties = newProperties[salePv.level]
                    if (levelProperties != null) {
                        val remainProperties = levelProperties.filter {
                            it.propertyValueId != salePv.propertyValueId
                        }
                        if (remainProperties.size != levelProperties.size) {
                            if (remainProperties.isEmpty()) {
                                newProperties.remove(salePv.level)
                            } else {
                                newProperties[salePv.level] = remainProperties
                            }
                            viewModel.updateSelectedProperties(newProperties)
                        }
                    }
                }
            }
        } else {
            //正常处理
            viewModel.selectPropertyValue(
                property.property,
                viewModel.getSelectedProperties(),
                canMultiSelect && isLastLevel,
                isEnable
            )
        }

        // The price sent depends on the active price type; no price type, no selected SKU or no
        // price all give 0, and a missing SKU gives sku_id 0.
        val skuBuyItem = viewModel.getSelectedSkuBuyItem()
        val price = when (viewModel.priceType.value) {
            SellPriceType.TYPE_INCOME -> skuBuyItem?.priceInfo?.incomePrice
            SellPriceType.TYPE_MIN -> skuBuyItem?.priceInfo?.price
            else -> null
        }
        val skuId = skuBuyItem?.skuInfo?.skuId ?: 0L
        val spuId = viewModel.spuId
        val skuPrice = price ?: 0L
        val skuProp = skuBuyItem?.priceInfo?.skuProp ?: ""
        val levelTabTitle = getBidName()
        val level2TabTitle = getPriceTabText()
        // tag_title and the other values are read after the selection change above, so they
        // describe the state after the tap.
        val sizeName = property.tag_title()

        val param = ArrayMap<String, Any>(8).apply {
            put("sku_id", skuId)
            put("spu_id", spuId)
            put("sku_price", skuPrice)
            put("sku_properties", skuProp)
            put("level_1_tab_title", levelTabTitle)
            put("level_2_tab_title", level2TabTitle)
            put("tag_title", sizeName)
        }

        SensorTracker.track(
            "trade_sell_product_size_choose_click",
            "381",
            "",
            param
        )
    }

    /**
     * Called by the two price-type tabs in initView before the view model's price type changes;
     * button_title is the type's own string value.
     */
    fun reportPriceTypeClick(priceType: SellPriceType) {
        SensorTracker.track(
            "trade_common_click",
            "381",
            "",
            ArrayMap<String, Any>(8).apply {
                put("spu_id", viewModel.spuId)
                put("button_title", priceType.type)
            }
        )
    }

    /**
     * Runs after onCreateViewBinding, so the lateinit bindings are set. This first
     * refreshBottomState call does nothing if there is no current channel yet; the observers
     * registered below repeat it when the data arrives.
     */
    override fun initView(view: View) {
        loadReporter.attach(0, view)
        flashBinding.root.setBackgroundColor(Color.TRANSPARENT)
        nineFiveBinding.root.setBackgroundColor(Color.TRANSPARENT)
        refreshBottomState()
        //gridView
        val gridRecyclerExposureHelper = FunctionRecyclerExposureHelper(this, skusBinding.propRecyclerView, adapter, { position: Int ->
            val priceTabTitle = getBidName()
            val level2TabTitle = viewModel.priceType.value?.type
            val key = "$priceTabTitle-$level2TabTitle-$position"
            Pair(key, adapter.items.getOrNull(position))
        }, { _, _ -> true })
        // Each reported entry is a pair of key and item; property cells and add-property cells are
        // tracked under different block ids, and any other item type, such as level headers, is
        // skipped.
        gridRecyclerExposureHelper.exposureDelegate.exposureCallback = { any ->
            @Suppress("UNCHECKED_CAST")
            val list = any as List<Pair<*, *>>

            for (pair in list) {
                when (pair.second) {

                    is SellPropertyGroupModel -> {
                        val model = pair.second as SellPropertyGroupModel
                        val skuId =
                            if (model.isSelected) viewModel.getSelectedSkuBuyItem()?.skuInfo?.skuId ?: "" else ""
                        val spuId = viewModel.spuId
                        val levelTabTitle = getBidName()
                        val level2TabTitle = getPriceTabText()
                        val sizeName = model.tag_title()
                        val sizes = model.displayPropertyText()
                        val params = ArrayMap<String, Any?>(8).apply {
                            put("sku_id", skuId)
                            put("spu_id", spuId)
                            put("level_1_tab_title", levelTabTitle)
                            put("level_2_tab_title", level2TabTitle)
                            put("tag_title", sizeName)
                            put("size", sizes)
                        }
                        SensorTracker.track(
                            "trade_sell_block_exposure",
                            "381",
                            "1442",
                            params
                        )
                    }

                    is SellAddPropertyModel -> {
                        val model = pair.second as SellAddPropertyModel
                        val sizeName = model.text
                        val spuId = viewModel.spuId
                        val levelTabTitle = getBidName()
                        val level2TabTitle = getPriceTabText()
                        SensorTracker.track(
                            "trade_sell_block_exposure",
                            "381",
                            "4697",
                            BidParamMapBuilder.createArrayMap(
                                8,
                                spuId,
                                "block_content_title",
                                sizeName,
                                "spu_id"
                            ).apply {
                                put("level_1_tab_title", levelTabTitle)
                                put("level_2_tab_title", level2TabTitle)
                            }
                        )
                    }
                }
            }
        }
        // Each exposure pass waits 500 ms (a newer change replaces a waiting pass), and the helper starts
        // active.
        gridRecyclerExposureHelper.reportOnChange = false
        gridRecyclerExposureHelper.exposureDelegate.exposureDelay = 500L
        gridRecyclerExposureHelper.setSuspended(false)

        // The two lazy helpers are created here on first access, which needs binding to be set.
        bidHintViewExposureHelper.setSuspended(false)
        pmPreSaleStatusViewExposureHelper.setSuspended(false)

        // Level headers use one untyped view; property cells below pick a view by the type string
        // from the model key getter (image levels are squares).
        adapter.delegate.registerView(SellLevelNameModel::class.java, 1, null, -1, true, null, null, null, null) {
            SellLevelNameView(view.context)
        }

        //按层级决定方块或行样式
        adapter.delegate.registerModelKeyGetter(SellPropertyGroupModel::class.java) { item ->
            val level = item.property.level
            val levels = viewModel.levelList.value
            if (levels != null) {
                val levelModel = levels.firstOrNull { it.level == level }
                if (levelModel != null && levelModel.bidImage) {
                    return@registerModelKeyGetter "TYPE_SQUARE"
                }
            }
            "TYPE_LINE"
        }

        //新增方块样式布局
        adapter.delegate.registerView(SellPropertyGroupModel::class.java, 1, null, -1, true, "TYPE_SQUARE", null, null, null) {
            // Square and line cells both send taps to handlePropertyClick, so the selection rules
            // are the same in both styles.
            SellItemSquarePropertyView(view.context, clickListener = { item -> handlePropertyClick(item) })
        }

        //新增行布局
        adapter.delegate.registerView(SellPropertyGroupModel::class.java, 1, null, -1, true, "TYPE_LINE", null, null, null) {
            SellItemLinePropertyView(view.context, callback = { item -> handlePropertyClick(item) })
        }

        adapter.delegate.registerView(SellAddPropertyModel::class.java, 1, null, -1, true, null, null, null, null) {
            SellAddPropertyView(view.context, SellAddPropertyCallback(this))
        }

        // Turning off the item animator and predictive animations keeps rows from animating when
        // the grid's items change.
        skusBinding.propRecyclerView.itemAnimator = null
        skusBinding.propRecyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        }
        skusBinding.propRecyclerView.adapter = adapter
        // Adds an item decoration built with an 8 dp value converted to pixels.
        skusBinding.propRecyclerView.addItemDecoration(
            SellFlexboxItemDecoration(
                requireContext(),
                DensityUtils.dp2px(8)
            )
        )

        val viewContext = view.context
        // Everything in this block needs sale info; when saleInfo is null the tips, header, income
        // tab and go-sell background are never set up.
        viewModel.saleInfo?.run {
            skusBinding.mallSellTipsView.showTips(iconUrl, hideLabelText ?: "")
            // The React Native service is preloaded only when the sale info has a new link for the
            // nine-five sell type.
            if (containNewHref(SellType.SELL_NINE_FIVE)) {
                ServiceLocator.getReactNativeService().preload(viewContext)
            }
            binding.spuHeaderView.renderView(this)
            // Choosing another article from the header closes this dialog, and choosing a SKU in
            // the header refreshes the bottom button.
            binding.spuHeaderView.showOtherArticleDialog = {
                dismiss()
            }
            binding.spuHeaderView.onSkuSelectCallBack = {
                refreshBottomState()
            }
            skusBinding.tvBidChannelTips.isVisible = !bidChannelDesc.isNullOrEmpty()
            skusBinding.itemIncome.isVisible = showIncome()
            binding.tvGoSellLayout.setShapeBackground(
                Color.parseColor("#01C2C3"),
                DensityUtils.dp2px(2).toFloat()
            )
        }

        // With selected SKUs the panel is filled and opened if it is closed. With none, an open
        // panel is closed, and a closed one leads to a toast saying nothing is selected. The icon
        // text then follows the panel's new state.
        binding.tvAllSku.onClick {
            val skuBuyItems = viewModel.getSelectedSkuBuyItemList()
            if (!skuBuyItems.isNullOrEmpty()) {
                binding.layoutAllSelectedSku.showSkus(skuBuyItems)
                if (!binding.layoutAllSelectedSku.show) binding.layoutAllSelectedSku.toggle()
            } else if (binding.layoutAllSelectedSku.show) {
                binding.layoutAllSelectedSku.hide()
            } else {
                ToastUtils.showToast("暂无已选规格")
            }
            binding.tvAllSku.iconText =
                resources.getString(if (binding.layoutAllSelectedSku.show) 2131755704 else 2131755726)
        }
        binding.layoutAllSelectedSku.skuClick = { item ->
            viewModel.updateSkuSelectStatus(item)
        }
        //已选规格弹层展开时禁止关闭弹窗
        binding.layoutAllSelectedSku.visibleStatusCallback = { visible ->
            isCancelable = !visible
        }

        // All of these sources affect the bottom button, so each change triggers a full
        // refreshBottomState.
        viewModel.priceType.observe(viewLifecycleOwner, Observer {
            refreshBottomState()
        })
        viewModel.propertyShowList.observe(viewLifecycleOwner, Observer {
            refreshBottomState()
        })
        viewModel.selectedSkuBuyItemsMap.observe(viewLifecycleOwner, Observer {
            refreshBottomState()
        })
        viewModel.bidChannels.observe(viewLifecycleOwner, Observer {
            refreshBottomState()
        })
        viewModel.skuBuyItems.observe(viewLifecycleOwner, Observer {
            refreshBottomState()
        })
        viewModel.incomeInfoList.observeNonNull(viewLifecycleOwner) {
            refreshBottomState()
        }
        // Observed with the dialog as lifecycle owner rather than viewLifecycleOwner, so these
        // observers follow the fragment's lifecycle rather than its view's.
        guideViewModel.guideItems.observeNonNull(this) {
            guideItems.clear()
            guideItems.addAll(it)
        }
        guideViewModel.firstBidGuideText.observeNonNull(this) {
        }

        val scrollView = binding.scrollView
        // Scrolls to the top once, just before the first draw, so the sheet opens at the top after
        // layout; the listener then removes itself.
        OneShotPreDrawListener.add(scrollView) {
            scrollView.scrollTo(0, 0)
        }
        binding.tvCloseDialog.onClick {
            dismiss()
        }
        skusBinding.tvBidChannelTips.onClick {
            ToastUtils.showToast(viewModel.saleInfo?.bidChannelDesc ?: "")
        }
        skusBinding.itemMinPrice.onClick {
            reportPriceTypeClick(SellPriceType.TYPE_MIN)
            viewModel.priceType.updateValue(SellPriceType.TYPE_MIN)
        }
        skusBinding.itemIncome.onClick {
            reportPriceTypeClick(SellPriceType.TYPE_INCOME)
            viewModel.priceType.updateValue(SellPriceType.TYPE_INCOME)
        }
        // The go-sell button does nothing without a current channel; with one, it sets up the
        // nine-five entry for that channel.
        binding.tvGoSellLayout.onClick {
            getSelectedChannel()?.let { showOldRNChannel(it) }
        }
        binding.bidTypeLayout.addOnTabSelectedListener {
            refreshBottomState()
        }
        runOnCreated {
            viewModel.fetchIncomeInfo()
        }
        // Runs last, after the priceType observer is registered, so the dialog starts on the
        // minimum-price tab each time the view is built.
        viewModel.priceType.updateValue(SellPriceType.TYPE_MIN)
    }

    /**
     * Inflates with attach false and adds the view by hand only when asked; a null container in
     * that case throws. Each required view is found under the root or under its group view. If any
     * lookup fails, an exception is thrown before the four binding fields are assigned, so they
     * stay unset.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131493326, container, false)
        if (attachToParent) {
            container!!.addView(view)
        }
        val bidChannelTips = view.requireChild<LinearLayout>(R.id.bidChannelTips)
        val bidHintView = view.requireChild<SellerSkuBidHintView>(R.id.bidHintView)
        val bidTypeLayout = view.requireChild<MTabLayout>(R.id.bidTypeLayout)
        val divView = view.requireChild<View>(R.id.divView)
        val flBottomTips = view.requireChild<LinearLayout>(R.id.flBottomTips)
        val flGoSellContainer = view.requireChild<LinearLayout>(R.id.flGoSellContainer)
        val layoutAllSelectedSku = view.requireChild<SellerDialogSelectAllSkuView>(R.id.layoutAllSelectedSku)
        val llProtocol = view.requireChild<LinearLayout>(R.id.llProtocol)
        val llTips = view.requireChild<LinearLayout>(R.id.llTips)

        // Nested blocks are searched under their own root view, so the same id in other parts of
        // the layout does not conflict. Each nested binding is given its root view twice, as root
        // and as the group view.
        val nineFiveView = view.requireChild<FrameLayout>(R.id.nineFiveView)
        val fl95fen = nineFiveView.requireChild<FrameLayout>(R.id.fl95fen)
        val llNineFiveEnter = nineFiveView.requireChild<LinearLayout>(R.id.llNineFiveEnter)
        val tvNineFiveFee = nineFiveView.requireChild<TextView>(R.id.tvNineFiveFee)
        val tvNineFiveTitle = nineFiveView.requireChild<TextView>(R.id.tvNineFiveTitle)
        val tvToNineFiveSell = nineFiveView.requireChild<TextView>(R.id.tvToNineFiveSell)
        val nineFiveViewBinding = LayoutSellerNineFiveViewPdBinding(
            nineFiveView, nineFiveView, fl95fen, llNineFiveEnter,
            tvNineFiveFee, tvNineFiveTitle, tvToNineFiveSell
        )

        val pmPreSaleStatusView = view.requireChild<SellerPreSaleStatusView>(R.id.pmPreSaleStatusView)
        val priceTv = view.requireChild<TextView>(R.id.priceTv)
        val protocolCheckBox = view.requireChild<MallCheckBoxView>(R.id.protocolCheckBox)
        val scrollView = view.requireChild<NestedScrollView>(R.id.scrollView)

        val sellerFlashView = view.requireChild<ConstraintLayout>(R.id.sellerFlashView)
        val ifFlashTipIcon = sellerFlashView.requireChild<IconFontTextView>(R.id.ifFlashTipIcon)
        val leftFlashTips = sellerFlashView.requireChild<TextView>(R.id.leftFlashTips)
        val tvFlashTip = sellerFlashView.requireChild<TextView>(R.id.tvFlashTip)
        val tvFlashTitle = sellerFlashView.requireChild<TextView>(R.id.tvFlashTitle)
        val flashViewBinding = LayoutSellerFlashViewPdBinding(
            sellerFlashView, sellerFlashView, ifFlashTipIcon,
            leftFlashTips, tvFlashTip, tvFlashTitle
        )

        val skusView = view.requireChild<LinearLayout>(R.id.skusView)
        val itemIncome = skusView.requireChild<TextView>(R.id.itemIncome)
        val itemMinPrice = skusView.requireChild<TextView>(R.id.itemMinPrice)
        val mallSellTipsView = skusView.requireChild<MallSellTipsView>(R.id.mallSellTipsView)
        val propRecyclerView = skusView.requireChild<RecyclerView>(R.id.propRecyclerView)
        val tvBidChannelTips = skusView.requireChild<DuIconsTextView>(R.id.tvBidChannelTips)
        val tvPreSellHint = skusView.requireChild<TextView>(R.id.tvPreSellHint)
        val vMidMenus = skusView.requireChild<LinearLayout>(R.id.vMidMenus)
        val skusViewBinding = LayoutSellSkusViewNewBinding(
            skusView, itemIncome, itemMinPrice, mallSellTipsView, propRecyclerView,
            skusView, tvBidChannelTips, tvPreSellHint, vMidMenus
        )

        val spuHeaderView = view.requireChild<SellSpuHeaderView>(R.id.spuHeaderView)
        val tvAllSku = view.requireChild<DuIconsTextView>(R.id.tvAllSku)
        val tvCloseDialog = view.requireChild<IconFontTextView>(R.id.tvCloseDialog)
        val tvGoSell = view.requireChild<TextView>(R.id.tvGoSell)
        val tvGoSellLayout = view.requireChild<FrameLayout>(R.id.tvGoSellLayout)
        val tvMarqueeTips = view.requireChild<MarqueeTextView>(R.id.tvMarqueeTips)
        val tvProtocolName = view.requireChild<TextView>(R.id.tvProtocolName)
        val tvProtocolTitle = view.requireChild<TextView>(R.id.tvProtocolTitle)

        // The root cast fails if the inflated layout's root is not a ConstraintLayout.
        val viewBinding = DialogSellerSellNewBinding(
            view as ConstraintLayout,
            bidChannelTips, bidHintView, bidTypeLayout, divView, flBottomTips,
            flGoSellContainer, layoutAllSelectedSku, llProtocol, llTips,
            nineFiveViewBinding, pmPreSaleStatusView, priceTv, protocolCheckBox, scrollView,
            flashViewBinding, skusViewBinding, spuHeaderView, tvAllSku,
            tvCloseDialog, tvGoSell, tvGoSellLayout, tvMarqueeTips,
            tvProtocolName, tvProtocolTitle
        )
        binding = viewBinding
        skusBinding = skusViewBinding
        nineFiveBinding = nineFiveViewBinding
        flashBinding = flashViewBinding
        return viewBinding
    }

    /**
     * Sends nothing while exposurePair's first element is empty.
     */
    fun reportCommonExposure() {
        val content = exposurePair.first
        val length = content.length
        if (length > 0) {
            val spuId = viewModel.spuId
            val buttonTitle = exposurePair.second
            SensorTracker.track(
                "trade_common_exposure",
                "381",
                "2519",
                ArrayMap<String, Any?>(8).apply {
                    put("block_content_title", content)
                    put("spu_id", spuId)
                    put("button_title", buttonTitle)
                }
            )
        }
    }

    fun reportSellBlockExposure() {
        val spuId = viewModel.spuId
        SensorTracker.track(
            "trade_sell_block_exposure",
            "381",
            "1001",
            ArrayMap<String, Any?>(8).apply {
                put("spu_id", spuId)
            }
        )
    }

    /**
     * Formats the selected SKU's price for the active tab and adds a yen sign; a missing SKU or
     * price is passed to the formatter as null. With no price type set the result is "¥--".
     */
    fun getPriceText(): String {
        val sellPrice = when (viewModel.priceType.value) {
            SellPriceType.TYPE_INCOME -> viewModel.getSelectedSkuBuyItem()?.priceInfo?.incomePrice.run {
                PriceFormatter.formatAmountNullable(
                    3,
                    this,
                    null
                )
            }

            SellPriceType.TYPE_MIN -> viewModel.getSelectedSkuBuyItem()?.priceInfo?.price.run {
                PriceFormatter.formatMoneyNullable(3, this, null)
            }

            else -> "--"
        }
        return "\u00A5$sellPrice"
    }

    fun getSelectedChannel(): BidChannel? {
        return viewModel.getCurrentChannel()
    }

    fun getBidName(): String {
        return getSelectedChannel()?.bidName ?: ""
    }

    /**
     * A channel label that is null or empty falls back to a built-in default; with no price type
     * set the result is empty, which is then sent as level_2_tab_title.
     */
    fun getPriceTabText(): String {
        val selectedChannel = getSelectedChannel()
        return when (viewModel.priceType.value) {
            SellPriceType.TYPE_INCOME -> selectedChannel?.incomeTabText?.takeIf { it.isNotEmpty() }
                ?: "预计收入"

            SellPriceType.TYPE_MIN -> selectedChannel?.minPriceTabText?.takeIf { it.isNotEmpty() }
                ?: "最低出售价"

            else -> ""
        }
    }

    /**
     * Sets the bottom button from the current state and does nothing without a channel. In
     * multi-select mode the button is on when at least one SKU is chosen, and the label shows the
     * count, e.g. two SKUs give "去出价（2）". In single mode it is on when the selected SKU has price
     * info. A disabled button is drawn at 0.6 alpha.
     */
    fun refreshBottomState() {
        val channel = getSelectedChannel() ?: return
        val isCashChannel = channel.bidType == SellType.SELL_CASH.value
        val isFlashChannel = channel.bidType == SellType.SELL_FLASH_SALE.value
        if (viewModel.isMultiSelect()) {
            val skuBuyItems = viewModel.getSelectedSkuBuyItemList()
            val enable = !skuBuyItems.isNullOrEmpty()
            binding.tvGoSellLayout.isEnabled = enable
            binding.tvGoSellLayout.alpha = if (enable) 1f else 0.6f
            if (enable && isFlashChannel) {
                updateTipView("", "申请入仓${if (enable) "（${skuBuyItems?.size}）" else ""}")
            } else {
                if (enable) {
                    updateTipView("", "去出价${if (enable) "（${skuBuyItems?.size}）" else ""}")
                } else {
                    updateTipView("", "请添加规格")
                }
            }
        } else {
            val skuBuyItem = viewModel.getSelectedSkuBuyItem()
            val enable = skuBuyItem?.priceInfo != null
            binding.tvGoSellLayout.isEnabled = enable
            binding.tvGoSellLayout.alpha = if (enable) 1f else 0.6f
            // Single-mode cases in order: the cash channel gives match or no-match, the flash
            // channel gives apply-to-warehouse with the price, any other enabled channel gives bid
            // with the price, and a disabled non-cash channel asks the user to choose a spec.
            if (enable && isCashChannel) {
                updateTipView(getPriceText(), "去匹配")
            } else if (!enable && isCashChannel) {
                updateTipView("", "暂无匹配")
            } else if (enable && isFlashChannel) {
                updateTipView(
                    getPriceText(),
                    "申请入仓"
                )
            } else if (enable && !isCashChannel) {
                updateTipView(getPriceText(), "去出价")
            } else {
                updateTipView("", "请选择规格")
            }

        }
    }

    /**
     * An empty tip hides the price and divider and sets the button text to 14 dp; a non-empty tip
     * shows both and shrinks the text to 12 dp so the price and label fit.
     */
    fun updateTipView(tip: String, btnText: String) {
        val hasTip = tip.isNotEmpty()
        binding.priceTv.isVisible = hasTip
        binding.priceTv.text = tip
        binding.divView.isVisible = hasTip
        binding.tvGoSell.text = btnText
        binding.tvGoSell.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP, (if (hasTip) 12 else 14).toFloat()
        )
    }

    /**
     * Shows the nine-five entry for the channel and sets its button to open a React activity named
     * by the channel's bidName. A limited-seller channel reports exposure, shows its caption and
     * shows the button. Any other channel shows a fixed resource string, and the button becomes
     * INVISIBLE, so it still takes up space.
     */
    fun showOldRNChannel(channel: BidChannel) {
        nineFiveBinding.llNineFiveEnter.isVisible = true
        nineFiveBinding.fl95fen.show()
        nineFiveBinding.tvToNineFiveSell.onClick {
            context?.let {
                ServiceLocator.getReactNativeService().startReactActivity(it, channel.bidName ?: "")
            }
        }
        if (channel.limitSeller()) {
            reportSellBlockExposure()
            nineFiveBinding.tvNineFiveFee.text = channel.caption
            nineFiveBinding.tvToNineFiveSell.visibility = View.VISIBLE
        } else {
            nineFiveBinding.tvNineFiveFee.text = getString(2131757819)
            nineFiveBinding.tvToNineFiveSell.visibility = View.INVISIBLE
        }
    }

    /**
     * findChildViewById searches the children of this view, not the view itself. A miss throws
     * with the resource name of the id.
     */
    private fun <T : View> View.requireChild(@IdRes id: Int): T {
        return ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ${this.resources.getResourceName(id)}"
            )
    }

    // Super calls for the timing weave (SellerSellNewDialog_boostWeave), which cannot call super itself
    private fun weaveSuperOnResume() = super.onResume()
    /**
     * The inflater is forced non-null, so a null inflater throws before the superclass runs.
     */
    private fun weaveSuperOnCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? = super.onCreateView(inflater!!, container, savedInstanceState)
    private fun weaveSuperOnViewCreated(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState)
    private fun weaveSuperOnStart() = super.onStart()
    private fun weaveSuperOnCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)

    /**
     * Static entry points that run the superclass lifecycle methods for a given dialog through the
     * private helpers above. The view passed to originalOnViewCreated must not be null.
     */
    companion object {
        @JvmStatic
        fun originalOnResume(owner: SellerSellNewDialog) = owner.weaveSuperOnResume()
        @JvmStatic
        fun originalOnCreateView(owner: SellerSellNewDialog, inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? = owner.weaveSuperOnCreateView(inflater, container, savedInstanceState)
        @JvmStatic
        fun originalOnViewCreated(owner: SellerSellNewDialog, view: View?, savedInstanceState: Bundle?) = owner.weaveSuperOnViewCreated(view!!, savedInstanceState)
        @JvmStatic
        fun originalOnStart(owner: SellerSellNewDialog) = owner.weaveSuperOnStart()
        @JvmStatic
        fun originalOnCreate(owner: SellerSellNewDialog, savedInstanceState: Bundle?) = owner.weaveSuperOnCreate(savedInstanceState)
    }
}
