/*
 * Shows a guide banner under the low-price input, picking its text from the model according to the
 * seller's current low price. showGuide stores the chosen guide in guideModel and rebinds the
 * text, button, exposure tracking and click handler each time. The exposure callback reads
 * guideModel and tvContent when it fires, so it reports whatever showGuide last bound. A click
 * first sends a tracking event, then acts on guideType: type 2 opens the related spot bid and type
 * 3 hands the guide price to the input view through usePriceLiveData.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutAlpGuideBinding
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model.ALPModel
import event.FloatingFinishEvent
import org.greenrobot.eventbus.EventBus

class ALPGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ALPBaseView(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutAlpGuideBinding
    /**
     * Built lazily, on its first use in init, with the hosting activity found from this view.
     */
    val viewExposureHelper by lazy { ViewExposureHelper(requireActivity(), this, null) }
    private var isFirstBind: Boolean = true
    private var guideModel: SellerBidGuideModel? = null

    init {
        // binding is lateinit, so this callback must not fire before createBinding has assigned
        // it, or the access throws.
        viewExposureHelper.exposureDelegate.exposureCallback = {
            val map = ArrayMap<String, Any?>(8)
            map["block_content_title"] = binding.tvContent.text.toSafeString()
            map["status"] = if (viewModel.firstBottomPrice == 0L) 0 else 1
            map["page_content_id"] = viewModel.getSellerBiddingNo()
            map["block_content_type"] = guideModel?.guideType ?: ""
            map["page_type"] = 1
            SensorTracker.track("trade_product_bid_exposure", "1999", "3968", map)
        }
        viewExposureHelper.isSuspended = false
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return LayoutAlpGuideBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun renderModel(value: ALPModel) {
        // The first render is skipped; the guide only reacts to later updates.
        if (isFirstBind) {
            isFirstBind = false
            return
        }
        (viewModel.inputLowPriceLiveData.value ?: 0L).let {
            when {
                (it > 0) -> showGuide(value.matchWantBuyInfo)

                (it == 0L) -> showGuide(value.textWhenEmptyInfo)

                else -> Unit
            }
        }
    }

    private fun showGuide(guide: SellerBidGuideModel?) {
        guideModel = guide
        // A null guide or empty description hides the banner, but the texts below are still
        // rebound, so stale content is cleared.
        visibility = if (guide?.guideDesc.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        TextHyperlinkHelper.render(binding.tvContent, guide?.guideDesc, guide?.highLightList)
        binding.tvButton.text = guide?.guideButton
        // Exposure is switched on here, so nothing is reported before a guide has been shown.
        viewExposureHelper.isEnabled = true
        // Each showGuide call replaces the listener, and the new one captures this guide; any
        // other guideType only sends the click event.
        setDefaultClickListener {
            val value = viewModel.modelLiveData.value
            val map = ArrayMap<String, Any?>(8)
            map["block_content_title"] = guide?.guideDesc ?: ""
            map["status"] = if (viewModel.firstBottomPrice == 0L) 0 else 1
            map["page_content_id"] = viewModel.getSellerBiddingNo()
            map["block_content_type"] = guide?.guideType ?: ""
            map["page_type"] = 1
            SensorTracker.track("trade_product_bid_click", "1999", "3968", map)
            when (guide?.guideType) {
                2 -> {
                    MallRouteNavigator.openRelatedSpotBid(
                        context,
                        value?.saleType ?: 0,
                        value?.skuId ?: 0L,
                        value?.maxWantBuyPrice ?: 0L,
                        value?.buyerBiddingNo,
                        viewModel.getSellerBiddingNo()
                    )
                    // In floating mode the page is closed after navigating, and the finish event
                    // is posted first.
                    if (viewModel.isFloating) {
                        EventBus.getDefault().post(FloatingFinishEvent())
                        requireActivity().finish()
                    }
                }
                3 -> {
                    // Reaching this branch means guide is non-null. The input view observes this
                    // value and writes it divided by 100 into its field.
                    viewModel.usePriceLiveData.value = guide.guidePrice
                }
            }
        }
    }
}
