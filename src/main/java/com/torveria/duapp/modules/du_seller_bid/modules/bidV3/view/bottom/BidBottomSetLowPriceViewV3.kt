/*
 * A bottom bar row that shows the buyer's want-to-buy low price and opens the low-price page when
 * clicked. onSellerBidChanged renders the text from the seller bid model and binds the click,
 * while the observer set up in onCreate re-renders whenever vm.lowPriceLiveData changes. Both pick
 * the button model by whether the price is above zero and fill its %s placeholder with a
 * ¥-prefixed formatted price. Exposure and click send the same tracking fields, using the shown
 * description as the title.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.common_search.widget.SearchRouteBuilder
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidBottomSetLowPriceBinding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BaseBidViewV3

class BidBottomSetLowPriceViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {
    /**
     * Set in createViewBinding, and every later method reads it, so the view must be inflated
     * before onCreate or onSellerBidChanged runs.
     */
    lateinit var binding: LayoutNewBidBottomSetLowPriceBinding
    override fun onBidExposure() {
        val title = binding.tvDesc.text.toSafeString()
        val skuId = vm.bidParams.skuId
        val sourceName = vm.bidParams.from
        val bidType = vm.bidParams.biddingType
        val map = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", title, "sku_id")
        map.put("source_name", sourceName)
        map.put("bid_type", bidType)
        SensorTracker.track("trade_common_exposure", "572", "7304", map)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Always inflates unattached, whatever attachToParent says, and hands the binding back to
        // the base class.
        return LayoutNewBidBottomSetLowPriceBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A null value counts as 0, so it selects button model 0 and shows that model's content
        // with no price filled in.
        vm.lowPriceLiveData.observe(owner, {
            val selector = sellerBidModel?.getButtonModel(
                if ((it ?: 0L) > 0) {
                    1
                } else {
                    0
                }
            )
            if ((it ?: 0L) > 0) {
                binding.tvDesc.text =
                    selector?.content?.replace("%s", "¥${PriceFormatter.formatMoney(3, it, null)}")
                binding.tvSet.text = selector?.tip
            } else {
                binding.tvDesc.text =
                    selector?.content
                binding.tvSet.text = selector?.tip
            }

        })
    }

    override fun onSellerBidChanged(sellerBidModel: SellerBidModel?) {
        val lowPrice = sellerBidModel?.buyerBasicDTO?.wantBuyBottomPrice ?: 0L

        val selector = sellerBidModel?.getButtonModel(
            if (lowPrice > 0) {
                1
            } else {
                0
            }
        )
        // Hides the whole row when the chosen button model has no content, which includes the case
        // of a null model.
        visibility = if (selector?.content.isNullOrEmpty()) View.GONE else View.VISIBLE

        if (lowPrice > 0) {
            binding.tvDesc.text =
                selector?.content?.replace(
                    "%s",
                    "¥${PriceFormatter.formatMoneyWithFlags(lowPrice, 3, null, false)}"
                )
            binding.tvSet.text = selector?.tip
        } else {
            binding.tvDesc.text = selector?.content
            binding.tvSet.text = selector?.tip
        }
        // The click listener is replaced on every model change, and the handler reads the binding
        // and view model at click time.
        setDefaultClickListener {
            val title = binding.tvDesc.text.toSafeString()
            val skuId = vm.bidParams.skuId
            val sourceName = vm.bidParams.from
            val bidType = vm.bidParams.biddingType
            val map = BidParamMapBuilder.createArrayMap(8, skuId, "block_content_title", title, "sku_id")
            map.put("source_name", sourceName)
            map.put("bid_type", bidType)
            SensorTracker.track("trade_common_click", "572", "7304", map)

            // the view's current model, not the one captured when rendering
            val lowPrice =
                vm.lowPriceLiveData.value
                    ?: this@BidBottomSetLowPriceViewV3.sellerBidModel?.buyerBasicDTO?.wantBuyBottomPrice
            // The price passed on falls back from the live value to the model's bottom price and
            // then to 0L; the page opens floating for this bidding number.
            SearchRouteBuilder.create(lowPrice ?: 0L, "/seller/AskLowPricePage", "price")
                .withString("sellerBiddingNo", vm.bidParams.sellerBiddingNo)
                .withBoolean("isFloating", true).navigation(context)
        }
    }
}
