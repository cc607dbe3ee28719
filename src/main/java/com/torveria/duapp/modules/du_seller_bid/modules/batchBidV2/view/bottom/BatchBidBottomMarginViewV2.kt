/*
 * Renders the batch bid bottom bar with the total deposit, an item count tip and a confirm button.
 * In onCreate, observers on totalsLiveData and confirmModel both call refreshMargin. refreshMargin
 * reads the (deposit, count) pair and sets the price, its colour and the tip. It then rebuilds the
 * button label through updateConfirmText. A click sends a tracking event and only then calls
 * onClickConfirm. The binding is set in createBinding and must exist before onCreate or
 * refreshMargin touch it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.bottom

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.modules.du_mall_common.extension.hideView
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidBottomMarginBinding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseViewV2
import dimens.dpToPx

class BatchBidBottomMarginViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BatchBidBaseViewV2(context, attrs, defStyleAttr) {

    private val highlightColor = Color.parseColor("#ff4657")

    private val normalColor = Color.parseColor("#14151A")

    /**
     * Called after the click has been tracked; when null, a click only sends the tracking event.
     */
    var onClickConfirm: (() -> Unit)? = null

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * 刷新保证金
         */
        private fun refreshMargin(v: BatchBidBottomMarginViewV2) {
            // A missing totals value falls back to zero deposit and zero count, so the bar still
            // draws its empty state.
            val pair = (v.viewModel.totalsLiveData.value ?: Pair(0L, 0))
            val deposit = pair.first
            val count = pair.second

            // The price is drawn with sizes 13 and 22, and "0" is passed as the fallback text for
            // the formatter.
            v.binding.tvDeposit.setPriceWithSizes(13, 22, PriceFormatter.formatPrice(1, deposit, "0"))
            // A zero or negative deposit uses the normal colour, hides the tip and leaves only the
            // title on the button; for example Pair(0L, 3) shows no count even though items exist.
            if (deposit <= 0L) {
                v.binding.tvDeposit.setTextColor(v.normalColor)
                hideView(v.binding.tvMarginTip)
                v.updateConfirmText("")
            } else {
                // For example Pair(15000L, 2) gives a highlighted price, the tip 共2件, and the rule
                // text as a second button line.
                v.binding.tvDeposit.setTextColor(v.highlightColor)
                v.binding.tvMarginTip.isVisible = true
                v.binding.tvMarginTip.text = "共${count}件"
                val cashDepositText =
                    v.batchConfirmModel?.spuSellerBidCommonInfo?.bidSellerBasicDTO?.depositRuleDto?.commentWithoutDeposit
                v.updateConfirmText(cashDepositText ?: "")
            }
        }
    }

    /**
     * Assigned only in createBinding, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutBatchBidBottomMarginBinding

    override fun createBinding(
        inflater: LayoutInflater, rootView: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        // The layout is inflated unattached whatever attachToRoot says.
        binding =
            LayoutBatchBidBottomMarginBinding.inflate(inflater, rootView, false)
        return binding
    }


    /**
     * The title always gets 16 dip; a non-empty desc is added after a newline at 10 dip, and an
     * empty desc leaves a one-line label.
     */
    private fun updateConfirmText(desc: String) {
        val confirmButton = binding.btSubmit
        val span = SpannableStringBuilder()

        val absoluteSizeSpan = AbsoluteSizeSpan(16, true)
        var start = span.length
        span.append("确认出售")
        span.setSpan(absoluteSizeSpan, start, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        if (desc.isNotEmpty()) {
            span.append("\n")
            val descSpan = AbsoluteSizeSpan(10, true)
            start = span.length
            span.append(desc)
            span.setSpan(descSpan, start, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        confirmButton.text = SpannedString(span)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Rounds the button corners with a 2dp radius.
        RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(binding.btSubmit, dpToPx(2), null)
        // Both sources redraw the bar: the amount and count come from totalsLiveData, while the rule
        // text under the title comes from the confirm model.
        viewModel.totalsLiveData.observe(owner) { refreshMargin(this) }
        viewModel.confirmModel.observe(owner) {
            refreshMargin(this) }
        binding.btSubmit.setDefaultClickListener {
            val skuId = viewModel.getSkuId()
            // Read at click time, so the tracked title holds the whole current label, including
            // any rule line added by refreshMargin.
            val btName = binding.btSubmit.text.toSafeString()
            val sourceName = viewModel.getSourceName()
            val bidType = viewModel.getBiddingType()
            // Capacity 8 leaves room for the six keys put into this map.
            val map = TrackMapFactory.createArrayMap(
                8,
                "sku_id", skuId,
                "button_title", btName
            )
            map.put("source_name", sourceName)
            map.put("bid_type", bidType)
            map.put("page_type", "")
            map.put("page_version", "1")
            SensorTracker.track("trade_common_click", "572", "1691", map)
            onClickConfirm?.invoke()
        }
    }

}
