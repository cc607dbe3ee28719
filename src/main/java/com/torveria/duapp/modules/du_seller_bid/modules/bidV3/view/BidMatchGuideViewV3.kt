/*
 * Shows a guide block for a seller bid, built from the buyer's immediate-sell guide data in the
 * seller bid model, and hides itself when that data is absent. createViewBinding inflates the
 * layout and looks up each required child, throwing if one is missing. onSellerBidChanged then
 * fills the bound views, so the binding must exist before a model change arrives. Exposure and
 * click both send the same fields to the tracker. A click opens the related spot bid page,
 * combining guide data with the view model's bid params.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidMatchGuideV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import app.host.HostConfig
import trade.sensor.TradeSensorTracker

class BidMatchGuideViewV3 @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseBidViewV3(context, attrs, defStyleAttr) {

    // Assigned only in createViewBinding. Because it is lateinit, reading it in onSellerBidChanged
    // before then throws UninitializedPropertyAccessException.
    lateinit var binding: LayoutNewBidMatchGuideV3Binding

    // Reports exposure only when the guide data exists. A missing spuId is sent as 0 and null
    // texts as empty strings, in the same argument order the click handler uses.
    override fun onBidExposure() {
        val data = sellerBidModel?.buyerBasicDTO?.toImmediateSellGuide ?: return
        TradeSensorTracker.trackBlockExposureBid(
            data.title.orEmpty(),
            vm.spuId ?: 0L,
            data.actionText.orEmpty(),
            vm.bidParams.from,
            vm.bidParams.biddingType,
            vm.bidParams.sellerBiddingNo.orEmpty(),
            data.incomeText.orEmpty()
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The layout is never attached here; the id of the first missing child is reported on failure.
        val view = inflater.inflate(2131494140, parent, false)
        // missingId is advanced before each lookup, so on failure it names the first child not
        // found. For example, if tvEnter is absent, it holds R.id.tvEnter when the nested checks
        // fall through.
        var missingId = R.id.imageBg
        val imageBg = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.imageBg)
        if (imageBg != null) {
            missingId = R.id.llContent
            // llContent is only checked for presence and is not passed to the binding constructor.
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llContent) != null) {
                missingId = R.id.tvEnter
                val tvEnter = ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvEnter)
                if (tvEnter != null) {
                    missingId = R.id.tvLeftTip
                    val tvLeftTip = ViewBindings.findChildViewById<TextView>(view, R.id.tvLeftTip)
                    if (tvLeftTip != null) {
                        missingId = R.id.tvPriceTip
                        val tvPriceTip = ViewBindings.findChildViewById<FontText>(view, R.id.tvPriceTip)
                        if (tvPriceTip != null) {
                            missingId = R.id.tvRightTip
                            val tvRightTip = ViewBindings.findChildViewById<TextView>(view, R.id.tvRightTip)
                            if (tvRightTip != null) {
                                missingId = R.id.tvTitle
                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                if (tvTitle != null) {
                                    // The root is cast to ConstraintLayout, so a layout with
                                    // another root type fails here with ClassCastException instead
                                    // of the missing-view error.
                                    binding = LayoutNewBidMatchGuideV3Binding(
                                        view as ConstraintLayout,
                                        imageBg,
                                        tvEnter,
                                        tvLeftTip,
                                        tvPriceTip,
                                        tvRightTip,
                                        tvTitle
                                    )
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onSellerBidChanged(sellerBidModel: SellerBidModel?) {
        // Hidden first, so a null model, buyerBasicDTO or guide leaves the view gone. It becomes
        // visible only past the early return.
        visibility = GONE
        val data = sellerBidModel?.buyerBasicDTO?.toImmediateSellGuide ?: return
        visibility = VISIBLE
        binding.apply {
            // The background comes from a fixed path under the host config's CDN base and is
            // stretched to the view bounds with FIT_XY.
            imageBg.loadUrl(
                "${HostConfig.getHttpsUrl("cdn")}/node-common/6a43db54-9ef6-eb54-2eb0-20f8799d8a35-1065-141.png"
            ).apply {
                toDp = true
                scaleType(DuScaleType.FIT_XY)
                load()
            }
            tvTitle.text = data.title
            tvEnter.text = data.actionText
            // The guide text holds the left and right tip separated by "@".
            val texts = data.guideText?.split("@")
            // Given "A@B", the left tip is "A" and the right tip is "B". Without "@", the whole
            // text goes left and the right tip is empty. A null guideText blanks both tips, and
            // segments after the second are dropped.
            tvLeftTip.text = texts?.getOrNull(0).orEmpty()
            tvPriceTip.text = data.incomeText.orEmpty()
            tvRightTip.text = texts?.getOrNull(1).orEmpty()

            // The listener captures the data of this call, so a click reports and navigates with
            // the guide shown at that time.
            root.setDefaultClickListener {
                TradeSensorTracker.trackSellBlockClickBid(
                    data.title.orEmpty(),
                    vm.spuId ?: 0L,
                    data.actionText.orEmpty(),
                    vm.bidParams.from,
                    vm.bidParams.biddingType,
                    vm.bidParams.sellerBiddingNo.orEmpty(),
                    data.incomeText.orEmpty()
                )
                // saleType, skuMaxBuyerPrice and skuBuyerBiddingNo come from the guide data;
                // skuId, sellerBiddingNo and from come from vm.bidParams.
                MallRouteNavigator.openRelatedSpotBid(
                    requireActivity(),
                    data.saleType,
                    vm.bidParams.skuId,
                    data.skuMaxBuyerPrice,
                    data.skuBuyerBiddingNo,
                    vm.bidParams.sellerBiddingNo,
                    vm.bidParams.from,
                )
            }
        }
    }
}
