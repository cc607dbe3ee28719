/*
 * Shows a card in the batch bidding SKU list that offers selling straight to a waiting buyer, and
 * hides itself when the observed SKU data has no such guide. createBinding keeps the inflated
 * binding, and onCreate then uses it from a skuLiveData observer to fill texts, load the
 * background, set a click handler that tracks and navigates, and start exposure. onExposureChanged
 * reports exposure for the guide read from skuBiddingInfoModel. createBinding must run before the
 * observer fires, or the lateinit binding throws.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.utils.longOrZero
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidMatchGuideBinding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseSkuViewV2
import trade.sensor.TradeSensorTracker
import app.host.HostConfig

class BatchBidSkuMatchGuideViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BatchBidBaseSkuViewV2(context, attrs, defStyleAttr) {
    /**
     * Set only inside createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBatchBidMatchGuideBinding
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The layout is inflated unattached whatever attachToParent says.
        return LayoutBatchBidMatchGuideBinding.inflate(inflater, parent, false).apply {
            binding = this
        }
    }

    /**
     * Nothing is tracked when no guide is present; null texts are sent as empty strings.
     */
    override fun onExposureChanged() {
        skuBiddingInfoModel?.buyerBasicDTO?.toImmediateSellGuide?.let {
            TradeSensorTracker.trackBlockExposureBid(
                it.title ?: "",
                skuViewModel?.getSkuId().longOrZero(),
                it.actionText ?: "",
                viewModel.getBiddingType(),
                viewModel.getSourceName(),
                viewModel.sellerBiddingNo,
                it.incomeText ?: ""
            )
        }
    }
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each emission rebinds the whole card; a null value or a missing guide hides it instead.
        skuViewModel?.skuLiveData?.observe(owner) {
            it?.buyerBasicDTO?.toImmediateSellGuide?.let {
                visibility = View.VISIBLE
                binding.imageBg.loadUrl(HostConfig.getHttpsUrl("cdn") + "/node-common/5c3cc33b-e2b6-c0af-a0d4-1856a54409eb-1068-147.png")
                    .setAutoPlay(true)
                    .setScaleType(DuScaleType.FIT_XY)
                    .bindView()
                binding.tvTitle.text = it.title
                binding.tvEnter.text = it.actionText
                // guide text holds the left and right tips separated by "@"
                val split = it.guideText?.split("@")
                // Example: "Sell now@earn more" gives left "Sell now" and right "earn more";
                // without "@" the right tip is empty, and a null guideText empties both.
                binding.tvLeftTip.text = split?.getOrNull(0) ?: ""
                binding.tvPriceTip.text = it.incomeText ?: ""
                binding.tvRightTip.text = split?.getOrNull(1) ?: ""
                binding.root.setDefaultClickListener {
                    // Click tracking sends the joined SKU ids, while exposure tracking sends this
                    // card's single SKU id.
                    TradeSensorTracker.trackSellBlockClickBid(
                        it.title ?: "",
                        viewModel.skuIdsJoined,
                        it.actionText ?: "",
                        viewModel.getBiddingType(),
                        viewModel.getSourceName(),
                        viewModel.sellerBiddingNo,
                        it.incomeText ?: ""
                    )
                    MallRouteNavigator.openRelatedSpotBid(
                        requireActivity(),
                        it.saleType,
                        skuViewModel?.getSkuId() ?: 0L,
                        it.skuMaxBuyerPrice,
                        it.skuBuyerBiddingNo,
                        viewModel.sellerBiddingNo,
                        viewModel.getBiddingType(),
                    )
                }
                // Exposure starts only in the shown branch, never after hide().
                viewExposureHelper.startExposure(true)
            } ?: hide()
        }
    }
}
