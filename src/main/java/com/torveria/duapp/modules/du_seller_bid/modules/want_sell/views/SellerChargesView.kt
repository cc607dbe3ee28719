/*
 * Shows a fee row from a PoundageTextInfoModel: the bid name, the fee percentage text, and an
 * optional countdown. The countdown appears together with its divider only when the model carries
 * countdown text.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.modules.du_mall_common.extension.hideView
import com.torveria.duapp.modules.du_mall_common.model.PoundageTextInfoModel
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerChargesViewBinding

class SellerChargesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutSellerChargesViewBinding.inflate(LayoutInflater.from(context), this)

    fun bindPoundage(model: PoundageTextInfoModel) {
        binding.run {
            tvChargesName.text = model.bidName
            tvCharges.text = model.poundagePercentText
            // Both branches set the countdown views, so rebinding the same view with another model
            // never leaves an old countdown showing; null or empty text hides them, and any other
            // text shows them.
            if (model.poundageActivityCountDownText.isNullOrEmpty()) {
                tvPoundageCountDown.hideView()
                viewCountDownDivider.hideView()
            } else {
                tvPoundageCountDown.visibility = View.VISIBLE
                viewCountDownDivider.visibility = View.VISIBLE
                tvPoundageCountDown.text = model.poundageActivityCountDownText
            }
        }
    }

}
