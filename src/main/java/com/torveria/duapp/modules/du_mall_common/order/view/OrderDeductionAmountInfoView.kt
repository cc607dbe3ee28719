/*
 * Shows one fee line of an order: a title, an optional amount and one row for each item in
 * amountSubExtraList. update rebuilds these rows from an OrderFeeDetailModel on every call, and
 * run passes the current data to itemClickCallback. createViewBinding must set the binding before
 * update runs.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.databinding.ViewDeductionAmountInfoBinding
import com.torveria.duapp.modules.du_mall_common.extension.updateMargins
import com.torveria.duapp.modules.du_mall_common.order.model.OrderFeeDetailModel
import app.display.ScreenUtils

class OrderDeductionAmountInfoView(
    context: Context,
    val itemClickCallback: (OrderFeeDetailModel) -> Unit,
) : AbsModuleView<Any>(context, null, 0),
    Callback2 {

    lateinit var binding: ViewDeductionAmountInfoBinding

    /**
     * The data must be an OrderFeeDetailModel, or the cast throws.
     */
    override fun update(data: Any) {
        val detail = data as OrderFeeDetailModel
        super.update(data)
        binding.tvAmountDesc.text = detail.title
        binding.tvAmountPrice.text = detail.amount
        // A null or empty amount hides the price text, and a null or empty sub-list hides the
        // whole deduction container.
        binding.tvAmountPrice.isGone = detail.amount.isNullOrEmpty()
        binding.llDeductionPrice.isGone = detail.amountSubExtraList.isNullOrEmpty()
        // Old rows are removed first, so repeated updates do not stack duplicate rows.
        binding.llDeductionPrice.removeAllViews()
        // Each item inflates a fresh row with no parent. The row must contain both
        // tvItemAmountDesc and tvItemAmountPrice.
        detail.amountSubExtraList?.forEachIndexed { index, it ->
            val itemView = LayoutInflater.from(context).inflate(2131493682, null, false)
            // Tracks which required view is being looked up, so the exception names the first one
            // that is missing.
            var missingId = R.id.tvItemAmountDesc
            val tvItemAmountDesc = ViewBindings.findChildViewById<TextView>(itemView, R.id.tvItemAmountDesc)
            if (tvItemAmountDesc != null) {
                missingId = R.id.tvItemAmountPrice
                val tvItemAmountPrice = ViewBindings.findChildViewById<TextView>(itemView, R.id.tvItemAmountPrice)
                if (tvItemAmountPrice != null) {
                    val itemRoot = itemView as ConstraintLayout
                    tvItemAmountDesc.text = it.title
                    tvItemAmountPrice.text = it.amount
                    binding.llDeductionPrice.addView(itemRoot)
                    // Rows after the first get a 12dp top margin, applied after addView so the row
                    // already has layout params from the container.
                    if (index != 0) {
                        itemRoot.updateMargins(
                            top = ScreenUtils.dpToPx(12f),
                        )
                    }
                    // Skips the throw below, which is reached only when one of the two text views
                    // is absent.
                    return@forEachIndexed
                }
            }
            val resourceName = itemView.resources.getResourceName(missingId)
            // A row missing either text view aborts the update; rows added before it stay in the
            // container.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding? {
        val itemBinding =
            ViewDeductionAmountInfoBinding.inflate(inflater, root, false)
        binding = itemBinding
        return binding
    }

    /**
     * When data is set, passes it to itemClickCallback; with null data nothing happens.
     */
    override fun run() {
        val detail = data as OrderFeeDetailModel?
        detail?.let { itemClickCallback(it) }
    }
}
