/*
 * Supplies the fee-item card view for a batch bid SKU. createBinding inflates
 * LayoutBatchBidFeeItemV2Binding and stores it in the lateinit binding field. A static helper
 * turns an integer into a percent string through PriceFormatter.formatNumber.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidFeeItemV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseSkuViewV2
import com.torveria.duapp.common.extension.PriceFormatter

class BatchBidSkuFeeDetailItemViewV2 @JvmOverloads constructor(
    context: Context,
    attr : AttributeSet? = null,
    defAttr: Int = 0
) : BatchBidBaseSkuViewV2(context, attr, defAttr) {

    /**
     * The layout is always inflated with attachToRoot false, whatever is passed in. Reading
     * binding before this runs throws, because the field is lateinit.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        // The inflated binding is kept for the render methods
        return LayoutBatchBidFeeItemV2Binding.inflate(inflater, parent, false).also { binding = it }
    }

    lateinit var binding: LayoutBatchBidFeeItemV2Binding

    companion object {
        @JvmStatic
        fun formatPercent(value: Int): String {
            // The value is formatted with the "0" pattern and a percent sign is appended to the
            // result.
            return "${PriceFormatter.formatNumber(value, "0", true)}%"
        }
    }

}
