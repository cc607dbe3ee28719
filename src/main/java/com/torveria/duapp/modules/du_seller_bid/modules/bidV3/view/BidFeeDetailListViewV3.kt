/*
 * Renders the bid fee breakdown as a vertical list of item views and keeps it in step with two
 * LiveData streams from the view model. Each fee-list emission rebuilds the list and hides the
 * view when the list is empty. An expense total of zero also hides it, but a later non-empty list
 * shows it again.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.du_mall_common.noback.model.FlowActivityTagModel
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidFeeListV3Binding

class BidFeeDetailListViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : BaseBidViewV3(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var binding: LayoutNewBidFeeListV3Binding

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ) = LayoutNewBidFeeListV3Binding.inflate(inflater, parent, false).apply {
        binding = this
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        vm.feeDetailListLiveData.observe(owner) { list ->
            visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            // The list is cleared on each emission so items are rebuilt, not appended.
            binding.llFeeList.removeAllViews()
            list.forEach {
                binding.llFeeList.addView(BidFeeDetailItemViewV3(context).apply {
                    // Only items of expenseType 1 get a tag, and only when the seller bid model
                    // has a non-empty poundageRateTag. The tag is written onto the item model
                    // itself before renderDetail reads it.
                    if (it.expenseType == 1) {// 类型为1的费用项打上扣点活动标签
                        this@BidFeeDetailListViewV3.sellerBidModel?.activityInfo?.let { activity->
                            if (!activity.poundageRateTag.isNullOrEmpty()) {
                                it.flowActivityTag = FlowActivityTagModel(
                                    activity.poundageRateTag,
                                    activity.poundageRatePopupMessage
                                )
                            }
                        }
                    }
                    this.renderDetail(it)
                })
            }
        }

        vm.expenseTotalLiveData.observe(owner) {
            // Only zero hides the view here; nonzero totals leave visibility as the list observer
            // set it.
            if (it == 0L) {
                visibility = GONE
            }
        }

    }
}
