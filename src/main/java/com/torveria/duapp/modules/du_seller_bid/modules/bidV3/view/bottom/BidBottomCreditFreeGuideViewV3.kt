/*
 * Shows the bottom guide banner with an icon, a title and a scrolling tip, and reports the
 * banner's exposure. The content comes from the bid model's bottomInfoDTO.creditFreeGuide.
 * createViewBinding fills binding, and onSellerBidChanged needs it before it can write to the
 * views. Each time the model changes, onSellerBidChanged decides again whether the banner shows at
 * all.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidBottomCreditFreeGuideBinding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BaseBidViewV3
import trade.sensor.TradeSensorTracker

/**
 * 描述： 信用免押引导模块
 */
class BidBottomCreditFreeGuideViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {

    /**
     * Set only in createViewBinding, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutNewBidBottomCreditFreeGuideBinding

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // The attachToParent argument is ignored and the layout is always inflated unattached.
        binding = LayoutNewBidBottomCreditFreeGuideBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun onSellerBidChanged(model: SellerBidModel?) {
        // Hiding first means every early return below leaves the banner gone instead of showing
        // content from an earlier model.
        visibility = View.GONE
        // The stored flag is read with false as its default, so the banner is suppressed only once
        // the flag has been saved as true.
        if (MmkvUtils.get(false, "SpotBidBottomTips_IsChecked", null) == true) return
        // Reads the sellerBidModel property, not the model argument, and stops if there is no
        // guide.
        val info = sellerBidModel?.bottomInfoDTO?.creditFreeGuide ?: return
        val depositInfo = sellerBidModel?.bottomInfoDTO?.depositDeductBottom
        // If a deposit deduction block exists, the guide stays hidden, so the two never show
        // together.
        if (depositInfo != null) {
            return
        }

        visibility = View.VISIBLE
        binding.guideImage.loadUrl(info.iconUrl).start()
        binding.guideText.text = info.creditFreeTitle
        binding.guideText.paint.isFakeBoldText = info.bold
        // A null tip becomes an empty marquee.
        binding.marqueeText.setMarqueeText(info.creditFreeTip.orEmpty())

    }

    override fun onBidExposure() {
        val creditFreeGuide = sellerBidModel?.bottomInfoDTO?.creditFreeGuide
        val title = creditFreeGuide?.creditFreeTitle.orEmpty()
        val tip = creditFreeGuide?.creditFreeTip.orEmpty()
        // The block label is "title|tip", e.g. "A|B". It is "|" when there is no guide, and a
        // missing SPU is sent as "".
        TradeSensorTracker.trackBlockExposureSpu(title + "|" + tip, vm.bidParams.skuId, vm.spuId ?: "", vm.bidParams.from, vm.bidParams.biddingType, "信用免押")
    }
}
