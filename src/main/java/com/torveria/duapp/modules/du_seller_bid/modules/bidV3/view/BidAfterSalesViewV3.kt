/*
 * Shows the after-sales service options of a seller bid as a grid of cards, lets the seller pick
 * one, and sends click and exposure events to analytics. onSellerBidChanged stores the result's
 * after-sales model in afterSalesModel and fills the adapter. onCreate registers the card view,
 * sets up the grid and observes the view model's limit state, chosen option and detainment data.
 * The card click, the limit-state observer and the exposure handler all read afterSalesModel, so
 * they act on the last bid result that had one. Each pick ends in vm.afterSaleChoiceLiveData,
 * directly or through SellerBidFacade, and that re-renders the detainment entry.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.app.Activity
import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.component.recyclerview.GridItemDecoration
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.noback.model.DetailModel
import com.torveria.duapp.modules.du_mall_common.noback.model.ProductAfterSalesModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.constants.BidAfterSaleService
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidAfterSalesV3Binding
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.StyleTarget
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidComponentStyleModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import app.display.ScreenUtils

class BidAfterSalesViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr), StyleTarget {
    /**
     * Set in createViewBinding; as a lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutNewBidAfterSalesV3Binding
    /**
     * Null until a bid result with after-sales data arrives; a later result without it hides the
     * view but leaves this field unchanged.
     */
    var afterSalesModel: ProductAfterSalesModel? = null
    /**
     * Shared by the grid and every re-layout below; its items are the DetailModel entries of
     * detailUiList.
     */
    val moduleAdapter = NormalModuleAdapter()

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        isAttach: Boolean
    ): ViewBinding? {
        // Stored in the field before it is returned, so later methods and observers can reach the
        // views.
        binding = LayoutNewBidAfterSalesV3Binding.inflate(
            layoutInflater,
            viewGroup,
            false
        )
        return binding
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The trailing lambda builds one AfterSaleItemViewV3 per DetailModel card; its callback
        // gets the tapped card and a pair whose first value is the chosen option.
        moduleAdapter.delegate.registerView(
            DetailModel::class.java,
            1,
            null,
            -1,
            true,
            null,
            null,
            null,
            null
        ) {
            // afterSaleModel is the tapped card and afterSalesModel is this view's field; click
            // info for every card is computed against the tapped card's innerChoice.
            AfterSaleItemViewV3(context) { afterSaleModel, pair ->
                //点击上报
                val eventList = afterSalesModel
                    ?.productAfterSalesDetail
                    ?.detailUiList
                    ?.map {
                        it.getEventInfoForClick(afterSaleModel.innerChoice)
                    }
                    ?.toList()
                    .orEmpty()
                val skuId = vm.bidParams.skuId
                val bidParams: ArrayMap<String, Any?> =
                    BidParamMapBuilder.createArrayMap(
                        8,
                        skuId,
                        "block_content_title",
                        "",
                        "sku_id"
                    )
                // The button title is the tapped card's title, while block_title below is the
                // whole section's title.
                bidParams["button_title"] = afterSaleModel.title.orEmpty()
                bidParams["content_info_list"] = GsonHelper.toJson(eventList).orEmpty()
                bidParams["source_name"] = vm.bidParams.from
                bidParams["bid_type"] = vm.bidParams.biddingType
                bidParams["block_title"] = afterSalesModel?.title.orEmpty()
                bidParams["page_type"] = ""
                bidParams["page_version"] = "1"
                SensorTracker.track(
                    "trade_sell_block_click",
                    "572",
                    "3315",
                    bidParams
                )
                // With a confirm button shown, the choice goes to SellerBidFacade and
                // AfterSalesSelectCallback handles the result; this happens only when the context
                // is an Activity, otherwise the tap does nothing beyond tracking.
                if (afterSalesModel?.productAfterSalesDetail?.showConfirmBtn == true) {
                    if (context is Activity) {
                        SellerBidFacade.setDefaultAfterSale(pair.first, AfterSalesSelectCallback(this, pair, context))
                    }
                } else if (afterSalesModel != null) {
                    // Without a confirm button the choice is applied locally, and showConfirmBtn
                    // is cleared so the next tap also takes this path.
                    vm.afterSaleChoiceLiveData.value = pair.first
                    afterSalesModel?.productAfterSalesDetail?.showConfirmBtn = false
                    // Marks as selected each entry in details whose innerChoice equals the chosen
                    // value; all others are unselected.
                    afterSalesModel?.productAfterSalesDetail?.details?.forEach {
                        it.selected = it.innerChoice == pair.first
                    }
                    // A full refresh is needed because the selected flag can change on several
                    // cards at once.
                    moduleAdapter.notifyDataSetChanged()
                    updateDetainmentSection()
                }
            }
        }
        binding.recyclerView.adapter = moduleAdapter
        // Adds 8 dp spacing between grid cells in both directions.
        binding.recyclerView.addItemDecoration(
            GridItemDecoration(
                ScreenUtils.dpToPx(8f),
                ScreenUtils.dpToPx(8f),
                false
            )
        )
        // Flag 1 keeps the standard cards, flag 2 forces the reject card alone, and any other
        // value shows the full list with the current choice.
        vm.afterSaleLimitStateLiveData.observe(owner) { flag ->
            if (flag == 1) {
                // When vm.showDefaultAfterSaleCard() is true, only cards with innerChoice 1
                // remain. For example, cards 1 and 2 give a one-card list, a span of 1 and choice
                // 1.
                val data = if (vm.showDefaultAfterSaleCard()) {
                    afterSalesModel?.productAfterSalesDetail?.detailUiList?.filter { it.innerChoice == 1 }
                } else {
                    afterSalesModel?.productAfterSalesDetail?.detailUiList.orEmpty()
                }.orEmpty()
                val disabled = data.any {
                    it.disabledFlag == true
                }
                // If any remaining card is disabled or none remain, the grid and the choice are
                // left as they were.
                if (!disabled && data.isNotEmpty()) {
                    data.forEach {
                        it.forceAfterMode = false
                        it.selected = it.innerChoice == 1
                    }
                    vm.afterSaleChoiceLiveData.value = 1
                    binding.recyclerView.layoutManager = GridLayoutManager(context, data.size)
                    moduleAdapter.clearItems()
                    moduleAdapter.setItems(data)
                    moduleAdapter.notifyDataSetChanged()
                }
            } else if (flag == 2) {
                // Flag 2 picks the card with innerChoice 2; if that card is disabled, nothing
                // changes.
                val data = afterSalesModel?.productAfterSalesDetail?.detailUiList
                    .orEmpty()
                val rejectModel = data.firstOrNull { it.innerChoice == 2 }
                if (rejectModel != null && rejectModel.disabledFlag == true) {
                    return@observe
                }
                // If no such card exists, choice 2 and a span of 1 are still set, but the adapter
                // keeps its current items.
                rejectModel?.forceAfterMode = true
                rejectModel?.selected = true
                vm.afterSaleChoiceLiveData.value = 2
                binding.recyclerView.layoutManager = GridLayoutManager(context, 1)
                rejectModel?.let {
                    moduleAdapter.clearItems()
                    moduleAdapter.setItems(listOf(it))
                }
                moduleAdapter.notifyDataSetChanged()
            } else {
                val data = afterSalesModel?.productAfterSalesDetail?.detailUiList
                    .orEmpty()
                // forceAfterMode is set only when there is a single card, and selection follows
                // the current choice.
                data.forEach {
                    it.forceAfterMode = data.size == 1
                    it.selected = (it.innerChoice == vm.afterSaleChoiceLiveData.value)
                }
                // coerceAtLeast(1) guards against an empty list, because GridLayoutManager throws
                // on a span count below 1.
                binding.recyclerView.layoutManager = GridLayoutManager(context, data.size.coerceAtLeast(1))
                moduleAdapter.clearItems()
                moduleAdapter.setItems(data)
                moduleAdapter.notifyDataSetChanged()
            }
        }
        // A change to either the choice or the detainment data re-renders the detainment entry.
        vm.afterSaleChoiceLiveData.observe(owner) {
            updateDetainmentSection()
        }
        vm.detainmentLiveData.observe(owner) {
            updateDetainmentSection()
        }
    }

    fun updateDetainmentSection() {
        // True only when the current choice equals the self-service option's value.
        val isSelectSelfService = vm.afterSaleChoiceLiveData.value ==
            BidAfterSaleService.AFTER_SALES_YOU_SELF_SERVICE.value
        // The click lambda receives a link, marks the detainment entry as clicked on the view
        // model, then opens the link in the browser.
        binding.detainmentEntryView.render(vm.detainmentLiveData.value, isSelectSelfService) {
            vm.detainmentClicked = true
            RouterHelper.openBrowser(context, it)
        }
    }

    override fun onSellerBidChanged(result: SellerBidModel?) {
        // The view is hidden first, so a result without after-sales data leaves it hidden.
        this.isVisible = false
        val afterSalesModel = result?.afterSaleDTO?.productAfterSales ?: return
        this.isVisible = true
        this.afterSalesModel = afterSalesModel
        binding.tvAllTitle.text = afterSalesModel.title
        val detailUiList = afterSalesModel.productAfterSalesDetail?.detailUiList.orEmpty()
        if (detailUiList.isEmpty()) {
            binding.recyclerView.isVisible = false
        } else {
            binding.recyclerView.isVisible = true
            // One column per card, so all cards fit in a single row; the list is known to be
            // non-empty here.
            binding.recyclerView.layoutManager =
                GridLayoutManager(context, detailUiList.size)
            moduleAdapter.clearItems()
            detailUiList.forEach {
                // Cards show in the forced mode only when exactly one option exists.
                it.forceAfterMode = detailUiList.size == 1
            }
            moduleAdapter.setItems(detailUiList)
        }
        //售后权益说明
        val url = afterSalesModel.productAfterSalesDetail?.let {
            it.instructionUrl
        }
        // The link is shown only when instructionUrl is non-empty; the click listener is set up
        // either way.
        binding.tvDec.isVisible = url.isNullOrEmpty().not()
        binding.tvDec.setDefaultClickListener {
            //点击上报
            val eventList = afterSalesModel
                .productAfterSalesDetail
                ?.detailUiList
                ?.map {
                    it.eventInfo
                }
                ?.toList()
                .orEmpty()
            val skuId = vm.bidParams.skuId
            val btnTitle = binding.tvDec.text?.toString() ?: ""
            val bidParams: ArrayMap<String, Any?> =
                BidParamMapBuilder.createArrayMap(
                    8,
                    skuId,
                    "block_content_title",
                    "",
                    "sku_id"
                )
            bidParams["button_title"] = btnTitle
            bidParams["content_info_list"] = GsonHelper.toJson(eventList).orEmpty()
            bidParams["source_name"] = vm.bidParams.from
            bidParams["bid_type"] = vm.bidParams.biddingType
            bidParams["block_title"] = afterSalesModel.title.orEmpty()
            bidParams["page_type"] = ""
            bidParams["page_version"] = "1"
            SensorTracker.track(
                "trade_sell_block_click",
                "572",
                "3315",
                bidParams
            )
            // Opens the instruction page of the captured model, not of the field, so it follows
            // the result that set up this listener.
            afterSalesModel.productAfterSalesDetail?.let {
                RouterHelper.openBrowser(context, it.instructionUrl)
            }
        }
        // Refreshes the detainment entry, since the new result may change what it shows.
        updateDetainmentSection()
    }

    override fun applyStyle(styleModel: BatchBidComponentStyleModel) {
        // The divider line is hidden only for the first component of the page.
        binding.line.isVisible = !styleModel.firstComponent
        val shapeViewHelper = binding.listContainer.shapeViewHelper
        // The shared corner radius is reset to 0 before the four corner radii from the style are
        // set, and then the background is redrawn.
        shapeViewHelper.attributes.cornerRadius = 0f
        shapeViewHelper.attributes.topLeftRadius = styleModel.topLeftRadius
        shapeViewHelper.attributes.topRightRadius = styleModel.topRightRadius
        shapeViewHelper.attributes.bottomLeftRadius = styleModel.bottomLeftRadius
        shapeViewHelper.attributes.bottomRightRadius = styleModel.bottomRightRadius
        shapeViewHelper.applyBackground()
    }

    override fun onBidExposure() {
        //曝光上报
        val eventList = afterSalesModel?.productAfterSalesDetail?.detailUiList?.map {
            it.eventInfo
        }?.toList().orEmpty()
        val skuId = vm.bidParams.skuId
        val btnTitle = binding.tvDec.text?.toString() ?: ""
        val bidParams: ArrayMap<String, Any?> =
            BidParamMapBuilder.createArrayMap(
                8,
                skuId,
                "block_content_title",
                "",
                "sku_id"
            )
        bidParams["button_title"] = btnTitle
        bidParams["content_info_list"] = GsonHelper.toJson(eventList).orEmpty()
        bidParams["source_name"] = vm.bidParams.from
        bidParams["bid_type"] = vm.bidParams.biddingType
        bidParams["block_title"] = afterSalesModel?.title.orEmpty()
        bidParams["page_type"] = ""
        bidParams["page_version"] = "1"
        SensorTracker.track(
            "trade_sell_block_exposure",
            "572",
            "3315",
            bidParams
        )
    }
}
