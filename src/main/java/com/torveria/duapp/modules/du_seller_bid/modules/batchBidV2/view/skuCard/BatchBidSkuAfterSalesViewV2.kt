/*
 * Shows the after-sales row of a batch-bid sku card, lets the seller choose an after-sales option
 * in a dialog, and sends exposure and click events to SensorTracker. createBinding inflates the
 * layout and stores the binding that every later method writes to. onCreate wires three LiveData
 * streams of the sku view model: sku data fills the title and label and installs the click
 * handler, the deposit value picks the label text and posts to the event bus, and the after-sales
 * status can push a new deposit value. A confirmed dialog choice goes to the server through
 * SellerBidFacade when the model asks for confirmation, and is otherwise applied locally.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.noback.model.ProductAfterSalesModel
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidSkuAfterSalesV2Binding
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseSkuViewV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BatchBidAfterSalesDialogV2

class BatchBidSkuAfterSalesViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BatchBidBaseSkuViewV2(context, attrs, defStyleAttr) {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The layout is always inflated detached; the base view adds it itself
        val view = inflater.inflate(R.layout.layout_batch_bid_sku_after_sales_v2, parent, false)
        // missingId always holds the ID of the lookup being tried, so the thrown message names the
        // first view that is absent. For example, if tvAllCheck is found but tvSaleTitle is not,
        // the message names tvSaleTitle.
        var missingId = R.id.tvAllCheck
        val allCheck = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvAllCheck)
        if (allCheck != null) {
            missingId = R.id.tvSaleTitle
            val saleTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvSaleTitle)
            if (saleTitle != null) {
                // Both lookups succeeded. The binding is stored in the field and also returned, so
                // this view and its base share the same instance.
                return LayoutBatchBidSkuAfterSalesV2Binding(saleTitle, view as ConstraintLayout, allCheck).also {
                    binding = it
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Assigned only in createBinding, so every read in onExposureChanged and in the observers
     * depends on that call having run first; an earlier read throws.
     */
    private lateinit var binding: LayoutBatchBidSkuAfterSalesV2Binding

    /**
     * Overwritten only when skuLiveData emits a non-null after-sales model. A later null emission
     * keeps the previous value.
     */
    private var productAfterSales: ProductAfterSalesModel? = null

    override fun onExposureChanged() {
        // Collects the eventInfo of each detail UI item and serialises it as JSON below. A missing
        // model or list gives an empty list rather than null.
        val contentInfoList = productAfterSales?.productAfterSalesDetail?.detailUiList?.map {
            it.eventInfo
        }?.toList() ?: emptyList()
        // Typed Any so that the "" fallback and a real id can share one parameter slot.
        val skuId: Any = skuViewModel?.getSkuId() ?: ""
        val buttonTitle = binding.iconText.text?.toString() ?: ""
        val contentInfo = GsonHelper.toJson(contentInfoList) ?: ""
        val blockTitle = productAfterSales?.title ?: ""
        val bidType = viewModel.getBiddingType()
        // source_name comes from the page view model's getSkuId, while sku_id comes from the sku
        // view model.
        val sourceName = viewModel.getSkuId()
        val params = ArrayMap<String, Any?>(8)
        params["block_content_title"] = ""
        params["sku_id"] = skuId
        params["button_title"] = buttonTitle
        params["content_info_list"] = contentInfo
        params["source_name"] = sourceName
        params["bid_type"] = bidType
        params["block_title"] = blockTitle
        params["page_type"] = ""
        params["page_version"] = "1"
        // Sends the same nine keys as the click event below; only the event name differs.
        SensorTracker.track("trade_sell_block_exposure", "572", "3315", params)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        skuViewModel?.skuLiveData?.observe(owner, Observer {
            val ret = it?.afterSaleDTO?.productAfterSales
            if (ret != null) {
                // A non-null model makes the row visible and caches it before any text is set.
                visibility = VISIBLE
                productAfterSales = ret
                binding.titleText.text = ret.title
                binding.iconText.text = ret.desc
                // For air bids the icon is cleared here, and the click handler below returns
                // early, so the row cannot be tapped.
                if (skuViewModel?.skuModel?.isAirBid == true) {
                    binding.iconText.iconText = ""
                }
                setDefaultClickListener {
                    if (skuViewModel?.skuModel?.isAirBid == true) {
                        return@setDefaultClickListener
                    }
                    val contentInfoList = productAfterSales?.productAfterSalesDetail?.detailUiList?.map {
                        it.eventInfo
                    }?.toList() ?: emptyList()
                    val skuId: Any = skuViewModel?.getSkuId() ?: ""
                    val buttonTitle = binding.iconText.text?.toString() ?: ""
                    val contentInfo = GsonHelper.toJson(contentInfoList) ?: ""
                    val blockTitle = productAfterSales?.title ?: ""
                    val sourceName = viewModel.getSkuId()
                    val bidType = viewModel.getBiddingType()
                    val params = ArrayMap<String, Any?>(8)
                    params["block_content_title"] = ""
                    params["sku_id"] = skuId
                    params["button_title"] = buttonTitle
                    params["content_info_list"] = contentInfo
                    params["source_name"] = sourceName
                    params["bid_type"] = bidType
                    params["block_title"] = blockTitle
                    params["page_type"] = ""
                    params["page_version"] = "1"
                    SensorTracker.track("trade_sell_block_click", "572", "3315", params)
                    BatchBidAfterSalesDialogV2().also { dialog ->
                        dialog.onConfirmListener = { pair ->
                            if (pair != null) {
                                // Re-reads the model from skuModel at confirm time instead of
                                // using the cached productAfterSales field.
                                val afterSales = skuViewModel?.skuModel?.afterSaleDTO?.productAfterSales
                                if (afterSales?.productAfterSalesDetail?.showConfirmBtn == true) {
                                    // Only when the detail asks for confirmation does the choice
                                    // go to the server. The callback receives the view, the chosen
                                    // pair, the model and the context.
                                    SellerBidFacade.setDefaultAfterSale(
                                        pair.first,
                                        SkuAfterSalesSuccessCallback(
                                            this@BatchBidSkuAfterSalesViewV2,
                                            pair,
                                            afterSales,
                                            context
                                        )
                                    )
                                } else {
                                    // Without confirmation the choice is applied directly: the
                                    // deposit value triggers the label observer, and
                                    // showConfirmBtn becomes false.
                                    skuViewModel?.depositLiveData?.value = pair.first
                                    afterSales?.productAfterSalesDetail?.showConfirmBtn = false
                                    // Marks only the detail whose innerChoice equals the chosen
                                    // value. For example, with pair.first = 2 and details with
                                    // innerChoice 1 and 2, selected becomes false and true.
                                    afterSales?.productAfterSalesDetail?.details?.forEach { detailModel ->
                                        detailModel.selected =
                                            detailModel.innerChoice == pair.first
                                    }
                                }
                            }
                        }
                        // The dialog receives the sku id and sku key as arguments. It is shown on
                        // the hosting activity's supportFragmentManager with no tag.
                        dialog.arguments = bundleOf(
                            "key_sku_id" to skuViewModel?.getSkuId(),
                            "key_sku_key" to skuViewModel?.skuKey
                        )
                    }.show(this@BatchBidSkuAfterSalesViewV2.requireActivity().supportFragmentManager, null)
                }
                // Exposure is started only in the branch where after-sales data exists.
                viewExposureHelper.startExposure(true)
            }
            // When the sku has no after-sales model, this view is passed to hide.
            ret ?: hide(this@BatchBidSkuAfterSalesViewV2)
        })
        skuViewModel?.depositLiveData?.observe(owner, Observer {
            // The label shows the title of the detail whose innerChoice matches the new deposit
            // value, for example 2 → that item's title. With no match or no details, it falls back
            // to the "请选择" placeholder.
            binding.iconText.text = skuViewModel?.skuModel?.afterSaleDTO?.productAfterSales?.productAfterSalesDetail?.details?.firstOrNull { item ->
                item.innerChoice == it
            }?.title ?: "请选择"
            // Tells the card's views, through the sku view model's event bus, that the after-sales
            // choice changed.
            skuViewModel?.eventBus?.value = "updateAfterSale"
        })
        // Only statuses 2 and 1 are handled; any other value changes nothing.
        skuViewModel?.afterSaleStatusLiveData?.observe(owner, Observer {
            when (it) {
                2 -> {
                    val model =
                        skuViewModel?.skuModel?.afterSaleDTO?.productAfterSales?.productAfterSalesDetail?.detailUiList?.find { item ->
                            item.innerChoice == 2
                        }
                    // A missing option-2 item also passes this check, because a null model's
                    // disabledFlag is not true; only an explicitly disabled item blocks the
                    // switch.
                    if (model?.disabledFlag != true) {
                        skuViewModel?.depositLiveData?.value = 2
                    }
                }

                1 -> {
                    // Unlike status 2, status 1 is blocked if any UI item at all is disabled, not
                    // only the item for option 1.
                    val disable =
                        skuViewModel?.skuModel?.afterSaleDTO?.productAfterSales?.productAfterSalesDetail?.detailUiList?.any { item ->
                            item.disabledFlag == true
                        } ?: false
                    if (disable) {
                        return@Observer
                    }
                    skuViewModel?.depositLiveData?.value = 1
                }
            }
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
