/*
 * Shows a block on the batch bid page for automatic price following, driven by the shared
 * `viewModel` from `BatchBidBaseViewV2`. `createBinding` inflates the layout and stores `binding`,
 * which `onCreate`, `applyStyle` and `run` all read, so it must run before them. `onCreate`
 * observes `viewModel.confirmModel`. On each emission it either hides the block or fills its texts
 * and installs a click handler. That handler reports a click event and opens the batch
 * follow-price page with per-sku quantities. `run` reports the exposure event from the same view
 * model data and the texts on screen.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import callback2.Callback2
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.dialog.BaseBottomDialog
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.seller.AutoFollowPriceParamsModel
import com.torveria.duapp.modules.du_mall_common.noback.model.ProductAfterSalesModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidAutoFollowPriceV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseViewV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.StyleTarget
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidComponentStyleModel
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmModelV2

/**
 * Implements `Callback2` through `run` (exposure reporting) and `StyleTarget` through `applyStyle`
 * (divider and corner shaping).
 */
class BatchBidFollowPriceViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BatchBidBaseViewV2(context, attrs, defStyleAttr), Callback2, StyleTarget {
    /**
     * Assigned only in `createBinding`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: LayoutBatchBidAutoFollowPriceV3Binding

    var model: ProductAfterSalesModel? = null

    var dialog: BaseBottomDialog? = null

    var sellerBiddingNo: String? = null

    companion object {
        const val DEFAULT_STYLE = 0
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The observer runs on every emission, so the texts, visibility and click listener always
        // reflect the latest confirm model.
        viewModel.confirmModel.observe(owner, Observer<BatchBidConfirmModelV2> {
            it.spuSellerBidCommonInfo?.autoFollowPriceInfo?.let { autoFollowPriceInfo ->
                visibility = VISIBLE
                // The first label is used only when `autoFollowStatus` is exactly true; false or
                // null both give the second label.
                binding.tvEnter.text = if (autoFollowPriceInfo.autoFollowStatus == true){
                    "去调整"
                }else{
                    "立即开启"
                }
                binding.tvTitle.text = autoFollowPriceInfo.autoFollowDesc
                binding.tvDesc.text = autoFollowPriceInfo.autoTypeDesc
                // Re-registered on each emission, replacing the previous listener; it reads the
                // sku list at click time, not at emission time.
                setDefaultClickListener{
                    // Sku ids are deduplicated, e.g. view models with ids 1, 1, 2 give [1, 2],
                    // joined as "1，2" with a full-width comma.
                    val skuIds = viewModel.skuViewModels.map {
                        it.getSkuId()
                    }.distinct()
                    val ids = skuIds.joinToString("，")
                    // The `tvEnter` text is reported as `button_title` and the `tvDesc` text as
                    // `block_content_title`.
                    val detailInfo = binding.tvEnter.text.toSafeString()
                    val buttonInfo = binding.tvDesc.text.toSafeString()
                    val bidId = viewModel.sellerBiddingNo
                    val fromPage = viewModel.getSourceName()
                    val bidType = viewModel.getBiddingType()
                    // Starts the map with two key/value pairs; five more keys are added below,
                    // seven in all.
                    val forParams = ViewHelper.createArrayMap(8,
                        "block_content_title", buttonInfo,
                        "sku_id", ids
                    )
                    forParams.put("button_title", detailInfo)
                    forParams.put("source_name", fromPage)
                    forParams.put("bid_type", bidType)
                    // The click event always sends an empty page_type; the exposure event in run()
                    // sends viewModel.pageType.
                    forParams.put("page_type", "")
                    forParams.put("page_version", "1")
                    forParams.put("bid_id", bidId)
                    SensorTracker.track("trade_sell_block_click", "572", "538", forParams)

                    // Total quantity per sku id
                    val map = mutableMapOf<Long, Int>()
                    // Bid counts are summed across view models sharing a sku id, e.g. (1, 2), (1,
                    // 3), (2, 1) gives {1=5, 2=1}.
                    viewModel.skuViewModels.forEach { data ->
                        map.put(data.getSkuId(), data.getBidCount() + (map[data.getSkuId()] ?: 0))
                    }
                    val bidTypeForParams = viewModel.getBiddingType()
                    val paramsModel = AutoFollowPriceParamsModel(
                        skuIdList = skuIds,
                        bidType = bidTypeForParams,
                        saleNumMap = map,
                        isBatchBid = true,
                        activityConfigId = viewModel.activityConfigId,
                        batchFollowPrice = viewModel.savedAutoFollowPrice,
                    )
                    // Passes the params as a Parcelable and launches with request code 1000 from
                    // the hosting activity, so any result returns to that activity.
                    ARouter.getInstance().build("/order/seller/batchFollowPrice")
                        .withParcelable("paramsModel", paramsModel)
                        .withBoolean("isFloating", true)
                        .navigation(requireActivity(), 1000)
                }

            }
                ?: kotlin.run {
                    // Runs when `spuSellerBidCommonInfo` or `autoFollowPriceInfo` is null,
                    // removing the block from layout.
                    visibility = View.GONE
                }


        })
    }

    /**
     * Hides the divider line for the first component. It zeroes the uniform corner radius so the
     * four per-corner radii from the style model apply, then redraws the background.
     */
    override fun applyStyle(model: BatchBidComponentStyleModel) {
        binding.line.isVisible = !model.firstComponent
        val shapeViewHelper = binding.contentLayout.shapeViewHelper
        shapeViewHelper.attributes.cornerRadius = 0f
        shapeViewHelper.attributes.topLeftRadius =
            model.topLeftRadius.toFloat()
        shapeViewHelper.attributes.topRightRadius =
            model.topRightRadius.toFloat()
        shapeViewHelper.attributes.bottomLeftRadius =
            model.bottomLeftRadius.toFloat()
        shapeViewHelper.attributes.bottomRightRadius =
            model.bottomRightRadius.toFloat()
        shapeViewHelper.applyBackground()
    }

    /**
     * Always inflates with `attachToRoot` false, whatever the argument says, and keeps the result
     * in `binding`.
     */
    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean):  ViewBinding?{
        return LayoutBatchBidAutoFollowPriceV3Binding.inflate(
            inflater,
            root,
            false
        ).also {
            binding = it
        }
    }

    // Reports the exposure of this block
    override fun run() {
        // Unlike the click handler, these ids are not deduplicated, so a sku id shared by several
        // view models appears once per view model.
        val ids = viewModel.skuViewModels.map {
            it.getSkuId()
        }.joinToString("，")
        // Reads the texts currently shown, so an exposure reported before the first confirm-model
        // emission carries the layout's initial texts.
        val detailInfo = binding.tvEnter.text.toSafeString()
        val buttonInfo = binding.tvDesc.text.toSafeString()
        val pageType = viewModel.pageType
        val bidId = viewModel.sellerBiddingNo
        val fromPage = viewModel.getSourceName()
        val bidType = viewModel.getBiddingType()
        val forParams = ViewHelper.createArrayMap(8,
            "block_content_title", buttonInfo,
            "sku_id", ids
        )
        forParams.put("button_title", detailInfo)
        forParams.put("source_name", fromPage)
        forParams.put("bid_type", bidType)
        forParams.put("page_type", pageType)
        forParams.put("page_version", "1")
        forParams.put("bid_id", bidId)
        // Uses the same two numeric arguments as the click event, differing only in event name and
        // `page_type`.
        SensorTracker.track("trade_sell_block_exposure", "572", "538", forParams)

    }

}
