/*
 * A bottom submit bar for pre-sell bids that shows the price, an income title and a per-item hint.
 * onCreate caps the deposit area width, observes price and count so that refresh redraws the
 * amounts, and makes the submit button post to vm.submitClickEvent. onSellerBidChanged sets the
 * fixed button text and the income title.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.modules.du_mall_common.extension.applyIconFont
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidBottomSubmitBinding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BaseBidViewV3
import app.display.ScreenUtils

class BidBottomSubmitEntryPreSellViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Updates the deposit amount, its colour and the per-item price hint.
         */
        fun BidBottomSubmitEntryPreSellViewV3.refresh() {
            // Missing live values default to one item and zero amounts, so refresh can run before
            // any value has been posted.
            val count = vm.countLiveData.value ?: 1
            val price = vm.priceLiveData.value ?: 0L
            val money = vm.expenseSingleLiveData.value ?: 0L
            binding.tvDeposit.setPriceWithSizes(13, 22,
                StringUtils.formatAmount(price))
            // The price text takes one of two colour resources, depending on whether
            // vm.remainingAmount() is at most zero, and the income label follows the same colour.
            if (vm.remainingAmount() <= 0L) {
                binding.tvDeposit.setTextColor(ContextCompat.getColor(context, 2131099921))
                binding.tvCashDeposit.setTextColor(ContextCompat.getColor(context, 2131099921))
            } else {
                binding.tvDeposit.setTextColor(ContextCompat.getColor(context, 2131099809))
                binding.tvCashDeposit.setTextColor(ContextCompat.getColor(context, 2131099809))
            }
            // For count 3, a money of 0 gives 共3件, while a positive money gives ¥, the formatted
            // amount, then /件，共3件.
            binding.tvMarginTip.text = if (money <= 0) {
                "共${count}件"
            } else {
                "¥${StringUtils.formatAmount(money)}/件，共${count}件"
            }
        }
    }
    lateinit var binding: LayoutNewBidBottomSubmitBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        return LayoutNewBidBottomSubmitBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Caps the width at the screen width minus 40dp and minus 110dp, both converted to pixels.
        binding.customDepositFee.maxWidth =
            MallScreenGridUtils.getScreenWidthPx(requireActivity()) - ScreenUtils.dpToPx(40) - ScreenUtils.dpToPx(
                110
            )

        // Only price and count trigger refresh, so a change to expenseSingleLiveData alone is
        // shown at the next of these updates.
        vm.priceLiveData.observe(owner, Observer {
            refresh()
        })
        vm.countLiveData.observe(owner, Observer {
            refresh()
        })

        binding.btSubmit.setDefaultClickListener {
            // The click only posts "submit" to submitClickEvent. Its observer runs the checks and the
            // actual submission.
            vm.submitClickEvent.value = "submit"
        }
        binding.icDepositTip.applyIconFont()
    }

    override fun onSellerBidChanged(sellerBidModel: SellerBidModel?) {
        binding.customDepositFee.visibility = View.VISIBLE
        binding.btSubmit.text = "确认出售"
        // Uses the model's total income title, or the default label when it is absent, followed by
        // a full-width colon.
        binding.tvCashDeposit.text = (sellerBidModel?.incomeInfoDTO?.totalIncomeTitle ?: "预计总收入") + "："
    }

}
