package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.modules.du_mall_common.seller.dialog.SODPoundageDetailDialog
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidIncomeFeeV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel

class BidIncomeFeeViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutNewBidIncomeFeeV3Binding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding =
            LayoutNewBidIncomeFeeV3Binding.inflate(inflater, parent, false)
        return binding
    }

    override fun onSellerBidChanged(sellerBidModel: SellerBidModel?) {
        binding.tvTitle.text = if (vm.isMatchWantBuy()) {
            sellerBidModel?.buyerBasicDTO?.matchingBuyer?.expectIncomeInfo?.expectIncomeDescribeText
        } else {
            sellerBidModel?.incomeInfoDTO?.incomeTitle ?: ""
        }
        binding.tvSumTitle.text = sellerBidModel?.incomeInfoDTO?.prePaidTitle ?: ""
        binding.icSumQuestion.setDefaultClickListener {
            SODPoundageDetailDialog.newInstance(
                sellerBidModel?.incomeInfoDTO?.incomeDetail?.helpTag?.showTitle,
                sellerBidModel?.incomeInfoDTO?.incomeDetail?.helpTag?.showContent
            )
                .show(requireActivity().supportFragmentManager, null)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Shows a starting price before the income total first emits; initialValue is 0, so 0 / 100.0
        // gives 0.0.
        binding.tvTotal.setPriceWithSizes(13, 18, StringUtils.b(initialValue.div(100.0)))
        vm.expenseTotalLiveData.observe(owner) {
            // Zero or negative income always hides the help icon, while positive income shows it
            // only if the flag is set.
            if (it > 0) {
                // A null flag or missing helpTag counts as false, so the icon stays hidden.
                binding.icSumQuestion.isVisible = sellerBidModel?.incomeInfoDTO?.incomeDetail?.helpTag?.showFlag == true
                binding.tvTotal.setPriceWithSizes(13, 18, StringUtils.d(it))
            } else {
                binding.icSumQuestion.isVisible = false
                binding.tvTotal.setPriceWithSizes(13, 18, StringUtils.d(it))
            }
            // One color for a positive income, another otherwise
            val color = ContextCompat.getColor(context, if (it > 0) 2131099704 else 2131099921)
            binding.tvSumTitle.setTextColor(color)
            binding.tvTotal.setTextColor(color)
            binding.icMerchant.setTextColor(color)
        }
        vm.feeDetailEvent.observe(owner) {
            // Outside expect-income mode the estimate is ignored, and the title keeps the value
            // onSellerBidChanged set.
            if (vm.isMatchWantBuy()) {
                binding.tvTitle.text = it?.incomeInfo?.expectIncomeDescribeText
            }
        }
    }

    companion object {
        const val initialValue = 0
    }
}
