/*
 * Shows one WantBuyPriceAndNum as a formatted buy price, a subtitle and a title, and the wording
 * of both texts depends on isSelectStatus. In select mode the title shows the matched count and is
 * hidden when localMatchNum is zero or below. Otherwise the title always shows the counter-offer
 * count. update relies on createViewBinding having already set binding.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.modules.du_mall_common.noback.model.WantBuyPriceAndNum
import com.torveria.duapp.modules.du_seller_bid.databinding.ViewDialogNewBidMatchTrackBinding

class BidMatchTrackInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<WantBuyPriceAndNum>(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewDialogNewBidMatchTrackBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewDialogNewBidMatchTrackBinding? {
        // Inflates with attachToRoot false whatever the caller passed, and keeps the binding so
        // update can reach the views.
        binding = ViewDialogNewBidMatchTrackBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(model: WantBuyPriceAndNum) {
        val info = model
        super.update(info)
        binding.apply {

            matchTrackText.setPriceWithSizes(15, 15, PriceFormatter.formatMoneyWithFlags(info.buyPrice, 0x2, null, true))

            subtitleView.text = if (info.isSelectStatus) {
                "${info.number}人还价"
            } else {
                "还价金额"
            }

            if (info.isSelectStatus) {
                // The visibility and the text share one condition: localMatchNum 0 hides the
                // title, while 3 shows it with a matched count of 3.
                matchTrackTitleView.isVisible = info.localMatchNum > 0
                if(info.localMatchNum > 0) {
                    matchTrackTitleView.text = "已匹配${info.localMatchNum}件"
                }

            } else {
                // The title is forced visible because an earlier select-mode update may have
                // hidden it.
                matchTrackTitleView.isVisible = true
                matchTrackTitleView.text = "${info.number}单还价"
            }
        }
    }
}
