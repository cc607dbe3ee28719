/*
 * Shows one bid channel's name and its warehousing activity name in the charges layout, and always
 * hides the countdown text and its divider. When the activity info is null, the activity text is
 * left empty.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.modules.du_mall_common.extension.hideView
import com.torveria.duapp.modules.du_mall_common.model.BidChannel
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerChargesViewBinding

class SellerActivityTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout directly to this view.
     */
    private val binding = LayoutSellerChargesViewBinding.inflate(LayoutInflater.from(context), this)

    fun bindChannel(channel: BidChannel) {
        binding.run {
            tvChargesName.text = channel.bidName
            tvCharges.text = channel.warehousingActivityTextInfo?.activityName
            tvPoundageCountDown.hideView()
            viewCountDownDivider.hideView()
        }
    }

}
