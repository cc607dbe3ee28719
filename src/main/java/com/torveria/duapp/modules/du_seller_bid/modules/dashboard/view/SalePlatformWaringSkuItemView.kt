/*
 * Renders one product row of a seller warning list, with image, title, article number, properties,
 * on-sale quantity, tag labels and a row of action buttons. The init block registers four button
 * handlers keyed by button type. update later fills the row from a SalePlatformWaringSkuItemModel.
 * The handlers and the tracking helpers read the current tab and tag filter from a view model
 * shared with the host activity, so they reflect whatever filter is selected at click or exposure
 * time. run reports an exposure event listing every button title.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import callback2.Callback2
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_mall_common.constant.SellType
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import com.torveria.duapp.modules.du_mall_common.order.view.OrderButtonCallback
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.router.MallServices
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.label.LabelViewV1
import com.torveria.duapp.modules.du_mall_common.widget.label.LabelViewV2
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSalePlatformSkuItemBinding
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringSkuItemButtonModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringSkuItemModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.vm.SalePlatformWaringViewModel

class SalePlatformWaringSkuItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr), Callback2 {

    /**
     * Scoped to the activity, not this view, so every row reads the same filterState the activity
     * holds.
     */
    private val viewModel by requireActivity().viewModels<SalePlatformWaringViewModel>()
    private val binding: LayoutSalePlatformSkuItemBinding
    
    init {
        // Inflated with attachToRoot false and then added by hand, so the returned root is the
        // inflated layout itself and can be passed to bind.
        LayoutInflater.from(context).inflate(R.layout.layout_sale_platform_sku_item, this, false).let {
            addView(it)
            binding = LayoutSalePlatformSkuItemBinding.bind(it)
        }
        // button layouts, index 0 normal and index 1 for layoutType = 1
        binding.buttonListView.setButtonLayoutType(intArrayOf(2131493106, 2131493102))
        // Each handler reads the view's data property when clicked rather than capturing a model,
        // and returns early if no item is bound.
        binding.buttonListView.addButtonHandler(OrderButtonClickListener(1, {
            val data = data as SalePlatformWaringSkuItemModel? ?: return@OrderButtonClickListener
            // With no tab selected, nothing happens, including no click tracking, because bidType
            // comes from the tab.
            viewModel.filterState.tabItem?.let { tab ->
                ARouter.getInstance().build("/orderV2/ManageInventoryOrderActivityV2")
                    .withLong("spuId", data.spuId)
                    .withInt("biddingType", tab.bidType)
                    .navigation(context)
                trackButtonClick(
                    data, it.buttonDesc ?: ""
                )
            }
        }))
        binding.buttonListView.addButtonHandler(OrderButtonClickListener(2, {
            val data = data as SalePlatformWaringSkuItemModel? ?: return@OrderButtonClickListener
            // Unlike types 1 and 3, this handler does not depend on the selected tab, so it always
            // navigates and tracks.
            MallRouteNavigator.openApplyDeposit(context, data.spuId, enterSourcePage = 7)
            trackButtonClick(
                data, it.buttonDesc ?: ""
            )
        }))
        // themeType = 1 selects the second layout in the array passed above.
        binding.buttonListView.addButtonHandler(OrderButtonClickListener(3, {
            val data = data as SalePlatformWaringSkuItemModel? ?: return@OrderButtonClickListener
            viewModel.filterState.tabItem?.let { tab ->
                MallRouteNavigator.openSpotBidPage(context, tab.bidType, null, data.skuId, businessType = 12)
                trackButtonClick(
                    data, it.buttonDesc ?: ""
                )
            }
        }), themeType = 1)
        binding.buttonListView.addButtonHandler(OrderButtonClickListener(4, {
            val data = data as SalePlatformWaringSkuItemModel? ?: return@OrderButtonClickListener
            // Only a flash-sale tab opens deposit details. For any other tab, or no tab, the click
            // is silently ignored.
            if (viewModel.filterState.tabItem?.bidType == SellType.SELL_FLASH_SALE.value) {
                MallServices.depositService.value.openDepositDetail(context, data.skuId, data.spuId)
                trackButtonClick(
                    data, it.buttonDesc ?: ""
                )
            }
        }), themeType = 1)
    }

    override fun update(data: Any?) {
        // The cast is to a non-null type, so null or any other model type throws
        // ClassCastException before anything is bound.
        data as SalePlatformWaringSkuItemModel
        super.update(data)
        binding.ivProductImg.loadUrl(data.img).load()
        binding.tvProductTitle.setText(data.title)
        binding.tvArticleNo.setText(data.articleNo)
        binding.tvProp.setText(data.prop)
        binding.tvSaleQuantityDesc.text = data.onSaleQuantityDesc

        // 商品标签
        val tagFlow = binding.commodityTagFlow
        // Every tag is paired with an empty title, so the loop below always takes the LabelViewV1
        // branch and shows the tag text alone. A null tag list yields no labels.
        val tags = data.commodityTagList?.map { Pair("", it) } ?: emptyList()
        val tagContext = tagFlow.context
        // Clearing first keeps repeated update calls from stacking labels left over from earlier
        // items.
        tagFlow.removeAllViews()
        for ((title, desc) in tags) {
            if (title.isNotBlank()) {
                val label = LabelViewV2(tagContext)
                label.title = title
                label.desc = desc
                tagFlow.addView(label)
            } else {
                val label = LabelViewV1(tagContext)
                label.text = desc
                tagFlow.addView(label)
            }
        }
        
        // 按钮
        if (data.button.toOrderButtons().isNotEmpty()) {
            // Visibility is restored explicitly because an earlier update may have hidden the
            // view.
            this.binding.buttonListView.visibility = View.VISIBLE
            this.binding.buttonListView.setButtons(data.button.toOrderButtons())
        } else {
            binding.buttonListView.hide()
        }
    }

    /**
     * Joins the button titles with commas, treating a null title as empty. For example, titles
     * "Edit" and null give "Edit,". A null button list reports an empty string.
     */
    override fun run() {
        val data = data as SalePlatformWaringSkuItemModel? ?: return
        val buttonTitle = data.button?.joinToString(",") { it.buttonDesc ?: "" }
        trackButtonExpose(
            data, buttonTitle ?: ""
        )
    }

    /**
     * Sends five parameters. The tag and tab titles fall back to empty strings when no filter item
     * or tab is selected.
     */
    private fun trackButtonClick(data: SalePlatformWaringSkuItemModel, text: String) {
        val skuId = data.skuId
        val spuId = data.spuId
        val commodityTag = viewModel.filterState.tagFilterItem?.filterItemDesc ?: ""
        val tab = viewModel.filterState.tabItem?.tabDesc ?: ""
        val params = ArrayMap<String, Any>(8)
        params["sku_id"] = skuId
        params["spu_id"] = spuId
        params["button_title"] = text
        params["tag_title"] = commodityTag
        params["tab_title"] = tab
        SensorTracker.track("trade_seller_block_click", "1913", "3772", params)
    }
    
    /**
     * Builds the same parameters as trackButtonClick but reports them under the exposure event
     * name.
     */
    private fun trackButtonExpose(data: SalePlatformWaringSkuItemModel, text: String) {
        val skuId = data.skuId
        val spuId = data.spuId
        val commodityTag = viewModel.filterState.tagFilterItem?.filterItemDesc ?: ""
        val tab = viewModel.filterState.tabItem?.tabDesc ?: ""
        val params = ArrayMap<String, Any>(8)
        params["sku_id"] = skuId
        params["spu_id"] = spuId
        params["button_title"] = text
        params["tag_title"] = commodityTag
        params["tab_title"] = tab
        SensorTracker.track("trade_seller_block_exposure", "1913", "3772", params)
    }

    /**
     * Adapts a lambda to OrderButtonCallback. getType tells the button list which button type this
     * handler serves.
     */
    class OrderButtonClickListener(
        private val type: Int,
        private val onClick: (OrderButtonModel) -> Unit
    ) : OrderButtonCallback {

        override fun getType(): Int = type

        override fun onButtonClick(data: OrderButtonModel) {
            onClick.invoke(data)
        }

        /**
         * Exposure is tracked once per row in run instead of per button, so this callback does
         * nothing.
         */
        override fun onButtonExpose(data: OrderButtonModel) {
        }
    }
}

/**
 * Maps each item's buttonType and buttonDesc into a fresh OrderButtonModel list, keeping their
 * order. A null receiver gives an empty list instead of throwing.
 */
fun List<SalePlatformWaringSkuItemButtonModel>?.toOrderButtons(): ArrayList<OrderButtonModel> {
    return ArrayList<OrderButtonModel>().apply {
        this@toOrderButtons?.forEach {
            add(OrderButtonModel(it.buttonType, it.buttonDesc))
        }
    }
}
